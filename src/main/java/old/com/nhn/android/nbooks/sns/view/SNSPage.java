package old.com.nhn.android.nbooks.sns.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The posting page of the SNS screens (title, text box, tag line), laid out top to bottom.
 */
public class SNSPage extends LinearLayout {

    public SNSPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SNSPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
