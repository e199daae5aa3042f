/*
 * Mutable CSSUnit that buffers token text between delimiters. appendText joins non-empty pieces
 * with single spaces, takeText returns the buffer and clears it, and addSelector skips empty
 * selectors. For example, "a", "" then "b" gives takeText "a b", and a second takeText gives "".
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.DocElementAttribute;

import java.util.ArrayList;

public class CSSParsingUnit extends CSSUnit {
    // Collects tokens until a selector list or a declaration is complete.
    private StringBuilder textBuffer = new StringBuilder();

    public CSSParsingUnit() {
        super(new ArrayList(), new ArrayList());
    }

    /**
     * Adds without any check; StyleParsingUnit overrides this to filter.
     */
    public void addAttribute(DocElementAttribute attribute) {
        this.attributes.add(attribute);
    }

    public void addSelector(String selector) {
        if (selector.length() <= 0) {
            return;
        }

        this.selectors.add(selector);
    }

    public void appendText(String incoming) {
        if (incoming.length() == 0) {
            return;
        }

        if (textBuffer.length() > 0) {
            textBuffer.append(' ');
        }
        textBuffer.append(incoming);
    }

    public String takeText() {
        String result = textBuffer.toString();
        textBuffer.setLength(0);
        return result;
    }
}
