/*
 * Nine sort orders with no custom text, so toString and valueOf use the constant names.
 */
package old.com.nhn.android.nbooks.constants;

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
