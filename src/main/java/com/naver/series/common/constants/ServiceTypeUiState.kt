/*
 * Pairs each ServiceType with its Korean display name, string resource and event value. It also
 * resolves a nullable ServiceType, or its name, to a UI state, with NOVEL as the fallback.
 */
package com.naver.series.common.constants

import androidx.annotation.StringRes
import com.naver.series.common.R
import com.naver.series.domain.model.badge.ServiceType
import java.util.Locale

enum class ServiceTypeUiState(
    val serviceType: ServiceType,
    val displayName: String,
    @StringRes
    val stringResId: Int,
    val eventValue: String,
) {
    ALL(ServiceType.ALL, "전체", R.string.service_type_all, "All"),
    NOVEL(ServiceType.NOVEL, "소설", R.string.service_type_novel, "Novel"),
    COMIC(ServiceType.COMIC, "만화", R.string.service_type_comic, "Comix"),
    EBOOK(ServiceType.EBOOK, "E-Book", R.string.service_type_ebook, "Ebook");

    /**
     * Title-cases the enum name, so COMIC gives "Comic" even though its eventValue is "Comix".
     */
    fun getNdsAppCapitalizeName() = name.lowercase().replaceFirstChar(Char::titlecaseChar)

    /**
     * Prefixes the screen with the lowercased enum name using the default locale, so EBOOK with
     * "detail" gives "ebook_detail".
     */
    fun matchScreen(screen: String) = "${name.lowercase(Locale.getDefault())}_$screen"

    companion object {
        @JvmStatic
        fun ServiceType?.toUiState(): ServiceTypeUiState {
            // A null type, or one that matches no entry, falls back to NOVEL, not ALL.
            return values().find { it.serviceType == this } ?: NOVEL
        }

        @JvmStatic
        @JvmName("toUiStateOf")
        fun toUiState(serviceType: ServiceType?): ServiceTypeUiState = serviceType.toUiState()

        @JvmStatic
        fun toUiState(name: String?): ServiceTypeUiState {
            // The comparison with ServiceType.name is case-sensitive, so "comic" or null yields
            // NOVEL rather than COMIC.
            return values().find { it.serviceType.name == name } ?: NOVEL
        }
    }
}
