package com.naver.epub.repository;

import com.naver.epub.loader.TableOfContentsItem;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * container class for {@link TableOfContentsItem}s
 */
public class ContentFlowItemsIntegrator {
	/**
	 * getItems returns this Vector itself, so callers see and can change the live list.
	 */
	Vector items = new Vector();

	public ContentFlowItemsIntegrator() {
	}

	/**
	 * returns true if the two items are from the same file and the first item has no anchor
	 * 
	 * @param itemA the first TOC item
	 * @param itemB the second TOC item
	 * @return true if the first item is a TOC item having no anchor in the same file as the second item, false
	 *         otherwise
	 */
	private boolean isSameFileNoAnchor(TableOfContentsItem itemA, TableOfContentsItem itemB) {
		// Both items need non-null file names, and itemA a non-null anchor.
		return itemA.getFileName().equals(itemB.getFileName()) && itemA.getAnchor().length() == 0;
	}

	/**
	 * returns true if the list already holds an item equivalent to the specified one. we consider the items
	 * equivalent if their file names match and either their anchors match or the listed item has an anchor
	 * while the specified item has none.
	 * 
	 * @param item the TOC item
	 * @return true if an equivalent item is in the list, false otherwise
	 */
	private boolean containsEquivalent(TableOfContentsItem item) {
		for (int i = 0; i < items.size(); i++) {
			TableOfContentsItem theItem = (TableOfContentsItem) items.get(i);
			boolean sameFile = theItem.getFileName().equals(item.getFileName());
			// Equivalent means the same file and the same anchor, or the listed item has an anchor
			// while the new one has none. An anchorless item arriving after anchored ones from the
			// same file is dropped.
			if (sameFile && (theItem.getAnchor().equals(item.getAnchor())
					|| theItem.getAnchor().length() > 0 && item.getAnchor().length() <= 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * try to insert the specified TOC item into the list at the correct order
	 * 
	 * @param item the TOC item to try to add
	 * @return return true if the item had not already been added and was successfully inserted
	 */
	private boolean insertOrdered(TableOfContentsItem item) {
		// Scanning starts at the first item from the same file, and foundSameFile stays true after
		// that run ends. Example: [a#1 order 1, a#3 order 3, b order 4]; adding a#2 order 2
		// inserts at index 1, and a#5 order 5 inserts at index 2. With no item from that file,
		// false is returned.
		int itemOrder = getOrder(item);
		boolean inserted = false;
		boolean foundSameFile = false;
		for (int i = 0; i < items.size(); i++) {
			TableOfContentsItem theItem = (TableOfContentsItem) items.get(i);
			if (theItem.getFileName().equals(item.getFileName())) {
				foundSameFile = true;
			}
			if (foundSameFile) {
				// we've got TOC entries from the same starting file. now look at the order
				int theItemOrder = getOrder(theItem);
				if (theItemOrder > itemOrder) {
					// we need to order by increasing order, so if we've found an item having order > the specified
					// item's order, we want to insert the specified item before that item
					items.insertElementAt(item, i);
					inserted = true;
					break;
				} else {
					if (!theItem.getFileName().equals(item.getFileName())) {
						// special handling for TOC items at the end of the specified file.
						// if we've finally got to an item not in the same file as the specified file,
						// then we've gone past the item we want to add and should insert the item.
						items.insertElementAt(item, i);
						inserted = true;
						break;
					}
				}
			}
		}
		return inserted;
	}

	/**
	 * replace any existing TOC item that was taken from the same file but had no anchor
	 * 
	 * @param item the TOC item
	 * @return true if the item successfully replaced an existing item, false otherwise
	 */
	private boolean replaceExisting(TableOfContentsItem item) {
		// Only the first anchorless item from the same file is replaced, and it keeps its
		// position. The index is counted alongside the iterator, and set() is safe because the
		// method returns at once.
		Iterator it = items.iterator();
		int index = 0;
		while (it.hasNext()) {
			TableOfContentsItem theItem = (TableOfContentsItem) it.next();
			if (isSameFileNoAnchor(theItem, item)) {
				items.set(index, item);
				return true;
			}
			index++;
		}
		return false;
	}

	/**
	 * get the integer value of the order attribute of the specified TOC item
	 * 
	 * @param item the TOC item
	 * @return the order of the item as an int, or 0 if the order attribute does not specify a number
	 */
	private int getOrder(TableOfContentsItem item) {
		// A null or non-numeric order yields 0, so such items sort ahead of numbered ones from the
		// same file.
		int itemOrder = 0;
		try {
			itemOrder = Integer.valueOf(item.order());
		} catch (NumberFormatException e) {
			// ignore. we could be dealing with list items that are not numbers.
		}
		return itemOrder;
	}

	/**
	 * add the specified TOC item to the list of items in the correct order. replace any existing TOC item from the same
	 * file that has no anchor
	 * 
	 * @param item the TOC item to add
	 */
	public void add(TableOfContentsItem item) {
		// check for existing equivalent in our list
		if (replaceExisting(item) || containsEquivalent(item))
			return;
		// Reached only for items with no listed equivalent. Items whose file is not yet listed are
		// appended.
		if (insertOrdered(item))
			return;
		items.add(item);
	}

	/**
	 * get all the TOC items currently in the container, as a list of {@link TableOfContentsItem}
	 * 
	 * @return the list
	 */
	public List getItems() {
		return items;
	}

	/**
	 * get the specified {@link TableOfContentsItem} item
	 * 
	 * @param spot the position in the list from which we want the item
	 * @return the item
	 */
	public TableOfContentsItem getItem(int spot) {
		// An out-of-range spot throws ArrayIndexOutOfBoundsException, as removeItem does.
		return (TableOfContentsItem) items.get(spot);
	}

	/**
	 * remove a {@link TableOfContentsItem} item from the list
	 * 
	 * @param spot
	 */
	public void removeItem(int spot) {
		items.remove(spot);
	}

	/**
	 * returns the number of {@link TableOfContentsItem}s in the list
	 * 
	 * @return the size of the list
	 */
	public int size() {
		return items.size();
	}
}
