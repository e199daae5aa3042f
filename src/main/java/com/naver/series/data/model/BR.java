/*
 * Defines fixed integer identifiers, one per name, numbered consecutively from 0 to 25 with the
 * names in alphabetical order. Each is a public static final int, so code that reads them gets the
 * number copied in at compile time; renumbering means recompiling every user.
 */
package com.naver.series.data.model;

public class BR {
    /**
     * _all is 0, ahead of every named identifier, so named identifiers start at 1.
     */
    public static final int _all = 0;
    public static final int alpha = 1;
    public static final int checkCount = 2;
    public static final int containFree = 3;
    public static final int contents = 4;
    public static final int currentItem = 5;
    public static final int downloadContent = 6;
    public static final int downloadVolume = 7;
    public static final int editMode = 8;
    public static final int extrabadges = 9;
    public static final int extrabadgesResponse = 10;
    public static final int freeVolumeCount = 11;
    public static final int isEmpty = 12;
    public static final int isTopItem = 13;
    public static final int item = 14;
    public static final int itemClickHandler = 15;
    public static final int ndsEventModel = 16;
    public static final int registerDevice = 17;
    public static final int saleVolumeCountDescription = 18;
    public static final int selected = 19;
    public static final int selectedCount = 20;
    public static final int termination = 21;
    public static final int theme = 22;
    public static final int totalCount = 23;
    public static final int viewModel = 24;
    public static final int volumeUnitName = 25;
}
