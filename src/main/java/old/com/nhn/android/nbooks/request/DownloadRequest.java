/*
 * Declares an empty public class that defines no members.
 */
package old.com.nhn.android.nbooks.request;

public class DownloadRequest {
}
