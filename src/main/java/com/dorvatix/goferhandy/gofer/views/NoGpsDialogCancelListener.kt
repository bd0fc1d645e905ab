/*
 * Cancels the dialog that was clicked, which runs its cancel listener before dismissing it.
 */
package com.dorvatix.goferhandy.gofer.views

import android.content.DialogInterface

object NoGpsDialogCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

    }
