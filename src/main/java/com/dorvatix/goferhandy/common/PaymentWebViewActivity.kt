/*
 * Pays through the server's payment page in a WebView and returns once that page reaches a URL
 * carrying a status_message query parameter. The start URL is built from the caller's extras and
 * the session: amount, what the payment is for, the access token and the currency code. Both
 * navigation requests and finished page loads go through finishOn, so the result is set by
 * whichever sees the final URL first. The caller gets RESULT_OK with status_message and
 * walletAmount extras; leaving with back gives no result.
 */
package com.dorvatix.goferhandy.common

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * Pays in the server's payment page ("web_payment?amount=..&pay_for=..&token=.."). The page ends on
 * a URL carrying status_message (and wallet_amount), which goes back to the caller as the result.
 */
class PaymentWebViewActivity : CommonActivity() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)
        // Injection must come before the URL is built, since sessionManager is read there.
        AppController.appComponent.inject(this)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.payment_status)
        val back = findViewById<ImageView>(R.id.iv_back_arrow)
        commonMethods.imageChangeforLocality(this, back)
        back.setSafeOnClickListener { onBackPressed() }

        // appendQueryParameter percent-encodes each value; a missing payableAmount becomes an
        // empty amount, and a missing pay_for falls back to the wallet constant. Example:
        // payableAmount "25" adds amount=25 to the query.
        val url = Uri.parse(getString(R.string.apiBaseUrl) + CommonKeys.PAYMENT_WEBVIEW_KEY).buildUpon()
            .appendQueryParameter("amount", intent.getStringExtra("payableAmount") ?: "")
            .appendQueryParameter("pay_for", intent.getStringExtra("pay_for") ?: CommonKeys.PAY_FOR_WALLET)
            .appendQueryParameter("token", sessionManager.accessToken ?: "")
            .appendQueryParameter("currency_code", sessionManager.currencyCode ?: "")
            .build().toString()
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the status URL, because the activity
            // finishes instead; false lets an ordinary page load go ahead.
            override fun shouldOverrideUrlLoading(view: WebView, url: String) = finishOn(url)

            override fun onPageFinished(view: WebView, url: String) {
                // Hides the spinner shown before loadUrl; it runs on every finished page, and
                // finishOn may then close the activity.
                commonMethods.hideProgressDialog()
                finishOn(url)
            }
        }
        commonMethods.showProgressDialog(this)
        webView.loadUrl(url)
    }

    private fun finishOn(url: String): Boolean {
        val uri = Uri.parse(url)
        // Opaque URIs such as "mailto:..." have no query, and getQueryParameter throws on them, so
        // they are let through untouched.
        if (!uri.isHierarchical) return false
        // Without status_message the page is an intermediate step and loading goes on.
        val message = uri.getQueryParameter("status_message") ?: return false
        // An absent wallet_amount is returned as an empty string rather than being left out.
        setResult(RESULT_OK, Intent().putExtra("status_message", message)
            .putExtra("walletAmount", uri.getQueryParameter("wallet_amount") ?: ""))
        finish()
        return true
    }
}
