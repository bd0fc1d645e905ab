/*
 * Click handler that dismisses the Dialog it holds, whatever view was clicked.
 */
package com.dorvatix.goferhandy.common.views

import android.app.Dialog
import android.view.View

internal class SettingLogOutDismissClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
