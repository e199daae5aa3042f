/*
 * Maps each supported language to a Locale and a locale code string. SYSTEM takes the device
 * locale and reports the code of the first other constant whose accept matches it, or "en" if none
 * matches. getLocalizedContext copies the context's configuration with the chosen locale, and
 * getString reads resources through that copy.
 */
package com.naver.gfpsdk

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.naver.ads.util.DeviceUtils
import java.util.Locale

/**
 * 사용자 지정 언어를 설정하는 데 사용합니다.
 */
enum class GfpLanguage {

    SYSTEM {
        // These are the constants in declaration order without SYSTEM. The order matters because
        // getLocaleCode takes the first match.
        private fun knowns(): List<GfpLanguage> {
            return values().filter { it != SYSTEM }
        }

        // SYSTEM accepts a locale when any known language accepts it.
        override fun accept(context: Context, locale: Locale): Boolean {
            val languages = knowns()
            if (languages.isNotEmpty()) {
                for (language in languages) {
                    if (language.accept(context, locale)) {
                        return true
                    }
                }
            }
            return false
        }

        override fun getLocale(context: Context): Locale {
            // The JVM default locale is used when DeviceUtils returns null.
            return DeviceUtils.getLocale(context) ?: Locale.getDefault()
        }

        override fun getLocaleCode(context: Context): String {
            val locale = getLocale(context)
            // Example: for a device in zh_TW, no language-only entry matches, CHINESE_HONGKONG
            // needs zh_HK, and CHINESE_TAIWAN matches, giving "zh_tw". A device in zh_SG matches
            // nothing and gives "en".
            return knowns().firstOrNull { it.accept(context, locale) }?.getLocaleCode(context)
                ?: ENGLISH.getLocaleCode(context)
        }
    },

    ENGLISH {
        override fun getLocale(context: Context) = Locale.ENGLISH

        override fun getLocaleCode(context: Context) = "en"
    },

    SPANISH {
        override fun getLocale(context: Context) = Locale("es")

        override fun getLocaleCode(context: Context) = "es"
    },

    FRENCH {
        override fun getLocale(context: Context) = Locale.FRENCH

        override fun getLocaleCode(context: Context) = "fr"
    },

    INDONESIAN {
        override fun getLocale(context: Context) = Locale("in")

        override fun getLocaleCode(context: Context) = "id"
    },

    KOREAN {
        override fun getLocale(context: Context) = Locale.KOREAN

        override fun getLocaleCode(context: Context) = "ko"
    },

    THAI {
        override fun getLocale(context: Context) = Locale("th")

        override fun getLocaleCode(context: Context) = "th"
    },

    CHINESE_HONGKONG {
        // The Chinese entries require full Locale equality, which includes country and script.
        // This keeps the HK, TW and CN entries apart.
        override fun accept(context: Context, locale: Locale): Boolean {
            return getLocale(context) == locale
        }

        override fun getLocale(context: Context) = Locale("zh", "HK")

        override fun getLocaleCode(context: Context) = "zh_hk"
    },

    CHINESE_TAIWAN {
        override fun accept(context: Context, locale: Locale): Boolean {
            return getLocale(context) == locale
        }

        override fun getLocale(context: Context) = Locale.TAIWAN

        override fun getLocaleCode(context: Context) = "zh_tw"
    },

    JAPANESE {
        override fun getLocale(context: Context) = Locale.JAPANESE

        override fun getLocaleCode(context: Context) = "ja"
    },

    CHINESE_CHINA {
        override fun accept(context: Context, locale: Locale): Boolean {
            return getLocale(context) == locale
        }

        override fun getLocale(context: Context) = Locale.SIMPLIFIED_CHINESE

        override fun getLocaleCode(context: Context) = "zh_cn"
    },

    GERMAN {
        override fun getLocale(context: Context) = Locale.GERMAN

        override fun getLocaleCode(context: Context) = "de"
    };

    /**
     * By default only the language part is compared, so en_US is accepted by ENGLISH.
     */
    protected open fun accept(context: Context, locale: Locale): Boolean {
        return getLocale(context).language == locale.language
    }

    abstract fun getLocale(context: Context): Locale

    abstract fun getLocaleCode(context: Context): String

    fun getLocalizedContext(context: Context): Context {
        // The configuration is copied so the caller's context keeps its own locale.
        val configuration = Configuration(context.resources.configuration).apply {
            setLocale(getLocale(context))
        }
        return context.createConfigurationContext(configuration)
    }

    /**
     * Each call builds a new localized context.
     */
    fun getString(context: Context, @StringRes resId: Int): String {
        return getLocalizedContext(context).resources.getString(resId)
    }
}
