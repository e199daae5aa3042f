package com.navercorp.nid.idp

/**
 * Social identity providers a login can come from; the name is what the server receives as idp_cd
 * and what the IDP screens pass back as SNS_NAME.
 */
enum class IDPType {
    NONE,
    GOOGLE,
    LINE,
    APPLE;

    companion object {
        /** Case-insensitive; null or an unknown name gives NONE. */
        @JvmStatic
        fun fromString(name: String?): IDPType =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}
