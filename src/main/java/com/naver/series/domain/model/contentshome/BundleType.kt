/*
 * Closed set of the two types a bundle can take.
 */
package com.naver.series.domain.model.contentshome

enum class BundleType {
    BARGAIN,
    ALL_VOLUME_BOUND
}
