/*
 * Function-typed click handler that dismisses its given AlertDialog on each call, ignoring the
 * clicked view.
 */
package com.dorvatix.goferhandy.common.views

import android.view.View

import androidx.appcompat.app.AlertDialog

// dialog functions
internal class DismissDialogClick(private val dialog: AlertDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
