/*
 * Empty abstract class; subclasses inherit only its type, no members.
 */
package old.com.nhn.android.nbooks.urischeme;

abstract public class URISchemeBase {
}
