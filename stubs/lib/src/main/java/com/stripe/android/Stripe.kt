// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): a confirmed payment comes back unpaid unless a test set its status.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import java.util.Calendar
import java.util.UUID

class Stripe(context: Context, publishableKey: String) {
    private val main = Handler(Looper.getMainLooper())
    private var pendingClientSecret: String? = null

    init {
        require(publishableKey.isNotBlank() && !publishableKey.startsWith("sk_")) { "Invalid Publishable Key" }
    }

    /** Opens the (not rebuilt) confirmation page; its result comes back to [onPaymentResult]. */
    fun confirmPayment(activity: Activity, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        pendingClientSecret = confirmPaymentIntentParams.clientSecret
        // Nothing reaches the Stripe API here; the client secret is only handed to an activity
        // that is named by string.
        activity.startActivityForResult(
            Intent().setClassName(activity, "com.stripe.android.view.PaymentRelayActivity")
                .putExtra(EXTRA_CLIENT_SECRET, pendingClientSecret), PAYMENT_REQUEST_CODE
        )
    }

    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        val secret = data.getStringExtra(EXTRA_CLIENT_SECRET) ?: pendingClientSecret
        pendingClientSecret = null
        val status = takeNextStatus()
        main.post {
            if (secret == null || !secret.contains("_secret_")) callback.onError(IllegalArgumentException("Invalid client secret: $secret"))
            else callback.onSuccess(PaymentIntentResult(PaymentIntent(secret, status)))
        }
        return true
    }

    /**
     * Checks the card on the device only and then posts a random pm_ id, while the SDK sends the
     * card to the Stripe API. The checks are 12 to 19 digits with a valid Luhn sum, an expiry no
     * earlier than the current month, and a 3- or 4-digit CVC.
     */
    fun createPaymentMethod(paymentMethodCreateParams: PaymentMethodCreateParams, callback: ApiResultCallback<PaymentMethod>) {
        val card = paymentMethodCreateParams.card
        val digits = card.number.orEmpty()
        val luhn = digits.reversed().mapIndexed { i, c -> val d = (c - '0') * (if (i % 2 == 1) 2 else 1); if (d > 9) d - 9 else d }.sum() % 10 == 0
        val now = Calendar.getInstance()
        val month = card.expiryMonth ?: 0
        val year = card.expiryYear ?: 0
        val error = when {
            digits.length !in 12..19 || !digits.all { it in '0'..'9' } || !luhn -> "Your card number is incorrect."
            month !in 1..12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1 -> "Your card's expiration date is invalid."
            card.cvc.orEmpty().length !in 3..4 || !card.cvc.orEmpty().all { it in '0'..'9' } -> "Your card's security code is invalid."
            else -> null
        }
        main.post {
            if (error != null) callback.onError(IllegalArgumentException(error))
            else callback.onSuccess(PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", "").take(24)))
        }
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_CLIENT_SECRET = "client_secret"
        private var nextStatus: StripeIntent.Status? = null

        /** Test hook: the status the next confirmed payment ends in (otherwise RequiresPaymentMethod, i.e. unpaid). */
        @JvmStatic
        @Synchronized
        fun setNextStatus(status: StripeIntent.Status?) { nextStatus = status }

        @Synchronized
        private fun takeNextStatus() = (nextStatus ?: StripeIntent.Status.RequiresPaymentMethod).also { nextStatus = null }
    }
}
