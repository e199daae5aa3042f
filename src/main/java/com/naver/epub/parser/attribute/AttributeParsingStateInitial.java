package com.naver.epub.parser.attribute;

/**
 * This state ends when an attribute is found and the next state would be 'equal' or 'completed.'
 */
public class AttributeParsingStateInitial extends AttributeParsingState {
    public AttributeParsingStateInitial(AttributeHolder holder, AttributeParsingStateFactory factory) {
        super(holder, factory);
    }

    @Override
    public AttributeParsingState advance(String token) {
        // The pair separator ends parsing. Any other token becomes the name, even a lone "=".
        if (token.equals("" + getHolder().getPairSeparator())) {
            return getFactory().createCompletedEnd(this);
        }

        setName(token);
        return getFactory().createEqual(this);
    }
}
