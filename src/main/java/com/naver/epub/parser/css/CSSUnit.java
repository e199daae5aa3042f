/*
 * Pairs a rule's selector list with its declaration list, keeping the very lists passed in, so the
 * getters return those same lists.
 */
package com.naver.epub.parser.css;

import java.util.List;

public class CSSUnit {
    protected List selectors;
    protected List attributes;

    public CSSUnit(List selectors, List attributes) {
        this.selectors = selectors;
        this.attributes = attributes;
    }

    public List getAttributes() {
        return this.attributes;
    }

    public List getSelectors() {
        return this.selectors;
    }
}
