/*
 * Collects the rendered HTML for one anchor-delimited run of an XHTML content file, together with
 * its CSS text, the images to convert and its search data. Elements arrive through
 * increaseElementCount, which renders each one with HtmlGenerator into combinedHtmlStream.
 * pushElement and popElement go through a root-removing cascading writer that wraps that same
 * stream. setTemplate must run before either merge method, because both use combinedHtmlManager,
 * which is null until then and again after cleanCombinedHtmlManager. writeInheritedFrom has
 * another sequence's cascading writer replay into this one, so a run that starts inside nested
 * elements keeps their context.
 */
package com.naver.epub.parser;

import com.naver.epub.api.util.OpenModeChecker;
import com.naver.epub.model.DocElement;
import com.naver.epub.model.EPubContentsMediaFileMapping;
import com.naver.epub.parser.generator.CascadingElementByteWriter;
import com.naver.epub.parser.generator.CascadingElementRootRemover;
import com.naver.epub.parser.generator.CascadingElementStacker;
import com.naver.epub.parser.token.PassTokenAsIsManipulator;
import com.naver.epub.repository.CombinedHtmlFileManager;
import com.naver.epub.repository.CombinedHtmlManager;
import com.naver.epub.repository.OnTheFlyMediaFilesContainer;
import com.naver.epub.repository.search.SearchDataContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnchoredElementsSequence implements OnTheFlyMediaFilesContainer, CascadingElementStacker {

    public static final String CONTENTS_REPLACING_HOLDER = "[d2r ePub Engin Value]";
    public static final String ORIGINAL_CSS_REPLACING_HOLDER = "[[ORIGINAL_CSS]]";
    public static final int TEXT_PREVIEW_LENGTH = 20;
    /**
     * Running total of the counts returned by HtmlGenerator.generate, plus one if the placeholder
     * paragraph was written; zero means nothing has been counted yet.
     */
    protected int countOfElements = 0;
    protected ByteArrayOutputStreamGeneratable combinedHtmlStream;
    protected ByteArrayOutputStreamGeneratable cssStream;
    private CombinedHtmlManager combinedHtmlManager;
    private String anchorId;
    private List<EPubContentsMediaFileMapping> imageFilesToBeGenerated;
    private SearchDataContainer searchingTextList;
    /**
     * Marked transient, so Java serialization skips these helpers; they are rebuilt only by the
     * constructors.
     */
    transient HtmlGenerator htmlGenerator;
    transient PassTokenAsIsManipulator passTokenAsIsManipulator;
    private CascadingElementRootRemover cascadingElementWriter;

    /**
     * Every constructor builds fresh markup and CSS streams and wraps combinedHtmlStream in the
     * cascading writer, so pushed elements and rendered elements end up in one stream. This one
     * starts with an empty image list and a new search container.
     */
    public AnchoredElementsSequence(String anchorId) {
        this.combinedHtmlStream = new MarkupOutputStreamImpl();
        this.cssStream = new MarkupOutputStreamImpl();
        cascadingElementWriter = new CascadingElementRootRemover(
                new CascadingElementByteWriter(combinedHtmlStream));
        this.htmlGenerator = new HtmlGenerator();
        this.passTokenAsIsManipulator = new PassTokenAsIsManipulator();
        this.anchorId = anchorId;
        this.imageFilesToBeGenerated = new ArrayList<EPubContentsMediaFileMapping>();
        this.searchingTextList = new SearchDataContainer();
    }

    /**
     * The caller's list is stored by reference, so registerImageConversionFromTo adds into the
     * caller's own list.
     */
    public AnchoredElementsSequence(String anchorId, List imageFilesToBeGenerated) {
        this.combinedHtmlStream = new MarkupOutputStreamImpl();
        this.cssStream = new MarkupOutputStreamImpl();
        cascadingElementWriter = new CascadingElementRootRemover(
                new CascadingElementByteWriter(combinedHtmlStream));
        this.htmlGenerator = new HtmlGenerator();
        this.passTokenAsIsManipulator = new PassTokenAsIsManipulator();
        this.anchorId = anchorId;
        this.imageFilesToBeGenerated = imageFilesToBeGenerated;
        this.searchingTextList = new SearchDataContainer();
    }

    /**
     * Keeps the given search container, so search data collected here is shared with the caller.
     */
    public AnchoredElementsSequence(String anchorId, SearchDataContainer searchingTextList) {
        this.combinedHtmlStream = new MarkupOutputStreamImpl();
        this.cssStream = new MarkupOutputStreamImpl();
        cascadingElementWriter = new CascadingElementRootRemover(
                new CascadingElementByteWriter(combinedHtmlStream));
        this.htmlGenerator = new HtmlGenerator();
        this.passTokenAsIsManipulator = new PassTokenAsIsManipulator();
        this.anchorId = anchorId;
        this.imageFilesToBeGenerated = new ArrayList<EPubContentsMediaFileMapping>();
        this.searchingTextList = searchingTextList;
    }

    public AnchoredElementsSequence(String anchorId, List imageFilesToBeGenerated,
                                    SearchDataContainer searchingTextList) {
        this.combinedHtmlStream = new MarkupOutputStreamImpl();
        this.cssStream = new MarkupOutputStreamImpl();
        cascadingElementWriter = new CascadingElementRootRemover(
                new CascadingElementByteWriter(combinedHtmlStream));
        this.htmlGenerator = new HtmlGenerator();
        this.passTokenAsIsManipulator = new PassTokenAsIsManipulator();
        this.anchorId = anchorId;
        this.imageFilesToBeGenerated = imageFilesToBeGenerated;
        this.searchingTextList = searchingTextList;
    }

    /**
     * An empty anchor id makes isInvalid return true until makeValid assigns a name.
     */
    public AnchoredElementsSequence() {
        this("");
    }

    /**
     * Returns whatever count the generator reports for this element, which the caller adds to
     * countOfElements.
     */
    private int writeElement(DocElement docElement) {
        return htmlGenerator.generate(passTokenAsIsManipulator,
                docElement,
                combinedHtmlStream);
    }

    /**
     * A sequence that has counted nothing gets one empty paragraph, except in preview mode.
     * Incrementing the count stops a second merge call from writing it again. If the write fails,
     * the count stays zero.
     */
    private void writeEmptyParagraph() {
        if (countOfElements == 0 && !OpenModeChecker.isPreviewMode()) {
            try {
                combinedHtmlStream.writeString("<p class=\"epu\"></p>");
                countOfElements++;
            } catch (IOException e) {
            }
        }
    }

    /**
     * After this call, both merge methods need setTemplate to run again first.
     */
    public void cleanCombinedHtmlManager() {
        combinedHtmlManager = null;
    }

    @Override
    public void flush() {
        cascadingElementWriter.flush();
    }

    public int getCountOfElements() {
        return countOfElements;
    }

    /**
     * Despite the name, this both renders the element into the HTML stream and adds the rendered
     * count, which may be zero or more than one.
     */
    public void increaseElementCount(DocElement docElement) {
        countOfElements += writeElement(docElement);
    }

    /**
     * Only an empty anchor id counts as invalid; EPubXHTMLContentsFile turns such a sequence into
     * its default one.
     */
    public boolean isInvalid() {
        return anchorId.length() == 0;
    }

    /**
     * An exact id match always wins. The "_file_anchor_" sequence also matches an empty anchor:
     * isMatch("") is true there but false for a sequence named "ch1".
     */
    public boolean isMatch(String anchor) {
        return anchorId.equals(anchor) || (anchorId.equals("_file_anchor_") && anchor.length() <= 0);
    }

    /**
     * Returns the live list itself, in the order registerImageConversionFromTo added entries.
     */
    @Override
    public List<EPubContentsMediaFileMapping> listInRegisteredOrder() {
        return imageFilesToBeGenerated;
    }

    public void makeValid(String anchor) {
        anchorId = anchor;
    }

    public String mergeAndGetCombinedHtml() {
        // The placeholder is written before merging so that an empty sequence still yields one
        // paragraph in the output.
        writeEmptyParagraph();
        return combinedHtmlManager.buildHtml(combinedHtmlStream, cssStream);
    }

    public ByteArrayOutputStream mergeAndGetCombinedHtmlBytes() {
        writeEmptyParagraph();
        return combinedHtmlManager.buildStream(combinedHtmlStream, cssStream);
    }

    @Override
    public boolean popElement() {
        return cascadingElementWriter.popElement();
    }

    @Override
    public void pushElement(DocElement docElement) {
        cascadingElementWriter.pushElement(docElement);
    }

    @Override
    public void registerImageConversionFromTo(String imageUrl, String mediaType, String encoding) {
        // Entries are appended in call order; repeated URLs are not filtered out.
        imageFilesToBeGenerated.add(new EPubContentsMediaFileMapping(imageUrl,
                mediaType, encoding));
    }

    public SearchDataContainer searchTextList() {
        return searchingTextList;
    }

    /**
     * Appends rather than replaces, so repeated calls concatenate CSS text; write failures are
     * ignored.
     */
    public void setCssString(String cssString) {
        try {
            cssStream.writeString(cssString);
        } catch (IOException e) {
            // NOP
        }
    }

    /**
     * Each call replaces the manager, so the last template given is the one the merge methods use.
     */
    public void setTemplate(String template) {
        combinedHtmlManager = new CombinedHtmlFileManager(template);
    }

    @Override
    public String toString() {
        return anchorId;
    }

    public void writeInheritedFrom(AnchoredElementsSequence sequenceToInherit) {
        // Direction matters: the argument's writer replays into this sequence's writer, not the
        // reverse.
        sequenceToInherit.cascadingElementWriter.replayTo(cascadingElementWriter);
    }
}
