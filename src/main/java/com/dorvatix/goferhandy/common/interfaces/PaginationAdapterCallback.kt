/*
 * A single no-argument callback that asks the implementer to retry loading.
 */
package com.dorvatix.goferhandy.common.interfaces

interface PaginationAdapterCallback {
    fun retryPageLoad()
}
