/*
 * Runs a SAX parse over an input stream and sends events to the handler a subclass supplies, while
 * itself tracking the error block common to responses. parse returns true only when the whole
 * document is read without a configuration, SAX or I/O exception. On failure it logs the error and
 * keeps whatever fields were filled before it. Subclasses pass tags they do not handle up to this
 * class, which stores the error code and message only while tag 41 is open.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public abstract class ContentXmlParser implements ContentXmlHandler.IContentXmlHandler {

    private static final String TAG = "ContentXmlParser";

    /**
     * True between the start and end of tag 41, and reset at each document start so one parse
     * never inherits it from another.
     */
    private boolean errorTagOpened;

    // Parsed data.
    public String errorCode;
    public String errorMsg;

    public boolean parse(InputStream stream) {
        boolean result = false;

        // A null stream is logged and returns false without creating a handler.
        if (stream == null) {
            DebugLogger.e(TAG, "stream is null");
        } else {
            DefaultHandler handler = getContentHandler();
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser parser = factory.newSAXParser();
                XMLReader reader = parser.getXMLReader();
                reader.setContentHandler(handler);
                // External entities resolve to nothing.
                reader.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        // An empty source instead of null keeps the reader from opening the
                        // entity's system identifier itself.
                        return new InputSource(new StringReader(""));
                    }
                });
                InputSource source = new InputSource(stream);
                reader.parse(source);

                // Reached only when reader.parse returns normally; a SAXException thrown from a
                // tag callback also lands in the catch below.
                result = true;
            } catch (ParserConfigurationException ex) {
                DebugLogger.e(TAG, "ParserConfigurationException: " + ex.getMessage());
            } catch (SAXException ex) {
                DebugLogger.e(TAG, "SAXException: " + ex.getMessage());
            } catch (IOException ex) {
                DebugLogger.e(TAG, "IOException: " + ex.getMessage());
            }
        }
        return result;
    }

    @Override
    public void onDocumentStart() {
        errorTagOpened = false;
    }

    @Override
    public void onDocumentEnd() {
        /* Method stub : no-op */
    }

    @Override
    public void onElementStart(int tag, Attributes attributes, String uri) throws SAXException {
        if (tag == 41) {
            errorTagOpened = true;
        }
    }

    @Override
    public void onElementEnd(int tag, String text, String uri) throws SAXException {
        switch (tag) {
        case 42:
            // Tag 42 is logged wherever it appears but stored only inside the error block, so a 42
            // elsewhere leaves errorCode untouched.
            DebugLogger.d(TAG, "++errorCode: " + text);
            if (errorTagOpened) {
                errorCode = text;
                DebugLogger.e(TAG, "--errorCode: " + errorCode);
            }
            break;
        case 40:
            DebugLogger.e(TAG, "++errorMsg: " + text);
            if (errorTagOpened) {
                errorMsg = text;
                DebugLogger.e(TAG, "--errorMsg: " + errorMsg);
            }
            break;
        case 41:
            // Closing 41 ends capture, so any later 42 or 40 tags are ignored.
            errorTagOpened = false;
            break;
        }
    }

    /**
     * Supplies the handler that parse installs on the reader; it has to route events back to this
     * object for the error tracking to run.
     */
    protected abstract DefaultHandler getContentHandler();
}
