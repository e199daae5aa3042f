package com.naver.gfpsdk.org.simpleframework.xml.util;

import org.simpleframework.xml.util.Entry;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * class to maintain a dictionary that will ensure that duplicates can
 * be replaced if the name of the entry already exists.
 */
public class Dictionary<T extends Entry> extends AbstractSet<T> {

    /**
     * Maintains a mapping of entry names such that entries have unique names.
     */
    private static class Table<T> extends HashMap<String, T> {
    }

    /**
     * This is the table that is used to determine unique entries.
     */
    protected final Table<T> map;

    /**
     * Constructor for the <code>Dictionary</code> object. This is
     * used to create an object that enables entries with name
     * conflicts to be replaced with each other.
     */
    public Dictionary() {
        this.map = new Table<T>();
    }

    /**
     * This method will add a new entry to the dictionary. If the
     * provided entry has the same name as an existing entry the
     * existing entry is replaced.
     *
     * @param entry
     *            this is the entry to associated with the name
     *
     * @return this returns true only if an entry is replaced.
     */
    @Override
    public boolean add(T entry) {
        // Entries are keyed by getName() alone, so two distinct entries with equal names cannot
        // both be held; the later one wins.
        String name = entry.getName();
        Object value = map.put(name, entry);

        // This is the opposite of the usual Set.add sense: a brand-new name returns false, and
        // replacing an existing name returns true.
        return value != null;
    }

    /**
     * This returns the number of entries that are contained within
     * this dictionary. The size reflects the number of entries after
     * combining any entries that clash in name.
     *
     * @return the number of unique name and entry pairs
     */
    @Override
    public int size() {
        return map.size();
    }

    /**
     * This is used to iterate over the entries in the dictionary.
     *
     * @return this will return an iterator of all dictionary entries
     */
    @Override
    public Iterator<T> iterator() {
        // The iterator walks the live values view, so removing through it also drops the name
        // mapping. Order follows the hash map, not insertion.
        Collection<T> list = map.values();

        return list.iterator();
    }

    /**
     * This is used to acquire an entry from the dictionary. The value
     * returned is retrieved using a case sensitive lookup.
     *
     * @param name
     *            this is the name of the entry to be retrieved
     *
     * @return the entry associated with the name is returned
     */
    public T get(String name) {
        return map.get(name);
    }

    /**
     * This will remove an entry from the dictionary. The value
     * removed is retrieved using a case sensitive lookup.
     *
     * @param name
     *            this is the name of the entry to be removed
     *
     * @return the entry that was removed from the dictionary
     */
    public T remove(String name) {
        // This String overload removes by name. A call whose argument is typed as Object goes to
        // the inherited Set remove instead.
        return map.remove(name);
    }

}
