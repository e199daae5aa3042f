/*
 * Eleven section kinds, UNKNOWN among them, with no data or behavior attached.
 */
package com.nhn.android.nbooks.neo.home.view;

public enum SectionMoreType {
    RECOMMEND, EVENT, CATEGORY, SERIES, SPECIAL, TOP, FREE, COLLECTION, GENRE, NEW, UNKNOWN
}
