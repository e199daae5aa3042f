/*
 * IOException subtype whose message is either the given text or the wrapped exception's toString.
 */
package com.naver.epub.loader.exception;

import java.io.IOException;

public class DecompressException extends IOException {
    public DecompressException(Exception e) {
        super(e.toString());
    }

    public DecompressException(String message) {
        super(message);
    }
}
