/*
 * Holds three non-null strings: result code, message and status.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class UpdateDeliveryOrderStatusResponse(
    val resultCode: String,
    val resultMessage: String,
    val resultStatus: String
)
