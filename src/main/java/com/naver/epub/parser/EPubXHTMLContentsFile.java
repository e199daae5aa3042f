/*
 * Splits one XHTML file's elements into anchor sequences. Sequences are registered before parsing,
 * in anchor-id order. An element carrying an id can move the current sequence forward to the first
 * matching sequence at or after the current index, and each move replays the previous sequence's
 * cascading state into the new one. Elements without an id go to the current sequence. With zero
 * or one registered sequence, everything goes to defaultSequence. Push, pop, flush and image
 * registration follow the current sequence too.
 */
package com.naver.epub.parser;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.generator.CascadingElementStacker;
import com.naver.epub.repository.OnTheFlyMediaFilesContainer;

import java.util.ArrayList;
import java.util.List;

public class EPubXHTMLContentsFile implements DocElementContainer, OnTheFlyMediaFilesContainer, CascadingElementStacker {

    /**
     * Replaced by addSequence, either with a sequence whose id is empty or with the first valid
     * sequence registered.
     */
    private AnchoredElementsSequence defaultSequence = new AnchoredElementsSequence("_file_anchor_");
    private ArrayList sequences = new ArrayList();
    final private String fileName;
    /**
     * Stays -1 until the first switch; until then currentSequence returns defaultSequence.
     */
    private int currentIndex = -1;

    public EPubXHTMLContentsFile(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Example with sequences [a,b,c] and current index 0: an element with id "c" switches to index
     * 2 and is itself written there. A later id "a" is not found, because the search starts at the
     * current index, and an unknown id also stays in the current sequence.
     */
    private void addElementToSequence(DocElement docElement) {
        AnchoredElementsSequence seqToWrite;
        if (docElement.hasAttribute("id")) {
            seqToWrite = findSequenceByAnchor(docElement.getAttributeValue("id"));
        } else {
            seqToWrite = currentSequence();
        }
        seqToWrite.increaseElementCount(docElement);
    }

    private AnchoredElementsSequence switchSequence(AnchoredElementsSequence sourceSequence, int index) {
        this.currentIndex = index;
        AnchoredElementsSequence sequence = sequenceAt(currentIndex);
        // Inheritance is replayed only when the sequence actually changes, so re-matching the
        // current sequence writes nothing extra.
        if (sourceSequence != sequence) {
            sequence.writeInheritedFrom(sourceSequence);
        }
        return sequence;
    }

    private AnchoredElementsSequence currentSequence() {
        // With exactly one registered sequence, addSequence has already made it defaultSequence,
        // so returning the default still means that sequence.
        if (currentIndex < 0 || sequences.size() <= 1) {
            return defaultSequence;
        }
        return (AnchoredElementsSequence) sequences.get(currentIndex);
    }

    private AnchoredElementsSequence findSequenceByAnchor(String anchorItemId) {
        // The search starts at the current index, so anchors only ever move forward through the
        // file.
        int i = currentIndex >= 0 ? currentIndex : 0;
        for (; i < sequences.size(); i++) {
            AnchoredElementsSequence sequence = (AnchoredElementsSequence) sequences.get(i);
            if (sequence.isMatch(anchorItemId)) {
                // currentSequence() is evaluated before switchSequence updates currentIndex, so it
                // passes the old sequence as the inheritance source.
                return switchSequence(currentSequence(), i);
            }
        }
        return currentSequence();
    }

    @Override
    public void applyTemplateAndCss(String template, String cssString) {
        // With several sequences each one gets the template and CSS; otherwise only the current
        // sequence, which is the default, gets them.
        if (sequences.size() > 1) {
            for (AnchoredElementsSequence sequence : (ArrayList<AnchoredElementsSequence>) sequences) {
                sequence.setTemplate(template);
                sequence.setCssString(cssString);
            }
        } else {
            currentSequence().setTemplate(template);
            currentSequence().setCssString(cssString);
        }
    }

    @Override
    public void addElement(DocElement docElement) {
        addElementToSequence(docElement);
    }

    @Override
    public void setFileMetaData(FileMetaData fileMetaData) {
    }

    /**
     * A sequence with an empty id becomes the default, is renamed "_file_anchor_" and is not added
     * to the list. The first valid sequence also becomes the default.
     */
    public void addSequence(AnchoredElementsSequence newSequence) {
        if (newSequence.isInvalid()) {
            defaultSequence = newSequence;
            newSequence.makeValid("_file_anchor_");
            return;
        }

        sequences.add(newSequence);
        if (sequences.size() <= 1) {
            defaultSequence = newSequence;
        }
    }

    protected AnchoredElementsSequence sequenceAt(int index) {
        return (AnchoredElementsSequence) sequences.get(index);
    }

    @Override
    public void flush() {
        currentSequence().flush();
    }

    public String getFileName() {
        return fileName;
    }

    public AnchoredElementsSequence findMatchingSequence(String anchorId) {
        // With one or zero sequences the default is always returned; otherwise the first match
        // from index 0 is returned, or the default if none matches.
        if (sequences.size() > 1) {
            for (int i = 0; i < sequences.size(); i++) {
                if (((AnchoredElementsSequence) sequences.get(i)).isMatch(anchorId)) {
                    return (AnchoredElementsSequence) sequences.get(i);
                }
            }
        }
        return defaultSequence;
    }

    @Override
    public List listInRegisteredOrder() {
        // Image lists are read from each AnchoredElementsSequence instead; this container only
        // forwards registrations to its current sequence.
        throw new RuntimeException("should not be called");
    }

    @Override
    public boolean popElement() {
        return currentSequence().popElement();
    }

    @Override
    public void pushElement(DocElement docElement) {
        currentSequence().pushElement(docElement);
    }

    @Override
    public void registerImageConversionFromTo(String imageName, String type, String mediaType) {
        currentSequence().registerImageConversionFromTo(imageName, type, mediaType);
    }
}
