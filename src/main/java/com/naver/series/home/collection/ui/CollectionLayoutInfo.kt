/*
 * Bundles an outer margin, a divider size and a span count into one immutable value.
 */
package com.naver.series.home.collection.ui

data class CollectionLayoutInfo(val outerMargin: Int, val dividerSize: Int, val spanCount: Int)
