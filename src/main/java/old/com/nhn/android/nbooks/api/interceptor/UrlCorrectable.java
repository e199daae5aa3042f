/*
 * Declares an empty marker interface in the interceptor package; it has no members.
 */
package old.com.nhn.android.nbooks.api.interceptor;

public interface UrlCorrectable {
}
