/*
 * Holds mutable process-wide latitude, longitude and status, starting at zero and empty.
 */
package com.solvotec.patient.deliverypartner.util

class Utility {
    companion object {
        //LATITUDE & LONGITUDE
        var LATITUDE : Double = 0.0
        var LONGITUDE : Double = 0.0
        //status
        var STATUS : String = ""
    }
}
