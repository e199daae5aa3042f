/*
 * Declares an internal object that has no members.
 */
package co.vellezo.offerwall.common.utils

internal object AOImageUtils {

}
