package com.onesignal

import org.json.JSONObject

/**
 * Hands the opened-notification handler that the app registered with OneSignal a tapped
 * notification, built from a push payload as OneSignal builds it.
 */
fun openNotification(additionalData: JSONObject) {
    val payload = JSONObject()
        .put("custom", JSONObject().put("i", "notification-1").put("a", additionalData).toString())
        .put("title", additionalData.optString("title"))
        .put("alert", additionalData.optString("body"))
    val result = OSNotificationOpenedResult(OSNotification(payload), OSNotificationAction(OSNotificationAction.ActionType.Opened, null))
    OneSignal.notificationOpenedHandler.notificationOpened(result)
}
