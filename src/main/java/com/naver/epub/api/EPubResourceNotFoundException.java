/*
 * Checked exception whose only state is the detail message passed to Exception.
 */
package com.naver.epub.api;

public class EPubResourceNotFoundException extends Exception {
    public EPubResourceNotFoundException(final String detailTextIsNonNull) {
        super(detailTextIsNonNull);
    }
}
