/*
 * Holds a result code, message and status, each as a non-null string.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class DeliveryAgentStatusResponse(
    val resultCode: String,
    val resultMessage: String,
    val resultStatus: String
)
