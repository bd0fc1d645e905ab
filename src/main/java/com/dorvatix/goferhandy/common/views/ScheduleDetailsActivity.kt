/*
 * Fills a confirmation screen from the launching intent. The selected date and time come from the
 * CommonKeys.CalendarTime.selectedValue extra, and the amount comes from the "amount" extra,
 * prefixed with the session's currency symbol. onCreate must inflate the layout, inject the fields
 * and bind the views before either text is set. The back arrow pops this screen, and done returns
 * to GoferMainActivity.
 */
package com.dorvatix.goferhandy.common.views

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import com.google.gson.Gson
import javax.inject.Inject

/** Confirms a scheduled ride: its date and time and the estimated amount; done goes home. */
class ScheduleDetailsActivity : CommonActivity() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var gson: Gson

    @BindView(R.id.trip_date_time)
    lateinit var tripDateTime: TextView
    @BindView(R.id.amountscheduled)
    lateinit var amountScheduled: TextView

    @OnClick(R.id.iv_back_arrow)
    fun back() {
        onBackPressed()
    }

    @OnClick(R.id.done_layout)
    fun done() {
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing GoferMainActivity in
        // this task, and finish() also removes this screen from the back stack.
        startActivity(Intent(this, GoferMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_details)
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        // A missing extra shows empty text rather than failing on null.
        tripDateTime.text = intent.getStringExtra(CommonKeys.CalendarTime.selectedValue) ?: ""
        // The symbol is joined to the raw amount string, so "$" and "12.50" give "$12.50". A
        // missing amount leaves only the symbol.
        amountScheduled.text = sessionManager.currencySymbol + (intent.getStringExtra("amount") ?: "")
    }
}
