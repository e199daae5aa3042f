/*
 * Registers the files of an archive and runs a metadata parser over it. Loader acts as the
 * parser's file container and keeps each accepted path once. parseMetadata passes the repository
 * as the play-order listener and then numbers its items.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.repository.MetadataRepository;

import java.util.Vector;

public class Loader implements FileEntryContainer {

	private MetadataParser parser;
	private Decompressor decompressor;
	private Vector<String> addedFiles = new Vector<String>();
	
	public Loader(Decompressor decompressor, MetadataParser parser) {
		this.decompressor = decompressor;
		this.parser = parser;
	}
	
	/**
	 * A path is accepted only if it is new and the decompressor accepts it; the MIME type and
	 * rendition properties are not stored.
	 */
	private boolean canAddFile(String path) {
		return !hasFile(path) && decompressor.accepts(path);
	}
	
	public boolean addFile(String path, String MIMEType,
			String renditionProperties) {
		
		if(canAddFile(path)) {
			addedFiles.add(path);
			return true;
		}
		
		return false;
	}



	public boolean hasFile(String path) {
		// Lookup is a linear scan of the added paths.
		return addedFiles.contains(path);
	}

	public void metadata(String key, String value) {
	}

	public void opfFile(String opfPath) {
	}

	public boolean parseMetadata(MetadataRepository metadataRepository) {
		
		boolean parseResult = parser.parse(decompressor, this, metadataRepository);
		
		// This runs whatever the parse result, so items are numbered even when the parser reports
		// failure.
		metadataRepository.numberItems();

        return parseResult;
	}

}
