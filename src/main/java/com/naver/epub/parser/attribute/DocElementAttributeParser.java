/*
 * Turns name=value text, optionally ending in '/', into attributes by feeding lexer tokens through
 * the state machine. The class acts as both holder, supplying '=' and '/' and storing emitted
 * pairs, and factory, supplying the state classes. After the tokens run out it tells the listener
 * whether the last state completed, which happens only on a trailing "/" token, and then returns a
 * copy trimmed to the collected count.
 */
package com.naver.epub.parser.attribute;

import com.naver.epub.parser.DocElementCompleteListener;

public class DocElementAttributeParser implements AttributeHolder, AttributeParsingStateFactory {
    /**
     * Fixed capacity of 100; a 101st addAttribute throws ArrayIndexOutOfBoundsException.
     */
    private DocElementAttribute[] attributes = new DocElementAttribute[100];
    /**
     * Never reset, so a second parseAttributes call on the same instance returns the earlier
     * attributes followed by the new ones.
     */
    private int attributeCount = 0;
    private DocElementCompleteListener listener;

    public DocElementAttributeParser(DocElementCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public AttributeParsingState createCompletedEnd(AttributeParsingState current) {
        return new AttributeParsingStateCompletedEnd().copyFrom(current);
    }

    @Override
    public char getNameSeparator() {
        return '=';
    }

    @Override
    public AttributeParsingState createInitial(AttributeParsingState current) {
        // Unlike the other factory methods, this does not copy name and value, so every new pair
        // starts blank.
        return new AttributeParsingStateInitial(current.getHolder(), current.getFactory());
    }

    @Override
    public AttributeParsingState createEqual(AttributeParsingState current) {
        return new AttributeParsingStateEqual().copyFrom(current);
    }

    @Override
    public void addAttribute(String name, String value) {
        this.attributes[this.attributeCount++] = new DocElementAttribute(name, value);
    }

    @Override
    public AttributeParsingState createValue(AttributeParsingState current) {
        return new AttributeParsingStateValue().copyFrom(current);
    }

    @Override
    public char getPairSeparator() {
        return '/';
    }

    protected void notifyListener(AttributeParsingState lastState) {
        listener.onComplete(lastState.isCompleted());
    }

    public DocElementAttribute[] parseAttributes(String overallAttributeText) {
        DocElementAttributeLex lexicalAnalyzer = new DocElementAttributeLex(overallAttributeText, getNameSeparator(), getPairSeparator());
        AttributeParsingState currentState = new AttributeParsingStateInitial(this, this);
        while (lexicalAnalyzer.hasNext()) {
            // Trace for a=1 b=2/: Initial(a), Equal(=), Value(1) emits (a,1), then Initial(b),
            // Equal(=), Value(2) emits (b,2), and Initial(/) reaches the completed end.
            currentState = currentState.advance(lexicalAnalyzer.nextToken());
        }

        notifyListener(currentState);

        DocElementAttribute[] result = new DocElementAttribute[attributeCount];
        System.arraycopy(attributes, 0, result, 0, attributeCount);
        return result;
    }
}
