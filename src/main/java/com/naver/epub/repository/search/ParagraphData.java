/*
 * Holds one paragraph of book text with its page and offset, and counts case-insensitive keyword
 * occurrences in it for search. The text is HTML-unescaped once, at construction, for a fixed set
 * of angle-bracket and quote entities, so both matching and getText see the unescaped form.
 */
package com.naver.epub.repository.search;

public class ParagraphData implements SearchData {

    private int page;
    private int offset;
    private String text;

    public ParagraphData(int page, int offset, String text) {
        this.page = page;
        this.offset = offset;
        this.text = unescapeHtml(text);
    }

    /**
     * Counts non-overlapping matches by recursing from just past each hit. For text "aaaa" and
     * keyword "aa" the hits are at 0 and 2, giving 2. Both strings are lowercased again on every
     * step, and recursion depth grows with the match count.
     */
    private int countOccurrences(String keyword, int lastIndex, int count) {
        int nextIndex = this.text.toLowerCase().indexOf(keyword.toLowerCase(), lastIndex);
        if (nextIndex > -1) {
            return countOccurrences(keyword, nextIndex + keyword.length(), count + 1);
        }
        return count;
    }

    /**
     * None of these patterns contains a regex metacharacter, so each replaceAll acts as a plain
     * literal replacement. For example, "&lt;b&#62;" becomes "<b>".
     */
    private String unescapeHtml(String text) {
        String unescaped =
                text.replaceAll("&lt;", "<")
                        .replaceAll("&#x003C;", "<")
                        .replaceAll("&#x003c;", "<")
                        .replaceAll("&#60;", "<")
                        .replaceAll("&gt;", ">")
                        .replaceAll("&#x003E;", ">")
                        .replaceAll("&#x003e;", ">")
                        .replaceAll("&#62;", ">")
                        .replaceAll("&quot;", "\"")
                        .replaceAll("&#x0022;", "\"")
                        .replaceAll("&#34;", "\"")
                        .replaceAll("&#x0027;", "'")
                        .replaceAll("&#39;", "'");
        return unescaped;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public void setPage(int p) {
        this.page = p;
    }

    @Override
    public int countMatches(String keyword) {
        return countOccurrences(keyword, 0, 0);
    }

    @Override
    public int getPage() {
        return this.page;
    }

    @Override
    public String getBookmark() {
        return "NBOOKMARK://" + this.page + "/" + this.offset + "/";
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.page + "/" + this.offset + "/" + this.text;
    }
}
