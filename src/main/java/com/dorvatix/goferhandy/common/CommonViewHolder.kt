package com.dorvatix.goferhandy.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list rows. */
open class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
