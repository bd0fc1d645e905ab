/*
 * Gives a bound, mutable property reference to the timerDirection field of one GoferMainActivity,
 * so code taking a Kotlin property reference can read and replace that activity's timer.
 */
package com.dorvatix.goferhandy.gofer.views

import java.util.Timer
import kotlin.jvm.internal.MutablePropertyReference0Impl

class DirectionTimerRef(activity: GoferMainActivity) : MutablePropertyReference0Impl(
            activity,
    GoferMainActivity::class.java, "timerDirection",
    "getTimerDirection()Ljava/util/Timer;",
            0
        ) {
        override fun get(): Any? {
            return (this.receiver as GoferMainActivity).timerDirection
        }

        /**
         * The cast makes any value that is not a non-null Timer throw before the field changes.
         */
        override fun set(value: Any?) {
            (this.receiver as GoferMainActivity).timerDirection = value as Timer
        }

    }
