/*
 * Shows short messages in a custom toast view built from R.layout.toast_layout, with an optional
 * icon that spins when shown. Every public showMessage variant funnels into showToast. showToast
 * calls buildToast to cancel the previous toast, inflate a fresh view and place it 80 dp above the
 * bottom. It then sets the duration and the icon state before showing. The static current and icon
 * fields are shared by all callers and replaced on every call, so each new message cancels the one
 * before it.
 */
package cn.jalvirex.dalletra3g.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

public class CustomToast extends Toast {

    /**
     * The toast built by the latest buildToast call; dismissCurrent cancels it, and the next
     * buildToast replaces it.
     */
    private static CustomToast current;
    /**
     * Icon view of the most recently inflated layout; showToast uses it right after buildToast
     * assigns it, so the icon always belongs to the toast about to be shown.
     */
    private static ImageView icon;
    /**
     * iconVisibility code that hides the icon entirely.
     */
    private static final int NO_ICON = -1;
    /**
     * iconVisibility code that also applies the given drawable as the icon background; any value
     * other than NO_ICON or this one shows the icon with the layout's own background.
     */
    private static final int ICON_RESOURCE = 0;


    public CustomToast(Context context) {
        super(context);
    }

    public static void dismissCurrent() {
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void show() {
        try {
            // Exceptions from the platform toast are swallowed here and in cancel, so a failed
            // show or cancel never propagates to the caller.
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    private static void buildToast(Context context, CharSequence text) {
        try {
            // The old toast is cancelled before current is overwritten; otherwise it would lose
            // its only reference and stay on screen until it timed out.
            dismissCurrent();
            current = new CustomToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            icon = (ImageView) layout.findViewById(R.id.toast_img);
            TextView tv = (TextView) layout.findViewById(R.id.toast_text);
            tv.setText(text);
            current.setView(layout);
            // The 80 dp offset is converted to pixels so the distance from the bottom edge looks
            // the same across screen densities.
            current.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 80.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void showToast(Context context, CharSequence text, int duration, int iconVisibility, @DrawableRes int icon) {
        buildToast(context, text);
        // Only LENGTH_LONG is kept; any other value, for example 5000, falls back to LENGTH_SHORT.
        if (duration == Toast.LENGTH_LONG) {
            current.setDuration(Toast.LENGTH_LONG);
        } else {
            current.setDuration(Toast.LENGTH_SHORT);
        }
        if (iconVisibility == NO_ICON) {
            CustomToast.icon.setVisibility(View.GONE);
        } else {
            if (iconVisibility == ICON_RESOURCE) {
                CustomToast.icon.setBackgroundResource(icon);
            }
            CustomToast.icon.setVisibility(View.VISIBLE);

            float from = 0;
            float to = 360;
            // Spins the icon once around its vertical axis, 0 to 360 degrees, over 1500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(CustomToast.icon, "rotationY", from, to).setDuration(1500);
            animator.start();
        }
        current.show();
    }


    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT, NO_ICON, 0);
    }

    public static void showMessageRes(Context context, @StringRes int res) {
        showToast(context, context.getString(res), Toast.LENGTH_SHORT, NO_ICON, 0);
    }

    /**
     * The NO_ICON and ICON_RESOURCE codes are private, so callers pass the raw values: -1 hides
     * the icon, 0 sets icon as its background, and anything else just shows it.
     */
    public static void showMessageWithIcon(Context context, CharSequence text,
                                           int iconVisibility, @DrawableRes int icon) {
        showToast(context, text, Toast.LENGTH_SHORT, iconVisibility, icon);
    }

    public static void showMessageWithDuration(Context context, final CharSequence text,
                                               int duration) {
        showToast(context, text, duration, NO_ICON, 0);
    }

    public static void showMessageFull(Context context, CharSequence text,
                                       int duration, int iconVisibility, @DrawableRes int icon) {
        showToast(context, text, duration, iconVisibility, icon);
    }
}
