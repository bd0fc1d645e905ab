/*
 * Dismisses the AlertDialog it was built with when invoked as a view click callback.
 */
package com.dorvatix.goferhandy.gofer.views

import android.view.View
import androidx.appcompat.app.AlertDialog

class LogoutPopupDismissLambda(private val dialog: AlertDialog) : (View) -> Unit {
        override fun invoke(view: View) {
           dialog.dismiss()
        }

    }
