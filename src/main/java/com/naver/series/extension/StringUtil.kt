package com.naver.series.extension

class StringUtil {
    companion object {
        /**
         * volumeName must be non-empty, because last() throws otherwise. For example, '각' is '가'
         * plus 1, and 1 % 28 = 1, so it takes 을.
         */
        fun appendVolumeNameStringPostfix(volumeName: String): String {
            val lastChar = volumeName.last()
            // Outside the Hangul Syllables block both particles are shown.
            if (lastChar.toInt() !in '가'.toInt() .. 0xD7AF) {
                return "$volumeName" + "을(를)"
            }

            // A syllable with a final consonant takes 을, otherwise 를.
            if ((lastChar.toInt() - '가'.toInt()) % 28 > 0) {
                return "$volumeName" + "을"
            }

            return "$volumeName" + "를"
        }
    }
}
