package com.dorvatix.goferhandy.common.views.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.PaymentMethodsModel
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Payment method rows; the stored method gets the tick. A tap stores the method (or, for a card
 * method with no card yet, asks for the add-card screen) and tells the page.
 */
class PaymentMethodAdapter(
    private val context: Context,
    private val paymentList: ArrayList<PaymentMethodsModel.PaymentMethods>,
    private val businessId: String,
    private val viewType: String,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    @Inject
    lateinit var sessionManager: SessionManager
    var removeItemPosition: onRemoveItemPosition? = null

    init {
        AppController.appComponent.inject(this)
    }

    interface ItemClickListener {
        fun onItemClick()
    }

    interface onRemoveItemPosition {
        fun onItemRemoved(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_common, parent, false))

    override fun getItemCount() = paymentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val method = paymentList[position]
        // Cash is not offered on the invoice of business type 2; the page drops it on its next load.
        if (businessId == "2" && viewType == "Invoice" && method.paymenMethodvalue == "Cash")
            removeItemPosition?.onItemRemoved(position)
        // With nothing chosen yet, the server's default method becomes the stored one.
        if (!CommonKeys.setPaymentMethod && method.isDefaultPaymentMethod && sessionManager.paymentMethodkey.isNullOrEmpty()) {
            CommonKeys.setPaymentMethod = true
            store(method)
        }
        holder.name.text = method.paymenMethodvalue
        holder.desc.visibility = View.GONE
        if (method.paymenMethodIcon.isNotEmpty()) Picasso.get().load(method.paymenMethodIcon).into(holder.icon)
        holder.tick.visibility =
            if (method.paymenMethodKey.equals(sessionManager.paymentMethodkey, true)) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val m = paymentList[holder.adapterPosition]
            // A card method whose value carries no card number has no card yet.
            CommonKeys.isFirstRedirectionToAddCard =
                m.paymenMethodKey == CommonKeys.PAYMENT_CARD && m.paymenMethodvalue.none { it.isDigit() }
            if (!CommonKeys.isFirstRedirectionToAddCard) {
                store(m)
                CommonKeys.invoiceChange = true
                notifyDataSetChanged()
            }
            itemClickListener.onItemClick()
        }
    }

    private fun store(method: PaymentMethodsModel.PaymentMethods) {
        sessionManager.paymentMethod = method.paymenMethodvalue
        sessionManager.walletPaymentMethod = method.paymenMethodvalue
        sessionManager.paymentMethodkey = method.paymenMethodKey
        sessionManager.walletPaymentMethodkey = method.paymenMethodKey
        sessionManager.paymentMethodImage = method.paymenMethodIcon
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
        val tick: ImageView = view.findViewById(R.id.iv_tick)
    }
}
