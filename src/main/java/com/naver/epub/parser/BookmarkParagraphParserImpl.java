/*
 * Turns a marker-delimited source string into a Bookmark. The source holds two TAG/TEXT pairs and
 * an IMG section. The first TAG number and its TEXT become the offset and text, and the second TAG
 * number becomes the spine index. The IMG content becomes the anchor. With a null source, both
 * numbers stay 0 and the text falls back to the table-of-contents title, if there is one.
 */
package com.naver.epub.parser;

import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.model.Bookmark;

public class BookmarkParagraphParserImpl implements BookmarkParagraphParser {


    /**
     * Markers come in groups of four: number open and close, then text open and close. Group one
     * starts at index 0 and group two at index 4.
     */
    private static final String[] TAG_MARKERS = new String[]{"<TAG1>", "</TAG1>", "<TEXT1>", "</TEXT1>", "<TAG2>", "</TAG2>", "<TEXT2>", "</TEXT2>"};

    private String source;
    private TableOfContentsItem tocItem;

    public BookmarkParagraphParserImpl(String source, TableOfContentsItem tocItem) {
        this.source = source;
        this.tocItem = tocItem;
    }

    /**
     * markerHead+2 and markerHead+3 select the TEXT markers of the group. For example " <b>Hi</b>
     * &lt;x&gt; " becomes "Hi <x>": tags are stripped before the entities are restored, so the
     * restored brackets survive.
     */
    private String extractText(int markerHead) {
        int start = source.indexOf(TAG_MARKERS[markerHead+2]) + TAG_MARKERS[markerHead+2].length();
        int end = source.indexOf(TAG_MARKERS[markerHead+3]);

        String rawText = source.substring(start, end);
        rawText = rawText.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
         String text = rawText.trim().replaceAll("&lt;","<").replaceAll("&gt;",">");

        // Simple tags are stripped and &lt;/&gt; restored before the result is cut to 150
        // characters.
        return text.length() > 150 ? text.substring(0, 150) : text;
    }

    private String extractImage(String source) {
        // Blank IMG content gives null rather than an empty string, so the bookmark anchor is
        // null.
        String image = source.substring(source.indexOf("<IMG>") + "<IMG>".length(), source.indexOf("</IMG>"));
        image = image.trim();
        return image.length() > 0 ? image : null;
    }

    private int parseNumber(int markerHead) {
        int start = source.indexOf(TAG_MARKERS[markerHead]) + TAG_MARKERS[markerHead].length();
        int end = source.indexOf(TAG_MARKERS[markerHead+1]);
        // Integer.valueOf throws NumberFormatException if the text between the markers is not a
        // plain integer, including when it has surrounding whitespace.
        int number = Integer.valueOf(source.substring(start, end));
        return number;
    }

    /**
     * Example: "<TAG1>12</TAG1><TEXT1>Intro</TEXT1><TAG2>3</TAG2><TEXT2>x</TEXT2><IMG>a.png</IMG>"
     * gives offset 12, text "Intro", spine index 3 and anchor "a.png".
     */
    public Bookmark toBookmark() {

        Bookmark bookmark = new Bookmark();
        int markerHead = 0;
        // Runs twice, with i=0 and i=4. Text is also extracted on the second pass but is
        // discarded.
        for (int i = 0; i <= 4; i+=4) {
            int number = 0;
            String text = "";
            if (source != null) {
                number = parseNumber(i);
                text = extractText(i);
            }else if(tocItem!=null && tocItem.getTitle()!=null){
                text = tocItem.getTitle().toString();
            }
            // The first group, at index 0, supplies offset and text; the second supplies only the
            // spine index.
            if (i == markerHead) {
                bookmark.setOffset(number);
                bookmark.setText(text);
            } else {
                bookmark.setSpineIndex(number);
            }
        }

        String image = null;

        if (source != null) {
            image = extractImage(source);
        }

        bookmark.setAnchor(image);

        return bookmark;
    }


}
