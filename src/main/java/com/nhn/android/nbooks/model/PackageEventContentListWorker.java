/*
 * Parses package-event listings with PackageEventListXmlParser and returns two things on the
 * request: the ContentsPackage list as the main result and the event metadata as the extra result.
 * getSingleton creates one shared instance lazily.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.ContentsPackage;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.PackageEventListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

/**
 * 패키지 상품 목록 가져오기
 */
public class PackageEventContentListWorker extends AbstractContentListWorker {
	private static PackageEventContentListWorker instance;

	public static PackageEventContentListWorker getSingleton() {
		if (instance == null) {
			instance = new PackageEventContentListWorker();
		}
		return instance;
	}

	private PackageEventContentListWorker() {
		;
	}


	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new PackageEventListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		EntryList<ContentsPackage> packages = ((PackageEventListXmlParser) parser).entryList;
		contentListRequest.setResult(packages);
        // Callers that need the event metadata read it from the extra result, not the main result.
        // Both values come from the same parser pass.
        contentListRequest.setEtcResult(((PackageEventListXmlParser) parser).eventContentListMetadata);
	}
}
