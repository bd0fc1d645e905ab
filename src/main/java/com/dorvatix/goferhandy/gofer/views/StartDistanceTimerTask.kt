/*
 * Timer task that posts to the activity's handler to set checkDirection true, so the flag changes
 * on the handler's thread.
 */
package com.dorvatix.goferhandy.gofer.views

import java.util.TimerTask

class StartDistanceTimerTask(private val activity: GoferRequestAcceptActivity): TimerTask() {
    override fun run() {
        activity.handler.post {
            println("TimerTask")
            activity.checkDirection = true
        }
    }
}
