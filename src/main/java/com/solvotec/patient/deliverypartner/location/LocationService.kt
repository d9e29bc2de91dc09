/*
 * Runs as a started, unbound foreground service that streams GPS fixes over a socket for one
 * order. onStartCommand dispatches on the intent action. start stores the two ids, posts an
 * ongoing notification, marks ServiceState as running, opens the socket and, if permission is
 * held, registers this service as the GPS listener. onLocationChanged forwards each fix. stop
 * undoes these steps and ends the service. The userId and orderId fields are shared by start, the
 * listener callback and stop.
 */
package com.solvotec.patient.deliverypartner.location

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.solvotec.patient.deliverypartner.PlatformCalls
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.hasLocationPermission
import com.solvotec.patient.deliverypartner.socket.SocketManager

/**
 * Foreground service that shares the agent's location for one order: ACTION_START (with USER_ID
 * and ORDER_ID) connects the socket and sends every location update, ACTION_STOP ends both.
 */
class LocationService : Service(), LocationListener {
    private var socketManager: SocketManager? = null
    private var locationManager: LocationManager? = null
    private var userId: String? = null
    private var orderId: String? = null

    /**
     * Binding is not offered: returning null means clients can only start this service, not bind
     * to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or any other action falls through and does nothing; a missing USER_ID or
        // ORDER_ID extra becomes an empty string.
        when (intent?.action) {
            "ACTION_START" -> start(intent.getStringExtra("USER_ID") ?: "", intent.getStringExtra("ORDER_ID") ?: "")
            "ACTION_STOP" -> stop()
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // sharing resumes only with a new ACTION_START.
        return START_NOT_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun start(userId: String, orderId: String) {
        this.userId = userId
        this.orderId = orderId
        // The "location" channel is created in Delivery_App.
        val notification = NotificationCompat.Builder(this, "location")
            .setContentTitle("Location Share")
            .setContentText("Your location is being shared for order $orderId")
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setOngoing(true)
            .build()
        // Runs with notification id 1 and is placed before the socket and location work.
        startForeground(1, notification)
        ServiceState.isRunning = true
        socketManager = SocketManager(this).apply { initializeSocket(userId, orderId) }
        // Without location permission the socket stays connected but no location is sent.
        if (hasLocationPermission()) {
            locationManager = (getSystemService(LOCATION_SERVICE) as LocationManager).apply {
                // With a minimum time of 5000 ms and a minimum distance of 0, updates are
                // requested about every 5 seconds whether or not the device moves.
                requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, this@LocationService)
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        // The argument order here is orderId then userId, the reverse of initializeSocket. Null
        // ids are sent as empty strings.
        socketManager?.updateLocationData(orderId ?: "", userId ?: "", location.latitude, location.longitude)
    }

    private fun stop() {
        // Unregisters before dropping the reference; without this the listener would stay
        // registered with no handle left to remove it.
        locationManager?.removeUpdates(this)
        locationManager = null
        // Disconnects only if start has set userId, so an ACTION_STOP with no prior start skips
        // this step.
        userId?.let { socketManager?.disconnectSocket(it) }
        socketManager = null
        // Passes STOP_FOREGROUND_REMOVE to ask that the notification be removed when the service
        // leaves the foreground.
        PlatformCalls.stopForeground(this, STOP_FOREGROUND_REMOVE)
        ServiceState.isRunning = false
        // Ends the service after the location, socket and running-state fields have been reset.
        stopSelf()
    }
}
