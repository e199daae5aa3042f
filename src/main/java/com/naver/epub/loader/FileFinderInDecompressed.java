/*
 * Base for finders that look up entries in a decompressed archive. findFirst takes the first name
 * the decompressor matches for a target, or returns an empty string when nothing matches.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.decompressor.Decompressor;

public class FileFinderInDecompressed {
	
	private Decompressor zipDecompressor;

	public FileFinderInDecompressed(Decompressor decompressor) {
		this.zipDecompressor = decompressor;
	}
	
	protected Decompressor getDecompressor() {
		return zipDecompressor;
	}
	
	protected String findFirst(String target) {
		String[] foundEntries = zipDecompressor.findEntryNames(target);
		
		if(foundEntries.length > 0) {
			return foundEntries[0];
		}
		
		return "";
	}
	
}
