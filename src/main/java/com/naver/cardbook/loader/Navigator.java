/*
 * Defines a cursor over an ordered list of cards: reading and moving the current card, selecting
 * by URL, per-card enabled and flip state, and iteration. CardbookNavigator implements it, and
 * NavigationDelegator reads it for bookmark URLs and table-of-contents items.
 */
package com.naver.cardbook.loader;

import java.util.Iterator;

public abstract interface Navigator
{
  public abstract Card current();

  public abstract Card previous();

  public abstract Card next();

  public abstract void selectByUrl(String url);

  public abstract int getCurrentPage();

  public abstract boolean currentFlip(boolean isFront);

  public abstract Card findListCard();

  public abstract Iterator iterator();

  public abstract void setCurrentIndex(int index);

  public abstract boolean isFrontPage(String url);

  public abstract boolean isCardEnabled(int index);

  public abstract int getCardCount();

  public abstract void setCardEnabled(int index, boolean enabled);

  public abstract void setCardFlip(int index, boolean isFront, boolean flip);

  public abstract Card getCardAt(int index);
}
