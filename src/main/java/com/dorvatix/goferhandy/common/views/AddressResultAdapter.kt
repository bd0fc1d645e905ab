/*
 * Shows the given AddressModel list in item_row_common rows, with the full address as the name and
 * the locality as the description. Tapping a row passes its model to onPick. The adapter reads the
 * owner's list directly, so the owner changes that list and calls notifyDataSetChanged.
 */
package com.dorvatix.goferhandy.common.views

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.google.placesearch.AddressModel

/** Address search results of AddHome and EditCurrentLocationActivity; a tap picks one. */
class AddressResultAdapter(private val results: List<AddressModel>, private val onPick: (AddressModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The holder adds no fields, so the text views are looked up on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_row_common, parent, false)) {}

    override fun getItemCount() = results.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val address = results[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = address.fullAddress
        // A null locality shows as empty, so a recycled row never keeps the previous row's text.
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = address.locality ?: ""
        // The listener is reset on each bind, so a tap always picks the model now in that row.
        holder.itemView.setOnClickListener { onPick(address) }
    }
}
