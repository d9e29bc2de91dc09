/*
 * Carries five non-null token fields in snake_case, where only expires_in is numeric.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class VerifyOTPResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val token_type: String
)
