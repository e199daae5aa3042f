/*
 * Exposes each SeriesKeybox secret by asking Keybox for it on every property read. Nothing is
 * cached, and a null from Keybox becomes an IllegalStateException through requireKey.
 */
package com.naver.series.core.secrets

import com.naver.series.keybox.Keybox
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SeriesKeyboxImpl @Inject constructor() : SeriesKeybox {
    /**
     * Throws IllegalStateException via checkNotNull on null, so each getter below fails at the
     * read site rather than returning no value.
     */
    private fun requireKey(key: String?): String {
        checkNotNull(key) { "Keybox load failed. general_release 26.101.0 false" }
        return key
    }

    override val dalrinexDrmToken: String
        get() = requireKey(Keybox.getDalrinexDrmToken())

    override val seriesGeneralHmacKey: String
        get() = requireKey(Keybox.getHmacKeySeriesGeneralReal())

    override val memberHmacKey: String
        get() = requireKey(Keybox.getHmacKeyMemberReal())

    override val cookieOvenApiId: String
        get() = requireKey(Keybox.getCookieOvenApiIdDefault())

    override val legacyHmacKey: String
        get() = requireKey(Keybox.getHmacKeyLegacyDefault())

    override val commentHmacKey: String
        get() = requireKey(Keybox.getHmacKeyCommentReal())

    override val noticeHmacKey: String
        get() = requireKey(Keybox.getHmacKeyNoticeReal())

    companion object
}
