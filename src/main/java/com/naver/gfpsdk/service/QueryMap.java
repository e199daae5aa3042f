/*
 * Builds a string-to-string map of request parameters through a builder that drops null values and
 * stores every other value as text.
 */
package com.naver.gfpsdk.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryMap extends HashMap<String, String> {

    private QueryMap(List<Entry<String, String>> entries) {
        // Entries are replayed in insertion order, so a repeated key keeps its last value:
        // put("a", 1).put("a", 2) yields a = "2".
        for (Entry<String, String> entry : entries) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final List<Entry<String, String>> entries = new ArrayList<>();

        public Builder put(String key, Object value) {
            // A null value is skipped, so its key never appears; any other value is stored through
            // toString, so 42 becomes "42".
            if (value != null) {
                entries.add(new SimpleEntry<>(key, value.toString()));
            }
            return this;
        }

        public QueryMap build() {
            return new QueryMap(entries);
        }
    }
}
