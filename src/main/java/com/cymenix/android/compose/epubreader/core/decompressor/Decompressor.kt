package com.cymenix.android.compose.epubreader.core.decompressor

internal interface Decompressor :
    FileChecker,
    InputStreamProvider {
    /**
     * For common cases: Returns files with specific extensions they have.
     * For example, common cases of:
     * -Html files: .htm, .html or .xhtml
     * -Css files: .css
     * -NcX files: .ncx
     * ...Etc.
     *
     * @param extension : File extension (ex. .css)
     */
    fun filterByExtension(extension: String): Array<String>

    /**
     * Every entry path known to the decompressor, with no ordering promised.
     */
    fun allPaths(): Array<String>
}
