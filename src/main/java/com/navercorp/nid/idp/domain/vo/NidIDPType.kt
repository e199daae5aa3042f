/*
 * Lists the supported identity providers, each with a display name, and maps a string back to one
 * of them.
 */
package com.navercorp.nid.idp.domain.vo

import androidx.annotation.Keep

@Keep
enum class NidIDPType(val idpName: String) {
    NONE("None"),
    APPLE("Apple"),
    GOOGLE("Google"),
    LINE("LINE")
    ;

    companion object {

        @Keep
        fun from(name: String?): NidIDPType {
            if (name == null) {
                return NONE
            }
            for (e in entries) {
                if (name == e.name) {
                    return e
                }
            }
            return NONE
        }
    }
}
