/*
 * Declares no members, so implementing it only gives a class this type.
 */
package old.com.nhn.android.nbooks.mylibrary.data.option;

public interface LibrarySortItem {

}
