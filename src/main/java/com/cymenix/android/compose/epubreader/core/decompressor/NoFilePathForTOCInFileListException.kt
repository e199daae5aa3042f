package com.cymenix.android.compose.epubreader.core.decompressor

/**
 * Exception whose message states that the given item name is not found in the epub file list.
 */
public class NoFilePathForTOCInFileListException(
    tocItemName: String
) : Exception("$tocItemName is not found in the epub file list")
