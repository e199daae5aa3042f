package com.naver.series.migration.read

import android.content.SharedPreferences

import java.util.regex.Pattern

/**
 * [interface relation]
 * 뷰어 최근 읽은 화 관련 데이터 마이그레이션 유틸
 */
class ViewerReadDataMigrationUtils {
    companion object {
        /**
         * Matches only when the whole key has this shape. For example, "12_3_recent_page" matches,
         * but "x12_3_recent_page" does not.
         */
        private val recentPagePattern: Pattern = Pattern.compile("(\\d+)_(\\d+)_recent_page")

        /**
         * [parameter]
         * key: SharedPreferences.getAll().key CharSequence
         *
         * [return]
         * Pair<contentsNo, volumeNo>
         *
         * [description]
         * 만약 Key값이 (contentNo_volumeNo_recent_page) 형태로 주어진다면, key에서 contentsNo와 volumeNo를 추출한다.
         */
        fun parseContentsKeyIfMatches(key: CharSequence): Pair<Int, Int>? {
            val matcher = recentPagePattern.matcher(key)
            if (matcher?.matches() == true) {
                // For "12_3_recent_page" this returns Pair(12, 3). A digit run beyond Int range
                // makes toInt throw NumberFormatException instead of returning null.
                return Pair(matcher.group(1).toInt(), matcher.group(2).toInt())
            }
            return null
        }

        /**
         * [parameter]
         * sharedPreferences: SharedPreferences
         *
         * [return]
         * 가져와야 하는 마이그레이션 데이터가 있는지 여부를 반환한다.
         *
         * [description]
         * (contentNo_volumeNo_recent_page) 형태의 Key가 하나라도 있다면, 가져와야 하는 데이터가 있다는 의미가 되므로 true를 반환한다.
         */
        fun existsMigrationData(sharedPreferences: SharedPreferences): Boolean =
            sharedPreferences.all.keys.any { key ->
                recentPagePattern.matcher(key).matches()
            }
    }
}
