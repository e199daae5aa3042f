/*
 * Stack of past locations plus a separate current one. pushCurrent saves the current location, and
 * setting the same location again pops the last saved entry, with equality as LocationInfo defines
 * it.
 */
package com.naver.epub3.repository;

import java.util.Stack;

public class LocationHistoryStack extends Stack<LocationInfo> {
    private LocationInfo current;

    public void pushCurrent() {
        if(current != null)
            push(current);
    }

    public void setCurrent(LocationInfo locationInfo) {
        if(current != null && current.equals(locationInfo)) {
            if(!isEmpty())
                pop();
        }
        current = locationInfo;
    }

}
