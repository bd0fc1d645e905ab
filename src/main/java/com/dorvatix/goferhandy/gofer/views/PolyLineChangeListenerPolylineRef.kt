/*
 * Gives a bound, mutable property reference to mFirebaseDatabasePolylines on the GoferMainActivity
 * passed in. Reads and writes both go straight to that activity's field, so changes made through
 * it are seen by the activity.
 */
package com.dorvatix.goferhandy.gofer.views

import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.MutablePropertyReference0Impl

class PolyLineChangeListenerPolylineRef(activity: GoferMainActivity) :
        MutablePropertyReference0Impl(
            activity,
        GoferMainActivity::class.java, "mFirebaseDatabasePolylines",
        "getMFirebaseDatabasePolylines()Lcom/google/firebase/database/DatabaseReference;",
            0
        ) {
        override fun get(): Any? {
            return (this.receiver as GoferMainActivity).mFirebaseDatabasePolylines;
        }

        /**
         * A null or non-DatabaseReference value fails the cast, and the field stays unchanged.
         */
        override fun set(value: Any?) {
            (this.receiver as GoferMainActivity).mFirebaseDatabasePolylines =
                value as DatabaseReference
        }

    }
