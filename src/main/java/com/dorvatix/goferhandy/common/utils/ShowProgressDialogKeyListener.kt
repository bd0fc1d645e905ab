/*
 * Returns true for the back key, which consumes it so back cannot close the dialog; any other key
 * returns false and passes on.
 */
package com.dorvatix.goferhandy.common.utils

import android.content.DialogInterface
import android.view.KeyEvent

object ShowProgressDialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
