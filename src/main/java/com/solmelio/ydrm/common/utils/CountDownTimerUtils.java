/*
 * Runs a CountDownTimer in one of two modes. With a TextView it turns that view into a disabled
 * resend countdown label and, at the end, restores it as a clickable send-code label. Without one
 * it closes the hosting Activity when time runs out.
 */
package com.solmelio.ydrm.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;
    private int flag;

    /**
     * 构造函数
     *
     * @param textView          传入的TextView
     * @param millisInFuture    总的时间
     * @param countDownInterval 时间间隔
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        // Only this constructor enables the label mode; the other two set mTextView to null.
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = context;
    }

    public CountDownTimerUtils(Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = null;
        mContext = context;

    }

    public CountDownTimerUtils(Context context, long millisInFuture, long countDownInterval, int flag) {
        super(millisInFuture, countDownInterval);
        mTextView = null;
        mContext = context;
        this.flag = flag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            mTextView.setClickable(false); //设置不可点击
            // Seconds are truncated: 59,500 ms left shows 59s.
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");  //设置倒计时时间

            //设置按钮为灰色，这时是不能点击的
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_B7));
            SpannableString spannableString = new SpannableString(mTextView.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_B7));
            // Index 4 is the opening parenthesis of the label, so the span covers "(59s)" and
            // everything after it.
            spannableString.setSpan(span, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextView.setText(spannableString);
        }
    }

    @Override
    public void onFinish() {
        // In this mode the Context must be an Activity, or the cast throws ClassCastException.
        if (mTextView == null) {
            ((Activity) mContext).finish();
        } else {
            mTextView.setText("发送验证码");
            mTextView.setClickable(true);
            //重新获得点击
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_22));
        }

    }

}
