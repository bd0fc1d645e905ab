/*
 * Reads card number, expiry and CVC, applies rough checks, and asks Stripe to create a payment
 * method from them. On success, the Stripe id goes back to the caller as the "S_intentId" extra
 * with RESULT_OK and the screen closes. Stripe is set up on demand from the stored publishable key
 * when no instance exists yet. The progress dialog shown before the Stripe call is hidden in both
 * callbacks, and every error is shown in the alert dialog made in onCreate.
 */
package com.dorvatix.goferhandy.common.addCardDetails

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import javax.inject.Inject

/**
 * Card entry: the card is handed to Stripe, and the id Stripe gives back returns to the caller as
 * "S_intentId" (the payment page then registers it with the server).
 */
class AddCardActivity : CommonActivity() {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var sessionManager: SessionManager

    @BindView(R.id.iv_back_arrow)
    lateinit var ivBack: ImageView

    private lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card)
        // Injection must come before commonMethods is used two lines below.
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        // The dialog has to exist before addCard can run, because every validation and Stripe
        // error is shown through it.
        dialog = commonMethods.getAlertDialog(this)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.add_credit_debit)
        commonMethods.imageChangeforLocality(this, ivBack)
        ivBack.setSafeOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btn_add_card).setSafeOnClickListener { addCard() }
    }

    private fun addCard() {
        // Spaces typed between digit groups are removed, so "1234 5678 9012" becomes a
        // 12-character number.
        val number = findViewById<EditText>(R.id.card_number).text.toString().replace(" ", "")
        // Expiry is expected as month/year: "07/25" splits into "07" and "25", and a value without
        // "/" leaves the year null.
        val expiry = findViewById<EditText>(R.id.card_expiry).text.toString().split("/")
        val cvc = findViewById<EditText>(R.id.card_cvc).text.toString()
        val month = expiry.getOrNull(0)?.trim()?.toIntOrNull()
        val year = expiry.getOrNull(1)?.trim()?.toIntOrNull()
        // These checks are rough: the number needs at least 12 characters, the month must be 1 to
        // 12, the year only has to parse, and the CVC needs at least 3 characters. Example:
        // "13/25" is rejected on the month.
        if (number.length < 12 || month == null || month !in 1..12 || year == null || cvc.length < 3) {
            commonMethods.showMessage(this, dialog, getString(R.string.enter_valid_card))
            return
        }
        // Stripe is set up only when there is no instance yet and a publishable key is stored; an
        // empty stored key leaves it unset.
        if (commonMethods.stripeInstance() == null && !sessionManager.stripePublishKey.isNullOrEmpty())
            commonMethods.initStripeData(applicationContext)
        val stripe = commonMethods.stripeInstance()
        // If set-up did not give an instance, the user gets a generic error and nothing is sent to
        // Stripe.
        if (stripe == null) {
            commonMethods.showMessage(this, dialog, getString(R.string.internal_server_error))
            return
        }
        // A year under 100 is treated as two digits: 25 becomes 2025, while 2027 is kept as it is.
        val card = PaymentMethodCreateParams.Card.Builder().setNumber(number).setExpiryMonth(month)
            .setExpiryYear(if (year < 100) 2000 + year else year).setCvc(cvc).build()
        commonMethods.showProgressDialog(this)
        stripe.createPaymentMethod(PaymentMethodCreateParams.create(card), callback = object : ApiResultCallback<PaymentMethod> {
            override fun onSuccess(result: PaymentMethod) {
                commonMethods.hideProgressDialog()
                setResult(RESULT_OK, Intent().putExtra("S_intentId", result.id))
                finish()
            }

            override fun onError(e: Exception) {
                commonMethods.hideProgressDialog()
                // Stripe's own error message is shown when it has one, otherwise the generic
                // server-error text.
                commonMethods.showMessage(this@AddCardActivity, dialog, e.message ?: getString(R.string.internal_server_error))
            }
        })
    }
}
