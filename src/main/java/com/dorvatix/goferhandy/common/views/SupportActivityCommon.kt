/*
 * Shows the support contacts held in SplashActivity.checkVersionModel and opens each one in
 * WhatsApp, Skype, a browser or the dialer, depending on the id the adapter reports for the click.
 * onCreate injects dependencies, binds views and fills the list once. onResume builds the alert
 * dialog that every error path passes to showMessage. A click arrives in onClick as a position and
 * an id, and the entry is then read again from the shared model, not from supportList.
 */
package com.dorvatix.goferhandy.common.views

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.adapter.SupportAdapter
import com.dorvatix.goferhandy.common.datamodels.Support
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods

import javax.inject.Inject

class SupportActivityCommon : CommonActivity(), SupportAdapter.OnClickListener {

    @BindView(R.id.rv_support_list)
    lateinit var rvSupportList: RecyclerView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @Inject
    lateinit var commonMethods: CommonMethods

    @BindView(R.id.tv_listempty)
    lateinit var tvListempty: TextView

    lateinit var dialog: AlertDialog

    /**
     * Holds the entries that are handed to the adapter; initViews clears it and refills it, so it
     * matches the model as it was when the screen was created.
     */
    var supportList: ArrayList<Support> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_common)
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        commonMethods.imageChangeforLocality(this, findViewById<ImageView>(R.id.iv_back_arrow))
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // The dialog is rebuilt on each resume, so the showMessage calls in the catch blocks
        // always get a dialog tied to the current resumed state.
        dialog = commonMethods.getAlertDialog(this)
    }

    /**
     * <h1>initViews</h1>
     * <p>
     * method to set adapter
     */
    private fun initViews() {
        supportList.clear()
        // If the model or its support list is null, nothing is added, and noDataFoundMsg then
        // shows the empty-list text.
        SplashActivity.checkVersionModel?.support?.let { supportList.addAll(it) }
        rvSupportList.adapter = SupportAdapter(this, supportList, this)
        tvTitle.text = resources.getString(R.string.support)
        noDataFoundMsg()
    }

    /**
     * get no data available or not
     */
    fun noDataFoundMsg() {
        // A size below one means no entries, so the empty message appears; with three entries it
        // is hidden.
        if (supportList.size < 1) {
            tvListempty.visibility = View.VISIBLE
        } else {
            tvListempty.visibility = View.GONE
        }
    }

    /**
     * <h1>onClick</h1>
     * <p>
     * Adapter onclick listener
     */
    override fun onClick(pos: Int, id: Int?) {

        /**
         *  id = 1 -- whatsapp
         *  id = 2 -- skype
         *  otherwise -- link (redirected to browser)
         */

        when (id) {
            // The entry at pos is looked up in the shared model rather than in supportList; a null
            // model or support list makes the click do nothing.
            1 -> SplashActivity.checkVersionModel?.support?.get(pos)?.let { onClickWhatsApp(it.link) }
            2 -> SplashActivity.checkVersionModel?.support?.get(pos)?.let {
                openSkype(
                    this,
                    it.link
                )
            }
            else -> SplashActivity.checkVersionModel?.support?.get(pos)?.let { redirectWeb(it.link) }
        }
    }

    /**
     * <h1>redirectWeb</h1>
     * <p>
     */
    private fun redirectWeb(link: String) {


        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)

            /** converting as web url using http protocol if it is not an web url kind  */
            if (!(link.startsWith("http://") || link.startsWith("https://")) &&
                !Patterns.PHONE.matcher(link).matches()
            ) {
                intent.data = Uri.parse("http://$link")
            }
            // The new-task flag is set here as well as on the Skype and market intents, but not on
            // the dialer or WhatsApp intents.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only phone-like links fall back to the dialer, with a "tel:" prefix; any other
            // failed link shows the not_a_valid_data message.
            if (Patterns.PHONE.matcher(link).matches()) {
                val iCall = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$link"))
                startActivity(iCall)
            } else {
                commonMethods.showMessage(this, dialog, getString(R.string.not_a_valid_data))
            }
        }
    }

    /**
     * <h2>BackArrowClick</h2>
     *
     *
     * This method is called when the back arrow is clicked
     */
    @OnClick(R.id.iv_back_arrow)
    fun onBack() {
        onBackPressed()
    }

    // Open skype app
    private fun openSkype(context: Context, skypeId: String) {
        // When the Skype package is missing, the user is sent to its store listing, and the
        // function returns without trying the chat URI.
        if (!isSkypeClientInstalled(context)) {
            goToMarket(context)
            return
        }
        // With the id "someuser", the URI becomes "skype:someuser?chat".
        val uri = "skype:$skypeId?chat"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            commonMethods.showMessage(this, dialog, getString(R.string.not_a_valid_data))
        }

    }

    // check whether skype app installed or not
    fun isSkypeClientInstalled(myContext: Context): Boolean {
        val myPackageMgr = myContext.packageManager
        try {
            // A NameNotFoundException from getPackageInfo is the only sign that the package is
            // absent; any other result counts as installed.
            myPackageMgr.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

        return true
    }

    // go to play store
    fun goToMarket(myContext: Context) {
        val marketUri = Uri.parse("market://details?id=com.skype.raider")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, marketUri)
        myAppLinkToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        myContext.startActivity(myAppLinkToMarket)
    }

    // to open whatsapp
    fun onClickWhatsApp(phoneNumberWithCountryCode: String) {

        try {
            // The resource format string gets the number as its first argument and an empty string
            // as its second.
            val url = String.format(getString(R.string.whatsapp_url), phoneNumberWithCountryCode, "")
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
            commonMethods.showMessage(this, dialog, getString(R.string.not_a_valid_data))
        }
    }

}
