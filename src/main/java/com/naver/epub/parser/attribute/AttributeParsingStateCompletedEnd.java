/*
 * Terminal attribute state that differs only in reporting completion as true.
 */
package com.naver.epub.parser.attribute;

public class AttributeParsingStateCompletedEnd extends AttributeParsingState {
    @Override
    public boolean isCompleted() {
        return true;
    }
}
