// Stand-in for the API gateway signing library, which the registry does not serve: how
// MACManager.initialize is given its key (a properties file on the class path, or the key itself).
package com.naver.api.util;

public enum Type {
    FILE, KEY
}
