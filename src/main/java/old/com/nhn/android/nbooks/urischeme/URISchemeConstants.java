/*
 * Empty class that declares no constants or other members.
 */
package old.com.nhn.android.nbooks.urischeme;

public class URISchemeConstants {
}
