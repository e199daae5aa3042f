/*
 * Provider getter that refuses both requests by throwing a RuntimeException;
 * TransitionHandler.clean installs it so any later view or bitmap lookup fails at once.
 */
package com.naver.epub.transition;

import com.naver.epub.transition.surfaceview.PageBitmapProvider;

public class ClosedProviderGetter implements PageBitmapProviderGetter {

	@Override
	public PageBitmapProvider getBitmapProvider() {
		throw new RuntimeException("Invalid PageBitmapProvider request");
	} 

	@Override
	public ProviderView getProviderView() {
		throw new RuntimeException("Invalid ProviderView request");
	}
}
