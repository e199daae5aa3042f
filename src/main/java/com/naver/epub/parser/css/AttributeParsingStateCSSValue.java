/*
 * Gathers a CSS declaration's value tokens, joining them with single spaces, until the pair
 * separator moves parsing to the completed-end state.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.AttributeParsingState;

public class AttributeParsingStateCSSValue extends AttributeParsingState {
    @Override
    public AttributeParsingState advance(String token) {
        if (token.equals("" + getHolder().getPairSeparator())) {
            return getFactory().createCompletedEnd(this);
        }

        if (attributeValue.length() > 0) {
            // For example, tokens 1px then solid give the value "1px solid".
            setValue(this.attributeValue + " " + token);
        } else {
            setValue(token);
        }

        return this;
    }
}
