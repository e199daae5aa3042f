package com.nhn.webkit;

import java.io.InputStream;

/**
 * A response a page listener supplies in place of loading a resource.
 */
public class WebResourceResponseEx {
	public String mimeType;
	public String encoding;
	public InputStream data;

	public WebResourceResponseEx(String mimeType, String encoding, InputStream data) {
		this.mimeType = mimeType;
		this.encoding = encoding;
		this.data = data;
	}
}
