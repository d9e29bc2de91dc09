/*
 * Gson maps the success, data and errors JSON keys onto these fields by their SerializedName
 * values; the constructor defaults leave data null and errors empty.
 */
package com.solvotec.patient.deliverypartner.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(

    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    var data: ErrorBean? = null,
    @SerializedName("errors")
    val errors: String = ""
)
