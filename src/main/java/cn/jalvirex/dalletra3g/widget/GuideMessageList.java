/*
 * Adds a bounce to the rows of a ListView when scrolling slows down. The scroll listener measures
 * how fast the first visible position changes and keeps the peak as speed. When a slower reading
 * follows the peak, it calls animateChildren, which posts one message per row to animHandler. Each
 * message shifts one child by an offset worked out from speed and the message's indices, then
 * eases the child back. The scroll direction, read from the first row's place on screen, decides
 * the sign and the order of rows. Speed drops back to zero when the list goes idle.
 */
package cn.jalvirex.dalletra3g.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

public class GuideMessageList extends ListView {

    /**
     * Limit, in pixels, on any row's offset in either direction.
     */
    private static int maxOffset = 150;

    /**
     * Peak scroll rate since the list last went idle, measured as first-position changes per 500
     * ms.
     */
    private double speed = 0.00;

    private int lastFirstVisible = 0;
    private int lastTop = 0;
    /**
     * True when the first visible position or row moves toward later items. onScroll sets it, and
     * each animation message reads it when handled.
     */
    boolean scrollingUp = false;

    private int scrollState;

    /**
     * Time to reach the offset and time to ease back to rest, in milliseconds.
     */
    private int showDuration= 400;
    private int hideDuration= 600;

    private static final int MSG_ANIMATE = 0x00;

    public GuideMessageList(Context context) {
        super(context);
        setup();
    }

    public GuideMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup(){
        // Replaces the default divider with a BitmapDrawable that has no bitmap.
        setDivider(new BitmapDrawable());
        setOnScrollListener(scrollListener);
    }

    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ANIMATE:
                    // The child index comes from arg2 when scrolling up and from arg1 otherwise;
                    // arg2 is the mirror of arg1 across the visible rows.
                    View view = getChildAt(scrollingUp ? msg.arg2 : msg.arg1);
                    int indexA = msg.arg1;
                    int indexB = msg.arg2;

                    AnimatorSet set = new AnimatorSet();

                    if(view != null){
                        float offset = 0.0f;
                        // Speeds from 20 to 40 are multiplied by 4, those above 40 up to 90 by 2,
                        // and those below 20 are used as they are. Above 90 no band matches, and
                        // the offset stays 0.
                        if(speed <= 40 && speed >= 20) {
                            offset =  (float)speed * 4;
                        } else if(speed > 40 && speed <= 90) {
                            offset =  (float)(speed * 2);
                        } else if(speed < 20) {
                            offset = (float) speed;
                        }

                        // Sets a 4 px floor, which also covers the case above 90.
                        if(offset <= 4f) {
                            offset = 4f;
                        }

                        if(scrollingUp){
                            // The offset is multiplied by arg1 when scrolling up and by arg2
                            // otherwise, then capped at maxOffset. Speed 30 gives 120, and a
                            // factor of 2 would give 240, cut to 150 (or -150 going up).
                            offset = -(offset*(indexA));
                            if(offset < -maxOffset) {
                                offset = -maxOffset;
                            }
                        }else {
                            offset =  offset*(indexB);
                            if(offset > maxOffset) {
                                offset = maxOffset;
                            }
                        }

                        ObjectAnimator y = ObjectAnimator.ofFloat(view, "translationY", offset);
                        y.setDuration(showDuration);
                        y.setInterpolator(new DecelerateInterpolator());
                        ObjectAnimator y1 = ObjectAnimator.ofFloat(view, "translationY", 0f);
                        y1.setDuration(hideDuration);
                        y1.setInterpolator(new DecelerateInterpolator());

                        // Plays the move to the offset and then the return to 0, so each row ends
                        // where it started.
                        set.play(y).before(y1);
                        set.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        private int lastItem = 0;
        private long lastTime = 0;

        private double scrollSpeed = 0.0;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            GuideMessageList.this.scrollState = scrollState;

            switch (scrollState) {
                case SCROLL_STATE_IDLE :
                    // Going idle resets both the peak and the last reading, so the next scroll
                    // starts its comparison afresh.
                    speed = 0;
                    scrollSpeed = 0;
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // The rate is sampled only when the first visible position changes. A change 25 ms
            // after the last one gives 1.0 / 25 * 500 = 20.
            if(lastItem != firstVisibleItem) {
                long curTime = System.currentTimeMillis();
                scrollSpeed = 1.0 / (curTime - lastTime) * 500;
                lastItem = firstVisibleItem;
                lastTime = curTime;

                // An equal or higher reading raises the peak. A slower positive reading starts the
                // animation but leaves speed as it was, so each further slower reading starts it
                // again.
                if(scrollSpeed >= speed) {
                    speed = scrollSpeed;
                } else if(scrollSpeed > 0 && scrollSpeed < speed) {
                    animateChildren(getFirstVisiblePosition(), getLastVisiblePosition());
                }
            }

            if (view.getChildCount () > 0) {
                // child indices are relative to the first visible item
                View firstChild = view.getChildAt (0);

                int locY = 0;
                int[] location = new int[2];

                if (firstChild != null) {
                    firstChild.getLocationOnScreen(location) ;
                    locY = location[1];
                }

                // A new first visible position sets the direction straight from the index and
                // resets the reference top, since the first child is now a different row.
                if (firstVisibleItem != lastFirstVisible) {
                    if (firstVisibleItem > lastFirstVisible) {
                        scrollingUp = true;
                    } else {
                        scrollingUp = false;
                    }
                    lastFirstVisible = firstVisibleItem;
                    lastTop = locY;
                    return;
                }

                // While the first row stays the same, the direction follows its screen top; an
                // unchanged top keeps the last direction.
                if (lastTop > locY) {
                    scrollingUp = true;
                } else if (lastTop < locY) {
                    scrollingUp = false;
                }

                lastTop = locY;
            }
        }
    };

    /**
     * Posts one message per row from a background thread, 100 ms apart. Each row is picked when
     * its message is handled on the UI thread; when scrolling up, rows go in reverse order.
     */
    private void animateChildren(final int firstVisible, final int lastVisible) {
        Thread th = new Thread(new Runnable() {

            @Override
            public void run() {
                // Posts one message for each i from 1 to count - 1, where count is lastVisible
                // minus firstVisible. With 10 and 15, i runs 1 to 4 and arg2 runs 4 down to 1.
                for (int i = 1; i < lastVisible - firstVisible; i++) {

                    Message msg = new Message();
                    msg.what = MSG_ANIMATE;
                    msg.arg1 = i;
                    msg.arg2 = lastVisible - firstVisible - i;
                    animHandler.sendMessage(msg);
                    try {
                        // The 100 ms pause between messages staggers the rows into a wave.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        th.start();
    }

}
