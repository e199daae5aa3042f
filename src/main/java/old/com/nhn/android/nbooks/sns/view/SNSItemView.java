/*
 * Grid cell that shows one share target as a text label with an icon above it. Both constructors
 * find their views through initViews. bind fills the label with the type's toString text and picks
 * the icon in setIconImage. SNSGridAdapter calls bind again on reused cells, so each bind replaces
 * the earlier icon and text.
 */
package old.com.nhn.android.nbooks.sns.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.NaverBooksBaseRelativeLayout;
import old.com.nhn.android.nbooks.sns.SNSType;

/**
 * sns 리스트 아이템 (아이콘과 명칭)
 */
public class SNSItemView extends NaverBooksBaseRelativeLayout {

    private TextView label;

    public SNSItemView(Context context) {
        super(context);
        initViews();
    }

    public SNSItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Finds the label only if the layout named by getLayoutResourceId is already in place when a
     * constructor calls this; bind and setIconImage use label without a null check.
     */
    private void initViews() {
        label = (TextView) findViewById(R.id.label);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_share_sns;
    }

    /**
     * sns 타입에 따라 아이콘 처리함..
     * @param type
     */
    private void setIconImage(SNSType type) {
    	if(type == null){
    		return;
    	}
        
        Resources r = getResources();
        Drawable img = null;
        // Every listed type has its own drawable; ETC and any other value fall to the default etc
        // icon.
        switch (type) {
            case FACEBOOK: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_facebook);
                break;
            }
            case TWITTER: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_twitter);
                break;
            }
            case BAND: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_band);
                break;
            }
            case LINE: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_line);
                break;
            }
            case BLOG: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_blog);
                break;
            }
            case CAFE: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_cafe);
                break;
            }
            case KAKAO: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_kakao);
                break;
            }
            default: {
                img = r.getDrawable(old.com.nhn.android.nbooks.sns.R.drawable.v2_share_etc);
                break;
            }
        }
        // Puts the icon on the top side at its own size, replacing the one set by an earlier bind.
        label.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
    }

    public void bind(SNSType type) {
        // A null type changes nothing, so a reused cell keeps what its last bind set.
        if (type == null) {
            return;
        }
        setIconImage(type);
        label.setText(type.toString());
    }

}
