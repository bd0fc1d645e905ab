/*
 * Base fragment that inflates its views through a context wrapped by Restring and then ViewPump,
 * and reapplies the ViewPump overwrite context on each resume. It also provides a debounced click
 * helper: setSafeOnClickListener wraps a lambda in SafeClickListener, which drops clicks that
 * arrive too soon after the last accepted one.
 */
package com.dorvatix.goferhandy.common.fragments

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.dorvatix.goferhandy.common.utils.CommonKeys
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.viewpump.ViewPump
import dev.b3nedikt.viewpump.ViewPumpContextWrapper

abstract class BaseFragment: Fragment() {
    override fun onResume() {
        super.onResume()
        // Reset on every resume because the overwrite context is shared through ViewPump, and
        // another screen may have set it while this one was paused.
        ViewPump.setOverwriteContext(Restring.wrapContext(requireContext()))
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val context = Restring.wrapContext(requireContext())
        val wrappedContext = ViewPumpContextWrapper.wrap(context)
        return wrappedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * This is a member extension, so only code inside BaseFragment subclasses can call it, and
     * each call creates a new listener with its own timestamp.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick.invoke(it)
        }
        setOnClickListener(safeClickListener)
    }

    /* Ignores clicks that arrive within defaultInterval ms of the last accepted one */
    class SafeClickListener(
        private var defaultInterval: Int = CommonKeys.SAFE_CLICK_INTERVAL,
        private val onSafeCLick: (View) -> Unit
    ) : View.OnClickListener {
        /**
         * Starting at 0 lets the first click through once the device has been up longer than
         * defaultInterval.
         */
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            // With a 1000 ms interval, clicks at 5000 and 5600 ms give 600 < 1000, so the second
            // click is dropped and lastTimeClicked stays at 5000.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onSafeCLick(v)
        }
    }
}
