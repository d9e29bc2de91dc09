/*
 * Stores the session tokens, push token, user id, an ongoing order id and the logged-in user's
 * profile in an injected SharedPreferences, one key per value. Each save writes one key and calls
 * apply(), so reads in the same process see it at once while the disk write runs in the
 * background. String getters return an empty string and the expiry getter 0 when a key is absent.
 * The profile is kept as Gson JSON and parsed again on each read.
 */
package com.solvotec.patient.deliverypartner.util.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import com.solvotec.patient.deliverypartner.model.Response.GetProfileDetailsResponses
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreferenceUtils : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so building the class does not touch the store.
     */
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Storage keys; renaming one leaves values saved under the old key unreadable.
     */
    companion object {
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val ACCESS_TOKEN_EXPIRY = "ACCESS_TOKEN_EXPIRY"
        const val PUSH_TOKEN = "PUSH_TOKEN"
        const val LOGIN_USER_DATA = "LOGIN_USER_DATA"
        const val USER_ID = "USER_ID"
        const val ORDER_ID = "ORDER_ID"
    }

    fun saveAccessToken(access_token: String) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(ACCESS_TOKEN, access_token)
        editor.apply()
    }

    fun getAccessToken(): String? {
        return sharedPreferences.getString(ACCESS_TOKEN, "")
    }

    /**
     * Passing null removes the key, so getRefreshToken then returns an empty string.
     */
    fun saveRefreshToken(refresh_token: String?) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(REFRESH_TOKEN, refresh_token)
        editor.apply()
    }

    fun getRefreshToken(): String? {
        return sharedPreferences.getString(REFRESH_TOKEN, "")
    }


    fun saveTokenExpiryTime(token_expire: Long) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putLong(ACCESS_TOKEN_EXPIRY, token_expire)
        editor.apply()
    }

    fun getPushToken(): String? {
        return sharedPreferences.getString(PUSH_TOKEN, "")
    }

    fun savePushToken(push_token: String) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(PUSH_TOKEN, push_token)
        editor.apply()
    }

    fun getTokenExpiryTime(): Long {
        return sharedPreferences.getLong(ACCESS_TOKEN_EXPIRY, 0L)
    }

    /**
     * Only the access token is cleared; the refresh token, expiry, push token, profile, user id
     * and order id remain.
     */
    fun removeUserData() {
        val editor = sharedPreferences.edit()
        editor.remove(ACCESS_TOKEN)
        editor.apply()
    }

     fun addLoginUserData(userData: GetProfileDetailsResponses) {
        val gson = Gson()
        val json: String? = gson.toJson(userData)
        val settings = sharedPreferences.edit()
        settings.putString(LOGIN_USER_DATA, json)
        settings.apply()
    }

     /**
      * Parses the JSON written by addLoginUserData and builds a new object on every call.
      */
     fun getLoginUserData(): GetProfileDetailsResponses {
        val gson = Gson()
        val json = sharedPreferences.getString(LOGIN_USER_DATA, "")
        val obj: GetProfileDetailsResponses = gson.fromJson(json, GetProfileDetailsResponses::class.java)
        return obj
    }

     fun saveUserId(userId: String){
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
         editor.putString(USER_ID, userId)
        editor.apply()
    }
    fun getUserId(): String?{
        return sharedPreferences.getString(USER_ID, "")
    }

     fun saveOnGoing30MinDeliveryOrderId(orderId: String){
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(ORDER_ID, orderId)
        editor.apply()
    }
    fun getOnGoing30MinDeliveryOrderId(): String?{
        return sharedPreferences.getString(ORDER_ID, "")
    }

    // The same values read as properties.
    val accessToken: String?
        @JvmName("accessToken") get() = getAccessToken()
    /**
     * Each getter has its own JVM name because the default name getRefreshToken() would clash with
     * the explicit method of the same signature; Java callers use refreshToken().
     */
    val refreshToken: String?
        @JvmName("refreshToken") get() = getRefreshToken()
    val pushToken: String?
        @JvmName("pushToken") get() = getPushToken()
    val tokenExpiryTime: Long
        @JvmName("tokenExpiryTime") get() = getTokenExpiryTime()
    val userId: String?
        @JvmName("userId") get() = getUserId()
}
