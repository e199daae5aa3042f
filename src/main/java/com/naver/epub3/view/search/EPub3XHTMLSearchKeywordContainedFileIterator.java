/*
 * Walks the spine's XHTML files like its parent, but each next() call keeps advancing until it
 * reaches a file whose text contains the keyword, and returns that file's path. The path and spine
 * index it stopped on are kept in its own fields, and getCurrentFile and index return those
 * instead of the parent's values.
 */
package com.naver.epub3.view.search;

import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.pagecounter.EPub3XHTMLFileAllSpinedIterator;

import java.io.IOException;

public class EPub3XHTMLSearchKeywordContainedFileIterator extends EPub3XHTMLFileAllSpinedIterator
{
	private EPubEntryFileReader reader;
	private PathGenerator pathGenerator;

	private String keyword;
	private String currentPath;
	private int index2;
	
	
	public EPub3XHTMLSearchKeywordContainedFileIterator(EPub3Navigator navigator, EPubEntryFileReader reader,
		String keyword, PathGenerator pathGenerator)
	{
		super(navigator);
		this.reader = reader;
		this.pathGenerator = pathGenerator;
		this.keyword = keyword;
	}

	@Override
	public String next()
	{
		byte[] content = null;
		
		while(hasNext() ) {
			super.next();
			index2 = super.index();
			currentPath = super.getCurrentFile();
			String url = this.pathGenerator.getUrlForPath(currentPath);
			try
			{
				content = reader.read(url);
				String str = new String(content, "UTF-8");
				String keywordlower = str.toLowerCase();
				// Both sides are lowercased, so keyword "Abc" matches "aBC". The test runs on the
				// whole file text, markup included.
				if(keywordlower.indexOf(keyword.toLowerCase())>=0 ) {
					break;
				}
			}
			catch (IOException e)
			{
				// A file that fails to read is passed over, and the loop moves to the next one.
				e.printStackTrace();
			}
		}
		
		return currentPath;
	}
	
	
	@Override
	public String getCurrentFile() {
		return currentPath;
	}
	
	@Override
	public int index() {
		return index2;
	}
}
