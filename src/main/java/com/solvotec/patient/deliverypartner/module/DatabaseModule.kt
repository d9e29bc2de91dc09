/*
 * Declares an empty Koin module, so loading it registers no definitions.
 */
package com.solvotec.patient.deliverypartner.module

import org.koin.dsl.module

val databaseModule = module {



}
