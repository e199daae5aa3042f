/*
 * Shows a help screen that slides up from the bottom. The service type passed in the intent picks
 * the layout and title: comic and novel share one, and every other type gets the e-book one. The
 * back key and the close button both run the same exit path, which slides the content down and
 * finishes the activity when that animation ends.
 */
package com.nhn.android.nbooks.titleend;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.controller.TitleEndStatusManager;

public class TitleEndHelpActivity extends BaseActivity implements OnActivityCloseButtonClickListener{
    static final String TAG = TitleEndHelpActivity.class.getName();

    private Animation aniStartDownStateActivity = null;
    private Animation aniEndDownStateActivity = null;
    private LinearLayout mainLayout;
    private String mServiceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extra key is the literal string "serviceType=%s", so the sender has to use exactly
        // that key.
        mServiceType = getIntent().getStringExtra("serviceType=%s");

        super.onCreate(savedInstanceState);

        // Tears down the shared title-end status before this screen builds its own views.
        TitleEndStatusManager.destroy();

        if (mServiceType.equals(NaverBooksServiceType.COMIC.toString()) || mServiceType.equals(NaverBooksServiceType.NOVEL.toString())) {
            setContentView(R.layout.title_end_help_comic_novel_layout);
            final TextView tv = (TextView) findViewById(R.id.title);
            tv.setText(getResources().getString(R.string.menu_info_comic_novel));
        } else {
            setContentView(R.layout.title_end_help_ebook_layout);
            final TextView tv = (TextView) findViewById(R.id.title);
            tv.setText(getResources().getString(R.string.menu_info_ebook));
        }
        
        // The slide animations act on this layout, so both layout variants need a view with this
        // id.
        mainLayout = (LinearLayout) findViewById(R.id.title_end_help_main_layout);

        if (aniStartDownStateActivity == null) {
            aniStartDownStateActivity = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
        }

        mainLayout.startAnimation(aniStartDownStateActivity);
    }

    @Override
    public void onBackPressed() {
        // Only the first press creates and starts the exit animation; later presses find it
        // non-null and do nothing, so finish runs once.
        if (aniEndDownStateActivity == null) {
            aniEndDownStateActivity = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);

            aniEndDownStateActivity.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                // The layout is hidden before finish, so it does not reappear at its original
                // position after the slide ends.
                @Override
                public void onAnimationEnd(Animation animation) {
                    mainLayout.setVisibility(View.GONE);
                    TitleEndHelpActivity.this.finish();
                }
            });

            mainLayout.startAnimation(aniEndDownStateActivity);
        }
    }

    @Override
    public void executeFinish(View view) {
        onBackPressed();
    }
}
