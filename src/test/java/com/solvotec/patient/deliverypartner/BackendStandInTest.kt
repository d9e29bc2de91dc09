/*
 * Drives LoginViewModel and GetOtpViewModel directly, with no activity, against the test backend
 * and checks what their LiveData ends up holding. Each call is asynchronous, so every step waits
 * with idleUntil for the LiveData to become non-null before reading it. lastOtp reads the code
 * from the backend's SMS inbox, so it only has something to return after callSendOTPApi has made
 * the backend send one.
 */
package com.solvotec.patient.deliverypartner

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.util.CLIENT_ID
import com.solvotec.patient.deliverypartner.util.CLIENT_SECRET
import com.solvotec.patient.deliverypartner.viewmodel.GetOtpViewModel
import com.solvotec.patient.deliverypartner.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own view models, through the real Retrofit clients, against the stand-in. */
class BackendStandInTest : AppTest() {
    @Test
    fun otpReadFromTheInboxGivesATokenAndAWrongOneDoesNot() {
        val login = LoginViewModel()
        login.callSendOTPApi(AGENT, "Delivery Agent")
        idleUntil { login.sendOTPLiveData.value != null }
        val sent = login.sendOTPLiveData.value!!.responseData!!
        assertEquals("true", sent.success)
        assertEquals(AGENT_USER, sent.userName)

        val otp = GetOtpViewModel()
        // Picks a code that always differs from the real one: if the sent OTP happens to be
        // 000000, 111111 is used instead, so the first verification must fail.
        val wrong = if (lastOtp() == "000000") "111111" else "000000"
        otp.callVerifyOTPApi("password", CLIENT_ID, CLIENT_SECRET, sent.userName, wrong)
        idleUntil { otp.verifyOTPLiveData.value != null }
        assertEquals(BaseViewModel.Status.ERROR, otp.verifyOTPLiveData.value!!.status)

        // Clears the LiveData so the next idleUntil waits for the second response instead of
        // returning at once on the stored error.
        otp.verifyOTPLiveData.value = null
        otp.callVerifyOTPApi("password", CLIENT_ID, CLIENT_SECRET, sent.userName, lastOtp())
        idleUntil { otp.verifyOTPLiveData.value != null }
        val token = otp.verifyOTPLiveData.value!!.responseData!!
        assertTrue(token.access_token.isNotEmpty())
        assertEquals(3600, token.expires_in)
    }

    @Test
    fun unknownMobileIsRefused() {
        val login = LoginViewModel()
        login.callSendOTPApi("9000000000", "Delivery Agent")
        idleUntil { login.sendOTPLiveData.value != null }
        assertEquals("false", login.sendOTPLiveData.value!!.responseData!!.success)
    }
}
