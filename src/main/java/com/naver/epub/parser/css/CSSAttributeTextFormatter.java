/*
 * Writes attributes as name:value pairs separated by "; " with no trailing semicolon, leaving out
 * the colon when a value is empty. For example, (color, red) and (bold, "") become "color:red;
 * bold". An empty array appends nothing.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.DocElementAttribute;

public class CSSAttributeTextFormatter {
    private DocElementAttribute[] attributes;

    public CSSAttributeTextFormatter(DocElementAttribute[] attributes) {
        this.attributes = attributes;
    }

    public StringBuffer appendTo(StringBuffer buf) {
        DocElementAttribute attr;
        for (int i = 0; i < this.attributes.length; i++) {
            attr = this.attributes[i];

            if (i > 0) {
                buf.append(' ');
            }
            buf.append(attr.getName());
            if (attr.getValue().length() > 0) {
                buf.append(':');
                buf.append(attr.getValue());
            }
            if (i < this.attributes.length - 1) {
                buf.append(';');
            }
        }
        return buf;
    }
}
