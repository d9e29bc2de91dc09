/*
 * Holds a nullable list of OrderHistory entries with nullable result code, message and status
 * strings.
 */
package com.solvotec.patient.deliverypartner.model.Response

import java.util.ArrayList

data class OrderHistoryResponses(
    val orders: ArrayList<OrderHistory>?,
    val resultCode: String?,
    val resultMessage: String?,
    val resultStatus: String?
)
