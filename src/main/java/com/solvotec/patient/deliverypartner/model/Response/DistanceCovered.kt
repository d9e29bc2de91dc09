/*
 * Carries today's and yesterday's distance values as nullable strings rather than numbers.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class DistanceCovered(
    val today: String?,
    val yesterday: String?
)
