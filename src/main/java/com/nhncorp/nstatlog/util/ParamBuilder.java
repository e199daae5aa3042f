/*
 * Builds a raw HashMap from key/value pairs. For example, toMap(param("a", 1), param("b", 2))
 * gives {a=1, b=2}.
 */
package com.nhncorp.nstatlog.util;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder {

    public static Map toMap(ParamElement... params) {
        Map map = new HashMap();
        // A later pair with the same key overwrites an earlier one, and HashMap accepts null keys
        // and values.
        for(ParamElement param : params) {
            map.put(param.getKey(), param.getValue());
        }
        return map;
    }

    public static ParamElement param(String key, Object value) {
        return new ParamElement(key, value);
    }

    /**
     * Key/value pair with getters only. Its constructor is package-private, so callers outside the
     * package create pairs through param().
     */
    public static class ParamElement {

        private String key;
        private Object value;

        ParamElement(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

}
