/*
 * Declares a marker interface that has no methods.
 */
package old.com.nhn.android.nbooks.viewer.settings;

public interface IEffectChangedListener {
}
