/*
 * An abstract base with no fields or methods, holding only a nested interface that has no methods.
 */
package old.com.nhn.android.nbooks.api.utils.renewal;

public abstract class RenewalPolicy {
    protected interface LastUpdateListener {
    }
}
