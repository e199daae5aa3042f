/*
 * IOException subtype carrying just the wrapped exception's message, not the exception itself.
 */
package com.naver.epub.loader.exception;

import java.io.IOException;

public class EPubSchemaFileHandlingException extends IOException {
	public EPubSchemaFileHandlingException(Exception causedException) {
        super(causedException.getMessage());
    }
}
