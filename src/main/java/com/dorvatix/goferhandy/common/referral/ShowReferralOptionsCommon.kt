/*
 * onCreate starts a single get_referral_details request, with a progress dialog, and only when the
 * device is online; RequestCallback reports the result back through ServiceListener. onSuccess
 * parses the response into ReferredFriendsModel, fills the header and builds one adapter per list.
 * referralCode is kept in a field so the copy and share actions can reuse it later.
 */
package com.dorvatix.goferhandy.common.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.referral.model.CompletedOrPendingReferrals
import com.dorvatix.goferhandy.common.referral.model.ReferredFriendsModel
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * The rider's referral code (copy, share), total earned and the pending and completed referred
 * friends, from get_referral_details.
 */
class ShowReferralOptionsCommon : CommonActivity(), ServiceListener {

    @Inject lateinit var commonMethods: CommonMethods
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var gson: Gson
    @Inject lateinit var customDialog: CustomDialog

    @BindView(R.id.rv_in_completed_referrals) lateinit var rvIncompletedReferrals: RecyclerView
    @BindView(R.id.rv_completed_referrals) lateinit var rvCompletedReferrals: RecyclerView
    @BindView(R.id.constraintLayout_in_completed_friends) lateinit var cvIncompleteFriends: ConstraintLayout
    @BindView(R.id.scv_referal) lateinit var scvReferal: ScrollView
    @BindView(R.id.constraintLayout_completed_friends) lateinit var cvCompleteFriends: ConstraintLayout
    /**
     * Hidden in onCreate and shown only after a successful response.
     */
    @BindView(R.id.constraintLayout_referral_code) lateinit var cvReferralHeader: ConstraintLayout
    @BindView(R.id.tv_referral_code) lateinit var tvReferralCode: TextView
    @BindView(R.id.tv_total_earned) lateinit var tvTotalEarned: TextView
    @BindView(R.id.tv_amount) lateinit var tvEarnedAmount: TextView
    @BindView(R.id.tv_referral_benifit_text) lateinit var tvReferralBenifitStatement: TextView
    @BindView(R.id.rlt_share) lateinit var rltShare: RelativeLayout
    /**
     * Shown only when both referral lists come back empty.
     */
    @BindView(R.id.tv_no_referrals_yet) lateinit var tvNoReferralsYet: TextView
    @BindView(com.miningtaxi.user.R.id.tv_title) lateinit var tvTitle: TextView

    /**
     * Set from the response. Copy and share read this field, so before a successful load they use
     * its initial value.
     */
    private var referralCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_referral_options_common)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        tvTitle.text = getString(R.string.invite_friends)
        cvReferralHeader.visibility = View.GONE
        // When offline, only a message is shown: no request is sent and no progress dialog opens,
        // so the header stays hidden.
        if (commonMethods.isOnline(this)) {
            commonMethods.showProgressDialog(this)
            // REQUEST_CODE_REFERRAL tags this call, and the result arrives in onSuccess or
            // onFailure.
            apiService.getReferralDetails(sessionManager.accessToken.toString()).enqueue(RequestCallback(REQUEST_CODE_REFERRAL, this))
        } else {
            commonMethods.showMessage(this, this, getString(R.string.no_internet_connection))
        }
    }

    override fun onSuccess(jsonResp: JsonResponse, data: String) {
        // Both callbacks dismiss the progress dialog before they branch.
        commonMethods.hideProgressDialog()
        if (!jsonResp.isSuccess) {
            // Falls back to the raw data string when the server gives no status message.
            commonMethods.showMessage(this, this, jsonResp.statusMsg ?: data)
            return
        }
        // strResponse is the body to map; keys missing from it keep ReferredFriendsModel's
        // defaults.
        val referrals = gson.fromJson(jsonResp.strResponse, ReferredFriendsModel::class.java)
        referralCode = referrals.referralCode
        cvReferralHeader.visibility = View.VISIBLE
        tvReferralCode.text = referralCode
        tvEarnedAmount.text = referrals.totalEarning
        // referral_benefit is a format string, and referralAmount fills its argument.
        tvReferralBenifitStatement.text = getString(R.string.referral_benefit, referrals.referralAmount)
        // Each list gets its own adapter and type constant. For example, 2 pending and 0 completed
        // shows only the pending section and hides the no-referrals text.
        showList(rvIncompletedReferrals, cvIncompleteFriends, referrals.pendingReferrals, CommonKeys.incompleteReferralArray)
        showList(rvCompletedReferrals, cvCompleteFriends, referrals.completedReferrals, CommonKeys.completedReferralArray)
        tvNoReferralsYet.visibility =
            if (referrals.pendingReferrals.isEmpty() && referrals.completedReferrals.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Hides the container when the list is empty, but still attaches a fresh layout manager and
     * adapter, so a later call replaces the earlier ones.
     */
    private fun showList(recyclerView: RecyclerView, container: View, list: List<CompletedOrPendingReferrals>, type: Int) {
        container.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ReferralFriendsListRecyclerViewAdapter(this, list, type)
    }

    override fun onFailure(jsonResp: JsonResponse, data: String) {
        commonMethods.hideProgressDialog()
        commonMethods.showMessage(this, this, jsonResp.statusMsg ?: data)
    }

    /**
     * Tapping the code text copies it, just like the copy icon.
     */
    @OnClick(R.id.tv_referral_code)
    fun connect() {
        copyCode()
    }

    @OnClick(R.id.imag_share)
    fun share() {
        // Sends plain-text ACTION_SEND through a chooser that carries the screen's title, with the
        // code inserted into referral_share_text.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_text, referralCode))
        startActivity(Intent.createChooser(intent, getString(R.string.invite_friends)))
    }

    @OnClick(com.miningtaxi.user.R.id.iv_back_arrow)
    fun backPressed() {
        onBackPressed()
    }

    @OnClick(R.id.imag_copy)
    fun copyCode() {
        CommonMethods.copyContentToClipboard(this, referralCode)
    }

    companion object {
        /**
         * Passed to RequestCallback together with the referral request.
         */
        const val REQUEST_CODE_REFERRAL = 160
    }
}
