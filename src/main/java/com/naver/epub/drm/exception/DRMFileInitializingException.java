/*
 * Checked exception wrapping a cause, declared by DRMResolver when opening files.
 */
package com.naver.epub.drm.exception;

public class DRMFileInitializingException extends Exception {
    public DRMFileInitializingException(String message, Throwable cause) {
        super(message, cause);
    }
}
