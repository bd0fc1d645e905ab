/*
 * Dismisses its AlertDialog on click after clearing the shared GoferMainActivity.internetFlag,
 * acting just like ShowMessageOnClickListener.
 */
package com.dorvatix.goferhandy.common.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity

class ShowMessageOnClickListenerTwo(internal var dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        GoferMainActivity.internetFlag = false
        dialog.dismiss()
    }
}
