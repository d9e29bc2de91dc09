/*
 * Runs the app from SplashScreenActivity without the shared test base, stepping the main looper by
 * hand to catch the moment the next screen starts. The application starts Koin on each test, so
 * Koin is stopped after every test to let the next one start it again.
 */
package com.solvotec.patient.deliverypartner

import android.content.Intent
import android.view.View
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.solvotec.patient.deliverypartner.view.activity.LoginActivity
import com.solvotec.patient.deliverypartner.view.activity.SplashScreenActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start: Delivery_App, then SplashScreenActivity, then after 3 s the next screen. The
 * README's start command runs this class; it prints the screen reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun screenAfterSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // 2900 ms is just short of the 3 s delay, so nothing may have started yet; the next 100 ms
        // reaches exactly 3000 ms, when the next screen must start.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        println("Screen reached: ${next.component?.shortClassName}")
        return next
    }

    @Test
    fun opensLoginWithoutStoredToken() {
        val next = screenAfterSplash()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertNotNull(login.findViewById<View>(R.id.et_mobile_number))
    }

    @Test
    fun opensDashboardWithStoredToken() {
        // Any stored access token is enough to skip login; its value isn't checked on this path.
        PreferenceUtils().saveAccessToken("stored-token")
        assertEquals(DashboardActivity::class.java.name, screenAfterSplash().component?.className)
    }
}
