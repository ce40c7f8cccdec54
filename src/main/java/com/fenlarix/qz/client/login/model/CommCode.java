package com.fenlarix.qz.client.login.model;

/**
 * A code list entry (e.g. an identity type of CD105): the value sent back, the text shown.
 * Filled from the server reply by field name, so the fields are named after its JSON keys.
 */
public class CommCode {
    private int value;
    private String text;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
