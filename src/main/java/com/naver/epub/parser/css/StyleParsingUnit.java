/*
 * Parsing unit that keeps a declaration out of its attribute list when any filter matches it;
 * filters are tried in order, and the first match stops the check.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.DocElementAttribute;

public class StyleParsingUnit extends CSSParsingUnit {
    private StyleFilter[] filters;

    public StyleParsingUnit(StyleFilter[] filters) {
        super();
        this.filters = filters;
    }

    @Override
    public void addAttribute(DocElementAttribute attribute) {
        for (StyleFilter f : filters) {
            if(f.matches(attribute.getName(), attribute.getValue())) {
                return;
            }
        }

        super.addAttribute(attribute);
    }
}
