/*
 * Binder that looks up six child views inside a ProfileActivity.TitleDescView's source view and
 * assigns them to the holder's fields at construction. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with a message naming the field if the id is absent or
 * the view has the wrong type. unbind only drops this binder's reference to the holder, so calling
 * it a second time throws.
 */
package com.dorvatix.goferhandy.common.views

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.hbb20.CountryCodePicker
import com.dorvatix.goferhandy.R

/** @see ProfileActivity */
class `ProfileActivity$TitleDescView_ViewBinding`(
    target: ProfileActivity.TitleDescView,
    source: View
) : Unbinder {
    /**
     * A null value here marks the bindings as already cleared.
     */
    private var target: ProfileActivity.TitleDescView? = target

    /**
     * v_viewCCP and vCcp both hold CountryCodePicker views, but they come from different ids and
     * must not be swapped.
     */
    init {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'",
                TextView::class.java)
        target.v_viewCCP = Utils.findRequiredViewAsType(source, R.id.v_view_ccp, "field \'v_viewCCP\'",
                CountryCodePicker::class.java)
        target.edtValue = Utils.findRequiredViewAsType(source, R.id.edtValue, "field \'edtValue\'",
                EditText::class.java)
        target.rltCcpView = Utils.findRequiredViewAsType(source, R.id.rlt_ccp_view, "field \'rltCcpView\'",
                RelativeLayout::class.java)
        target.rltWholeView = Utils.findRequiredViewAsType(source, R.id.rlt_wholeview, "field \'rltWholeView\'",
                RelativeLayout::class.java)
        target.vCcp = Utils.findRequiredViewAsType(source, R.id.v_ccp, "field \'vCcp\'",
                CountryCodePicker::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // The holder's fields are lateinit (non-null), so they keep the views.
    }
}
