/*
 * Defines a memberless abstract type that must be subclassed before any instance exists.
 */
package app.media.compat;

public abstract class MediaStreamRegistry {
}
