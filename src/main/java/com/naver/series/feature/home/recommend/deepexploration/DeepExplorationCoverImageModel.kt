/*
 * Holds a cover URL and resource id, turning a zero id into null for readers while keeping the raw
 * id for equality and text.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Immutable

@Immutable
class DeepExplorationCoverImageModel(
    val imageUrl: String?,
    imageResId: Int?,
) {
    private val rawImageResId: Int? = imageResId

    // A resource id of 0 means "no resource".
    val imageResId = imageResId?.takeIf { it != 0 }
    /**
     * True for a non-zero id or a non-blank URL, so id 0 with URL " " gives false.
     */
    val hasValidImage = this.imageResId != null || imageUrl?.isNotBlank() == true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepExplorationCoverImageModel) return false
        if (imageUrl != other.imageUrl) return false
        // Compares raw ids, so a model built with 0 differs from one built with null, even though
        // both expose a null imageResId.
        if (rawImageResId != other.rawImageResId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (rawImageResId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeepExplorationCoverImageModel(imageUrl=$imageUrl, imageResId=$rawImageResId)"
    }
}
