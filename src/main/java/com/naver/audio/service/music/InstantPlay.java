/*
 * Two boolean flags parsed from XML. Both elements are required, so Simple XML parsing fails when
 * either is missing.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class InstantPlay {

	@Element
	private boolean isInstantPlay;
	@Element
	private boolean useNpayPoint;

	public boolean getIsInstantPlay() {
		return isInstantPlay;
	}

	public boolean getUseNpayPoint() {
		return useNpayPoint;
	}

	@Override
	public String toString() {
		return "InstantPlay{" +
				"isInstantPlay='" + isInstantPlay + '\'' +
				", useNpayPoint='" + useNpayPoint + '\'' +
				'}';
	}

}
