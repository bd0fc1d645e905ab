package com.dorvatix.goferhandy.common.views

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.fragments.BaseFragment
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.viewpump.ViewPumpContextWrapper

/** Base of the app's screens: Restring/ViewPump-wrapped context and click debouncing. */
open class CommonActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(Restring.wrapContext(base)))
    }

    fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) {
        view.setOnClickListener(BaseFragment.SafeClickListener { onSafeClick(it) })
    }

    @JvmName("setSafeOnClickListenerOnView")
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        setOnClickListener(BaseFragment.SafeClickListener { onSafeClick(it) })
    }

    companion object {
        var currentDilogTheme: Int = R.style.customDialog
        var currentFont: Int = R.style.AppFont

        fun isDarkTheme(resources: Resources): Boolean =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
