package co.vellezo.g.offerwall.model

/**
 * Folds one more value into a running hash: value's hash plus result times multiplier.
 */
object HashCombiner {
    fun combine(value: Any?, result: Int, multiplier: Int): Int = (value?.hashCode() ?: 0) + result * multiplier
}
