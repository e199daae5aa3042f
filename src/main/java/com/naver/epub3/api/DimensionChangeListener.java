/*
 * Declares registration of observers that are told when the dimensions change.
 */
package com.naver.epub3.api;

public interface DimensionChangeListener{


    void addObserver(DimensionChangeObserver observer);
}
