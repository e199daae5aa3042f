/*
 * Positions that expose section indices, an in-section location and a validity check.
 */
package com.naver.epub3.model;

public interface URIGeneratable {
    public int[] getIndices();

    public String getLocation();

    public boolean isValid();
}
