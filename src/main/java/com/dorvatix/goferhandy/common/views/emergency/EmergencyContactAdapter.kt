/*
 * Binds each EmergencyContactModel to the shared row layout, with the name in tv_name and the
 * mobile number in tv_desc. The page registers one OnItemClickListener through
 * setOnItemClickListener. A row tap then passes that contact's number, name, id and row position,
 * with the position turned into a string.
 */
package com.dorvatix.goferhandy.common.views.emergency

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R

/** Emergency contact rows (name and number); a tap hands the contact to the listener. */
class EmergencyContactAdapter(private val contacts: ArrayList<EmergencyContactModel>, private val context: Context) :
    RecyclerView.Adapter<EmergencyContactAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener runs. The safe call in the click handler turns earlier
     * taps into no-ops.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClickListener(number: String, name: String, id: String, positionz: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_common, parent, false))

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.name.text = contact.name
        holder.number.text = contact.mobileNumber
        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was bound, sent as its decimal text,
            // so row 3 sends "3".
            onItemClickListener?.onItemClickListener(contact.mobileNumber, contact.name, contact.id, position.toString())
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val number: TextView = view.findViewById(R.id.tv_desc)
    }
}
