/*
 * Builds each next state from the current one, which lets a parser substitute its own state
 * classes, as the CSS parser does.
 */
package com.naver.epub.parser.attribute;

public interface AttributeParsingStateFactory {
    public AttributeParsingState createCompletedEnd(AttributeParsingState current);
    public AttributeParsingState createInitial(AttributeParsingState current);
    public AttributeParsingState createEqual(AttributeParsingState current);
    public AttributeParsingState createValue(AttributeParsingState current);
}
