/*
 * Maps a sub-render type name, case-insensitively, to its constant; null or unknown names give
 * NONE.
 */
package com.naver.gfpsdk.internal.services.adcall

internal enum class SubRenderType(
    val typeName: String,
) {
    NONE(""),
    NATIVE_NORMAL("NN"),
    NATIVE_SIMPLE("NS");

    companion object {

        fun fromTypeName(name: String?) = values().firstOrNull {
            it.typeName.equals(name, true)
        } ?: NONE
    }
}
