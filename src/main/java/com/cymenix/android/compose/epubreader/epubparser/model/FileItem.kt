/*
 * Holds a file's id, path and media type; equals and hashCode compare itemId alone.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

data class FileItem (
    val itemId : String,
    val path : String,
    val mediaType: String
) {

    override fun equals(other: Any?): Boolean {
        return this.itemId == (other as? FileItem)?.itemId
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }
}
