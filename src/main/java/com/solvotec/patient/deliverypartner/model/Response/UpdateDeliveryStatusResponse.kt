/*
 * Holds the delivery order status update result as one required, non-null field.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class UpdateDeliveryStatusResponse(
    val updateDeliveryOrderStatusResponse: UpdateDeliveryOrderStatusResponse
)
