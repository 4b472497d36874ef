/*
 * Shows a six-digit code typed into a transparent EditText that fills the frame beneath a row of
 * equal-width TextView cells. Each text change runs one watcher, which repaints the borders,
 * rewrites the cells from the current text and then informs the listener. Border colour follows a
 * small state: the waiting grey only while inputState is 1 and the field is empty, red from
 * showErrorState until the next change, otherwise the normal grey. setPasswordMode and
 * setInputState redraw at once from the current text, so they may be called in any order.
 */
package cn.jalvirex.dalletra3g.widget.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.utils.ImeUtils;

/**
 * A row of six cells for a six-digit code. The digits are typed into a hidden field; each cell
 * shows one of them, as a dot in password mode 1 or as the digit in mode 0. Tapping the grid opens
 * the keyboard. The listener hears every change and the moment the sixth digit is typed.
 */
public class GridPasswordView extends FrameLayout {
    /**
     * One constant sets both the cell count and the input's length limit, so the text can never
     * hold more digits than there are cells.
     */
    private static final int LENGTH = 6;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_ERROR = 0xFFE5533D;
    private static final int COLOR_WAITING = 0xFFDDDDDD;
    private static final String DOT = "\u25CF";

    private final TextView[] cells = new TextView[LENGTH];
    private EditText input;
    private int passwordMode = 1;
    private int inputState = 0;
    private OnPasswordChangedListener listener;

    public interface OnPasswordChangedListener {
        /** The code typed so far. */
        void onChanged(String psw);

        /** All six digits have been typed. */
        void onMaxLength(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The field is added first, with transparent text and background, so the row of cells
        // drawn over it is all the user sees.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter rejects input past six characters, so onMaxLength fires on each change
        // that leaves exactly six digits, including retyping a deleted sixth.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            // Zero width with weight 1 splits the row evenly among the six cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            row.addView(cell, params);
            cells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setCellBorders(COLOR_NORMAL);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                // Any change repaints the borders, which is what ends the error colour that
                // showErrorState set.
                setCellBorders(inputState == 1 && psw.isEmpty() ? COLOR_WAITING : COLOR_NORMAL);
                showCells(psw);
                if (listener != null) {
                    listener.onChanged(psw);
                    // Checked only inside the listener null check; with no listener neither
                    // callback runs.
                    if (psw.length() == LENGTH) {
                        listener.onMaxLength(psw);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput();
            }
        });
    }

    /**
     * Each cell gets its own white-filled drawable. The stroke is the density cut down to a whole
     * pixel but never under 1, e.g. 2.75 gives 2px and 0.75 gives 1px.
     */
    private void setCellBorders(int color) {
        float density = getResources().getDisplayMetrics().density;
        for (TextView cell : cells) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, (int) density), color);
            cell.setBackground(border);
        }
    }

    private void showCells(String psw) {
        for (int i = 0; i < LENGTH; i++) {
            if (i < psw.length()) {
                // Mode 1 shows a dot; any other mode shows the digit itself.
                cells[i].setText(passwordMode == 1 ? DOT : String.valueOf(psw.charAt(i)));
            } else {
                cells[i].setText("");
            }
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** 1 shows each typed digit as a dot, 0 shows the digits. */
    public void setPasswordMode(int mode) {
        passwordMode = mode;
        // Rewrites the cells from the current text, so the change shows without further typing.
        showCells(input.getText().toString());
    }

    /**
     * 1 marks a grid that waits for an earlier one (light cells until its first digit), 0 the
     * normal state.
     */
    public void setInputState(int state) {
        inputState = state;
        // Applies the same colour rule as the watcher, so switching state on an empty field shows
        // the waiting colour at once.
        setCellBorders(state == 1 && input.getText().length() == 0 ? COLOR_WAITING : COLOR_NORMAL);
    }

    public void clearPassword() {
        // Setting the text fires the watcher, so the listener hears onChanged with an empty code
        // and the borders are repainted.
        input.setText("");
    }

    /** Marks the cells as wrong until the code is changed. */
    public void showErrorState() {
        // The red stays only until the next text change, because the watcher repaints the borders.
        setCellBorders(COLOR_ERROR);
    }

    public void showSoftInput() {
        ImeUtils.showSoftInput(input);
    }

    public void hideSoftInput() {
        ImeUtils.hideSoftInput(input);
    }
}
