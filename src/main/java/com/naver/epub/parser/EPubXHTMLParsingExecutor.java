/*
 * Parses one content file per execute call. It creates a fresh EPubXHTMLContentsFile and registers
 * one sequence per id, in the given order. It runs the parser with that file serving as container,
 * media registry and element stacker, and with CSS from the provider. contents and
 * getParagraphCount reflect the last execute call; before the first one they return null and 0.
 */
package com.naver.epub.parser;

import java.io.IOException;
import java.io.InputStream;

public class EPubXHTMLParsingExecutor implements EPubXHTMLParsingRunnable {

    private EPubXHTMLContentsFile contentsFile;
    private String contentsPath;
    private String imageDir;
    private int paragraphCount;
    private CSSProvider cssProvider;

    public EPubXHTMLParsingExecutor(String contentsPath, String imageDir, CSSProvider cssProvider) {
        this.contentsPath = contentsPath;
        this.imageDir = imageDir;
        this.cssProvider = cssProvider;
    }

    @Override
    public EPubXHTMLContentsFile contents() {
        return contentsFile;
    }

    @Override
    public void execute(String fileName, String[] ids, InputStream htmlContentsStream, String template) throws IOException {
        contentsFile = new EPubXHTMLContentsFile(fileName);

        // Order matters, because anchor matching only moves forward; an empty id becomes the
        // file's default sequence.
        for (String id : ids) {
            contentsFile.addSequence(new AnchoredElementsSequence(id));
        }

        EPubXHTMLContentsFileParser contentsFileParser = new EPubXHTMLContentsFileParser(contentsPath, htmlContentsStream, template, fileName, contentsFile, contentsFile, imageDir, cssProvider.cssFor(fileName));
        try {
            contentsFileParser.parse(contentsFile);

            paragraphCount = contentsFileParser.getParagraphCount();
        } finally {
            // The reader is closed even if parsing throws, in which case paragraphCount keeps its
            // previous value.
            contentsFileParser.closeReader();
        }
    }

    @Override
    public int getParagraphCount() {
        return paragraphCount;
    }

}
