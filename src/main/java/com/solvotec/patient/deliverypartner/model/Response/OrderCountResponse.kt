/*
 * Wraps one non-null GetOrderCountResponse under a property of the same name.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class OrderCountResponse(
    val getOrderCountResponse: GetOrderCountResponse
)
