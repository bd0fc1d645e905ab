/*
 * Renders invoice fare rows: each InvoiceModel supplies a label and an amount, an info icon that
 * appears only when it has fare comments, optional highlighted styling and a text colour.
 * CommonMethods is injected in init, before any bind, because the info-icon listener uses it to
 * build an AlertDialog and show that row's comment. Each ViewHolder records the fare layout's
 * original layout params, elevation and background when it is created. Every bind then sets or
 * restores those, along with visibility and colours, so a recycled holder never keeps styling from
 * an earlier row.
 */
package com.dorvatix.goferhandy.common.adapter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.datamodels.InvoiceModel
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import javax.inject.Inject

class PriceRecycleAdapter(private val activity: Activity, private val pricelist: ArrayList<InvoiceModel>) :
        RecyclerView.Adapter<PriceRecycleAdapter.ViewHolder>() {

    private var Other_reason: String? = null
    @Inject
    lateinit var commonMethods: CommonMethods
    /**
     * Replaced on each info tap, so it always refers to the most recently shown dialog.
     */
    lateinit var dialog: AlertDialog

    init {
        // Must run before binding; otherwise the lateinit commonMethods throws
        // UninitializedPropertyAccessException on the first info tap.
        AppController.appComponent.inject(this)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PriceRecycleAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.price_layout_common, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: PriceRecycleAdapter.ViewHolder, i: Int) {

        viewHolder.fareTxt.text = this.pricelist[i].key

        // Strips every double quote, so a value of "\"12.50\"" displays as 12.50.
        viewHolder.fareAmt.text = this.pricelist[i].value.replace("\"", "")


        // Any non-empty comment shows the icon; an empty comment hides it, leaving no tap target
        // on that row.
        if (!pricelist[i].fareComments.equals("", ignoreCase = true)) {
            viewHolder.fareInfo.visibility = View.VISIBLE
        } else {
            viewHolder.fareInfo.visibility = View.GONE
        }
        // Highlighted rows get full width, a 5-pixel right margin (setMargins takes pixels), and
        // the elevation and background saved on the holder.
        if (pricelist[i].bar == "1") {
            val param = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            param.setMargins(0, 0, 5,0)

            viewHolder.basrFareLayout.setLayoutParams(param)
            viewHolder.basrFareLayout.setElevation(viewHolder.defaultElevation)
            viewHolder.basrFareLayout.background = viewHolder.defaultBackground
        println("Key check feedback : "+pricelist[i].key)

        } else {
            // Resets the three properties the highlight branch changed, because the holder may
            // have shown a highlighted row before. A new TypedValue has data 0, so the background
            // becomes fully transparent.
            viewHolder.basrFareLayout.setLayoutParams(viewHolder.defaultParams)
            viewHolder.basrFareLayout.setElevation(0f)
            val typedValue = TypedValue()
            viewHolder.basrFareLayout.setBackgroundColor(typedValue.data)
        }

        // "black" resolves the theme attribute, so it follows the current theme; unknown or null
        // colours fall back to the fixed txt_primary resource. Every branch sets both text views
        // so that no recycled colour survives.
        if (pricelist[i].colour == "black") {
            val textColor = TypedValue()
            activity.theme.resolveAttribute(R.attr.txtPrimary, textColor, true)
            viewHolder.fareAmt.setTextColor(textColor.data)
            viewHolder.fareTxt.setTextColor(textColor.data)
        } else if (pricelist[i].colour == "green") {
            viewHolder.fareAmt.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.bg_curved_third))
            viewHolder.fareTxt.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.bg_curved_third))
        } else if (pricelist[i].colour == "red") {

            viewHolder.fareAmt.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.color_theme_red))
            viewHolder.fareTxt.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.color_theme_red))
        } else{
            viewHolder.fareAmt.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.txt_primary))
            viewHolder.fareTxt.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.txt_primary))
        }

        // Checked after the colour choice, so an exact, case-sensitive "Promo Amount" key always
        // overrides the row's colour value.
        if (pricelist[i].key == "Promo Amount") {
            viewHolder.fareAmt.setTextColor(ContextCompat.getColor(activity.applicationContext,
                R.color.bg_curved_third))
            viewHolder.fareTxt.setTextColor(ContextCompat.getColor(activity.applicationContext,
                    R.color.bg_curved_third))
        }

        // Reads pricelist[i] when tapped, using the index captured at bind time.
        viewHolder.fareInfo.setOnClickListener(View.OnClickListener {
            dialog = commonMethods.getAlertDialog(activity)
            commonMethods.showMessage(activity,dialog,pricelist[i].fareComments)
        })

    }

    override fun getItemCount(): Int {
        return pricelist.size
    }

    /**
     * Resolves a theme attribute and returns its raw data, which is a colour int when the
     * attribute refers to a colour.
     */
    private  fun setBgColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }


    /**
     * Declared inner, so each holder keeps a reference to the adapter instance.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val fareInfo: ImageView = view.findViewById(R.id.fareinfo)
        val fareTxt: TextView = view.findViewById(R.id.faretxt)
        val fareAmt: TextView = view.findViewById(R.id.fareAmt)
        val isBase: TextView = view.findViewById(R.id.baseview)
        val rltPrice: LinearLayout = view.findViewById(R.id.rltprice)
        val basrFareLayout: LinearLayout = view.findViewById(R.id.basrfarelayout)
        /**
         * These are read once in the initializer, before any bind changes the layout, so they hold
         * the inflated layout's own values.
         */
        val defaultParams: ViewGroup.LayoutParams = basrFareLayout.layoutParams
        val defaultElevation: Float = basrFareLayout.elevation
        /**
         * newDrawable().mutate() gives this holder its own background instance that does not share
         * state with others; the value is null when the layout has no background.
         */
        val defaultBackground = basrFareLayout.background?.constantState?.newDrawable()?.mutate()

    }
}
