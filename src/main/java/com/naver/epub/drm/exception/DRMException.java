/*
 * Checked exception with a message, declared by DRMFactory when creating resolvers.
 */
package com.naver.epub.drm.exception;

public class DRMException extends Exception {
    public DRMException(String message) {
        super(message);
    }
}
