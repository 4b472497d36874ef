/*
 * Tells whether a RecyclerView is scrolled fully to its top or bottom, and offers a one-shot
 * vibration helper. Both checks return false for a null view. With no layout manager or no items,
 * isAtTop reports true while isAtBottom reports false. When a visible child is at least as tall as
 * the list, both checks defer to ViewCompat.canScrollVertically; otherwise they compare adapter
 * positions, and isAtTop also needs the first child's top offset to be zero. The top check handles
 * only LinearLayoutManager and its subclasses, while the bottom check also handles
 * StaggeredGridLayoutManager.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;

import java.lang.reflect.Field;

public class ScrollUtils {

    private static Vibrator vibrator;

    public static boolean isAtTop(RecyclerView recyclerView) {
        Logger.log("TOP", new Object[0]);

        if(recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager == null || layoutManager.getItemCount() == 0) {
                return true;
            }
            if(layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutMgr = (LinearLayoutManager) layoutManager;
                int extraSize = 0;

                if(recyclerView.getChildCount() > 0) {
                    View child = recyclerView.getChildAt(0);

                    // A child that fills the whole viewport can still scroll inside itself even
                    // when it is item 0, so positions can't decide here; direction -1 asks whether
                    // upward scrolling is still possible.
                    if(child != null && child.getMeasuredHeight() >= recyclerView.getMeasuredHeight()) {
                        if(Build.VERSION.SDK_INT < 14) {
                            return !android.support.v4.view.ViewCompat.canScrollVertically(recyclerView, -1) && recyclerView.getScrollY() <= 0;
                        } else {
                            return !android.support.v4.view.ViewCompat.canScrollVertically(recyclerView, -1);
                        }
                    }

                    View firstChild  =  recyclerView.getChildAt(0);
                    RecyclerView.LayoutParams lp =  (RecyclerView.LayoutParams) firstChild.getLayoutParams();
                    // Offset of the first child from the content start after removing its margin,
                    // decoration inset and the list's top padding; for example top 12, margin 4,
                    // inset 0 and padding 8 give 0, meaning flush with the top.
                    extraSize = (firstChild.getTop() - lp.topMargin - getDecorInsetTop(lp) - recyclerView.getPaddingTop());
                }

                // A position below 1 covers item 0 and also NO_POSITION (-1), so both conditions
                // together mean item 0 sits exactly at the start.
                if(layoutMgr.findFirstVisibleItemPosition() < 1 && extraSize == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The inset is read by reflection from the field "mDecorInsets". Any lookup or read failure makes it 0,
     * and extraSize then ignores decorations.
     */
    private static int getDecorInsetTop(RecyclerView.LayoutParams params) {
        int top = 0;

        try {
            Class clazz = RecyclerView.LayoutParams.class;
            // 读取 LayoutParams 中的 decor insets (Rect)
            Field e = clazz.getDeclaredField("mDecorInsets");
            e.setAccessible(true);

            Rect rect = (Rect) e.get(params);
            top = rect.top;
        } catch (Exception e_) {
            e_.printStackTrace();
        }

        return top;
    }

    public static boolean isAtBottom(RecyclerView recyclerView) {
        Logger.log("BOTTOM", new Object[0]);

        if(recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager != null && layoutManager.getItemCount() != 0) {
                if(layoutManager instanceof LinearLayoutManager) {
                    // With no children the index is -1, and ViewGroup.getChildAt returns null for
                    // it, so the tall-child branch is skipped.
                    View child = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

                    if(child != null && child.getMeasuredHeight() >= recyclerView.getMeasuredHeight()) {
                        if(Build.VERSION.SDK_INT < 14) {
                            return !android.support.v4.view.ViewCompat.canScrollVertically(recyclerView, 1) && recyclerView.getScrollY() >= 0;
                        } else {
                            return !android.support.v4.view.ViewCompat.canScrollVertically(recyclerView, 1);
                        }
                    }

                    // A partially visible last item already counts as the bottom here, while the
                    // staggered branch below needs it completely visible.
                    int pos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if(pos == layoutManager.getItemCount() - 1) {
                        return true;
                    }

                } else if(layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager_ = (StaggeredGridLayoutManager) layoutManager;

                    // Passing null lets the manager allocate the array, one entry per span; the
                    // list is at the bottom when any span's last fully visible item is the final
                    // adapter position.
                    int[] into = layoutManager_.findLastCompletelyVisibleItemPositions((int[]) null);

                    int lastPos = layoutManager.getItemCount() - 1;
                    for(int s: into) {
                        if(s == lastPos) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }




    public static void vibrate(Context context, int milliseconds) {
        // The Vibrator is fetched again on every call and kept in the static field; the int
        // duration widens to the long argument.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //参数是震动时间(long类型)
        vibrator.vibrate(milliseconds);
    }
}
