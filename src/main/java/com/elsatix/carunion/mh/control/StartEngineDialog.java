package com.elsatix.carunion.mh.control;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsatix.carunion.R;

public class StartEngineDialog extends DialogFragment {
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        final View view = inflater.inflate(R.layout.dialog_start_engine, null);

        final TextView tv = (TextView) view.findViewById(R.id.tv_min);
        final SeekBar sb = (SeekBar) view.findViewById(R.id.sb_min);

        // Minutes shown are progress * 5 + 5, so progress 0 gives 5 and progress 7 gives 40. The
        // initial text and the listener below must use the same formula.
        SpannableStringBuilder builderStr = new SpannableStringBuilder(getResources().getString(R.string.dialog_text_msg_start, sb.getProgress() * 5 + 5));
        // At the start the value can have one digit, so the red span ends at index 5. The listener
        // widens it to 6 once the value has two digits.
        builderStr.setSpan(new ForegroundColorSpan(Color.RED), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builderStr);

        final TextView[] textViews = initTextView(view);
        selectTv(textViews[0]);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at 0 to match textViews[0], which is highlighted before this listener is
            // attached.
            private int selectIndex = 0;

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                int num = progress * 5 + 5;
                unSelectTv(textViews[selectIndex]);
                // Progress indexes the eight labels directly, so the seek bar's max must stay at 7
                // or lower, or this throws.
                selectTv(textViews[progress]);
                selectIndex = progress;
                // num has one digit only at progress 0 (5). From progress 1 (10 and up) it has two
                // digits, so the span end moves one further.
                if (progress >= 1) {
                    SpannableStringBuilder builderStr = new SpannableStringBuilder(getResources().getString(R.string.dialog_text_msg_start, num));
                    builderStr.setSpan(new ForegroundColorSpan(Color.RED), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(builderStr);
                } else {
                    SpannableStringBuilder builderStr = new SpannableStringBuilder(getResources().getString(R.string.dialog_text_msg_start, num));
                    builderStr.setSpan(new ForegroundColorSpan(Color.RED), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(builderStr);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        builder.setView(view);
        // Add action buttons
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (onConfirmListener != null) {
                    // Passes the minutes shown, progress * 5 + 5.
                    onConfirmListener.onStart(sb.getProgress() * 5 + 5);
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_negitive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StartEngineDialog.this.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * The order fixes the index-to-label mapping used by selectTv(textViews[progress]). tv_1
     * stands for progress 0.
     */
    private TextView[] initTextView(View view) {
        TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv6 = (TextView) view.findViewById(R.id.tv_6);
        TextView tv7 = (TextView) view.findViewById(R.id.tv_7);
        TextView tv8 = (TextView) view.findViewById(R.id.tv_8);
        return new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8};
    }


    private void selectTv(TextView tv) {
        tv.setTextColor(Color.RED);
        tv.setTextSize(15);
    }

    private void unSelectTv(TextView tv) {
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(14);
    }

    public interface OnConfirmListener {
        void onStart(int min);
    }
}
