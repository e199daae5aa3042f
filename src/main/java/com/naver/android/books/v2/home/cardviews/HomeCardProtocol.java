/*
 * Contract every home card view fulfils: supply a layout resource and bind its child views after
 * inflation, then receive data through one of four initialize overloads (section, event, content
 * or group) together with the service type and action listener. It also carries the card's
 * position, run context and category code. HomeCardRelativeLayout shows the order: inflation and
 * onLayoutInflated happen in the constructor, and initialize comes afterwards.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public interface HomeCardProtocol {
	
	/**
	 * Called during construction, so implementations must not depend on their own fields.
	 */
	public int getSubviewResourceId();
	public void onLayoutInflated(Context context);
	
    /**
     * Each overload pairs the payload with the service type and the listener that receives card
     * taps.
     */
    public void initialize(ContentServiceType serviceType, Section section, OnHomeCardActionListener listener);
    public void initialize(ContentServiceType serviceType, Event event, OnHomeCardActionListener listener);
    public void initialize(ContentServiceType serviceType, Content content, OnHomeCardActionListener listener);
    public void initialize(ContentServiceType serviceType, ContentGroup group, OnHomeCardActionListener listener);
    public void update();
    public void setPosition(int position);
    public int getPosition();
    public Section getSection();
    public void setRunBy(RunBy runBy);
    public RunBy getRunBy();
    public void setCategoryCode(String cateCode);
    public String getCategoryCode();
}
