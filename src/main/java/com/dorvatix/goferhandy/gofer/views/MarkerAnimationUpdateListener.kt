/*
 * Updates a map marker on each frame of a ValueAnimator, moving it from a start to an end position
 * and turning it between two rotations. The animated fraction, from 0 to 1, drives both the
 * LatLngInterpolator and GoferMainActivity.computeRotation. The interpolated position is also
 * stored in the shared one-element newPosition array, so the caller can read the latest position.
 */
package com.dorvatix.goferhandy.gofer.views

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.dorvatix.goferhandy.common.helper.LatLngInterpolator

class MarkerAnimationUpdateListener(private val newPosition: Array<LatLng?>, private val latLngInterpolator: LatLngInterpolator.LinearFixed, private val startPosition: LatLng, private val endPosition: LatLng, private val marker: Marker, private val startRotation: Float, private val endRotation: Float) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            try {
                val fraction = valueAnimator.animatedFraction
                // At fraction 0 this passes startPosition to the interpolator, and at fraction 1
                // it passes endPosition.
                newPosition[0] = latLngInterpolator.interpolate(fraction, startPosition, endPosition)
                marker.position = newPosition[0]!!
                marker.rotation = GoferMainActivity.computeRotation(fraction, startRotation, endRotation)

            } catch (ex: Exception) {
                // Errors are printed and swallowed, so one bad frame does not stop later updates.
                ex.printStackTrace()
            }

        }
    }
