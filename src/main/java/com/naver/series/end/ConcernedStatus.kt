/*
 * Concern progression: NONE, SHOWN after exposure, CONCERNED after registration.
 */
package com.naver.series.end

enum class ConcernedStatus {
    NONE,
    SHOWN,
    CONCERNED,
}
