/*
 * Room type converters that store dates as epoch-millisecond longs and store enums and lists as
 * text, with a reverse converter for each. Enums are written by their constant name and read back
 * by matching that name. A null or unmatched name becomes a fixed default constant rather than an
 * error, and some of these paths log the failure through Timber. Lists are joined with commas and
 * split on commas, so an element that itself contains a comma comes back as several elements.
 */
package com.naver.series.repository.database

import androidx.room.TypeConverter
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.download.DownloadStorage
import com.naver.series.download.model.DownloadStatus
import com.naver.series.extension.TAG
import timber.log.Timber
import java.util.Date

class Converters {
    companion object {

        @JvmStatic
        @TypeConverter
        fun fromTimestamp(value: Long?): Date? {
            // A null column stays null; otherwise the long is read as milliseconds since the
            // epoch.
            return value?.let { Date(it) }
        }

        @JvmStatic
        @TypeConverter
        fun dateToTimestamp(date: Date?): Long? {
            return date?.time
        }

        @JvmStatic
        @TypeConverter
        fun fromTargetType(value: TargetType?): String? {
            // A null TargetType is written as a null column.
            return runCatching { value?.name }.getOrDefault(TargetType.CONTENTS.name)
        }

        @JvmStatic
        @TypeConverter
        fun fromTargetTypeString(value: String?): TargetType {
            return TargetType.fromString(value)
        }

        @JvmStatic
        @TypeConverter
        fun fromServiceType(value: ServiceType): String {
            return value.name
        }

        @JvmStatic
        @TypeConverter
        fun fromServiceTypeString(value: String?): ServiceType {
            return try {
                // A null column reads as NOVEL. A stored name with no matching constant makes
                // valueOf throw; the exception is logged under this class's tag and the result is
                // also NOVEL.
                ServiceType.valueOf(value ?: ServiceType.NOVEL.name)
            } catch (e: Exception) {
                Timber.tag(TAG).w(e)
                ServiceType.NOVEL
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromPropertyBadgeList(value: List<PropertyBadge?>?): String? {
            // Null entries are dropped before joining, so listOf(NONE, null) is stored as "NONE".
            return value?.filterNotNull()?.joinToString(",") { it.name }
        }

        @JvmStatic
        @TypeConverter
        fun fromPropertyBadgeValue(value: String?): List<PropertyBadge>? {
            // Each comma-separated piece is decoded on its own. An unmatched piece becomes NONE
            // instead of being removed, so the list has one entry per piece. An empty string
            // splits into one empty piece and reads back as [NONE].
            return value?.split(",")?.map {
                try {
                    PropertyBadge.valueOf(it)
                } catch (e: Exception) {
                    PropertyBadge.NONE
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromStringList(value: List<String>?): String? {
            return value?.joinToString(",")
        }

        @JvmStatic
        @TypeConverter
        fun toStringList(value: String?): List<String>? {
            // Splitting an empty string yields a list with one empty element, not an empty list.
            return value?.split(",")
        }

        @JvmStatic
        @TypeConverter
        fun fromDownloadState(value: DownloadStatus) = value.name

        @JvmStatic
        @TypeConverter
        fun fromString(value: String?): DownloadStatus {
            // Null and unknown names both give UNKNOWN, but only the unknown-name case is logged.
            return value?.let {
                try {
                    DownloadStatus.valueOf(it)
                } catch (e: Exception) {
                    Timber.w(e)
                    DownloadStatus.UNKNOWN
                }
            } ?: DownloadStatus.UNKNOWN
        }

        @JvmStatic
        @TypeConverter
        fun fromRightBottomBadgeList(value: List<RightBottomBadge?>?): String? {
            return value?.filterNotNull()?.joinToString(",") { it.name }
        }

        @JvmStatic
        @TypeConverter
        fun fromRightBottomBadgeString(value: String?): List<RightBottomBadge>? {
            // Decodes the same way as property badges: each unmatched piece becomes
            // RightBottomBadge.NONE.
            return value?.split(",")?.map {
                try {
                    RightBottomBadge.valueOf(it)
                } catch (e: Exception) {
                    RightBottomBadge.NONE
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromStateBadge(value: StateBadge?): String? {
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromStateBadgeString(value: String?): StateBadge {
            return try {
                // A null column reads as NONE; an unknown name is logged and also gives NONE.
                StateBadge.valueOf(value ?: StateBadge.NONE.name)
            } catch (e: Exception) {
                Timber.w(e)
                StateBadge.NONE
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromEventType(value: AirsLog.EventType) = value.name

        @JvmStatic
        @TypeConverter
        fun fromEventTypeString(value: String) : AirsLog.EventType{
            // Searching the constants by name avoids the exception valueOf would throw. Any
            // unmatched name gives IMPRESSION without logging.
            return AirsLog.EventType.values().firstOrNull { it.name == value } ?: AirsLog.EventType.IMPRESSION
        }

        @JvmStatic
        @TypeConverter
        fun fromDownloadStorage(value: DownloadStorage) = value.name

        @JvmStatic
        @TypeConverter
        fun fromDownloadStorageString(value: String?) : DownloadStorage{
            // A null value matches no constant name, so null and unknown names both give DEVICE.
            return DownloadStorage.values().firstOrNull { it.name == value } ?: DownloadStorage.DEVICE
        }
    }
}
