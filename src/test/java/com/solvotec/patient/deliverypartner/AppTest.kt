package com.solvotec.patient.deliverypartner

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.solvotec.patient.deliverypartner.view.activity.OrderDetailActivity
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

const val AGENT = "9876543210"
const val AGENT_USER = AGENT

/**
 * Base of the tests that run the app against the stand-in in stubs/, which Maven starts: each
 * test begins with the stand-in's data reloaded and ends with Koin stopped for the next app.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun resetStandIn() {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            try {
                stub("POST", "stub/reset")
                return
            } catch (e: Exception) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs what the main looper holds now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, for at most 15 s of network waits. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("condition not reached within 15 s")
    }

    fun stub(method: String, path: String, form: String? = null): String {
        val base = System.getProperty("backend.url") ?: "http://127.0.0.1:8095/"
        val conn = URL(base + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", "Bearer ${PreferenceUtils().getAccessToken()}")
        if (form != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { it.write(form.toByteArray()) }
        }
        return conn.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Opens the detail of the open order at [position] the way a tap on its row does. */
    fun detail(position: Int): OrderDetailActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idleUntil { (dashboard.findViewById<RecyclerView>(R.id.recyclerview_order_list)?.adapter?.itemCount ?: 0) > position }
        row(dashboard.findViewById(R.id.recyclerview_order_list), position).findViewById<View>(R.id.layout_order_list).performClick()
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        idleUntil { timeline(screen) > 0 }
        return screen
    }

    /** Taps the middle of the shown toolbar word [word] as a finger would. */
    fun tapWord(screen: Activity, word: String) {
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT)
        val label = found.first { it.isShown && it.width > 0 }
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    fun timeline(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rv_order_detail_list).adapter?.itemCount ?: 0

    fun statuses(orderId: String): List<String> {
        val list = JSONObject(stub("GET", "stub/order?orderId=$orderId")).getJSONArray("orderStatuses")
        return (0 until list.length()).map { list.getJSONObject(it).getString("status") }
    }

    /** The OTP of the last SMS the stand-in sent to [mobile]. */
    fun lastOtp(mobile: String = AGENT): String {
        val inbox = JSONArray(stub("GET", "stub/sms?mobile=$mobile"))
        return inbox.getString(inbox.length() - 1).take(6)
    }

    /** Logs [mobile] in at the stand-in and stores the tokens as the OTP screen does. */
    fun storeLogin(mobile: String = AGENT, user: String = AGENT_USER, expiresInSeconds: Int = 3600) {
        stub("POST", "api/jsonws/th.registration/send-otp?mobile=$mobile&role=Delivery%20Agent")
        val token = JSONObject(stub("POST", "o/oauth2/token",
            "grant_type=password&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username=$user&password=${lastOtp(mobile)}"))
        val prefs = PreferenceUtils()
        prefs.saveAccessToken(token.getString("access_token"))
        prefs.saveRefreshToken(token.getString("refresh_token"))
        prefs.saveTokenExpiryTime(Calendar.getInstance().apply { add(Calendar.SECOND, expiresInSeconds) }.timeInMillis)
    }
}
