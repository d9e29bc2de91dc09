/*
 * Holds non-null success and userName strings plus an error field typed Any.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class SendOtpResponse(
    val error: Any,
    val success: String,
    val userName: String
)
