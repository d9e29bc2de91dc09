/*
 * Shows the splash layout, then after SPLASH_SCREEN_VISIBLE_TIME milliseconds opens the dashboard
 * when a stored access token exists, or the login screen when it does not. Either way the activity
 * finishes itself so Back does not return to it. The delayed jump is posted on a main-looper
 * Handler that onDestroy clears.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.util.SPLASH_SCREEN_VISIBLE_TIME
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils

import org.koin.android.ext.android.inject

class SplashScreenActivity : AppCompatActivity() {
    /**
     * Tied to the main looper so the delayed callbacks run on the UI thread, where startActivity
     * and finish are called.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val mPreferenceUtils: PreferenceUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        Log.d("access_token", mPreferenceUtils.getAccessToken().toString())

        // Null and an empty string both count as logged out, so a token saved as an empty value
        // still leads to LoginActivity.
        if (mPreferenceUtils.getAccessToken() != null && mPreferenceUtils.getAccessToken() != "") {
            handler.postDelayed(
                {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }, SPLASH_SCREEN_VISIBLE_TIME
            )
        } else {
            handler.postDelayed(
                {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }, SPLASH_SCREEN_VISIBLE_TIME
            )
        }


    }

    override fun onDestroy() {
        // A splash left before its 3000 ms opens no next screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
