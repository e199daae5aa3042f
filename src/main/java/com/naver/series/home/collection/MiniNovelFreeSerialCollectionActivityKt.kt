/*
 * Builds a path from the enum name, for example MINI_NOVEL gives /mininovel.
 */
package com.naver.series.home.collection

internal fun CollectionType.toPathSegment() : String =
    "/${name.replace("_", "").lowercase()}"
