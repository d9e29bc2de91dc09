/*
 * Wraps a MyOrdersResponse in the single non-null field myOrdersResponse.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class OrderListResponse(
    val myOrdersResponse: MyOrdersResponse
)
