/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.fenlarix.qz.client;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.fenlarix.qz.client.permission.JPUSH_MESSAGE";
  }
}
