/*
 * Bundles an array of permission names with a status string and a reason string.
 */
package com.solvotec.patient.deliverypartner.location

data class PermissionRequestData(
    val permissions: Array<String>,
    val status: String,
    val reason: String
)
