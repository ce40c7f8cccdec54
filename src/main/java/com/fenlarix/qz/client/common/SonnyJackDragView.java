package com.fenlarix.qz.client.common;

/**
 * Type of an unused field of the home screen; it has no behaviour.
 */
public class SonnyJackDragView {
}
