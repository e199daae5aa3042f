/*
 * Enumerates six kinds of API service, each a bare constant with no fields.
 */
package old.com.nhn.android.nbooks.api.service;

public enum ApiServiceType {
    BOOKS_SERVICE,
    LIKEIT_SERVICE,
    PROFILE_SERVICE,
    SPLOG_SERVICE,
    AUTO_SEARCH_SERVICE,
    AGREE_TERMS,
}
