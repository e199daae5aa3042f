package com.naver.cardbook.loader;

import java.util.Iterator;

/**
 * In CardbookNavigator, getCurrentPage and getCardAt are 1-based, while the enable and flip
 * methods take 0-based list indexes.
 */
public abstract interface Navigator
{
  public abstract Card current();

  public abstract Card previous();

  public abstract Card next();

  public abstract void selectByUrl(String paramString);

  public abstract int getCurrentPage();

  public abstract boolean currentFlip(boolean paramBoolean);

  public abstract Card findListCard();

  public abstract Iterator iterator();

  public abstract void setCurrentIndex(int paramInt);

  public abstract boolean isFrontPage(String paramString);

  public abstract boolean isCardEnabled(int paramInt);

  public abstract int getCardCount();

  public abstract void setCardEnabled(int paramInt, boolean paramBoolean);

  public abstract void setCardFlip(int paramInt, boolean paramBoolean1, boolean paramBoolean2);

  public abstract Card getCardAt(int paramInt);
}
