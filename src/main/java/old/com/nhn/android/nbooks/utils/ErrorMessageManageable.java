/*
 * One-method contract for reporting an error code with its message, implemented here by alert,
 * toast and view managers.
 */
package old.com.nhn.android.nbooks.utils;

public interface ErrorMessageManageable {

    public void showError(int code, String message);
    
}
