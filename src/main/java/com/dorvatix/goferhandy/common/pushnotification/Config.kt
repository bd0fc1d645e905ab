package com.dorvatix.goferhandy.common.pushnotification

/** Broadcast actions and topic names used for pushes inside the app. */
object Config {
    const val TOPIC_GLOBAL = "global"
    const val REGISTRATION_COMPLETE = "registrationComplete"
    const val PUSH_NOTIFICATION = "pushNotification"
    const val CANCEL_NOTIFICATION = "cancelNotification"
    const val NO_CARS = "noCars"
    const val NO_PROVIDERS = "noProviders"
}
