/*
 * Logout reply where only status is typed; the other properties are Any.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class LogoutResponse(
    val details: Any,
    val errors: Any,
    val status: String,
    val success: Any
)
