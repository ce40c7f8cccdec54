package com.fenlarix.qz.client.login.model;

/**
 * The registration agreement as LoginView.getXieyi receives it; the agreement text itself
 * arrives as a String.
 */
public class ArticleData {
}
