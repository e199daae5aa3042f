/*
 * Wraps a map from each Long key to a set of Long values.
 */
package co.vellezo.g.offerwall.core.entity

data class Completes(
    val completes: Map<Long, Set<Long>>
)
