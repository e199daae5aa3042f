/*
 * Rebuilds the text of an element's start tag, without angle brackets, with the value of one named
 * attribute swapped for a new one.
 */
package com.naver.epub.media;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.attribute.DocElementAttribute;

public class EntityTextMaker {

    private DocElement element;

    public EntityTextMaker(DocElement element) {
        this.element = element;
    }

    /**
     * Returns newValue when this attribute is the one being replaced. Otherwise it keeps
     * originalValue, the original value.
     */
    private String chooseValue(String attributeName, String targetName, String originalValue, String newValue) {
        if(attributeName.equals(targetName)) {
            return newValue;
        } else {
            return originalValue;
        }
    }

    public String buildTag(String attributeName, String attributeValue) {
        StringBuffer builder = new StringBuffer();
        builder.append(element.getTagName());
        // A single space separates the tag name from the first attribute; an element with no
        // attributes yields just the tag name.
        if( element.getAttributes().length > 0 ) {
            builder.append(" ");
        }
        for(DocElementAttribute attr : element.getAttributes()) {
            // Every earlier attribute ends in a closing quote, so this adds the space between
            // attributes; for example img with src="a.png" alt="x" and buildTag("src", "b.png")
            // gives img src="b.png" alt="x".
            if(builder.charAt(builder.length() - 1) == '"') {
                builder.append(" ");
            }
            builder.append(attr.getName());
            builder.append("=");
            builder.append("\"");
            builder.append(chooseValue(attr.getName(), attributeName, attr.getValue(), attributeValue));
            builder.append("\"");
        }
        return builder.toString();
    }
}
