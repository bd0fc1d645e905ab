/*
 * A property reference bound to one GoferRequestAcceptActivity instance that reads and writes its
 * mFirebaseDatabasePolylines field, so other code can pass that field around as a mutable property
 * object.
 */
package com.dorvatix.goferhandy.gofer.views

import com.google.firebase.database.DatabaseReference

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class AddEtaChangeListnerProperty(activity: GoferRequestAcceptActivity) : MutablePropertyReference0Impl(activity,
    GoferRequestAcceptActivity::class.java,
    "mFirebaseDatabasePolylines",
    "getMFirebaseDatabasePolylines()Lcom/google/firebase/database/DatabaseReference;",
    0
) {
    override fun get(): Any? = (receiver as GoferRequestAcceptActivity).mFirebaseDatabasePolylines

    /**
     * The setter casts the value to DatabaseReference, so null or any other type throws instead of
     * being stored.
     */
    override fun set(value: Any?) {
        (receiver as GoferRequestAcceptActivity).mFirebaseDatabasePolylines = value as DatabaseReference
    }
}
