/*
 * Supplies the pager's pages, one per genre, each titled with that genre's category name. Each
 * page is a new empty LinearLayout added to the pager. That same view is the key object, so
 * isViewFromObject is an identity test and destroyItem removes it.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class NovelSerialHomePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<NovelSerialHomeGenre> genres;

    public NovelSerialHomePagerAdapter(Context context, ArrayList<NovelSerialHomeGenre> genres) {
        this.context = context;
        this.genres = genres;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and the page count both come from the genres list, so they stay in step; a
        // position outside the list throws.
        return genres.get(position).categoryName;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ViewPager view = (ViewPager)container;

        LinearLayout pageLayout = new LinearLayout(context);
        view.addView(pageLayout, 0);

        return pageLayout;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public int getCount() {
        return genres.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
