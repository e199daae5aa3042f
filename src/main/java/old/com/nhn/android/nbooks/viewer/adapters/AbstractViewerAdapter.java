/*
 * Declares an abstract type with no fields, methods or behavior of its own.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

public abstract class AbstractViewerAdapter {

}
