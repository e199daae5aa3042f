/*
 * Reads one XHTML stream into DocElements and feeds them to a DocElementContainer. The constructor
 * wires a TokenReader whose manipulator converts img paths, registering the images with the media
 * container, and strips style from sub and sup. The element generator gets the stacker used for
 * push and pop. parse reads head elements into FileMetaData up to body, then adds each element
 * with a non-empty tag and counts it, then applies the template and CSS. closeReader must follow
 * parse; EPubXHTMLParsingExecutor calls it in a finally block.
 */
package com.naver.epub.parser;

import com.naver.epub.media.MediaEntityTextConverterImpl;
import com.naver.epub.model.DocElement;
import com.naver.epub.parser.generator.CascadingElementStacker;
import com.naver.epub.parser.generator.DocElementGenerator;
import com.naver.epub.parser.token.MultimediaTokenManipulator;
import com.naver.epub.parser.token.TokenManipulator;
import com.naver.epub.parser.token.TokenReader;
import com.naver.epub.repository.OnTheFlyMediaFilesContainer;

import java.io.IOException;
import java.io.InputStream;

public class EPubXHTMLContentsFileParser {
    private TokenReader tokenReader;
    private DocElementGenerator elementGenerator;
    private String template;
    private String cssText;
    private String contentsPath;
    private String imageDir;
    private int paragraphCount;

    public EPubXHTMLContentsFileParser(String contentsPath, InputStream htmlContentsStream,
                                       String template, String fileName,
                                       OnTheFlyMediaFilesContainer onTheFlyMediaFilesContainer, CascadingElementStacker elementStacker,
                                       String imageDir, String cssText) {
        // These two fields must be set before createManipulator runs in the next statement,
        // because ImagePathConverter is built from them.
        this.contentsPath = contentsPath;
        this.imageDir = imageDir;

        tokenReader = new TokenReader(createManipulator(fileName, onTheFlyMediaFilesContainer), htmlContentsStream);
        elementGenerator = new DocElementGenerator(elementStacker);

        this.template = template;
        this.cssText = cssText;
    }

    private TokenManipulator createManipulator(String fileName, OnTheFlyMediaFilesContainer onTheFlyMediaFilesContainer) {
        MediaEntityTextConverterImpl mediaEntityTextConverter = new MediaEntityTextConverterImpl();
        mediaEntityTextConverter.registerConverter("img", new ImagePathConverter(onTheFlyMediaFilesContainer, imageDir, contentsPath));
        mediaEntityTextConverter.registerConverter("sub",new StyleRemoveConverter());
        mediaEntityTextConverter.registerConverter("sup",new StyleRemoveConverter());
        return new MultimediaTokenManipulator(mediaEntityTextConverter, fileName);
    }

    private boolean shouldSkip(DocElement docElement) {
        return docElement.isTagNameEmpty();
    }

    /**
     * The body element itself is consumed here and never added. If no body appears, every element
     * becomes metadata and parse adds nothing.
     */
    private void readMetaData(DocElementContainer docElementContainer) throws IOException {
        FileMetaData fileMetaData = new FileMetaData();
        while (tokenReader.hasNext()) {
            DocElement docElement = readElement(tokenReader);
            if (docElement.getTagName().equals("body")) {
                docElementContainer.setFileMetaData(fileMetaData);
                return;
            }
            fileMetaData.collectElement(docElement);
        }
        docElementContainer.setFileMetaData(fileMetaData);
    }

    private DocElement readElement(TokenReader tokenReader) throws IOException {
        return elementGenerator.readElement(tokenReader);
    }

    public void closeReader() {
        tokenReader.close();
    }

    public int getParagraphCount() {
        return paragraphCount;
    }

    public void parse(DocElementContainer docElementContainer) throws IOException {
        readMetaData(docElementContainer);

        // Counts elements passed to addElement, not HTML paragraphs; it is reset on each parse
        // call.
        paragraphCount = 0;
        while (tokenReader.hasNext()) {
            DocElement element = readElement(tokenReader);
            // Elements with an empty tag name are dropped and not counted.
            if (shouldSkip(element)) {
                continue;
            }

            docElementContainer.addElement(element);
            paragraphCount++;
        }

        // Called once after all elements, even when none were added, so every sequence receives
        // its template and CSS.
        docElementContainer.applyTemplateAndCss(template, cssText);
    }
}
