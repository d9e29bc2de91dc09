/*
 * Wraps one GetProfileDetailsResponses value under a non-null property of the same name.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class GetProfileDetailsResponse(
    val getProfileDetailsResponse: GetProfileDetailsResponses
)
