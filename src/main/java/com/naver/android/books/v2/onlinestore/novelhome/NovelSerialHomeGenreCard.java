/*
 * Wraps one home Section as a genre list row; the section's card type selects the row's view.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

import com.nhn.android.nbooks.entry.home.Section;

public class NovelSerialHomeGenreCard {

    public Section section;

    public NovelSerialHomeGenreCard(Section section) {
        this.section = section;
    }

    public Section getSection() {
        return section;
    }
}
