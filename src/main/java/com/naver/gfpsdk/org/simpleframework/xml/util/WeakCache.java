package com.naver.gfpsdk.org.simpleframework.xml.util;

import org.simpleframework.xml.util.Cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The <code>WeakCache</code> object is used to provide a cache that
 * allows for scavenging of unreferenced objects. This cache is made
 * up of a series of synchronized maps and uses a configurable number
 * of segments to reduce lock contention.
 *
 */
public class WeakCache<T> implements Cache<T> {

    /**
     * This is the segmented weak cache that is actually used to store
     * and retrieve entries from the weak cache. This will ensure that
     * calls to the weak cache can be done concurrently.
     */
    private WeakCache<T>.SegmentList list;

    /**
     * Constructor for the <code>WeakCache</code> object. This will
     * create a cache that uses 10 lists to segment cache entries in.
     */
    public WeakCache(){
        this(10);
    }

    /**
     * Constructor for the <code>WeakCache</code> object. This will
     * create a cache that uses a configurable size list to segment
     * the cache entry sets. Within each entry of the list there is
     * a synchronized map providing weakly references elements.
     *
     * @param size this is the number of segments to use for the cache
     */
    public WeakCache(int size){
        // size must be positive. With zero segments, every lookup divides by zero in segment() and
        // throws ArithmeticException.
        this.list = new SegmentList(size);
    }

    /**
     * This determines whether there is any non-null values within the
     * cache. If there are only null values or no values at all then
     * this will return true, otherwise it will return false.
     *
     * @return true if there are no values within the cache
     */
    public boolean isEmpty(){
        // Segments are weak maps whose entries vanish once their keys are collected, so this can
        // become true without any call to take.
        for(Segment segment : list){
            synchronized(segment){
                if(!segment.isEmpty()) return false;
            }
        }
        return true;
    }

    /**
     * This is used to cache an object that has been retrieved from
     * the source XML document. In general such an object is taken
     * as it has been created or deserialized from the document.
     *
     * @param key this is the key to associate with the object taken
     * @param value this is the value to be associated with the key
     */
    public void cache(Object key, T value){
        // Every operation for one key reaches the same segment because equal keys share a hash
        // code. A null key throws NullPointerException when it is hashed.
        map(key).cache(key, value);
    }

    /**
     * This is used to take an object from the cache. Once the object
     * is removed from the cache it is discarded. This method is used
     * when the deserialized object has been used to construct it.
     *
     * @param key this is the key used to acquire the object taken
     * @return this returns the object that was associated with key
     */
    public T take(Object key){
        return map(key).take(key);
    }

    /**
     * This is used to fetch an object from the cache. This differs
     * from the take method in that it does not remove the object from
     * the map after it has been retrieved. Typically this method is
     * used to retrieve objects that are being serialized from memory.
     *
     * @param key this is the key used to acquire the object saved
     * @return this returns the object that was associated with key
     */
    public T fetch(Object key){
        return map(key).fetch(key);
    }

    /**
     * This is used to check if the given key exists within the cache.
     * If a value has been associated with the key this will return
     * true, otherwise it will return false.
     *
     * @param key this is the key used to check for in the cache
     * @return this returns true if an object is cached for the key
     */
    public boolean contains(Object key){
        return map(key).contains(key);
    }

    /**
     * This is used to get the map segment for the key provided. This
     * will return a synchronized map which ensures all entries are
     * accessed through the use of synchronized methods.
     *
     * @return the segmented map used for cache entries
     */
    private WeakCache<T>.Segment map(Object key){
        return list.get(key);
    }

    /**
     * The <code>Segment</code> object is used to partition the cash
     * keys into key value mappings. Using several segments ensures
     * that resource locking does not occur when accessing the cache.
     */
    private class Segment extends WeakHashMap<Object, T> {

        /**
         * Keys are held weakly and values strongly, so a value that refers back to its own key
         * keeps the entry from being cleared. Each method locks only this segment, so keys in
         * different segments do not block one another.
         */
        public synchronized void cache(Object key, T value){
            put(key, value);
        }

        public synchronized T fetch(Object key){
            return get(key);
        }

        public synchronized T take(Object key){
            return remove(key);
        }

        public synchronized boolean contains(Object key){
            return containsKey(key);
        }
    }

    /**
     * The <code>SegmentList</code> is used as a list structure that
     * allows for segmentation of the cache. Each segment holds cache
     * key and value mappings according to a partition calculation.
     * This should alleviate contention on a single map.
     */
    private class SegmentList implements Iterable<Segment> {

        /**
         * This is the list of segments that are used in the cache. A
         * segment is acquired using a key using a modulus operation.
         */
        private List<Segment> list;

        /**
         * This is the size of the segment list. It contains the number
         * of segmented maps that make up the weak cache.
         */
        private int size;

        /**
         * Constructor for the <code>SegmentList</code> object. This is
         * used to associate a series of segments to a list of a given
         * size which contains key and value mappings for the cache.
         *
         * @param size the number of segments to use for the list
         */
        public SegmentList(int size){
            this.list = new ArrayList<Segment>();
            this.size = size;
            // Segments are created once here and never added or removed, so every index below size
            // stays valid for the life of the cache.
            create(size);
        }

        /**
         * This is used to acquire the segments that are used to make
         * up the segmented map list. Each segment represents keys and
         * value mappings for entries in the cache.
         *
         * @return this returns an iterator for the cache segments
         */
        public Iterator<Segment> iterator(){
            return list.iterator();
        }

        /**
         * This is used to acquire a segment using the key provided.
         * The key is used to partition the cache, once this value
         * has been acquired it is returned for storing or looking
         * up entries in the cache. If the partition returned does
         * not exist null is returned.
         *
         * @param key this is the key used to partition the cache
         *
         * @return this returns the segment for the key used
         */
        public Segment get(Object key){
            int segment = segment(key);

            if(segment < size) {
                return list.get(segment);
            }
            return null;
        }

        /**
         * This is used to create the all segments used by the cache.
         * Each segment is a synchronized weak map that is garbage
         * collected. This ensures that the cache clears references.
         *
         * @param size this is the number of segments to be created
         */
        private void create(int size){
            while(size-- > 0) {
                list.add(new Segment());
            }
        }

        /**
         * This is used to acquire a segment index using the key. By
         * using the hash code we can partition the cache into blocks
         * rather than a single performance critical resource.
         *
         * @param key this is the key used to partition the cache
         *
         * @return this is the segment index that has been acquired
         */
        private int segment(Object key){
            // The remainder lies between -(size-1) and size-1, and abs folds it into 0..size-1
            // without overflow. With 10 segments, a hash code of -23 gives -3 and then segment 3.
            return Math.abs(key.hashCode() % size);
        }
    }

}
