/*
 * Wraps an AlertDialog that holds a single text field, built through the nested Builder. The
 * chosen TextFieldType sets the field's input type and an upper-cased hint. The save button's
 * click goes to the caller's OnClickListener without closing the dialog, so the caller decides
 * when to call dismiss. The dismiss listener and the cancelable flag are passed straight to the
 * AlertDialog.
 */
package ua.com.obribex.obribex.ui.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ua.com.obribex.obribex.R;

public class TextDialog {

    private AlertDialog mDialog;

    /**
     * The constructor is private, so the Builder is the only way to create one. The dialog is
     * fully built here, and show() only displays it.
     */
    private TextDialog(Context context, TextFieldType textType, String s,
                       final DialogInterface.OnClickListener listener,
                       DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_field, null);
        EditText editText = (EditText) v.findViewById(R.id.edit_text);
        TextInputLayout wrapper = (TextInputLayout) v.findViewById(R.id.wrapper);
        // TYPE_NONE matches none of these branches and keeps the input type and hint from the
        // layout.
        if (textType == TextFieldType.TYPE_NAME) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            wrapper.setHint(context.getString(R.string.t_provide_name).toUpperCase());
        }
        if (textType == TextFieldType.TYPE_EMAIL) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            wrapper.setHint(context.getString(R.string.p_email).toUpperCase());
        }
        if (textType == TextFieldType.TYPE_PHONE) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            wrapper.setHint(context.getString(R.string.p_phone).toUpperCase());
        }
        editText.setText(s);
        alertDialogBuilder.setView(v);
        alertDialogBuilder.setCancelable(cancelable);
        // A null listener is passed so that the button exists. Its real click handler is replaced
        // once the dialog is shown.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.save), null);
        mDialog = alertDialogBuilder.create();
        mDialog.setOnDismissListener(dismissListener);
        // Positive button click is handled manually so the dialog is not dismissed automatically
        mDialog.setOnShowListener(
                dialog -> {
                    // The positive button can only be looked up after the dialog is shown, which
                    // is why this lookup sits in the show listener.
                    Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(view -> {
                        if (listener != null) {
                            // -1 is the value of DialogInterface.BUTTON_POSITIVE. The listener
                            // gets the wrapped dialog and must dismiss it itself. With no
                            // listener, clicking save does nothing.
                            listener.onClick(mDialog, -1);
                        }
                    });
                }
        );
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }


    /**
     * Collects the settings with these defaults: no field type, no text, no listeners, and
     * cancelable true. Every call to create() builds a new, independent TextDialog from the
     * current values.
     */
    public static class Builder {
        private Context mContext = null;
        private TextFieldType mTextType = TextFieldType.TYPE_NONE;
        private String mText = null;
        private DialogInterface.OnClickListener mListener = null;
        private DialogInterface.OnDismissListener mDismissListener = null;
        private boolean isCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setType(TextFieldType textType) {
            mTextType = textType;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setListener(DialogInterface.OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            mDismissListener = dismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public TextDialog create() {
            return new TextDialog(mContext, mTextType, mText, mListener, mDismissListener, isCancelable);
        }

        /**
         * Builds and shows a dialog without returning it, so the caller has no reference to
         * dismiss it later. Use create() when that is needed.
         */
        public void show() {
            create().show();
        }
    }

    public enum TextFieldType {
        TYPE_NONE, TYPE_NAME, TYPE_EMAIL, TYPE_PHONE
    }
}
