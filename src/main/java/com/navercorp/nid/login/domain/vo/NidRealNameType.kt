/*
 * Maps the realname value to a real-name category, falling back to NONE when the value is missing
 * or unknown.
 */
package com.navercorp.nid.login.domain.vo

import android.net.Uri

enum class NidRealNameType(val paramValue: String?) {
    REAL_NAME("Y"),
    GENERAL("G"),
    SEMI_REAL("V"),
    NONE(null);

    companion object {

        fun fromParamValue(value: String?): NidRealNameType {
            if (value.isNullOrEmpty()) return NONE
            // Trimming and uppercasing let input such as " y " match REAL_NAME.
            val valueString = value.trim().uppercase()
            // NONE's null paramValue never matches here, so an unknown value like "X" falls back
            // to NONE.
            return entries.find { it.paramValue == valueString } ?: NONE
        }

        fun fromUrl(url: String?): NidRealNameType {
            if (url == null) return NONE
            // A URL without a realname parameter yields null and therefore NONE.
            return fromParamValue(Uri.parse(url).getQueryParameter("realname"))
        }
    }
}
