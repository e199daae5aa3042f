/*
 * Lists five bridge collection kinds, named like the BridgeArguments variants.
 */
package com.naver.series.feature.bridge

enum class BridgeCollectionType {
    URI,
    CURATION,
    NON_SERIAL,
    USER_TO_ITEM,
    ITEM_TO_ITEM,
}
