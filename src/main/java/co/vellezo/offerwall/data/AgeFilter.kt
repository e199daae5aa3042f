/*
 * Mutable age range whose defaults span every Int value until from or to is set.
 */
package co.vellezo.offerwall.data

data class AgeFilter(var from: Int = Int.MIN_VALUE, var to: Int = Int.MAX_VALUE)
