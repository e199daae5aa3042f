/*
 * Reuses the attribute parser for name: value; text, with ':' and ';' as separators. It swaps in
 * the CSS value state, so a value can span several tokens, and the CSS end state, which emits on
 * completion. The constructor passes a null listener, and notifyListener is overridden so that it
 * never touches it.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.AttributeParsingState;
import com.naver.epub.parser.attribute.DocElementAttributeParser;

public class CSSAttributeParser extends DocElementAttributeParser {
    protected CSSAttributeParser() {
        super(null);
    }

    @Override
    public AttributeParsingState createCompletedEnd(AttributeParsingState current) {
        return new AttributeParsingStateCSSCompletedEnd().copyFrom(current);
    }

    @Override
    public char getNameSeparator() {
        return ':';
    }

    @Override
    public AttributeParsingState createValue(AttributeParsingState current) {
        return new AttributeParsingStateCSSValue().copyFrom(current);
    }

    @Override
    public char getPairSeparator() {
        return ';';
    }

    // Emits the last attribute when the text did not end with a pair separator.
    @Override
    public void notifyListener(AttributeParsingState lastState) {
        // isCompleted on the CSS end state emits the declaration itself, so in either branch the
        // last declaration is emitted exactly once.
        if (!lastState.isCompleted()) {
            lastState.emitAttribute();
        }
    }
}
