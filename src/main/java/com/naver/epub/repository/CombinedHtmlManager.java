package com.naver.epub.repository;

import com.naver.epub.parser.ByteArrayOutputStreamGeneratable;

import java.io.ByteArrayOutputStream;

/**
 * Creating HTML page
 *
 */
public interface CombinedHtmlManager {

	/**
	 * Create HTML page.
	 * @param originalHtml
	 * @param originalCss
	 * @return
	 */
	public abstract String buildHtml(ByteArrayOutputStreamGeneratable originalHtml,
			ByteArrayOutputStreamGeneratable originalCss);

	/**
	 * Create {@link ByteArrayOutputStream} for static html file.
	 * @param originalHtml
	 * @param originalCss
	 * @return
	 */
	public abstract ByteArrayOutputStream buildStream(ByteArrayOutputStreamGeneratable originalHtml,
			ByteArrayOutputStreamGeneratable originalCss);

	/**
	 * Returns the generated path for the fileName and path pair; the shown implementation caches
	 * only the latest pair.
	 */
	public abstract String getCachedFile(String fileName, String path);

}
