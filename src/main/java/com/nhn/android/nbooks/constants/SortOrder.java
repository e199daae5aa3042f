/*
 * Named sort criteria; reordering them changes each constant's ordinal() and compareTo result.
 */
package com.nhn.android.nbooks.constants;

public enum SortOrder {
VIEW_COUNT,
SERVICE_DATE,
CHEAP,
EXPENSIVE,
RANK,
STAR_SCORE,
LATEST_TIME,
SALES,
NEW;
}
