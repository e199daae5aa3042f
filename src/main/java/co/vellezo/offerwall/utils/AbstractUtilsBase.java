/*
 * Empty abstract base type with no members or behaviour.
 */
package co.vellezo.offerwall.utils;

public abstract class AbstractUtilsBase {
}
