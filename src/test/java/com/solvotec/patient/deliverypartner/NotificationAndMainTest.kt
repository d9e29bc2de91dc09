/*
 * Feeds tapped push notifications to the handler the app registered with OneSignal and checks what
 * it does by notification type and by whether the app is in front; also checks MainActivity's
 * layout, the progress dialog helper and the fragment helpers. The class does not extend AppTest,
 * so no backend reset runs; it only stops Koin after each test so the next application can start
 * it again. appIn must be called before open, since the handler reads the process importance at
 * that moment.
 */
package com.solvotec.patient.deliverypartner

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.onesignal.openNotification
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.util.extension.FragmentExtension.replaceFragment
import com.solvotec.patient.deliverypartner.util.extension.addFragment
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push notification handed to the handler Delivery_App registered, and MainActivity. */
@RunWith(RobolectricTestRunner::class)
class NotificationAndMainTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    /**
     * Each test's application starts Koin; stopping it lets the next test start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Sets this app's process importance through the shadow ActivityManager, the state the handler
     * reads to decide between starting an activity and posting a notification.
     */
    private fun appIn(front: Boolean) {
        val process = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (front) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
    }

    /**
     * Both the title and body end up in the payload, and the posted notification must show them
     * unchanged.
     */
    private fun open(type: String) =
        openNotification(JSONObject().put("type", type).put("title", "New order").put("body", "Order ORD1009 is assigned to you"))

    @Test
    fun anOrderAssignInFrontOpensTheDashboardAsANewTask() {
        for (type in listOf("delivery-agent-order-assign", "delivery-agent-reverse-order-assign")) {
            appIn(front = true)
            open(type)
            // nextStartedActivity removes the intent it returns, so each loop iteration sees only
            // the start caused by its own notification.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(DashboardActivity::class.java.name, started.component?.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
            // In front, the dashboard opens directly and no notification is posted.
            assertTrue(notifications.allNotifications.isEmpty())
        }
    }

    @Test
    fun anOrderAssignBehindPostsANotificationThatOpensTheDashboard() {
        for (type in listOf("delivery-agent-order-assign", "delivery-agent-reverse-order-assign")) {
            appIn(front = false)
            open(type)
            assertNull(shadowOf(app).nextStartedActivity)
            val posted = notifications.allNotifications.single()
            assertEquals("1", posted.channelId)
            assertEquals("New order", shadowOf(posted).contentTitle)
            assertEquals("Order ORD1009 is assigned to you", shadowOf(posted).contentText)
            val target = shadowOf(posted.contentIntent).savedIntent
            assertEquals(DashboardActivity::class.java.name, target.component?.className)
            // Clears posted notifications so single() in the next iteration sees only that
            // iteration's notification.
            manager.cancelAll()
        }
    }

    @Test
    fun anyOtherTypeDoesNothing() {
        appIn(front = true)
        open("delivery-agent-payout")
        assertNull(shadowOf(app).nextStartedActivity)
        // A type outside the two assignment types neither starts an activity nor posts anything.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun mainActivityShowsActivityMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(main.findViewById<FrameLayout>(R.id.main))
    }

    @Test
    fun theProgressDialogShowsItsMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = TelehealthUtils.setProgressDialog(main, "Loading")
        dialog.show()
        val found = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(found, "Loading", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(found.single().isShown)
    }

    @Test
    fun theFragmentHelpersShowTheFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = Fragment()
        main.addFragment(first)
        // Flushes any pending fragment transaction so isAdded reflects the commit even if the
        // helper committed asynchronously.
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(first.isAdded)
        val second = Fragment()
        main.replaceFragment(second)
        main.supportFragmentManager.executePendingTransactions()
        // replaceFragment removes the fragment added before, so only the second remains.
        assertTrue(second.isAdded && !first.isAdded)
    }
}
