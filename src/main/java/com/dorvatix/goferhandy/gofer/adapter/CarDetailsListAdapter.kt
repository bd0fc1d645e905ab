/*
 * Binds each VehiclesList entry to the shared row layout and reports taps through the onCarClick
 * lambda given to the constructor. The adapter never writes isSelected. The tick and the choice
 * between the selected and unselected image read it at bind time, so a new selection shows only
 * after the list is rebound. A SessionManager injected in init supplies the currency symbol.
 */
package com.dorvatix.goferhandy.gofer.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.VehiclesList
import com.dorvatix.goferhandy.common.network.AppController
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * One row per vehicle type: image, name, fare estimate and arrival time; a tap selects the type.
 */
class CarDetailsListAdapter(private val context: Context, private val carList: ArrayList<VehiclesList>, private val onCarClick: (VehiclesList) -> Unit) :
    RecyclerView.Adapter<CarDetailsListAdapter.ViewHolder>() {

    @Inject
    lateinit var sessionManager: SessionManager

    init {
        // Injecting here makes sessionManager ready before the first bind.
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_common, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val car = carList[position]
        holder.name.text = car.vehicleName
        // A null symbol becomes empty. For example, "$", fare "12" and minTime 4 give "$12  4
        // min", with two spaces before the time.
        holder.desc.text = (sessionManager.currencySymbol ?: "") + car.fareEstimation + "  " + car.minTime + " min"
        holder.tick.visibility = if (car.isSelected) View.VISIBLE else View.GONE
        // Selected rows load vehicleImage, and others load vehicleImageUnselect.
        val image = if (car.isSelected) car.vehicleImage else car.vehicleImageUnselect
        // A null or empty URL shows the bundled car drawable without calling Picasso. Setting it
        // also replaces any picture left on a recycled row.
        if (TextUtils.isEmpty(image)) holder.icon.setImageResource(R.drawable.car) else Picasso.get().load(image).into(holder.icon)
        // The lambda receives the item captured when this row was bound.
        holder.itemView.setOnClickListener { onCarClick(car) }
    }

    override fun getItemCount(): Int = carList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
        val tick: ImageView = view.findViewById(R.id.iv_tick)
    }
}
