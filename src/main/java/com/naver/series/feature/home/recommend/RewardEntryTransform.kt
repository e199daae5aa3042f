package com.naver.series.feature.home.recommend

// Keeps the first value of the combined pair and drops the second one.
internal class RewardEntryTransform : suspend (String?, Long) -> String? {
    /**
     * The Long is ignored; a null first value stays null.
     */
    override suspend operator fun invoke(p1: String?, p2: Long): String? = p1
}
