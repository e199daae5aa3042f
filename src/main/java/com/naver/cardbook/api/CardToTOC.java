/*
 * Wraps a card as a table-of-contents item: a ContentPlayOrder built from an empty string and the
 * card's front URL with an empty prefix.
 */
package com.naver.cardbook.api;

import com.naver.cardbook.loader.Card;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.loader.TableOfContentsItem;

public class CardToTOC
{

    public CardToTOC(Card card)
    {
        this.card = card;
    }

    public TableOfContentsItem toTableOfContentsItem()
    {
        return new ContentPlayOrder("", card.prependFrontUrl(""));
    }

    private Card card;
}
