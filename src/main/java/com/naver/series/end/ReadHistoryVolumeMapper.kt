/*
 * Mapping function that sets a volume section's updated flag from the read history. The flag is
 * true only when updateTime is above zero, and it overwrites any earlier value. Event-wrapped
 * volumes get the flag on their inner volume, and other section kinds pass through unchanged.
 */
package com.naver.series.end

import com.naver.series.data.model.viewer.ReadHistoryEntity
import com.naver.series.end.model.EndVolumeSection

class ReadHistoryVolumeMapper(private val readHistory: ReadHistoryEntity) : (EndVolumeSection) -> EndVolumeSection {
    override fun invoke(section: EndVolumeSection): EndVolumeSection {
        return when (section) {
            is EndVolumeSection.EndVolume -> section.copy(isUpdated = readHistory.updateTime > 0)
            is EndVolumeSection.EndVolumeWithEvent -> section.copy(endVolume = section.endVolume.copy(isUpdated = readHistory.updateTime > 0))
            else -> section
        }
    }
}
