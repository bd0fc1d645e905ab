/*
 * Screen that shows a peak-price multiplier and fares passed in through the launching intent, and
 * lets the user accept or decline them. onCreate binds views with ButterKnife and injects the
 * SessionManager before reading extras, since each fare is prefixed with its currency symbol. Each
 * button sets a CommonKeys result code and finishes, so the launcher learns the choice through its
 * activity result.
 */
package com.dorvatix.goferhandy.common.views

import android.os.Bundle
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys

import javax.inject.Inject

class PeakPricingDelivery : CommonActivity() {
    /**
     * These three keep their defaults unless the intent carries the CommonKeys.scheduleParams
     * extra.
     */
    var scheduleParams: HashMap<String, String> = HashMap()
    var peakId = ""
    var isBookNow = false

    @BindView(R.id.tv_peak_price_percentage)
    lateinit var tvPeakPricePercentage: TextView

    @BindView(R.id.tv_minimum_fare)
    lateinit var tvMinimumFare: TextView

    @BindView(R.id.tv_per_minutes)
    lateinit var tvPerMinutes: TextView

    @BindView(R.id.tv_per_distance)
    lateinit var tvPerDistance: TextView

    @Inject
    lateinit var sessionManager: SessionManager

    @OnClick(R.id.tv_decline)
    fun declinedPeakPriceButtonClick() {
        setResult(CommonKeys.PEAK_PRICE_DENIED)
        this.finish()
    }

    @OnClick(R.id.tv_accept)
    fun acceptHigherPriceButtonClick() {
        setResult(CommonKeys.PEAK_PRICE_ACCEPTED)
        this.finish()
    }

    @OnClick(R.id.close_action)
    fun closeActivity() {
        // Closing the screen counts as a decline and returns PEAK_PRICE_DENIED.
        declinedPeakPriceButtonClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peak_pricing_delivery)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)

        // Once the schedule extra is present, peak_id must be present too, or the !! throws and
        // the screen crashes before the fares are shown.
        if (intent.hasExtra(CommonKeys.scheduleParams)) {
            scheduleParams =
                intent.getSerializableExtra(CommonKeys.scheduleParams)!! as HashMap<String, String>
            peakId = intent.getStringExtra("peak_id")!!
            isBookNow =
                intent.getBooleanExtra("isBookNow", false)
        }

        // A missing fare extra does not throw here; it is shown as the text null, so the catch
        // only logs unexpected failures and the screen still opens.
        try {
            // For example, an extra of "1.5" displays as "1.5x".
            tvPeakPricePercentage.text = intent.getStringExtra(CommonKeys.KEY_PEAK_PRICE) + "x"
            tvMinimumFare.text =
                sessionManager.currencySymbol + intent.getStringExtra(CommonKeys.KEY_MIN_FARE)
            tvPerMinutes.text =
                sessionManager.currencySymbol + intent.getStringExtra(CommonKeys.KEY_PER_MINUTES)
            tvPerDistance.text =
                sessionManager.currencySymbol + intent.getStringExtra(CommonKeys.KEY_PER_KM)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
