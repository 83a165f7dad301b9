/*
 * Shows one present, passed as a Parcelable under KEY_PRESENT, with a quantity field and minus and
 * plus buttons, and hands the present and the typed quantity to an OnClickBtnListener when the
 * exchange button is pressed. The host must set the arguments and the listener before showing it,
 * as PresentFragment does. The photo URL is the photo prefix held by the activity-scoped
 * PresentViewModel plus the present's photo path. The dialog does not dismiss itself on exchange;
 * the listener receives it so it can do that.
 */
package com.elsatix.carunion.present;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Present;

public class ExchangeDialog extends DialogFragment {
    public static final String TAG = ExchangeDialog.class.getSimpleName();
    public static final String KEY_PRESENT = "key_present";
    private OnClickBtnListener onClickBtnListener;
    private PresentViewModel presentViewModel;
    public OnClickBtnListener getOnClickBtnListener() {
        return onClickBtnListener;
    }

    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        // Obtained through the activity, so this is the same instance PresentFragment uses, and
        // the cached photo prefix is shared with it.
        presentViewModel = PresentActivity.obtainViewModel(getActivity());

        // Runs in onCreateView, before the dialog's content view is set, which
        // requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background leaves only the inflated layout visible, over a window
        // behind it that is dimmed by half (dimAmount 0.5).
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        layoutParams.gravity = Gravity.CENTER;
        View view = null;
        final Present present = getArguments().getParcelable(KEY_PRESENT);
        // Without a present the dialog is dismissed and null is returned as its view.
        if(present == null){
            dismiss();
        }else{
            view = inflater.inflate(R.layout.dialog_exchange, container, false);
            final TextView tvMin = (TextView) view.findViewById(R.id.btn_sku_quantity_minus);
            final TextView tvPlus = (TextView) view.findViewById(R.id.btn_sku_quantity_plus);
            final TextView tvName = (TextView)view.findViewById(R.id.tv_present_name);
            tvName.setText(present.getName());
            ImageView iv = (ImageView) view.findViewById(R.id.iv_present);
            // If no prefix is cached yet, getUrlHead starts fetching it and returns whatever the
            // repository holds at this moment.
            Glide.with(getContext()).load(presentViewModel.getUrlHead()+present.getPhoto())
                    .into(iv);
            final EditText etAmount = (EditText)view.findViewById(R.id.et_sku_quantity_input);
            // Lowers the quantity by one but never below 1, and disables minus once the value
            // reaches 1: 3 becomes 2 with minus still enabled, and 2 becomes 1 with minus
            // disabled; empty text is left unchanged.
            tvMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String number = etAmount.getText().toString();
                    if (!TextUtils.isEmpty(number)) {
                        int num = Integer.parseInt(number);
                        if (num > 1) {
                            String n = String.valueOf(num - 1);
                            etAmount.setText(n);
                            etAmount.setSelection(n.length());
                        }
                        if (num <= 2) {
                            tvMin.setEnabled(false);
                        }
                    }
                }
            });
            // Raises the quantity by one and re-enables minus, so 1 becomes 2 and minus can be
            // pressed again; empty text is left unchanged.
            tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String number = etAmount.getText().toString();
                    if (!TextUtils.isEmpty(number)) {
                        int num = Integer.parseInt(number);
                        String n = String.valueOf(num + 1);
                        etAmount.setText(n);
                        etAmount.setSelection(n.length());
                        if (num >= 1) {
                            tvMin.setEnabled(true);
                        }
                    }
                }
            });
            // On Done the cursor is moved to the end of the typed number; returning false lets the
            // default Done handling run as well.
            etAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String s = etAmount.getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            Integer.parseInt(s);
                            etAmount.setSelection(s.length());
                        }
                    }
                    return false;
                }
            });
            final Button button = (Button) view.findViewById(R.id.btn_exchange_present);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, or no amount typed, the button does nothing.
                    if (onClickBtnListener != null && !TextUtils.isEmpty(etAmount.getText())) {
                        // The quantity is read as it stands when the button is pressed, so a
                        // number typed on the keyboard is passed as typed.
                        onClickBtnListener.onClick(getDialog(), present, Integer.parseInt(etAmount.getText().toString()));
                    }
                }
            });
        }
        return view;
    }

    public interface OnClickBtnListener {
        void onClick(Dialog dialog, Present present, int num);
    }
}
