/*
 * Declares one lookup that returns the parsed XML Document for a path.
 */
package com.naver.epub.jni;

import org.w3c.dom.Document;

public interface XMLDocumentProvider {
    Document documentFor(String path);
}
