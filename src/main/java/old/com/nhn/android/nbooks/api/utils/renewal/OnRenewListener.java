/*
 * Declares an empty public interface with no methods to implement.
 */
package old.com.nhn.android.nbooks.api.utils.renewal;

public interface OnRenewListener {
}
