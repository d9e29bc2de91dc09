package com.solvotec.patient.deliverypartner.socket

import android.content.Context
import com.solvotec.patient.deliverypartner.util.SOCKET_SERVER
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import org.json.JSONObject

class SocketManager(private val context: Context) {
    // declare a nullable `socket` property and a `context` property
    private var socket: Socket? = null

    /* Socket connection for location fetching */
    fun initializeSocket(userId : String,orderId : String) {
        // Failures are printed and swallowed, leaving socket unassigned, so later emits and
        // disconnects do nothing.
        try {
            socket = IO.socket(SOCKET_SERVER)
            socket?.connect()



            // This runs on every successful connect, so the login is sent again after each
            // reconnect.
            socket?.on(Socket.EVENT_CONNECT) {
                // Log the user in with the order once connected
            updateOrderDetail(userId,orderId)
            }

            socket?.on(Socket.EVENT_CONNECT_ERROR) { }

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**---------------------------------------- SEND EVENTS ----------------------------------------**/

    /* Event for logging in the user with the order */
    private fun updateOrderDetail(userId: String, orderId: String) {
        val userObject = JSONObject().apply {
            put("userId", userId)
            put("orderId", orderId)
        }
        // The server receives the flat userId/orderId object under "loginUser".
        socket?.emit("loginUser", userObject)

    }

    /**---------------------------------------- EVENT ON LOCATION CHANGED ----------------------------------------**/

    fun updateLocationData(orderId: String, userId: String ,lat : Double ,lng : Double) {
        val updateLocationObj = JSONObject().apply {
            put("driverId", userId)
            put("orderId", orderId)
            // Coordinates are sent as strings, for example 12.5 becomes "12.5".
            put("latitude", lat.toString())
            put("longitude", lng.toString())
        }

        // Nothing is sent while socket is null, that is, before initializeSocket has assigned it.
        socket?.emit("updateDriverLocation", updateLocationObj)

    }


    /* FUNCTION FOR DISCONNECTION */
    fun disconnectSocket(userId: String) {
        //Notify the server before disconnecting
        socket?.emit(Socket.EVENT_DISCONNECT, userId)
        // disconnect the socket
        socket?.disconnect()
    }
}
