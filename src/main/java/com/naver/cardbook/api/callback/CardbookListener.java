/*
 * Joins the file, page and media callbacks into one listener type.
 */
package com.naver.cardbook.api.callback;

public abstract interface CardbookListener extends CardbookFileListener, CardbookPageListener, CardbookMediaListener
{
}
