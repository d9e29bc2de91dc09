package com.solvotec.patient.deliverypartner

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import com.solvotec.patient.deliverypartner.location.LocationService
import com.solvotec.patient.deliverypartner.view.activity.GetOTPActivity

/**
 * Each overload forwards straight to a single platform call; the empty overload does nothing.
 */
object DeliveryAppExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m(activity: GetOTPActivity, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? {
        return activity.registerReceiver(receiver, filter, flags)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(service: LocationService, flags: Int) {
        service.stopForeground(flags)
    }
}
