package com.naver.epub.loader.exception;

/**
 * Checked exception with no detail message; the exception type alone identifies the failure.
 */
public class InvalidManifestEntryException extends Exception {

    /**
     * Creates a new instance of <code>InvalidManifestEntryException</code> without detail message.
     */
    public InvalidManifestEntryException() {
    }
}
