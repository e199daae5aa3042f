/*
 * Checked exception constructed with another exception supplied by the caller.
 */
package com.naver.epub.loader.exception;

public class NoSpineEntryException extends Exception {
    public NoSpineEntryException(Exception e) {
    }
}
