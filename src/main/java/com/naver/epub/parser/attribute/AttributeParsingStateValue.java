package com.naver.epub.parser.attribute;

/**
 * Takes the value token, emits the attribute and returns to AttributeParsingStateInitial.
 */
public class AttributeParsingStateValue extends AttributeParsingState {
    @Override
    public AttributeParsingState advance(String token) {
        setValue(token);
        // Emitted at once, so a value never spans more than one token.
        emitAttribute();
        return getFactory().createInitial(this);
    }
}
