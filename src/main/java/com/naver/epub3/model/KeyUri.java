/*
 * Value holder whose equality and hash depend only on the key string, so subclasses with equal
 * keys compare equal.
 */
package com.naver.epub3.model;

public class KeyUri {
    private String key;

    public KeyUri() {
        setKey("");
    }

    public KeyUri(String key) {
        setKey(key);
    }

    public String getKey() {
        return key;
    }

    protected void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KeyUri s = (KeyUri) o;
        String key = this.key;
        String key1 = s.getKey();
        return key != null ? key.equals(key1) : key1 == null;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, matching equals, which treats two null keys as equal.
        return key != null ? key.hashCode() : 0;
    }
}
