/*
 * Builds a Dialog with no title and a transparent background around the spinner layout. The
 * secondary constructor sets the message and cancelability. The no-argument one leaves the message
 * empty and the fragment cancelable.
 */
package com.dorvatix.goferhandy.common.customize

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dorvatix.goferhandy.R

/** The app's loading dialog: a spinner over the screen, not cancelable while a request runs. */
class CustomDialog() : DialogFragment() {

    private var message: String = ""

    constructor(isProgress: Boolean, message: String) : this() {
        this.message = message
        // When isProgress is true, back presses and outside touches do not dismiss the dialog.
        isCancelable = !isProgress
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.activity_custom_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // An empty message leaves the dialog without a title.
        if (message.isNotEmpty()) dialog.setTitle(message)
        return dialog
    }
}
