package cn.jalvirex.dalletra3g.ui.listener;

import android.view.View;

/**
 * Receives clicks on the title bar's actions (the images and texts added to its left and right).
 * The clicked view carries the id it was added with.
 */
public interface ActionBarClickListener {
    void onActionBarClick(View view);
}
