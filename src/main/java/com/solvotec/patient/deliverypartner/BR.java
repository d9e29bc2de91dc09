package com.solvotec.patient.deliverypartner;

/**
 * The layouts declare no variables, so only the catch-all id exists.
 */
public class BR {
  public static final int _all = 0;
}
