/*
 * Migration progress stored as the enum's name string; any unknown stored string reads back as
 * NONE.
 */
package com.naver.series.migration

enum class BooksMigrationStatus {
    NONE,
    Running,
    Complete,
    Fail;

    companion object {
        fun getState(type: String): BooksMigrationStatus {
            return try {
                valueOf(type)
            } catch (e: Exception) {
                NONE
            }
        }
    }
}
