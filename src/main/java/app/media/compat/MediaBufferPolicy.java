/*
 * Abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package app.media.compat;

public abstract class MediaBufferPolicy {
}
