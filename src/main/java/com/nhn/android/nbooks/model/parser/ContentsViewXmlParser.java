/*
 * Builds a ContentsView from SAX element codes: code 1511 opens the view builder, and codes 516
 * and 1512 open builders for a current and a next volume. Each element end is first offered to
 * onElementEnd1, which fills the open volume builders and attaches finished volumes to the view.
 * Only codes it does not claim reach the closing of code 1511 or the parent parser. When 1511
 * ends, the parent's contentInfo as it stands at that moment is attached and the view is published
 * in contentsView.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.ContentsView;
import com.nhn.android.nbooks.entry.VolumeData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentsViewXmlParser extends ContentInfoXmlParser {

	private static final String TAG = "ContentInfoXmlParser";

	public ContentsView contentsView;

	private ContentsView.Builder contentsViewBuilder;
	/**
	 * Open between the start and end of code 516; while non-null it gets first claim on child
	 * codes.
	 */
	private VolumeData.Builder currentVolumeBuilder;
	private VolumeData.Builder nextVolumeBuilder;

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
	public void onElementStart(int localName, Attributes atts, String namespaceURI) throws SAXException {
		switch (localName) {

		case 1511:
			contentsViewBuilder = new ContentsView.Builder();
			break;

		case 516:
			currentVolumeBuilder = new VolumeData.Builder();
			break;
		case 1512:
			nextVolumeBuilder = new VolumeData.Builder();
			break;

		default:
			super.onElementStart(localName, atts, namespaceURI);
			break;

		}
	}

	/**
	 * Returns true when the end was consumed here. Codes 1514, 516 and 1512 always return true,
	 * even with no builder open, so they never reach the parent. If a current volume is open but
	 * does not recognize a code, the next volume is not tried and false is returned.
	 */
	private boolean onElementEnd1(int localName, String text, String namespaceURI) throws SAXException {
		switch (localName) {
		case 1514:
			if (contentsViewBuilder != null) {
				contentsViewBuilder.setAddtionalBannerUrl(text);
			}
			break;
		// Clearing the builder lets later volume fields fall back to the next volume or the
		// parent.
		case 516:
			if (contentsViewBuilder != null && currentVolumeBuilder != null) {
				contentsViewBuilder.setCurrentVolumeData(currentVolumeBuilder.build());
				currentVolumeBuilder = null;
			}
			break;
		case 1512:
			if (contentsViewBuilder != null && nextVolumeBuilder != null) {
				contentsViewBuilder.setNextVolumeData(nextVolumeBuilder.build());
				nextVolumeBuilder = null;
			}
			break;
		default:
			// The current volume takes precedence; the next volume is only used when no current volume is open
			if (currentVolumeBuilder != null) {
				return this.onElementEnd(currentVolumeBuilder, localName, text, namespaceURI);
			}
			if (!(nextVolumeBuilder != null && this.onElementEnd(nextVolumeBuilder, localName, text, namespaceURI))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false for a null builder or an unrecognized code, so the caller can pass the end on.
	 * A parse failure still returns true: text "x" under code 5108 logs a warning, leaves the buy
	 * fee unset and consumes the element.
	 */
	private boolean onElementEnd(VolumeData.Builder volumeBuilder, int localName, String text, String namespaceURI) throws SAXException {
		boolean result = true;
		if (volumeBuilder == null) {
			result = false;
		} else {
			switch (localName) {
			case 2574:
				try {
					volumeBuilder.setVolumeNo(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w("ContentInfoXmlParser", "TAG_VOLUME_NO-NumberFormatException");
				}
				break;
			case 547:
			case 2576:
				volumeBuilder.setVolumeName(text);
				break;
			case 504:
				// Boolean.valueOf yields true only for "true" in any letter case; null or other
				// text gives false.
				volumeBuilder.setPreviewYn(Boolean.valueOf(text));
				break;
			case 528:
				volumeBuilder.setLendRightEndDate(text);
				break;
			case 526:
				volumeBuilder.setOwnRightEndDate(text);
				break;
			case 1513:
				volumeBuilder.setThumbnailURL(text);
				break;
			case 2400:
			case 5102:
				volumeBuilder.setFreeContentYn(Boolean.valueOf(text));
				break;
			case 5108:
				try {
					volumeBuilder.setBuyFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w("ContentInfoXmlParser", "CD_TAG_buyFee-NumberFormatException");
				}
				break;
			case 5109:
				try {
					volumeBuilder.setLendFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w("ContentInfoXmlParser", "CD_TAG_lendFee-NumberFormatException");
				}
				break;
			case 5112:
				volumeBuilder.setIsBuyPossible(Boolean.valueOf(text));
				break;
			case 5110:
				volumeBuilder.setIsLendPossible(Boolean.valueOf(text));
				break;

			default:
				result = false;
				break;
			}
		}
		return result;
	}

	@Override
	public void onElementEnd(int localName, String text, String namespaceURI) throws SAXException {
		// When onElementEnd1 consumed the end, neither the 1511 closing nor the parent handler
		// runs.
		if (!(this.onElementEnd1(localName, text, namespaceURI))) {
			switch (localName) {
			case 1511:
				if (contentsViewBuilder != null) {
					contentsViewBuilder.setContentInfo(contentInfo);
					contentsView = contentsViewBuilder.build();
					contentsViewBuilder = null;
				}
				break;
			default:
				super.onElementEnd(localName, text, namespaceURI);
				break;
			}
		}
	}

}
