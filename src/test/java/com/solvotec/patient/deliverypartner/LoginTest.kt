/*
 * Exercises LoginActivity's number check and its hand-off to GetOTPActivity against the test
 * backend, plus BaseViewModel's handling of a refused response. continueWith builds a fresh
 * LoginActivity for each attempt, so started activities and toasts belong to that attempt.
 */
package com.solvotec.patient.deliverypartner

import android.view.View
import android.widget.EditText
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.view.activity.GetOTPActivity
import com.solvotec.patient.deliverypartner.view.activity.LoginActivity
import kotlinx.coroutines.CompletableDeferred
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

class LoginTest : AppTest() {
    private fun continueWith(mobile: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
        login.findViewById<View>(R.id.card_btn_continue).performClick()
        return login
    }

    @Test
    fun emptyAndShortNumbersAreNotSent() {
        // A number of only spaces gets the empty-number message, and a five-digit one the
        // invalid-number message; neither starts an activity.
        assertNull(shadowOf(continueWith("  ")).nextStartedActivity)
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(continueWith("98765")).nextStartedActivity)
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast())
        // The reset before each test empties the inbox, so an empty list shows no OTP was sent to
        // AGENT during this test.
        assertEquals("[]", stub("GET", "stub/sms?mobile=$AGENT"))
    }

    @Test
    fun knownNumberOpensTheOtpScreenWithTheUserName() {
        val login = continueWith(AGENT)
        // LoginActivity finishes itself once the OTP screen has been started, which marks that the
        // backend call completed.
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

    @Test
    fun aRefusalWithAnEmptyBodyIsStillReported() {
        // An anonymous subclass is enough to reach call and callGlobalApi without any real API.
        val model = object : BaseViewModel() {}
        val errors = ArrayList<String?>()
        val listener = object : BaseViewModel.ApiCallbackListener<Any> {
            override fun onSuccess(data: Any?) {}
            // onError may be called off the test thread, so the list is guarded by the same lock
            // the wait below uses.
            override fun onError(throwable: Throwable) { synchronized(errors) { errors.add(throwable.message) } }
        }
        model.call(CompletableDeferred(Response.error<Any>(404, "".toResponseBody())), listener)
        model.callGlobalApi(CompletableDeferred(Response.error<Any>(404, "".toResponseBody())), listener)
        // Passes only if both paths report an error for a 404 with an empty body; idleUntil fails
        // the test otherwise.
        idleUntil { synchronized(errors) { errors.size == 2 } }
    }
}
