/*
 * Holds a creative id, a width and height and extra list-valued parameters, and turns them into
 * one comma-separated string of key:value pairs. toQueryString fills a map with crid and sz first,
 * lets extraParams overwrite them, then writes each entry whose key is non-blank and whose list is
 * non-empty; toString returns the same string.
 */
package com.naver.gfpsdk;

import android.net.Uri;

import com.naver.ads.util.CollectionUtils;
import com.naver.ads.util.StringUtils;
import com.naver.gfpsdk.internal.util.Joiner;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GfpApsAdParam implements Serializable {

    private Map extraParams;
    private String creativeId;
    private int width;
    private int height;

    public String toQueryString() {
        Map map = new HashMap<>();
        if (StringUtils.isNotBlank(creativeId)) {
            map.put("crid", Collections.singletonList(creativeId));
        }
        // The size is always written, e.g. width 320 and height 50 give "320x50"; Locale.US keeps
        // the digits ASCII.
        map.put("sz", Collections.singletonList(String.format(Locale.US, "%dx%d", width, height)));
        if (extraParams != null) {
            // Extras go in after crid and sz, so an extra key with either name replaces the
            // built-in value.
            map.putAll(extraParams);
        }

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // HashMap iteration order is unspecified, so the order of the pairs in the output is not
        // fixed.
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // present keys(and params) and drop others
            if (StringUtils.isNotBlank((CharSequence) entry.getKey()) && CollectionUtils.isNotEmpty((Collection) entry.getValue())) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                // Key and joined value are URI-encoded separately, so the '|' between values comes
                // out as %7C, e.g. values [a, b] give "a%7Cb".
                sb.append(Uri.encode((String) entry.getKey())).append(":").append(Uri.encode(Joiner.on('|').joinIterable((Iterable) entry.getValue())));
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toQueryString();
    }
}
