/*
 * Shows a vertical list of promotions read from the session. onCreate reads
 * sessionManager.promoDetail as JSON and parses it with Gson into PromoDetail objects. It then
 * hands the list to PromoAmountAdapter through a LinearLayoutManager. Injection must come before
 * that read, and ButterKnife binding must follow setContentView so listView is found. The back
 * arrow only pops the screen.
 */
package com.dorvatix.goferhandy.common.views.payment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.PromoDetail
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/** Lists the promotions stored in the session by the payment page. */
class PromoAmountActivity : CommonActivity() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog

    @BindView(R.id.promotions_list)
    lateinit var listView: RecyclerView

    @OnClick(R.id.iv_back_arrow)
    fun onback() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_amount)
        // sessionManager and commonMethods are lateinit, so they must be injected here before the
        // lines below use them.
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        commonMethods.imageChangeforLocality(this, findViewById<ImageView>(R.id.iv_back_arrow))
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.promotions)
        val promoJson = sessionManager.promoDetail
        // A null or empty stored value yields an empty list without calling Gson. The anonymous
        // TypeToken keeps the ArrayList<PromoDetail> element type, so Gson builds PromoDetail
        // items rather than maps.
        val promos: ArrayList<PromoDetail> = if (promoJson.isNullOrEmpty()) ArrayList()
        else Gson().fromJson(promoJson, object : TypeToken<ArrayList<PromoDetail>>() {}.type)
        listView.layoutManager = LinearLayoutManager(this)
        // The adapter receives this parsed list once, and nothing in this screen refreshes it
        // afterwards.
        listView.adapter = PromoAmountAdapter(this, promos)
    }
}
