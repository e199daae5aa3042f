package com.naver.epub.api.etc;

import com.naver.epub.transition.TransitionConfiguration;

/** 전환 효과 이펙트 설정값 */
public interface TransitionConfigurationSetter {

	/**
	 * 전환 효과 이펙트 설정값 
	 * @param configuration
	 */
	public void setTransitionConfiguration(TransitionConfiguration configuration);

}
