package com.naver.epub.parser.css;

import java.io.IOException;
import java.util.List;

public class StyleParser extends CSSParser {
    private StyleParsingUnit parsingUnit;

    /**
     * Starts in BODY because style text has no selector or braces. The container discards units,
     * since only attributes are read.
     */
    public StyleParser(StyleFilter[] filters) {
        super(new CSSContainer() {
            @Override
            public void addUnit(CSSUnit unit) {
                // does nothing. this container is made only for extracting attributes.
            }

            @Override
            public String toText() {
                // does nothing. this container is made only for extracting attributes.
                return null;
            }
        }, CSSParsingState.BODY);
        parsingUnit = new StyleParsingUnit(filters);
    }

    @Override
    protected CSSParsingUnit createUnit() {
        // Always the same unit, so attributes build up across parseStyle calls.
        return parsingUnit;
    }

    public void parseStyle(String overallStyleText) throws IOException {
        parse(new TokenReaderForStyle(overallStyleText));
        // Flushes a last declaration that has no trailing ";".
        CSSParsingState.BODY.handleToken(null, parsingUnit);
    }

    public List getAttributes() {
        return parsingUnit.getAttributes();
    }
}
