/*
 * Recognizes image paths by extension and wraps an image in a minimal HTML page, so it can be
 * shown like a content document.
 */
package com.naver.epub.loader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class ImageStreamMaker {
	private String path;

	public ImageStreamMaker(String path) {
		this.path = path;
	}

	public boolean isImageFile() {
		int dotPos = path.lastIndexOf('.');
		if (dotPos < 0) {
			return false;
		}

		// The text from the last dot onward is lowercased and checked for jpg, png or gif, so
		// "img/Cover.JPG" matches; a path with no dot never does.
		String extension = path.substring(dotPos).toLowerCase();
		if (extension.contains("jpg") || extension.contains("png") || extension.contains("gif")) {
			return true;
		}

		return false;
	}

	public InputStream openHtmlWrapper() throws UnsupportedEncodingException {
		// Splitting on both '/' and '\' keeps only the file name, so "OEBPS\img\a.png" yields the
		// src "a.png".
		String[] pathElements = path.split("\\/|\\\\");
		String imageFileName = pathElements[pathElements.length - 1];
		String htmlString = "<body> <p align=\"center\"> <img src=\"" + imageFileName + "\"> </p> </body>";

		return new ByteArrayInputStream(htmlString.getBytes("UTF-8"));
	}
}
