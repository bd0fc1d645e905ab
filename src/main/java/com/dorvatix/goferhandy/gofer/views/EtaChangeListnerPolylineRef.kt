/*
 * Gives a bound, mutable property reference to mFirebaseDatabasePolylines on one
 * GoferMainActivity. Calling get reads the activity's current DatabaseReference, and set replaces
 * it, with both going through the receiver captured at construction.
 */
package com.dorvatix.goferhandy.gofer.views

import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.MutablePropertyReference0Impl

class EtaChangeListnerPolylineRef(goferMainActivity: GoferMainActivity) :
        MutablePropertyReference0Impl(
            goferMainActivity,
            GoferMainActivity::class.java, "mFirebaseDatabasePolylines",
            "getMFirebaseDatabasePolylines()Lcom/google/firebase/database/DatabaseReference;",
            0
        ) {
        override fun get(): Any? {
            return (this.receiver as GoferMainActivity).mFirebaseDatabasePolylines
        }

        /**
         * The non-null cast means a null or non-DatabaseReference value throws instead of clearing
         * the field.
         */
        override fun set(value: Any?) {
            (this.receiver as GoferMainActivity).mFirebaseDatabasePolylines =
                value as DatabaseReference
        }


    }
