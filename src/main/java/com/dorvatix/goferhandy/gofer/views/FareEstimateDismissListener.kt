/*
 * Dismisses the BottomSheetDialog it holds when its view is clicked, whatever view is passed.
 */
package com.dorvatix.goferhandy.gofer.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class FareEstimateDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }

        }
