/*
 * Gives Java callers static entry points through @JvmStatic: a notification-channel constructor, a
 * receiver registration that takes flags, and a foreground stop that takes flags. Each function
 * takes its concrete receiver type.
 */
package com.solvotec.patient.deliverypartner

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import com.solvotec.patient.deliverypartner.location.LocationService
import com.solvotec.patient.deliverypartner.view.activity.GetOTPActivity

/**
 * Each function forwards straight to a single platform call; noOp does nothing.
 */
object PlatformCalls {
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun registerReceiver(activity: GetOTPActivity, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? {
        // Returns whatever registerReceiver returns: a sticky broadcast Intent that matches the
        // filter, or null.
        return activity.registerReceiver(receiver, filter, flags)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun stopForeground(service: LocationService, flags: Int) {
        service.stopForeground(flags)
    }
}
