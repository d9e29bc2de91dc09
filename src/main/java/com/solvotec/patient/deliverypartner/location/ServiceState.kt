/*
 * Holds one mutable running flag, initially false, shared process-wide by every caller.
 */
package com.solvotec.patient.deliverypartner.location

object ServiceState {
    var isRunning = false
}
