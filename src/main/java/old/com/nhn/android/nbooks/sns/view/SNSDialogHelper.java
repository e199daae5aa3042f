/*
 * Shows a share dialog with a grid of eight share targets and a close button, and sends the chosen
 * target to SNSShareUtil together with the SNSData. Callers set the data on the nested Builder and
 * call create. create inflates the layout, fills an SNSGridAdapter in a fixed order, and
 * constructs the dialog from the builder so it can take the adapter and data. It then wires grid
 * taps to the dialog's onItemClick and the close button to dismiss. Every path ends in dismiss,
 * which also recycles the grid's views.
 */
package old.com.nhn.android.nbooks.sns.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.naver.series.R;
import com.naver.series.sns.SNSDialogBuilder;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.sns.SNSType;
import old.com.nhn.android.nbooks.sns.adapters.SNSGridAdapter;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.share.SNSShareUtil;

public class SNSDialogHelper extends Dialog implements AdapterView.OnItemClickListener {

    private Context context;

    private SNSGridAdapter adapter;
    private SNSShareUtil shareUtil;
    private SNSData data;

    /**
     * The builder's adapter must already exist here, because it is read once and never refreshed.
     * The share helper is likewise made once with the builder's data, which is null if setData was
     * never called.
     */
    public SNSDialogHelper(Context context, int theme, Builder builder) {
        super(context, theme);
        this.context = context;

        adapter = Builder.getAdapter(builder);
        data = Builder.getData(builder);
        shareUtil = new SNSShareUtil(this.context, data);
    }

    /**
     * Releases the grid views after the window closes; the null check makes repeated dismiss calls
     * skip recycling.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
    }

    public static class Builder implements SNSDialogBuilder {

        private Context context;
        private SNSGridAdapter adapter;
        private SNSData data;

        public Builder(Context context) {
            this.context = context;
        }


        @Override
        public SNSDialogBuilder setData(SNSData data) {
            this.data = data;
            return this;
        }

        static SNSGridAdapter getAdapter(Builder builder) {
            return builder.adapter;
        }

        static SNSData getData(Builder builder) {
            return builder.data;
        }

        @Override
        public Dialog create() {

            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_share_sns, null);

            // Assigned before the dialog is constructed below, since the constructor copies it
            // through getAdapter.
            adapter = new SNSGridAdapter(context);

            // This order sets the grid order, with ETC last.
            ArrayList list = new ArrayList();
            list.add(SNSType.FACEBOOK);
            list.add(SNSType.TWITTER);
            list.add(SNSType.BAND);
            list.add(SNSType.LINE);
            list.add(SNSType.BLOG);
            list.add(SNSType.CAFE);
            list.add(SNSType.KAKAO);
            list.add(SNSType.ETC);

            adapter.setItems(list);

            SNSDialogHelper dialog = new SNSDialogHelper(context, old.com.nhn.android.nbooks.sns.R.style.viewOptionDialog, this);

            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            GridView mGridSNS = (GridView) view.findViewById(R.id.list_share_sns);
            mGridSNS.setAdapter(adapter);

            mGridSNS.setOnItemClickListener(dialog);

            final Button mCloseBT = (Button) view.findViewById(R.id.close_sns_share_btn);
            mCloseBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            return dialog;
        }

    }

    /**
     * Taps always close the dialog. Sharing happens only for a non-null type with a context, and
     * only when isMobileConnected2 reports true.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        SNSType type = (SNSType) adapter.getItem(position);
        if (type == null || context == null) {
            dismiss();
        } else {
            if (!NetworkStater.getInstance().isMobileConnected2()) {
                dismiss();
                return;
            }
            shareUtil.share(type);
            dismiss();
        }
    }

}
