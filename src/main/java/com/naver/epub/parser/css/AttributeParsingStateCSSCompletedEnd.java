/*
 * Terminal CSS state; each isCompleted call emits the pending declaration and then returns true.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.AttributeParsingState;

public class AttributeParsingStateCSSCompletedEnd extends AttributeParsingState {
    @Override
    public boolean isCompleted() {
        emitAttribute();
        return true;
    }
}
