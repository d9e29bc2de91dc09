/*
 * Holds a non-null status string, while details, errors and success are typed Any.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class SetDeviceIdResponse(
    val details: Any,
    val errors: Any,
    val status: String,
    val success: Any
)
