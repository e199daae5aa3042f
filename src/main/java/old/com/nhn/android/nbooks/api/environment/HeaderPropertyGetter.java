/*
 * Marker interface with no members, implemented by HeaderProperty.
 */
package old.com.nhn.android.nbooks.api.environment;

public interface HeaderPropertyGetter {
}
