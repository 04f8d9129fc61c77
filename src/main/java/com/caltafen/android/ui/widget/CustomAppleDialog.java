/*
 * Builds a themed dialog from values gathered by chained setters on the nested Builder. create
 * lays out a two-button dialog with title, optional numeric input and message, while createOneBtn
 * lays out a single-button variant that can also host an extra view. Setters only store values and
 * nothing is inflated until a create method runs, so a setter called afterwards does not change a
 * dialog already returned. Each create call re-inflates the layout and reassigns titleView,
 * messageView and inputText, so the getters refer to the most recently created dialog.
 */
package com.caltafen.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caltafen.android.R;

/**
 * Plain Dialog subclass; content, buttons and texts are set up by CustomAppleDialog.Builder.
 */
public class CustomAppleDialog extends Dialog {
	public CustomAppleDialog(Context context) {
		super(context);
	}

	/**
	 * The Builder passes R.style.dialog_apple_style here as the theme.
	 */
	public CustomAppleDialog(Context context, int theme) {
		super(context, theme);
	}

/**
 * Holds dialog settings until create or createOneBtn turns them into views; every setter returns
 * this so calls can be chained.
 */
public static class Builder {

    /**
     * When null, create leaves the layout's own message text in place and createOneBtn hides the
     * message view.
     */
    private String message;
    private String title;
    /**
     * When null, the positive button (or the single button in createOneBtn) is hidden and no
     * listener is attached.
     */
    private String positiveText;

    private String negativeText;

    private View addView;
    private Boolean titleVisible = true;
    private Context context;
    /**
     * Only createOneBtn applies this to the dialog, through isCancelable.
     */
    private boolean cancelable = true;//可取消

    /**
     * Null until a create method runs, so getTxtTitle and getTxtMsg return null before then.
     */
    private TextView titleView = null;
    private TextView messageView = null;
    /**
     * Changed only by the setPositiveButton overload that takes confirVal; otherwise getConfirVal
     * returns this empty string.
     */
    private String confirmValue = "";

    /**
     * Reassigned from the freshly inflated layout on every create call, so callers can read the
     * input only after create.
     */
    public ClearEditText inputText;

    /**
     * When false and an addView is set, createOneBtn hides the content_part_frameLayout_lly
     * container.
     */
    private boolean addViewKeepBottom = true;

    public Builder(Context context) {
        this.context = context;
    }


    private Builder setTitleView(TextView titleView){
        this.titleView = titleView;
        return this;
    }

    private Builder setMessageView(TextView messageView){
        this.messageView = messageView;
        return this;
    }

    /**
     * Inflates the layout and fills in the title, input, both buttons and message, then returns
     * the dialog without showing it; the caller must call show().
     */
    public CustomAppleDialog create(boolean isInput) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //set theme
        final CustomAppleDialog dialog = new CustomAppleDialog(context, R.style.dialog_apple_style);
        View layout = inflater.inflate(2130968722, null);
        dialog.addContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));


        titleView = (TextView) layout.findViewById(R.id.title_txt);
        setTitleView(titleView);
        titleView.setText(title);
        // Fake bold makes the paint draw the glyphs heavier without switching the typeface.
        titleView.getPaint().setFakeBoldText(true);

        // GONE rather than INVISIBLE, so the hidden title takes no space.
        if(!titleVisible)titleView.setVisibility(View.GONE);

        //输入框
        inputText = (ClearEditText) layout.findViewById(R.id.input_text);
        // The number input type is applied even when isInput is false, so the keyboard shows
        // digits whenever the field is visible.
        inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only switches the input on; when isInput is false, the visibility set in the layout is
        // kept.
        if (isInput) {
            inputText.setVisibility(View.VISIBLE);
        }

       //设置确定按钮
       if (positiveText != null) {
           ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
           // With text but no listener, the button is shown but gets no click listener from this
           // code.
           if (positiveListener != null) {
              ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveClickListener(this, dialog));
           }
        }else {
        	layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
        }

        //设置取消按钮
        if (negativeText != null) {
            ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
            if (negativeListener != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeClickListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
        }

        //set message
        messageView = (TextView) layout.findViewById(R.id.message_txt);
        setMessageView(messageView);
        // When message is null, the view keeps the text defined in the layout.
        if (message != null) {
        	messageView.setText(message);
        }
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Like create, but it applies cancelable, swaps the two-button row for the single-button row,
     * hides the message when it is null, and can insert addView.
     */
    public CustomAppleDialog createOneBtn(boolean isInput) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //set theme
        final CustomAppleDialog dialog = new CustomAppleDialog(context, R.style.dialog_apple_style);

        dialog.setCancelable(isCancelable());

        View layout = inflater.inflate(2130968722, null);
		dialog.addContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = (TextView) layout.findViewById(R.id.title_txt);
        setTitleView(titleView);
        titleView.setText(title);
        titleView.getPaint().setFakeBoldText(true);

        if(!titleVisible)titleView.setVisibility(View.GONE);

        //输入框
        inputText = (ClearEditText) layout.findViewById(R.id.input_text);
        // Hides the two-button row and shows the one-button row, so only the button with id button
        // is on screen.
        LinearLayout ll1 = (LinearLayout) layout.findViewById(R.id.ll_positiveButton_negativeButton);
        ll1.setVisibility(View.GONE);

        LinearLayout ll2 = (LinearLayout) layout.findViewById(R.id.ll_one_btn);
        ll2.setVisibility(View.VISIBLE);
        if (isInput) {
            inputText.setVisibility(View.VISIBLE);
        }

       //set button
       if (positiveText != null) {
           ((Button) layout.findViewById(R.id.button)).setText(positiveText);
           ((Button) layout.findViewById(R.id.button)).setBackgroundResource(2130837615);
           // The single button gets its handler only when both its text and positiveListener were
           // set.
           if (positiveListener != null) {

               ((Button) layout.findViewById(R.id.button)).setOnClickListener(new SingleButtonClickListener(this, dialog));
           }
        }else {
        	layout.findViewById(R.id.button).setVisibility(View.GONE);
        }

        //set message
        messageView = (TextView) layout.findViewById(R.id.message_txt);
        setMessageView(messageView);
        if (message != null) {
            messageView.setText(message);
        }else {
            messageView.setVisibility(View.GONE);
        }

        // A View can have only one parent, so passing the same addView to a second createOneBtn
        // call makes addView throw IllegalStateException.
        if(addView!=null) {
        	LinearLayout addlly = (LinearLayout) layout.findViewById(R.id.dialog_add_layout);
            addlly.addView(addView);
            addlly.setVisibility(View.VISIBLE);

            // With keepBottom false, the added view takes the place of the default content block.
            if(!addViewKeepBottom){
                RelativeLayout rl = (RelativeLayout) layout.findViewById(R.id.content_part_frameLayout_lly);
                rl.setVisibility(View.GONE);
            }
        }

        dialog.setContentView(layout);
        return dialog;
    }

    public String getConfirVal() {
        return confirmValue;
    }

    public TextView getTxtMsg() {
        return messageView;
    }

    public TextView getTxtTitle() {
        return titleView;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public Builder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * context.getText returns a CharSequence; a resource with styling markup yields a non-String,
     * and this cast then throws ClassCastException.
     */
    public Builder setMessage(int message) {
        this.message = (String) context.getText(message);
        return this;
    }

    public Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public Builder setTitle(int title) {
        this.title = (String) context.getText(title);
        return this;
    }

    /**
     * Takes a boxed Boolean; null would throw NullPointerException when the create methods unbox
     * it in the visibility check.
     */
    public Builder setTitleVisibiliby(Boolean visibiliby) {
        this.titleVisible = visibiliby;
        return this;
    }

    public Builder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Builder setAddView(View addView, boolean keepBottom) {
        this.addView = addView;
        this.addViewKeepBottom = keepBottom;
        return this;
    }

    public Builder setPositiveButton( String positiveButtonText,final DialogInterface.OnClickListener listener) {
        this.positiveText = positiveButtonText;
        this.positiveListener = listener;
        return this;
    }

    /**
     * Also stores confirVal, which is later returned by getConfirVal.
     */
    public Builder setPositiveButton(int positiveButtonText,String confirVal,
                                                       final DialogInterface.OnClickListener listener) {
        this.positiveText = (String) context.getText(positiveButtonText);
        this.positiveListener = listener;
        this.confirmValue = confirVal;
        return this;
    }

    public Builder setPositiveButton(int positiveButtonText,
                                                       final DialogInterface.OnClickListener listener) {
        this.positiveText = (String) context.getText(positiveButtonText);
        this.positiveListener = listener;
        return this;
    }

    public Builder setNegativeButton(String negativeButtonText,final DialogInterface.OnClickListener listener) {
        this.negativeText = negativeButtonText;
        this.negativeListener = listener;
        return this;
    }

    public Builder setNegativeButton(int negativeButtonText,final DialogInterface.OnClickListener listener) {
        this.negativeText = (String) context.getText(negativeButtonText);
        this.negativeListener = listener;
        return this;
    }

    /**
     * The create methods read both listeners; a null listener means the matching button gets no
     * click handler.
     */
    android.content.DialogInterface.OnClickListener negativeListener;
	android.content.DialogInterface.OnClickListener positiveListener;
}
}
