package com.naver.epub.media;

/**
 * Checked exception declared by MediaEntityTextConverter.convert, carrying no message.
 */
public class MediaToTextConvertException extends Exception {
}
