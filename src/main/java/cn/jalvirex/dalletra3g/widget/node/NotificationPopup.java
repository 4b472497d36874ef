/*
 * Creates a full-width, non-focusable notification window from pop_notification, handing this
 * popup, the parent view and the title, message and button texts to the supplied NotificationItem,
 * which then becomes the binding's item. Construction only configures the window; nothing here
 * shows it.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.NotificationBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;

public class NotificationPopup extends PopupWindow {
    private NotificationBinding binding;
    private View rootView;

    public NotificationPopup(BaseActivity activity, View parent, NotificationItem notificationItem, String title, String msg, String btn1, String btn2) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.pop_notification, null, false);

        // Runs before setItem, so the item already holds the popup, parent and texts when the
        // binding reads it.
        notificationItem.bind(this, parent, title, msg, btn1, btn2);

        binding.setItem(notificationItem);

        // Configure popup window

        rootView = binding.getRoot();
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so key input and touches outside the window go
        // to the window beneath rather than closing this one.
        setOutsideTouchable(false);
        setFocusable(false);
        // A nearly transparent background; setting any drawable gives the window a background of
        // its own.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#06000000")));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The myPopBottomIn style supplies the show and dismiss animations.
        setAnimationStyle(R.style.myPopBottomIn);

    }
}
