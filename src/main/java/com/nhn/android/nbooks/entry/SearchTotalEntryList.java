/*
 * Holds the result of a combined search: the start, display and total values, one count each for
 * comics, novels, magazines, catalog items and e-books, and a list of entries of type T. Values
 * are gathered through the nested Builder's chained setters and addEntry. build() then copies them
 * into final public fields of an object that has no setters. A setter left uncalled leaves its
 * field at 0, and with no addEntry call the entries field is null rather than an empty list.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/** 통합 검색시 반환되는 Entry의 목록을 담는 Entity */
public class SearchTotalEntryList<T> {

    /**
     * Declares its own type parameter, so the built list takes whatever T the builder was created
     * with. Each setter returns this so calls can be chained before build().
     */
    public static class Builder<T> {
        private int start;
        private int display;
        private int total;
        private int comicCount;
        private int novelCount;
        private int magazineCount;
        private int catalogCount;
        private int ebookCount;

        private ArrayList<T> entries;

        public Builder<T> setStart(int start) {
            this.start = start;
            return this;
        } 
        
        public Builder<T> setDisplay(int display) {
            this.display = display;
            return this;
        }  
        
        public Builder<T> setTotal(int total) {
            this.total = total;
            return this;
        }  
        
        public Builder<T> setComicCount(int comicCount) {
            this.comicCount = comicCount;
            return this;
        } 
        
        public Builder<T> setNovelCount(int novelCount) {
            this.novelCount = novelCount;
            return this;
        } 
        
        public Builder<T> setMagazineCount(int magazineCount) {
            this.magazineCount = magazineCount;
            return this;
        }  
        
        public Builder<T> setCatalogCount(int catalogCount) {
            this.catalogCount = catalogCount;
            return this;
        } 
        
        public Builder<T> setEbookCount(int ebookCount) {
            this.ebookCount = ebookCount;
            return this;
        }
        
        /**
         * Creates the list on the first call only. A null entry is accepted and stored, but the
         * built object's toString would then throw NullPointerException when it calls
         * entry.toString().
         */
        public Builder<T> addEntry(T entry) {
            if ( entries == null ) {
                entries = new ArrayList<T>();
            }
            entries.add(entry);
            return this;
        }
        
        public SearchTotalEntryList<T> build() {
            return new SearchTotalEntryList<T>(this);
        }
    }
    
    public final int start;
    public final int display;
    public final int total;
    public final int comicCount;
    public final int novelCount;
    public final int magazineCount;
    public final int catalogCount;
    public final int ebookCount;
    public final ArrayList<T> entries;
    
    /**
     * Takes the builder's list reference itself, so entries added to the same builder after
     * build() also appear in the built object's list.
     */
    private SearchTotalEntryList(Builder<T> builder) {
        this.start = builder.start;
        this.display = builder.display;
        this.total = builder.total;
        this.comicCount = builder.comicCount;
        this.novelCount = builder.novelCount;
        this.magazineCount = builder.magazineCount;
        this.catalogCount = builder.catalogCount;
        this.ebookCount = builder.ebookCount;
        this.entries = builder.entries;
        
        
    }
    

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ Entry List +++++++++++++");
        sb.append("\nstart : " + start);
        sb.append("\ndisplay : " + display);
        sb.append("\ntotal : " + total);
        sb.append("\ncomicCount : " + comicCount);
        sb.append("\nnovelCount : " + novelCount);
        sb.append("\nmagazineCount : " + magazineCount);
        sb.append("\ncatalogCount : " + catalogCount);
        sb.append("\nebookCount : " + ebookCount);
        
        if( entries != null ) {
            for ( T entry : entries ) {
                sb.append("\n" + entry.toString() );
            }
        }
        
        return sb.toString();
    }
    
    
    
    
    
}
