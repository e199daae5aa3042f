/*
 * Checked exception whose message appends a fixed not-found-in-file-list phrase to the given text.
 */
package com.naver.epub.loader.exception;

public class NoFilePathForTOCInFileListException extends Exception {

    public NoFilePathForTOCInFileListException(String message) {
        super(message + " is not found in the epub file list");
    }
}
