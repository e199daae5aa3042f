/*
 * Drives reading aloud. start opens a text iterator at the bookmarked page and offset, requests
 * the first batch of text, then starts the media provider with this player as its producer.
 * requestMoreText joins text pieces into whole sentences and passes them to the converter, which
 * later calls onConverted with audio that is queued under a new local path. The provider calls
 * requestMoreText each time it serves a clip, which keeps a small buffer of converted audio ahead
 * of playback. dataContainer, uriString, mediaProvider and converter must be set before start.
 */
package com.naver.epub.tts;

import com.naver.epub.model.BookmarkUri;
import com.naver.epub.repository.search.SearchDataContainer;
import com.naver.epub.repository.search.TextData;

import java.util.Iterator;

public class EPubTTSPlayer implements TTSConvertListener, MediaProducer, RunningControllable {
    private SearchDataContainer dataContainer;
    private String uriString;
    private MediaProvider mediaProvider;
    private Iterator textIterator;
    private TTSConverter converter;

    private String createUniqueUri() {
        return "/" + System.currentTimeMillis();
    }

    /**
     * A text counts as complete only when its trimmed last character is one of . , ? ' " !, and
     * null or blank text counts as incomplete. For example, "Hello world." is complete and "Hello
     * world" is not.
     */
    private boolean isIncompleteSentence(String text) {
        char[] endingPuncs = {'.', ',', '?', '\'', '\"', '!'};

        if (text == null || text.length() <= 0 || text.trim().length() <= 0) return true;

        final String trimmed = text.trim();
        char lastLetter = trimmed.charAt(trimmed.length() - 1);
        for (int i = 0; i < endingPuncs.length; i++) {
            if (lastLetter == endingPuncs[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onConverted(final String bookmarkUri, final byte[] data) {
        // Runs on the converter's thread. The path is a slash followed by the current millisecond
        // clock value.
        final String mediaUri = createUniqueUri();
        System.out.println("TTS converted enqueue uri: " + mediaUri + " size: " + data.length + " " + mediaProvider.size() + " " + textIterator.hasNext());
        mediaProvider.enqueue(mediaUri, bookmarkUri, data);
    }

    @Override
    public void requestMoreText() {
        boolean needMore;
        // Refills only while fewer than three clips are queued, and sends at most two merged texts
        // to the converter per call.
        if (mediaProvider.size() < 3) {
            needMore = true;
        } else {
            needMore = false;
        }
        int needCount = 2;
        System.out.println("TTS make needMore: " + needMore + " iter.hasNext: " + textIterator.hasNext() + " needCount: " + needCount);
        String text = "";
        while (needMore && textIterator.hasNext() && needCount > 0) {
            TextData data = (TextData) textIterator.next();
            if (text.length() > 0) {
                text += " " + data.getText();
            } else {
                text += data.getText();
            }
            String uri = data.getBookmark();
            // Unfinished text is kept and joined with a space to the next piece: "Hello" then
            // "world." becomes "Hello world.", sent with the bookmark of the last piece. If the
            // iterator runs out first, the pending text is not converted.
            if (isIncompleteSentence(text)) {
                System.out.println("TTS merging text [" + text + "]");
                continue;
            }
            converter.convert(uri, text);
            text = "";
            --needCount;
        }
    }

    public void start() {
        BookmarkUri uri = new BookmarkUri(uriString);
        textIterator = dataContainer.iteratorAt(uri.getBookmark().getPageIndex(), uri.getBookmark().getOffset());
        requestMoreText();
        mediaProvider.start(this);
    }

    /**
     * Stops only the converter, which must implement RunningControllable or the cast throws. The
     * media provider keeps running.
     */
    @Override
    public void stopRunning() {
        ((RunningControllable) converter).stopRunning();
    }
}
