/*
 * Finds the book's NCX table-of-contents file and registers its content files along the way. It
 * parses the OPF package and registers each manifest href, resolved against the OPF's directory,
 * with the container. It then reads the spine using only the accepted items, which also sends
 * spine play orders to the listener. If any step fails, it registers every archive entry instead
 * and picks the NCX by name.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.exception.EPubSchemaFileHandlingException;
import com.naver.epub.loader.exception.InvalidManifestEntryException;
import com.naver.epub.loader.exception.NoSpineEntryException;

import java.io.InputStream;
import java.util.ArrayList;

import org.w3c.dom.Document;

public class ControlFileFinder extends FileFinderInDecompressed {
	private String opfPath;
	private FileEntryContainer container;
	private OPFFileParser parser;
	private RelativePathMaker pathMaker;

	public ControlFileFinder(Decompressor zipDecompressor, FileEntryContainer container, String opfPath, OPFFileParser parser, RelativePathMaker pathMaker) {
		
		super(zipDecompressor);
		this.container = container;
		this.opfPath = opfPath;
		this.parser = parser;
		this.pathMaker = pathMaker;
	}

	private String resolveTocPath(InputStream opfFileSource, FileEntryContainer container, ContentPlayFlow contentFlowListener) throws EPubSchemaFileHandlingException, InvalidManifestEntryException, NoSpineEntryException{

		Document opfDocument = XMLDocumentMaker.parseXml(opfFileSource);
		
		FileItem[] fileList = parser.parseManifest(opfDocument);
		
		ArrayList<FileItem> chekcedFileList = new ArrayList<FileItem>();
		
		// Items the container refuses are left out, so the spine cannot refer to them. With
		// Loader, these are duplicates and paths the decompressor rejects.
		for(FileItem file : fileList) {
			if (container.addFile(pathMaker.resolvePath(file.getHref()), "", "")){
				chekcedFileList.add(file);
			}
		}

		// The spine returns the TOC href as written in the manifest, so it is resolved here. For
		// example, "toc.ncx" next to "OEBPS/content.opf" becomes "OEBPS/toc.ncx".
		return pathMaker.resolvePath(parser.parseSpine(opfDocument, chekcedFileList.toArray(new FileItem[0]), contentFlowListener));
	}

	private void addAllDecompressedFiles(Decompressor zipDecompressor,
			FileEntryContainer container) {
		String[] fileEntries = zipDecompressor.getEntryNames();
		
		for(String entr : fileEntries) {
			container.addFile(entr, "", "");
		}
	}
	
	public String findTocFile(ContentPlayFlow contentFlowListener) {
		try {
			InputStream stream = getDecompressor().openStream(opfPath);
			return resolveTocPath(stream, container, contentFlowListener);
		} catch(Exception e) {
			addAllDecompressedFiles(getDecompressor(), container);
			return findFirst("ncx");
		}
	}
}
