/*
 * Models one user scrap (a bookmark, highlight or memo) at a location in a volume, keeping the raw
 * cfi and location plus their combined uniqueLocation. The companion's create builds new scraps,
 * and its two converters translate the selection type between the server's and the SDK's
 * spellings. The primaryKey and type properties are computed once, at construction, from the
 * constructor fields.
 */
package com.naver.series.domain.model.scrap

import com.naver.series.domain.model.common.ServiceType

import java.util.Locale

data class ViewerScrap(
    val scrapSequence: Long?,
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val serviceType: ServiceType,
    val scrapType: String, // "BOOKMARK", "HIGHLIGHT", "MEMO"
    /**
     * cfi + location
     */
    val uniqueLocation: String,
    val location: String?,
    /**
     * - ePub CFI(Canonical Fragment Identifier)
     */
    val cfi: String?,
    val selectedText: String?,
    val selectedType: String, // "TEXT", "IMAGE"
    val memoText: String?, // Text entered in the memo.
    val registerDate: Long?,
    val scrapDate: Long,
    val title: String?,
    val authorName: String?,
    val displayVolumeName: String?,
    val thumbnailUrl: String?,
    val progress: Int,
    val tocIndex: Int?
) {
    /**
     * @see `uniqueLocation`
     */
    data class PrimaryKey(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        val scrapType: String,
        val uniqueLocation: String
    )

    /**
     * Leaves out scrapSequence and serviceType, so a local scrap with a null sequence and a stored
     * copy with a sequence share the same key.
     */
    val primaryKey = PrimaryKey(userId, contentsNo, volumeNo, scrapType, uniqueLocation)

    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO
    }

    /**
     * Matching ignores case, so "memo" gives MEMO; any other string gives null, which is why type
     * is nullable.
     */
    val type = when (scrapType.uppercase(Locale.ROOT)) {
        "BOOKMARK".uppercase(Locale.ROOT) -> Type.BOOKMARK
        "HIGHLIGHT".uppercase(Locale.ROOT) -> Type.HIGHLIGHT
        "MEMO".uppercase(Locale.ROOT) -> Type.MEMO
        else -> null
    }

    companion object {
        /**
         * Server spelling of the selection type: "img" or "IMG" becomes "IMAGE", a null input
         * becomes "TEXT", and anything else is uppercased, so "text" gives "TEXT".
         */
        fun fromSdkType(sdkType: String?): String = when (sdkType?.uppercase(Locale.ROOT)) {
            "IMG" -> "IMAGE"
            null -> "TEXT"
            else -> sdkType.uppercase(Locale.ROOT)
        }

        /**
         * Reverse of fromSdkType: "IMAGE" gives "IMG", "TEXT" gives lowercase "text", null stays
         * null, and anything else is lowercased.
         */
        fun toSdkType(serverType: String?): String? = when (serverType?.uppercase(Locale.ROOT)) {
            "IMAGE" -> "IMG"
            "TEXT" -> "text"
            null -> null
            else -> serverType.lowercase(Locale.ROOT)
        }

        /**
         * A null part counts as empty and no separator is added, so ("ab", "c") and ("a", "bc")
         * both give "abc".
         */
        fun joinLocation(cfi: String?, location: String?): String {
            val cfiString = cfi?.toString() ?: ""
            val locationString = location?.toString() ?: ""
            return cfiString + locationString
        }

        fun create(
            userId: String,
            contentsNo: Int,
            volumeNo: Int,
            serviceType: ServiceType,
            scrapType: String,
            location: String?,
            cfi: String?,
            selectedText: String?,
            selectedType: String,
            memoText: String?,
            timeStamp: Long,
            title: String?,
            authorName: String?,
            displayVolumeName: String?,
            thumbnailUrl: String?,
            progress: Int,
            tableOfContents: Int?
        ): ViewerScrap {
            // A new scrap has no sequence yet, and both registerDate and scrapDate take the same
            // timeStamp.
            return ViewerScrap(
                scrapSequence = null,
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                serviceType = serviceType,
                scrapType = scrapType,
                uniqueLocation = joinLocation(cfi, location),
                location = location,
                cfi = cfi,
                selectedText = selectedText,
                selectedType = selectedType,
                memoText = memoText,
                registerDate = timeStamp,
                scrapDate = timeStamp,
                title = title,
                authorName = authorName,
                displayVolumeName = displayVolumeName,
                thumbnailUrl = thumbnailUrl,
                progress = progress,
                tocIndex = tableOfContents
            )
        }
    }
}
