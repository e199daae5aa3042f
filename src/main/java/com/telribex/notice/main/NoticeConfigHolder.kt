package com.telribex.notice.main

import com.telribex.notice.WebtoonNoticeConfig
import com.telribex.notice.util.NoticeLog

/**
 * Holds the SDK configuration and the current user hash.
 */
internal object NoticeConfigHolder {

    /**
     * Volatile makes each write visible to other threads, but the two fields are not updated
     * together as one step.
     */
    @Volatile private var config: WebtoonNoticeConfig? = null
    /**
     * Stays "unknown" until init gets a non-null hash or setUserHash is called.
     */
    @Volatile private var userHash: String = "unknown"

    fun init(config: WebtoonNoticeConfig, userHash: String?) {
        // A null hash keeps the current value instead of resetting it.
        if (userHash != null) this.userHash = userHash
        this.config = config
    }

    fun setUserHash(userHash: String) {
        this.userHash = userHash
    }

    fun getUserHash(): String = userHash

    /**
     * Returns the config supplied to [WebtoonNotice.init]. Throws if [WebtoonNotice.init] has not
     * been called.
     */
    fun requireConfig(): WebtoonNoticeConfig {
        // The message is logged before the throw so the misuse also shows in the SDK log.
        return config ?: run {
            val msg = "WebtoonNotice.init(application, config) must be called before using the SDK."
            NoticeLog.e(msg)
            throw IllegalStateException(msg)
        }
    }

    val isInitialized: Boolean get() = config != null
}
