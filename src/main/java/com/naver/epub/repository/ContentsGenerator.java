/*
 * Declares one operation that generates contents from a first TOC item into a ContentsRepository
 * and may fail with an AES repository or I/O exception.
 */
package com.naver.epub.repository;

import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.parser.ParsingThreadJobName;

import java.io.IOException;

public interface ContentsGenerator
{
	public void generate(TableOfContentsItem firstItem, ContentsRepository repo, ParsingThreadJobName itemToEx) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;
}
