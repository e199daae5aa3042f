/*
 * Maps each domain ServiceType to a UI entry with a fixed display name, a string resource and an
 * event value; both lookups return NOVEL when no entry matches.
 */
package com.naver.series.common.ui.common

import androidx.annotation.StringRes
import com.naver.series.data.model.R
import com.naver.series.domain.model.common.ServiceType

enum class ServiceTypeState(
    val serviceType: ServiceType,
    val displayName: String,
    @StringRes val stringResId: Int,
    val eventValue: String
) {
    ALL(ServiceType.ALL, "전체", R.string.service_type_all, "All"),
    NOVEL(ServiceType.NOVEL, "소설", R.string.service_type_novel, "Novel"),
    COMIC(ServiceType.COMIC, "만화", R.string.service_type_comic, "Comix"),
    EBOOK(ServiceType.EBOOK, "E-Book", R.string.service_type_ebook, "Ebook"),
    ;

    /**
     * Lowercases the constant name and titlecases its first letter, so COMIC gives "Comic" and
     * EBOOK gives "Ebook".
     */
    val ndsAppCapitalizeName: String
        get() = name.lowercase().replaceFirstChar(Char::titlecaseChar)

    companion object {
        fun ServiceType.findByServiceType(): ServiceTypeState {
            return ServiceTypeState.entries.find { it.serviceType == this } ?: NOVEL
        }

        // Compares against the ServiceType constant name, not displayName, so "COMIC" finds COMIC
        // while "만화" or any unknown name falls back to NOVEL.
        fun findByServiceTypeName(name: String): ServiceTypeState {
            return ServiceTypeState.entries.find { it.serviceType.name == name } ?: NOVEL
        }
    }
}
