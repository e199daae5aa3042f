/*
 * Drives a CSSParsingState machine over the reader's tokens, filling one parsing unit at a time.
 * When the state says it is time to publish, the unit goes to the container, the state returns to
 * NEW, and createUnit supplies the next unit. The constructor's initial state applies only to the
 * first unit of a parse. A unit still open when the tokens run out is not published, and only
 * published units are counted in the result.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.token.TokenReader;

import java.io.IOException;

public class CSSParser {
    private CSSContainer container;
    private CSSParsingState state;

    public CSSParser(CSSContainer container) {
        this(container, CSSParsingState.NEW);
    }

    public CSSParser(CSSContainer container, CSSParsingState initialState) {
        this.container = container;
        this.state = initialState;
    }

    public int parse(TokenReader reader) throws IOException {
        CSSParsingState currentState = this.state;
        CSSParsingUnit unit = createUnit();
        int parsedUnits = 0;

        while (reader.hasNext()) {
            currentState = currentState.handleToken((reader.readToken()).getText(), unit);

            if (currentState.isTimeToPublish()) {
                container.addUnit(unit);
                parsedUnits++;
                currentState = CSSParsingState.NEW;
                unit = createUnit();
            }
        }

        return parsedUnits;
    }

    /**
     * Subclasses may override this to hand back one shared unit, as StyleParser does.
     */
    protected CSSParsingUnit createUnit() {
        return new CSSParsingUnit();
    }
}
