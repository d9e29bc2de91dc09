/*
 * Holds exactly one non-null DeliveryAgentStatusResponse value, with equality and copy from data
 * class.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class UpdateStatusResponse(
    val deliveryAgentStatusResponse: DeliveryAgentStatusResponse
)
