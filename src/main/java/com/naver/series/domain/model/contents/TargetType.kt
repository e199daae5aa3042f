/*
 * Target kinds plus a parser that never throws.
 */
package com.naver.series.domain.model.contents

import java.util.Locale

enum class TargetType {
    CONTENTS,
    EVENT,
    URISCHEME,
    COOKIE_POPUP,
    UNDEFINED;

    companion object {
        /**
         * Null yields CONTENTS; other text is uppercased with Locale.ROOT and matched by name, so
         * "event" gives EVENT and unknown names give UNDEFINED.
         */
        fun fromString(targetTypeString: String?) : TargetType {
            return targetTypeString?.let {
                try {
                    valueOf(it.uppercase(Locale.ROOT))
                } catch (e : Exception) {
                    UNDEFINED
                }
            } ?: CONTENTS
        }
    }
}
