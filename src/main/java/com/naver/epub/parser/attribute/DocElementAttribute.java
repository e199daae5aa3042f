package com.naver.epub.parser.attribute;

/** One name="value" pair of an element or a CSS declaration. */
public class DocElementAttribute {
    private final String name;
    private final String value;

    public DocElementAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
