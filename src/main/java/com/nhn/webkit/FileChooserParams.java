package com.nhn.webkit;

/**
 * Engine-neutral copy of the file chooser request of a page.
 */
public class FileChooserParams {
	android.webkit.WebChromeClient.FileChooserParams params;

	public FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
		this.params = params;
	}

	public String[] getAcceptTypes() {
		return params == null ? null : params.getAcceptTypes();
	}

	public boolean isCaptureEnabled() {
		return params != null && params.isCaptureEnabled();
	}
}
