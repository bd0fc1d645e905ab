/*
 * Does the same context wrapping as BaseFragment, but for dialog fragments: each resume reapplies
 * a Restring-wrapped overwrite context to ViewPump.
 */
package com.dorvatix.goferhandy.common.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.viewpump.ViewPump
import dev.b3nedikt.viewpump.ViewPumpContextWrapper

open class BaseFragmentDialog : DialogFragment() {
    override fun onResume() {
        super.onResume()
        ViewPump.setOverwriteContext(Restring.wrapContext(requireContext()))
    }
    /**
     * The inflater comes from a context wrapped by Restring and then ViewPump, so dialog layouts
     * inflate with the replaced strings.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val context = Restring.wrapContext(requireContext())
        val wrappedContext = ViewPumpContextWrapper.wrap(context)
        return wrappedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
