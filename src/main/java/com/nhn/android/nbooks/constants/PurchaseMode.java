/*
 * Enumerates the two purchase modes, lending and everlasting, with no extra data.
 */
package com.nhn.android.nbooks.constants;

public enum PurchaseMode {
    LENDING_MODE,
    EVERLASTING_MODE
}
