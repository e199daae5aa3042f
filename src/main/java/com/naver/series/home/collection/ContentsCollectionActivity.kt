package com.naver.series.home.collection

import java.util.Locale

/**
 * Underscores are dropped and the name lowercased, e.g. A_B becomes "/ab". Locale.ROOT keeps the
 * result the same on every device locale.
 */
internal fun CollectionType.toPathSegment(): String {
    return "/${name.replace("_", "").toLowerCase(Locale.ROOT)}"
}
