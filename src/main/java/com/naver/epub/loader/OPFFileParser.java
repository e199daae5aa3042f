/*
 * Reads the manifest items of a parsed OPF document and its spine; the spine step reports play
 * orders to the listener and returns the href of the table-of-contents file.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.exception.InvalidManifestEntryException;
import com.naver.epub.loader.exception.NoSpineEntryException;

import org.w3c.dom.Document;

public interface OPFFileParser {

	FileItem[] parseManifest(Document opfDocument) throws InvalidManifestEntryException;

	String parseSpine(Document opfDocument, FileItem[] manifestList, ContentPlayFlow contentFlowListener) throws NoSpineEntryException;

}
