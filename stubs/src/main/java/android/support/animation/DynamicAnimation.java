// Stand-in for com.android.support:support-dynamic-animation (android.support.animation.DynamicAnimation), which
// Maven Central does not serve. Only the members the app calls are here, written from its call sites.
package android.support.animation;

import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

/**
 * An animation of one float property of a view that is driven frame by frame (through the
 * Choreographer) until its physics come to rest. Subclasses supply the physics in updateValueAndVelocity
 * and isAtEquilibrium.
 */
public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    /** A float property of a view that an animation can drive. */
    public abstract static class ViewProperty {
        final String name;
        /** Smallest change of this property that can be seen on screen. */
        final float minimumVisibleChange;

        private ViewProperty(String name, float minimumVisibleChange) {
            this.name = name;
            this.minimumVisibleChange = minimumVisibleChange;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);
    }

    private static final float PIXEL_CHANGE = 1f;
    private static final float ROTATION_CHANGE = 0.1f;
    private static final float ALPHA_CHANGE = 1f / 256f;
    private static final float SCALE_CHANGE = 1f / 500f;

    public static final ViewProperty TRANSLATION_X = new ViewProperty("translationX", PIXEL_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }
    };

    public static final ViewProperty TRANSLATION_Y = new ViewProperty("translationY", PIXEL_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }
    };

    public static final ViewProperty SCALE_X = new ViewProperty("scaleX", SCALE_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty("scaleY", SCALE_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setScaleY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getScaleY();
        }
    };

    public static final ViewProperty ROTATION = new ViewProperty("rotation", ROTATION_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setRotation(value);
        }

        @Override
        public float getValue(View view) {
            return view.getRotation();
        }
    };

    public static final ViewProperty X = new ViewProperty("x", PIXEL_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getX();
        }
    };

    public static final ViewProperty ALPHA = new ViewProperty("alpha", ALPHA_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setAlpha(value);
        }

        @Override
        public float getValue(View view) {
            return view.getAlpha();
        }
    };

    public static final ViewProperty SCROLL_X = new ViewProperty("scrollX", PIXEL_CHANGE) {
        @Override
        public void setValue(View view, float value) {
            view.setScrollX((int) value);
        }

        @Override
        public float getValue(View view) {
            return view.getScrollX();
        }
    };

    /** Called when the animation ends, or is cancelled. */
    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    /** Called on every frame with the new value. */
    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }

    final View mTarget;
    final ViewProperty mProperty;
    float mValue;
    float mVelocity = 0f;
    boolean mStartValueIsSet = false;
    boolean mRunning = false;
    private long mLastFrameTime = 0;
    private final ArrayList<OnAnimationEndListener> mEndListeners = new ArrayList<>();
    private final ArrayList<OnAnimationUpdateListener> mUpdateListeners = new ArrayList<>();

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            onFrame(frameTimeNanos / 1000000L);
        }
    };

    DynamicAnimation(View view, ViewProperty property) {
        mTarget = view;
        mProperty = property;
    }

    @SuppressWarnings("unchecked")
    public T setStartValue(float startValue) {
        mValue = startValue;
        mStartValueIsSet = true;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        if (!mEndListeners.contains(listener)) {
            mEndListeners.add(listener);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addUpdateListener(OnAnimationUpdateListener listener) {
        // The support library throws UnsupportedOperationException when an update listener is
        // added while the animation is running; this stub adds the listener at any time, so it
        // starts getting frames from the next one.
        if (!mUpdateListeners.contains(listener)) {
            mUpdateListeners.add(listener);
        }
        return (T) this;
    }

    /** Starts the animation from the start value (or the property's current value). Main thread only. */
    public void start() {
        // Unlike the support library's DynamicAnimation, which throws an AndroidRuntimeException
        // when start is called on any thread but the main one, this stub does not check the
        // calling thread and simply posts its frame callback to whichever thread's Choreographer
        // it gets.
        if (mRunning) {
            return;
        }
        if (!mStartValueIsSet) {
            mValue = mProperty.getValue(mTarget);
        }
        mRunning = true;
        mLastFrameTime = 0;
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
    }

    private void onFrame(long frameTimeMs) {
        if (!mRunning) {
            return;
        }
        if (mLastFrameTime == 0) {
            mLastFrameTime = frameTimeMs;
            setPropertyValue(mValue);
            Choreographer.getInstance().postFrameCallback(mFrameCallback);
            return;
        }
        long deltaT = frameTimeMs - mLastFrameTime;
        mLastFrameTime = frameTimeMs;
        boolean finished = updateValueAndVelocity(Math.max(deltaT, 1));
        setPropertyValue(mValue);
        if (finished) {
            endAnimation(false);
        } else {
            Choreographer.getInstance().postFrameCallback(mFrameCallback);
        }
    }

    private void setPropertyValue(float value) {
        mProperty.setValue(mTarget, value);
        for (OnAnimationUpdateListener listener : new ArrayList<>(mUpdateListeners)) {
            listener.onAnimationUpdate(this, mValue, mVelocity);
        }
    }

    private void endAnimation(boolean canceled) {
        mRunning = false;
        Choreographer.getInstance().removeFrameCallback(mFrameCallback);
        mLastFrameTime = 0;
        mStartValueIsSet = false;
        for (OnAnimationEndListener listener : new ArrayList<>(mEndListeners)) {
            listener.onAnimationEnd(this, canceled, mValue, mVelocity);
        }
    }

    /** Smallest change of the animated property that can be seen. */
    float getValueThreshold() {
        return mProperty.minimumVisibleChange * 0.75f;
    }

    /**
     * Advances mValue and mVelocity by deltaT milliseconds.
     *
     * @return true when the animation has come to rest
     */
    abstract boolean updateValueAndVelocity(long deltaT);
}
