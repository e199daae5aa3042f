/*
 * Process-wide, lazily created singleton holding personalization strings in a HashMap keyed by
 * PersonalDataKey. put and get pass straight through to that map.
 */
package com.nhn.android.nbooks.neo.personalization;

import java.util.HashMap;
import java.util.Map;

public final class PersonalizationDataMap implements PersonalizationMap<PersonalDataKey, String> {

    private static PersonalizationMap<PersonalDataKey, String> instance;

    private Map<PersonalDataKey, String> map;

    private PersonalizationDataMap() {
        map = new HashMap<PersonalDataKey, String>();
    }

    /**
     * The lock is entered only while the field is still null, and the check is repeated under the
     * lock before creating.
     */
    public static PersonalizationMap<PersonalDataKey, String> getInstance() {
        if (instance == null) {
            synchronized (PersonalizationDataMap.class) {
                if (instance == null) {
                    instance = new PersonalizationDataMap();
                }
            }
        }
        return instance;
    }

    @Override
    public void put(PersonalDataKey k, String v) {
        map.put(k, v);
    }

    @Override
    public String get(PersonalDataKey k) {
        // Returns null both for a key never put and for one stored as null.
        return map.get(k);
    }
}
