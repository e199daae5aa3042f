/*
 * Pairs an index with its viewer item, index first, as a suspending function.
 */
package com.naver.series.viewer.oldcomic

import item.ViewerItem

class IndexedItemPairLambda : suspend (Int, ViewerItem) -> Pair<Int, ViewerItem> {
	override suspend fun invoke(p1: Int, p2: ViewerItem): Pair<Int, ViewerItem> {
		return p1 to p2
	}
}
