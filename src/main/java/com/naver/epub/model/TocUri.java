package com.naver.epub.model;

import com.naver.epub.loader.TableOfContentsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TocUri extends Uri {

	private String title;
	private int index;
	private boolean valid = true;
	
	public TocUri(String uri) {
        super(uri);
		parseUri();
	}

	public TocUri(int index, String title) {
        super(null);
		this.index = index;
		this.title = title;
        buildUri();
    }

    public static String[] createUriArray(List contents, boolean supportHiddenContents){
        ArrayList visibleUriSet = new ArrayList();
        for(int i=0; i<contents.size(); i++) {
            TableOfContentsItem item = (TableOfContentsItem) contents.get(i);
            if(!supportHiddenContents || item.isVisible()) {
                Uri uri = new TocUri(i, item.getTitle());
                visibleUriSet.add(new String(uri.getUri()));
            }
        }
        return (String[]) visibleUriSet.toArray(new String[0]);
    }

    /**
     * lookingAt checks only the prefix, so the title may be anything.
     */
    private boolean matchesPattern() {
        if (valid) {
            String regex = "TOC://[0-9]+/";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(uri);
            return m.lookingAt();
        }
        return false;
    }

    /**
     * An invalid URI leaves index at 0 and title null.
     */
    protected void parseUri() {
        if (uri==null || matchesPattern()==false) {
            valid = false;
            return;
        }

        String uriBuffer = new String(uri);
        // A limit of 2 keeps slashes inside the title.
        String[] elements = uriBuffer.replaceFirst("TOC://", "").split("/", 2);
        this.index = Integer.parseInt(elements[0]);
        this.title = elements[1];
    }

    protected void buildUri() {
        StringBuilder builder = new StringBuilder("TOC://");
        builder.append(this.index).append("/");
        builder.append(this.title);
        this.uri = builder.toString();
    }

	public int getIndex() {
		return index;
	}
	
	public String getTitle() {
		return title;
	}

	public boolean isValid() {
		return valid;
	}
	
}
