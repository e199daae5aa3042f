/*
 * Declares storage for parsed XHTML content files, covering adding files, replacing or reading the
 * content list, mapping TOC items to indices, looking files up by name and producing translated
 * content for an item.
 */
package com.naver.epub.repository;

import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.media.MediaOnTheFlyTranslator;
import com.naver.epub.parser.EPubXHTMLContentsFile;

import java.util.List;

public interface ContentsRepository
{
	void add(EPubXHTMLContentsFile parsed);

	void setContents(List contents);

	List getContents();
	
	int[] getIndices(List contentFlowItems);

	String getTranslatedContent(TableOfContentsItem itemToTranslate, MediaOnTheFlyTranslator mediaOnTheFly);

	boolean hasContent(TableOfContentsItem tocItem);

	void clear();

	EPubXHTMLContentsFile getContentsFile(String fileName);
}
