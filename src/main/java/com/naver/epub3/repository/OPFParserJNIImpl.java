/*
 * Runs the OPF schema parse over documents from the given provider, so the parser fills the
 * OPFPackage through its callbacks.
 */
package com.naver.epub3.repository;

import com.naver.epub.error.ErrorListener;
import com.naver.epub.jni.XHTMLFileParser;
import com.naver.epub.jni.XMLDocumentProvider;
import com.naver.epub3.opf.OPFPackage;
import com.naver.epub3.parser.Parser;

public class OPFParserJNIImpl implements Parser {
    private XMLDocumentProvider documentProvider;
    private OPFPackage opfPackage;

    public OPFParserJNIImpl(OPFPackage opfPackage, XMLDocumentProvider documentProvider) {
        this.opfPackage = opfPackage;
        this.documentProvider = documentProvider;
    }

    @Override
    public void parse() {
        XHTMLFileParser parser = new XHTMLFileParser();
        // The same package fills two argument positions; errors reported during the parse are
        // discarded by the empty listener.
        parser.parseEPub3Schema(documentProvider,opfPackage, opfPackage, new ErrorListener() {
            @Override
            public void reportError(String errorTag, String errorMsg) {
            }
        });
    }

}
