/*
 * DrawerLayout subclass that MainActionBarActivity puts into its own intent extras; the three
 * constructors only pass through to DrawerLayout.
 */
package com.naver.android.books.v2.main;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

import java.io.Serializable;

/**
 * 메인 Activity의 DrawerLayout. Intent extra로 전달할 수 있도록 Serializable이며,
 * OBJECT_TAG를 그 키로 사용한다.
 */
public class MainActionBarDrawerLayout extends DrawerLayout implements Serializable{

    private static final long serialVersionUID = -6564347234959978614L;
    /**
     * Extra key used by MainActionBarActivity when it stores this layout on its intent.
     */
    public static final String OBJECT_TAG = "MainActionBarDrawerLayout";


	public MainActionBarDrawerLayout(Context context) {
        super(context);
    }

    public MainActionBarDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainActionBarDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
