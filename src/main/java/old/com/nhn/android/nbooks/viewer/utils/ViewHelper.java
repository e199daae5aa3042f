package old.com.nhn.android.nbooks.viewer.utils;

/**
 * Declares no fields or methods; only the default constructor exists.
 */
public class ViewHelper {
}
