/*
 * Reports every single-tap release as handled by returning true, and leaves other gestures to the
 * default handling.
 */
package com.dorvatix.goferhandy.gofer.views

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

    }
