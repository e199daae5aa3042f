/*
 * Push application identifiers whose toString returns the stored text, identical to each
 * constant's name.
 */
package com.nhn.android.nbooks.constants;

public enum PushAppId {
    naverbooks("naverbooks"),
    naverbooksfull("naverbooksfull");

    private final String text;

    PushAppId(String text) {
        this.text = text;
    }

    @Override public String toString() {
        return this.text;
    }
}
