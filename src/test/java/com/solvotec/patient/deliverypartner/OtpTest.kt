/*
 * Exercises GetOTPActivity. otpScreen() requests an OTP for the agent through stub and builds the
 * screen with the agent's user name, and confirm() types a code and taps the confirm card.
 * lastOtp() gives the code the login accepts, so a test can enter it or choose a different one.
 * Tests check the short and wrong OTP cases, that a right code stores tokens, expiry, user id and
 * login data and opens the dashboard, and that OkHttp's log has the response but no token. They
 * also cover device registration, resending, and the SMS consent flow that fills the field.
 */
package com.solvotec.patient.deliverypartner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.solvotec.patient.deliverypartner.module.tokenExpireLiveData
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.solvotec.patient.deliverypartner.view.activity.GetOTPActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OtpTest : AppTest() {
    private fun otpScreen(): GetOTPActivity {
        // The OTP is requested through stub before the screen is built, so lastOtp() has a code to
        // return.
        stub("POST", "api/jsonws/th.registration/send-otp?mobile=$AGENT&role=Delivery%20Agent")
        val intent = Intent(RuntimeEnvironment.getApplication(), GetOTPActivity::class.java)
            .putExtra("userName", AGENT_USER)
        return Robolectric.buildActivity(GetOTPActivity::class.java, intent).setup().get()
    }

    private fun confirm(screen: GetOTPActivity, otp: String) {
        screen.findViewById<EditText>(R.id.otp).setText(otp)
        screen.findViewById<View>(R.id.card_btn_confirm).performClick()
    }

    @Test
    fun showsTheUserNameAndRefusesAShortOtp() {
        val screen = otpScreen()
        assertTrue(screen.findViewById<TextView>(R.id.tv_otp).text.startsWith("A 6 digit OTP"))
        // The user name passed as the userName extra ends the instruction text, after a space.
        assertTrue(screen.findViewById<TextView>(R.id.tv_otp).text.endsWith(" $AGENT_USER"))
        // Five digits are refused synchronously: the toast is checked without idling the looper.
        confirm(screen, "12345")
        assertEquals("Please Enter Valid OTP", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongOtpIsRefused() {
        // tokenExpireLiveData is shared across tests, so it is cleared first; otherwise a value
        // left by an earlier test would decide the last assertion.
        tokenExpireLiveData.value = null
        val screen = otpScreen()
        // Whichever of the two fixed codes differs from the accepted one is entered, so the code
        // is always wrong.
        confirm(screen, if (lastOtp() == "000000") "111111" else "000000")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP. Please try again." }
        assertNull(shadowOf(screen).nextStartedActivity)
        // The access token is still empty, so nothing from the refused login was stored.
        assertEquals("", PreferenceUtils().getAccessToken())
        // No token was sent, so no token expired.
        assertNull(tokenExpireLiveData.value)
    }

    @Test
    fun rightOtpStoresTheLoginAndOpensTheDashboard() {
        val prefs = PreferenceUtils()
        // A saved push token makes the login register a device under that id, which is checked at
        // the end.
        prefs.savePushToken("push-id-1")
        val logged = StringBuffer()
        // Collects every message OkHttp's logger writes during the login, so the test can check
        // that the response is logged without any token in it.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        val screen = otpScreen()
        confirm(screen, lastOtp())
        idleUntil { screen.isFinishing }
        // The logger is process-wide, so the handler is removed as soon as the screen finishes,
        // and later tests don't write into this buffer.
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        assertTrue(logged.contains("<-- 200"))
        // Tokens are read after the login, so the log is compared with the values actually stored.
        assertFalse(logged.contains(prefs.getAccessToken()!!) || logged.contains(prefs.getRefreshToken()!!))
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(prefs.getAccessToken()!!.isNotEmpty())
        assertTrue(prefs.getRefreshToken()!!.isNotEmpty())
        // 3500_000 ms is 3500 s, just under an hour, so the stored expiry must lie at least that
        // far ahead.
        assertTrue(prefs.getTokenExpiryTime() > System.currentTimeMillis() + 3500_000)
        assertEquals("RID1001", prefs.getUserId())
        assertEquals("Ravi Kumar", prefs.getLoginUserData().fullName)
        // The agent record read back through stub holds the registered device; its deviceInfo is
        // itself a JSON string and is parsed a second time.
        val device = JSONObject(stub("GET", "stub/agent?mobile=$AGENT")).getJSONObject("device")
        assertEquals("push-id-1", device.getString("deviceId"))
        assertEquals("Android", JSONObject(device.getString("deviceInfo")).getString("deviceType"))
    }

    @Test
    fun noDeviceIsRegisteredWithoutAPushToken() {
        val screen = otpScreen()
        confirm(screen, lastOtp())
        idleUntil { screen.isFinishing }
        // isNull holds whether device is absent or JSON null, so either passes.
        assertTrue(JSONObject(stub("GET", "stub/agent?mobile=$AGENT")).isNull("device"))
    }

    @Test
    fun resendSendsANewOtp() {
        val screen = otpScreen()
        screen.findViewById<View>(R.id.tv_resend_otp).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "OTP has been sent" }
        // After one resend, two messages are on record for the agent.
        assertEquals(2, JSONArray(stub("GET", "stub/sms?mobile=$AGENT")).length())
    }

    @Test
    fun smsConsentFillsTheOtpField() {
        val screen = otpScreen()
        // Only this intent's action is compared later, to prove the screen launched the consent
        // intent it was given.
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        // Broadcasts a successful SMS_RETRIEVED result that carries the consent intent, the way
        // the SMS User Consent API reports a matching message.
        screen.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        )
        // The receiver starts the consent activity through the looper, so the test waits until one
        // is queued for result.
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(consent.action, started.intent.action)
        // Returning RESULT_OK with a full message makes the screen take the six digits from it, so
        // 482913 ends up alone in the OTP field.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "482913 is your OTP to log in"))
        assertEquals("482913", screen.findViewById<EditText>(R.id.otp).text.toString())
    }
}
