/*
 * Screen that locks one content item under a chosen cover and title. It reads the content id,
 * volume and password from the extras set by runMyLibraryLockContentEditActivity and shows the
 * library item's own title. The user picks a cover from a row built from CoverImageInfo and types
 * a title. A text watcher keeps the length counter, clear button, duplicate-title warning and
 * complete button in step with the field. The chosen drawable id is held as a field and converted
 * to an enum key only when Complete saves through the lock manager. A global layout listener
 * guesses when the soft keypad opens or closes and moves the scroll position and focus to match.
 */
package com.naver.android.books.v2.mylibrary.contentslock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.database.DBControlMyLibrary;
import old.com.nhn.android.nbooks.nclicks.NClicks;

import java.util.Random;

public class MyLibraryLockContentEditActivity extends Activity {

    private int                  contentId;
    private EditText             contentTitleEditText;
    /**
     * Starts on thumbnail_01, the same cover as CoverImageInfo.getDefaultDrawableId, so the
     * initial check mark and preview agree.
     */
    private int                  contentLockThumbnailId = R.drawable.mylibrary_lock_content_thumbnail_01;
    private ImageView            titleThumbnail;
    private LinearLayout         thumbnailListLayout;
    private TextView             contentTilteSizeText;
    /**
     * Passed through untouched from the launching screen to insertLockContentData.
     */
    private String               password;
    private Button               contentTitleInitBtn;
    private TextView             completeBtn;

    private SoftKeypadManager    softKeypadManager;
    /**
     * Set by the layout listener so that focus is cleared only once, on the change from open to
     * closed.
     */
    boolean                      isKeyboardOpened       = false;

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_library_lock_content_edit);
        Intent intent = getIntent();
        // getExtras() is used directly, so the screen must be started with all three extras, as
        // runMyLibraryLockContentEditActivity does.
        this.contentId = intent.getExtras().getInt("content_Id");
        int volume = intent.getExtras().getInt("volume");
        this.password = intent.getExtras().getString("password");
        DBControlMyLibrary dbControlMyLibrary = new DBControlMyLibrary();
        // The volume is used only for this lookup; the item's title fills the original-title
        // header.
        MyLibraryData myLibraryData = dbControlMyLibrary.getMyLibraryItem(this.contentId, volume);

        // Header init
        final TextView headerTitle = (TextView) findViewById(com.naver.epub.R.id.title);
        headerTitle.setText(getResources().getString(R.string.mylibrary_lock_content_edit_activity_title));

        final TextView headerOriginTitle = (TextView) findViewById(R.id.origin_title);
        headerOriginTitle.setText(myLibraryData.getTitle());

        this.titleThumbnail = (ImageView) findViewById(R.id.origin_image);
        // The preview starts on the default cover and is updated by each thumbnail click.
        titleThumbnail.setImageResource(contentLockThumbnailId);

        this.thumbnailListLayout = (LinearLayout) findViewById(R.id.mylibrary_lock_content_thumbnail_list_layout);

        this.completeBtn = (TextView) findViewById(R.id.complete_btn);
        completeBtn.setVisibility(View.VISIBLE);

        // One picker view is inflated per cover, in enum order.
        int[] thumbnailDrawableIds = CoverImageInfo.getThumbnailIdList();

        for(final int thumbnailDrawableId : thumbnailDrawableIds) {
            final View thumbnailView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mylibrary_lock_content_thumbnail_image_view, null);
            ((ImageView) thumbnailView.findViewById(R.id.thumb_img)).setImageResource(thumbnailDrawableId);
            thumbnailListLayout.addView(thumbnailView);
            // The drawable id is kept in the view's tag so the click handler can read back which
            // cover it shows.
            thumbnailView.setTag(thumbnailDrawableId);
            thumbnailView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hides every check mark first, so exactly one cover shows as selected after
                    // the click.
                    initLockContentThumbnailView();
                    v.findViewById(R.id.mylibrary_lock_content_thumbnial_check).setVisibility(View.VISIBLE);
                    // Only the drawable id is kept here; it is turned into an enum key when
                    // Complete is pressed.
                    contentLockThumbnailId = (Integer) thumbnailView.getTag();
                    
                    titleThumbnail.setImageResource(contentLockThumbnailId);
                    NClicks.getInstance().enqueue("lib*m.coversel", 0, 0);
                }
            });
            // 기본 선택된 thumbnail view check
            if(contentLockThumbnailId == thumbnailDrawableId)
                findViewById(R.id.mylibrary_lock_content_thumbnial_check).setVisibility(View.VISIBLE);
        }

        // title editing view init
        this.contentTilteSizeText = (TextView) findViewById(R.id.content_title_size);
        this.contentTitleEditText = (EditText) findViewById(R.id.lock_content_edit_title);

        contentTitleEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; both hold the same text here.
                String tempContentTitle = contentTitleEditText.getText().toString();
                contentTilteSizeText.setText(String.valueOf(tempContentTitle.length()));
                // An empty title hides the clear button and greys the counter; any text shows the
                // button and turns the counter green.
                if (tempContentTitle.length() == 0) {
                    contentTitleInitBtn.setVisibility(View.INVISIBLE);
                    contentTilteSizeText.setTextColor(Color.parseColor("#b4b6bc"));
                } else {
                    contentTitleInitBtn.setVisibility(View.VISIBLE);
                    contentTilteSizeText.setTextColor(Color.parseColor("#16b355"));
                }
                // Compares against the titles of all locked items held by the manager; getInstance
                // loads that cache if nothing has yet.
                boolean isExistSameTitle = MyLibraryContentsLockManager.getInstance().checkSameTitle(
                        MyLibraryLockContentEditActivity.this.contentTitleEditText.getText().toString());
                if (isExistSameTitle) {
                    findViewById(R.id.same_content_title_text).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.same_content_title_text).setVisibility(View.GONE);
                }

                // Complete is disabled for an empty or duplicate title. For example, typing a name
                // that is already locked shows the warning and disables the button.
                if (isExistSameTitle || MyLibraryLockContentEditActivity.this.contentTitleEditText.getText().length() == 0) {
                    setCompleteBtnClickable(false);
                } else {
                    setCompleteBtnClickable(true);
                }
            }
        });

        // Must be assigned before the setText call below, because that call runs afterTextChanged,
        // which uses this button.
        this.contentTitleInitBtn = (Button) findViewById(R.id.content_title_init_btn);
        contentTitleInitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting null empties the field and fires the watcher, which then takes the
                // length-0 path.
                contentTitleEditText.setText(null);
            }
        });

        // Cover Image Area onClick -> keypad hide
        findViewById(R.id.cover_image_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // softKeypadManager is created at the end of onCreate; this runs only after a
                // click, by which time it exists.
                softKeypadManager.hideKeypad();
                NClicks.getInstance().enqueue("lib*m.modify",0, 0);
            }
        });

        // 동적 타이틀 값 설정
        String tempContentTitle = getRandomTitle();
        // Fires afterTextChanged, so the counter, warning and Complete state are worked out for
        // the generated title before the user types.
        contentTitleEditText.setText(tempContentTitle);
        // Puts the cursor after the generated title.
        contentTitleEditText.setSelection(tempContentTitle.length());

        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pixel height of the root view minus the content view. For example, root 1920 and
                // content 1200 give 720, which is over 100, so the keypad counts as open.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100) {
                    isKeyboardOpened = true;
                    ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
                    // Scrolls to the bottom so the title field stays visible above the keypad.
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    contentTitleEditText.requestFocus();
                } else if (isKeyboardOpened) {
                    contentTitleEditText.clearFocus();
                    isKeyboardOpened = false;
                }
            }
        });

        softKeypadManager = new SoftKeypadManager(this, contentTitleEditText);
    }

    /**
     * Execute method 
     */
    public static void runMyLibraryLockContentEditActivity(Activity activity, int contentId,int volumeId, String password){
        // These extra keys must match the ones read in onCreate.
        Intent intent = new Intent(activity, MyLibraryLockContentEditActivity.class);
        intent.putExtra("password", password);
        intent.putExtra("content_Id", contentId);
        intent.putExtra("volume", volumeId);
        activity.startActivity(intent);
    }

    /**
     * Header Complete btn onClick method
     */
    public void onClickCompleteBtn(View v){
        // Converts the selected drawable id into its CoverImageInfo key for storage. The screen
        // finishes whether or not the insert succeeds.
        MyLibraryContentsLockManager.getInstance().insertLockContentData(this.contentId, contentTitleEditText.getText().toString(), CoverImageInfo.getEnumKeyFromDrawableId(contentLockThumbnailId), password);
        finish();
        NClicks.getInstance().enqueue("lib*m.ok",0, 0);
    }

    /**
     * finish method
     */
    public void executeFinish(View v){
        // Closes without saving anything.
        finish();
        NClicks.getInstance().enqueue("lib*m.back",0, 0);
    }

    private void initLockContentThumbnailView() {
        // Checks for null because a child may lack the check view.
        for(int i = 0; i < thumbnailListLayout.getChildCount(); i++) {
            if(thumbnailListLayout.getChildAt(i).findViewById(R.id.mylibrary_lock_content_thumbnial_check) != null)
                thumbnailListLayout.getChildAt(i).findViewById(R.id.mylibrary_lock_content_thumbnial_check).setVisibility(View.GONE);
        }
    }

    private void setCompleteBtnClickable(boolean value) {
        // Pressed is always set to the opposite of clickable.
        completeBtn.setClickable(value);
        completeBtn.setPressed(!value);
    }

    private String getRandomTitle() {
        Random random = new Random();
        // Appends four random digits, each 0 to 9, as text, so leading zeros are kept. For
        // example, draws of 4, 0, 7 and 2 give the default title plus "4072", one of 10,000
        // endings.
        return getResources().getString(R.string.mylibrary_lock_content_default_title_text) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10);
    }
}
