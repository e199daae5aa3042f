/*
 * Abstract RelativeLayout base for home cards that inflates the subclass layout during
 * construction and stores the data and listener handed to initialize. Each constructor inflates
 * getSubviewResourceId() into this view and then calls onLayoutInflated, so child views exist
 * before any initialize call. Each of the four initialize overloads records the service type, the
 * listener and one payload, which subclasses read back through the getters when binding or
 * handling clicks.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public abstract class HomeCardRelativeLayout extends RelativeLayout implements HomeCardProtocol {
	
	/**
	 * Null until an initialize call or setListener.
	 */
	private OnHomeCardActionListener listener;
	
	private ContentServiceType type; // 홈의 타입
	private Section section; // 이벤트, 컨텐츠를 포함하는 컨테이너
	private Event event; // 단일 이벤트
	private Content content; // 단일 컨텐츠
	private ContentGroup group; // 단일 컨텐츠 그룹
	private String categoryCode;	// N세상 코드 로 대카테고리 특정.
	
	/**
	 * Stays -1 until setPosition is called.
	 */
	private int position = -1; // 홈 내에서의 index이다.
    /**
     * Set only by the RunBy constructor or setRunBy, and null otherwise.
     */
    private RunBy runBy;
	
	public HomeCardRelativeLayout(Context context) {
		super(context);
		// These abstract calls run inside the constructor chain, before subclass field
		// initializers. A subclass field that has an initializer would therefore overwrite
		// whatever onLayoutInflated assigned to it.
		layoutInflate(context);
	}
	public HomeCardRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutInflate(context);
	}
	
	public HomeCardRelativeLayout(Context context, RunBy runBy) {
        super(context);
        this.runBy = runBy;
        layoutInflate(context);
    }

	@Override
	public void initialize(ContentServiceType serviceType, Section section, OnHomeCardActionListener listener) {
		// Each overload sets only its own payload field, and payloads from earlier calls stay in
		// place.
		this.type = serviceType;
		this.section = section;
		this.listener = listener;
	}

	@Override
	public void initialize(ContentServiceType serviceType, Event event, OnHomeCardActionListener listener) {
		this.type = serviceType;
		this.event = event;
		this.listener = listener;
	}
	
	@Override
	public void initialize(ContentServiceType serviceType, Content content, OnHomeCardActionListener listener) {
		this.type = serviceType;
		this.content = content;
		this.listener = listener;
	}
	
	@Override
	public void initialize(ContentServiceType serviceType, ContentGroup group, OnHomeCardActionListener listener) {
		this.type = serviceType;
		this.group = group;
		this.listener = listener;
	}	

	@Override
	public void update() {}
	
	private void layoutInflate(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// Inflated with this view as root, so the layout's children become children of this view.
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
	
	public void setRunBy(RunBy runBy) {
	    this.runBy = runBy;
	}
	
	public RunBy getRunBy() {
	    return runBy;
	}
	
	public void setCategoryCode(String cateCode) {
		this.categoryCode = cateCode;
	}
	
	public String getCategoryCode() {
		return this.categoryCode;
	}		
}
