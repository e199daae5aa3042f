/*
 * Parses a card-list XML stream into Cards in document order and moves a 0-based cursor over them.
 * Construction does all the parsing, so a navigator exists only with its cards loaded. Movement
 * methods return the card they land on, or return null at an end without moving; getCurrentPage
 * reports the cursor 1-based. Index methods mix bases: getCardAt takes 1-based positions, while
 * isCardEnabled, setCardEnabled and setCardFlip take 0-based ones.
 */
package com.naver.cardbook.loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CardbookNavigator
  implements Navigator
{
  private Document document;
  private ArrayList cards = new ArrayList();
  private int currentIndex = 0;

  public CardbookNavigator(InputStream inputStream) throws CardbookNavigationException {
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      try {
        // Turning off external entities keeps the parser from fetching outside resources named in
        // the document.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
        // parser without these features
      }
      dbf.setExpandEntityReferences(false);
      DocumentBuilder db = dbf.newDocumentBuilder();
      // Parse, read and configuration failures are all rethrown wrapped in
      // CardbookNavigationException.
      this.document = db.parse(inputStream);
      loadCards(this.document);
    }
    catch (SAXException e) {
      throw new CardbookNavigationException(e);
    } catch (IOException e) {
      throw new CardbookNavigationException(e);
    } catch (ParserConfigurationException e) {
      throw new CardbookNavigationException(e);
    }
  }

  private void loadCards(Document document) {
    NodeList cardNodes = document.getElementsByTagName("card");
    for (int i = 0; i < cardNodes.getLength(); i++) {
      Element cardElement = (Element)cardNodes.item(i);
      Card card = new CardElementParser(cardElement).toCard();
      // Cards are numbered from 1, matching getCurrentPage and getCardAt.
      card.setIndex(i + 1);
      this.cards.add(card);
    }
  }

  public int getCardCount() {
    return this.cards.size();
  }

  public void setCardEnabled(int index, boolean value)
  {
    ((Card)this.cards.get(index)).setEnabled(value);
  }

  public void setCardFlip(int index, boolean isFront, boolean value)
  {
    ((Card)this.cards.get(index)).setFlip(value, isFront);
  }

  public Card current()
  {
    // An empty card list makes this throw IndexOutOfBoundsException, as does a cursor moved out of
    // range by setCurrentIndex.
    return (Card)this.cards.get(this.currentIndex);
  }

  public Card previous() {
    if (this.currentIndex <= 0) {
      return null;
    }
    this.currentIndex -= 1;
    return ((Card)this.cards.get(this.currentIndex)).asCard();
  }

  public Card next() {
    if (this.currentIndex >= this.cards.size() - 1) {
      return null;
    }
    this.currentIndex += 1;
    return ((Card)this.cards.get(this.currentIndex)).asCard();
  }

  public void selectByUrl(String url) {
    int index = url.lastIndexOf("/");

    if (index >= 0) {
      url = url.substring(index + 1);
    }

    // The first matching card wins; with no match the cursor stays put.
    for (int i = 0; i < this.cards.size(); i++)
      if (((Card)this.cards.get(i)).matchesUrl(url)) {
        this.currentIndex = i;
        break;
      }
  }

  public int getCurrentPage()
  {
    return this.currentIndex + 1;
  }

  public boolean currentFlip(boolean isFront)
  {
    return ((Card)this.cards.get(this.currentIndex)).getFlip(isFront);
  }

  /**
   * A LIST card sets currentIndex to its 0-based list position and is returned. Without one, the
   * index is kept and the card before it is returned, or null at index 0.
   */
  public Card findListCard() {
    // i runs from 1 to size, so i - 1 visits every card in order and the first LIST card wins.
    for (int i = 1; i < this.cards.size() + 1; i++) {
      if (((Card)this.cards.get(i - 1)).getType().equals("LIST")) {
        this.currentIndex = i - 1;
        return ((Card)this.cards.get(i - 1)).asCard();
      }
    }

    return (this.currentIndex > 0) ? ((Card)this.cards.get(this.currentIndex - 1)).asCard() : null;
  }

  public Iterator iterator() {
    return this.cards.iterator();
  }

  public void setCurrentIndex(int index) {
    // No bounds check: an out-of-range index fails later, when a method reads the card at the
    // cursor.
    this.currentIndex = index;
  }

  public boolean isFrontPage(String url) {
    // Any URL lacking _b.htm counts as a front page, including an empty one.
    return url.indexOf("_b.htm") <= -1;
  }

  public boolean isCardEnabled(int index) {
    return ((Card)this.cards.get(index)).isEnabled();
  }

  public Card getCardAt(int index) {
    // getCardAt(1) is the first card; 0, negatives and count + 1 give null instead of throwing.
    return ((index > 0) && (index <= getCardCount())) ? ((Card)this.cards.get(index - 1)).asCard() : null;
  }
}
