/*
 * Marker interface with no methods, implemented by both share builder bases.
 */
package old.com.nhn.android.nbooks.urischeme.share;

public interface ShareSchemBuilder {
}
