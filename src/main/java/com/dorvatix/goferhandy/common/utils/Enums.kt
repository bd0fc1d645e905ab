/*
 * Holds the app's Int codes, prefixed REQ_, REG_, GET_ or CANCEL_, plus String keys for kinds of
 * click and a source-only AddOnClick marker, all as compile-time constants in one object. The
 * numbers sit in three bands: 102 to 222 with 456, 1000 to 1029, and 1500 to 1555. Several names
 * share one number, so any check by value treats those names as a single case.
 */
package com.dorvatix.goferhandy.common.utils

object Enums {
    /**
     * SOURCE retention means the compiler drops this annotation after compiling, so it cannot be
     * read by reflection at runtime and serves only tools that read source.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class AddOnClick

    /**
     * Each const val is inlined into the code that reads it, so call sites hold the number itself;
     * before adding a code, search this list for the number, since nothing here stops a repeat.
     */
    const val REQ_STORE_DETAIL = 1000
    const val REQ_CATEGORY_DETAILS = 1004
    const val REQ_MENU_LIST = 1002
    const val REQ_MENU_ITEM_DETAILS = 1003
    const val REQ_PLACE_ORDER = 1005
    const val REQ_VIEW_CART = 1006
    const val REQ_GET_HOME = 1007
    const val REG_GET_PAYMENTMETHOD = 133
    const val REG_GET_SERVICES = 134
    const val REG_GET_PROVIDERS = 135
    const val REG_GET_CHECKOUT = 136
    const val REG_GET_CALENDAR = 137
    const val REQ_CANCEL = 125
    const val REQ_WISH_LIST = 1001
    const val REQ_PROMO = 147
    const val REQ_JOB = 138
    const val REQ_JOB_INVOICE = 139
    const val REQ_JOB_FLOW = 140
    const val REQ_SIGNUP = 141
    const val REQ_LOGIN = 142
    const val REQ_CHANGE_PASSWORD = 143
    const val REQ_VIEW_EMG_CONT = 144
    const val REQ_CURRENT_LOCATION = 145
    const val REQ_UPDATE_JOB_RATING = 146
    const val REQ_DEVICE_STATUS = 150
    const val REQ_DELIVERY = 151
    /**
     * REQ_CHAT has the same value as REQ_DELIVERY and REG_GET_CHECK_VERSION, all 151, so a when on
     * 151 runs only the first branch that matches.
     */
    const val REQ_CHAT = 151
    const val REQ_RECIPIENT_DETAILS = 154
    const val REQ_DELIVERY_DETAILS = 156
    const val REQ_PROVIDER = 157
    /**
     * Equal to REQ_PROVIDER, both 157.
     */
    const val REQ_VIEWMORE_PROVIDER_DETAILS = 157
    const val REQ_OTP_VERIFIACTION = 158
    const val REQ_MOBILE_VERIFICATION = 159
    const val REQ_CHECK_PROMO = 160
    const val REQ_UPDATE_SCHEDULE_RIDE = 155
    /**
     * Same value, 154, as REQ_RECIPIENT_DETAILS.
     */
    const val REQ_PROVIDERS_DETAILS = 154
    const val REQ_CALLER_DETAILS = 152
    const val REQ_DELETE = 222
    const val REG_GET_CHECK_VERSION = 151
    const val REQ_CANCEL_TRIP = 124
    const val REQ_CANCEL_JOB = 149
    /**
     * Same value, 158, as REQ_OTP_VERIFIACTION.
     */
    const val REQ_GETREQUEST = 158
    const val REQ_CANCEL_DELIVERY = 153
    const val REQ_GET_INVOICE = 123
    /**
     * Same value, 152, as REQ_CALLER_DETAILS.
     */
    const val REG_GET_DYNAMIC_LANGUAGE = 152
    const val REQ_AFTER_PAY = 110
    const val REQ_PAYPAL_CURRENCY = 109
    const val REQ_UPDATE_PROFILE = 111
    const val REQ_LOGOUT = 112
    const val REQ_CURRENCYLIST = 113
    const val REQ_UPDATE_CURR = 114
    const val REQ_UPDATE_LANG = 115
    const val REQ_GET_PROMO = 116
    const val REQ_ADD_PROMO = 117
    const val REQ_ADD_WALLET = 118
    const val REQ_UPLOAD_PROFILE_IMG = 119
    const val REQ_ADD_CARD = 120
    const val REQ_CURRENCY_CONVERT = 132
    const val REQ_PAST_TRIPS = 129
    const val REQ_UPCOMING_TRIPS = 130
    const val REQ_TRIP_DETAIL = 108
    const val REQ_SEND_REQUEST = 106
    const val REQ_GET_DRIVER = 107
    const val REQ_SEARCH_CARS = 104
    const val REQ_GET_USER_PROFILE = 103
    const val REQ_RESEND_OTP = 102
    const val REQ_NEAREST_CARS = 127
    const val REQ_HOME_WISH = 1013
    const val GET_MENU_ITEM_ADDON = 1019
    const val REQ_ADD_CART = 1016
    const val REQ_CLEAR_ALL_CART = 1017
    const val REQ_CLEAR_CART = 1018
    const val REQ_FILTER = 1011
    const val REG_GET_HOMEDATA = 1010
    const val REQ_GET_CATEGORY = 1012
    const val REQ_ORDER_ITEMS = 1518
    const val GET_INSTACART_MENU_ITEM_ADDON = 1513
    const val REQ_COMMON_DATA = 126

    const val REQ_UPCOMING_TRIPS_GOFER = 1500
    const val REQ_PAST_TRIPS_GOFER =1501
    const val REQ_SAVE_SCHEDULE_RIDE =1502
    const val REQ_SPECIAL_ITEM=1503
    const val REG_GET_EIGHTEEN_VERIFICATION=1008
    const val REG_UPDATE_EIGHTEEN_VERIFICATION=1009

    const val REQ_GET_WISH_LIST=1014
    const val REQ_INSTACART_CATEGORY=1505
    const val REQ_INSTACART_STORE_DETAIL=1506
    const val REQ_INSTACART_UPCOMING_ORDERS=1507
    const val REQ_INSTACART_PAST_ORDERS=1508
    const val REQ_INSTACART_STORE_ITEMS=1509
    const val REQ_INSTACART_ADD_CART=1510
    const val REQ_INSTA_REQ_CLEARALLCART =1511
  const val REQ_INSTACART_CLEAR_CART =1512
    const val REQ_INSTACART_MENU_LIST =1514
    const val REQ_INSTACART_MENU_ITEM_DETAILS =1515
    const val REQ_INSTACART_RESTAURANT_INFO =1516
    const val REQ_INSTACART_TRY_AGAIN =1517
    const val REQ_INSTACART_VIEW_CART =1555
    const val REQ_UPCOMING_ORDERS = 1027
    const val REQ_PAST_ORDERS =1028
    const val REQ_INSTA_ITEM_VERIFICATION =1519
    const val REQ_PAYMENT_ORDER =1521
    const val REQ_INSTA_CANCEL_REQUEST =1522
    const val REQ_RATING =1025
    const val REQ_RATING_UPDATE =1026
    const val REQ_INSTACART_PROCEED_VIEW_CART =1520
    /**
     * Same value, 153, as REQ_CANCEL_DELIVERY, and it sits in the low band though its neighbours
     * are in the 1000s.
     */
    const val REQ_GET_CATEGORYLIST = 153
    const val REQ_GET_CATEGORY_RESULT = 1015
    const val REQ_RESTAURANT_INFO =1029
    const val REQ_UPDATE_TIMEZONE=191
    const val REQ_GOJEK_SERVICE=201
    const val REQ_GOJEK_USERS=202

    const val REQ_SET_DEFAULT = 1022
    const val REQ_GET_SAVED_LOCATION = 1020
    const val REQ_UPDATE_LOCATION = 1021
    const val REQ_REMOVE_LOCATION = 1023
    const val REQ_CLEAR_AND_CHANGE_LOCATION = 1024
    /**
     * The click keys are plain strings compared by content, spaces included, so a caller must pass
     * exactly "add on click" to match CLICK_ADD.
     */
    const val CLICK_REQUIRED = "required_click"
    const val CLICK_OPTIONAL = "optional_click"

    const val CLICK_ADD = "add on click"
    const val CLICK_MINUS = "minus click"
    const val CLICK_PLUS = "plus click"
    /**
     * CANCEL_REQ, 456, lies outside every other band.
     */
    const val CANCEL_REQ=456
    const val CANCEL_SCHEDULEJOB=148

}
