/*
 * Checked exception type constructed from a DOM Element argument.
 */
package com.naver.epub.loader.exception;

import org.w3c.dom.Element;

public class MalformedXMLFileFormatException extends Exception {

    public MalformedXMLFileFormatException(Element xmlChunk) {
    }
}
