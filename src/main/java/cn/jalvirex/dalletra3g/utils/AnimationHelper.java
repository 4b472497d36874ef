/*
 * Builds animations for views: tween rotations and scales that are returned unstarted, spring
 * animations that start at once on a view, and a rotational shake that can loop. The spring
 * methods write into shared static fields (xSpring, ySpring, alphaSpring, springConfig), so each
 * call replaces the references left by the previous one. Only springScale checks the idle flag to
 * refuse a call that overlaps a running one. Callbacks get 2 on each frame in
 * springScaleWithCallback. Elsewhere they get 1, either when the tracked spring ends or, in
 * animateBounce and animateYBounce, on every frame. The shake takes its swing size from a
 * five-step cycle held in rotateIndex, which persists across calls and views.
 */
package cn.jalvirex.dalletra3g.utils;

import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.callback.ResultCallback;

public class AnimationHelper {
    /**
     * Holds the most recent spring started by several methods; startSpring stores an ALPHA spring
     * here, while other methods store SCALE_X or TRANSLATION_X springs.
     */
    private static SpringAnimation xSpring;
    private static SpringAnimation ySpring;
    private static SpringAnimation zSpring;
    private static SpringAnimation alphaSpring;
    /**
     * Rebuilt by nearly every spring method. In springScale and springScaleWithCallback the x and
     * y springs share this one SpringForce instance.
     */
    private static SpringForce springConfig;
    /**
     * Gate used only by springScale: cleared on entry and set again by the x spring's end
     * listener. That listener also runs on cancel, so a canceled press reopens the gate as well.
     */
    private static boolean idle = true;
    private static final int requestCode = 94;

    /**
     * Length in milliseconds of each half-swing of shake.
     */
    private static final int tapDuration = 80;
    /**
     * Incremented on every shake call, even when the view is null, so consecutive shakes step
     * through the five amplitudes in turn.
     */
    private static int rotateIndex = 0;
    private static float lastAngle;

    /**
     * With clock true the view turns from a to b, otherwise from b to a, pivoting on its own
     * centre. For example, (false, 0, 0, 360, 600) turns from 360 back to 0 in 600 ms. fillAfter
     * keeps the final angle after the animation ends, and the caller must start the returned
     * animation.
     */
    public static Animation createRotation(boolean clock, int repeat,
                                           float a, float b, int duration) {
        Animation animation;
        if (clock) {
            animation = new RotateAnimation(a, b, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(b, a, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(duration);
        animation.setFillAfter(true);

        animation.setRepeatCount(repeat);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * small shrinks both axes from 1 to 0.5 about the centre, otherwise grows them from 0.5 to 1,
     * over 700 ms with acceleration. The result is held at the final size.
     */
    public static Animation createScale(boolean small, int repeat){
        Animation animation;
        if (small) {
            animation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else
            animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(700);
        animation.setFillAfter(true);

        animation.setRepeatCount(repeat);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * The small flag also picks the turn direction: true gives 0→360 while shrinking, false gives
     * 360→0 while growing. Passing true shares the set's interpolator, so the children's own
     * linear and accelerate interpolators are replaced. The rotation (600 ms) ends 100 ms before
     * the scale (700 ms) in each run.
     */
    public static Animation createRotateScaleSet(boolean small, int repeat){
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(createRotation(small, repeat,0,360, 600));
        animationSet.addAnimation(createScale(small, repeat));
        return animationSet;
    }


    /**
     * Snaps the view to 95% of its size and springs it back to full size. Because this goes
     * through springScale's gate, taps during a running press are dropped and the callback does
     * not fire for them.
     */
    public static void animatePress(View view, ResultCallback<Integer> callback) {
        springScale(view, callback, 0.95f, 0.95f, 1f);
    }

    /**
     * Ignored while a previous call is still running; the flag is released when the x spring ends.
     */
    public static void springScale(View view, final ResultCallback<Integer> callback, float xFrom, float yFrom, float value) {
        if (idle) {
            idle = false;
            // Damping 1 and stiffness 200 match SpringForce's no-bouncy and low-stiffness presets:
            // the scale settles without overshoot.
            springConfig = new SpringForce()
                    .setDampingRatio(1f)
                    .setStiffness(200f)
                    .setFinalPosition(value);
            xSpring = new SpringAnimation(view, DynamicAnimation.SCALE_X)
                    .setSpring(springConfig)
                    .setStartValue(xFrom);
            ySpring = new SpringAnimation(view, DynamicAnimation.SCALE_Y)
                    .setSpring(springConfig)
                    .setStartValue(yFrom);

            xSpring.start();
            ySpring.start();
            // The end listener is attached after start, which still catches the end because a
            // spring finishes on a later animation frame. Only the x spring reports and reopens
            // the gate; the y spring is not tracked.
            xSpring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    if (callback != null)
                        callback.receiveDataSuccess(1);
                    idle = true;
                }
            });
        }
    }

    /**
     * Has no idle gate, so overlapping calls each run and each overwrites xSpring and ySpring.
     * bouncy goes to the damping ratio and dampning goes to the stiffness.
     */
    public static void springScaleWithCallback(View view, final ResultCallback<Integer> callback, float xFrom, float
            yFrom, float value, float bouncy, float dampning) {
        springConfig = new SpringForce()
                .setDampingRatio(bouncy)
                .setStiffness(dampning)
                .setFinalPosition(value);
        xSpring = new SpringAnimation(view, DynamicAnimation.SCALE_X)
                .setSpring(springConfig)
                .setStartValue(xFrom);
        ySpring = new SpringAnimation(view, DynamicAnimation.SCALE_Y)
                .setSpring(springConfig)
                .setStartValue(yFrom);
        // Registered before start, so the callback gets 2 on every frame of the x spring and then
        // 1 once it ends.
        xSpring.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(2);
            }
        });

        xSpring.start();
        ySpring.start();

        xSpring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
    }

    /**
     * Through startSpring this animates ALPHA from xFrom to yFrom. It then replaces the damping
     * and stiffness on the force of the already running spring, which the spring uses from its
     * next frame.
     */
    public static void springMoveWithScale(View view, float xFrom, float yFrom, float bouncy, float dampning, final
    ResultCallback<Integer> callback) {
        xSpring = startSpring(view, xFrom, yFrom);
        xSpring.getSpring().setDampingRatio(bouncy);
        xSpring.getSpring().setStiffness(dampning);

        xSpring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
    }

    /**
     * Animates ALPHA from xFrom to value with startSpring's loose defaults (damping 0.5, stiffness
     * 50). This spring can overshoot before settling, and the callback gets 1 once it ends.
     */
    public static void springTo(View view, float xFrom, float value, final ResultCallback<Integer> callback) {
        SpringAnimation spring = startSpring(view, xFrom, value);
        spring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
    }

    /**
     * Starts the spring before returning it and also leaves it in xSpring. Callers therefore add
     * their listeners to a spring that is already running.
     */
    public static SpringAnimation startSpring(View view, float xFrom, float value) {
        springConfig = new SpringForce()
                .setDampingRatio(0.5f)
                .setStiffness(50f)
                .setFinalPosition(value);
        xSpring = new SpringAnimation(view, DynamicAnimation.ALPHA)
                .setSpring(springConfig)
                .setStartValue(xFrom);
        xSpring.start();
        return xSpring;
    }

    /**
     * Moves the view horizontally to value without overshoot. The callback gets 1 on every frame
     * and nothing at the end.
     */
    public static void animateBounce(View view, float xFrom, float value, final ResultCallback<Integer>
            callback) {
        springConfig = new SpringForce()
                .setDampingRatio(1f)
                .setStiffness(200f)
                .setFinalPosition(value);
        xSpring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X)
                .setSpring(springConfig)
                .setStartValue(xFrom);
        xSpring.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
        xSpring.start();
    }

    public static void animateTwoSprings(View view, float xFrom, float yFrom, float xValue,
                                         float yValue, final ResultCallback<Integer> callback) {
        // No final position is set here; it is set on each spring after it is built. The y spring
        // gets its own SpringForce, so the two axes do not share force state.
        springConfig = new SpringForce()
                .setDampingRatio(1f)
                .setStiffness(200f);
        xSpring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X)
                .setSpring(springConfig)
                .setStartValue(xFrom);
        xSpring.getSpring().setFinalPosition(xValue);

        ySpring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
                .setSpring(new SpringForce().setDampingRatio(1f).setStiffness(200f))
                .setStartValue(yFrom);
        ySpring.getSpring().setFinalPosition(yValue);

        ySpring.start();
        xSpring.start();

        // Completion is reported from the y spring alone. With equal settings the x spring may
        // still be settling if its distance is larger.
        ySpring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
    }

    /**
     * Vertical move in which bouncy sets the damping ratio and dampning sets the stiffness. The
     * callback gets 1 when the move ends or is canceled.
     */
    public static void animateYSpringScaled(View view, float yFrom, float value, float
            bouncy, float dampning, final ResultCallback<Integer> callback) {
        springConfig = new SpringForce()
                .setDampingRatio(bouncy)
                .setStiffness(dampning)
                .setFinalPosition(value);
        ySpring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
                .setSpring(springConfig)
                .setStartValue(yFrom);
        ySpring.start();

        ySpring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
    }

    public static void animateYSpring(View view, float yFrom, float value, final ResultCallback<Integer>
            callback) {
        // Uses the same no-overshoot, stiffness-200 settings as animateYBounce, but reports once
        // at the end instead of on every frame.
        animateYSpringScaled(view, yFrom, value, 1f, 200f, callback);
    }

    public static void animateYBounce(View view, float yFrom, float value, final ResultCallback<Integer>
            callback) {
        // The vertical counterpart of animateBounce: the callback gets 1 on every frame of the
        // move and nothing at the end.
        springConfig = new SpringForce()
                .setDampingRatio(1f)
                .setStiffness(200f)
                .setFinalPosition(value);
        ySpring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
                .setSpring(springConfig)
                .setStartValue(yFrom);
        ySpring.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                if (callback != null)
                    callback.receiveDataSuccess(1);
            }
        });
        ySpring.start();
    }

    /**
     * The int arguments become floats, so only whole alpha values such as 0 and 1 can be passed.
     * Damping 0.75 lets the value overshoot slightly before it settles, and no callback is
     * offered.
     */
    public static void animateAlpha(View view, int xFrom, int value) {
        springConfig = new SpringForce()
                .setDampingRatio(0.75f)
                .setStiffness(200f)
                .setFinalPosition(value);
        alphaSpring = new SpringAnimation(view, DynamicAnimation.ALPHA)
                .setSpring(springConfig)
                .setStartValue(xFrom);
        alphaSpring.start();
    }

    private static boolean enabled;

    public static void shake(final View view, final boolean loop) {
        float angle;
        // Picks the swing from the cycle 1.8, -2, 2, -1.5, 1.5. For example, the sixth call has
        // rotateIndex 5, so 5 % 5 = 0 and the swing is 1.8 again.
        int index = rotateIndex % 5;
        rotateIndex++;
        if (index == 0) {
            angle = 1.8f;
        } else if (index == 1) {
            angle = -2f;
        } else if (index == 2) {
            angle = 2f;
        } else if (index == 3) {
            angle = -1.5f;
        } else {
            angle = 1.5f;
        }
        Logger.log("rotae---"+angle);
        // The swing pivots on the view's centre: the first animation goes from angle to -angle and
        // the second goes back.
        final RotateAnimation rotateAnimation1 = new RotateAnimation(angle, -angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        final RotateAnimation rotateAnimation2 = new RotateAnimation(-angle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Swings from angle to -angle and back, 80 ms each way

        rotateAnimation1.setFillAfter(true);
        rotateAnimation2.setFillAfter(true);

        rotateAnimation1.setDuration(tapDuration);
        rotateAnimation2.setDuration(tapDuration);


        rotateAnimation1.setInterpolator(new AccelerateInterpolator());
        rotateAnimation2.setInterpolator(new AccelerateInterpolator());
        // When loop is true, each end starts the other animation, so the view swings back and
        // forth until something else replaces its animation. When loop is false, one swing runs
        // and fillAfter leaves the view tilted at -angle.
        rotateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (loop){
                    // Resetting the animation that just finished lets it be started again from its
                    // beginning when the other half hands back to it.
                    rotateAnimation1.reset();
                    view.startAnimation(rotateAnimation2);
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }


        });
        rotateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (loop){
                    rotateAnimation2.reset();
                    view.startAnimation(rotateAnimation1);
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
        // This check only guards the first start. The listeners capture the same view, and they
        // are reached only after it has started.
        if (view != null) {
            view.startAnimation(rotateAnimation1);
        }
    }

}
