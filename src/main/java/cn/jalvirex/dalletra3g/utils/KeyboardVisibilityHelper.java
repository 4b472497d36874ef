/*
 * Infers soft-keyboard show and hide from changes in the visible window height of an activity's
 * content view. The constructor hooks a global layout listener on the first child of
 * android.R.id.content. Each layout pass measures the visible frame; the first measurement becomes
 * the baseline, and later height changes go to the listener set with setKeyboardListener.
 * removeKeyboardListener detaches both the layout hook and the listener.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * desc   : 键盘显示/隐藏的监听类
 */
public class KeyboardVisibilityHelper {

    private KeyboardListener listener;

    private View contentView;

    /**
     * Field initializers run before this body, so layoutListener is already set when registered
     * here even though it is declared below. The activity's content view must already be set,
     * since its first child is used.
     */
    public KeyboardVisibilityHelper(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        contentView = parent.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onLayoutChanged();
        }
    };

    private int currentHeight;

    private int initialHeight;

    /**
     * A height below the baseline means shown, with the gap reported as keyboard height; any other
     * change means hidden. For example, baseline 1920 and a new height 1100 report
     * onKeyboardShown(820), and going back to 1920 reports onKeyboardHidden. An unchanged height
     * reports nothing.
     */
    private void onLayoutChanged() {
        Rect visibleWindow = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleWindow);
        final int visibleWindowHeight = visibleWindow.height();

        // currentHeight 0 marks the first pass, which only records the baseline.
        if (currentHeight == 0) {
            currentHeight = visibleWindowHeight;
            initialHeight = visibleWindowHeight;
        }

        if (currentHeight != visibleWindowHeight) {
            currentHeight = visibleWindowHeight;
            boolean keyboardShown = currentHeight < initialHeight;
            if (keyboardShown) {
                int keyboardHeight = Math.abs(currentHeight - initialHeight);
                if (null != listener) {
                    listener.onKeyboardShown(keyboardHeight);
                }
            } else {
                if (null != listener) {
                    listener.onKeyboardHidden();
                }
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * 移除监听
     */
    public void removeKeyboardListener() {
        if (null != contentView && null != layoutListener) {
            // Below API 16 only the older removeGlobalOnLayoutListener exists.
            if (Build.VERSION.SDK_INT < 16) {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
        if (null != listener) {
            listener = null;
        }
    }
}
