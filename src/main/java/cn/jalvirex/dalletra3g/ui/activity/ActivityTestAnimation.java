/*
 * Plays an animated column of messages in letterLayout. Two text views spring in from the left,
 * then a text view and a CodeInput rise from below. Each view gets a SpringAnimation queued in
 * animators, and updateButtonBackgrounds starts the queue 100 ms apart. Each time a spring ends,
 * the handler gives focus to the last child if it is a CodeInput. Completing a code stores it in
 * inputCodes, appends another text view and CodeInput, rebuilds every child's spring as vertical,
 * and replays them all. A decor-view layout listener tracks whether the soft keyboard is shown.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.codeinputlib.CodeInput;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityTestAnimation extends DefaultActivity {
    private LinearLayout letterLayout;
    /**
     * This holds the springs waiting to be started, in list order; a spring's index sets its start
     * delay.
     */
    private ArrayList<SpringAnimation> animators;
    /**
     * Each finished code is stored as Arrays.toString output, so the characters 1, 2, 3, 4 are
     * stored as "[1, 2, 3, 4]".
     */
    private ArrayList<String> inputCodes;
    /**
     * An UNSPECIFIED spec with size 0 lets the layout measure at its natural size in that
     * direction.
     */
    private int heightMeasureSpec;
    private int widthMeasureSpec;
    /**
     * The screen height in pixels is the off-screen start offset for both horizontal and vertical
     * entries.
     */
    private int screenHeight;
    /**
     * Each spring end posts message 0, and the message's content is ignored; with N springs
     * running, focus is requested up to N times, always on the current last child.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 动画结束后让最后一个输入框获取焦点
            View lastChild = letterLayout.getChildAt(letterLayout.getChildCount() - 1);
            if (lastChild instanceof CodeInput) {
                lastChild.requestFocus();
            }


        }
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.testanimation;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        screenHeight =getResources().getDisplayMetrics().heightPixels;
        letterLayout = (LinearLayout)findViewById(R.id.letter_layout);
        animators=new ArrayList<>();
        inputCodes=new ArrayList<>();
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The views are added and animated only after letterLayout and both lists are assigned
        // above, because initFragment uses all of them.
        initFragment();
        // setMinimumHeight takes pixels, not dp.
        letterLayout.setMinimumHeight(592);
        addKeyboardListener(this, new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
                letterLayout.measure(widthMeasureSpec, heightMeasureSpec);
                int bottom=letterLayout.getMeasuredHeight();
                int right = letterLayout.getMeasuredWidth();


            }
        });
    }

    public void initFragment() {
        getHorizontalAnimate(createTextView("您好，我是lumo"));
        getHorizontalAnimate(createTextView("我将持续为您提供各类关于智能照明的服务与帮助"));
        getVerticalAnimate(createTextView("您好，我是lumo"));
        getVerticalAnimate(initViews());
        updateButtonBackgrounds();
    }

    public TextView createTextView(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }

    public CodeInput initViews() {
        final CodeInput codeInput = new CodeInput(this);
        codeInput.setCodeReadyListener(new CodeInput.CodeReadyListener() {
            @Override
            public void onCodeReady(Character[] code) {
                inputCodes.add(Arrays.toString(code));
                getVerticalAnimate(createTextView("您好，我是lumo"));
                getVerticalAnimate(initViews());
                // The queue is cleared and rebuilt for every child, so the whole column replays,
                // not only the two new views.
                resetAnimations();
                updateButtonBackgrounds();



            }
        });
        return codeInput;
    }

    public void getHorizontalAnimate(View view) {
        letterLayout.addView(view);
        // The horizontal entry reuses the screen height as its X offset: on a 1920 px tall screen
        // the view starts 1920 px left of its place.
        view.setTranslationX(-screenHeight);
        SpringAnimation springAnim = new SpringAnimation(view,SpringAnimation.TRANSLATION_X, 0f);
        springAnim.getSpring().setStiffness(50f);
        // A damping ratio below 1 makes the view overshoot its resting place slightly before
        // settling; the low stiffness of 50 makes the motion slow.
        springAnim.getSpring().setDampingRatio(0.75f);
        animators.add(springAnim);
    }

    public void getVerticalAnimate(View view) {
        letterLayout.addView(view);
        view.setTranslationY(screenHeight);
        SpringAnimation springAnim = new SpringAnimation(view, SpringAnimation.TRANSLATION_Y, 0f);
        springAnim.getSpring().setStiffness(50f);
        springAnim.getSpring().setDampingRatio(0.75f);
        animators.add(springAnim);
    }

    public void updateButtonBackgrounds() {
        releaseBinding();

        for (final SpringAnimation animator : animators) {

             // The delay is index × 100 ms, so four queued springs start at 0, 100, 200 and 300
             // ms.
             letterLayout.postDelayed(new Runnable() {
                 @Override
                 public void run() {
                     animator.start();
                     // The end listener is added per spring; resetAnimations creates fresh
                     // springs, so a listener is never added twice to the same spring.
                     animator.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                         @Override
                         public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                             handler.sendEmptyMessage(0);
                         }
                     });
                 }
             },animators.indexOf(animator)*100);
        }


    }

    public void resetAnimations() {
        animators.clear();
        for (int i = 0; i < letterLayout.getChildCount(); i++) {
            View child = letterLayout.getChildAt(i);
            child.clearFocus();
            // Every child except the last is placed 200 px below its position, while the last (the
            // new CodeInput) keeps the screen-height offset from getVerticalAnimate. On replay,
            // older rows bounce up a short way and the new input rises from the bottom of the
            // screen.
            if (i < letterLayout.getChildCount() - 1) {
                child.setTranslationY(200);
            }

            // Even views that first came in horizontally are given a vertical spring here, since
            // their X offset has already settled at 0.
            SpringAnimation springAnim = new SpringAnimation(child, SpringAnimation.TRANSLATION_Y, 0f);
            springAnim.getSpring().setStiffness(50f);
            springAnim.getSpring().setDampingRatio(0.75f);
            animators.add(springAnim);
        }
    }

    public void addKeyboardListener(Activity activity, final KeyboardVisibilityListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect rect = new Rect();

                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                int heightDiff = decorView.getHeight() - visibleHeight;

                // The keyboard counts as shown when less than 80% of the decor view is visible:
                // with a decor height of 2000 and a visible height of 1500 the ratio is 0.75, so
                // visible is true and keyboardHeight is 500.
                boolean visible = ((double) visibleHeight / decorView.getHeight()) < 0.8;

                // The listener fires only on a change, not on every layout pass.
                if (visible != keyboardShown) {
                    listener.onKeyboardVisibilityChanged(visible, heightDiff);
                }

                keyboardShown = visible;
            }
        });
    }

    /**
     * This holds the state from the previous layout pass and starts false, so a first layout with
     * the keyboard hidden reports nothing.
     */
    boolean keyboardShown = false;

    interface KeyboardVisibilityListener {

        void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight);
    }


}
