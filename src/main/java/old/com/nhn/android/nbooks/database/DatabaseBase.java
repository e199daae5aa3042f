/*
 * Abstract class with no members, so it adds no behaviour to subclasses.
 */
package old.com.nhn.android.nbooks.database;

public abstract class DatabaseBase {
}
