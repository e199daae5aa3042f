/*
 * Opens an archive entry through the decompressor and parses it into a DOM Document with
 * XMLDocumentMaker.
 */
package com.naver.epub.jni;

import com.naver.epub.loader.XMLDocumentMaker;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.loader.exception.EPubSchemaFileHandlingException;

import java.io.IOException;

import org.w3c.dom.Document;

public class JavaXMLDocumentProvider implements XMLDocumentProvider {

    private Decompressor decompressor;

    public JavaXMLDocumentProvider(Decompressor decompressor) {
        this.decompressor = decompressor;
    }

    @Override
    public Document documentFor(String filePath) {
        try {
            return XMLDocumentMaker.parseXml(decompressor.openStream(filePath));
        } catch (DecompressException e) {
            e.printStackTrace();
        } catch (EPubSchemaFileHandlingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any failure while opening, decompressing or parsing is printed and becomes a null
        // return, so callers must check for null.
        return null;
    }
}
