/*
 * Base frame-layout card for the home screen that inflates a layout chosen by the subclass while
 * it is being constructed, and holds the data the card is bound to. That data is the service type,
 * one of section, event, content or group, the action listener, the list position, runBy and the
 * category code. The subclasses shown provide getSubviewResourceId and onLayoutInflated, which run
 * from the constructor. They override an initialize overload, call super first so the getters
 * return the bound data, and then fill their child views.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public abstract class HomeCardFrameLayout extends FrameLayout implements HomeCardProtocol {
    private ContentServiceType type;
    private Section section;
    private Event event;
    private Content content;
    private ContentGroup group;
    private OnHomeCardActionListener listener;
    /**
     * -1 marks a card whose position was never set through setPosition.
     */
    private int position = -1;
    private RunBy runBy;
    private String categoryCode;

    public HomeCardFrameLayout(Context context) {
        super(context);
        layoutInflate(context);
    }

    public HomeCardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflate(context);
    }

    public HomeCardFrameLayout(Context context, RunBy runBy) {
        super(context);
        // runBy is stored before layoutInflate so that onLayoutInflated can already read it; the
        // other constructors leave runBy null until setRunBy is called.
        this.runBy = runBy;
        layoutInflate(context);
    }

    @Override
    public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
        // Each initialize overload sets only the type, the listener and its own data field; the
        // other three data fields keep whatever they held before.
        this.type = type;
        this.section = section;
        this.listener = listener;
    }

    @Override
    public void initialize(ContentServiceType type, Event event, OnHomeCardActionListener listener) {
        this.type = type;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
        this.type = type;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void initialize(ContentServiceType type, ContentGroup group, OnHomeCardActionListener listener) {
        this.type = type;
        this.group = group;
        this.listener = listener;
    }

    /**
     * Does nothing here; the subclasses shown do all their binding inside initialize.
     */
    @Override
    public void update() {
    }

    /**
     * Runs inside the constructor, before subclass field initializers. A subclass field with an
     * explicit initializer is therefore reassigned after onLayoutInflated runs, so views looked up
     * there must go into fields without initializers. Inflating with this as root attaches the
     * layout's children directly to this frame.
     */
    private void layoutInflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getSubviewResourceId(), this);
        onLayoutInflated(context);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    public ContentServiceType getType() {
        return type;
    }

    public void setType(ContentServiceType type) {
        this.type = type;
    }

    @Override
    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public ContentGroup getGroup() {
        return group;
    }

    public void setGroup(ContentGroup group) {
        this.group = group;
    }

    public OnHomeCardActionListener getListener() {
        return listener;
    }

    public void setListener(OnHomeCardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRunBy(RunBy runBy) {
        this.runBy = runBy;
    }

    @Override
    public RunBy getRunBy() {
        return this.runBy;
    }

    @Override
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public String getCategoryCode() {
        return this.categoryCode;
    }
}
