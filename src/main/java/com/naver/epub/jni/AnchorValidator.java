/*
 * Declares a single predicate that accepts or rejects an anchor string.
 */
package com.naver.epub.jni;

public interface AnchorValidator {

    boolean validate(String anchor);
}
