/*
 * Pairs a file path with its last access time and orders instances by that time, oldest first, so
 * sorting puts the least recently used files at the front.
 */
package com.naver.epub.lifecycle;

public class FileAccess implements Comparable<FileAccess>{

	public FileAccess(String path, long lastAccessTime){
		this.path = path;
		this.lastAccessTime = lastAccessTime;
	}
	
	public int compareTo(FileAccess another) {
		long distance = this.lastAccessTime - another.lastAccessTime;
		
		if(distance > 0) return 1;
		if(distance < 0) return -1;
		return 0;
	}
	
	private long lastAccessTime;
	private String path;
	
	public String getPath() {
		return path;
	}
}
