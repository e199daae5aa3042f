/*
 * Empty abstract base type with only a no-argument constructor and no state.
 */
package old.com.nhn.android.nbooks.controller;

public abstract class ControllerBase {
    public ControllerBase() {
        super();
    }
}
