/*
 * Builds cache file names from a base name and a device token. For example, buildCacheName("book",
 * "OEBPS/ch1.xhtml", "img", "tok") yields "book_C_OEBPS_ch1.xhtml_img.dat.tok".
 */
package com.naver.epub.repository;

public class FilenameMaker {
	static String buildDatName(String baseName, String deviceToken){
		return baseName + ".dat." + deviceToken;
	}
	
	static String buildCacheName(String baseName, String filename, String robotImageName, String deviceToken){		
		return buildDatName(cachePrefix(baseName) + filename.replace('/', '_') + "_" + robotImageName, deviceToken);
	}
	
	public static String searchFileName(String baseName){
		return baseName + ".srch";
	}
	
	public static String getBaseName(String fileName){
		if (fileName != null && fileName.lastIndexOf('/') > -1) {
			// "a/b/c.epub" becomes "c.epub"; null or slash-free names are returned unchanged.
			fileName = fileName.substring(fileName.lastIndexOf('/') + 1, fileName.length());
		}
		return fileName;
	}
	
	static String cachePrefix(String fileName){
		return fileName + "_C_";
	}
}
