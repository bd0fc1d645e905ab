/*
 * Function-typed click handler that closes its AlertDialog on every call, regardless of the view
 * passed.
 */
package com.dorvatix.goferhandy.common.views

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class ShowChangePasswordDismissClick(private val dialog: AlertDialog) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
