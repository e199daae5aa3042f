/*
 * Builds and shows a modal alert-style dialog from a fixed layout with a title, a message, up to
 * three buttons and an optional toggle label. The constructor sets the content view, then finds
 * the views and gives each button a default listener that only dismisses. Setters afterwards
 * change text, visibility and listeners in place. Builder gathers options and applies them in
 * order in create. It wraps each given button callback so the dialog dismisses before the
 * DialogInterface listener runs with the matching button constant.
 */
package co.vellezo.offerwall.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Consumer;

import co.vellezo.offerwall.R;

/**
 * 얼럿과 유사한 대화상자 인터페이스
 */
public class VellezoDialog extends Dialog {

    /**
     * Collects options without inflating anything until create, and each create call makes a fresh
     * dialog from the current values.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private Drawable checkboxDrawable;
        private String checkboxLabel;
        private Consumer<Boolean> checkboxListener;
        private String submitText;
        private String cancelText;
        private String centerText;
        /**
         * Defaults to true, so the back key dismisses the dialog unless this is turned off.
         */
        private boolean cancelable = true;
        private boolean hideCancelButton = false;
        private OnClickListener submitListener;
        private OnClickListener cancelListener;
        private OnClickListener centerListener;
        /**
         * Message text defaults to left alignment.
         */
        private int messageGravity = Gravity.LEFT;
        private boolean lightTheme = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both label and listener must be non-null for create to show the toggle.
         */
        public Builder setCheckbox(String showCheckboxLabel, Consumer<Boolean> checkboxListener) {
            this.checkboxLabel = showCheckboxLabel;
            this.checkboxListener = checkboxListener;
            return this;
        }

        public Builder setCancelButton(String cancelText, OnClickListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(int resId) {
            // The resource is resolved at once through the builder's context, so a later call to
            // either setMessage overwrites it.
            this.message = context.getResources().getString(resId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSubmitButton(String submitText, OnClickListener submitListener) {
            this.submitText = submitText;
            this.submitListener = submitListener;
            return this;
        }

        public VellezoDialog create() {
            // Construction already inflates the layout and binds dismiss-only listeners, so the
            // steps below only override them.
            VellezoDialog dialog = new VellezoDialog(context);
            dialog.prepareLayout();

            // Title, message, gravity and theme are applied even when unset, and a null title or
            // message leaves that label empty.
            dialog.setTitleText(title);
            dialog.setMessage(message);
            dialog.setMessageGravity(messageGravity);
            dialog.setLightTheme(lightTheme);

            if (submitText != null) {
                dialog.setSubmitText(submitText);

                // Without a listener the button keeps the default that only dismisses.
                if (submitListener != null) {
                    dialog.setSubmitListener(view -> {
                        try {
                            // Dismiss errors are swallowed so the caller's listener still runs,
                            // receiving BUTTON_POSITIVE as the which value.
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        submitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    });
                }
            }

            if (cancelText != null) {
                dialog.setCancelText(cancelText);
                // The cancel button is made visible only when cancel text was given.
                dialog.showCancelButton();

                if (cancelListener != null) {
                    dialog.setCancelListener(view -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    });
                }
            }

            // Checked after the cancel setup, so hiding wins even when cancel text is set.
            if (hideCancelButton) {
                dialog.hideCancelButton();
            }

            if (centerText != null) {
                dialog.setCenterText(centerText);
                dialog.showCenterButton();
                if (centerListener != null) {
                    dialog.setCenterListener(view -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        centerListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    });
                }
            }

            // An icon alone shows nothing, because it is applied only together with a label and a
            // listener.
            if (checkboxLabel != null && checkboxListener != null) {
                dialog.setCheckboxLabel(checkboxLabel, checkboxListener);
                if (checkboxDrawable != null) {
                    dialog.setCheckboxIcon(checkboxDrawable);
                }
            }

            // Applied last, after all buttons are configured.
            dialog.setCancelable(cancelable);

            return dialog;
        }
    }

    public static class MessageWrapper {

    }

    /**
     * Field initializers run after the Dialog constructor, so this holds the dialog's themed
     * context, not necessarily the one passed in; ownerContext keeps the passed one.
     */
    protected Context context = getContext();
    protected TextView titleLabel;
    protected TextView messageLabel;
    protected TextView secondMessageLabel;
    protected TextView checkboxLabel;
    protected Button submitButton;
    protected Button cancelButton;
    protected TextView centerButton;
    protected View wrapperView;
    protected ViewGroup contentView;
    protected View rootView;
    protected View buttonsView;
    protected View innerWrapper;
    /**
     * Set only when the passed context is an Activity, and null otherwise.
     */
    protected Activity activity;
    protected Context ownerContext;
    protected View.OnClickListener submitListener = null;
    protected View.OnClickListener cancelListener = null;
    protected View.OnClickListener centerListener = null;

    public VellezoDialog(Context context) {
        super(context, R.style.ThemeOverlay_Vellezo_Dialog_Floating);

        this.ownerContext = context;
        if (context instanceof Activity) {
            activity = (Activity)context;
        }

        Window decorWindow = getWindow();
        rootView = decorWindow.getDecorView().getRootView();
        // The decor root is made transparent before the layout is set, so only the layout's own
        // backgrounds show.
        rootView.setBackgroundResource(android.R.color.transparent);
        setContentView(R.layout.vellezo_ofw_view_dialog);

        // init needs the content view set above, because findViews looks up views under the decor
        // root.
        init();
    }

    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    public void init() {
        // Views must be found before listeners are bound, or the button fields are still null.
        findViews();
        bindClickListeners();
    }

    public void setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
    }

    public void setCenterText(String centerText) {
        centerButton.setText(centerText);
    }

    public void setCheckboxIcon(Drawable icon) {
        checkboxLabel.setVisibility(View.VISIBLE);
        // Places the icon left of the text at its intrinsic size, and makes the label visible even
        // when it has no text yet.
        checkboxLabel.setCompoundDrawablesWithIntrinsicBounds(icon, null,null,null);
    }

    public void setCheckboxLabel(String label, Consumer<Boolean> onChecked) {
        VellezoDialog dialog = this;
        checkboxLabel.setVisibility(View.VISIBLE);
        checkboxLabel.setText(label);
        // Each tap flips the label's selected state and passes the new state on, so the first tap
        // reports true.
        checkboxLabel.setOnClickListener(view -> {
            dialog.checkboxLabel.setSelected(!dialog.checkboxLabel.isSelected());
            onChecked.accept(dialog.checkboxLabel.isSelected());
        });
    }

    /**
     * Empty hook that create calls before any values are applied.
     */
    public void prepareLayout() {
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    public void setMessageGravity(int gravity) {
        messageLabel.setGravity(gravity);
    }

    public void setLightTheme(boolean lightTheme) {
        // Only true changes anything. False leaves the layout's styling, and a later false does
        // not undo an earlier true.
        if (lightTheme) {
            // The message becomes 12 scaled-pixel grey text aligned to the start, and the submit
            // button takes the light background with on-surface text.
            messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            messageLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            messageLabel.setTextColor(Color.GRAY);

            submitButton.setBackgroundColor(context.getResources().getColor(R.color.fafafa));
            submitButton.setTextColor(context.getResources().getColor(R.color.colorVellezoOnSurface));
        }
    }

    public void bindClickListeners() {
        // Default listeners only dismiss and ignore failures, and the set*Listener methods replace
        // them.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    VellezoDialog.this.dismiss();
                } catch (Exception ignored) {
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    VellezoDialog.this.dismiss();
                } catch (Exception ignored) {
                }
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    VellezoDialog.this.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void findViews() {
        wrapperView = rootView.findViewById(R.id.wrapper_content);
        contentView = (ViewGroup) rootView.findViewById(R.id.view_content);
        innerWrapper = rootView.findViewById(R.id.wrapper_inner);
        titleLabel = (TextView) rootView.findViewById(R.id.titleLabel);
        messageLabel = (TextView) rootView.findViewById(R.id.messageLabel);
        checkboxLabel = (TextView) rootView.findViewById(R.id.ao_dialog_checkbox_label);
        submitButton = (Button) rootView.findViewById(R.id.submitButton);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
        centerButton = (TextView) rootView.findViewById(R.id.btn_center);
        buttonsView = rootView.findViewById(R.id.buttons);
        secondMessageLabel = (TextView) rootView.findViewById(R.id.second_messageLabel);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        // Replaces the default dismiss listener, so a listener passed here directly must dismiss
        // the dialog itself if the dialog should close.
        cancelButton.setOnClickListener(cancelListener);
    }

    public void setCenterListener(View.OnClickListener listener) {
        this.centerListener = listener;
        centerButton.setOnClickListener(listener);
    }

    public void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        submitButton.setOnClickListener(submitListener);
    }

    public void setSubmitText(String text) {
        submitButton.setText(text);
    }

    public void setTitleText(String text) {
        titleLabel.setText(text);
    }

    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int id) {
        titleLabel.setText(id);
    }

    @Override
    public void show() {
        // Any exception while showing, such as when the owning window is already gone, is
        // swallowed and the dialog stays hidden.
        try { super.show(); } catch (Exception ignored) {}
    }

    public void showCenterButton() {
        centerButton.setVisibility(View.VISIBLE);
    }
}
