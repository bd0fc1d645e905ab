package com.dorvatix.goferhandy.google.locationmanager

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dorvatix.goferhandy.common.network.AppController

/**
 * Bound-less service kept for location tracking; it holds no injected fields.
 */
class TrackingService : Service() {
    override fun onCreate() {
        super.onCreate()
        AppController.appComponent.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
