/*
 * Parses the recent-page and bookmark response into one RecentPageAndBookmarkInfo. Code 1 brackets
 * the whole result, code 2000 brackets the recent-page record, and code 2002 brackets each
 * bookmark. End tags are offered first to onElementEnd1, which fills the recent-page builder, then
 * to onElementEnd2, which fills bookmarks and top-level fields. A tag reaches
 * DefaultContentListXmlParser only when neither claims it. Code 2001 is a location in both
 * records, so the builder that receives it depends on which record is open at that moment.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Bookmark;
import com.nhn.android.nbooks.entry.RecentPageAndBookmarkInfo;
import com.nhn.android.nbooks.entry.RecentPageInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <pre>
 * <code>
- <resultdata>
- <recentinfo>
- <rl>
  <l /> 
  <u>2011-01-28-07-27</u> 
  </rl>
- <bi>
- <b>
  <l /> 
  <rd>2011-01-28-07-19</rd> 
  </b>
- <b>
  <l /> 
  <rd>2011-01-28-07-26</rd> 
  </b>
  </bi>
  <blu>2011-01-28-07-29</blu> 
  </recentinfo>
  </resultdata>
  </code>
  </pre>
 */
public class RecentPageAndBookmarkInfoXmlParser extends DefaultContentListXmlParser {
    
    /**
     * Set when code 1 closes, and null until then.
     */
    private RecentPageAndBookmarkInfo recentPageAndBookmarkInfo;
    
    private RecentPageAndBookmarkInfo.Builder recentPageAndBookmarkInfoBuilder;
    /**
     * Open from a code 2002 start to its end. Each bookmark is built and appended at its end tag.
     */
    private Bookmark.Builder bookmarkBuilder;
    /**
     * Open from a code 2000 start to its end tag. While it is open, onElementEnd1 claims the codes
     * it knows.
     */
    private RecentPageInfo.Builder recentPageInfoBuilder;
    
    public RecentPageAndBookmarkInfo getResult() {
        return recentPageAndBookmarkInfo;
    }
    
    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {
        switch(code) {
            case 1: {
                recentPageAndBookmarkInfoBuilder = new RecentPageAndBookmarkInfo.Builder();
                break;
            }
            case 2000: {
                recentPageInfoBuilder = new RecentPageInfo.Builder();
                break;
            }
            case 2002: {
                bookmarkBuilder = new Bookmark.Builder();
                break;
            }
            default:
                super.onElementStart(code, attributes, namespace);
        }
    }

    @Override
    public void onElementEnd(int code, String value, String namespace) throws SAXException {
        // The order matters: while a recent-page record is open, a code 2001 location goes into
        // the recent-page builder before onElementEnd2 could give it to a bookmark.
        if(onElementEnd1(code, value, namespace)) {
            return;
        }
        if(onElementEnd2(code, value, namespace)) {
            return;
        }
        super.onElementEnd(code, value, namespace);
    }
    
    /**
     * Returns true when the open recent-page builder consumed the tag. Returns false when no such
     * builder is open, when the code is not one it takes, or when the record ends with no outer
     * result builder to receive it.
     */
    public boolean onElementEnd1(int code, String value, String namespace) throws SAXException {
        boolean ok = false;
        if(recentPageInfoBuilder != null) {
            ok = true;
            switch(code) {
                case 809: {
                    recentPageInfoBuilder.setDeviceName(value);
                    break;
                }
                case 800: {
                    recentPageInfoBuilder.setDeviceId(value);
                    break;
                }
                case 2: {
                    recentPageInfoBuilder.setLastUpdate(value);
                    break;
                }
                case 2001: {
                    recentPageInfoBuilder.setLocation(value);
                    break;
                }
                case 2000: {
                    // Reset first so that, without an outer builder, the code 2000 end counts as
                    // unhandled and is passed on.
                    ok = false;
                    if(recentPageAndBookmarkInfoBuilder != null) {
                        recentPageAndBookmarkInfoBuilder.setRecentPageInfo(recentPageInfoBuilder.build());
                        // Clearing this closes the record, so later code 2001 tags go to bookmarks
                        // instead.
                        recentPageInfoBuilder = null;
                        ok = true;
                    }
                    break;
                }
                default:
                    ok = false;
            }
        }
        return ok;
    }
    
    /**
     * Returns true only when a builder for the tag was open and took the value; otherwise the
     * caller hands the tag to the base parser.
     */
    public boolean onElementEnd2(int code, String value, String namespace) throws SAXException {
        boolean ok = false;
        switch(code) {
            case 2002: {
                // Both the bookmark builder and the result builder are required. If either is
                // missing, the tag is reported as unhandled.
                if(bookmarkBuilder != null
                        && recentPageAndBookmarkInfoBuilder != null) {
                    recentPageAndBookmarkInfoBuilder.addBookmarkData(bookmarkBuilder.build());
                    bookmarkBuilder = null;
                    ok = true;
                }
                break;
            }
            case 2001: {
                if(bookmarkBuilder != null) {
                    // Reached only when no recent-page record is open, because onElementEnd1 takes
                    // code 2001 first.
                    bookmarkBuilder.setLocation(value);
                    ok = true;
                }
                break;
            }
            case 2003: {
                if(bookmarkBuilder != null) {
                    bookmarkBuilder.setRegisterDate(value);
                    ok = true;
                }
                break;
            }
            case 2004: {
                if(recentPageAndBookmarkInfoBuilder != null) {
                    recentPageAndBookmarkInfoBuilder.setBookmarkLastUpdate(value);
                    ok = true;
                }
                break;
            }
            case 1: {
                if(recentPageAndBookmarkInfoBuilder != null) {
                    // The result is built even if no recent-page record or bookmark was seen, and
                    // it then carries only what was set.
                    recentPageAndBookmarkInfo = recentPageAndBookmarkInfoBuilder.build();
                    recentPageAndBookmarkInfoBuilder = null;
                    ok = true;
                }
                break;
            }
            default:
                ok = false;
        }
        return ok;
    }
    
    
}
