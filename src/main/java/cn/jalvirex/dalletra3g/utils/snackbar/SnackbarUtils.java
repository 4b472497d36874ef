package cn.jalvirex.dalletra3g.utils.snackbar;

import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;

/**
 * Short messages at the bottom of the screen that holds the given view: plain ones, and error
 * (red) and success (green) ones. The error forms without a text show a general failure message.
 */
public class SnackbarUtils {
    private static final int COLOR_ERROR = 0xFFE5533D;
    private static final int COLOR_SUCCESS = 0xFF3DA55D;

    private SnackbarUtils() {
    }

    private static void show(View view, CharSequence text, int duration, int backgroundColor) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, text, duration);
        if (backgroundColor != 0) {
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(backgroundColor);
            TextView textView = snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
            }
        }
        snackbar.show();
    }

    /** A plain short message. */
    public static void show(View view, String text) {
        show(view, text, Snackbar.LENGTH_SHORT, 0);
    }

    public static void show(View view, @StringRes int textRes) {
        showSnackbar(view, textRes);
    }

    /** A plain message shown for duration (Snackbar.LENGTH_SHORT, LENGTH_LONG or milliseconds). */
    public static void showText(View view, String text, int duration) {
        show(view, text, duration, 0);
    }

    /** A plain message that stays longer. */
    public static void showAlternate(View view, String text) {
        show(view, text, Snackbar.LENGTH_LONG, 0);
    }

    /** The general failure message. */
    public static void showSnackbar(View view) {
        showError(view);
    }

    /** The general failure message, in the error colour. */
    public static void showError(View view) {
        if (view != null) {
            showError(view, view.getResources().getString(R.string.snackbar_default_error));
        }
    }

    public static void showError(View view, @StringRes int textRes) {
        if (view != null) {
            showError(view, view.getResources().getString(textRes));
        }
    }

    public static void showError(View view, String text) {
        show(view, text, Snackbar.LENGTH_SHORT, COLOR_ERROR);
    }

    public static void showFailure(View view) {
        showError(view);
    }

    public static void showFailure(View view, @StringRes int textRes) {
        showError(view, textRes);
    }

    /** A warning (e.g. an input left empty), in the error colour. */
    public static void showWarning(View view, @StringRes int textRes) {
        showError(view, textRes);
    }

    public static void showSnackbar(View view, @StringRes int textRes) {
        if (view != null) {
            show(view, view.getResources().getString(textRes));
        }
    }

    public static void showSnackbar(View view, String text) {
        show(view, text);
    }

    public static void showMessage(View view, @StringRes int textRes) {
        showSnackbar(view, textRes);
    }

    public static void showMessage(View view, String text) {
        show(view, text);
    }

    public static void showSuccess(View view, String text) {
        show(view, text, Snackbar.LENGTH_SHORT, COLOR_SUCCESS);
    }

    public static void showSuccess(View view, @StringRes int textRes) {
        if (view != null) {
            show(view, view.getResources().getString(textRes), Snackbar.LENGTH_SHORT, COLOR_SUCCESS);
        }
    }
}
