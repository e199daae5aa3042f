/*
 * Every generate call fails with FileNotFoundException saying the EPUB file is not initialized,
 * whatever item or job is passed.
 */
package com.naver.epub.repository;

import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.parser.ParsingThreadJobName;

import java.io.FileNotFoundException;

public class NotPreparedContentsGenerator implements ContentsGenerator {
	@Override
	public void generate(TableOfContentsItem contentItem, ContentsRepository contentsRepository, ParsingThreadJobName jobName) throws FileNotFoundException {
		throw new FileNotFoundException("EPub file is not initialized.");
	}
}
