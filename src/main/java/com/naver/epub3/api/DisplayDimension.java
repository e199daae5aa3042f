/*
 * Wraps a display and records the latest size it is given. setDimensions forwards that size to the
 * wrapped display, then to each observer in registration order. applyDimensions replays the stored
 * size onto another display, and clean drops all observers.
 */
package com.naver.epub3.api;

import java.util.ArrayList;

public class DisplayDimension implements EPub3Display, DimensionChangeListener, ResourceCleaner{
    private EPub3Display display;
    private ArrayList observers;
    private int width;
    private int height;

    public DisplayDimension(EPub3Display display){
        this.display = display;
        this.observers = new ArrayList();
    }

    @Override
    public void setDimensions(int width, int height){
        this.width = width;
        this.height = height;
        display.setDimensions(width, height);
        for (Object item : observers)
            ((DimensionChangeObserver) item).onDimensionChanged(width, height);
    }

    @Override
    public void addObserver(DimensionChangeObserver observer){
        this.observers.add(observer);
    }

    /**
     * Until the first setDimensions call, this passes a width and height of 0.
     */
    public void applyDimensions(EPub3Display target){
        target.setDimensions(this.width, this.height);
    }

    @Override
    public void clean(){
        this.observers.clear();
    }
}
