/*
 * Class with no members except the package-private ServiceIntentFactory interface.
 */
package com.naver.epub.tts;

public class EPubTTSOperationServiceIntentBuilder
{
    static interface ServiceIntentFactory {}
}
