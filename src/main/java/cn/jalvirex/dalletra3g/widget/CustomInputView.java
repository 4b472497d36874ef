/*
 * Collects a six-part code through six EditText cells inflated from R.layout.input_view. Each
 * cell's TextWatcher copies the cell's text into inputValues, then moves focus to the next cell
 * when the text is present or to the previous cell when it is emptied. It then hands the joined
 * string from getInput to the InputListener. currentIndex is shared state: the watchers write it,
 * and clearCurrentInput and onLayout read it to pick which cell to act on. reset clears the array
 * and the cells, and animateAndReset starts a sideways spring shake and resets at once.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.ImeUtils;

/**
 * 六格分段输入框
 */
public class CustomInputView extends RelativeLayout implements View.OnClickListener {
    /**
     * The six cells, filled left to right; the TextWatchers in initView wire the focus hops
     * between neighbours.
     */
    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;
    private EditText fourthInput;
    private EditText fifthInput;
    private EditText sixthInput;

    /**
     * 当前光标位置
     */
    private int currentIndex = 0;
    /**
     * Gets the joined string from getInput after each text change in any cell; while it is null,
     * changes are only stored.
     */
    private InputListener inputListener;
    /**
     * One slot per cell, with the same index as currentIndex; a slot holds that cell's whole text,
     * or null while the cell is empty, and getInput skips the nulls.
     */
    private String[] inputValues = new String[6];
    // 弹簧动画
    private SpringForce springConfig;
    /**
     * Both spring objects are rebuilt on each animateAndReset call, so a new shake replaces the
     * reference to any earlier one.
     */
    private SpringAnimation springAnimator;
    /**
     * The Runnable posted in initView reads this 200 ms after construction: 0, the default, shows
     * the soft keyboard on the first cell, and any other value skips it. setMode therefore only
     * has an effect if it is called within that delay.
     */
    private int mode;

    public CustomInputView(Context context) {
        super(context);
        initView(context);
    }

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with a null root drops the layout_* attributes of the layout's root element, so
     * the addView at the end gives contentView RelativeLayout's default wrap_content size. Each
     * constructor calls this once; a second call would inflate and add another set of cells and
     * rebind the fields to them.
     */
    public void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.input_view, null);
        firstInput = (EditText) contentView.findViewById(R.id.edt1);
        secondInput = (EditText) contentView.findViewById(R.id.edt2);
        thirdInput = (EditText) contentView.findViewById(R.id.edt3);
        fourthInput = (EditText) contentView.findViewById(R.id.edt4);
        fifthInput = (EditText) contentView.findViewById(R.id.edt5);
        sixthInput = (EditText) contentView.findViewById(R.id.edt6);
        // In touch mode requestFocus only succeeds on views that are focusable in touch mode, so
        // both flags are needed for the watchers' focus hops and for the initial focus on the
        // first cell.
        firstInput.setFocusable(true);
        firstInput.setFocusableInTouchMode(true);
        secondInput.setFocusable(true);
        secondInput.setFocusableInTouchMode(true);
        thirdInput.setFocusable(true);
        thirdInput.setFocusableInTouchMode(true);
        fourthInput.setFocusable(true);
        fourthInput.setFocusableInTouchMode(true);
        fifthInput.setFocusable(true);
        fifthInput.setFocusableInTouchMode(true);
        sixthInput.setFocusable(true);
        sixthInput.setFocusableInTouchMode(true);
        firstInput.setOnClickListener(this);
        secondInput.setOnClickListener(this);
        thirdInput.setOnClickListener(this);
        fourthInput.setOnClickListener(this);
        fifthInput.setOnClickListener(this);
        sixthInput.setOnClickListener(this);
        // Each watcher sets currentIndex to its own cell, so clearCurrentInput and onLayout act on
        // the cell edited last. For the first cell, empty text clears the stored value and leaves
        // focus where it is, because there is no earlier cell.
        firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Written before the edit as well as after it, so currentIndex already names this
                // cell while the text is changing.
                currentIndex = 0;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 7 here stores "7" in slot 0, sends focus to the second cell and
                // reports "7" to the listener.
                currentIndex = 0;
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    inputValues[0] = s.toString();
                    secondInput.requestFocus();
                } else {
                    inputValues[0] = null;
                }
                if (inputListener != null) {
                    inputListener.onInputChanged(getInput());
                }
            }
        });
        // Same pattern for slot 1, except that emptying this cell sends focus back to the first
        // cell; the middle watchers below repeat this with their own neighbours.
        secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentIndex = 1;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = 1;
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    inputValues[1] = s.toString();
                    thirdInput.requestFocus();
                } else {
                    // Example: with slots "1" and "2" filled, deleting the 2 sets slot 1 to null,
                    // moves focus to the first cell and reports "1".
                    inputValues[1] = null;
                    firstInput.requestFocus();
                }
                if (inputListener != null) {
                    inputListener.onInputChanged(getInput());
                }
            }
        });
        thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentIndex = 2;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = 2;
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    inputValues[2] = s.toString();
                    fourthInput.requestFocus();
                } else {
                    inputValues[2] = null;
                    secondInput.requestFocus();
                }
                if (inputListener != null) {
                    inputListener.onInputChanged(getInput());
                }
            }
        });
        fourthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentIndex = 3;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = 3;
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    inputValues[3] = s.toString();
                    fifthInput.requestFocus();
                } else {
                    inputValues[3] = null;
                    thirdInput.requestFocus();
                }
                if (inputListener != null) {
                    inputListener.onInputChanged(getInput());
                }
            }
        });
        fifthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentIndex = 4;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = 4;
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    inputValues[4] = s.toString();
                    sixthInput.requestFocus();
                } else {
                    inputValues[4] = null;
                    fourthInput.requestFocus();
                }
                if (inputListener != null) {
                    inputListener.onInputChanged(getInput());
                }
            }
        });
        // The last cell has no next neighbour, so filling it moves no focus. Its afterTextChanged
        // leaves currentIndex to the two earlier callbacks, which both set it to 5.
        sixthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentIndex = 5;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentIndex = 5;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    inputValues[5] = s.toString();
                } else {
                    inputValues[5] = null;
                    fifthInput.requestFocus();
                }
                if (inputListener != null) {
                    inputListener.onInputChanged(getInput());
                }
            }
        });

        // Gaining focus switches the cell to the highlight border and press text color, and losing
        // it switches back to the normal pair. The five listeners below do the same for their own
        // cells, so the highlight follows every requestFocus hop the watchers make.
        firstInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    firstInput.setTextColor(getResources().getColor(R.color.color_dialog_edittext_frame_press));
                    firstInput.setBackground(getResources().getDrawable(R.drawable.input_high_border));
                } else {
                    firstInput.setBackground(getResources().getDrawable(R.drawable.input_normal_border));
                    firstInput.setTextColor(getResources().getColor(R.color.safyty_title_color));
                }
            }
        });

        secondInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    secondInput.setTextColor(getResources().getColor(R.color.color_dialog_edittext_frame_press));
                    secondInput.setBackground(getResources().getDrawable(R.drawable.input_high_border));
                } else {
                    secondInput.setBackground(getResources().getDrawable(R.drawable.input_normal_border));
                    secondInput.setTextColor(getResources().getColor(R.color.safyty_title_color));
                }
            }
        });

        thirdInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    thirdInput.setTextColor(getResources().getColor(R.color.color_dialog_edittext_frame_press));
                    thirdInput.setBackground(getResources().getDrawable(R.drawable.input_high_border));
                } else {
                    thirdInput.setBackground(getResources().getDrawable(R.drawable.input_normal_border));
                    thirdInput.setTextColor(getResources().getColor(R.color.safyty_title_color));
                }
            }
        });

        fourthInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fourthInput.setTextColor(getResources().getColor(R.color.color_dialog_edittext_frame_press));
                    fourthInput.setBackground(getResources().getDrawable(R.drawable.input_high_border));
                } else {
                    fourthInput.setBackground(getResources().getDrawable(R.drawable.input_normal_border));
                    fourthInput.setTextColor(getResources().getColor(R.color.safyty_title_color));
                }
            }
        });

        fifthInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fifthInput.setTextColor(getResources().getColor(R.color.color_dialog_edittext_frame_press));
                    fifthInput.setBackground(getResources().getDrawable(R.drawable.input_high_border));
                } else {
                    fifthInput.setBackground(getResources().getDrawable(R.drawable.input_normal_border));
                    fifthInput.setTextColor(getResources().getColor(R.color.safyty_title_color));
                }
            }
        });
        sixthInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sixthInput.setTextColor(getResources().getColor(R.color.color_dialog_edittext_frame_press));
                    sixthInput.setBackground(getResources().getDrawable(R.drawable.input_high_border));
                } else {
                    sixthInput.setBackground(getResources().getDrawable(R.drawable.input_normal_border));
                    sixthInput.setTextColor(getResources().getColor(R.color.safyty_title_color));
                }
            }
        });

        //初始化焦点
        firstInput.requestFocus();
        // The Runnable checks mode when it runs, not when it is posted, and only then asks
        // ImeUtils to show the keyboard for the first cell.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mode == 0)
                    ImeUtils.showSoftInput(firstInput);
            }
        }, 200);
        addView(contentView);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 清除当前输入所在的位置
     */
    public void clearCurrentInput() {
        // Writes "" rather than null; getInput appends nothing for either, so both count as empty
        // there. The cell's own EditText text is not touched and the listener is not called.
        inputValues[currentIndex] = "";
        Logger.debug("current--" + currentIndex, new Object[0]);
        // Example: with currentIndex 3, slot 3 is blanked and focus moves to the third cell; with
        // 0 there is no earlier cell, so focus stays. The watchers only ever store 0 to 5, so no
        // other case arises.
        switch (currentIndex) {
            case 0:
                break;
            case 1:
                firstInput.requestFocus();
                break;
            case 2:
                secondInput.requestFocus();
                break;
            case 3:
                thirdInput.requestFocus();
                break;
            case 4:
                fourthInput.requestFocus();
                break;
            case 5:
                fifthInput.requestFocus();
                break;
        }
    }

    /**
     * Example: slots "1", null, "3", null, null, null give "13", because gaps close up; if every
     * slot is null the result is "".
     */
    public String getInput() {
        StringBuffer buffer = new StringBuffer();
        for (String str : inputValues) {
            // 未输入的格子为 null，跳过
            if (str != null) {
                buffer.append(str);
            }
        }
        return buffer.toString();
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setListner(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Called from the cells' TextWatchers, so it runs on the UI thread once per text change,
     * including the changes made by reset.
     */
    public interface InputListener {
        void onInputChanged(String input);
    }


    public void reset() {
        // The array is replaced before the setText calls, so every watcher they trigger reports ""
        // to the listener.
        inputValues = new String[6];
        currentIndex = 0;
        // Each setText runs that cell's watcher. The cells are emptied last to first, and each
        // watcher requests focus on the cell before it. The first cell's watcher sets currentIndex
        // back to 0 before focus finally lands on the first cell.
        sixthInput.setText("");
        fifthInput.setText("");
        fourthInput.setText("");
        thirdInput.setText("");
        secondInput.setText("");
        firstInput.setText("");
        firstInput.requestFocus();
    }

    public void animateAndReset() {
        // A damping ratio of 0.2 is far below 1, so the spring overshoots and oscillates before
        // settling, and a stiffness of 10000 keeps the oscillation short. The final position of 1
        // is in pixels of scrollX.
        springConfig = new SpringForce().setDampingRatio(0.2f).setStiffness(10000.0f).setFinalPosition(1.0f);
        // Animating SCROLL_X from 300 px moves this view's content sideways, giving a horizontal
        // shake around its resting place.
        springAnimator = new SpringAnimation(this, android.support.animation.DynamicAnimation.SCROLL_X).setSpring(springConfig).setStartValue(300f);
        springAnimator.start();
        // reset runs right after start, so the cells are cleared while the shake plays rather than
        // after it ends.
        reset();

    }

    /**
     * mode only gates the delayed soft keyboard in initView; nothing else reads it.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After each layout pass, focus is requested for the cell at currentIndex: the cell whose
        // watcher ran last, or the first cell after reset.
        super.onLayout(changed, l, t, r, b);
        switch (currentIndex) {
            case 0:
                firstInput.requestFocus();
                break;
            case 1:
                secondInput.requestFocus();
                break;
            case 2:
                thirdInput.requestFocus();
                break;
            case 3:
                fourthInput.requestFocus();
                break;
            case 4:
                fifthInput.requestFocus();
                break;
            case 5:
                sixthInput.requestFocus();
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
