/*
 * Envelope holding one non-null OrderDeliveryReasonListResponses; the empty class body adds
 * nothing.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class OrderDeliveryReasonListResponse(
    val orderDeliveryReasonListResponse: OrderDeliveryReasonListResponses
) {
}
