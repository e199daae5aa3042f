/*
 * Holds shared title-end screen state: the content id and volume last viewed, and a list of
 * selected free items. destroy drops the shared instance, so the next getInstance starts over with
 * both ids at -1 and no list.
 */
package com.nhn.android.nbooks.controller;

import com.nhn.android.nbooks.titleend.TitleEndItem;

import java.util.ArrayList;

public class TitleEndStatusManager
{
    private static TitleEndStatusManager instance;
    
    /**
     * A value of -1 means no content has been recorded yet.
     */
    private int lastViewContentId = -1;
    private int lastViewVolume = -1;
    
    private ArrayList<TitleEndItem> freeSelectedItemList;
    
    public static TitleEndStatusManager getInstance()
    {
        if (instance == null)
        {
            instance = new TitleEndStatusManager();
        }
        return instance;
    }
    
    public static void destroy()
    {
        if (instance != null)
        {
            instance = null;
        }
    }
    
    public void setLastViewContent(int contentId, int volume)
    {
        lastViewContentId = contentId;
        lastViewVolume = volume;
    }
    
    public int getLastViewContentId()
    {
        return lastViewContentId;
    }
    
    public int getLastViewVolume()
    {
        return lastViewVolume;
    }
    
    public void setSelectedFreeItemList(ArrayList<TitleEndItem> list)
    {
        // Stores the caller's list object itself, so clearSelectedFreeItemList also empties the
        // list the caller passed in.
        freeSelectedItemList = list;
    }

    public void clearSelectedFreeItemList()
    {
        if (freeSelectedItemList != null && freeSelectedItemList.size() > 0) freeSelectedItemList.clear();
    }
    
    public ArrayList<TitleEndItem> getSelectedFreeItemList()
    {
        return freeSelectedItemList;
    }
}
