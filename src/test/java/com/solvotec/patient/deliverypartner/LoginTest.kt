package com.solvotec.patient.deliverypartner

import android.view.View
import android.widget.EditText
import com.solvotec.patient.deliverypartner.view.activity.GetOTPActivity
import com.solvotec.patient.deliverypartner.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {
    private fun continueWith(mobile: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
        login.findViewById<View>(R.id.card_btn_continue).performClick()
        return login
    }

    @Test
    fun emptyAndShortNumbersAreNotSent() {
        assertNull(shadowOf(continueWith("  ")).nextStartedActivity)
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(continueWith("98765")).nextStartedActivity)
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast())
        assertEquals("[]", stub("GET", "stub/sms?mobile=$AGENT"))
    }

    @Test
    fun knownNumberOpensTheOtpScreenWithTheUserName() {
        val login = continueWith(AGENT)
        idleUntil { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(GetOTPActivity::class.java.name, next.component?.className)
        assertEquals(AGENT_USER, next.getStringExtra("userName"))
        assertTrue(lastOtp().matches(Regex("\\d{6}")))
    }

    @Test
    fun unknownNumberShowsTheServersError() {
        val login = continueWith("9000000000")
        idleUntil { ShadowToast.getTextOfLatestToast() == "No delivery agent is registered with this mobile number" }
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
