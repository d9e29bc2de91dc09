/*
 * Carries a rider's profile fields plus result code, message and status; every property is
 * nullable, so any of them may be absent.
 */
package com.solvotec.patient.deliverypartner.model.Response

/**
 * Order counts are Long and distance is Double, while the forward and return delivery totals are
 * String.
 */
data class GetProfileDetailsResponses(
    val address: String?,
    val deliveryStatus: Boolean?,
    val fullName: String?,
    val mobileNo: String?,
    val orderAssigned: Long?,
    val orderDelivered: Long?,
    val resultCode: String?,
    val resultMessage: String?,
    val resultStatus: String?,
    val riderId: String?,
    val totalForwardDelivery: String?,
    val totalReturnDelivery: String?,
    val totalDistance: Double?,
)
