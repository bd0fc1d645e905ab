/*
 * Lists PromoDetail rows and shows the tick on each row whose defaultPromoId is 1. A tap passes
 * the promo id, this adapter and the row position to PromoCode.checkPromo. afterPromoChecked is
 * the step that marks a position as applied: it moves the tick to that row, stores the promo id in
 * the session, sets the CommonKeys flags, redraws and calls PromoCode.onItemClick. updateList
 * swaps in a whole new list.
 */
package com.dorvatix.goferhandy.common.views.promocode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.PromoDetail
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import javax.inject.Inject

/**
 * Promo rows with a tick on the applied one. A tap asks the server whether the promo can be used;
 * once it agrees the promo becomes the session's promo and the screen closes.
 */
class PromoDetailAdapter(
    private val context: Context,
    private var promoList: ArrayList<PromoDetail>,
    private val promoCode: PromoCode
) : RecyclerView.Adapter<PromoDetailAdapter.ViewHolder>() {

    @Inject
    lateinit var sessionManager: SessionManager

    init {
        AppController.appComponent.inject(this)
    }

    fun updateList(list: ArrayList<PromoDetail>) {
        // Keeps the passed reference rather than copying it, so later edits to that list show up
        // on the next redraw.
        promoList = list
        notifyDataSetChanged()
    }

    fun afterPromoChecked(position: Int) {
        // Rewrites every entry so only the chosen one holds 1. For example, position 2 of 4 gives
        // 0, 0, 1, 0. position must be a valid index, or the read on the next line throws.
        for (i in promoList.indices) promoList[i].defaultPromoId = if (i == position) 1 else 0
        sessionManager.promoId = promoList[position].id.toString()
        CommonKeys.promoApplied = true
        CommonKeys.invoiceChange = true
        // The session id and flags are written before the redraw and the callback, so
        // PromoCode.onItemClick already sees the new promo.
        notifyDataSetChanged()
        promoCode.onItemClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_common, parent, false))

    override fun getItemCount() = promoList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = promoList[position]
        holder.name.text = promo.code
        holder.desc.text = "${promo.price} · ${promo.expireDate}"
        // Any value other than 1, such as 0, hides the tick.
        holder.tick.visibility = if (promo.defaultPromoId == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so a row whose position changed since binding
            // still sends its current promo. NO_POSITION ignores the tap.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) promoCode.checkPromo(promoList[pos].id.toString(), this, pos)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
        val tick: ImageView = view.findViewById(R.id.iv_tick)
    }
}
