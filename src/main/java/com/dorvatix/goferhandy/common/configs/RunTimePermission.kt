/*
 * Filters the asked runtime permissions down to those the injected context does not hold yet,
 * keeping their order.
 */
package com.dorvatix.goferhandy.common.configs

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dorvatix.goferhandy.common.network.AppController
import javax.inject.Inject

/** Tells which of the asked runtime permissions are not granted yet. */
class RunTimePermission {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var permissionList: ArrayList<String>

    init {
        AppController.appComponent.inject(this)
    }

    fun checkHasPermission(permissions: Array<String>): ArrayList<String> {
        // The same injected list is cleared and refilled on each call, so a list returned earlier
        // changes when the method is called again.
        permissionList.clear()
        permissions.filterTo(permissionList) {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        return permissionList
    }
}
