package cn.jalvirex.dalletra3g.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown shown on a text view (usually a "get code" button): while it runs the view is
 * disabled and shows the seconds left with a suffix, e.g. "59s"; when it ends the view shows its
 * idle label again and is enabled. A listener hears the start, each tick and the end.
 */
public class TextCountdownTimer extends CountDownTimer {
    private TextView textView;
    private String idleText;
    private String suffix;
    private CountdownListener listener;

    public interface CountdownListener {
        void onTimeCountdownStart();

        /** millisUntilFinished left on this tick. */
        void onTimeCountdownLoading(long millisUntilFinished);

        void onTimeCountdownFinish();
    }

    public TextCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /** The view that shows the countdown, its idle label and the suffix after the seconds. */
    public void bind(TextView textView, String idleText, String suffix) {
        this.textView = textView;
        this.idleText = idleText;
        this.suffix = suffix;
        if (textView != null) {
            textView.setText(idleText);
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        if (textView != null) {
            textView.setEnabled(false);
        }
        if (listener != null) {
            listener.onTimeCountdownStart();
        }
        start();
    }

    /** Stops without telling the listener; the view shows its idle label again. */
    public void stopCountdown() {
        cancel();
        resetView();
    }

    /** Ends the countdown now, as if the time had run out. */
    public void finishImmediately() {
        cancel();
        onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setText((millisUntilFinished / 1000) + (suffix == null ? "" : suffix));
        }
        if (listener != null) {
            listener.onTimeCountdownLoading(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        resetView();
        if (listener != null) {
            listener.onTimeCountdownFinish();
        }
    }

    private void resetView() {
        if (textView != null) {
            textView.setText(idleText);
            textView.setEnabled(true);
        }
    }
}
