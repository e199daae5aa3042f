/*
 * Supplies parsed XML documents by a path relative to a root directory, reading bytes through
 * EPubEntryFileReader. Read or parse failures are printed and yield null, so callers must handle a
 * null document.
 */
package com.naver.epub3.repository;

import com.naver.epub.jni.XMLDocumentProvider;
import com.naver.epub.loader.XMLDocumentMaker;
import com.naver.epub.loader.exception.EPubSchemaFileHandlingException;
import com.naver.epub3.io.EPubEntryFileReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;

public class FlatFiledXMLDocumentProvider implements XMLDocumentProvider {

    private String rootDir;
    private EPubEntryFileReader reader;

    public FlatFiledXMLDocumentProvider(EPubEntryFileReader reader, String rootDir) {
        this.reader = reader;
        this.rootDir = rootDir;
    }

    @Override
    public Document documentFor(String path) {
        try {
            // rootDir and path are joined with the platform separator, e.g. "root" and "a.opf"
            // give "root/a.opf" where the separator is "/".
            String filePath = rootDir + File.separator + path;
            InputStream stream = reader.openStream(filePath);
            Document document = XMLDocumentMaker.parseXml(stream);
            return document;

        } catch (EPubSchemaFileHandlingException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }
}
