/*
 * Provides a static method that does nothing and returns at once.
 */
package app.media.compat;

public abstract class VoidHelper {
    public static void noOp() {
    }

}
