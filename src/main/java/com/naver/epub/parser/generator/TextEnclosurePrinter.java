/*
 * Wraps text in an opening and closing tag for the given element and returns a count of the units
 * it emits. Short text, or any text when splitting is off, goes in unchanged and counts as 1. Text
 * of 240 or more characters is instead cut into span chunks that end at word or tag boundaries,
 * and the count is the number of chunks. printToStream builds the same string and sends it to an
 * output stream.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.AttributeTextBuilder;
import com.naver.epub.parser.ByteArrayOutputStreamGeneratable;
import com.naver.epub.parser.attribute.DocElementAttribute;

import java.io.IOException;

public class TextEnclosurePrinter {
    /**
     * Set at construction; when false, print never splits, whatever the length.
     */
    private boolean splitLongText;

    public TextEnclosurePrinter() {
        this(true);
    }

    public TextEnclosurePrinter(boolean splitLongText) {
        this.splitLongText = splitLongText;
    }

    // Splits the text into span chunks of about 240 characters, never cutting inside a tag.
    private int wrapWords(String attrText, String text, StringBuilder sb) {
        int wordCount = 0;
        int startOffset = 0;
        int length = 0;
        boolean withinTag = false;
        while (startOffset < text.length()) {

            // Grows the chunk one character at a time while it is at most 240 long or a tag is
            // still open; at the end of the text it falls through and emits the rest.
            if (length <= 240 || withinTag) {
                int charOffset = startOffset + length;
                if (charOffset < text.length()) {
                    char c = text.charAt(charOffset);

                    if (c == '<') {
                        withinTag = true;
                    } else if (c == '>') {
                        withinTag = false;
                    }
                    ++length;
                    continue;
                }
            }

            sb.append("<span");
            sb.append(attrText);
            sb.append(">");

            // Extends the chunk to the next space, tab or angle bracket; e.g. a scan stopping at
            // 241 with a space there gives a 241-character chunk, and that space starts the next
            // one.
            int endOffset = startOffset + findWordEnd(text, startOffset, length);
            sb.append(text.substring(startOffset, endOffset));

            // Each chunk is closed with a trailing space and counted once.
            sb.append("</span> ");
            wordCount++;
            startOffset = endOffset;
            length = 0;
        }
        return wordCount;
    }

    protected boolean needsSplit(int textLength) {
        return this.splitLongText && textLength >= 240;
    }

    /**
     * Returns a length relative to startOffset, or everything left when no delimiter follows.
     */
    protected int findWordEnd(String text, int startOffset, int length) {
        for (int i = startOffset + length; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t') {
                return i - startOffset;
            } else if (c == '>' || c == '<') {
                return i - startOffset;
            }
        }
        return text.length() - startOffset;
    }

    public int printToStream(String classAttributeValue, DocElement elem, String text, ByteArrayOutputStreamGeneratable out) {
        StringBuilder sb = new StringBuilder();
        int beat = print(classAttributeValue, elem, text, sb);
        try {
            out.writeString(sb.toString());
        } catch (IOException e) {
            // A failed write is only printed; the count is still returned.
            e.printStackTrace();
        }
        return beat;
    }

    public int print(String classAttributeValue, DocElement elem, String text, StringBuilder sb) {
        int wordCount = 1;
        boolean wrapWords = needsSplit(text.length());
        String attrs = null;

        if (!wrapWords) {
            attrs = new AttributeTextBuilder(classAttributeValue).buildAttributeText(elem.getAttributes());
        } else {

            // Split div elements get a fixed class value and other split elements an empty one;
            // the caller's class moves to the inner spans.
            if ("div".equals(elem.getTagName())) {
                attrs = new AttributeTextBuilder("w_epu").buildAttributeText(elem.getAttributes());

            } else {
                attrs = new AttributeTextBuilder("").buildAttributeText(elem.getAttributes());

            }
        }

        sb.append("<");
        sb.append(elem.getTagName());
        sb.append(attrs);
        sb.append(">");
        if (wrapWords) {
            wordCount = wrapWords(new AttributeTextBuilder(classAttributeValue).buildAttributeText(new DocElementAttribute[0]), text, sb);
        } else {
            sb.append(text);
        }
        sb.append("</");
        sb.append(elem.getTagName());
        sb.append(">");

        return wordCount;
    }
}
