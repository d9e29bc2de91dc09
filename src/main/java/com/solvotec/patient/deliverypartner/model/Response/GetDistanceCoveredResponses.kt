/*
 * Holds a distance and result code, message and status, each nullable and string-typed.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class GetDistanceCoveredResponses(
    val distance: String?,
    val resultCode: String?,
    val resultMessage: String?,
    val resultStatus: String?
)
