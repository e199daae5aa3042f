/*
 * Draws a fixed row of tab labels, one per ViewPager page, with flexible gaps and an optional
 * underline, and colours the selected page's label. setViewPager builds the labels from the pager
 * adapter and makes this strip the pager's listener, so the adapter must be set first. Tab clicks
 * move the pager, the pager's selection callback recolours the labels, and every callback is
 * relayed to one downstream listener.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

import java.util.ArrayList;

public class NovelSerialTrickTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {
    private LinearLayout container;
    private ArrayList<TextView> items;
    private ViewPager pager;
    /**
     * The single downstream listener; null stops forwarding while labels keep being recoloured.
     */
    private ViewPager.OnPageChangeListener listener;

    private int activeTextColor;
    private int deactiveTextColor;
    private int underlineColor;

    private int underlineHeight;
    private int tabPadding;

    public NovelSerialTrickTabStrip(Context context) {
        super(context);
        init(null);
    }

    public NovelSerialTrickTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NovelSerialTrickTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Starts from built-in colours, a 1dp underline and 16dp edge padding, then overrides them
     * from XML attributes read by index; the array is recycled even if reading throws.
     */
    private void init(AttributeSet attributeSet) {
        activeTextColor = Color.parseColor("#FF000000");
        deactiveTextColor = Color.parseColor("#FFFF0000");
        underlineColor = Color.parseColor("#FF000000");
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());

        if (attributeSet != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.NovelSerialTrickTabStrip, 0, 0);
            try {
                activeTextColor = a.getColor(0, activeTextColor);
                deactiveTextColor = a.getColor(1, deactiveTextColor);
                underlineColor = a.getColor(3, underlineColor);
                underlineHeight = a.getDimensionPixelSize(4, underlineHeight);
                tabPadding = a.getDimensionPixelSize(2, tabPadding);
            } finally {
                a.recycle();
            }
        }

        setOrientation(VERTICAL);

        container = new LinearLayout(getContext());
        // Weight 1 gives the tab row all height left above the underline.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        container.setLayoutParams(containerParams);
        addView(container);

        // An underline height of 0 adds no underline view.
        if (underlineHeight > 0) {
            ImageView underline = new ImageView(getContext());
            LinearLayout.LayoutParams underlineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, underlineHeight);
            underline.setLayoutParams(underlineParams);
            underline.setBackgroundColor(underlineColor);
            addView(underline);
        }
    }

    /**
     * Rebuilds the row as edge space, tab, gap, tab, ..., tab, edge space. Example: three titles
     * with 16dp padding give 16dp, tab, gap, tab, gap, tab, 16dp, and the two weighted gaps share
     * the leftover width; with padding 0 the edges are weighted too, so four spaces share it.
     */
    private void setTitles(ArrayList<String> titles) {
        items = new ArrayList<TextView>();
        container.removeAllViews();

        Space horizontalSpace = new Space(getContext());
        if (tabPadding == 0) {
            horizontalSpace.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        } else {
            horizontalSpace.setLayoutParams(new LayoutParams(tabPadding, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(horizontalSpace);

        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);

            TextView tabTextView = new TextView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabTextView.setLayoutParams(params);
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setText(title);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        // A tab's index in items equals its page position, since tabs are added in
                        // title order.
                        int position = items.indexOf(v);

                        // Tapping the selected tab causes no pager callback, so the listener is
                        // told directly; otherwise the tab is highlighted and moving the pager
                        // fires onPageSelected through this strip.
                        if (pager.getCurrentItem() == position) {
                            if (listener != null) {
                                listener.onPageSelected(position);
                            }
                        } else {
                            // set Active
                            selectWithPosition(position);

                            // set ViewPager
                            pager.setCurrentItem(position);
                        }
                    }
                }
            });
            container.addView(tabTextView);
            items.add(tabTextView);

            if (i < titles.size() - 1) {
                Space space = new Space(getContext());
                space.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                container.addView(space);
            }
        }

        horizontalSpace = new Space(getContext());
        if (tabPadding == 0) {
            horizontalSpace.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        } else {
            horizontalSpace.setLayoutParams(new LayoutParams(tabPadding, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(horizontalSpace);
    }

    /**
     * Active colour for the tab at position, inactive for all others; a position outside the list
     * leaves every tab inactive.
     */
    private void selectWithPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            TextView textView = items.get(i);
            if (i == position) {
                textView.setTextColor(activeTextColor);
            } else {
                textView.setTextColor(deactiveTextColor);
            }
        }
    }

    /**
     * Every page title goes through toString, so the adapter must be set and return non-null
     * titles. Registering with pager.setOnPageChangeListener replaces the pager's earlier
     * listener, so others subscribe through this strip. A null pager is stored and tab clicks then
     * do nothing.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager != null) {
            int length = pager.getAdapter().getCount();
            ArrayList<String> titles = new ArrayList<String>();
            for (int i = 0; i < length; i++) {
                titles.add(pager.getAdapter().getPageTitle(i).toString());
            }

            setTitles(titles);
            pager.setOnPageChangeListener(this);
            selectWithPosition(pager.getCurrentItem());
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Recolours before notifying, so the highlight follows swipes and programmatic moves even with
     * no listener set.
     */
    @Override
    public void onPageSelected(int position) {
        // set Active
        selectWithPosition(position);

        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
