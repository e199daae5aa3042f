/*
 * Builds an AnchoredElementsSequence from one parser output buffer by copying its bytes into the
 * inherited combined HTML stream, and records the paragraph count and search text for that anchor.
 */
package com.naver.epub.jni;

import com.naver.epub.parser.AnchoredElementsSequence;
import com.naver.epub.repository.search.SearchDataContainer;

import java.nio.ByteBuffer;

public class GeneratedElementsSequence extends AnchoredElementsSequence {

    public GeneratedElementsSequence(String anchor, ByteBuffer buffer, int countOfParagraphs, SearchDataContainer searchTextContainer) {
        super(anchor, searchTextContainer);
        byte[] array = new byte[buffer.capacity()];
        buffer.get(array);
        combinedHtmlStream.write(array, 0, buffer.capacity());
        this.countOfElements = countOfParagraphs;
    }
}
