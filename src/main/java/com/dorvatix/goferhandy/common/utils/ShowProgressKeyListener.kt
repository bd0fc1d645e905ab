/*
 * Blocks the back key on a dialog by reporting it handled; other keys are left to the dialog's
 * default handling.
 */
package com.dorvatix.goferhandy.common.utils

import android.content.DialogInterface
import android.view.KeyEvent

object ShowProgressKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
