/*
 * Renders each PromoDetail into the shared row layout, with the code in tv_name and the price plus
 * expiry date in tv_desc. The SessionManager injected in init supplies the currency symbol for
 * amount-type promos. Rows get no click handler, so the list is display-only.
 */
package com.dorvatix.goferhandy.common.views.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.PromoDetail
import com.dorvatix.goferhandy.common.network.AppController
import javax.inject.Inject

/** Promotion rows: the code, and the discount with its expiry date. */
class PromoAmountAdapter(private val context: Context, private val promoList: ArrayList<PromoDetail>) :
    RecyclerView.Adapter<PromoAmountAdapter.ViewHolder>() {

    @Inject
    lateinit var sessionManager: SessionManager

    init {
        // Injecting in init sets sessionManager before any bind reads the currency symbol.
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_common, parent, false))

    override fun getItemCount() = promoList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = promoList[position]
        holder.name.text = promo.code
        // An amount promo is shown in the session currency, a percentage one as given by the server.
        val price = if (promo.type == "amount") sessionManager.currencySymbol + promo.amount else promo.price
        // The price and expiry are joined by a middle dot. For example, type "amount", symbol "$"
        // and amount "5" show "$5 · " followed by the expiry date. Any other type, compared
        // case-sensitively, shows price instead.
        holder.desc.text = "$price · ${promo.expireDate}"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
    }
}
