package com.dorvatix.goferhandy.common

import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list adapters. */
abstract class CommonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
