/*
 * Fills one ContentsListQuickMenuData from SAX callbacks that arrive as integer element codes.
 * Element code 1 opens a builder, and child element ends copy their text into it. The end of code
 * 1 publishes the result in contentListQuickMenuData, and the parent parser handles the remaining
 * codes.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.ContentsListQuickMenuData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentsListQuickMenuXmlParser extends PreviewAvailableVolumeXmlParser {

	private static final String TAG = "ContetsListQuickMenuXmlParser";

	// XML 파싱
	public ContentsListQuickMenuData contentListQuickMenuData;
	/**
	 * Non-null only between the start and end of element code 1; while it is null, every element
	 * end is ignored, including the parent's handling.
	 */
	private ContentsListQuickMenuData.Builder builder;

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	@Override
	public void onDocumentStart() {
		super.onDocumentStart();
	}

	@Override
	public void onDocumentEnd() {
		super.onDocumentEnd();
	}

	@Override
	public void onElementStart(int localName, Attributes attributes,
			String namespaceURI) throws SAXException {
		switch (localName) {

		case 1:
			builder = new ContentsListQuickMenuData.Builder();
			break;

		default:
			super.onElementStart(localName, attributes, namespaceURI);
			break;

		}
	}

	@Override
	public void onElementEnd(int localName, String text, String namespaceURI)
			throws SAXException {
		if (builder != null) {
			switch (localName) {
			case 1:
				// After this, later ends are dropped until another code 1 starts, but this end
				// still reaches the parent call below.
				contentListQuickMenuData = builder.build();
				builder = null;
				break;

			case 2573:
				try {
					// Text that is not an integer, such as "12a", is logged and leaves the
					// contents number unset.
					builder.setContentsNo(Integer.valueOf(text));
				} catch (NumberFormatException ex) {
					DebugLogger.w(TAG, "NumberFormatException");
				}
				break;

			case 5005:
				builder.setIsConcernContents(Boolean.valueOf(text));
				break;
			case 5861:
				// Takes the preview volume built through the inherited builder, then clears that
				// builder before the parent handler below sees the same end.
				builder.setPreviewAvailableVolumeItem(previewAvailableVolumeBuilder.build());
				previewAvailableVolumeBuilder = null;
				break;

			default:
				break;
			}
			super.onElementEnd(localName, text, namespaceURI);
		}
	}
}
