/*
 * Base state of a token-driven machine for attribute text; its advance returns itself and
 * isCompleted is false until subclasses override them. Each state carries the name and value
 * gathered so far, the holder that receives finished attributes, and the factory that builds the
 * next state. copyFrom moves all four into the new state on a transition, so the gathered values
 * survive.
 */
package com.naver.epub.parser.attribute;

public class AttributeParsingState {
    private AttributeHolder holder;
    private AttributeParsingStateFactory factory;

    protected String attributeName = "";
    protected String attributeValue = "";

    /**
     * Leaves holder and factory null; such an instance must be filled by copyFrom before advance
     * or emitAttribute is called.
     */
    public AttributeParsingState() {
    }

    public AttributeParsingState(AttributeHolder holder, AttributeParsingStateFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    private String stripQuotes(String raw) {
        // Removes every double quote wherever it occurs, e.g. a"b" becomes ab; single quotes are
        // kept.
        return raw.replace("\"", "");
    }

    public AttributeParsingState advance(String token) {
        return this;
    }

    public AttributeParsingState copyFrom(AttributeParsingState from) {
        this.attributeName = from.attributeName;
        this.attributeValue = from.attributeValue;
        this.holder = from.holder;
        this.factory = from.factory;
        return this;
    }

    protected AttributeParsingStateFactory getFactory() {
        return factory;
    }

    protected AttributeHolder getHolder() {
        return holder;
    }

    public boolean isCompleted() {
        return false;
    }

    /**
     * This function does nothing with the internal states of instances except for informing its connected holder.
     */
    public void emitAttribute() {
        holder.addAttribute(attributeName, attributeValue);
    }

    protected void setName(String name) {
        this.attributeName = name;
    }

    protected void setValue(String value) {
        attributeValue = stripQuotes(value);
    }
}
