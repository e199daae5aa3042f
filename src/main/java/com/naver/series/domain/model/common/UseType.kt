/*
 * Two-value enum whose name lookup falls back to LEND.
 */
package com.naver.series.domain.model.common

/**
 *
 * UseType
 *
 * BUY: 소장
 * LEND: 대여
 */
enum class UseType {
    LEND,
    BUY;

    companion object {
        fun findByName(value: String?): UseType {
            // Matching is exact and case-sensitive, so "buy", null or any unknown string yields
            // LEND.
            return UseType.entries.firstOrNull { it.name == value } ?: LEND
        }
    }
}
