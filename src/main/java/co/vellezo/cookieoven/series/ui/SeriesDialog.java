/*
 * Builds a themed dialog from a fixed layout with a title, a message, a checkbox label and up to
 * three buttons: submit, cancel and center. The constructor sets the layout into the window, then
 * init looks up the views and gives each button a click listener that only dismisses. Setter
 * methods then fill in text and replace those listeners; a replaced listener no longer dismisses
 * on its own. The nested Builder collects options, and create applies them in a fixed order. It
 * wraps each caller's DialogInterface listener so the dialog dismisses before the callback runs
 * with the matching BUTTON_ constant.
 */
package co.vellezo.cookieoven.series.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Consumer;

import co.vellezo.R;

/**
 * 图形化定制对话框
 */
public class SeriesDialog extends Dialog {
    
    protected Context baseContext;
    /**
     * Null unless the context passed to the constructor is an Activity.
     */
    protected Activity activity;
    protected ViewGroup viewContent;
    protected TextView messageLabel;
    protected TextView secondMessageLabel;
    protected TextView titleLabel;
    protected Button submitButton;
    protected Button cancelButton;
    protected TextView centerButton;
    protected TextView checkboxLabel;

    protected View rootView;
    protected View wrapperContent, wrapperInner;
    protected View buttonsLayout;
    /**
     * Initialised before the constructor body runs, from the dialog's own themed context;
     * applyStyle reads its colours through it.
     */
    protected Context resourceContext = getContext();

    /**
     * Each holds the last listener given to the matching setter and stays null until then, while
     * the button keeps the dismiss-only default.
     */
    protected View.OnClickListener submitListener = null;
    protected View.OnClickListener cancelListener = null;
    protected View.OnClickListener centerListener = null;
    
    /**
     * 对话框构造函数
     * @param baseContext 上下文
     */
    public SeriesDialog(Context baseContext) {
        super(baseContext, R.style.Theme_VellezoDialog);

        this.baseContext = baseContext;
        if (baseContext instanceof Activity) {
            this.activity = (Activity) baseContext;
        }
        // The decor view is the top of the window hierarchy, so findViews can search the whole
        // dialog from it once the layout is set.
        this.rootView = getWindow().getDecorView().getRootView();

        rootView.setBackgroundResource(android.R.color.transparent);
        // Must come before init, because findViews looks up views that exist only after this
        // layout is inflated; otherwise every view field would be null.
        setContentView(R.layout.view_series_dialog);

        init();
    }

    /**
     * 隐藏取消按钮
     */
    public void hideCancelButton() {
        // GONE removes the button from layout entirely, so the other buttons take up its space.
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * 初始化对话框视图元素
     */
    public void init() {
        findViews();
        setDismissListeners();
    }

    /**
     * 设置各按钮点击后关闭对话框
     */
    public void setDismissListeners() {
        // Default behaviour is that each button only closes the dialog; a View keeps a single
        // click listener, so setSubmitListener, setCancelListener and setCenterListener replace
        // these outright.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from dismiss is dropped so the click handler never throws.
                try { dismiss(); } catch (Exception ignored) { }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try { dismiss(); } catch (Exception ignored) { }
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try { dismiss(); } catch (Exception ignored) { }
            }
        });
    }

    /**
     * 查找视图元素
     */
    public void findViews() {
        wrapperContent = rootView.findViewById(R.id.wrapper_content);
        // Cast to ViewGroup so content can be added to it; a view of another type under this id
        // would throw ClassCastException here.
        viewContent = (ViewGroup) rootView.findViewById(R.id.view_content);
        wrapperInner = rootView.findViewById(R.id.wrapper_inner);

        titleLabel = ((TextView) rootView.findViewById(R.id.titleLabel));
        messageLabel = ((TextView) rootView.findViewById(R.id.messageLabel));
        checkboxLabel = (TextView) rootView.findViewById(R.id.cookie_oven_dialog_checkbox_label);
        submitButton = ((Button) rootView.findViewById(R.id.submitButton));
        cancelButton = ((Button) rootView.findViewById(R.id.cancelButton));
        // Held as a TextView rather than a Button, so the layout view under this id need only be a
        // TextView.
        centerButton = ((TextView) rootView.findViewById(R.id.btn_center));
        buttonsLayout = rootView.findViewById(R.id.buttons);

        secondMessageLabel = ((TextView) rootView.findViewById(R.id.second_messageLabel));
    }

    /**
     * 设置取消按钮点击事件监听器
     * @param listener 点击事件监听器
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        // Replaces the default dismiss listener; the given listener must dismiss the dialog itself
        // if it should close.
        cancelButton.setOnClickListener(listener);
    }

    /**
     * 设置取消按钮文本
     * @param text 按钮文本
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    /**
     * 设置中间按钮点击事件监听器
     * @param listener 点击事件监听器
     */
    public void setCenterListener(View.OnClickListener listener) {
        centerListener = listener;
        centerButton.setOnClickListener(listener);
    }

    /**
     * 设置中间按钮文本
     * @param text 按钮文本
     */
    public void setCenterText(String text) {
        centerButton.setText(text);
    }

    /**
     * 设置复选框
     * @param checkboxLabelText 复选框文本
     * @param checkedChangeConsumer 复选框勾选状态变化后调用
     */
    public void setCheckbox(final String checkboxLabelText, final Consumer checkedChangeConsumer) {
        // Made visible only by this call; otherwise the label keeps its layout visibility.
        this.checkboxLabel.setVisibility(View.VISIBLE);
        this.checkboxLabel.setText(checkboxLabelText);

        final SeriesDialog dialog = this;
        this.checkboxLabel.setOnClickListener(v -> {
            // The selected state serves as the checked state: each tap flips it and passes the new
            // value to the consumer as a Boolean, so the first tap from unselected gives true and
            // the second gives false.
            dialog.checkboxLabel.setSelected(!dialog.checkboxLabel.isSelected());
            checkedChangeConsumer.accept(dialog.checkboxLabel.isSelected());
        });
    }

    /**
     * 设置内容前的准备，默认不做任何操作
     */
    public void prepare() { }

    /**
     * 设置对话框中的信息文本
     * @param msg 信息文本
     */
    public void setMessage(String msg) {
        // The text is parsed as HTML, so tags such as b render as styling and a literal angle
        // bracket must be escaped.
        messageLabel.setText(Html.fromHtml(msg));
    }

    /**
     * 设置信息文本的对齐方式
     * @param gravity 对齐方式
     */
    public void setMessageGravity(int gravity) {
        messageLabel.setGravity(gravity);
    }

    /**
     * 设置对话框外观风格
     * @param darkStyle 是否应用该风格
     */
    public void applyStyle(boolean darkStyle) {
        // When false nothing changes, and the views keep their layout look.
        if (darkStyle) {
            messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            messageLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            messageLabel.setTextColor(Color.GRAY);
            submitButton.setBackgroundColor(resourceContext.getResources().getColor(
                    co.vellezo.offerwall.R.color.fafafa));
            submitButton.setTextColor(resourceContext.getResources().getColor(
                    co.vellezo.offerwall.R.color.colorVellezoOnSurface));
        }
    }

    public static class MessageWrapper {

    }

    /**
     * 对话框构造器对象
     */
    public static class Builder {
        /**
         * A null field means not set; create skips the matching step and leaves the layout default
         * in place.
         */
        private String checkboxText;
        private Consumer checkboxConsumer;
        private DialogInterface.OnClickListener submitListener;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener centerListener;
        /**
         * Defaults are a cancelable dialog, a cancel button that is not forcibly hidden, a
         * left-aligned message and the normal style.
         */
        private boolean cancelable = true;
        private boolean cancelButtonHidden = false;
        private int gravity = Gravity.LEFT;
        private boolean darkStyle = false;
        private Context context;
        private String message;
        private String submitText;
        private String cancelText;
        private String centerText;
        private String title;
        /**
         * 图形化对话框构造器
         * @param context 依赖的上下文
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建对话框
         * @return 构造完成的图形化对话框
         */
        public SeriesDialog create() {
            final SeriesDialog dialog = new SeriesDialog(context);
            // prepare does nothing here and runs before any content is applied.
            dialog.prepare();

            // Set even when null, which clears any text the layout gives the title.
            dialog.setTitleText(title);
            if (message != null) {
                dialog.setMessage(message);
            }
            dialog.setMessageGravity(gravity);
            dialog.applyStyle(darkStyle);

            if (submitText != null) {
                dialog.setSubmitText(submitText);
                // With text but no listener, the button keeps the default listener that only
                // dismisses.
                if (submitListener != null) {
                    dialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Dismissing before the callback means the dialog closes even if
                                // the callback throws.
                                dialog.dismiss();
                            } catch(Exception ignored) { }
                            submitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }

            if (cancelText != null) {
                dialog.setCancelText(cancelText);
                // Supplying cancel text is what makes the cancel button visible.
                dialog.showCancelButton();
                if (cancelListener != null) {
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception ignored) { }
                            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }

            // Runs after the cancel block, so hiding wins: setCancelButton("No", l) together with
            // setCancelVisible(false) still ends with the button gone.
            if (cancelButtonHidden) {
                dialog.hideCancelButton();
            }

            if (centerText != null) {
                dialog.setCenterText(centerText);
                dialog.showCenterButton();
                if (centerListener != null) {
                    dialog.setCenterListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception ignored) { }
                            centerListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
                }
            }

            // Both the label and the consumer are required; if either is null the checkbox is left
            // untouched.
            if (checkboxText != null && checkboxConsumer != null) {
                dialog.setCheckbox(checkboxText, checkboxConsumer);
            }

            // Applied last; when false the dialog cannot be cancelled with the back key.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * 构造器设置取消按钮是否可见
         * @param cancelVisibility 是否可见
         * @return 设置完成的构造器实例
         */
        public Builder setCancelVisible(boolean cancelVisibility) {
            // Stores the inverse, so true clears the hide flag and false forces the button hidden
            // in create.
            this.cancelButtonHidden = !cancelVisibility;
            return this;
        }

        /**
         * 构造器设置带选定效果的复选框
         * @param checkboxText 复选框文本
         * @return 设置完成的构造器实例
         */
        public Builder setCheckbox(String checkboxText, Consumer checkedChangeConsumer) {
            this.checkboxText = checkboxText;
            this.checkboxConsumer = checkedChangeConsumer;
            return this;
        }

        /**
         * 构造器设置对话框信息内容
         * @param message 信息内容资源ID
         * @return 设置完成的构造器实例
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessageRes(int message) {
            // Resolved at once with the builder's context, so an unknown id throws
            // Resources.NotFoundException here; a later setMessage call replaces the text.
            this.message = context.getResources().getString(message);
            return this;
        }

        /**
         * 构造器设置对话框信息内容
         * @param message 信息内容文本
         * @return 设置完成的构造器实例
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 构造器设置取消按钮
         * @param cancelText 按钮文本
         * @param cancelListener 点击事件监听器
         * @return 设置完成的构造器实例
         */
        public Builder setCancelButton(String cancelText, DialogInterface.OnClickListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * The submit button is wired only when submitText is non-null, so a listener given with
         * null text is never attached.
         */
        public Builder setSubmitButton(String submitText, DialogInterface.OnClickListener submitListener) {
            this.submitText = submitText;
            this.submitListener = submitListener;
            return this;
        }
    }

    /**
     * 设置标题文本
     * @param title 标题文本
     */
    public void setTitleText(String title) {
        titleLabel.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides the window title setter to write into the layout's title label instead.
        titleLabel.setText(titleId);
    }

    /**
     * 显示该对话框
     */
    @Override
    public void show() {
        // Exceptions from showing are swallowed, so a failed show leaves the dialog hidden and the
        // caller gets no error.
        try {
            super.show();
        } catch (Exception ignored) { }
    }

    /**
     * 设置提交按钮点击事件监听器
     * @param listener 点击事件监听器
     */
    public void setSubmitListener(View.OnClickListener listener) {
        submitListener = listener;
        submitButton.setOnClickListener(listener);
    }

    /**
     * 设置提交按钮文本
     * @param text 按钮文本
     */
    public void setSubmitText(String text) {
        submitButton.setText(text);
    }

    /**
     * 显示取消按钮
     */
    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * 显示中间按钮
     */
    public void showCenterButton() {
        centerButton.setVisibility(View.VISIBLE);
    }
}
