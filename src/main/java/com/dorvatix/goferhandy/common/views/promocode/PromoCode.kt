/*
 * Shows the user's promo codes, lets the user add a code by typing it, and lets a listed code be
 * checked. onCreate reads the intent extras, sets up PromoViewModel and asks for the list. Every
 * call goes through promoViewModel.apiRequest with this activity as listener, and the answer comes
 * back to onSuccessResponse or onFailureResponse keyed by the request code. List answers go to
 * onSuccessPromo, which filters rows by the current service unless isFromMenu is set, then builds
 * or refreshes PromoDetailAdapter and marks the saved promo. checkPromo stores the tapped adapter
 * and position, and the REQ_CHECK_PROMO answer reads them back.
 */
package com.dorvatix.goferhandy.common.views.promocode

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.datamodels.PromoDetail
import com.dorvatix.goferhandy.common.datamodels.PromoModel
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.views.CommonActivity
import org.json.JSONException
import javax.inject.Inject

/**
 * As ApiListeneres this activity is registered on the view model in initViewModel and also passed
 * to each apiRequest, so all three request types answer here.
 */
class PromoCode : CommonActivity(), ApiListeneres {
    @BindView(R.id.edt_promo)
    lateinit var edt_promo: EditText

    @BindView(com.miningtaxi.user.R.id.tv_title)
    lateinit var tv_title: TextView
    /**
     * Built in onCreate and shared by every showMessage call, so no message can be shown before
     * that line runs.
     */
    lateinit var dialog: AlertDialog
    lateinit var promoViewModel: PromoViewModel
    lateinit var promoDetailAdapter: PromoDetailAdapter
    /**
     * Overwritten by each REQ_ADD_PROMO and REQ_PROMO answer.
     */
    private lateinit var promoModel: PromoModel

    @BindView(R.id.rcPromoItem)
    lateinit var rcPromoItem: RecyclerView

    /**
     * Stays an empty string unless the BUSINESSID extra is present; the list filter in
     * onSuccessPromo compares against sessionManager.getServiceId() instead.
     */
    var businessId: String = ""

    @BindView(com.miningtaxi.user.R.id.iv_back_arrow)
    lateinit var iv_back_arrow: ImageView

    @BindView(R.id.btnApply)
    lateinit var btnApply: Button

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * Set only in checkPromo; a later checkPromo replaces the adapter and position before an
     * earlier answer is handled.
     */
    lateinit var clickedAdapter: PromoDetailAdapter
    var clickedAdapterPosition = 0

    /**
     * When false, only promos whose businessId equals the session's service id are listed.
     */
    var isFromMenu = false

    /**
     * @Desc Click Event for Back Button
     */
    @OnClick(R.id.iv_back_arrow)
    fun onBack() {
        super.onBackPressed()
    }

    /**
     * @Desc Click Event for apply the Promo
     */
    @OnClick(R.id.btnApply)
    fun OnbtnApply() {
        // Only an empty field is rejected here; text made of spaces is sent to the server
        // unchanged.
        if (edt_promo.text.isEmpty())
            commonMethods.showMessage(this, dialog, getString(R.string.please_enter_promo))
        else {
            val code = edt_promo.text.toString()
            if (commonMethods.isOnline(applicationContext))
                addPromoCode(code)
            else
                commonMethods.showMessage(
                    this,
                    dialog,
                    getString(R.string.no_internet_connection)
                )
        }
    }

    /**
     * @Desc Function to get back from activity when a promo item is clicked
     */
    fun onItemClick() {
        // Leaves the screen the same way as the back arrow.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_code_common)
        AppController.getAppComponent().inject(this)
        // Binding must come before the view fields are touched on the following lines.
        ButterKnife.bind(this)
        dialog = commonMethods.getAlertDialog(this)
        rcPromoItem.layoutManager = LinearLayoutManager(this)

        commonMethods.imageChangeforLocality(this, iv_back_arrow)
        tv_title.text = resources.getString(R.string.promo_code)
        CommonKeys.invoiceChange = true

        // Intent values and the view model must be ready before getPromoCode. The REQ_PROMO
        // response reads isFromMenu, and the request itself goes through promoViewModel.
        getIntentValues()
        initViewModel()
        getPromoCode()
    }

    private fun getIntentValues() {
        if (intent.hasExtra(CommonKeys.BUSINESSID))
            // Guarded by hasExtra, so without the extra businessId keeps its empty default.
            businessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        if (intent.hasExtra(CommonKeys.promoFromMenu))
            isFromMenu = intent.getBooleanExtra(CommonKeys.promoFromMenu, false)
    }

    /*Add Promo Code*/
    fun addPromoCode(code: String) {
        // The progress dialog opened here is closed either in the response observer or in
        // onFailureResponse.
        commonMethods.showProgressDialog(this)
        promoViewModel.apiRequest(
            Enums.REQ_ADD_PROMO,
            getAddPromoParams(code), this
        )
    }

    /*Get Parameters for Add Promo*/
    private fun getAddPromoParams(code: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["token"] = sessionManager.getAccessToken().toString()
        params["code"] = code
        return params
    }

    /*Initialize View Model*/
    private fun initViewModel() {
        // ViewModelProvider(this) scopes the model to this activity, and the listener is set again
        // on each onCreate so answers reach the live activity.
        promoViewModel = ViewModelProvider(this).get(PromoViewModel::class.java)
        promoViewModel.initAppController()
        promoViewModel.setApiListeneres(this)
    }

    /*Get All Promo*/
    fun getPromoCode() {
        if (commonMethods.isOnline(this)) {
            commonMethods.showProgressDialog(this)
            promoViewModel.apiRequest(
                Enums.REQ_PROMO,
                getPromoParams(), this
            )
        } else
            commonMethods.showMessage(this, dialog, getString(R.string.no_internet_connection))

    }

    /*Check Promo*/
    fun checkPromo(promoId: String, promoDetailAdapter: PromoDetailAdapter, position: Int) {
        if (commonMethods.isOnline(this)) {
            // Saved so the REQ_CHECK_PROMO response can update the tapped row.
            clickedAdapter = promoDetailAdapter
            clickedAdapterPosition = position
            commonMethods.showProgressDialog(this)
            promoViewModel.apiRequest(
                Enums.REQ_CHECK_PROMO,
                getCheckParams(promoId), this
            )
        } else
            commonMethods.showMessage(this, dialog, getString(R.string.no_internet_connection))

    }

    /*Get Parameters for Check Promo*/
    private fun getCheckParams(promoId: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["token"] = sessionManager.getAccessToken().toString()
        params["promo_id"] = promoId
        return params
    }

    /*Get Parameters for All Promo*/
    private fun getPromoParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["token"] = sessionManager.getAccessToken().toString()
        params["language"] = sessionManager.getLanguageCode().toString()
        return params
    }

    /*Response from Model Class*/
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        // Each response gets its own observer, and the request code says which call it answers:
        // REQ_ADD_PROMO from addPromoCode, REQ_PROMO from getPromoCode, REQ_CHECK_PROMO from
        // checkPromo. The cast below must match that call, or it throws ClassCastException.
        jsonResponse.observe(this, Observer {
            // The progress dialog is hidden for every answer, whatever its request code.
            commonMethods.hideProgressDialog()
            if (requestCode == Enums.REQ_ADD_PROMO) {
                promoModel = jsonResponse.value as PromoModel
                // A status_code of "1" marks success; any other value counts as a failure.
                if (promoModel.status_code == "1") {
                    commonMethods.hideProgressDialog()
                    onSuccessPromo(promoModel, true)
                    // After a successful add the full list is fetched again, and its REQ_PROMO
                    // response rebuilds the adapter from the server's list.
                    getPromoCode()
                    edt_promo.setText("")
                } else if (!TextUtils.isEmpty(promoModel.status_message)) {
                    commonMethods.hideProgressDialog()
                    commonMethods.showMessage(
                        this, dialog,
                        promoModel.status_message
                    )
                }
            } else if (requestCode == Enums.REQ_PROMO) {
                promoModel = jsonResponse.value as PromoModel
                if (promoModel.status_code == "1") {
                    // false means the list replaces whatever adapter is currently shown.
                    onSuccessPromo(promoModel, false)
                } else
                    commonMethods.showMessage(
                        this, dialog,
                        promoModel.status_message
                    )
            } else if (requestCode == Enums.REQ_CHECK_PROMO) {
                // This answer uses GenericModel, whose fields are statusCode and statusMessage
                // rather than status_code.
                val genericModel = jsonResponse.value as GenericModel
                if (genericModel.statusCode == "1") {
                    // Updates only the row saved by checkPromo, using the position recorded at tap
                    // time.
                    clickedAdapter.afterPromoChecked(clickedAdapterPosition)
                } else
                    commonMethods.showMessage(
                        this, dialog,
                        genericModel.statusMessage
                    )
            }
        })

    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        // An empty errorResponse skips both steps, so the progress dialog stays open and no
        // message is shown.
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this, dialog, errorResponse)
        }
    }

    /*Get Success Response for All Promo*/
    fun onSuccessPromo(promoModel: PromoModel, isAdd: Boolean) {
        try {

            // isAdd is true only for the REQ_ADD_PROMO answer.
            if (!isAdd) {

                // If isFromMenu is false, promo codes are filtered by the current service
                if (!isFromMenu) {
                    // Example: with service id "3" and rows whose businessIds are "3", "5" and
                    // "3", the two "3" rows are kept and the "5" row is dropped.
                    var promoItemList = java.util.ArrayList<PromoDetail>()
                    for (promoDetail in promoModel.promoDetails) {
                        if (promoDetail.businessId == sessionManager.getServiceId())
                            promoItemList.add(promoDetail)
                    }
                    // The filtered list is written back onto the model, so both the adapter and
                    // the default-marking loop below see only the kept rows.
                    promoModel.promoDetails = promoItemList
                }

                promoDetailAdapter = PromoDetailAdapter(
                    this, promoModel.promoDetails, this
                )
                rcPromoItem.adapter = promoDetailAdapter
            } else {
                // If isFromMenu is false, promo codes are filtered by the current service
                if (!isFromMenu) {
                    var promoItemList = java.util.ArrayList<PromoDetail>()
                    for (promoDetail in promoModel.promoDetails) {
                        if (promoDetail.businessId == sessionManager.getServiceId())
                            promoItemList.add(promoDetail)
                    }
                    promoModel.promoDetails = promoItemList
                }
                // The add path reuses the adapter built by an earlier REQ_PROMO response. If none
                // has arrived yet, an adapter is built from this list.
                if (::promoDetailAdapter.isInitialized)
                    // Refreshes the rows of the existing adapter rather than building a new one,
                    // so the RecyclerView keeps the same adapter.
                    promoDetailAdapter.updateList(promoModel.promoDetails)
                else {
                    promoDetailAdapter = PromoDetailAdapter(
                        this, promoModel.promoDetails, this
                    )
                    rcPromoItem.adapter = promoDetailAdapter
                }
            }
            // Marks as default the row whose id, as text, equals the stored promo id; for example,
            // id 12 matches a stored "12". Rows that do not match are left as they are.
            for (i in 0 until promoModel.promoDetails.size) {
                if (promoModel.promoDetails[i].id.toString() == sessionManager.getPromoId())
                    promoModel.promoDetails[i].defaultPromoId = 1
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
