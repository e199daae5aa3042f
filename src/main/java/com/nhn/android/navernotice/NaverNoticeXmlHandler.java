/*
 * Parses a notice XML feed with SAX into a list of NaverNoticeData. One object is created per
 * notice element and filled from the text of the child elements that follow. Text is gathered
 * across characters calls into a shared buffer that each end tag reads and then clears. When the
 * document ends, the list goes to the manager's noticeAction, and getNoticeLists returns the same
 * list.
 */
package com.nhn.android.navernotice;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NaverNoticeXmlHandler extends DefaultHandler
{
	private final NaverNoticeManager manager;
	private StringBuilder textBuffer;
	private List<NaverNoticeData> notices;
	private NaverNoticeData currentNotice;

	public NaverNoticeXmlHandler(NaverNoticeManager manager)
	{
		this.manager = manager;
	}

	public void characters(char[] ch, int start, int length)
	{
		// SAX may split one element's text over several calls, so characters are appended to the
		// buffer rather than replacing it.
		int i = start;
		while (true)
		{
			if (i >= start + length)
				return;
			this.textBuffer.append(ch[i]);
			i += 1;
		}
	}

	public void endDocument()
	{
		if(manager == null)
			return;
		// With a null manager, the list is only reachable through getNoticeLists.
		manager.noticeAction(this.notices);
	}

	public void endElement(String uri, String fieldName, String qName)
		throws SAXException
	{
		// Elements before the first notice are ignored. After that, matching fields go to the most
		// recent notice until the next notice starts.
		if(null != this.currentNotice)
		{
			// Names are matched case-insensitively against the SAX local name.
			if (fieldName.equalsIgnoreCase("seq"))
			{
				currentNotice.setSeq(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("type"))
			{
				currentNotice.setType(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("title"))
			{
				currentNotice.setTitle(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("content"))
			{
				String cntStr = textBuffer.toString().trim();
				// Turns each two-character backslash-n sequence into a real line break.
				cntStr = cntStr.replace("\\n", "\n");
				this.currentNotice.setContent(cntStr);
			}
			else if (fieldName.equalsIgnoreCase("body"))
			{
				String cntStr = textBuffer.toString().trim();
				cntStr = cntStr.replace("\\n", "\n");
				this.currentNotice.setBody(cntStr);
			}
			else if (fieldName.equalsIgnoreCase("linkURL"))
			{
				currentNotice.setLinkUrl(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("appstoreYn"))
			{
				currentNotice.setAppStoreYN(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("updateVersion"))
			{
				currentNotice.setUpdateVersion(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("updateVersionName"))
			{
				currentNotice.setUpdateVersionName(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("osVersion"))
			{
				currentNotice.setOsVersion(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("expsStartDate"))
			{
				currentNotice.setExpsStartDate(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("expsEndDate"))
			{
				currentNotice.setExpsEndDate(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("expsStartTime"))
			{
				currentNotice.setExpsStartTime(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("expsEndTime"))
			{
				currentNotice.setExpsEndTime(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("closedOPT"))
			{
				currentNotice.setCloseOPT(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("provide"))
			{
				currentNotice.setProvide(textBuffer.toString().trim());
			}
			else if (fieldName.equalsIgnoreCase("required"))
			{
				currentNotice.setRequired(textBuffer.toString().trim());
			}
		}
		// Cleared at every end tag, matched or not, so each field reads only the text since the
		// previous end tag, with surrounding whitespace removed by trim.
		this.textBuffer.setLength(0);
	}

	public List<NaverNoticeData> getNoticeLists()
	{
		return this.notices;
	}

	public void startDocument()
	{
		// SAX calls this first; characters and startElement depend on these being created.
		this.textBuffer = new StringBuilder();
		this.notices = new ArrayList<NaverNoticeData>();
	}

	
	public void startElement(String uri, String elementName, String qName, Attributes attributes)
			throws SAXException
	{
		super.startElement(uri, elementName, qName, attributes);
		if (elementName.equalsIgnoreCase("notice"))
		{
			currentNotice = new NaverNoticeData();
			// Added to the list at its start tag, so the notice is listed even if some of its
			// fields never appear.
			this.notices.add(currentNotice);
		}

	}
}
