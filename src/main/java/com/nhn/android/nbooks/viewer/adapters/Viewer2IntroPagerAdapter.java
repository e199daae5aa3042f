/*
 * Pages a ViewPager through two hero images, choosing the portrait or landscape drawables once,
 * from the orientation at construction. instantiateItem builds an ImageView, adds it to the pager
 * and returns that view as the page key, so isViewFromObject matches by identity and destroyItem
 * removes the same view.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.nhn.android.nbooks.R;

public class Viewer2IntroPagerAdapter extends PagerAdapter {
	private int[] heroPageIds = { R.drawable.viewer2_intro_hero_page1,
			R.drawable.viewer2_intro_hero_page2 };
	private int[] landHeroPageIds = { R.drawable.viewer2_intro_hero_page1_land,
			R.drawable.viewer2_intro_hero_page2_land };

	/**
	 * Set only in the constructor, so a later rotation keeps the first image set unless a new
	 * adapter is made.
	 */
	private boolean portrait = true;
	Context context;

	public Viewer2IntroPagerAdapter(Context context) {
		this.context = context;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			portrait = false;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}

	@Override
	public int getCount() {
		// Counted from the portrait array; both arrays hold two ids, so any position indexes
		// either.
		return heroPageIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = new ImageView(context);
		view.setScaleType(ScaleType.CENTER_INSIDE);
		if (portrait) {
			view.setImageResource(heroPageIds[position]);
		} else {
			view.setImageResource(landHeroPageIds[position]);
		}
		((ViewPager) container).addView(view, 0);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((ImageView) object);
	}

}
