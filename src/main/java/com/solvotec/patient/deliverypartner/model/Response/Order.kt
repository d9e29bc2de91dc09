/*
 * Holds the details of one delivery order: pickup and drop addresses, source and destination
 * coordinates, timing strings, payment mode, OTP, status history, distance and amount. The class
 * implements java.io.Serializable, so an instance can go through Java serialization as a single
 * object.
 */
package com.solvotec.patient.deliverypartner.model.Response

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property except orderType is nullable, so readers must handle missing values; orderType is
 * a non-null Int.
 */
data class Order(
    val eta: String?,
    val assignedAt: String?,
    val assignedSince: String?,
    val dropAddress: String?,
    val dropCity: String?,
    val dropZipcode: String?,
    val orderDate: String?,
    val orderId: String?,
    val orderNo: String?,
    val orderStatuses: ArrayList<OrderStatuse>?,
    val pickupAddress: String?,
    val isReturnOrder: Boolean?,
    val otp: String?,
    val reason: String?,
    val paymentMode: String?,
    val contact: String?,
    val isOnTime: Boolean?,
    val destinationLatitude: Double?,
    val destinationLongitude: Double?,
    val sourceLatitude: Double?,
    val sourceLongitude: Double?,
    val orderTotalDistance: Double?,
    val orderAmount: Double?,
    val orderType: Int,
    val ata: String?
) : Serializable
