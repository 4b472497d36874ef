/*
 * Builds an ObjectAnimator for one float property of a View, named by the constants here, which
 * ObjectAnimator maps to setters such as setAlpha or setTranslationX. The animator is only
 * configured; starting it is left to the caller.
 */
package cn.jalvirex.dalletra3g.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class PropertyAnimators {
    public static final String PROPERTY_ALPHA = "alpha";
    public static final String EMPTY_PROPERTY = "";
    public static final String PROPERTY_ROTATION = "rotation";
    public static final String PROPERTY_TRANSLATION_X = "translationX";
    public static final String PROPERTY_TRANSLATION_Y = "translationY";

    public static final String PROPERTY_SCALE_X = "scaleX";
    public static final String PROPERTY_SCALE_Y = "scaleY";

    public static ObjectAnimator createFloatAnimator(View view, String property, long duration, float start,
                                                     float end, boolean append) {
        final ObjectAnimator animator;
        // With append, the value runs start to end and back to start within one duration, e.g.
        // alpha 1, 0, 1.
        if (append) {
            new ObjectAnimator();
            animator = ObjectAnimator.ofFloat(view, property, start, end, start);
        } else {
            new ObjectAnimator();
            animator = ObjectAnimator.ofFloat(view, property, start, end);
        }
        animator.setDuration(duration);
        return animator;
    }




    public interface AnimatorReadyListener {
        void onAnimatorReady(final ObjectAnimator animator);
    }

}
