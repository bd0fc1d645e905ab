/*
 * Shows a modal, title-less message screen whose text comes from the launching intent's "message"
 * extra. onCreate applies the themes, binds the OK button and injection, then copies the job id,
 * redirection and business id extras into fields. Pressing OK reads the redirection to either
 * restart the main screen or broadcast a local push notification, and finishes in every case.
 * Touching outside or pressing back does not close it.
 */
package com.dorvatix.goferhandy.common.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity

import javax.inject.Inject

class CommonDialog : Activity() {

    @Inject
    lateinit var sessionManager: SessionManager

    var status = 0

    /**
     * Stays "1" when the launching intent carries no business id extra.
     */
    private var businuessId = "1"

    // Redirects to home or notifies live tracking, depending on the requested redirection
    @OnClick(R.id.btn_common_dilog_ok)
    fun onclik() {
        // Any other redirection value, including the empty default, just closes the dialog.
        if (jobRedirection == "Home") {
            val intent = Intent(applicationContext, GoferMainActivity::class.java)
            // These flags start the main screen as the only activity of a new task, dropping the
            // existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (jobRedirection == "LiveTrack") {
            val intent = Intent(Config.PUSH_NOTIFICATION)
            intent.putExtra("jobProgressStatus", "jobProgressStatus")
            // This local broadcast stays inside the app, so only receivers registered for
            // Config.PUSH_NOTIFICATION get it.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
        finish()
    }

    private var jobRedirection = ""
    private var jobId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both themes are set before setContentView so that the inflated layout uses them.
        setTheme(CommonActivity.currentDilogTheme)
        setTheme(CommonActivity.currentFont)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        setFinishOnTouchOutside(false)
        setContentView(R.layout.activity_common_dialog)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        val message = findViewById<TextView>(R.id.tv_common_message)
        message.text = intent.getStringExtra("message")
        // hasExtra keeps the defaults when an extra is absent, but !! throws if the extra exists
        // and is not a string.
        if (intent.hasExtra(CommonKeys.JOBID)) {
            jobId = intent.getStringExtra(CommonKeys.JOBID)!!
        }
        if (intent.hasExtra(CommonKeys.ONJOBREDIRECTION)) {
            jobRedirection = intent.getStringExtra(CommonKeys.ONJOBREDIRECTION)!!
        }
        if (intent.hasExtra(CommonKeys.BUSINESSID)) {
            businuessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        }
    }

    // Back is disabled; the dialog is closed only through its button
    override fun onBackPressed() {
    }
}
