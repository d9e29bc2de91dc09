/*
 * Covers live location sharing for orders handled on the detail screen: the permission and consent
 * dialogs, the start and stop intents sent to LocationService, location points reaching the
 * backend, and the boot receiver restarting the service. Robolectric records started services
 * without running them, so tests read the intent from nextStartedService and build the service
 * themselves with it. The ongoing order id and user id live in PreferenceUtils, and
 * ServiceState.isRunning is read by the screen to decide whether sharing is already active.
 */
package com.solvotec.patient.deliverypartner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvotec.patient.deliverypartner.location.LocationService
import com.solvotec.patient.deliverypartner.location.ServiceState
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Live location for 30-minute orders: the detail screen, LocationService and the boot receiver. */
class LocationTest : AppTest() {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * ServiceState.isRunning is reached through the type, not an instance, so a value set here
     * outlives the test's activities and services and would carry into the next test without this
     * reset.
     */
    @After
    fun serviceStateIsProcessWide() {
        ServiceState.isRunning = false
    }

    /** Answers the screen's last permission request, as the system dialog would. */
    private fun answerPermissions(screen: Activity, granted: Boolean) {
        // Reads the request the screen made and answers it by calling onRequestPermissionsResult
        // directly, with a result array sized to the requested permissions.
        val request = shadowOf(screen).lastRequestedPermission
        // Granting also updates the shadow application, so later checkSelfPermission calls by the
        // screen or service see the permissions as held.
        if (granted) shadowOf(app).grantPermissions(*permissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        // Each answer leads to a dialog (consent, rationale or settings), and the caller inspects
        // that dialog next, so this waits until one is showing.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun pickingUpAThirtyMinuteOrderSharesTheLocationUntilStopped() {
        storeLogin()
        // The start intent must carry this id as USER_ID, and the backend point must report it as
        // driverId.
        PreferenceUtils().saveUserId("RID1001")
        val screen = detail(0)
        screen.findViewById<View>(R.id.tv_action).performClick()
        answerPermissions(screen, granted = true)
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Location Share", consent.title())
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { statuses("1001").last() == "picked up" }
        // Accepting consent both records the pickup on the backend and stores the order as the
        // ongoing one.
        assertEquals("1001", PreferenceUtils().getOnGoing30MinDeliveryOrderId())

        val start = shadowOf(app).nextStartedService
        assertEquals("ACTION_START", start.action)
        assertEquals("RID1001", start.getStringExtra("USER_ID"))
        // Drives onCreate and onStartCommand with the recorded start intent, as the system would
        // have done.
        val service = Robolectric.buildService(LocationService::class.java, start).create().startCommand(0, 1)
        assertTrue(ServiceState.isRunning)
        assertEquals("location", shadowOf(service.get()).lastForegroundNotification.channelId)

        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.115; longitude = 72.86; time = System.currentTimeMillis()
        })
        // Points are sent asynchronously, so this polls the backend until the first one is stored.
        idleUntil { JSONArray(stub("GET", "stub/locations?orderId=1001")).length() == 1 }
        val point = JSONArray(stub("GET", "stub/locations?orderId=1001")).getJSONObject(0)
        assertEquals("RID1001", point.getString("driverId"))
        assertEquals(19.115, point.getDouble("latitude"), 1e-9)

        // Sends ACTION_STOP through the same service instance, which must stop itself and leave
        // the foreground.
        service.withIntent(Intent(app, LocationService::class.java).setAction("ACTION_STOP")).startCommand(0, 2)
        assertFalse(ServiceState.isRunning)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.2; longitude = 72.9 })
        // Gives a late location update time to be sent; the count staying at 1 shows updates
        // stopped with the service.
        Thread.sleep(300)
        assertEquals(1, JSONArray(stub("GET", "stub/locations?orderId=1001")).length())
    }

    @Test
    fun aLaterStepWhileSharingSendsOnlyTheStatusAndDeliveredStopsIt() {
        storeLogin()
        // Pretends sharing is already running for order 1001, so the screen must not request
        // permissions or start the service again.
        ServiceState.isRunning = true
        PreferenceUtils().saveOnGoing30MinDeliveryOrderId("1001")
        // Advances the order on the backend so the detail screen offers the next step, confirmed
        // through a bottom sheet.
        stub("POST", "api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status?orderId=1001&status=picked%20up")
        val screen = detail(0)
        screen.findViewById<View>(R.id.tv_action).performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.tv_yes)!!.performClick()
        idleUntil { statuses("1001").last() == "out for delivery" }
        assertNull(shadowOf(screen).lastRequestedPermission)
        assertNull(shadowOf(app).nextStartedService)

        stub("POST", "api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status?orderId=1001&status=on%20location")
        val atDoor = detail(0)
        atDoor.findViewById<View>(R.id.tv_delivered).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The reason spinner gets its adapter only after its data loads, so a selection before
        // that would have nothing to select.
        idleUntil { sheet.findViewById<android.widget.Spinner>(R.id.reason_spinner)!!.adapter != null }
        sheet.findViewById<android.widget.Spinner>(R.id.reason_spinner)!!.setSelection(0)
        idle()
        sheet.findViewById<View>(R.id.tv_action)!!.performClick()
        // Completing delivery of the ongoing order sends ACTION_STOP and clears the stored order
        // id to an empty string.
        assertEquals("ACTION_STOP", shadowOf(app).nextStartedService.action)
        assertEquals("", PreferenceUtils().getOnGoing30MinDeliveryOrderId())
        idleUntil { statuses("1001").last() == "delivered" }
    }

    @Test
    fun deniedPermissionsBringTheRationaleAndThenTheSettingsDialog() {
        storeLogin()
        val screen = detail(0)
        // With rationale flags true, a denial leads to the Permission Required dialog; turning
        // them false before the second denial leads to the settings dialog instead.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        screen.findViewById<View>(R.id.tv_action).performClick()
        answerPermissions(screen, granted = false)
        assertEquals("Permission Required", (ShadowDialog.getLatestDialog() as AlertDialog).title())

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        answerPermissions(screen, granted = false)
        assertEquals("Permissions Permanently Denied", (ShadowDialog.getLatestDialog() as AlertDialog).title())
        // Neither denial changes the order on the backend.
        assertEquals(listOf("ready to pickup"), statuses("1001"))
    }

    @Test
    fun afterARebootTheServiceRestartsForTheStoredOrder() {
        PreferenceUtils().saveUserId("RID1001")
        PreferenceUtils().saveOnGoing30MinDeliveryOrderId("1001")
        // The boot receiver reads the stored order and user ids and starts LocationService with
        // them.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, start.component?.className)
        assertEquals("ACTION_START", start.action)
        assertEquals("1001", start.getStringExtra("ORDER_ID"))
        assertEquals("RID1001", start.getStringExtra("USER_ID"))
    }

    @Test
    fun afterARebootWithoutAnOngoingOrderNothingStarts() {
        PreferenceUtils().saveUserId("RID1001")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        // Without a stored ongoing order no service is started, even though a user id is stored.
        assertNull(shadowOf(app).nextStartedService)
    }
}

/**
 * A missing title view gives the string "null" rather than a crash, so the assertion fails with a
 * readable message.
 */
private fun AlertDialog.title() = findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
