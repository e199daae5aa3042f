/*
 * Single-method contract that reports whether the app counts as alive.
 */
package com.nhn.android.nbooks.model.handler;

public interface AppAliveChecker {
    public boolean isAlive();
}
