/*
 * Holds the book's files in insertion order and finds the navigation document among them. An item
 * whose first property is "nav" wins; otherwise the first item with the NCX media type is used,
 * and getNavigationHref turns a miss into "".
 */
package com.naver.epub3.opf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Manifest {
    private List items = new ArrayList();

    /**
     * Compares media types, not hrefs, and returns the first item whose media type equals the
     * argument, or null.
     */
    private Item findByHref(String mediaType) {
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Item item = (Item) iterator.next();
            if(item.getMediaType().equals(mediaType)) {
                return item;
            }
        }
        return null;
    }

    private Item findByFirstProperty(String prop) {
        for(Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            Item item = (Item) iterator.next();
            // Only the first keyword is compared, so an item listing "nav" later is not found
            // here.
            if(item.getProperties()[0].equals(prop)) {
                return item;
            }
        }
        return null;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public List getItems() {
        return items;
    }

    protected Item findNavigationItem() {
        Item item = findByFirstProperty("nav");
        if(item != null) {
            return item;
        }
        return findByHref("application/x-dtbncx+xml");
    }

    public String getNavigationHref() {
        Item item = findNavigationItem();
        if(item == null) {
            return "";
        }
        return item.getHref();
    }

}
