/*
 * Declares an abstract class without members, so instances come only from concrete subclasses.
 */
package app.media.compat;

public abstract class MediaTimestampMapper {
}
