/*
 * Keeps the signed-in user's session, profile, service keys, payment choice, trip and booking
 * state as separate SharedPreferences entries, each under a key spelled like its property. Every
 * accessor goes through prefs(), which injects the preferences on first use. Typed helpers then
 * read with a fixed default and write with apply(). The clear methods remove whole groups of keys
 * in one edit. Other screens read this state directly, such as the payment page's token and
 * currency and the card screen's Stripe key.
 */
package com.dorvatix.goferhandy.common.configs;

import android.content.SharedPreferences;

import com.dorvatix.goferhandy.common.network.AppController;

import javax.inject.Inject;

/** The signed-in user's session and settings, kept in SharedPreferences. */
public class SessionManager {

    /**
     * Code here reads the field only through prefs(), which fills it when it is still null.
     */
    @Inject
    SharedPreferences sharedPreferences;

    private SharedPreferences prefs() {
        // Lazy injection lets an instance made with new work without the caller injecting it
        // first; the component must already exist by the first accessor call.
        if (sharedPreferences == null) AppController.Companion.getAppComponent().inject(this);
        return sharedPreferences;
    }

    /**
     * An unset key reads as "", and storing null removes the key, so string getters here do not
     * return null.
     */
    private String s(String key) { return prefs().getString(key, ""); }
    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after a set already sees the new value.
     */
    private void s(String key, String value) { prefs().edit().putString(key, value).apply(); }
    /**
     * Unset boolean keys read as false.
     */
    private boolean b(String key) { return prefs().getBoolean(key, false); }
    private void b(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    /**
     * Unset int keys read as 0.
     */
    private int i(String key) { return prefs().getInt(key, 0); }
    private void i(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    /**
     * All listed keys are removed in one editor and applied together, so no read sees only some of
     * them gone.
     */
    private void remove(String... keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }

    /**
     * The access token is also sent as the token parameter of the server's payment page.
     */
    public String getAccessToken() { return s("accessToken"); }
    public void setAccessToken(String v) { s("accessToken", v); }
    /**
     * Same key as getAccessToken, so either name reads the same value.
     */
    public String getToken() { return getAccessToken(); }
    public String getType() { return s("type"); }
    public void setType(String v) { s("type", v); }
    public String getUserId() { return s("userId"); }
    public void setUserId(String v) { s("userId", v); }
    public String getDeviceId() { return s("deviceId"); }
    public void setDeviceId(String v) { s("deviceId", v); }
    public String getDeviceType() { return s("deviceType"); }
    public void setDeviceType(String v) { s("deviceType", v); }
    public String getLanguage() { return s("language"); }
    public void setLanguage(String v) { s("language", v); }
    public String getLanguageCode() { return s("languageCode"); }
    public void setLanguageCode(String v) { s("languageCode", v); }
    public String getLayoutDirection() { return s("layoutDirection"); }
    public void setLayoutDirection(String v) { s("layoutDirection", v); }
    /**
     * The currency code is also sent as currency_code when the payment page is opened.
     */
    public String getCurrencyCode() { return s("currencyCode"); }
    public void setCurrencyCode(String v) { s("currencyCode", v); }
    public String getCurrencySymbol() { return s("currencySymbol"); }
    public void setCurrencySymbol(String v) { s("currencySymbol", v); }
    public String getWalletAmount() { return s("walletAmount"); }
    public void setWalletAmount(String v) { s("walletAmount", v); }

    /**
     * Profile values are stored as plain strings, including the picture and detail fields, and are
     * read back exactly as they were set.
     */
    public String getFirstName() { return s("firstName"); }
    public void setFirstName(String v) { s("firstName", v); }
    public String getLastName() { return s("lastName"); }
    public void setLastName(String v) { s("lastName", v); }
    public String getEmail() { return s("email"); }
    public void setEmail(String v) { s("email", v); }
    public String getPhoneNumber() { return s("phoneNumber"); }
    public void setPhoneNumber(String v) { s("phoneNumber", v); }
    public String getTemporaryPhonenumber() { return s("temporaryPhonenumber"); }
    public void setTemporaryPhonenumber(String v) { s("temporaryPhonenumber", v); }
    public String getCountryCode() { return s("countryCode"); }
    public void setCountryCode(String v) { s("countryCode", v); }
    public String getProfilepicture() { return s("profilepicture"); }
    public void setProfilepicture(String v) { s("profilepicture", v); }
    public String getUserProfile() { return s("userProfile"); }
    public void setUserProfile(String v) { s("userProfile", v); }
    public String getProfileDetail() { return s("profileDetail"); }
    public void setProfileDetail(String v) { s("profileDetail", v); }
    public String getFacebookId() { return s("facebookId"); }
    public void setFacebookId(String v) { s("facebookId", v); }
    public String getGoogleId() { return s("googleId"); }
    public void setGoogleId(String v) { s("googleId", v); }
    public String getAppleId() { return s("appleId"); }
    public void setAppleId(String v) { s("appleId", v); }
    public String getAppleLoginClientId() { return s("appleLoginClientId"); }
    public void setAppleLoginClientId(String v) { s("appleLoginClientId", v); }
    /**
     * Unlike the string fields, these flags read as false until they are set.
     */
    public boolean isNewUser() { return b("isNewUser"); }
    public void setNewUser(boolean v) { b("isNewUser", v); }
    public boolean isReferralOptionEnabled() { return b("isReferralOptionEnabled"); }
    public void setReferralOptionEnabled(boolean v) { b("isReferralOptionEnabled", v); }
    public String getHomeAddress() { return s("homeAddress"); }
    public void setHomeAddress(String v) { s("homeAddress", v); }
    public String getWorkAddress() { return s("workAddress"); }
    public void setWorkAddress(String v) { s("workAddress", v); }

    /**
     * Service keys fetched at run time; clearAll removes them together with the session.
     */
    public String getGoogleMapKey() { return s("googleMapKey"); }
    public void setGoogleMapKey(String v) { s("googleMapKey", v); }
    public String getSinchKey() { return s("sinchKey"); }
    public void setSinchKey(String v) { s("sinchKey", v); }
    public String getSinchSecret() { return s("sinchSecret"); }
    public void setSinchSecret(String v) { s("sinchSecret", v); }
    /**
     * An empty value stops the card screen from setting up Stripe, and it then shows a server
     * error.
     */
    public String getStripePublishKey() { return s("stripePublishKey"); }
    public void setStripePublishKey(String v) { s("stripePublishKey", v); }
    public String getBrainTreeClientToken() { return s("brainTreeClientToken"); }
    public void setBrainTreeClientToken(String v) { s("brainTreeClientToken", v); }
    /**
     * The getter returns a boxed Boolean but is never null, because the read falls back to false.
     */
    public Boolean getPayementModeWebView() { return b("payementModeWebView"); }
    /**
     * A null argument is stored as false.
     */
    public void setPayementModeWebView(Boolean v) { b("payementModeWebView", v != null && v); }
    public boolean getCovid_future() { return b("covid_future"); }
    public void setCovid_future(boolean v) { b("covid_future", v); }
    public String getServiceType() { return s("serviceType"); }
    public void setServiceType(String v) { s("serviceType", v); }
    public String getServiceId() { return s("serviceId"); }
    public void setServiceId(String v) { s("serviceId", v); }

    /**
     * The payment choice for trips and the wallet payment choice are kept under separate key
     * pairs.
     */
    public String getPaymentMethod() { return s("paymentMethod"); }
    public void setPaymentMethod(String v) { s("paymentMethod", v); }
    public String getPaymentMethodkey() { return s("paymentMethodkey"); }
    public void setPaymentMethodkey(String v) { s("paymentMethodkey", v); }
    public String getPaymentMethodImage() { return s("paymentMethodImage"); }
    public void setPaymentMethodImage(String v) { s("paymentMethodImage", v); }
    public String getPaymentMethodDetail() { return s("paymentMethodDetail"); }
    public void setPaymentMethodDetail(String v) { s("paymentMethodDetail", v); }
    public String getWalletPaymentMethod() { return s("walletPaymentMethod"); }
    public void setWalletPaymentMethod(String v) { s("walletPaymentMethod", v); }
    public String getWalletPaymentMethodkey() { return s("walletPaymentMethodkey"); }
    public void setWalletPaymentMethodkey(String v) { s("walletPaymentMethodkey", v); }
    public boolean isWallet() { return b("isWallet"); }
    public void setWallet(boolean v) { b("isWallet", v); }
    public String getCardBrand() { return s("cardBrand"); }
    public void setCardBrand(String v) { s("cardBrand", v); }
    public String getCardValue() { return s("cardValue"); }
    public void setCardValue(String v) { s("cardValue", v); }
    /**
     * The promo count is the only int in this group and reads as 0 when unset.
     */
    public int getPromoCount() { return i("promoCount"); }
    public void setPromoCount(int v) { i("promoCount", v); }
    public String getPromoDetail() { return s("promoDetail"); }
    public void setPromoDetail(String v) { s("promoDetail", v); }
    public String getPromoId() { return s("promoId"); }
    public void setPromoId(String v) { s("promoId", v); }

    /**
     * Trip state: the flags read false and the ids read "" until they are set; clearTripID and
     * clearJobID remove single ids.
     */
    public boolean getIsrequest() { return b("isrequest"); }
    public void setIsrequest(boolean v) { b("isrequest", v); }
    public boolean getTrip() { return b("trip"); }
    public void setTrip(boolean v) { b("trip", v); }
    public String getTripId() { return s("tripId"); }
    public void setTripId(String v) { s("tripId", v); }
    public String getTripStatus() { return s("tripStatus"); }
    public void setTripStatus(String v) { s("tripStatus", v); }
    public String getJobId() { return s("jobId"); }
    public void setJobId(String v) { s("jobId", v); }
    public String getRequestId() { return s("requestId"); }
    public void setRequestId(String v) { s("requestId", v); }
    public String getPushJson() { return s("pushJson"); }
    public void setPushJson(String v) { s("pushJson", v); }
    public boolean getDriverAndRiderAbleToChat() { return b("driverAndRiderAbleToChat"); }
    /**
     * Same key as getDriverAndRiderAbleToChat, offered under both getter names.
     */
    public boolean isDriverAndRiderAbleToChat() { return getDriverAndRiderAbleToChat(); }
    public void setDriverAndRiderAbleToChat(boolean v) { b("driverAndRiderAbleToChat", v); }
    public String getDriverId() { return s("driverId"); }
    public void setDriverId(String v) { s("driverId", v); }
    public String getDriverName() { return s("driverName"); }
    public void setDriverName(String v) { s("driverName", v); }
    public String getDriverProfilePic() { return s("driverProfilePic"); }
    public void setDriverProfilePic(String v) { s("driverProfilePic", v); }
    public String getDriverRating() { return s("driverRating"); }
    public void setDriverRating(String v) { s("driverRating", v); }

    /**
     * Booking and schedule values are all stored as strings, so any date or time format is left to
     * the callers.
     */
    public String getBookingDate() { return s("bookingDate"); }
    public void setBookingDate(String v) { s("bookingDate", v); }
    public String getBookingTime() { return s("bookingTime"); }
    public void setBookingTime(String v) { s("bookingTime", v); }
    public String getBookingValue() { return s("bookingValue"); }
    public void setBookingValue(String v) { s("bookingValue", v); }
    public String getBookingMethod() { return s("bookingMethod"); }
    public void setBookingMethod(String v) { s("bookingMethod", v); }
    public String getBookingType() { return s("bookingType"); }
    public void setBookingType(String v) { s("bookingType", v); }
    public String getScheduleDate() { return s("scheduleDate"); }
    public void setScheduleDate(String v) { s("scheduleDate", v); }
    public String getPresentTime() { return s("presentTime"); }
    public void setPresentTime(String v) { s("presentTime", v); }
    /**
     * These keys are written here but read by no getter in this class.
     */
    public void setScheduleDateTime(String v) { s("scheduleDateTime", v); }
    public void setScheduledDateAndTime(String v) { s("scheduledDateAndTime", v); }
    public void setScheduledDay(String v) { s("scheduledDay", v); }
    public void setHomeScheduledDay(String v) { s("homeScheduledDay", v); }
    public void setScheduleMin(String v) { s("scheduleMin", v); }
    public void setAddedTime(String v) { s("addedTime", v); }
    public void setDeliveredTime(String v) { s("deliveredTime", v); }
    /**
     * orderType and clickedMenu are stored as ints, and isFirst as a boolean.
     */
    public void setOrderType(int v) { i("orderType", v); }
    public void setClickedMenu(int v) { i("clickedMenu", v); }
    public void setIsFirst(boolean v) { b("isFirst", v); }
    public int getUpdateLocation() { return i("updateLocation"); }
    public void setUpdateLocation(int v) { i("updateLocation", v); }
    public String getPastservices() { return s("pastservices"); }
    public void setPastservices(String v) { s("pastservices", v); }
    public String getUpcomingService() { return s("upcomingService"); }
    public void setUpcomingService(String v) { s("upcomingService", v); }
    public int getInstaCartCount() { return i("instaCartCount"); }
    public void setInstaCartCount(int v) { i("instaCartCount", v); }
    public String getInstaCartAmount() { return s("instaCartAmount"); }
    public void setInstaCartAmount(String v) { s("instaCartAmount", v); }

    /**
     * Removes every key, including the language, currency and service keys, not just the login.
     */
    public void clearAll() { prefs().edit().clear().apply(); }
    /**
     * Removes only the access token; the user id and profile stay stored.
     */
    public void clearToken() { remove("accessToken"); }
    public void clearTripID() { remove("tripId"); }
    public void clearJobID() { remove("jobId"); }
    /**
     * Removes the three driver display keys in one edit; the driver id is kept.
     */
    public void clearDriverNameRatingAndProfilePicture() { remove("driverName", "driverRating", "driverProfilePic"); }
    /**
     * Removes both the trip and the wallet payment choices and the isWallet flag; cardBrand and
     * cardValue are kept.
     */
    public void clearPaymentType() {
        remove("paymentMethod", "paymentMethodkey", "paymentMethodImage", "paymentMethodDetail",
                "walletPaymentMethod", "walletPaymentMethodkey", "isWallet");
    }
}
