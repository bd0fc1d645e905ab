/*
 * Stateless singleton that dismisses whichever dialog fires the button click, so one instance
 * serves every dialog.
 */
package com.dorvatix.goferhandy.gofer.views

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }

        }
