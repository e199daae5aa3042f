/*
 * Badge labels whose toString returns fixed text, here the same as each constant's name.
 */
package com.nhn.android.nbooks.neo.home.content;

public enum BadgeString {
    NEW("NEW"), UP("UP"), HOT("HOT"), FREE("FREE"), EVENT("EVENT");

    private final String text;

    private BadgeString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
