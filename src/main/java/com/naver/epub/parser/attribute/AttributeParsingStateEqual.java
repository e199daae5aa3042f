package com.naver.epub.parser.attribute;

/**
 * Expected inputs are usually '=' or white spaces.
 * In the case of inputs except for '=', this state will be changed to AttributeParsingStateInitial.
 */
public class AttributeParsingStateEqual extends AttributeParsingState {
    @Override
    public AttributeParsingState advance(String token) {
        // A name followed by any other token is dropped, and that token is consumed rather than
        // read as a new name.
        if (token.equals("" + getHolder().getNameSeparator())) {
            return getFactory().createValue(this);
        }
        return getFactory().createInitial(this);
    }
}
