/*
 * Key-value store contract with typed put and get methods under string keys. Each getter takes a
 * caller-supplied default, and remove and clear delete entries.
 */
package com.navercorp.nid.preference.interfaces;

public interface PreferenceStore {
   void remove(String key);

   void putInt(String key, int value);

   void putString(String key, String value);

   boolean getBoolean(String key, boolean defaultValue);

   int getInt(String key, int defaultValue);

   long getLong(String key, long defaultValue);

   /**
    * Unlike remove, takes no key and so acts on the whole store.
    */
   void clear();

   String getString(String key, String defaultValue);

   float getFloat(String key, float defaultValue);

   void putBoolean(String key, boolean value);

   void putLong(String key, long value);

   void putFloat(String key, float value);
}
