/*
 * A ListView subclass that adds nothing of its own and only passes both constructors through to
 * ListView.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyLibraryListComponent extends ListView {
    
    
    public MyLibraryListComponent(Context context) {
        super(context);
    }


    public MyLibraryListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
