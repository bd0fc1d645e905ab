/*
 * Shows a list of job images, loading each one's image address into a rounded image view with
 * Glide and passing taps back through FullImageInterface. The adapter keeps a reference to the
 * caller's list, not a copy, and reads it on every count and bind, so the caller must send
 * RecyclerView notify calls after changing it.
 */
package com.dorvatix.goferhandy.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.datamodels.JobImage
import com.dorvatix.goferhandy.common.interfaces.FullImageInterface

/**
 * type plays no part in layout or loading; it is only forwarded with each tap so the listener can
 * tell this image set apart.
 */
class ImageServiceAdapter(val context: Context, val fullImageInterface: FullImageInterface,
                          val afterServicelist: ArrayList<JobImage.JobImages>, val type: Int) :
    RecyclerView.Adapter<ImageServiceAdapter.MyAfterServiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAfterServiceViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.after_image_layout_common, parent, false)
        return MyAfterServiceViewHolder(v)
    }

    override fun getItemCount(): Int {
        return afterServicelist.size
    }

    override fun onBindViewHolder(holder: MyAfterServiceViewHolder, position: Int) {
        Glide.with(context).load(afterServicelist[position].image).into(holder.imgv_service)
        // The listener captures the position from bind time, so insertions or removals must be
        // followed by notify calls, or taps report an outdated index.
        holder.imgv_service.setOnClickListener {
            fullImageInterface.fullImageView(position, type)
        }
    }

    class MyAfterServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgv_service: RoundedImageView = view.findViewById(R.id.imgv_gallery)
    }
}
