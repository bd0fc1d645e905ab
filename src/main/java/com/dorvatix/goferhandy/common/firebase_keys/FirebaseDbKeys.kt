/*
 * Holds string constants in a single shared object: two source-retained @StringDef annotation
 * classes whose companion objects list the allowed values, and a set of plain String properties
 * read by name from elsewhere.
 */
package com.dorvatix.goferhandy.common.firebase_keys

import androidx.annotation.StringDef

object FirebaseDbKeys {

    /* Firebase Conversation key */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        ConversationType.U2D,
        ConversationType.U2S, ConversationType.S2D
    )
    /**
     * Exists only for lint: annotating a String parameter or field with it makes lint flag any
     * value other than these three constants, and nothing of it remains at runtime.
     */
    annotation class ConversationType {
        companion object {
            const val U2D = "user_to_driver"
            const val U2S = "user_to_store"
            const val S2D = "store_to_driver"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        PaymentChangeMode.TYPE_BRAINTREE,
        PaymentChangeMode.TYPE_CASH, PaymentChangeMode.TYPE_PAYPAL,
        PaymentChangeMode.PROMO_ADDED, PaymentChangeMode.TYPE_STRIPE, PaymentChangeMode.TIPS_ADDED,
        PaymentChangeMode.WALLET_ADDED
    )
    /**
     * Lint compares by value, so any string equal to one of these seven constants is accepted.
     */
    annotation class PaymentChangeMode {
        companion object {
            const val TYPE_BRAINTREE = "B"
            const val TYPE_CASH = "C"
            const val TYPE_PAYPAL = "P"
            const val TYPE_STRIPE = "S"
            const val PROMO_ADDED = "P"
            const val WALLET_ADDED = "W"
            const val TIPS_ADDED = "T"
        }
    }

    /**
     * These are var rather than const, so any caller can reassign them at runtime, and every later
     * reader of the shared object sees the new value.
     */
    var chatFirebaseDatabaseName: String = "driver_rider_trip_chats"

    var TripId: String = "trip_id"

    var Custom: String = "custom"

    var User: String = "User"

    var Provider: String = "Provider"

    var Notification: String = "Notification"

    var Status: String = "status"

    var RELEASE_TYPE: String = "live"

    var GEOFIRE: String = "GeoFire"

    var TRIP: String = "trip"

    var LIVE_TRACKING: String = "live_tracking"

    var REFRESH_PAYMENT_SCREEN: String = "refresh_payment_screen"

    var PATH: String = "path"

    var TRIPETA: String = "eta_min"

    var TRIP_PAYMENT_NODE: String = "trip"
}
