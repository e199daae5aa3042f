/*
 * Turns one XHTML entry into an EPubXHTMLContentsFile by running XHTMLFileParser over the stream
 * and collecting its callbacks. execute resets the counters and lists for each file and then
 * parses. During parsing, stylesheet and pathMapping record CSS paths and image mappings, and text
 * gathers paragraphs for search. Each generated call turns one anchored buffer into a sequence
 * that gets the template, the joined CSS and the mappings collected so far. Call contents and
 * getParagraphCount after execute returns.
 */
package com.naver.epub.jni;

import com.naver.epub.error.ErrorListener;
import com.naver.epub.loader.FileChecker;
import com.naver.epub.loader.RelativePathMaker;
import com.naver.epub.model.EPubContentsMediaFileMapping;
import com.naver.epub.parser.AnchoredElementsSequence;
import com.naver.epub.parser.CSSProvider;
import com.naver.epub.parser.EPubXHTMLContentsFile;
import com.naver.epub.parser.EPubXHTMLParsingRunnable;
import com.naver.epub.parser.ImagePathConverter;
import com.naver.epub.repository.search.ParagraphData;
import com.naver.epub.repository.search.SearchDataContainer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import timber.log.Timber;

public class EPubXhtmlJniParsingRunner implements EPubXHTMLParsingRunnable, ContentContainer, TextListener {

    private CSSProvider provider;
    private String epubFilename;
    private String xhtmlFilename;
    private FileChecker checker;
    private ArrayList<String> cssFilePathes;

    private EPubXHTMLContentsFile generatedContents;
    private int imageSequence;
    private String baseDirectory;
    private RelativePathMaker pathMaker;
    private ErrorListener errorListener;
    /**
     * Holds the paragraphs reported since the last generated call; generated hands it to the new
     * sequence and then starts a fresh one.
     */
    private SearchDataContainer searchTextContainer = new SearchDataContainer();

    ArrayList<EPubContentsMediaFileMapping> mappings = new ArrayList<>();
    private BufferPool pool;
    private String template;
    private int numberOfElements;

    public EPubXhtmlJniParsingRunner(String baseDirectory, String mappingDirectory, CSSProvider provider, BufferPool pool, FileChecker checker, ErrorListener errorListener) {
        this.baseDirectory = baseDirectory;
        this.pool = pool;
        this.provider = provider;
        epubFilename = mappingDirectory;
        imageSequence = 0;
        xhtmlFilename = "";
        this.errorListener = errorListener;
        this.checker = checker;
        this.cssFilePathes = new ArrayList<>();
    }

    @Override
    public EPubXHTMLContentsFile contents() {
        return generatedContents;
    }

    @Override
    public void execute(final String filename, final String[] accepts, InputStream stream, String template) throws IOException {
        // Counters, mappings and CSS paths are reset here so a previous file's images and
        // stylesheets do not reach this file's sequences.
        this.generatedContents = new EPubXHTMLContentsFile(filename);
        numberOfElements = 0;
        imageSequence = 0;
        this.mappings = new ArrayList<>();
        this.cssFilePathes = new ArrayList<>();
        this.template = template;
        this.xhtmlFilename = filename;
        this.pathMaker = new RelativePathMaker(filename);

        XHTMLFileParser parser = new XHTMLFileParser();
        // 허용된 anchor 목록에 있는 anchor만 유효하다
        parser.parseXHTML(new StreamDataProvider(stream, pool), this, this, new AnchorValidator() {
            @Override
            public boolean validate(String anchor) {
                // Linear scan: accepts {"a","b"} validates "b" but not "c", and an empty array
                // rejects every anchor.
                for (String _anchor : accepts) {
                    if (_anchor.equals(anchor)) {
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void generated(String text, ByteBuffer buffer, int paragraphCount) {
        if (text == null) {
            text = "";
        }

        if (paragraphCount == 0) {
            Timber.w("numberOfElements size is 0");
        }

        AnchoredElementsSequence sequence = new GeneratedElementsSequence(text, buffer, paragraphCount, searchTextContainer);
        sequence.setTemplate(this.template);

        StringBuilder sb = new StringBuilder();
        // CSS is joined in the order stylesheets were reported, and cssFor runs again for each
        // sequence, so its cache serves repeated paths.
        for (String path : cssFilePathes) {
            sb.append(provider.cssFor(path));
        }
        sequence.setCssString(sb.toString());

        // Every mapping collected so far in this file is registered, including those found for
        // earlier sequences.
        for (EPubContentsMediaFileMapping mapping : mappings) {
            sequence.registerImageConversionFromTo(mapping.getKind(), mapping.getSource(), mapping.getTarget());
        }

        // Oversized output is only reported: a 256000-byte buffer exceeds 204800 and logs
        // TOOLARGESIZE, but the sequence is still added.
        if (buffer.capacity() > 200*1024) {
            errorListener.reportError("TOOLARGESIZE", "Size " + buffer.capacity() + " is bigger than 200K at: " + xhtmlFilename);
        }

        // xhtml 파일은 여러 sequence로 이루어져 있다.
        generatedContents.addSequence(sequence);
        searchTextContainer = new SearchDataContainer();

        // xhtml 파일의 총 paragraph 수를 저장해 놓는다
        this.numberOfElements += paragraphCount;
    }

    @Override
    public int getParagraphCount() {
        return numberOfElements;
    }

    @Override
    public String pathMapping(String fullPath) {
        // The post-increment gives the first image 0, so each reference gets its own target even
        // when a source repeats.
        String target = ImagePathConverter.buildOutputPath(baseDirectory, epubFilename, xhtmlFilename, imageSequence++, ImagePathConverter.extensionOf(fullPath));
        String source = pathMaker.resolvePath(fullPath);
        mappings.add(new EPubContentsMediaFileMapping("img", source, target));

        // A source that the checker rejects is only reported, and the mapping and target are still
        // kept.
        if (!checker.accepts(source)) {
            errorListener.reportError("FILENOTFOUND", source + " at: " + xhtmlFilename);
        }

        return target;
    }

    @Override
    public void stylesheet(String filePath) {
        // Resolved relative to the current XHTML file, and kept even when the checker rejects it.
        String absolutePath = pathMaker.resolvePath(filePath);
        if (!checker.accepts(absolutePath)) {
            errorListener.reportError("CSSFILEERROR", filePath + " at: " + xhtmlFilename);
        }
        cssFilePathes.add(absolutePath);
    }

    @Override
    public void viewport(String viewport) {

    }

    @Override
    public void text(int offset, String text) {
        searchTextContainer.add(new ParagraphData(-1, offset, text));
    }
}
