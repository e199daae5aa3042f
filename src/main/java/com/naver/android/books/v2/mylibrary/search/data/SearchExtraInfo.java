/*
 * Splits a display author string into names and trailing role words and joins the names into one
 * searchable string. The title is kept beside them, and the adapter's keyword test and the row's
 * highlighting both read this data.
 */
package com.naver.android.books.v2.mylibrary.search.data;

import android.text.TextUtils;

public class SearchExtraInfo {
    public static final String SPACE = " ";
    /**
     * A regular expression for a literal "|", because String.split takes a regex.
     */
    public static final String AUTHORNAME_SEPARATOR = "\\|";

    private String title;
    private String[] authorNames;
    private String[] authorNamePostFixes;
    /**
     * Stays empty when there is no author text, so the keyword test then falls back to the title
     * alone.
     */
    private String mergedAuthorName = "";

    public SearchExtraInfo(String title, String displayAuthorName) {
        this.title = title;
        splitDisplayAuthorName(displayAuthorName);
    }

    public String[] getAuthorNames() {
        return authorNames;
    }

    public String[] getAuthorNamePostFixes() {
        return authorNamePostFixes;
    }

    public String getTitle() {
        return title;
    }

    public String getMergedAuthorName() {
        return mergedAuthorName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each "|"-separated part is trimmed and then cut at its last space. "Ann Lee writer" gives
     * the name "Ann Lee" and the postfix " writer", leading space included, while "Kim" gives the
     * name "Kim" and an empty postfix. Both arrays have exactly one entry per part, which
     * setAuthorName relies on when it indexes them together.
     */
    private void splitDisplayAuthorName(String displayAuthorName) {
        String[] splitedStrings;
        if (TextUtils.isEmpty(displayAuthorName)) {
            authorNames = new String[0];
            authorNamePostFixes = new String[0];
        } else {
            splitedStrings = displayAuthorName.split(AUTHORNAME_SEPARATOR);
            authorNames = new String[splitedStrings.length];
            authorNamePostFixes = new String[splitedStrings.length];
            int index;
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < splitedStrings.length; i++) {
                splitedStrings[i] = splitedStrings[i].trim();
                index = splitedStrings[i].lastIndexOf(SPACE);

                if (index == -1) {
                    authorNames[i] = splitedStrings[i];
                    authorNamePostFixes[i] = "";
                } else {
                    authorNames[i] = splitedStrings[i].substring(0, index);
                    authorNamePostFixes[i] = splitedStrings[i].substring(index);
                }
                sb.append(authorNames[i]);
            }
            mergedAuthorName = sb.toString();
        }
    }
}
