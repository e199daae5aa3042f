/*
 * Marker interface with no members, implemented by both API service repo classes.
 */
package old.com.nhn.android.nbooks.api;

public interface Expirable {
}
