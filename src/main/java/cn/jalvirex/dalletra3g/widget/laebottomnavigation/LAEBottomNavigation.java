/*
 * Builds a horizontal tab bar from TabItem entries, each shown as an icon, an optional title and
 * an optional badge. Items and their badges are kept in two parallel lists, and every change
 * (adding an item, the title mode, the selection or a badge) rebuilds all tab views through
 * refresh. A tap on an enabled tab goes through setCurrentItem, which stores the index, redraws
 * the bar and then calls the listener with whether that tab was already selected. A tap on a
 * disabled tab calls only the listener, with wasSelected false, and changes no selection. The
 * selected tab's title uses the accent colour.
 */
package cn.jalvirex.dalletra3g.widget.laebottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.widget.laebottomnavigation.notification.LAENotification;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar: tabs side by side, each an icon over a title with an optional badge. The
 * selected tab is drawn in the accent colour. Tapping an enabled tab (or setCurrentItem) selects it
 * and tells the listener; tapping a disabled one only tells the listener.
 */
public class LAEBottomNavigation extends LinearLayout {
    /** When tab titles are shown. */
    public enum TitleState {
        /**
         * SHOW_WHEN_ACTIVE titles only the selected tab; ALWAYS_HIDE never adds a title.
         */
        SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        /** @return whether the selection was handled */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * The title colour for selected and unselected tabs; icons are not tinted.
     */
    private static final int COLOR_ACTIVE = 0xFFF5A623;
    private static final int COLOR_INACTIVE = 0xFF999999;

    /**
     * Parallel lists: index i of notifications is the badge of items[i], or null for none; addItem
     * keeps both lists the same size.
     */
    private final List<TabItem> items = new ArrayList<>();
    private final List<LAENotification> notifications = new ArrayList<>();
    /**
     * -1 until a tab is selected, so at first no tab is drawn in the accent colour.
     */
    private int currentItem = -1;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private OnTabSelectedListener listener;

    public LAEBottomNavigation(Context context) {
        this(context, null);
    }

    public LAEBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(56));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 26dp at density 1.5 is 39.0 + 0.5, giving 39px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addItem(TabItem item) {
        items.add(item);
        notifications.add(null);
        refresh();
    }

    public TabItem getItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at position and tells the listener. */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored without calling the listener.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // True when the current tab is chosen again; the listener is still called.
        boolean wasSelected = position == currentItem;
        currentItem = position;
        // The bar is redrawn before the listener runs, so the listener sees the new selection.
        refresh();
        if (listener != null) {
            listener.onTabSelected(position, wasSelected);
        }
    }

    public void setNotification(LAENotification notification, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Passing null, or a notification with empty text, removes the badge.
        notifications.set(position, notification);
        refresh();
    }

    /** Redraws every tab from its item: icon, title, enabled state, selection and badge. */
    public void refresh() {
        // Tab views are never updated in place; each refresh recreates them, with width 0 and
        // weight 1 so all tabs share the width equally.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private View createTab(final int position) {
        TabItem item = items.get(position);
        boolean selected = position == currentItem;
        int color = selected ? COLOR_ACTIVE : COLOR_INACTIVE;

        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        // May be null when the item has neither a drawable nor a resource id.
        Drawable drawable = item.getDrawable(getContext());
        icon.setImageDrawable(drawable);
        content.addView(icon, new LayoutParams(dp(26), dp(26)));

        boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
        // A missing or empty title adds no text view, so the icon is centred alone.
        if (showTitle && item.getTitle() != null && item.getTitle().length() > 0) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            content.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        LAENotification notification = notifications.get(position);
        if (notification != null && !notification.isEmpty()) {
            TextView badge = new TextView(getContext());
            badge.setText(notification.getText());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFE64340);
            background.setCornerRadius(dp(8));
            badge.setBackground(background);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // With horizontal centring, the left margin moves the badge 18dp right of the tab's
            // centre, over the icon's upper right.
            params.leftMargin = dp(18);
            params.topMargin = dp(4);
            tab.addView(badge, params);
        }

        // A disabled tab is drawn at half opacity.
        tab.setAlpha(item.isEnabled() ? 1f : 0.5f);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled flag is read from the list at tap time, so setEnabled changes tap
                // handling even before the next refresh.
                if (items.get(position).isEnabled()) {
                    setCurrentItem(position);
                } else if (listener != null) {
                    // A disabled tab stays unselected; the listener may still explain why.
                    listener.onTabSelected(position, false);
                }
            }
        });
        return tab;
    }
}
