package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.nhn.android.nbooks.R;

/**
 * GridView whose left padding and column spacing are derived from the full screen width, not from
 * its own measured width.
 */
public class MyLibraryGridComponent extends GridView {
    
    private static final String TAG = MyLibraryGridComponent.class.getSimpleName();
    
    public MyLibraryGridComponent(Context context) {
        super(context);
    }


    public MyLibraryGridComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    

    public MyLibraryGridComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * 개요: 그리드뷰의 왼쪽 여백을 설정하고, 그 여백의 설정에 따라 horizontal spacing을 변경한다.
     * 상세내용: column width의 넓이를 받고, 전체 가능한 그리드 영역 중 남은 horizontal spacing 영역의 사이즈를 구한다.<br/>
     * 구해진 horizontal spacing 사이즈를 셋팅하고 왼쪽 padding은 horizontal spacing + 기본 여백으로 지정한다.<br/>
     * @param columnWidth 그리드뷰의 column width
     */
    public void setGridViewHorizontalSpacing(int columnWidth) {
        
        // columnWidth must be positive, or getNumColumns never ends. Example: screen 1080, padding
        // 20 and column 300 give width 1060. 3 columns use 900, spacing is (1060 - 900) / 4 = 40
        // and left padding is 60.
        int gridViewWidth;
        int width = getResources().getDisplayMetrics().widthPixels;
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen._13px);
        width -= horizontalPadding;
        gridViewWidth = width;
        
        int colCount = getNumColumns(columnWidth);
        if(colCount > 0) {
            gridViewWidth = columnWidth*colCount;
        }
        
        int horizontalSpacing = 0;
        if(gridViewWidth < width) {
            horizontalSpacing = (width-gridViewWidth)/(colCount+1);
        }
        
        setPadding(horizontalSpacing + horizontalPadding, 0, 0, 0);
        setHorizontalSpacing(horizontalSpacing);

    }
    
    /**
     * 개요: 지정된 column width를 가진 열의 개수를 구한다.
     * 상세내용: 그리드뷰 가능한 전체 영역의 넓이를 기준으로 계산한다.<br/>
     * @param columnWidth 그리드뷰의 지정된 column width
     * @return int
     */
    protected int getNumColumns(int columnWidth) {
        
        // Returns one less than the count that first fills width, so a gap always remains. 1060
        // with column 300 gives 3, and an exact fit with column 265 also gives 3, not 4.
        int colCount = 0;

        int width = getResources().getDisplayMetrics().widthPixels;
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen._13px);
        width -= horizontalPadding;

        while(columnWidth*colCount < width) {
            colCount++;
        }
        colCount--;
        
        return colCount;
    }
}
