/*
 * Parses an OPF document. parseManifest collects id and href pairs. parseSpine maps each itemref
 * to an href, resolves it against the OPF's directory and sends it out as a hidden play order,
 * then returns the unresolved href named by the spine's toc attribute. Lookups see only the item
 * list passed in.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.exception.InvalidManifestEntryException;
import com.naver.epub.loader.exception.NoFilePathForTOCInFileListException;
import com.naver.epub.loader.exception.NoSpineEntryException;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import timber.log.Timber;

public class OPFFileParserImpl implements OPFFileParser {
	
	private RelativePathMaker pathMaker;
	
	public OPFFileParserImpl(RelativePathMaker pathMaker) {
		this.pathMaker = pathMaker;
	}
	
	private String findHrefById(String idref, FileItem[] fileList) throws NoFilePathForTOCInFileListException {
		// Linear search in which the first matching id wins. No match throws, and callers either
		// skip the item or turn it into a spine failure.
		for(FileItem file : fileList) {
			if(file.getId().equals(idref)) {
				return file.getHref();
			}
		}
		
		throw new NoFilePathForTOCInFileListException(idref);
	}

	private void addSpineOrders(Element spine, FileItem[] fileList, ContentPlayFlow contentFlowListener) {
		NodeList spineItemList = spine.getElementsByTagName("itemref");
		int playOrder = 0;
		
		// The order id is the itemref's position among all itemrefs, skipped ones included, so ids
		// can have gaps: itemrefs a, unknown, c give "0" and "2". playOrder counts only added
		// orders, for the log.
		for(int i=0;i< spineItemList.getLength(); ++i) {
			Element itemref = (Element)spineItemList.item(i); 
			try {
				String idref = itemref.getAttribute("idref");
				String href = findHrefById(idref, fileList);
				contentFlowListener.addPlayOrder(new ContentPlayOrder(""+i , pathMaker.resolvePath(href)));
				++playOrder;
			} catch (NoFilePathForTOCInFileListException e) {
				Timber.tag("OPFFileParserImpl").d(e);
			}
		}
		Timber.tag("OPFFileParserImpl").d("MarkPlayOrder add %d", playOrder);
	}
	
	public FileItem[] parseManifest(Document opfDocument) throws InvalidManifestEntryException {

		ArrayList<FileItem> fileList = new ArrayList<FileItem>();
		
		try {
			// Every element named item anywhere in the document is taken, and missing attributes
			// come back from getAttribute as empty strings.
			NodeList itemList = opfDocument.getElementsByTagName("item");
			
			for(int i=0;i < itemList.getLength(); ++i) {
				Element item = (Element)itemList.item(i);
				
				fileList.add(new FileItem(item.getAttribute("id"), item.getAttribute("href"), item.getAttribute("media-type")));
			}
		} catch(Exception e) {
			throw new InvalidManifestEntryException();
		}
		
		return fileList.toArray(new FileItem[0]);
	}

	public String parseSpine(Document opfDocument, FileItem[] fileList, ContentPlayFlow contentFlowListener)
			throws NoSpineEntryException {
		NodeList spineList = opfDocument.getElementsByTagName("spine");
		
		try {
			
			// Only the first spine is read. With none, item(0) is null, the next call throws, and
			// the error is reported as NoSpineEntryException.
			Element spine = (Element)spineList.item(0);
			
			// Play orders are sent before the toc lookup, so they stay with the listener even when
			// a missing or unknown toc id makes this method throw.
			addSpineOrders(spine, fileList, contentFlowListener);
			
			String idref = spine.getAttribute("toc");
			
			return findHrefById(idref, fileList);
		} catch (Exception e) {
			throw new NoSpineEntryException(e);
		}
	}

}
