/*
 * Shows each currency as a row with its code and decoded symbol, and marks the row matching the
 * session's current code with a tick. A tap writes that choice to SessionManager and then
 * dismisses the bottom sheet that belongs to the host screen. The SessionManager field is filled
 * during construction, so it is ready before the first bind.
 */
package com.dorvatix.goferhandy.common.currency

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.settings.CurrencyListModel
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.views.Setting
import javax.inject.Inject

/**
 * Currency picker rows. A tap stores the currency in the session, raises Setting.currencyclick
 * and closes the host's bottom sheet, whose dismiss listener applies the choice.
 */
class CurrencyListAdapter(private val context: Context, private val currencyList: ArrayList<CurrencyListModel>, private val activity: Activity) :
    RecyclerView.Adapter<CurrencyListAdapter.ViewHolder>() {

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Injection runs in init, before RecyclerView can call onBindViewHolder, which reads
     * sessionManager; without it the lateinit field would throw on the first bind.
     */
    init {
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_common, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currency = currencyList[position]
        // The symbol arrives as HTML text and is decoded once here, so the row and the value
        // stored in the session show the same characters.
        val symbol = HtmlCompat.fromHtml(currency.symbol, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        holder.name.text = currency.code
        holder.desc.text = symbol
        // The codes must match exactly. If none matches, no row shows a tick, and rows that share
        // a code would all show one.
        holder.tick.visibility = if (currency.code == sessionManager.currencyCode) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            sessionManager.currencyCode = currency.code
            sessionManager.currencySymbol = symbol
            // The flag is set before dismiss() runs. When the host is not Setting, the sign-in
            // screen's sheet is dismissed instead, and a null sheet is skipped by the safe call.
            Setting.currencyclick = true
            (if (activity is Setting) Setting.botton_dialog1 else SigninSignupActivityCommon.botton_dialog)?.dismiss()
        }
    }

    override fun getItemCount(): Int = currencyList.size

    /**
     * Redraws all rows; call it after changing currencyList in place, since the adapter holds that
     * same list.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
        val tick: ImageView = view.findViewById(R.id.iv_tick)

        init {
            // The shared row layout has an icon slot that currency rows never use, so it is hidden
            // once per holder.
            view.findViewById<View>(R.id.iv_icon).visibility = View.GONE
        }
    }
}
