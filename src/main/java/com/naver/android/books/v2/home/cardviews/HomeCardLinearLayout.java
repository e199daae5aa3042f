/*
 * Serves as the base for the home card views built on LinearLayout. Every constructor inflates the
 * layout named by the subclass's getSubviewResourceId into this view and then calls the subclass's
 * onLayoutInflated, so subclasses look up their child views there. The initialize overloads store
 * the service type, one data object and the listener. Subclasses read these back through the
 * getters when they bind data and when they forward clicks. The runBy value, category code and
 * position are plain values that callers set separately.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public abstract class HomeCardLinearLayout extends LinearLayout implements HomeCardProtocol {

    /*
     * contentService provider type
     */
    private ContentServiceType type;

    /*
     * displayed contents data.
     */
    private Section section;
    private Event event;
    private Content content;
    private ContentGroup group;

    /**
     * Replaces only type, section and listener. Event, content and group keep whatever earlier
     * calls set, so a reused view can still return them. The other three overloads follow the same
     * rule for their own data field.
     */
    @Override
    public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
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

    @Override
    public void update() { }

    /*
     * position of cardview in section-cardlist.
     */
    private int position = -1;

    /*
     * event listener to communicate between controller(activity or fragment).
     */
    private OnHomeCardActionListener listener;

    public HomeCardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflate(context);
    }

    public HomeCardLinearLayout(Context context) {
        super(context);
        layoutInflate(context);
    }

    /**
     * runBy is assigned before layoutInflate, so onLayoutInflated can already read getRunBy(). The
     * other two constructors leave it null until setRunBy is called.
     */
    public HomeCardLinearLayout(Context context, RunBy runBy) {
        super(context);

        this.runBy = runBy;

        layoutInflate(context);
    }



    /**
     * Runs inside the constructor, before any subclass field initializers have run. A subclass
     * field assigned in onLayoutInflated must therefore not also have an initializer, or that
     * initializer would overwrite it once super returns. Inflating with this as root attaches the
     * layout's views directly as children, which is why findViewById works in onLayoutInflated.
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
        return position;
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

    private RunBy runBy;
    private String categoryCode;

    @Override
    public void setRunBy(RunBy runBy) {
        this.runBy = runBy;
    }

    @Override
    public RunBy getRunBy() {
        return runBy;
    }

    @Override
    public void setCategoryCode(String code) {
        this.categoryCode = code;
    }

    @Override
    public String getCategoryCode() {
        return categoryCode;
    }

}
