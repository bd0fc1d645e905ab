/*
 * Runs a wallet top-up screen in which a bottom sheet collects an amount and the stored payment
 * settings pick how it is paid. In web-view mode the amount goes to PaymentWebViewActivity, whose
 * result returns under code 250. A card key goes straight to REQ_ADD_WALLET. Other keys go through
 * REQ_CURRENCY_CONVERT, whose response opens the Braintree drop-in (code 101) or PayPal
 * tokenization. The card, drop-in and PayPal routes all end in REQ_ADD_WALLET, whose response
 * either starts a Stripe confirmation that loops back through onActivityResult or updates the
 * balance. SessionManager holds the shared state: method key, client token, currency symbol and
 * balance.
 */
package com.dorvatix.goferhandy.common.views.payment

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PaymentMethodNonce
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.PaymentWebViewActivity
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.CurrencyConversionModel
import com.dorvatix.goferhandy.common.datamodels.PaymentMethodsModel
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.WalletViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Wallet top-up screen. An amount entered in the bottom sheet is paid through the web view, Stripe
 * card (REQ_ADD_WALLET), or a REQ_CURRENCY_CONVERT currency conversion followed by the Braintree
 * drop-in or PayPal.
 */
class AddWalletActivity : CommonActivity(), ApiListeneres, PayPalListener {
    /**
     * Set in onCreate, and read again by paymentCompleted right before it sends the PayPal
     * request.
     */
    protected var isInternetAvailable = false
    /**
     * Request code for the Braintree drop-in. In onActivityResult, 101 means drop-in, 250 means
     * web view, and any other code is passed to Stripe.
     */
    private val REQUEST_CODE = 101
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var gson: Gson
    /**
     * Assigned only in onActivityResult, from the drop-in result, before it is sent as pay_key.
     */
    private lateinit var nonce: String
    /**
     * ButterKnife binds this header text. It shows the currency symbol followed by the stored
     * wallet balance.
     */
    @BindView(R.id.tv_caller_name)
    lateinit var wallet_amt: TextView
    /**
     * This and the view fields below are assigned by addAmount from the bottom sheet's layout.
     * onResume reads them, so addAmount must run in onCreate first.
     */
    lateinit var walletamt: EditText
    lateinit var add_money: Button
    lateinit var paymentmethod: RelativeLayout
    lateinit var paymentmethod_type: TextView
    lateinit var paymentmethod_img: ImageView
    lateinit var change: TextView
    lateinit var dialog: AlertDialog
    /**
     * Created in initViewModel. Every request goes through ?. and so is skipped without error if
     * this is still null.
     */
    var walletViewModel: WalletViewModel? = null
    lateinit var dialog2: BottomSheetDialog
    /**
     * A single request object reused by every drop-in launch. callBrainTreeUI resets its 3-D
     * Secure request each time.
     */
    val dropInRequest = DropInRequest()
    /**
     * Both Braintree clients are built only in the PayPal branch of the REQ_CURRENCY_CONVERT
     * response. setupBraintreeAndStartExpressCheckout needs payPalClient assigned before it runs.
     */
    lateinit var braintreeClient: BraintreeClient
    private lateinit var payPalClient: PayPalClient
    var paymentlist = ArrayList<PaymentMethodsModel.PaymentMethods>()
    /**
     * Set when the add button is pressed with text present. addYourMoneyToWalletFromStripe reads
     * it for every REQ_ADD_WALLET body.
     */
    private lateinit var payableWalletAmount: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_wallet)
        ButterKnife.bind(this)
        // Injection must come before the uses of commonMethods and sessionManager on the lines
        // below.
        AppController.appComponent.inject(this)

        dialog = commonMethods!!.getAlertDialog(this)
        // Registers this activity as the API listener, so results reach onSuccessResponse and
        // onFailureResponse.
        initViewModel()
        val ivBackArrow = findViewById<ImageView>(R.id.iv_back_arrow)
        commonMethods?.imageChangeforLocality(this,ivBackArrow)

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.wallet)
        isInternetAvailable = commonMethods!!.isOnline(applicationContext)

        // Builds the bottom sheet and assigns its view fields without showing it. The
        // add_money_btn click shows it later.
        addAmount()
        // For example, symbol "$" and balance "120" show as "$ 120".
        wallet_amt.setText(sessionManager!!.currencySymbol + " " + sessionManager!!.walletAmount)
    }

    private fun initViewModel() {
        walletViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        walletViewModel?.initAppController()
        walletViewModel?.setApiListeneres(this)
    }

    @OnClick(R.id.back)
    fun back() {
        onBackPressed()
    }

    @OnClick(R.id.add_money_btn)
    fun addamount() {
        // Clearing the field runs the TextWatcher, which parses the empty text as 0 and disables
        // the add button until a positive amount is typed.
        walletamt.setText("")
        dialog2!!.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverse slide animation for going back, mirroring the forward one used when PaymentPage
        // opens.
        overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right)
    }


    /**
     * Returns true when the class name of any running service equals serviceClass.name. Only names
     * are compared.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Inflates the amount bottom sheet once, keeps its views in fields, and wires the add button,
     * the amount watcher and the change link.
     */
    fun addAmount() {
        val inflater = LayoutInflater.from(this)
        val dialogView: View = inflater.inflate(R.layout.add_wallet_amount, null)
        dialog2 =
            BottomSheetDialog(this,R.style.AlertDialogCustom)
        dialog2.setContentView(dialogView)
        val currencysymbol = dialog2!!.findViewById<TextView>(R.id.currency_symbol_wallet)!!
        paymentmethod_type = dialog2!!.findViewById<TextView>(R.id.paymentmethod_type)!!
        paymentmethod = dialog2!!.findViewById<RelativeLayout>(R.id.paymentmethod)!!
        change = dialog2!!.findViewById<TextView>(R.id.change)!!
        add_money = dialog2!!.findViewById<Button>(R.id.add_money)!!
        walletamt = dialog2!!.findViewById<EditText>(R.id.walletamt)!!
        currencysymbol.text = sessionManager!!.currencySymbol
        paymentmethod_img = dialog2!!.findViewById<ImageView>(R.id.paymentmethod_img)!!
        // In web-view mode the payment-method row is hidden, because the web page handles the
        // choice of method.
        if (sessionManager!!.payementModeWebView!!) {
            paymentmethod!!.visibility = View.GONE
        } else {
            paymentmethod!!.visibility = View.VISIBLE
        }
        walletamt!!.setText("")
        // Picks the payment route from web-view mode and the stored method key, after checking
        // that an amount was entered.
        add_money.setSafeOnClickListener {


            if (walletamt!!.text.length > 0) {
                // Saved before branching, because the later REQ_ADD_WALLET requests build their
                // body from this field and not from the EditText.
                payableWalletAmount = walletamt!!.text.toString()
                if (sessionManager!!.payementModeWebView!!) {
                    val payIntent = Intent(this, PaymentWebViewActivity::class.java)
                    payIntent.putExtra("payableAmount", walletamt!!.text.toString())
                    payIntent.putExtra(Constants.INTENT_PAY_FOR, CommonKeys.PAY_FOR_WALLET)
                    // Code 250 is matched in onActivityResult, which reads status_message and
                    // walletAmount from the result.
                    startActivityForResult(payIntent, 250)
                } else {
                    // An empty or cash key cannot fund the wallet. Only a toast is shown, and the
                    // sheet is still dismissed below.
                    if (sessionManager!!.walletPaymentMethodkey!!.isEmpty() || sessionManager!!.walletPaymentMethodkey == CommonKeys.PAYMENT_CASH) {
                        Toast.makeText(
                            this@AddWalletActivity,
                            getString(R.string.choose_payment_type),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        if (sessionManager!!.walletPaymentMethodkey == CommonKeys.PAYMENT_CARD) {
                            if (commonMethods!!.isOnline(
                                    applicationContext
                                )
                            )
                                // The card path first calls REQ_ADD_WALLET with an empty pay_key.
                                // Stripe is only involved if the server answers with statusCode
                                // "2".
                                addWalletMoneyUsingStripe("")
                            else commonMethods!!.showMessage(
                                this@AddWalletActivity, dialog,
                                getString(R.string.no_internet_connection)
                            )
                        } else {
                            // Every other method key converts the amount first through request
                            // REQ_CURRENCY_CONVERT. The response supplies the amount, currency code
                            // and Braintree client token used by the next step.
                            currencyConversion(payableWalletAmount)
                        }
                    }
                }
                // Runs for every non-empty submit, including the case where only the
                // choose-payment toast appeared.
                dialog2!!.dismiss()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.enter_wallet_amount),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        walletamt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Enables the add button only for a positive number. Text such as "12.5" parses to
            // 12.5 and enables it. Text such as "0", "." or "-3" gives a value of 0 or less, or
            // fails to parse and falls back to 0f, and disables it.
            override fun afterTextChanged(editable: Editable) {
                val text = walletamt.text.toString()
                val value = if (!TextUtils.isEmpty(text) && text.isEmpty()
                        .not()
                ) walletamt.text.toString().toFloatOrNull() ?: 0f else 0f
                if (value <= 0) {
                    add_money.isEnabled = false
                    add_money.background = ContextCompat.getDrawable(
                        this@AddWalletActivity, R.drawable.bg_curved_secondary
                    )
                } else {
                    add_money.isEnabled = true
                    add_money.background = ContextCompat.getDrawable(
                        this@AddWalletActivity, R.drawable.bg_curved_primary
                    )
                }
            }
        })
        // Opens PaymentPage to pick a wallet payment method, with global CommonKeys flags marking
        // the wallet flow. On return, onResume re-reads the chosen key.
        change.setSafeOnClickListener {
            CommonKeys.isWallet = 1
            CommonKeys.isFirstRedirectionToAddCard = true
            val i = Intent(applicationContext,
                PaymentPage::class.java)
            i.putExtra(CommonKeys.BUSINESSID, "")
            i.putExtra("viewType", "")
            i.putExtra(CommonKeys.TYPE_INTENT_ARGUMENT_KEY, CommonKeys.StatusCode.startPaymentActivityForAddMoneyToWallet)
            startActivity(i)
            overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
        }
    }

    protected fun currencyConversion(payableWalletAmount:String?) {
        val hashMap = HashMap<String, String>()
        // REQ_CURRENCY_CONVERT sends the payment key lowercased with the default locale, while
        // REQ_ADD_WALLET sends it unchanged.
        hashMap["token"] = sessionManager!!.accessToken!!
        hashMap["amount"] = payableWalletAmount!!
        hashMap["payment_type"] = sessionManager!!.walletPaymentMethodkey!!.lowercase(Locale.getDefault())
        // The progress dialog shown here is hidden in onSuccessResponse or onFailureResponse.
        if (commonMethods!!.isOnline(applicationContext)) {
            commonMethods!!.showProgressDialog(this)
            walletViewModel?.apiRequest(Enums.REQ_CURRENCY_CONVERT, hashMap, this)
        } else {
            commonMethods!!.showMessage(
                this, dialog,
                getString(R.string.no_internet_connection)
            )
        }
    }

    /**
     * Opens the drop-in with PayPal turned off, since PayPal has its own route, and adds a 3-D
     * Secure request built from the converted amount. The result comes back under REQUEST_CODE.
     */
    fun callBrainTreeUI(payableWalletAmount: String) {
        dropInRequest.setPayPalDisabled(true)
        dropInRequest.threeDSecureRequest =
            commonMethods!!.threeDSecureRequest(payableWalletAmount)
        // This token was stored from the REQ_CURRENCY_CONVERT response just before this call.
        val mAuthorization = sessionManager!!.brainTreeClientToken
        val dropInClient = DropInClient(this, mAuthorization, dropInRequest)
        dropInClient.launchDropInForResult(this, REQUEST_CODE)
    }

    /**
     * Runs on every return to this screen, for example after PaymentPage, so the payment-method
     * row always matches the stored key.
     */
    override fun onResume() {
        super.onResume()
        commonMethods!!.hideProgressDialog()
        dialog = commonMethods!!.getAlertDialog(this)


        // With no usable method stored, the row shows a prompt and the link reads "choose".
        if (sessionManager!!.walletPaymentMethodkey!!.isEmpty() || sessionManager!!.walletPaymentMethodkey == CommonKeys.PAYMENT_CASH) {
            paymentmethod_type!!.text = resources.getString(R.string.Add_payment_type)
            change!!.text = resources.getString(R.string.choose)
            paymentmethod_img!!.visibility = View.GONE
        } else {
            if (sessionManager!!.walletPaymentMethodkey == CommonKeys.PAYMENT_CARD) {
                // A stored card shows as bullets plus its stored digits. For example, cardValue
                // "4242" displays as "•••• 4242".
                if (sessionManager!!.cardValue != "") {
                    paymentmethod_type!!.text =
                        "\u2022\u2022\u2022\u2022 " + sessionManager!!.cardValue
                    // With no image URL, the card brand picks a bundled drawable. Otherwise
                    // Picasso loads the URL.
                    if (sessionManager!!.paymentMethodImage == "") {
                        paymentmethod_img!!.setImageDrawable(
                            CommonMethods.getCardImage(
                                "${sessionManager!!.cardBrand}",
                                resources
                            )
                        )
                    } else {
                        Picasso.get().load(sessionManager!!.paymentMethodImage)
                            .into(paymentmethod_img)
                    }
                } else {
                    paymentmethod_type!!.text = resources.getString(R.string.card)
                }
            } else {
                // Non-card methods show the stored method name and load its image URL.
                paymentmethod_type!!.text = sessionManager!!.walletPaymentMethod
                Picasso.get().load(sessionManager!!.paymentMethodImage).into(paymentmethod_img)
            }
            paymentmethod_img!!.visibility = View.VISIBLE
            change!!.text = resources.getString(R.string.change)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(newintent: Intent) {
        super.onNewIntent(newintent)
        // Replaces the stored intent, so later getIntent calls see the newest one.
        setIntent(newintent)
    }


    /**
     * Starts PayPal tokenization with intent "authorize" for the converted amount and currency.
     * The outcome reaches onPayPalSuccess or onPayPalFailure through the listener set before this
     * call.
     */
    fun setupBraintreeAndStartExpressCheckout(amount: String, currencycode: String) {
        val request = PayPalCheckoutRequest(amount)
        request.currencyCode = currencycode
        request.intent = "authorize"
        payPalClient.tokenizePayPalAccount(this@AddWalletActivity, request)
    }

    /**
     * Shared by three steps: the first card request with an empty pay_key, the drop-in nonce, and
     * the confirmed Stripe intent id. Unlike paymentCompleted, it does no connectivity check.
     */
    fun addWalletMoneyUsingStripe(paykey: String) {
        commonMethods!!.showProgressDialog(this)
        walletViewModel?.apiRequest(
            Enums.REQ_ADD_WALLET,
            addYourMoneyToWalletFromStripe(paykey),
            this
        )
    }

    /**
     * Builds the REQ_ADD_WALLET body. Because token and payment_type use toString(), a null value
     * is sent as the text "null" instead of failing.
     */
    private fun addYourMoneyToWalletFromStripe(payKey: String): HashMap<String, String> {
        System.out.println("walletPaymentmethod " + "" + sessionManager!!.walletPaymentMethodkey)
        val hashMap = HashMap<String, String>()
        hashMap["token"] = sessionManager!!.accessToken.toString()
        hashMap["payment_type"] = sessionManager!!.walletPaymentMethodkey.toString()
        hashMap["pay_key"] = payKey
        // Needs payableWalletAmount already set by the add button; reading the lateinit field
        // earlier throws.
        hashMap["amount"] = payableWalletAmount
        return hashMap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The alert dialog is rebuilt here because this callback can run before onResume recreates
        // it.
        dialog = commonMethods!!.getAlertDialog(this)
        if (requestCode == REQUEST_CODE) {
            var paymentMethodNonce: PaymentMethodNonce? = null
            // A null intent, as when the drop-in is closed, sends nothing.
            if (data != null) {
                val result = data.getParcelableExtra<DropInResult>(
                    "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT"
                )
                if (result != null) {
                    paymentMethodNonce = result.paymentMethodNonce
                }
                // With no nonce the method returns early and no wallet request is made.
                nonce = paymentMethodNonce?.string ?: return
                // The drop-in nonce goes to REQ_ADD_WALLET as pay_key.
                addWalletMoneyUsingStripe(nonce)
            }
        } else if(requestCode == 250){
            if(data != null){
                val walletMSG = data.extras?.getString("status_message")
                val wallet = data.extras?.getString("walletAmount")
                // The balance changes only when the web view returned a non-empty amount. This
                // display has no space after the symbol, unlike the other updates.
                if(wallet != null && wallet.isNotEmpty()){
                    sessionManager!!.walletAmount = wallet
                    wallet_amt.text = sessionManager!!.currencySymbol + wallet
                }

                // Requires the web view to return status_message; the message is shown even when
                // the balance is unchanged.
                commonMethods!!.showMessage(this, dialog, walletMSG!!)
            }
        } else{
            // Any request code other than 101 or 250 is handed to Stripe, since confirmPayment in
            // getClientSecret starts that flow. On success the payment intent id goes back to
            // REQ_ADD_WALLET as pay_key, and that second REQ_ADD_WALLET response is what updates
            // the wallet.
            if (null != data) {
                // Hides the progress dialog that was shown before getClientSecret started the
                // Stripe confirmation.
                commonMethods!!.hideProgressDialog()
                val stripe = commonMethods!!.stripeInstance()
                stripe!!.onPaymentResult(
                    requestCode, data,
                    object : ApiResultCallback<PaymentIntentResult> {
                        override fun onSuccess(result: PaymentIntentResult) {
                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            // Any status other than Succeeded, for example a cancelled intent,
                            // shows "Failed" and sends nothing.
                            if (status == StripeIntent.Status.Succeeded) {

                                val paykey = paymentIntent.id
                                addWalletMoneyUsingStripe(paykey!!)
                            } else {
                                commonMethods!!.showMessage(this@AddWalletActivity, dialog, "Failed")
                            }
                        }

                        // Stripe errors are only printed; the user sees no message.
                        override fun onError(e: Exception) {
                            e.printStackTrace()
                        }
                    })
            }
        }
    }

    /**
     * Sends the PayPal nonce to REQ_ADD_WALLET. Offline, it hides the progress dialog and shows
     * the no-connection message instead.
     */
    private fun paymentCompleted(payKey: String) {
        commonMethods!!.showProgressDialog(this)
        isInternetAvailable = commonMethods!!.isOnline(applicationContext)
        if (isInternetAvailable) {
            walletViewModel?.apiRequest(
                Enums.REQ_ADD_WALLET,
                addYourMoneyToWalletFromStripe(payKey),
                this
            )
        } else {
            commonMethods!!.hideProgressDialog()
            commonMethods!!.showMessage(
                this, dialog,
                getString(R.string.no_internet_connection)
            )
        }
    }

    /**
     * Both responses arrive as LiveData. The observer casts the value to CurrencyConversionModel
     * and branches on the request code.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any?>, requestCode: Int) {
        commonMethods!!.hideProgressDialog()
        jsonResponse.observe(this) {
            commonMethods!!.hideProgressDialog()
            when (requestCode) {
                Enums.REQ_ADD_WALLET -> {
                    // A REQ_ADD_WALLET response with statusCode "2" means Stripe needs one more
                    // confirmation step for two_step_id. Any other code is treated as final, and an
                    // empty walletAmount keeps the stored balance.
                    val currencyConversionModel: CurrencyConversionModel =
                        jsonResponse.value as CurrencyConversionModel
                    if (currencyConversionModel.statusCode == "2") {
                        commonMethods!!.showProgressDialog(this@AddWalletActivity)
                        // two_step_id is passed on as the Stripe client secret. The progress
                        // dialog stays up until the Stripe result returns through
                        // onActivityResult.
                        getClientSecret(currencyConversionModel.two_step_id!!)
                    } else {
                        val walletAmount = currencyConversionModel.walletAmount
                        if (walletAmount.isNotEmpty()) {
                            // For example, a returned "150" is stored and shown as "$ 150". An
                            // empty value leaves the stored balance but redraws it.
                            sessionManager!!.walletAmount = walletAmount
                            wallet_amt!!.text =
                                sessionManager!!.currencySymbol + " " + sessionManager!!.walletAmount
                        } else {
                            wallet_amt!!.text =
                                sessionManager!!.currencySymbol + " " + sessionManager!!.walletAmount
                        }
                        commonMethods!!.hideProgressDialog()
                        commonMethods!!.showMessage(
                            this@AddWalletActivity,
                            dialog,
                            currencyConversionModel.statusMessage!!
                        )
                    }
                }
                Enums.REQ_CURRENCY_CONVERT -> {
                    val currencyConversionModel: CurrencyConversionModel =
                        jsonResponse.value as CurrencyConversionModel
                    // Only statusCode "1" continues, and only for the Braintree and PayPal keys.
                    // Other keys get no further action from a successful REQ_CURRENCY_CONVERT
                    // response.
                    if (currencyConversionModel.statusCode == "1") {
                        // The converted amount from the server, not the typed amount, is what the
                        // drop-in and PayPal charge.
                        val amount = currencyConversionModel.amount
                        if (sessionManager!!.walletPaymentMethodkey == CommonKeys.PAYMENT_BRAINTREE) {
                            val braintreeClienttoken =
                                currencyConversionModel.braintreeClienttoken
                            // Stored in the session because callBrainTreeUI reads the token from
                            // there, not from this response.
                            sessionManager!!.brainTreeClientToken = braintreeClienttoken
                            callBrainTreeUI(amount!!)
                        } else if (sessionManager!!.walletPaymentMethodkey == CommonKeys.PAYMENT_PAYPAL) {
                            commonMethods!!.hideProgressDialog()
                            // Hiding and then showing again replaces the spinner, which stays up
                            // until a PayPal callback hides it.
                            commonMethods!!.showProgressDialog(this@AddWalletActivity)

                            val braintreeClienttoken = currencyConversionModel.braintreeClienttoken

                            try {
                                // Built from the token in this response. The activity becomes the
                                // PayPal listener so it receives the tokenization outcome.
                                braintreeClient = BraintreeClient(this@AddWalletActivity,braintreeClienttoken,"custom-url-scheme-exampleapp")
                                payPalClient = PayPalClient(this@AddWalletActivity, braintreeClient)
                                payPalClient.setListener(this@AddWalletActivity);
                            }catch (e: Exception){}

                            val currencycode = currencyConversionModel.currencyCode
                            setupBraintreeAndStartExpressCheckout(amount!!, currencycode!!)

                        }
                    } else {
                        // With a status other than "1" and an empty message, nothing is shown. The
                        // progress dialog was already hidden above.
                        if (!TextUtils.isEmpty(currencyConversionModel.statusMessage)) {
                            commonMethods!!.hideProgressDialog()
                            commonMethods!!.showMessage(
                                this@AddWalletActivity,
                                dialog,
                                currencyConversionModel.statusMessage!!
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Hides the spinner for any failed request. An empty error text shows no message.
     */
    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        commonMethods.hideProgressDialog()
        if (errorResponse.isNotEmpty()) commonMethods.showMessage(this, dialog, errorResponse)
    }

    @Override
    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        // Hides the spinner shown when the PayPal branch started. paymentCompleted shows its own
        // before sending.
        commonMethods?.hideProgressDialog()
        // The PayPal nonce is sent as pay_key through REQ_ADD_WALLET, after a connectivity check.
        val nonce = payPalAccountNonce.string
        paymentCompleted(nonce)
    }

    override fun onPayPalFailure(error: Exception) {
        // A PayPal failure only hides the spinner; no message is shown.
        commonMethods?.hideProgressDialog()
    }

    // Confirms the Stripe payment intent identified by the given client secret
    fun getClientSecret(clientSecretKey: String) {
        // Without a Stripe instance, the spinner is hidden and a server-error toast is shown.
        if (commonMethods!!.stripeInstance() != null) {
            // Starts Stripe's confirmation. Its result returns through onActivityResult under a
            // code other than 101 or 250, which sends the intent id back as pay_key.
            commonMethods!!.stripeInstance()!!.confirmPayment(
                this,
                commonMethods!!.createPaymentIntentParams(clientSecretKey, this)!!
            )
        } else {
            commonMethods!!.hideProgressDialog()
            Toast.makeText(
                this,
                resources.getString(R.string.internal_server_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
