/*
 * Supplies the name and pair separator characters and receives each parsed attribute.
 */
package com.naver.epub.parser.attribute;

public interface AttributeHolder {
    char getNameSeparator();

    void addAttribute(String name, String value);

    char getPairSeparator();
}
