package com.naver.series.viewer.ui.novel

import model.Item

/** Pairs an index with its item. */
private class IndexItemPairLambda : suspend (Int, Item) -> Pair<Int, Item> {

    override suspend operator fun invoke(index: Int, item: Item): Pair<Int, Item> {
        // Keeps the index beside the item so later steps know its position.
        return Pair(index, item)
    }
}
