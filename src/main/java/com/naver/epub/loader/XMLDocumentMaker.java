/*
 * Parses an input stream into a DOM document, using a fresh factory per call. It first switches
 * off external entity and external DTD loading, and a leading UTF-8 byte order mark is stripped
 * from the stream. Every failure is rethrown as EPubSchemaFileHandlingException.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.exception.EPubSchemaFileHandlingException;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XMLDocumentMaker {
	/**
	 * Features for general entities, parameter entities and external DTD loading, each set to
	 * false before the builder is created.
	 */
	private static final String[] EXTERNAL_ENTITY_FEATURES = {
			"http://xml.org/sax/features/external-general-entities",
			"http://xml.org/sax/features/external-parameter-entities",
			"http://apache.org/xml/features/nonvalidating/load-external-dtd"
	};

	public static Document parseXml(InputStream source) throws EPubSchemaFileHandlingException{
		try{
			// The factory keeps its default of not being namespace aware, so callers'
			// getElementsByTagName lookups match tag names exactly as written, prefix included.
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
			disableExternalEntities(dbfactory);
			DocumentBuilder dBuilder = dbfactory.newDocumentBuilder();

			Document doc = dBuilder.parse(new UTF8BOMRemovedInputStream(source));
			
			return doc;
		} catch(Exception e){
			throw new EPubSchemaFileHandlingException(e);
		}
	}

	// Turns off external entity and external DTD loading where the parser supports it
	private static void disableExternalEntities(DocumentBuilderFactory factory) {
		// Each feature is set on its own, so one the parser rejects does not stop the others from
		// being applied.
		for (String feature : EXTERNAL_ENTITY_FEATURES) {
			try {
				factory.setFeature(feature, false);
			} catch (ParserConfigurationException e) {
				// the parser does not know this feature
			}
		}
	}
}
