/*
 * Saves and restores lists of media file mappings as a Properties XML document, with one property
 * per mapping key and value. Reading rebuilds every entry as an "img" mapping, so other mapping
 * types are not kept. Properties is hash-based, so the original list order is lost.
 */
package com.naver.epub.repository;

import com.naver.epub.model.EPubContentsMediaFileMapping;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class MediaConversionMappingCacheHandler {
	private Properties toProperties(List toMappings){
		Properties p = new Properties();
		for(Iterator it = toMappings.iterator(); it.hasNext();){
			addMapping((EPubContentsMediaFileMapping)it.next(), p);
		}
		
		return p;
	}
	
	private void fromProperties(Properties p, ArrayList mappings) {
		for(Iterator it = p.keySet().iterator(); it.hasNext();){
			String key = it.next().toString();
			String value = p.getProperty(key);
			mappings.add(new EPubContentsMediaFileMapping("img", key, value));
		}
	}
	
	private void addMapping(EPubContentsMediaFileMapping mapping, Properties toMap){
		// A later mapping with the same key overwrites the earlier one.
		toMap.setProperty(mapping.getKey(), mapping.getValue());
	}
		
	public List readMappings(InputStream readFrom){		
		ArrayList mappings = new ArrayList();
		try{
			Properties p = new Properties();
			p.loadFromXML(readFrom);
			fromProperties(p, mappings);
		}
		catch(Exception e){			
		}
		
		return mappings;
	}
	
	public void writeMappings(List mappings, OutputStream to){
		try{
			Properties p = toProperties(mappings);
			p.storeToXML(to, null);
		}
		catch(IOException io){
			
		}
	}
}
