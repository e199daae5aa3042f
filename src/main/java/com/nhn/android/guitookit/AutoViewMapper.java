/*
 * Holds only an empty nested interface, ViewCtor, which declares no members.
 */
package com.nhn.android.guitookit;

public class AutoViewMapper {

    public interface ViewCtor {
    }
}
