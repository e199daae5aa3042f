/*
 * Lists six kinds of reward announcement, from admin notices to cohort missions.
 */
package com.naver.series.domain.model.reward

enum class AnnouncementType {
    ADMIN,
    FIRST_USER,
    UNCLAIMED,
    STREAK_IMMINENT,
    EXPIRY_IMMINENT,
    COHORT_MISSION,
}
