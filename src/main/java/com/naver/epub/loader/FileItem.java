/*
 * One manifest entry from an OPF file, holding its id and href; two items are equal exactly when
 * their ids are equal.
 */
package com.naver.epub.loader;

public class FileItem {
	private String id;
	private String href;

	public FileItem(String id, String href, String mediaType){
		this.id = id;
		this.href = href;
	}
	
	public String getHref(){
		return href;
	}

	public Object getId(){
		return id;
	}
	
	public boolean equals(Object obj){
		FileItem target = (FileItem)obj;
		return id.equals(target.id);
	}

}
