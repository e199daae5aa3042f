/*
 * Merges a page's HTML and CSS into a template holding the markers "[[ORIGINAL_CSS]]" and "[d2r
 * ePub Engin Value]". buildHtml replaces the markers in a copy of the template string. buildStream
 * writes the precomputed prefix, the CSS, the middle part, the HTML and the suffix into a new byte
 * stream. Both methods close their two inputs. getCachedFile remembers one generated file path at
 * a time, keyed by file name plus path. The template constructor prepares the merging and the
 * generator constructor prepares the path cache.
 */
package com.naver.epub.repository;

import com.naver.epub.parser.ByteArrayOutputStreamGeneratable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Creating HTML page in a streamed way to get low memory difference
 *
 */
public class CombinedHtmlFileManager implements CombinedHtmlManager {

	private String template;
	private byte[] prefix;
	private byte[] cssPart;
	private byte[] suffix;
	private RepositoryFileGenerator fileGenerator;
	private Map cache;

	/**
	 * Default constructor
	 * @param fileGenerator
	 */
	public CombinedHtmlFileManager(RepositoryFileGenerator fileGenerator) {
		this.fileGenerator = fileGenerator;
		this.cache = new HashMap();
	}

	public CombinedHtmlFileManager(String template) {
		this.template = template;
		if (template.indexOf("[[ORIGINAL_CSS]]") > -1 
				&& template.indexOf("[d2r ePub Engin Value]") > -1) {
			int firstCutIndex = template.indexOf("[[ORIGINAL_CSS]]");
			// 16 and 22 are the marker lengths, so cssPart is the text between the two markers and
			// suffix is everything after the HTML marker; prefix, cssPart and suffix are set only
			// when both markers are present.
			int secondCutIndex = template.indexOf("[[ORIGINAL_CSS]]") + 16;
			int thirdCutIndex = template.indexOf("[d2r ePub Engin Value]");
			int fourthCurIndex = template.indexOf("[d2r ePub Engin Value]") + 22;

			prefix = template.substring(0, firstCutIndex).getBytes();
			cssPart = template.substring(secondCutIndex, thirdCutIndex).getBytes();
			suffix = template.substring(fourthCurIndex).getBytes();
		}		
	}

	/**
	 * Close buffer quietly without throwing exception if any
	 * @param buffer
	 */
	private void closeQuietly(ByteArrayOutputStreamGeneratable buffer) {
		if (buffer != null) {
			try {
				buffer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String buildHtml(ByteArrayOutputStreamGeneratable originalHtml,
			ByteArrayOutputStreamGeneratable originalCss) {
		StringBuffer result = new StringBuffer(template);
		try {
			int cutIndex = result.indexOf("[[ORIGINAL_CSS]]");
			if (cutIndex > -1) {
				result.replace(cutIndex, cutIndex + 16, originalCss.toText());
			}

			// The HTML marker is looked up after the CSS has been inserted, so the index is taken
			// from the already grown text.
			cutIndex = result.indexOf("[d2r ePub Engin Value]");
			if (cutIndex > -1) {
				return result.replace(cutIndex, cutIndex + 22, originalHtml.toText()).toString();
			}
		} catch (IOException e) {
		} finally {
			closeQuietly(originalCss);
			closeQuietly(originalHtml);
		}
		// Reached when the HTML marker is missing or toText throws; the untouched template is
		// returned, even if the CSS was already inserted.
		return template;
	}

	@Override
	public ByteArrayOutputStream buildStream(ByteArrayOutputStreamGeneratable originalHtml,
			ByteArrayOutputStreamGeneratable originalCss) {
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try {
			// write out pre-defined constants
			copy.write(prefix);
			// write out css data
			originalCss.writeTo(copy);
			// write out rest of constant data
			copy.write(cssPart);
			// write out html data
			originalHtml.writeTo(copy);
			copy.write(suffix);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(originalCss);
			closeQuietly(originalHtml);
		}
		// If an IOException occurs, the partly written stream is returned as it stands.
		return copy;
	}

	@Override
	public String getCachedFile(String fileName, String path) {

		String m_key = fileName + path;
		String result = "";
		try
		{
			if(cache.containsKey(m_key))
			{
				return (String)cache.get(m_key);
			}
			else
			{
				// Clearing before the put keeps at most one entry, so asking for a different name
				// and path drops the previous path.
				cache.clear();
				cache.put(m_key, fileGenerator.getFilePath(fileName, path));
				result = (String)cache.get(m_key);
			}
		} 
		catch (RepositoryFileCryptManagerAESImpl.AESRepositoryException e)
		{
			// getFilePath throws before put runs, so after a failure the cache is left empty and
			// "" is returned.
			e.printStackTrace();
		}

		return result;

	}
}
