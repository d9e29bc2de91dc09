/*
 * Holds one past order's addresses, dates, order number, amount, distance, payment mode and
 * status, all nullable except the Int orderType.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class OrderHistory(
    val dropAddress: String?,
    val orderDate: String?,
    val completedDate: String?,
    val orderId: String?,
    val orderNo: String?,
    val pickupAddress: String?,
    val status: String?,
    val orderAmount: Double?,
    val orderTotalDistance: Double?,
    val paymentMode: String?,
    val orderType: Int
)
