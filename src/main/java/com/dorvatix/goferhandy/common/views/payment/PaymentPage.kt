/*
 * Lets the user pick how to pay, add a card, toggle wallet use and enter promo codes, and stores
 * every choice in the shared SessionManager for the calling screen to read. onCreate reads the
 * intent extras, builds the view model and adapter, and hides or shows the wallet and promo
 * sections based on the type extra. onResume requests the payment method list each time the screen
 * becomes visible. All network replies come back through onSuccessResponse or onFailureResponse,
 * keyed by an Enums request code, and update the session, the shared list and the views. The
 * selection handlers write the choice to the session and then close the screen through
 * onBackPressed.
 */
package com.dorvatix.goferhandy.common.views.payment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.addCardDetails.AddCardActivity
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.CurrencyConversionModel
import com.dorvatix.goferhandy.common.datamodels.PaymentMethodsModel
import com.dorvatix.goferhandy.common.datamodels.PromoModel
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.PaymentInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.PaymentViewModelCommon
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.promocode.PromoCode
import org.json.JSONException
import javax.inject.Inject

/**
 * Used for change the payment option
 */
class PaymentPage : CommonActivity(), ApiListeneres, PaymentMethodAdapter.ItemClickListener, PaymentInterface {

    /**
     * Declaration part
     */
    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * These three views and the sheet below are assigned only inside addPromo, each time it runs,
     * so they must not be read before the first call.
     */
    lateinit var add_promo_btn: Button
    lateinit var cancel_promo_btn: Button
    lateinit var input_promo_code: EditText

    lateinit var dialog: BottomSheetDialog

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var customDialog: CustomDialog

    @BindView(com.miningtaxi.user.R.id.iv_back_arrow)
    lateinit var arrow: ImageView

    @BindView(R.id.cash)
    lateinit var cashLayout: RelativeLayout

    /**
     * Its label flips between the add and change strings through the two helpers below.
     */
    @BindView(R.id.tv_add_or_change_card)
    lateinit var addCreditOrDebitCardTextView: TextView

    /* These below text view labels to manage according in each scenario / situation */
    fun addCreditOrDebitCardTextViewLabelToAddCard() {
        // Used when a successful add card reply carries no last four digits.
        addCreditOrDebitCardTextView.text = getString(R.string.add_credit_debit)
    }

    fun addCreditOrDebitCardTextViewLabelToChangeCard() {
        // Used after a card has been added and its last four digits are shown.
        addCreditOrDebitCardTextView.text = getString(R.string.change_credit_debit)
    }

    @BindView(R.id.alreadyAvailableCreditOrDebitCard)
    lateinit var alreadyAvailableCardDetails: RelativeLayout

    @BindView(R.id.tv_alreadyAvailableCardNumber)
    lateinit var alreadyAvailableCardNumber: TextView


    @BindView(R.id.iv_card_tick)
    lateinit var ivCardTick: ImageView

    @BindView(R.id.imgView_alreadyAvailableCardimg)
    lateinit var imgViewAlreadyAvailableCardimg: ImageView

    @BindView(R.id.paypal_tickimg)
    lateinit var paypaltick_img: ImageView

    @BindView(R.id.imgView_alreadyAvailableCard_tickimg)
    lateinit var cardtick_img: ImageView

    @BindView(R.id.ivbraintreetick)
    lateinit var ivbraintreetick: ImageView
    @BindView(R.id.promo)
    lateinit var promo: RelativeLayout

    @BindView(R.id.wallet)
    lateinit var wallet: RelativeLayout

    @BindView(R.id.promo_count)
    lateinit var promo_count: TextView

    @BindView(R.id.rltcard)
    lateinit var rltCard: RelativeLayout

    @BindView(R.id.rltbraintree)
    lateinit var rltBraintree: RelativeLayout

    @BindView(R.id.tv_caller_name)
    lateinit var wallet_amt: TextView

    @BindView(R.id.wallettick_img)
    lateinit var wallettick_img: ImageView

    @BindView(R.id.cash_tickimg)
    lateinit var cashtick_img: ImageView

    @BindView(R.id.rb_user_wallet)
    lateinit var rbUserWallet: RadioButton

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Holds the alert dialog that every message on this screen is shown through; it is built in
     * onCreate and built again in onActivityResult.
     */
    lateinit var dialog2: AlertDialog

    /**
     * Filled from the promo reply in onSuccessPromo.
     */
    private var stripePublishKey: String? = null
    private var stripeToken: String? = null

    @BindView(R.id.rlt_promotions)
    lateinit var completePromotionsLayoutIncludingTitle: RelativeLayout

    @BindView(R.id.rlt_wallet)
    lateinit var completeWalletLayoutIncludingTitle: RelativeLayout

    /**
     * Holds the latest REQ_PROMO or REQ_ADD_PROMO reply.
     */
    private lateinit var promoModel: PromoModel

    private lateinit var paymentViewModelCommon: PaymentViewModelCommon

    @Inject
    lateinit var apiService: ApiService

    /**
     * The same list instance is handed to the adapter, so each payment list reply clears and
     * refills it in place rather than replacing it.
     */
    private var paymentArryalist: ArrayList<PaymentMethodsModel.PaymentMethods> = ArrayList()
    private lateinit var paymentmethodadapter: PaymentMethodAdapter
    private var clientSecretKey = ""
    /**
     * Stays empty unless the JOBID extra is present, and is sent as job_id with the payment list
     * request.
     */
    private var jobId = ""
    private var businessId = ""
    /**
     * Compared with "Invoice" together with businessId "2" to decide whether the cash entry is
     * dropped.
     */
    private var viewType = ""
    /**
     * Written by the adapter's remove callback and used as the index of the entry checked for cash
     * in the payment list reply; it starts at 0.
     */
    var adapterPosition = 0
    /**
     * Both flags come from intent extras and default to false; isDeliveryAll picks the request
     * variant in getPaymentMethodList.
     */
    private var isDeliveryAll: Boolean = false
    private var isContactLessDelivery: Boolean = false
    /**
     * Captured once in onCreate; getPromoCode relies on that snapshot, and addPromo refreshes it
     * before sending a code.
     */
    protected var isInternetAvailable: Boolean = false

    /*
   Item click listener: on the first redirection open the add card screen, otherwise go back
     */
    override fun onItemClick() {
        // The flag is global and one-shot: the first click clears it and opens AddCardActivity,
        // whose result reaches onActivityResult under REQUEST_CODE_PAYMENT; every later click just
        // closes the screen.
        if (CommonKeys.isFirstRedirectionToAddCard) {
            CommonKeys.isFirstRedirectionToAddCard = false
            val intent = Intent(applicationContext, AddCardActivity::class.java)
            startActivityForResult(intent, CommonKeys.REQUEST_CODE_PAYMENT)
        } else {
            onBackPressed()
        }
    }

    @OnClick(R.id.rltcard)
    fun cardclick() {
        // Each selection handler writes the same constant to both the wallet and the normal
        // payment slot, so both flows see one choice after the screen closes.
        sessionManager.walletPaymentMethod = CommonKeys.PAYMENT_CARD
        sessionManager.paymentMethod = CommonKeys.PAYMENT_CARD
        onBackPressed()
    }

    @OnClick(R.id.rltbraintree)
    fun brainTreeclick() {
        sessionManager.walletPaymentMethod = CommonKeys.PAYMENT_BRAINTREE
        sessionManager.paymentMethod = CommonKeys.PAYMENT_BRAINTREE
        onBackPressed()
    }

    @OnClick(2131363202)
    fun payPalclick() {
        // Same pattern as the card handler, storing the PayPal constant.
        sessionManager.walletPaymentMethod = CommonKeys.PAYMENT_PAYPAL
        sessionManager.paymentMethod = CommonKeys.PAYMENT_PAYPAL
        onBackPressed()
    }

    @OnClick(R.id.cash)
    fun cash(){
        sessionManager.walletPaymentMethod = CommonKeys.PAYMENT_CASH
        sessionManager.paymentMethod = CommonKeys.PAYMENT_CASH
        onBackPressed()
    }

    @OnClick(2131361929)
    fun creditOrDebitCard() {
        // Unlike onItemClick, this always opens the add card screen, and the result is handled in
        // onActivityResult.
        val intent = Intent(applicationContext, AddCardActivity::class.java)
        startActivityForResult(intent, CommonKeys.REQUEST_CODE_PAYMENT)
    }

    @OnClick(2131361978)
    fun selectPaymentAsCard() {
        sessionManager.walletPaymentMethod = CommonKeys.PAYMENT_CARD
        sessionManager.paymentMethod = CommonKeys.PAYMENT_CARD
        onBackPressed()
    }

    @OnClick(2131361944)
    fun addPromoclick() {
        // Builds and shows a fresh promo sheet on every click.
        addPromo()
    }

    /**
     * wallet method is used to set the wallet payment type
     */

    @OnClick(2131364396)
    fun wallet() {
        // Toggles wallet use: the radio state and session flag are flipped together, and the text
        // colour comes from the theme, colorPrimary when on and bgSecondary when off.
        // invoiceChange is set in both branches so the caller knows the invoice must be worked out
        // again.
        if (!rbUserWallet.isChecked) {
            val typedValue = TypedValue()
            // With resolveRefs true, the resolved colour value ends up in typedValue.data.
            this.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            rbUserWallet.setTextColor(typedValue.data)
            CommonKeys.invoiceChange = true
            rbUserWallet.isChecked = true
            sessionManager.isWallet = true
        } else {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.bgSecondary, typedValue, true)
            rbUserWallet.setTextColor(typedValue.data)
            CommonKeys.invoiceChange = true
            sessionManager.isWallet = false
            rbUserWallet.isChecked = false
        }
    }

    /**
     * promo method is used to open the promo code screen
     */
    @OnClick(2131363286)
    fun promo() {


        // Started without a result; the promo count on this screen is requested only from
        // onCreate, so it is not refetched when this screen returns.
        val promoIntent = Intent(applicationContext, PromoCode::class.java)
        startActivity(promoIntent)
        overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
    }

    /**
     * on click listener for back arrow
     */
    @OnClick(R.id.iv_back_arrow)
    fun arrow() {
        onBackPressed()
    }

    /**
     * onCreate method
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: the layout must be set before ButterKnife binds views, and injection
        // must happen before commonMethods is used on the next lines.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_page_common)
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        dialog2 = commonMethods.getAlertDialog(this)
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = getString(R.string.payment_status)

        // Must run before the adapter is built, since the adapter takes businessId and viewType.
        getIntentValues()
        isDeliveryAll = intent.getBooleanExtra(Constants.IS_DELIVERYALL_PAYMENT_INTENT, false)
        isContactLessDelivery = intent.getBooleanExtra(Constants.CONTACTLESS_PAYMENT_INTENT, false)

        // The view model must exist before proceedActivityAccordingToType, because that ends with
        // a promo request through it.
        initViewModel()
        // A missing type extra defaults to 0.
        proceedActivityAccordingToType(intent.getIntExtra(CommonKeys.TYPE_INTENT_ARGUMENT_KEY, 0))

        // The adapter is created in onCreate. The payment list request is only sent from onResume,
        // so the adapter exists before any REG_GET_PAYMENTMETHOD response arrives.
        paymentmethodadapter = PaymentMethodAdapter(this, paymentArryalist , businessId , viewType, this)

        val rv_payment_list = findViewById<RecyclerView>(R.id.rv_payment_list)
        rv_payment_list.adapter = paymentmethodadapter

        val iv_back_arrow = findViewById<ImageView>(R.id.iv_back_arrow)
        commonMethods.imageChangeforLocality(this, iv_back_arrow)

        // The adapter reports the position of a removed row here; the next payment list reply uses
        // it as the index to check for cash.
        paymentmethodadapter.removeItemPosition = object : PaymentMethodAdapter.onRemoveItemPosition{
            override fun onItemRemoved(position: Int) {
                adapterPosition = position
            }
        }
    }

    /*
   Get the values from the calling activity by intent
     */
    private fun getIntentValues(){
        // jobId and businessId are optional and stay empty when their extras are absent.
        if(intent.hasExtra(CommonKeys.JOBID))
            jobId = intent.getStringExtra(CommonKeys.JOBID)!!

        if(intent.hasExtra(CommonKeys.BUSINESSID))
            businessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!

         // The viewType extra is required: if it is absent, the !! throws a NullPointerException
         // and onCreate fails.
         viewType = intent.getStringExtra("viewType")!!

    }
    override fun onResume() {
        super.onResume()
        // Runs on first show and again on every return, for example from AddCardActivity or
        // PromoCode, so the list reflects any newly added card.
        getPaymentMethodList()
    }

    /**
     * Init view model
     */
    private fun initViewModel() {
        // The provider scopes the view model to this activity, and setting paymentInterface links
        // its callbacks back to this screen.
        paymentViewModelCommon = ViewModelProvider(this).get(PaymentViewModelCommon::class.java)
        paymentViewModelCommon.initAppController()
        paymentViewModelCommon.paymentInterface = this

    }

    /**
     * For getting payment list according to the device Gateway and other
     */
    fun getPaymentMethodList() {
        // The global flag is set to true before every list request.
        CommonKeys.isFirstSetpaymentMethod = true
        // The delivery variant sends service_type and contactless_delivery instead of job_id.
        if(isDeliveryAll) {
            paymentViewModelCommon.apiRequestForDeliveryAll(Enums.REG_GET_PAYMENTMETHOD, getPaymentListParamsForDeliveryAll(),this)
        } else {
            paymentViewModelCommon.apiRequest(Enums.REG_GET_PAYMENTMETHOD, getPaymentListParams(),this)
        }
    }

    /**
     * this method is used to proceed activity according to the type which is passed through Intent
     *
     *
     * @param type - this int variable have either 0 or 1 or 2 valus
     */
    private fun proceedActivityAccordingToType(type: Int) {
        // A type that matches no branch changes no layout, but the promo request below still runs.
        when (type) {
            CommonKeys.StatusCode.startPaymentActivityForView ->                 /* If we get ZERO it should be completely view the activity
                        here we should display complete options like payments list, promo and wallet (top header) */
                setVisibilityForCompletelyViewActivity()
            CommonKeys.StatusCode.startPaymentActivityForChangePaymentOption -> {
                /*If we get ONE here we should hide wallet and promo Layout(display payments list alone) */
                startPaymentActivityForChangePaymentOption()
            }
            CommonKeys.StatusCode.startPaymentActivityForAddMoneyToWallet -> {
                /*If we get TWO here we should hide wallet and promo Layout(display payments list alone)
                        start payment activity for add money to wallet */
                startPaymentActivityForAddMoneyToWallet()
                // Type 2 first marks the wallet top-up and then hides the same sections as type 1;
                // hiding twice has no further effect.
                startPaymentActivityForChangePaymentOption()
            }
        }
        // The promo list is requested for every type, including those that hide the promo section.
        getPromoCode()
    }


    /**
     * this method is used to mark adding money to wallet and display only payment details.
     */

    private fun startPaymentActivityForAddMoneyToWallet() {
        // CommonKeys.isWallet is global and is sent as is_wallet, so type 2 sends "1", full view
        // sends "0", and type 1 keeps whatever an earlier screen left.
        CommonKeys.isWallet = 1
        hideWalletAndPromotionsLayout()
    }


    /**
     * this method is used to hide wallet and promotion layout and display only payment details.
     */
    private fun startPaymentActivityForChangePaymentOption() {
        hideWalletAndPromotionsLayout()
    }


    /**
     * this method is used to hide wallet and promotion layout alone
     */
    private fun hideWalletAndPromotionsLayout() {
        completeWalletLayoutIncludingTitle.visibility = View.GONE
        completePromotionsLayoutIncludingTitle.visibility = View.GONE
    }

    /*  When user make payment settings, according to that We need to manage Tick sign icon
     this method is used to show payment tick according to option */
    fun showPaymentTickAccordingToTheSelection() {
        // Each known method shows its own tick and hides the others; any other stored value falls
        // back to PayPal and also turns the wallet flag on.
        val paymentMethod = sessionManager.paymentMethod
        if (paymentMethod == CommonKeys.PAYMENT_PAYPAL) {
            // here hide card tick icon
            cardtick_img.visibility = View.GONE
            ivCardTick.visibility = View.GONE
            cashtick_img.visibility = View.GONE
            // and display paypal tick icon
            paypaltick_img.visibility = View.VISIBLE
            ivbraintreetick.visibility = View.GONE
        } else if (paymentMethod == CommonKeys.PAYMENT_CARD) {
            // here display card tick icon
            cardtick_img.visibility = View.VISIBLE
            cashtick_img.visibility = View.GONE
            // here hide the other tick icons
            paypaltick_img.visibility = View.GONE
            ivbraintreetick.visibility = View.GONE
            ivCardTick.visibility = View.VISIBLE
        }
        else if (paymentMethod == CommonKeys.PAYMENT_BRAINTREE) {
            // here display braintree tick icon
            ivbraintreetick.visibility = View.VISIBLE
            cashtick_img.visibility = View.GONE
            // here hide the other tick icons
            paypaltick_img.visibility = View.GONE
            cardtick_img.visibility = View.GONE
            ivCardTick.visibility = View.GONE
            cashtick_img.visibility = View.GONE
            paypaltick_img.visibility = View.GONE
        }
        else if (paymentMethod == CommonKeys.PAYMENT_CASH) {
            // here display cash tick icon
            ivbraintreetick.visibility = View.GONE
            cashtick_img.visibility = View.VISIBLE
            // here hide the other tick icons
            paypaltick_img.visibility = View.GONE
            cardtick_img.visibility = View.GONE
        }
        else {
            // Here by default we are setting paypal
            sessionManager.paymentMethod = CommonKeys.PAYMENT_PAYPAL
            sessionManager.isWallet = true
            cardtick_img.visibility = View.GONE
            ivbraintreetick.visibility = View.GONE
            cashtick_img.visibility = View.GONE
            paypaltick_img.visibility = View.VISIBLE
        }
    }

    /**
     * Used to set visibility gone or visible for wallet,payment and promo layout
     */

    fun setVisibilityForCompletelyViewActivity() {
        // Full view resets the global wallet flag to 0 before the list request. The balance is the
        // currency symbol followed by the stored amount, for example "$" and "12.50" give
        // "$12.50".
        CommonKeys.isWallet = 0
        wallet_amt.text = "${sessionManager.currencySymbol}" + sessionManager.walletAmount
        // Only a positive count shows the promo row; 0 and negative counts hide it.
        if (sessionManager.promoCount == 0) {
            promo.visibility = View.GONE

        } else if (sessionManager.promoCount > 0) {
            promo.visibility = View.VISIBLE
            promo_count.text = sessionManager.promoCount.toString()
        } else promo.visibility = View.GONE

        // The radio button and its colour mirror the stored wallet flag, using the same two theme
        // colours as wallet().
        if (sessionManager.isWallet) {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            rbUserWallet.setTextColor(typedValue.data)
            rbUserWallet.isChecked = true
        } else {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.bgSecondary, typedValue, true)
            rbUserWallet.setTextColor(typedValue.data)
            rbUserWallet.isChecked = false
        }
    }

    /**
     * Goes back with a slide animation
     */
    override fun onBackPressed() {
        // Every selection handler closes the screen through here, so each exit gets the same slide
        // out animation.
        super.onBackPressed()
        overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right)
    }

    /**
     * on destroy method
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * add promo code  Bottom sheet dialog

     */
    fun addPromo() {
        // Each call inflates a new layout and sheet and rebinds the three promo views to it.
        val view = layoutInflater.inflate(R.layout.add_promo, null)
        dialog = BottomSheetDialog(this, R.style.AlertDialogCustom)
        dialog.setContentView(view)
        // The !! means the add_promo layout must contain all three ids.
        cancel_promo_btn = dialog.findViewById(R.id.cancel_promo)!!
        add_promo_btn = dialog.findViewById(R.id.add_promo)!!
        input_promo_code = dialog.findViewById(R.id.input_promo_code)!!
        input_promo_code.clearFocus()
        /**
         * Onclick listener for add promo code
         */
        setSafeOnClickListener(add_promo_btn){
            // An empty code dismisses the sheet and shows a prompt. A non-empty code rechecks
            // connectivity first, then sends the code or shows the offline message; the sheet is
            // dismissed in both cases.
            if (input_promo_code.text.isNotEmpty()) {
                // Make api call to add promo code
                val promoCode = input_promo_code.text.toString()
                isInternetAvailable = commonMethods.isOnline(applicationContext)
                if (isInternetAvailable) {
                    addPromoCode(promoCode)
                } else {
                    commonMethods.showMessage(this@PaymentPage, dialog2, getString(R.string.no_internet_connection))
                }
                dialog.dismiss()
            } else {
                dialog.dismiss()
                commonMethods.showMessage(this@PaymentPage, dialog2, getString(R.string.please_enter_promo))
            }
        }
        /**
         * onClick listener for cancel promo code
         */
        setSafeOnClickListener(cancel_promo_btn){
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Get promo code list -- get promo code from view model
     */
    fun getPromoCode() {
        // Uses the connectivity snapshot from onCreate. The progress dialog shown here is hidden
        // by the observer in onSuccessResponse or by onFailureResponse.
        if (isInternetAvailable) {
            commonMethods.showProgressDialog(this)
            paymentViewModelCommon.apiRequest(Enums.REQ_PROMO, getPromoParams(),this)
        } else {
            commonMethods.showMessage(this, dialog2, getString(R.string.no_internet_connection))
        }
    }

    /*
    Function to get the promoparams
     */
    private fun getPromoParams(): HashMap<String, String> {
        val promomap = HashMap<String, String>()
        promomap["token"] = sessionManager.accessToken.toString()

        return promomap
    }

    /**
     * Initiate add promocode API call
     */
    fun addPromoCode(promo: String) {
        // The progress dialog is hidden when the REQ_ADD_PROMO reply or a failure arrives.
        commonMethods.showProgressDialog(this)
        paymentViewModelCommon.apiRequest(Enums.REQ_ADD_PROMO, getAddPromoParams(promo),this)
    }

    /*
     Function to get the params for add promocode
      */
    private fun getAddPromoParams(promo: String): HashMap<String, String> {
        val promomap = HashMap<String, String>()
        promomap["token"] = sessionManager.accessToken.toString()
        promomap["code"] = promo
        return promomap
    }

    /**
     * Params for getting the payment list
     */

    private fun getPaymentListParams(): HashMap<String, String> {
        val payment_list_param = HashMap<String, String>()
        payment_list_param["token"] = sessionManager.accessToken.toString()
        // Sent as the string form of the global flag, "0" or "1" after the type handling in
        // onCreate.
        payment_list_param["is_wallet"] = CommonKeys.isWallet.toString()
        payment_list_param["job_id"] = jobId
        return payment_list_param
    }

    /**
     * For delivery all : params for getting the payment list
     */
    private fun getPaymentListParamsForDeliveryAll(): HashMap<String, Any> {
        val payment_list_param = HashMap<String, Any>()
        payment_list_param["token"] = sessionManager.accessToken.toString()
        payment_list_param["is_wallet"] = CommonKeys.isWallet.toString()
        // serviceType must be set in the session, or the !! throws.
        payment_list_param["service_type"] = sessionManager.serviceType!!
        // Stored as a Boolean, which is why this map is typed HashMap<String, Any>.
        payment_list_param["contactless_delivery"] = isContactLessDelivery
        return payment_list_param
    }


    /**
     * Params for adding a card
     */

    private fun getAddCardParams(payKey: String): HashMap<String, String> {
        val cardmap = HashMap<String, String>()
        cardmap["token"] = sessionManager.accessToken.toString()
        // payKey is the S_intentId extra returned by AddCardActivity, sent as intent_id.
        cardmap["intent_id"] = payKey
        return cardmap
    }

    /**
     * Add card detail -- add card through the view model
     */
    fun addCardDetail(payKey: String) {
        // An empty key sends nothing.
        if (!TextUtils.isEmpty(payKey)){
           paymentViewModelCommon.apiRequest(Enums.REQ_ADD_CARD, getAddCardParams(payKey),this)
        }

    }

    /**
     * on activity result - for add card
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The alert dialog is built again before any message this result may trigger.
        dialog2 = commonMethods.getAlertDialog(this)
        // resultCode is not checked, so any return under REQUEST_CODE_PAYMENT with data and a
        // non-empty S_intentId sends the add card request.
        if (requestCode == CommonKeys.REQUEST_CODE_PAYMENT && data != null) {
            val intentId = data.getStringExtra("S_intentId")
            if (intentId != null && intentId.isNotEmpty()) {
                // The progress dialog is shown here and hidden again when the REQ_ADD_CARD response
                // or a failure arrives.
                commonMethods.showProgressDialog(this@PaymentPage)
                addCardDetail(intentId)

            }
        }

    }

    /**
     * Success card response
     * @param addCard -- SuccessResponse for addCard
     */
    private fun onSuccessCard(addCard: CurrencyConversionModel) {
        // Success is statusCode "1", compared ignoring case. With last4 present, the card becomes
        // the selected method in both the wallet and normal slots, the row shows the masked
        // number, and the screen closes. Without last4, the row is hidden and the label reverts to
        // add.
        if (addCard.statusCode.equals("1", ignoreCase = true)) {
            commonMethods.hideProgressDialog()
            if (!TextUtils.isEmpty(addCard.last4)) {
                val last4: String? = addCard.last4
                val brandName = addCard.brand
                sessionManager.cardValue = last4
                sessionManager.cardBrand = brandName
                sessionManager.walletPaymentMethodkey = CommonKeys.PAYMENT_CARD
                sessionManager.paymentMethodkey = CommonKeys.PAYMENT_CARD
                // For last4 "4242", the stored display value becomes "•••• 4242", while the key
                // slots hold PAYMENT_CARD.
                sessionManager.paymentMethod = "•••• $last4"
                sessionManager.walletPaymentMethod = "•••• $last4"
                sessionManager.paymentMethodImage = ""
                alreadyAvailableCardDetails.visibility = View.VISIBLE
                imgViewAlreadyAvailableCardimg.setImageDrawable(CommonMethods.getCardImage(brandName, resources))
                alreadyAvailableCardNumber.text = "•••• $last4"
                addCreditOrDebitCardTextViewLabelToChangeCard()
                CommonKeys.invoiceChange = true
                onBackPressed()
            } else {
                alreadyAvailableCardDetails.visibility = View.GONE
                addCreditOrDebitCardTextViewLabelToAddCard()
            }
        } else {
            // A failure with an empty statusMessage shows no message.
            if (!TextUtils.isEmpty(addCard.statusMessage)) {
                commonMethods.hideProgressDialog()
                commonMethods.showMessage(this, dialog2, addCard.statusMessage)
            }
        }
    }

    /**
     * Success promo response
     * @param promoModel -- SuccessResponse for getPromo
     */
    fun onSuccessPromo(promoModel: PromoModel) {
        try {
            // The promo list is saved as JSON and its size becomes the count; for three promos,
            // promoCount is 3 and the row shows "3".
            val promodetails = promoModel.promoDetails
            val countpromo = promodetails.size
            sessionManager.promoDetail = gson.toJson(promodetails)
            sessionManager.promoCount = countpromo
            stripePublishKey = promoModel.stripeKey
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (sessionManager.promoCount == 0) {
            promo.visibility = View.GONE
        } else if (sessionManager.promoCount > 0) {
            promo.visibility = View.VISIBLE
            // invoiceChange is set only when at least one promo exists.
            CommonKeys.invoiceChange = true
            promo_count.text = sessionManager.promoCount.toString() + ""
        } else {
            promo.visibility = View.GONE
        }
    }

    /**
     * this method will fetch the response from api and set in current context
     * @param jsonResponse api response
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {

        // Each request returns its own LiveData, so a new observer is added per call and is bound
        // to this activity's lifecycle. Request codes: REQ_ADD_CARD adds a card, REQ_PROMO lists
        // promos, REG_GET_PAYMENTMETHOD lists payment methods, REQ_ADD_PROMO adds a promo. The
        // progress dialog is hidden on every emitted value.
        jsonResponse.observe(this, object : Observer<Any> {
            override fun onChanged(o: Any?) {
                commonMethods.hideProgressDialog()
                when(requestCode){
                    Enums.REQ_ADD_CARD -> {
                        // The reply is cast to the model expected for this request code, taken
                        // from the LiveData's current value.
                        val currencyConversionModel = jsonResponse.value as CurrencyConversionModel
                        if (currencyConversionModel.statusCode.equals("1", true)) {
                            commonMethods.hideProgressDialog()
                            onSuccessCard(currencyConversionModel)

                        }else{
                            if(!TextUtils.isEmpty(currencyConversionModel.statusMessage)){
                                commonMethods.hideProgressDialog()
                                commonMethods.showMessage(this@PaymentPage,dialog2,currencyConversionModel.statusMessage)
                            }
                        }
                    }
                    Enums.REQ_PROMO -> {
                        promoModel = jsonResponse.value as PromoModel
                        // Success is status_code exactly "1", case-sensitive, unlike the card and
                        // list checks.
                        if (promoModel.status_code.equals("1")) {
                            onSuccessPromo(promoModel)
                        } else {
                            commonMethods.showMessage(this@PaymentPage, dialog2, promoModel.status_message)
                        }
                    }
                    Enums.REG_GET_PAYMENTMETHOD -> {
                        val paymentModel = jsonResponse.value as PaymentMethodsModel
                        if (paymentModel.statusCode.equals("1", true)) {
                            // The stored detail and the shared list are both cleared before the
                            // new reply fills them.
                            sessionManager.paymentMethodDetail = ""
                            paymentArryalist.clear()

                            // Cash is removed for the invoice of business type 2
                            if ( businessId == "2" && viewType == "Invoice"){
                                // getOrNull returns null for an index past the end, so an
                                // adapterPosition beyond the list, such as 3 in a two-item list,
                                // removes nothing.
                                if (paymentModel.paymentlist.getOrNull(adapterPosition)?.paymenMethodvalue == "Cash"){
                                    paymentModel.paymentlist.removeAt(adapterPosition)
                                    paymentmethodadapter.notifyItemRemoved(adapterPosition)
                                }
                            }
                            // The stored JSON reflects the list after any cash removal.
                            sessionManager.paymentMethodDetail = gson.toJson(paymentModel.paymentlist)
                            paymentArryalist.addAll(paymentModel.paymentlist)

                            // paymentMethodkey must be non-null here because of the !!. If a key
                            // is stored, the list is searched for it, ignoring case. For stored
                            // "card" and list keys "cash" and "Card", index 1 matches and its
                            // value, key and icon are copied into both session slots.
                            if (sessionManager.paymentMethodkey!!.isNotEmpty()){
                                for (i in paymentModel.paymentlist.indices) {
                                    // Set to true on every pass and set to false by a default
                                    // entry that does not match, so its final value depends on the
                                    // list order up to the match.
                                    CommonKeys.setPaymentMethod = true
                                    if (sessionManager.paymentMethodkey.equals(paymentModel.paymentlist[i].paymenMethodKey, true)) {
                                        val matchedMethod = paymentModel.paymentlist[i]
                                        sessionManager.walletPaymentMethod = matchedMethod.paymenMethodvalue
                                        sessionManager.paymentMethod = matchedMethod.paymenMethodvalue
                                        sessionManager.walletPaymentMethodkey = matchedMethod.paymenMethodKey
                                        sessionManager.paymentMethodkey = matchedMethod.paymenMethodKey
                                        sessionManager.paymentMethodImage = matchedMethod.paymenMethodIcon
                                        paymentmethodadapter.notifyDataSetChanged()
                                        // Leaves onChanged at once, skipping the no-match reset
                                        // and the second notify below.
                                        return
                                    } else if (paymentModel.paymentlist[i].isDefaultPaymentMethod) {
                                        CommonKeys.setPaymentMethod = false
                                    }
                                }
                                // No entry matched: both stored keys are cleared and the flag ends
                                // as false.
                                CommonKeys.setPaymentMethod = false
                                sessionManager.paymentMethodkey = ""
                                sessionManager.walletPaymentMethodkey = ""
                            }else{
                                    // With no stored key, the flag is set to false only if some
                                    // entry is marked as the default.
                                    for (i in paymentModel.paymentlist.indices) {
                                        if (paymentModel.paymentlist[i].isDefaultPaymentMethod) {
                                            CommonKeys.setPaymentMethod = false
                                        }
                                    }

                            }
                            // Reached on success whenever no stored key matched, and refreshes the
                            // whole list.
                            paymentmethodadapter.notifyDataSetChanged()
                        } else {
                            if (!TextUtils.isEmpty(paymentModel.statusMessage)) {
                                commonMethods.showMessage(this@PaymentPage, dialog2, paymentModel.statusMessage)
                            }
                        }
                    }
                    Enums.REQ_ADD_PROMO -> {
                        promoModel = jsonResponse.value as PromoModel
                        if (promoModel.status_code.equals("1")) {
                            // Success follows the same path as the promo list reply, updating the
                            // stored promos and the count.
                            commonMethods.hideProgressDialog()
                            onSuccessPromo(promoModel)
                        }else{
                            if(!TextUtils.isEmpty(promoModel.status_message)){
                                commonMethods.hideProgressDialog()
                                commonMethods.showMessage(this@PaymentPage,dialog2,promoModel.status_message)
                            }
                        }
                    }

                }
            }

        })

    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        // An empty error string shows nothing, and hideProgressDialog is not called for it.
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this, dialog2, errorResponse)
        }
    }
}
