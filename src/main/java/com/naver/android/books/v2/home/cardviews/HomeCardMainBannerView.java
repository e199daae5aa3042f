/*
 * Shows one section's events as a single banner image that rotates. initialize picks a random
 * starting event, restarts a timer and loads the first image. On each tick the timer advances the
 * index with wraparound and calls setBanner on the UI thread. setBanner stores the event in the
 * image's tag and asks Volley's image loader for its thumbnail; the loader callback then sets the
 * bitmap and the event's background color. A tap forwards the tagged event to the listener and
 * logs a click code chosen from runBy and the category code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;

import java.lang.ref.WeakReference;
import java.util.Random;

public class HomeCardMainBannerView extends HomeCardLinearLayout implements View.OnClickListener {

    @Override
    public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
        super.initialize(type, section, listener);

        Random rand = new Random();
        // eventList must be non-empty, because Random.nextInt(0) throws IllegalArgumentException.
        // With 5 events the start index is 0 to 4.
        currentPosition = rand.nextInt(section.eventList.size());

        // 이전 타이머가 돌고 있으면 중지하고 새로 시작한다.
        if ( timer != null && timer.isRunning() ) {
            timer.cancel();
            timer = null;
        }

        // Because timer is static, this also stops the rotation of any banner instance initialized
        // earlier. Only the most recently initialized banner keeps rotating.
        timer = new ImageTimeChanger(this, 4000, -1);
        timer.start();

        setBanner();
    }

    /**
     * Shared by all instances of this class, not one per view.
     */
    private static Timer timer = null;

    private ImageView image;

    public HomeCardMainBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardMainBannerView(Context context) {
        super(context);
    }
    public HomeCardMainBannerView(Context context, RunBy runBy) {
        super(context,runBy);
    }

    @Override
    public void onLayoutInflated(Context context) {
        image = (ImageView) findViewById(R.id.image);
        image.setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_mainbanner;
    }

    /**
     * Index into the section's eventList of the event currently shown. The timer's onTick advances
     * it.
     */
    private int currentPosition = 0;

    /**
     * The tag is set before the image arrives. A tap while the load is pending therefore reports
     * the new event even though the previous bitmap is still shown.
     */
    private void setBanner() {
        Event event = super.getSection().eventList.get(currentPosition);
        image.setTag(event);
        VolleySingleton.getInstance().getImageLoader().get(event.thumbnailImageURL, new ImageLoader(event));
    }

    @Override
    public void onClick(View view) {
        // 각 UI 요소가 눌렸을때 어떤 액션을 취할것인가.
        // 부모 유닛의 리스너를 호출하면 부모 클래스가 알아서 처리함.
        if ( this.getListener() != null ) {
            // Reads the event from the tag rather than from a field, so the reported event matches
            // the last setBanner call.
            Event event = (Event) image.getTag();
            this.getListener().onHomeCardActionEvent(this.getType(), event);

            // Logging sits inside the same listener check, so nothing is logged when no listener
            // is set.
            NClickMethod method = NClickMethod.getMethod(getRunBy());
            method.nclick(getCategoryCode());
        }
    }

    /**
     * Picks the click-logging behavior per runBy. Only SERIAL logs, with one code per category. A
     * category code that matches none of its five values, including null, logs nothing.
     */
    private enum NClickMethod {
        HOME
        {
            @Override
            public void nclick(String categoryCode)
            {
                // HOME View has No NClick Code.
            }
        },
        SERIAL
        {
            @Override
            public void nclick(String categoryCode)
            {
                if ( TextUtils.equals(categoryCode, "ROMANCE") ) {
                    NClicks.getInstance().enqueue("nrh.mainbanner", 0, 0);
                } else if ( TextUtils.equals(categoryCode, "FANTASY") ) {
                    NClicks.getInstance().enqueue("nfh.mainbanner", 0, 0);
                } else if ( TextUtils.equals(categoryCode, "CHIVALRY") ) {
                    NClicks.getInstance().enqueue("nwh.mainbanner", 0, 0);
                } else if ( TextUtils.equals(categoryCode, "HISTORY_N_WAR") ) {
                    NClicks.getInstance().enqueue("nhh.mainbanner", 0, 0);
                } else if ( TextUtils.equals(categoryCode, "MYSTERY") ) {
                    NClicks.getInstance().enqueue("nmh.mainbanner", 0, 0);
                }
            }
        },
        UNKNOWN
        {
            @Override
            public void nclick(String categoryCode)
            {
                // Undefined View has No NClick Code.
            }
        };

        /**
         * HOME_FRAGMENT gives HOME and NOVEL_HOME_VIEW gives SERIAL. Any other value, including
         * null, gives UNKNOWN.
         */
        public static NClickMethod getMethod(RunBy runBy)
        {
            if ( runBy == RunBy.HOME_FRAGMENT ) {
                return HOME;
            } else if ( runBy == RunBy.NOVEL_HOME_VIEW ) {
                return SERIAL;
            }
            return UNKNOWN;
        }

        public abstract void nclick(String categoryCode);
    }


    /***
     * 이미지 로더 핸들러 구현 클래스
     */
    class ImageLoader implements com.android.volley.toolbox.ImageLoader.ImageListener {
        /**
         * 이미지를 가져오는데 사용될 이벤트 정보
         */
        private Event event = null;

        /**
         * 핸들러 구현 클래스에 가져와야할 이벤트 정보 추가하기
         * 
         * @param event
         */
        public ImageLoader(Event event) {
            this.event = event;
        }

        /**
         * 이미지 가져오기 오류가 발생한 경우
         */
        @Override
        public void onErrorResponse(VolleyError error) {
        }

        /**
         * 이미지 가져오기 성공한 경우, 이미지와 배경색을 설정한다.
         */
        @Override
        public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer container, boolean isImmediate) {
            // Volley can call onResponse with a null bitmap when the image is not yet cached, so
            // only a non-null bitmap is applied; the image itself comes in a later call.
            Bitmap bitmap = container.getBitmap();
            if (bitmap != null) {
                try {
                    image.setImageBitmap(bitmap);
                    // The stored color lacks the hash, so for example "1A2B3C" becomes "#1A2B3C".
                    // If parseColor rejects the value, the bitmap stays in place and the
                    // background is cleared to 0, which is transparent. The color comes from the
                    // event captured when the load started, not from the current tag.
                    image.setBackgroundColor(Color.parseColor("#" + event.backgroundColor));
                } catch (IllegalArgumentException ignore) {
                    image.setBackgroundColor(0);
                }
            }
        }
    }

    // 이벤트 타이머
    static class ImageTimeChanger extends Timer {

        /**
         * Weak so the static timer does not keep a discarded view alive. onTick cancels the timer
         * once the view has been collected.
         */
        private WeakReference<HomeCardMainBannerView> view;

        public ImageTimeChanger(HomeCardMainBannerView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.view = new WeakReference<HomeCardMainBannerView>(view);
        }

        @Override
        protected void onFinish() {
        }

        @Override
        protected void onTick() {
            HomeCardMainBannerView banner = view.get();
            if ( banner == null ) {
                cancel();
                return;
            }
            // Wraps around: with 3 events, index 2 becomes 3, which equals the size, so it resets
            // to 0.
            banner.currentPosition ++;
            if ( banner.currentPosition == banner.getSection().eventList.size() ) {
                banner.currentPosition = 0;
            }
            // setBanner touches views, so it is posted to the UI thread. If the context is not an
            // Activity, the cast throws and the catch cancels the timer.
            try {
                ((Activity) banner.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is checked again because it may be collected between posting
                        // and running. A view that is not shown, being detached or hidden, also
                        // stops the rotation until the next initialize.
                        if ( view.get() == null ) {
                            cancel();
                        } else if ( view.get().isShown() ){
                            view.get().setBanner();
                        } else {
                            cancel();
                        }
                    }
                });
            } catch (Exception e2) {
                cancel();
            }
        }
    }
}
