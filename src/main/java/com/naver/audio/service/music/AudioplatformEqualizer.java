/*
 * Holds one optional string element, encodedMetaData, parsed from XML. It stays null when the
 * element is absent and is returned as is, without decoding.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class AudioplatformEqualizer {
	@Element(required = false)
	private String encodedMetaData;

	public String getEncodedMetaData() {
		return encodedMetaData;
	}

	@Override
	public String toString() {
		return "AudioplatformEqualizer{" +
				"encodedMetaData='" + encodedMetaData + '\'' +
				'}';
	}
}
