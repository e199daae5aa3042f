/*
 * Empty class implementing the builder's member-less ServiceIntentFactory interface.
 */
package com.naver.epub.tts;

class EPubTTSOperationServiceIntentBuilder$2
implements EPubTTSOperationServiceIntentBuilder.ServiceIntentFactory
{
}
