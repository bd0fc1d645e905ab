/*
 * Rows bind from languageList by position, and the tick follows sessionManager.languageCode, so
 * each bind reflects the saved choice at that moment. The list is held by reference, so a caller
 * that changes it must notify the adapter. SessionManager is injected while the adapter is being
 * constructed, which is before any row can be bound.
 */
package com.dorvatix.goferhandy.common.language

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.Language
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.views.Setting
import javax.inject.Inject

/**
 * Language picker rows. A tap stores the language and its code in the session, raises
 * Setting.langclick and closes the host's bottom sheet, whose dismiss listener applies the locale.
 */
class LanguageAdapter(private val context: Context, private val languageList: ArrayList<Language>, private val activity: Activity) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Filled by the init block below, before RecyclerView can call onBindViewHolder.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    init {
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_common, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languageList[position]
        holder.name.text = language.lang
        // The tick compares keys, not display names: with languageCode "es", only the row whose
        // key is "es" shows it.
        holder.tick.visibility = if (language.key == sessionManager.languageCode) View.VISIBLE else View.GONE
        // The name is written before the code, and both are in SessionManager before the dialog
        // closes, so the dismiss handler already sees the new values.
        holder.itemView.setOnClickListener {
            sessionManager.language = language.lang
            sessionManager.languageCode = language.key
            // A static flag on Setting. The dismiss that follows picks Setting.botton_dialog1 when
            // the host is a Setting, or SigninSignupActivityCommon.botton_dialog otherwise, and
            // does nothing when that dialog is null.
            Setting.langclick = true
            (if (activity is Setting) Setting.botton_dialog1 else SigninSignupActivityCommon.botton_dialog)?.dismiss()
        }
    }

    override fun getItemCount(): Int = languageList.size

    /**
     * Holds the two views that binding changes. The row layout item_row_common also has an icon
     * and a description, and init hides both once per holder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val tick: ImageView = view.findViewById(R.id.iv_tick)

        init {
            view.findViewById<View>(R.id.iv_icon).visibility = View.GONE
            view.findViewById<View>(R.id.tv_desc).visibility = View.GONE
        }
    }
}
