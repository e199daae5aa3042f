/*
 * Splits attribute text into tokens: words, a lone name separator, quoted contents, and a trailing
 * pair separator as its own token. For example, with '=' and '/', the text src="a b.png" x=y/
 * gives src, =, a b.png, x, =, y, /. Blanks end a word but are never kept. Each call resumes at
 * position, so stepBack pushes a character back for the next call.
 */
package com.naver.epub.parser.attribute;

public class DocElementAttributeLex {
    final private char nameSeparator;
    final private char pairSeparator;
    private int position = 0;
    private StringBuffer input;
    /**
     * Set when the final pair separator is first met and pushed back, so that the next read
     * appends it as a standalone token instead.
     */
    private boolean endPending = false;
    private char openQuote;

    public DocElementAttributeLex(String parsee, char nameSeparator, char pairSeparator) {
        this.input = new StringBuffer(parsee);
        this.nameSeparator = nameSeparator;
        this.pairSeparator = pairSeparator;
    }

    private boolean atEnd() {
        return position == input.length();
    }

    private boolean justClosedQuote(boolean currentInQuote, boolean previousInQuote) {
        return previousInQuote && !currentInQuote;
    }

    private boolean isEndOfPair(char ch, int tokenLength) {
        // After handleChar steps back over the final separator, position is length - 1, which is
        // what this test detects.
        boolean atLastPairSeparator = ch == pairSeparator && position == input.length() - 1;
        boolean separator = ch == ' ' || ch == '\t' || ch == nameSeparator || atLastPairSeparator;
        boolean nonEmptyToken = tokenLength > 0;

        // An empty token never ends, so leading blanks are skipped.
        return separator && nonEmptyToken;
    }

    private char nextChar() {
        return input.charAt(position++);
    }

    /**
     * The opening quote and its match are never kept. Either kind opens quoting, the other kind is
     * kept inside it, and quoted spaces stay in the word.
     */
    private boolean updateQuoteState(boolean inQuote, char ch, StringBuffer currentWord) {
        if (inQuote && ch != openQuote) {
            currentWord.append(ch);
        } else if (inQuote) {
            inQuote = false;
        } else if (ch == '"' || ch == '\'') {
            openQuote = ch;
            inQuote = true;
        }
        return inQuote;
    }

    private void stepBack() {
        position--;
    }

    private StringBuffer handleChar(char ch, StringBuffer currentWord) {
        if (ch == pairSeparator) {
            // First sighting at the very end: end the current word here and reread the separator
            // on the following call. A pair separator anywhere else stays inside the word.
            if (atEnd() && !endPending) {
                endPending = true;
                stepBack();
            } else {
                endPending = false;
                currentWord.append(ch);
            }
        } else if (ch == nameSeparator) {
            if (currentWord.length() == 0) {
                // A name separator met with an empty word becomes the token "=" on its own.
                currentWord = new StringBuffer("" + ch);
            } else {
                // for the next parsing session
                stepBack();
            }
        } else if (ch != ' ' && ch != '\t') {
            currentWord.append(ch);
        }
        return currentWord;
    }

    public boolean hasNext() {
        return position != input.length();
    }

    public String nextToken() {
        StringBuffer token = new StringBuffer();
        boolean inQuote = false;
        while (hasNext()) {
            char ch = nextChar();
            boolean previousInQuote = inQuote;
            inQuote = updateQuoteState(inQuote, ch, token);

            if (justClosedQuote(inQuote, previousInQuote)) {
                // A closed quote ends the token at once, even if it is empty, as with "".
                break;
            }

            if (inQuote) {
                continue;
            }

            token = handleChar(ch, token);
            if (isEndOfPair(ch, token.length())) {
                break;
            }
        }

        return token.toString();
    }
}
