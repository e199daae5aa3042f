/*
 * Reads a book archive's reading order in stages. It finds and announces the OPF path, then lets
 * ControlFileFinder register content files, send spine play orders and locate the NCX. The NCX's
 * navPoints then add visible entries, resolved against the NCX's own directory. If the NCX cannot
 * be opened or parsed, all xhtml and html entries are sent instead, sorted by name.
 */
package com.naver.epub.loader;

import com.naver.epub.io.FileIOUtility;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.exception.EPubSchemaFileHandlingException;
import com.naver.epub.loader.exception.MalformedXMLFileFormatException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Document;

import timber.log.Timber;

public class SchemaParser implements MetadataParser{

	/**
	 * Appends into the given list and returns that same list.
	 */
	private ArrayList<String> appendAll(ArrayList<String> a, String []b) {
		for(String t : b) {
			a.add(t);
		}
		
		return a;
	}
	
	private void parseNcx(InputStream inputStream, FileEntryContainer container, ContentPlayFlow contentFlowListener, RelativePathMaker pathMaker) throws
			EPubSchemaFileHandlingException, MalformedXMLFileFormatException {
		Document document = XMLDocumentMaker.parseXml(inputStream);

		PlayOrderMarkerFromNCXFile markPlayOrder = new PlayOrderMarkerFromNCXFile(document, container, pathMaker);
		markPlayOrder.markPlayOrders(contentFlowListener);
	}


	private void addHtmlFallbackOrders(Decompressor decompressor, ContentPlayFlow contentFlowListener) {
		String []extList = new String[]{"xhtml", "html"};
		ArrayList<String> fileList = new ArrayList<String>();
		
		for(String ext : extList) {
			fileList = appendAll(fileList, decompressor.findEntryNames(ext));
		}

		String []files = fileList.toArray(new String[0]);
		// Plain string order, so "ch10.html" sorts before "ch2.html".
		Arrays.sort(files);
		
		// Fallback ids start at 1; the two-argument constructor makes each entry hidden, with its
		// number as the title.
		int playOrder = 1;
		for(String fileName : files){
			contentFlowListener.addPlayOrder(new ContentPlayOrder("" + playOrder, fileName));
			++playOrder;
		}
		Timber.tag("SchemaParser").d("MarkPlayOrder add %d", playOrder - 1);
	}

	@Override
	public boolean parse(Decompressor zipDecompressor, FileEntryContainer container, ContentPlayFlow contentFlowListener){
		String opfPath = new OPFFileFinder(zipDecompressor, "META-INF/container.xml").findOpfPath();
		
		RelativePathMaker pathMaker = new RelativePathMaker(opfPath);
		
		contentFlowListener.opfFile(opfPath);
		// This call registers files in the container, so it must run before the NCX step, whose
		// hasFile filter depends on them.
		String ncxPath = new ControlFileFinder(zipDecompressor, container, opfPath, new OPFFileParserImpl(pathMaker), pathMaker).findTocFile(contentFlowListener);

		InputStream ncxFileSource = null;
		try {
			ncxFileSource = zipDecompressor.openStream(ncxPath);
			parseNcx(ncxFileSource, container, contentFlowListener, new RelativePathMaker(ncxPath));
		} catch(Exception e) {
			addHtmlFallbackOrders(zipDecompressor, contentFlowListener);
		} finally {
			FileIOUtility.closeQuietly(ncxFileSource);
		}
		
		// Every path returns true, the fallback included.
		return true;
	}

}
