package com.cymenix.android.compose.epubreader.core.decompressor

/**
 * Exception with no message and no cause, so only its type carries meaning.
 */
public class MalformedXMLFileFormatException : Exception()
