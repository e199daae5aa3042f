/*
 * Collects parsed CSS units and renders them back as stylesheet text.
 */
package com.naver.epub.parser.css;

public interface CSSContainer {
    void addUnit(CSSUnit unit);
    String toText();
}
