/*
 * Prints text as a span that reuses the element's attributes, then always appends a line break
 * tag, so empty text yields only the break.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;

public class ReplaceBRPrinter extends TextEnclosurePrinter {
    private final String spanTagName = "span";

    @Override
    public int print(final String classAttributeValue, DocElement elem, String text, StringBuilder sb) {
        int wordCount = 0;
        // Empty text skips the span and returns a count of 0.
        if (text.length() > 0) {
            DocElement alteredElem = new DocElement();
            alteredElem.setTagAndAttributes(spanTagName, elem.getAttributes());
            wordCount = super.print(classAttributeValue, alteredElem, text, sb);
        }

        sb.append("<br/>");

        return wordCount;
    }

}
