/*
 * A property reference that reads and writes the timerDirection field of one
 * GoferRequestAcceptActivity through its stored receiver.
 */
package com.dorvatix.goferhandy.gofer.views

import java.util.Timer

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StartDistanceTimerProperty (activity: GoferRequestAcceptActivity) : MutablePropertyReference0Impl(activity,
    GoferRequestAcceptActivity::class.java,
    "timerDirection",
    "getTimerDirection()Ljava/util/Timer;",
    0
) {
    override fun get(): Any? = (receiver as GoferRequestAcceptActivity).timerDirection

    /**
     * Assigning null or a non-Timer value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as GoferRequestAcceptActivity).timerDirection = value as Timer
    }
}
