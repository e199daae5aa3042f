/*
 * Finds the OPF package path in the container file's first rootfile element. When that cannot be
 * read, it falls back to the first name findEntryNames("opf") returns, or an empty string.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.decompressor.Decompressor;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPFFileFinder extends FileFinderInDecompressed {
	
	private String containerPath;

	public OPFFileFinder(Decompressor decompressor, String containerPath) {
		super(decompressor);
		this.containerPath = containerPath;
	}

	private String readFullPath(Document containerFile){
		// With no rootfile element, item(0) is null and getAttribute throws, which leads to the
		// fallback. A rootfile without full-path yields an empty string instead.
		Element rootFileElement = (Element)containerFile.getElementsByTagName("rootfile").item(0);
		return rootFileElement.getAttribute("full-path");
	}
	
	public String findOpfPath()  {
		try {
			InputStream containerFileSource = getDecompressor().openStream(containerPath);
			return readFullPath(XMLDocumentMaker.parseXml(containerFileSource));
		} catch (Exception e) {
			e.printStackTrace();
			
			return findFirst("opf");
		}
	}

}
