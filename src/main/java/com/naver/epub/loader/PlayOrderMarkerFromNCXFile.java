/*
 * Turns the navPoints of a parsed NCX document into visible play orders. Each entry takes the
 * navPoint's playOrder attribute, its label text and its content src, resolved against the NCX
 * file's directory. Only entries whose file path, without anchor, the container has registered
 * reach the listener. The OPF step registered paths resolved the same way, so both sides compare
 * as archive-root paths.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.exception.MalformedXMLFileFormatException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import timber.log.Timber;

public class PlayOrderMarkerFromNCXFile {

	private Document document;
	private FileEntryContainer container;
	private RelativePathMaker pathMaker;

	public PlayOrderMarkerFromNCXFile(Document document, FileEntryContainer container, RelativePathMaker pathMaker) {
		this.document = document;
		this.container = container;
		this.pathMaker = pathMaker;
	}
	
	private ContentPlayOrder parseNavPoint(Element navPoint) throws MalformedXMLFileFormatException {
		Element textNode = getChildElement(navPoint, "text");
		Element contentNode = getChildElement(navPoint, "content");
		
		return new ContentPlayOrder(navPoint.getAttribute("playOrder"), getTextContent(textNode), pathMaker.resolvePath(contentNode.getAttribute("src")));
	}

	private NodeList getNavPoints(Document document){
		// getElementsByTagName searches all descendants, so nested navPoints are included in
		// document order.
		NodeList navPointList = document.getElementsByTagName("navPoint");
		return navPointList;
	}

	private Element getChildElement(Element element, String tagName) throws MalformedXMLFileFormatException{
		// This is also a descendant search that takes the first match in document order. A missing
		// tag throws, which stops marking the remaining navPoints.
		NodeList tags = element.getElementsByTagName(tagName);

		if (tags.getLength() <= 0) throw new MalformedXMLFileFormatException(element);

		return (Element)tags.item(0);
	}

	private String getTextContent(Element textNode){
		// Joins the node values of the label's direct children, for example text split around a
		// CDATA section.
		Node text = textNode.getFirstChild();

		String stringBuffer = "";
		while(text != null){
			stringBuffer += text.getNodeValue();
			text = text.getNextSibling();
		}

		return stringBuffer;
	}
	
	public void markPlayOrders(ContentPlayFlow contentFlowListener) throws MalformedXMLFileFormatException {
		NodeList navPointList = getNavPoints(document);

		int playOrder = 0;
		Timber.tag("PlayOrderMarkerFromNCXFile").d("navPointList size: " + navPointList.getLength());
		// An NCX with no navPoint fails, so the caller can use its fallback. Entries already
		// passed on before a later failure stay with the listener.
		if (navPointList.getLength() <= 0) throw new MalformedXMLFileFormatException(null);
		for(int i = 0; i < navPointList.getLength(); i++){
			ContentPlayOrder contentPlayOrder = parseNavPoint((Element)navPointList.item(i));

			if(container.hasFile(contentPlayOrder.getFileName())) {
				contentFlowListener.addPlayOrder(contentPlayOrder);
				++playOrder;
			}
		}
		Timber.tag("PlayOrderMarkerFromNCXFile").d("MarkPlayOrder add %d (navPointList Length: %d)", playOrder, navPointList.getLength());
	}
}
