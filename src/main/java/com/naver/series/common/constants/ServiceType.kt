/*
 * Defines the content categories, each with a display label, a string resource and a value for
 * events, and turns a given name into one of them, falling back to ALL.
 */
package com.naver.series.common.constants

import androidx.annotation.StringRes
import com.naver.series.R
import com.naver.series.domain.model.common.SortType
import timber.log.Timber

enum class ServiceType(val displayName: String, @StringRes val stringResId: Int, val eventValue: String) {
    ALL("전체", R.string.service_type_all, "All"),
    NOVEL("소설", R.string.service_type_novel, "Novel"),
    COMIC("만화", R.string.service_type_comic, "Comix"),
    EBOOK("E-Book", R.string.service_type_ebook, "Ebook");

    /**
     * Builds a screen key from the lowercase constant name; for example, COMIC with "home" gives
     * "comic_home".
     */
    fun matchScreen(screen: String): String {
        return "${name.lowercase()}_$screen"
    }

    companion object {
        @JvmStatic
        fun getType(string: String?): ServiceType {
            return try {
                when (string) {
                    // Both this enum's names and SortType names map to the same type.
                    // Null or any other string gives ALL.
                    NOVEL.name, SortType.NOVEL.name -> NOVEL
                    COMIC.name, SortType.COMIC.name -> COMIC
                    EBOOK.name, SortType.EBOOK.name -> EBOOK
                    else -> ALL
                }
            } catch (e: Exception) {
                // Any exception is logged, and the result is ALL, the same as for an unknown
                // string.
                Timber.e(e)
                ALL
            }
        }
    }
}
