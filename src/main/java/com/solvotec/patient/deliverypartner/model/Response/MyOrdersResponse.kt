/*
 * Wraps an Order list with result code, message and status, all non-null.
 */
package com.solvotec.patient.deliverypartner.model.Response

import java.util.ArrayList

data class MyOrdersResponse(
    val orders: ArrayList<Order>,
    val resultCode: String,
    val resultMessage: String,
    val resultStatus: String
)
