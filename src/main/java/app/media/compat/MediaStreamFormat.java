/*
 * Declares an empty abstract class, so only a subclass can be instantiated.
 */
package app.media.compat;

public abstract class MediaStreamFormat {
}
