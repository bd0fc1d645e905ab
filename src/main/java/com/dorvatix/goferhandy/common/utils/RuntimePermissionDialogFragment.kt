/*
 * The entry point is checkPermissionStatus. If every listed permission is already granted, it
 * reports success at once and no dialog appears. Otherwise it sets up a new dialog with the
 * callback, the permissions and both request codes, and shows it. allowPermission starts the
 * system request; notAllowPermission reports a denial at once. Either way the dialog dismisses
 * itself and the callback gets the caller's two codes back unchanged.
 */
package com.dorvatix.goferhandy.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R

/** Asks for runtime permissions (after a short explanation) and reports the outcome to the caller. */
class RuntimePermissionDialogFragment : DialogFragment() {

    lateinit var permissionAllow: Button
    lateinit var permissionNotAllow: Button
    lateinit var tv_permissionDescription: TextView

    /**
     * Set only by checkPermissionStatus, after construction and before show.
     */
    private var callback: RuntimePermissionRequestedCallback? = null
    private var permissions: Array<String> = arrayOf()
    private var requestCode = 0
    /**
     * The second code chosen by the caller and returned with each result, so one callback can tell
     * several requests apart.
     */
    private var requestCodeSubDivision = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_runtime_permission_dialog_fragment, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    fun allowPermission() {
        // Uses this fragment's own fixed code rather than the caller's, so the result comes back
        // to this fragment's onRequestPermissionsResult.
        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
    }

    fun notAllowPermission() {
        // The dialog closes before the callback runs, so the callback may open another dialog.
        dismiss()
        callback?.permissionDenied(requestCode, requestCodeSubDivision)
    }

    override fun onRequestPermissionsResult(code: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(code, permissions, grantResults)
        dismiss()
        // Granted only when every requested permission is granted, and an empty result array
        // counts as denied. Example: camera granted and storage denied gives permissionDenied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback?.permissionGranted(requestCode, requestCodeSubDivision)
        } else {
            callback?.permissionDenied(requestCode, requestCodeSubDivision)
        }
    }

    interface RuntimePermissionRequestedCallback {
        fun permissionGranted(requestCodeForCallbackIdentificationCode: Int, requestCodeForCallbackIdentificationCodeSubDivision: Int)
        fun permissionDenied(requestCodeForCallbackIdentificationCode: Int, requestCodeForCallbackIdentificationCodeSubDivision: Int)
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 150
        const val CONTACT_PERMISSION = Manifest.permission.READ_CONTACTS
        val CAMERA_PERMISSION_ARRAY = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

        /** Reports granted at once when every permission is held; otherwise shows the dialog. */
        fun checkPermissionStatus(context: Context, fragmentManager: FragmentManager, callback: RuntimePermissionRequestedCallback,
                                  permissions: Array<String>, requestCode: Int, requestCodeSubDivision: Int) {
            // For an empty permissions array all() is true, so granted is reported without any
            // dialog.
            if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                callback.permissionGranted(requestCode, requestCodeSubDivision)
                return
            }
            val dialog = RuntimePermissionDialogFragment()
            dialog.callback = callback
            dialog.permissions = permissions
            dialog.requestCode = requestCode
            dialog.requestCodeSubDivision = requestCodeSubDivision
            dialog.show(fragmentManager, RuntimePermissionDialogFragment::class.java.simpleName)
        }
    }
}
