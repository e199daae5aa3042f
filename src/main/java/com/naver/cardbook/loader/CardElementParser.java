/*
 * Reads one card element's child tags into strings and builds a Card from them, allowing a flip
 * only when a back page is named.
 */
package com.naver.cardbook.loader;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CardElementParser
{
  private String title;
  private String frontUrl;
  private String frontThumbnail;
  private String backUrl;
  private String backThumbnail;
  private String type;

  public CardElementParser(Element cardElement)
  {
    // getElementsByTagName searches all descendants, so a nested tag of the same name counts if it
    // comes first in document order.
    this.title = firstText(cardElement.getElementsByTagName("title"));
    this.frontUrl = firstText(cardElement.getElementsByTagName("front"));
    this.frontThumbnail = firstText(cardElement.getElementsByTagName("front-thumbnail"));
    this.backUrl = firstText(cardElement.getElementsByTagName("back"));
    this.backThumbnail = firstText(cardElement.getElementsByTagName("back-thumbnail"));
    this.type = firstText(cardElement.getElementsByTagName("type"));
  }

  public Card toCard()
  {
    return new Card(this.title, this.frontUrl, this.frontThumbnail, hasBack(), this.backUrl, this.backThumbnail, this.type);
  }

  public boolean hasBack() {
    // An empty back, from a missing or empty tag, means no flip; <back>c1_b.htm</back> gives true.
    return this.backUrl.length() > 0;
  }

  /**
   * Returns the node value of the first match's first child, which is its text when that child is
   * a text node; no match or no children gives an empty string.
   */
  private String firstText(NodeList nodeList) {
    if (nodeList == null) {
      return "";
    }
    if ((nodeList.getLength() > 0) && (nodeList.item(0).getChildNodes().getLength() > 0) && (nodeList.item(0).getChildNodes().item(0) != null)) {
      return nodeList.item(0).getChildNodes().item(0).getNodeValue();
    }
    return "";
  }
}
