/*
 * Declares BR with a single public constant, _all, equal to zero.
 */
package com.fenlarix.qz.client;

public class BR {
  public static final int _all = 0;
}
