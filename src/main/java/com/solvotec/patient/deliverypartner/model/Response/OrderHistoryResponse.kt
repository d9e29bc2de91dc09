/*
 * Wraps an OrderHistoryResponses object in the single non-null field orderHistoryResponse.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class OrderHistoryResponse(
    val orderHistoryResponse: OrderHistoryResponses
)
