/*
 * Binds each FeaturesInCarModel of the caller's list to a data-bound row. A tap changes the model
 * object itself, so the caller's list carries the selections and no copy is kept here. The init
 * block asks the app component to inject into the adapter before any row exists.
 */
package com.dorvatix.goferhandy.gofer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.databinding.GoferUpdateFiltersBinding
import com.dorvatix.goferhandy.gofer.datamodel.FeaturesInCarModel

/**
 * Vehicle-feature filter rows (gofer_update_filters); a tap toggles the feature's isSelected.
 */
class FeaturesInVehicleAdapter(private val features: ArrayList<FeaturesInCarModel>) :
    RecyclerView.Adapter<FeaturesInVehicleAdapter.ViewHolder>() {

    init {
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(GoferUpdateFiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val feature = features[position]
        holder.binding.features = feature
        // Applies the new model at once rather than on the next frame, so a recycled row never
        // briefly shows the feature it held before.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The listener captures the position it was bound with; notifyItemChanged rebinds just
            // that row, so the binding picks up the flipped isSelected.
            feature.isSelected = !feature.isSelected
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = features.size

    class ViewHolder(val binding: GoferUpdateFiltersBinding) : RecyclerView.ViewHolder(binding.root)
}
