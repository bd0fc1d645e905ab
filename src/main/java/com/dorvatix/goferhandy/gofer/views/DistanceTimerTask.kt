package com.dorvatix.goferhandy.gofer.views

import java.util.TimerTask

class DistanceTimerTask(val activity: GoferMainActivity) : TimerTask() {

    override fun run() {
        /* Flags the route for a direction check on the activity's handler */
        activity.handler.post {
            println("TimerTask")
            activity.checkDirection = true
        }
    }
}
