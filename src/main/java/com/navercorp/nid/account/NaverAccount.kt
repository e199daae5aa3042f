package com.navercorp.nid.account

import java.util.Locale

/**
 * Id forms. A full id may end in the mail domain ("id@naver.com"), which is dropped; a group id is
 * "member@group", whose effective id is the member part.
 */
object NaverAccount {

    private const val NAVER_EMAIL = "@naver.com"

    @JvmStatic
    fun getRidOfNaverEmail(id: String?): String {
        if (id == null) return ""
        return if (id.lowercase(Locale.ROOT).endsWith(NAVER_EMAIL)) id.substring(0, id.length - NAVER_EMAIL.length) else id
    }

    @JvmStatic
    fun isGroupId(id: String?): Boolean = getRidOfNaverEmail(id).contains('@')

    @JvmStatic
    fun getEffectiveIdFromFullId(fullId: String?): String {
        val id = getRidOfNaverEmail(fullId)
        return if (isGroupId(id)) id.substringBefore('@') else id
    }

    /** What the user typed, as an id: trimmed, lower case, without the mail domain. */
    @JvmStatic
    fun normalizeId(id: String?): String = getRidOfNaverEmail(id?.trim()?.lowercase(Locale.ROOT))

    @JvmStatic
    fun toMainUserId(id: String?): String = getEffectiveIdFromFullId(id)
}
