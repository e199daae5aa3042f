/*
 * Holds one page of a list result: header values (last update, aggregation date, total, start,
 * display, title) plus the entries of type T. Callers set header values on the Builder, append
 * entries with addEntry in the order wanted, then call build(), whose private constructor copies
 * everything into final fields. The entries list is created on the first addEntry, so a list built
 * without entries has null entries rather than an empty list. toString prints the header lines
 * first and then each entry's own toString.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class EntryList<T> {
    public final String lastUpdate;
    public final String aggregationDate;
    public final int total;
    public final int start;
    public final int display;
    public final String title;
    public final ArrayList<T> entries;

    private EntryList(Builder<T> builder) {
        this.lastUpdate = builder.lastUpdate;
        this.aggregationDate = builder.aggregationDate;
        this.total = builder.total;
        this.start = builder.start;
        this.display = builder.display;
        this.title = builder.title;
        // Stores the builder's list reference, not a copy, so entries added to the same builder
        // after build() also appear in this object.
        this.entries = builder.entries;
    }

    public static class Builder<T> {
        private String lastUpdate;
        private String aggregationDate;
        private int total;
        private int start;
        private int display;
        private String title;
        private ArrayList<T> entries;

        public Builder<T> setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public Builder<T> setAggregationDate(String aggregationDate) {
            this.aggregationDate = aggregationDate;
            return this;
        }

        public Builder<T> setTotal(int total) {
            this.total = total;
            return this;
        }

        public Builder<T> setStart(int start) {
            this.start = start;
            return this;
        }

        public Builder<T> setDisplay(int display) {
            this.display = display;
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Appends in call order and keeps duplicates as given; for example, addEntry(a),
         * addEntry(b), addEntry(a) gives entries [a, b, a] of size 3.
         */
        public Builder<T> addEntry(T entry) {
            if(entries == null) {
                this.entries = new ArrayList<T>();
            }
            this.entries.add(entry);
            return this;
        }

        public EntryList<T> build() {
            return new EntryList<T>(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder build = new StringBuilder();
        build.append("+++++++++++++ Entry List +++++++++++++");
        build.append("\nlastUpdate : " + lastUpdate);
        build.append("\naggregationDate : " + aggregationDate);
        build.append("\ntotal : " + total);
        build.append("\nstart : " + start);
        build.append("\ndisplay : " + display);
        build.append("\ntitle : " + title);

        // Needed because entries stays null when addEntry was never called.
        if (entries != null) {
            for (T entry : entries) {
                build.append("\n" + entry.toString());
            }
        }
        return build.toString();
    }
}
