/*
 * Empty abstract class that adds no state or behavior to its subclasses.
 */
package app.media.compat;

public abstract class MediaUriResolver {
}
