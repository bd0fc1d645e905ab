/*
 * Shows seat counts as common rows with a tick on the row whose count equals selectedSeats. A tap
 * stores that count, redraws every row so one tick moves, and then reports the count to
 * onSeatClick.
 */
package com.dorvatix.goferhandy.gofer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.network.AppController

/**
 * Seat counts a pool ride can book; a tap selects one.
 */
class SeatsListAdapter(private val seats: List<Int>, private val onSeatClick: (Int) -> Unit) :
    RecyclerView.Adapter<SeatsListAdapter.ViewHolder>() {

    /**
     * Starts on the first offered count, or 1 when the list is empty; for seats [2, 1] the row for
     * 2 starts ticked.
     */
    var selectedSeats = seats.firstOrNull() ?: 1

    init {
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_common, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val seat = seats[position]
        holder.name.text = seat.toString()
        holder.itemView.findViewById<View>(R.id.iv_tick).visibility = if (seat == selectedSeats) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            selectedSeats = seat
            // A whole-list refresh is used because the row ticked before must also be rebound to
            // lose its tick, and its position isn't kept.
            notifyDataSetChanged()
            onSeatClick(seat)
        }
    }

    override fun getItemCount(): Int = seats.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
    }
}
