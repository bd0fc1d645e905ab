/*
 * A mutable property reference bound to one GoferRequestAcceptActivity, whose getter and setter go
 * straight to that activity's mFirebaseDatabasePolylines field through the stored receiver.
 */
package com.dorvatix.goferhandy.gofer.views

import com.google.firebase.database.DatabaseReference

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class AddPolyLineChangeListenerProperty(activity: GoferRequestAcceptActivity)
    :MutablePropertyReference0Impl(activity,
        GoferRequestAcceptActivity::class.java,
        "mFirebaseDatabasePolylines",
        "getMFirebaseDatabasePolylines()Lcom/google/firebase/database/DatabaseReference;",
        0
    ) {
    override fun get(): Any? = (receiver as GoferRequestAcceptActivity).mFirebaseDatabasePolylines

    /**
     * The value must be a non-null DatabaseReference; a null or a value of another type fails the
     * cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as GoferRequestAcceptActivity).mFirebaseDatabasePolylines = value as DatabaseReference
    }
}
