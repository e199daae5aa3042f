/*
 * Resolves paths found inside a book file against that file's directory. The constructor keeps the
 * directory prefix of the given path, and resolvePath joins a relative path to it, then collapses
 * empty, '.' and '..' segments.
 */
package com.naver.epub.loader;

import java.io.File;
import java.util.ArrayList;

public class RelativePathMaker {
	private String basePath;
	public RelativePathMaker(String path){
		File file = new File(path);
		String fileName = file.getName();
		
		// Strips the last name and keeps the trailing slash: "OEBPS/content.opf" gives "OEBPS/",
		// and a bare "content.opf" gives an empty base.
		basePath = path.substring(0, path.length() - fileName.length());
	}
	
	/**
	 * Each segment goes to the first handler whose isMatch accepts it, checked in declaration
	 * order; NORMAL accepts anything, so it must stay last.
	 */
	enum DirHandler {
		EMPTY{
			boolean isMatch(String dir){
				return dir.length() <= 0;
			}

			boolean handle(ArrayList<String> splitted, String token){
				return false;
			}
			
		},
		
		CURRENT {
			boolean isMatch(String dir){
				return dir.equals(".");
			}

			boolean handle(ArrayList<String> splitted, String token){
				return false;
			}
		},
		
		UP {
			boolean isMatch(String dir){
				return dir.equals("..");
			}

			boolean handle(ArrayList<String> splitted, String token){
				// A '..' with nothing left to remove is dropped, so a resolved path cannot climb
				// above its root.
				if(splitted.size() > 0) {
					splitted.remove(splitted.size()-1);
				}
				return true;
			}
		},
		
		NORMAL {
			boolean isMatch(String dir){
				return true;
			}

			boolean handle(ArrayList<String> splitted, String token){
				splitted.add(token);
				return false;
			}
		};

		abstract boolean isMatch(String dir);
		abstract boolean handle(ArrayList<String> splitted, String token);
		
		public static DirHandler matcherFor(String token) {
			for(DirHandler handler : DirHandler.values()) {
				if(handler.isMatch(token)) {
					return handler;
				}
			}
			
			return DirHandler.NORMAL;
		}
	}
	
	private String normalizePath(String path){
		// For example, "OEBPS/Text/../Images/./a.png" keeps OEBPS, Images and a.png and rebuilds
		// "OEBPS/Images/a.png"; a '#' fragment stays attached to the last segment.
		String []tokens = path.split("/");
		ArrayList<String> splitted = new ArrayList<String>();
		
		for(String token : tokens) {
			DirHandler handler = DirHandler.matcherFor(token);
			handler.handle(splitted, token);
		}
		
		String buffer = "";
		
		// A leading slash is kept. charAt(0) needs a non-empty path, which holds because
		// resolvePath calls this only with a non-empty base.
		if (path.charAt(0) == '/') {
			buffer += path.charAt(0);
		}
		
		for(int i=0;i < splitted.size(); ++i) {
			String dir = splitted.get(i);
			
			if (i > 0) {
				buffer += "/";
			}
			
			buffer += dir;
		}
		
		return buffer;
	}

	public String resolvePath(String contentPath){
		// With an empty base the path is returned as given, without normalizing.
		if (basePath.length() == 0) return contentPath;
		
		return normalizePath(basePath + contentPath);
	}
}
