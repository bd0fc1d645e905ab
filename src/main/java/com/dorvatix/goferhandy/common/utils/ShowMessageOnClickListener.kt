/*
 * Click handler that sets the shared GoferMainActivity.internetFlag to false and then dismisses
 * the AlertDialog it was built with.
 */
package com.dorvatix.goferhandy.common.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity

class ShowMessageOnClickListener(
        internal var dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        GoferMainActivity.internetFlag = false
        dialog.dismiss()
    }

}
