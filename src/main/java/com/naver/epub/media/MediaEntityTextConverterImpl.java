/*
 * Converts an element's raw entity text by tag: the text is split into a tag name and a remainder,
 * the remainder is parsed into attributes, and the TextConverter registered for that tag name
 * produces the result. Tags with no registered converter come back as the original text unchanged,
 * so registerConverter must be called before convert for any change to happen.
 */
package com.naver.epub.media;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.DocElementCompleteListener;
import com.naver.epub.parser.attribute.DocElementAttribute;
import com.naver.epub.parser.attribute.DocElementAttributeParser;
import com.naver.epub.parser.generator.DocElementEntityTextSplitter;

import java.util.HashMap;

public class MediaEntityTextConverterImpl implements MediaEntityTextConverter {

    private HashMap converters;

    public MediaEntityTextConverterImpl() {
        this.converters = new HashMap();
    }

    @Override
    public String convert(String altAttribute, String originalEntity) {
        DocElement element = new DocElement();

        DocElementEntityTextSplitter splitter = new DocElementEntityTextSplitter(originalEntity);

        // The listener does nothing because only the returned attribute array is used here.
        DocElementCompleteListener docElementCompleteListener = new DocElementCompleteListener() {
            @Override
            public void onComplete(boolean selfClosingElement) {
            }
        };

        DocElementAttributeParser attributeParser = new DocElementAttributeParser(docElementCompleteListener);
        DocElementAttribute[] attributes = attributeParser.parseAttributes(splitter.getRemainder());

        element.setTagAndAttributes(splitter.getEntity(), attributes);

        TextConverter converter = (TextConverter) converters.get(element.getTagName());
        if(converter != null) {
            return converter.convert(altAttribute, element);
        } else {
            return originalEntity;
        }
    }

    public void registerConverter(String tagName, TextConverter converter) {
        // Registering the same tag name again replaces the earlier converter.
        converters.put(tagName, converter);
    }
}
