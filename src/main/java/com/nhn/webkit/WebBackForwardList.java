package com.nhn.webkit;

/**
 * Engine-neutral view of a web view's history list.
 */
public interface WebBackForwardList {

	int getCurrentIndex();

	WebHistoryItem getCurrentItem();

	WebHistoryItem getItemAtIndex(int index);

	int getSize();
}
