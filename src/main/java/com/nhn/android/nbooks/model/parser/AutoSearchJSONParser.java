/*
 * Turns a JSON search-suggestion response into AutoSearchData. parse reads the whole stream into a
 * string, takes the first entry of "query", then walks positions 2, 3 and 4 of "items". Each
 * non-empty section adds one header row followed by its own rows, all in a single flat title list.
 * The helpers share the two builder fields, so parse must create the data builder before
 * setTitleList creates the item builder that the three set*ItemData methods fill. getResult only
 * returns something new after parse has returned true.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.AutoSearchData;
import com.nhn.android.nbooks.entry.AutoSearchItem;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoSearchJSONParser {
    private static final String TAG = "AutoSearchJsonParser";
    /**
     * Positions inside the "items" array; parse reads 2 through 4 inclusive, and positions 0 and 1
     * are never read.
     */
    private static final int TITLE_TYPE_POSITION_IDX = 2;
    private static final int AUTHOR_TYPE_POSITION_IDX = 3;
    private static final int PUBLISHER_TYPE_POSITION_IDX = 4;

    /**
     * One builder per section, shared by the header and every row; each row overwrites the fields
     * it sets and then builds a new item.
     */
    private AutoSearchItem.Builder autoSearchItemBuilder;

    private AutoSearchData.Builder autoSearchDataBuilder;
    /**
     * Assigned only when parse finishes without a JSONException, so it is null before the first
     * success and keeps the previous result after a failed parse.
     */
    private AutoSearchData autoSearchData;

    public AutoSearchData getResult() {
        return autoSearchData;
    }

    /********************************************************************
     *
     * parse json
     *
     ********************************************************************/
    public boolean parse(InputStream is) {
        // A null stream fails at once and leaves the previous result in place.
        if (is == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }

        // A fresh builder for each call keeps rows from earlier parses out of the new list.
        autoSearchDataBuilder = new AutoSearchData.Builder();

        try {

            JSONObject jsonObject = new JSONObject(convertStreamToString(is));

            JSONArray queryArray = jsonObject.getJSONArray("query");
            // Only the first element of "query" is kept; getString throws if that array is empty,
            // which ends the parse with false.
            String query = queryArray.getString(0);
            autoSearchDataBuilder.setQuery(query);

            JSONArray itemsArray = jsonObject.getJSONArray("items");
            if (itemsArray == null) {
                return false;
            }

            // getJSONArray throws if "items" has fewer than five entries or one of them is not an
            // array, and that aborts the whole parse, even after earlier sections were added.
            for (int index = TITLE_TYPE_POSITION_IDX; index < PUBLISHER_TYPE_POSITION_IDX + 1; index++) {

                JSONArray eachTypeItemArray = itemsArray.getJSONArray(index);

                setTitleList(eachTypeItemArray, index);

            }

        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            return false;
        }

        autoSearchData = autoSearchDataBuilder.build();
        return true;
    }

    private void setTitleList(final JSONArray eachTypeItemArray, final int index) {

        // isNull(0) is true for an empty array and for one whose first entry is JSON null, so such
        // sections add no header and no rows.
        if (eachTypeItemArray == null) {
            return;
        } else if (eachTypeItemArray.isNull(0)) {
            return;
        }

        autoSearchItemBuilder = new AutoSearchItem.Builder();
        // The header is added before the switch, so in the flat list each section's header sits
        // directly above its rows.
        autoSearchDataBuilder.addTitleList(setHeader(autoSearchItemBuilder, index).build());

        switch (index) {
            case TITLE_TYPE_POSITION_IDX:
                setTitleItemData(eachTypeItemArray);
                break;

            case AUTHOR_TYPE_POSITION_IDX:
                setAuthorItemData(eachTypeItemArray);
                break;

            case PUBLISHER_TYPE_POSITION_IDX:
                setPublisherItemData(eachTypeItemArray);
                break;
        }
    }

    private AutoSearchItem.Builder setHeader(AutoSearchItem.Builder autoSearchItemBuilder, int index) {

        String headerTitle = "";

        if (index == TITLE_TYPE_POSITION_IDX) {
            // Index 2 gets this header word, index 3 the next one, and any other index falls to
            // the else branch, which in practice is 4.
            headerTitle = "작품";

        } else if (index == AUTHOR_TYPE_POSITION_IDX) {
            headerTitle = "작가";

        } else {
            headerTitle = "출판사";
        }

        autoSearchItemBuilder.setKeyword(headerTitle);
        // header row
        autoSearchItemBuilder.setType(0);
        return autoSearchItemBuilder;
    }

    private void setTitleItemData(final JSONArray eachTypeItemArray) {

        JSONArray titleItemArray = null;

        // Each entry is itself an array whose fields are one-element arrays, read through
        // getString.
        for (int index = 0; index < eachTypeItemArray.length(); index++) {

            try {
                titleItemArray = eachTypeItemArray.getJSONArray(index);
            } catch (Exception e) {
                DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            }

            // For the entry [["a"],["b"],["123"],["N"]], the row gets keyword "a", category "b",
            // contents number "123" and invisible flag "N".
            autoSearchItemBuilder.setKeyword(getString(titleItemArray, 0));
            autoSearchItemBuilder.setCategory(getString(titleItemArray, 1));
            autoSearchItemBuilder.setContentsNo(getString(titleItemArray, 2));
            autoSearchItemBuilder.setIsInvisibleContent(getString(titleItemArray, 3));
            // Row types 1, 2 and 3 match the title, author and publisher sections, while headers
            // use 0.
            autoSearchItemBuilder.setType(1);
            autoSearchDataBuilder.addTitleList(autoSearchItemBuilder.build());
        }
    }

    private void setAuthorItemData(final JSONArray eachTypeItemArray) {
        JSONArray authorItemArray = null;

        for (int index = 0; index < eachTypeItemArray.length(); index++) {

            try {
                authorItemArray = eachTypeItemArray.getJSONArray(index);
            } catch (Exception e) {
                DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            }

            autoSearchItemBuilder.setKeyword(getString(authorItemArray, 0));
            // An author entry such as [["name"],["42"]] gives keyword "name" and contents number
            // "42"; category is not set here.
            autoSearchItemBuilder.setContentsNo(getString(authorItemArray, 1));
            autoSearchItemBuilder.setType(2);
            autoSearchDataBuilder.addTitleList(autoSearchItemBuilder.build());
        }

    }

    private void setPublisherItemData(final JSONArray eachTypeItemArray) {

        JSONArray publisherItemArray = null;

        for (int index = 0; index < eachTypeItemArray.length(); index++) {

            try {
                publisherItemArray = eachTypeItemArray.getJSONArray(index);

            } catch (Exception e) {
                DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            }

            // Publisher entries hold plain strings rather than nested arrays, so ["pub"] gives
            // keyword "pub" through getStringForPublisher.
            autoSearchItemBuilder.setKeyword(getStringForPublisher(publisherItemArray, 0));
            autoSearchItemBuilder.setType(3);
            autoSearchDataBuilder.addTitleList(autoSearchItemBuilder.build());
        }
    }

    /********************************************************************
     *
     * convert json stream to string
     *
     ********************************************************************/
    private String convertStreamToString(InputStream is) {
        // Lines are joined with no separator; JSON allows no raw line breaks inside strings, so
        // only whitespace between tokens is lost.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned, and the JSON constructor in parse
            // decides whether it is usable.
            DebugLogger.e(TAG, "IOException: " + e.getMessage());
        } finally {
            try {
                // The stream is closed here on every path, so the caller cannot read it again
                // after parse.
                is.close();
            } catch (IOException e) {
                DebugLogger.e(TAG, "IOException: " + e.getMessage());
            }
        }
        return sb.toString();
    }

    /********************************************************************
     *
     * util
     *
     ********************************************************************/
    private String getString(JSONArray jsonArray, int idx) {
        // Checks that element 0 of the entry is present, then reads element idx as an array and
        // returns its first string; an empty or missing entry, or any JSONException, gives "".
        String result = "";
        try {
            if (jsonArray != null && !jsonArray.isNull(0)) {
                JSONArray arr = jsonArray.getJSONArray(idx);
                result = arr.getString(0);
            } else {
                result = "";
            }

        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
        }
        return result;
    }

    private String getStringForPublisher(JSONArray jsonArray, int idx) {
        // Reads element idx directly as a string; an empty or missing entry, or a JSONException,
        // gives "".
        String result = "";
        try {
            if (jsonArray != null && !jsonArray.isNull(0)) {
                result = jsonArray.getString(idx);
            } else {
                result = "";
            }
        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
        }
        return result;
    }
}
