/*
 * Renders a DocElement into an output stream. A marked element's text is re-tokenized through the
 * given manipulator and rebuilt from the rendered tokens. Printing is delegated to the
 * tag-specific printer from DocElementParsingTokens with class "epu". The printer's return value
 * is passed back, and AnchoredElementsSequence adds it to its element count.
 */
package com.naver.epub.parser;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.generator.DocElementParsingTokens;
import com.naver.epub.parser.token.Token;
import com.naver.epub.parser.token.TokenManipulator;
import com.naver.epub.parser.token.TokenReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class HtmlGenerator {

    public AttributeTextBuilder attributeBuilder;

    public HtmlGenerator() {
        this.attributeBuilder = new AttributeTextBuilder("epu");
    }

    private void appendToken(Token token, StringBuilder target) {
        target.append(token.render());
    }

    public static int generateElement(DocElement docElement, String props, String text, ByteArrayOutputStreamGeneratable target) {
        return DocElementParsingTokens.getTag(docElement.getTagName()).printElement("epu", docElement, text, target);
    }

    /**
     * Each token is rendered and appended in reading order, so with a pass-through manipulator the
     * text comes back as its tokens render it.
     */
    private StringBuilder manipulateText(TokenManipulator tokenManipulator, String text) throws IOException {
        TokenReader tokenReader = new TokenReader(tokenManipulator, new ByteArrayInputStream(text.getBytes()));
        StringBuilder builder = new StringBuilder();
        while (tokenReader.hasNext()) {
            appendToken(tokenReader.readToken(), builder);
        }
        return builder;
    }

    public int generate(TokenManipulator manipulatingPassToken, DocElement docElement, ByteArrayOutputStreamGeneratable target) {
        String text = docElement.getText();
        // Unmarked elements keep their text unchanged; only marked ones are run through the
        // manipulator.
        if (docElement.isMarked()) {
            try {
                StringBuilder manipulatedText = manipulateText(manipulatingPassToken, text);
                text = manipulatedText.toString();
            } catch (IOException e) {

            }
        }
        return generateElement(docElement, attributeBuilder.buildAttributeText(docElement.getAttributes()), text, target);
    }

}
