/*
 * Fills four text views from the VehiclesList in the intent. Each value is prefixed with the
 * session's currency symbol, or with nothing when none is stored. Injection runs before
 * sessionManager is read. back only delegates to onBackPressed.
 */
package com.dorvatix.goferhandy.gofer.views

import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.VehiclesList
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * Fare breakdown of one vehicle type (extra "carDetails"): base fare, per km, per minute and the
 * estimated total.
 */
class GoferFareBreakdown : CommonActivity() {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods

    lateinit var amount1: TextView
    lateinit var amount2: TextView
    lateinit var amount3: TextView
    lateinit var amount4: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gofer_fare_breakdown)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        // A missing extra, or one of another type, returns early and leaves the four views with
        // their layout text.
        val car = intent.getSerializableExtra("carDetails") as? VehiclesList ?: return
        val symbol = sessionManager.currencySymbol ?: ""
        // Plain string concatenation with no number formatting: symbol "$" and a base fare that
        // prints as 5 give "$5".
        amount1.text = symbol + car.baseFare
        amount2.text = symbol + car.perKm
        amount3.text = symbol + car.perMin
        amount4.text = symbol + car.fareEstimation
    }

    fun back() {
        onBackPressed()
    }
}
