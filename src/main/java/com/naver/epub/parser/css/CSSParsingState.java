/*
 * Token-level states for parsing CSS rules. NEW collects selector text until "{", then splits it
 * on commas and moves to BODY; an "@namespace" token switches to NAMESPACE, which skips tokens up
 * to ";" and returns to NEW. BODY collects declaration text and turns it into an attribute at each
 * ";" or "}" and on a null token, with "}" moving to END_OF_UNIT. END_OF_UNIT is the only state
 * whose isTimeToPublish is true.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.DocElementAttribute;

public enum CSSParsingState {
    NEW {
        @Override
        public CSSParsingState handleToken(String token, CSSParsingUnit unit) {
            if (token.equals(TOKEN_FOR_BODY_BEGIN)) {
                // This token is for something like 'selector begin now'
                // NOTE!!! New selectors are emitted here!!!
                String[] selectors = unit.takeText().split(",");
                // Pieces are joined with spaces, so "h1 , p" splits into "h1 " and " p" and trims
                // to h1 and p; empty pieces are dropped by addSelector.
                for (String selector : selectors) {
                    unit.addSelector(selector.trim());
                }
                return BODY;
            }
            if (token.equals("@namespace")) {
                return NAMESPACE;
            }

            unit.appendText(token);
            return this;
        }
    }, BODY {
        private void parseAndAppendToUnit(CSSParsingUnit unit) {
            String rawText = unit.takeText();
            // Nothing is added for empty text, as with ";;" or a ";" directly before "}".
            if (rawText.length() <= 0) {
                return;
            }

            // The limit of 2 splits only on the first colon, so "background: url(a:b)" gives name
            // background and value url(a:b). Text with no colon becomes a name with an empty
            // value.
            String[] splitted = rawText.split(":", 2);
            DocElementAttribute newAttribute;
            if (splitted.length > 1) {
                newAttribute = new DocElementAttribute(splitted[0].trim(), splitted[1].trim());
            } else {
                newAttribute = new DocElementAttribute(splitted[0].trim(), "");
            }
            unit.addAttribute(newAttribute);
        }

        @Override
        public CSSParsingState handleToken(String token, CSSParsingUnit unit) {
            // A null token flushes any pending text without changing state, which lets a caller
            // finish a declaration after input ends.
            if (token == null || token.equals(TOKEN_FOR_ATTRIBUTE_END)) {
                parseAndAppendToUnit(unit);
                return this;
            }
            if (token.equals(TOKEN_FOR_BODY_END)) {
                parseAndAppendToUnit(unit);
                return END_OF_UNIT;
            }

            unit.appendText(token);
            return this;
        }
    }, END_OF_UNIT {
        @Override
        public CSSParsingState handleToken(String token, CSSParsingUnit unit) {
            // Ignores tokens; CSSParser resets to NEW right after publishing.
            return this;
        }

        @Override
        public boolean isTimeToPublish() {
            return true;
        }
    }, NAMESPACE {
        @Override
        public CSSParsingState handleToken(String token, CSSParsingUnit unit) {
            // To ignore namespace declarations in css.
            if (token.equals(TOKEN_FOR_ATTRIBUTE_END)) {
                return NEW;
            }
            return this;
        }
    };

    private static final String TOKEN_FOR_ATTRIBUTE_END = ";";
    private static final String TOKEN_FOR_BODY_BEGIN = "{";
    private static final String TOKEN_FOR_BODY_END = "}";


    public abstract CSSParsingState handleToken(String token, CSSParsingUnit unit);

    public boolean isTimeToPublish() {
        return false;
    }
}
