/*
 * Models a parsed document element: a tag name, an attribute array, a mark flag and a text buffer.
 * Equality and toString use the buffered text with surrounding whitespace trimmed, so elements
 * with the same text are equal whatever their tags or attributes. Setting a tag name strips every
 * slash and resets the attributes, so setTagAndAttributes must assign the array after the name;
 * clear resets text, tag and mark but keeps the attributes.
 */
package com.naver.epub.model;

import com.naver.epub.parser.attribute.DocElementAttribute;

import java.io.Serializable;
import java.util.Arrays;

public class DocElement implements Serializable {
    private StringBuilder text;
    private DocElementAttribute[] attributes;
    private final boolean selfClosing;
    private String tagName;
    private boolean marked;

    public DocElement() {
        selfClosing = false;
        // The buffer starts with room for 4096 characters and grows as text is appended.
        text = new StringBuilder(4096);
        attributes = new DocElementAttribute[0];
        tagName = "";
        marked = false;

        appendText("");
    }

    public void appendText(String text) {
        this.text.append(text);
    }

    public DocElementAttribute[] getAttributes() {
        return attributes;
    }

    public boolean hasAttribute(String key) {
        for (DocElementAttribute attribute : attributes) {
            if (attribute.getName().equals(key))
                return true;
        }
        return false;
    }

    public boolean isMarked() {
        return marked;
    }

    public boolean isTagNameEmpty() {
        return (tagName.length() == 0);
    }

    public boolean equals(Object that) {
        DocElement thatDocElement = (DocElement) that;
        return this.getText().equals(thatDocElement.getText());
    }

    public void clear() {
        clearText();
        tagName = "";
        marked = false;
    }

    public void mark(boolean marked) {
        // Once set, the flag stays true; mark(false) never clears it, only clear does.
        this.marked = this.marked || marked;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Rebuilds the array without the removed slots, copying every attribute whose name differs from key.
     */
    public void removeAttribute(String key) {
        // An absent key leaves the array untouched; removing alt from src, alt, alt gives a
        // one-element array holding src.
        if (hasAttribute(key)) {
            int newIndex = 0;
            DocElementAttribute[] previousAtttibutes = attributes;
            DocElementAttribute[] keptAttributes = new DocElementAttribute[previousAtttibutes.length];

            for (DocElementAttribute attribute : previousAtttibutes)
                if (!attribute.getName().equals(key))
                    keptAttributes[newIndex++] = attribute;
            attributes = Arrays.copyOf(keptAttributes, newIndex);
        }
    }

    public void clearText() {
        text.setLength(0);
    }

    public void setTagName(String tagName) {
        // Removes every slash, not only a leading one, so /p and br/ become p and br.
        tagName = tagName.replace("/", "");
        this.tagName = tagName;
        this.attributes = new DocElementAttribute[0];
    }

    public void setTagAndAttributes(String tagName, DocElementAttribute[] attributes) {
        setTagName(tagName);
        this.attributes = attributes;
    }

    public String getText() {
        return text.toString().trim();
    }

    public String getAttributeValue(String findingKey) {
        for (DocElementAttribute attribute : attributes) {
            if (attribute.getName().equals(findingKey)) {
                return attribute.getValue();
            }
        }
        // A missing attribute gives an empty string, not null; with duplicate names the first one
        // wins.
        return "";
    }

    @Override
    public String toString() {
        return getText();
    }

}
