/*
 * Stores parsed XHTML content files by file name and serves anchored element sequences for
 * table-of-contents items. When no valid sequence is stored, it asks the contents generator to
 * parse the file. loadSequence tries findSequence first, then generateSequence, which lets the
 * generator add files back through add and then looks again. getIndices turns a list of items into
 * per-item element counts. It also collects each item's search entries, tagged with the item's
 * position, into the shared search result list.
 */
package com.naver.epub.repository;

import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.media.MediaOnTheFlyTranslator;
import com.naver.epub.parser.AnchoredElementsSequence;
import com.naver.epub.parser.EPubXHTMLContentsFile;
import com.naver.epub.parser.ParsingThreadJobName;
import com.naver.epub.repository.search.SearchData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import timber.log.Timber;

public class ContentsRepositoryImpl implements ContentsRepository, Serializable {
	/**
	 * Keyed by file name, so adding a file whose name is already present replaces the earlier
	 * entry.
	 */
	private TreeMap files = new TreeMap();
	/**
	 * Transient, so it is not written when the repository is serialized.
	 */
	private transient ContentsGenerator contentsGenerator;
	private CombinedHtmlManager combinedHtmlManager;
	/**
	 * Kept across getIndices calls and across clear, so an anchor counted in one call counts as 0
	 * in every later call.
	 */
	private List anchorNames;
	private List searchResults;
	
	
	public ContentsRepositoryImpl(ContentsGenerator contentsGenerator, CombinedHtmlManager manager){
		this.contentsGenerator = contentsGenerator;
		this.combinedHtmlManager = manager;
	
		anchorNames = new ArrayList();
		searchResults = new ArrayList();
	}
	
	private void registerSearchResults(int index, List results){
		for(Iterator it = results.iterator(); it.hasNext();){
			SearchData d = (SearchData)it.next();
			// The page is the item's position in the list given to getIndices, not a count of
			// elements.
			d.setPage(index);
		}
		
		searchResults.addAll(results);		
	}
	
	private AnchoredElementsSequence findSequence(TableOfContentsItem contentItem) {
		EPubXHTMLContentsFile file = (EPubXHTMLContentsFile)files.get(contentItem.getFileName());
		if (file != null) {
			AnchoredElementsSequence s = file.findMatchingSequence(contentItem.getAnchor());
			if (!s.isInvalid())
				return s;
		}
		// A missing file or an invalid match falls back to a default-constructed sequence.
		return new AnchoredElementsSequence();
	}
	
	private AnchoredElementsSequence loadSequence(TableOfContentsItem contentItem) {
		AnchoredElementsSequence s = findSequence(contentItem);
		if (s.isInvalid()) {
			s = generateSequence(contentItem);
		}
		return s;
	}


	private AnchoredElementsSequence generateSequence(TableOfContentsItem contentItem) {
		try {	
			// The generator receives this repository and adds parsed files through add; the lookup
			// that follows reads what it added.
			contentsGenerator.generate(contentItem, this, ParsingThreadJobName.MOVE_TO_URI);
			return findSequence(contentItem);
		} catch (Exception e) {
			// Any failure is printed and becomes a default sequence, so callers never see the
			// exception.
			e.printStackTrace();
		}
		
		return new AnchoredElementsSequence();		
	}	
	
	@Override
	public void add(EPubXHTMLContentsFile file) {
		files.put(file.getFileName(), file);
	}
	
	@Override
	public void setContents(List contents) {
		searchResults = contents;
	}
	
	@Override
	public List getContents() {
		return searchResults == null ? new ArrayList() : searchResults;
	}
	
	@Override
	public int[] getIndices(List contentItems){
		int[] res = new int[contentItems.size()];
		
		int i = 0;
		for(Iterator it = contentItems.iterator(); it.hasNext(); i++){
			TableOfContentsItem contentItem = (TableOfContentsItem)it.next();
			
			AnchoredElementsSequence s = loadSequence(contentItem);
			// Example: two items for ch1.xhtml that resolve to the same sequence give counts [n,
			// 0], because the second anchor name is already recorded.
			String anchorName = contentItem.getFileName() + "#" + s.toString();
			// An anchor that was already counted contributes no elements.
			if (anchorNames.contains(anchorName))
			{
				res[i] = 0;
			}
			else
			{
				res[i] = s.getCountOfElements();
				anchorNames.add(anchorName);
			}

			if (res[i] == 0) {
				Timber.w("anchorName : " + anchorName + ", elementSize : " + res[i] + ", duplicated : " + anchorNames.contains(anchorName));
			}
			
			//Search data.
			List searchDatas = s.searchTextList().getEntries();
			registerSearchResults(i, searchDatas);
		}
		
		return res;
	}
	
	@Override
	public String getTranslatedContent(TableOfContentsItem contentItem, MediaOnTheFlyTranslator translator) {
		AnchoredElementsSequence s = loadSequence(contentItem);
		translator.translate(s);
		// The returned HTML comes from the combined HTML cache, keyed by file and anchor, after
		// the translator has processed the sequence.
		return combinedHtmlManager.getCachedFile(contentItem.getFileName(), contentItem.getAnchor());
	}
	
	
	@Override
	public boolean hasContent(TableOfContentsItem contentItem) {
		return files.get(contentItem.getFileName()) != null && ((EPubXHTMLContentsFile)files.get(contentItem.getFileName()))
			.findMatchingSequence(contentItem.getAnchor()).isMatch(contentItem.getAnchor());
	}

	@Override
	public void clear() {
		// Only the file map is emptied; recorded anchor names and search results stay.
		files.clear();
	}

	@Override
	public EPubXHTMLContentsFile getContentsFile(String fileName) {
		return (EPubXHTMLContentsFile) files.get(fileName);
	}
}
