package com.naver.epub.model;

import com.naver.epub.selection.UnreadableCharRemover;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookmarkUri extends Uri {
    private Bookmark bookmark;
    /**
     * Starts true, which parseUri relies on, because isBookmark and isImageBookmark return false
     * while it is false; the initializer runs after super returns and before parseUri is called.
     */
    private boolean valid = true;

    public BookmarkUri(Bookmark bookmark)
    {
        super(null);
        this.bookmark = bookmark;
        buildUri();
    }

    public BookmarkUri(String uri) {
        super(uri);
        bookmark = new Bookmark();
        parseUri();
    }


    public static StringBuilder startUriBuilder(String prefix, int pageIndex, int offset) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(pageIndex).append("/");
        builder.append(offset).append("/");
        return builder;
    }

    protected void parseUri() {
        if (uri==null) {
            valid = false;
            return;
        }
        //	    NBOOKMARK://0/0/bookmark text
        //		NIMAGEBOOK://0/0/image content
        String uriBuffer = new String(uri);
        String[] elements;

        if (isBookmark()) {
            String prefix = getBookmarkPrefix();
            // replaceFirst takes the prefix as a regular expression; both prefixes hold only
            // literal characters.
            String body = uri.replaceFirst(prefix, "");
            elements = body.split("/", 3);
            bookmark.setText(elements[2]);
        } else if (isImageBookmark()) {
            String prefix = getImagePrefix();
            String body = uri.replaceFirst(prefix, "");
            elements = body.split("/", 3);
            bookmark.setAnchor(elements[2]);
        } else {
            valid = false;
            return;
        }

        bookmark.setPageIndex(Integer.valueOf(elements[0]));
        bookmark.setOffset(Integer.valueOf(elements[1]));
    }

    protected void buildUri() {
        if (bookmark==null) {
            uri = null;
            return;
        }

        if( bookmark.getAnchor() == null){
            StringBuilder builder =  startUriBuilder(getBookmarkPrefix(), bookmark.getPageIndex(), bookmark.getOffset());

            // Text bookmarks pass their text through UnreadableCharRemover, while anchors are
            // appended unchanged.
            UnreadableCharRemover remover = new UnreadableCharRemover();
            String exceptUnreadableText = remover.removeUnreadableChars(bookmark.getText());

            builder.append(exceptUnreadableText);
            uri = builder.toString();
        }
        else{
            StringBuilder builder =  startUriBuilder(getImagePrefix(), bookmark.getPageIndex(), bookmark.getOffset());
            builder.append(bookmark.getAnchor());

            uri = builder.toString();
        }
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    protected String getImageBookmarkPattern() {
        return "NIMAGEBOOK://[0-9]+/[0-9]+/";
    }

    protected String getBookmarkPattern() {
        return "NBOOKMARK://[0-9]+/[0-9]+/";
    }

    protected String getImagePrefix() {
        return "NIMAGEBOOK://";
    }

    protected String getBookmarkPrefix() {
        return "NBOOKMARK://";
    }

    public boolean isImageBookmark() {
        if (valid) {
            Pattern p = Pattern.compile(getImageBookmarkPattern());
            Matcher m = p.matcher(uri);
            return m.lookingAt();
        }
        return false;
    }

    public boolean isBookmark() {
        if (valid) {
            Pattern p = Pattern.compile(getBookmarkPattern());
            Matcher m = p.matcher(uri);
            return m.lookingAt();
        }
        return false;
    }

    public boolean isValidUri() {
        return valid || isBookmark() || isImageBookmark();
    }


}
