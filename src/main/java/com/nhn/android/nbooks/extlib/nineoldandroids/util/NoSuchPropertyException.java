package com.nhn.android.nbooks.extlib.nineoldandroids.util;

/**
 * Signals that a setter/getter or associated Field could not be found
 * for the given property name.
 */
public class NoSuchPropertyException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public NoSuchPropertyException(String s) {
        super(s);
    }
}
