/*
 * Wraps a single GetDistanceCoveredResponses value under a non-null property of that name.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class GetDistanceCoveredResponse(
    val getDistanceCoveredResponse: GetDistanceCoveredResponses
)
