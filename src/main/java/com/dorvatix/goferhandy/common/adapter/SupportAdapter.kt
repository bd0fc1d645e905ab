/*
 * Shows support channels as rows with an icon and a name and reports a tap as the row's position
 * plus the channel id. Icons load through Picasso from each item's image URL. The list is read as
 * it stands when items are bound, and sessionManager and commonMethods are injected as the adapter
 * is built.
 */
package com.dorvatix.goferhandy.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.Support
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.squareup.picasso.Picasso
import javax.inject.Inject

/** Rows of the support channels; a tap reports the row position and the channel id. */
class SupportAdapter(private val context: Context, private val supportList: ArrayList<Support>,
                     private val onClickListener: OnClickListener) : RecyclerView.Adapter<SupportAdapter.ViewHolder>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var commonMethods: CommonMethods

    init {
        // Injecting in init means the fields are set before RecyclerView can call any bind method.
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.support_item_common, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val support = supportList[position]
        holder.name.text = support.name
        // Rows are recycled, so a row with no image cancels any load still pending for its
        // previous item and clears the icon, to keep it from showing another channel's picture.
        if (support.image.isNotEmpty()) Picasso.get().load(support.image).into(holder.icon)
        else { Picasso.get().cancelRequest(holder.icon); holder.icon.setImageDrawable(null) }
        // The position is read at tap time, not at bind time, so it follows moves; it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed, and id may be null.
        holder.itemView.setOnClickListener { onClickListener.onClick(holder.adapterPosition, support.id) }
    }

    override fun getItemCount(): Int = supportList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_support_icon)
        val name: TextView = view.findViewById(R.id.tv_support_name)
    }

    interface OnClickListener {
        fun onClick(pos: Int, id: Int?)
    }
}
