/*
 * Maps dates, enums and comma-joined lists to and from the Long and String values Room can store.
 * Every converter sits in a companion object with @JvmStatic so Room can call it as a static
 * method, and the converters share nothing but the comma separator. Enums are written by name; on
 * reading, most of them fall back to a fixed default instead of failing when the name is null or
 * unknown.
 */
package com.naver.series.data.model.database.converter

import androidx.room.TypeConverter
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.download.DownloadStatus
import timber.log.Timber
import java.util.Date

class Converters {

    companion object {
        /**
         * Used by every list converter, so list elements must not contain a comma, or they come
         * back split into several elements.
         */
        private const val SEPARATOR = ","

        @TypeConverter
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? {
            // The Long is milliseconds since the epoch, the same value dateToTimestamp writes from
            // Date.time, so a date round-trips exactly and null stays null.
            return value?.let { Date(it) }
        }

        @TypeConverter
        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? {
            return date?.time
        }

        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): DownloadStatus {
            // A null value and any string that is not an exact, case-sensitive DownloadStatus name
            // both read as UNKNOWN, and only the second case is logged.
            return if (value == null) {
                DownloadStatus.UNKNOWN
            } else {
                try {
                    DownloadStatus.valueOf(value)
                } catch (e: Exception) {
                    Timber.w(e)
                    DownloadStatus.UNKNOWN
                }
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromDownloadState(value: DownloadStatus): String {
            return value.name
        }

        /**
         * List<String> -> String 변환
         */
        @TypeConverter
        @JvmStatic
        fun fromStringList(value: List<String>?): String? {
            // Null stays null; for example ["a", "b"] becomes "a,b" and an empty list becomes an
            // empty string.
            return value?.joinToString(separator = SEPARATOR)
        }

        /**
         * String  -> List<String> 변환
         */
        @TypeConverter
        @JvmStatic
        fun toStringList(value: String?): List<String>? {
            // An empty list is written as an empty string and reads back as an empty list.
            return value?.let { if (it.isEmpty()) emptyList() else it.split(SEPARATOR) }
        }

        @TypeConverter
        @JvmStatic
        fun fromStateBadge(value: StateBadge?): String? {
            return value?.name
        }

        @TypeConverter
        @JvmStatic
        fun fromStateBadgeString(value: String?): StateBadge {
            return try {
                // A null column is read as the name NONE, so it yields StateBadge.NONE without
                // reaching the catch; an unrecognised name is logged and also gives NONE.
                return StateBadge.valueOf(value ?: "NONE")
            } catch (e: Exception) {
                Timber.w(e)
                StateBadge.NONE
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromPropertyBadgeList(value: List<PropertyBadge?>?): String? {

            // Null entries are dropped before joining, so [A, null, B] is stored as "A,B" and
            // reads back with two items.
            return value?.filterNotNull()?.joinToString(separator = SEPARATOR) { it.name }
        }

        @TypeConverter
        @JvmStatic
        fun fromPropertyBadgeValue(value: String?): List<PropertyBadge>? {
            // Each comma-separated token becomes a badge, and unknown names become NONE without
            // logging. An empty string splits into one blank token, so it reads back as [NONE] and
            // not as an empty list.
            return value?.split(SEPARATOR)?.map {
                try {
                    PropertyBadge.valueOf(it)
                } catch (e: Exception) {
                    PropertyBadge.NONE
                }
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromRightBottomBadgeList(value: List<RightBottomBadge?>?): String? {
            return value?.filterNotNull()?.joinToString(separator = SEPARATOR) { it.name }
        }

        @TypeConverter
        @JvmStatic
        fun fromRightBottomBadgeString(value: String?): List<RightBottomBadge>? {
            return value?.split(SEPARATOR)?.map {
                try {
                    RightBottomBadge.valueOf(it)
                } catch (e: Exception) {
                    RightBottomBadge.NONE
                }
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromTargetType(value: TargetType?): String? {
            return runCatching {
                value?.name
            }.getOrElse {
                "CONTENTS"
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromTargetTypeString(value: String?): TargetType {
            return TargetType.fromString(value)
        }

        @TypeConverter
        @JvmStatic
        fun fromServiceType(value: ServiceType): String {
            return value.name
        }

        @TypeConverter
        @JvmStatic
        fun fromServiceTypeString(value: String?): ServiceType {
            return try {
                // Null is read as NOVEL; a name that matches nothing is logged and also falls back
                // to NOVEL.
                return ServiceType.valueOf(value ?: "NOVEL")
            } catch (e: Exception) {
                Timber.w(e)
                ServiceType.NOVEL
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromDownloadStorage(value: DownloadStorage): String {
            return value.name
        }

        @TypeConverter
        @JvmStatic
        fun fromDownloadStorageString(value: String?): DownloadStorage {
            // Matches by exact name without throwing, so null or an unknown name gives DEVICE.
            return DownloadStorage.entries.firstOrNull {
                it.name == value
            } ?: DownloadStorage.DEVICE
        }

        @JvmStatic
        @TypeConverter
        fun fromEventType(value: AirsLog.EventType) = value.name

        @JvmStatic
        @TypeConverter
        fun fromEventTypeString(value: String): AirsLog.EventType {
            // The column is non-null here, and a name that matches no event type reads as
            // IMPRESSION.
            return AirsLog.EventType.values().firstOrNull { it.name == value } ?: AirsLog.EventType.IMPRESSION
        }
    }
}
