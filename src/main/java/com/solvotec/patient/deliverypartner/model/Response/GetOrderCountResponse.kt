/*
 * Holds forward and return delivery counts and total distance as a Double, plus result code,
 * message and status, all nullable.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class GetOrderCountResponse(
    val forwardDeliveryCount: Int?,
    val resultCode: String?,
    val resultMessage: String?,
    val resultStatus: String?,
    val returnDeliveryCount: Int?,
    val totalDistanceCovered: Double?
)
