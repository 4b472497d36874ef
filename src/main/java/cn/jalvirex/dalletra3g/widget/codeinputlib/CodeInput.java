/*
 * Draws six underlined cells and fills them from the soft keyboard or from hardware keys.
 * Committed text and key presses go into addCharacter one character at a time, and deletions go
 * through removeCharacter; both redraw the view. When the sixth cell fills, the listener gets a
 * copy of the characters. A tap focuses the view and opens the keyboard. The keyboard type given
 * by setInputType is passed to the keyboard when it connects, and also decides whether the cells
 * show bullets.
 */
package cn.jalvirex.dalletra3g.widget.codeinputlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Entry of a six-character code (the gateway's safety code): one underlined cell per character,
 * typed from the soft keyboard. When the last cell is filled the listener gets the whole code.
 */
public class CodeInput extends View {

    /** Number of characters in a code. */
    private static final int CODE_LENGTH = 6;

    public interface CodeReadyListener {
        void onCodeReady(Character[] code);
    }

    /**
     * Slots 0 to count-1 hold typed characters and the rest are null; onDraw skips null slots.
     */
    private final Character[] characters = new Character[CODE_LENGTH];
    /**
     * Number of filled cells, kept between 0 and CODE_LENGTH by addCharacter and removeCharacter.
     */
    private int count;
    private int inputType = InputType.TYPE_CLASS_NUMBER;
    private CodeReadyListener codeReadyListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell width and gap are in pixels, scaled from 28dp and 10dp.
     */
    private final float cellWidth;
    private final float cellGap;

    public CodeInput(Context context) {
        this(context, null);
    }

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cellWidth = 28 * density;
        cellGap = 10 * density;
        textPaint.setColor(0xffc26fff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        linePaint.setColor(0xffc26fff);
        linePaint.setStrokeWidth(2 * density);
        // Focus is needed for requestFocus to succeed and for the keyboard to connect to this
        // view.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setCodeReadyListener(CodeReadyListener listener) {
        this.codeReadyListener = listener;
    }

    /** The keyboard kind asked for (an InputType value, e.g. numeric password). */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /** Clears every cell, so the code can be typed again. */
    public void reset() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            characters[i] = null;
        }
        count = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, 0);
            }
        }
        // Always consuming the touch keeps the whole gesture here, so the ACTION_UP arrives.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Marks the view as a text editor so the keyboard will open a connection to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Read when the keyboard connects, so a later setInputType reaches the keyboard only on
        // its next connection.
        outAttrs.inputType = inputType;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each committed character is added in turn; pasted text beyond the sixth
                // character is dropped by addCharacter.
                for (int i = 0; i < text.length(); i++) {
                    addCharacter(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes one cell whatever lengths the keyboard asks to delete.
                removeCharacter();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            removeCharacter();
            return true;
        }
        // Hardware keys: any printable character becomes a cell, and other keys go to the default
        // handling.
        int unicode = event.getUnicodeChar();
        if (unicode != 0 && !Character.isISOControl(unicode)) {
            addCharacter((char) unicode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addCharacter(char c) {
        // Input is ignored while disabled or once all cells are full, so the listener fires once
        // per fill.
        if (!isEnabled() || count >= CODE_LENGTH) {
            return;
        }
        characters[count++] = c;
        invalidate();
        if (count == CODE_LENGTH && codeReadyListener != null) {
            // The listener gets a copy, so a later reset does not clear what it holds.
            codeReadyListener.onCodeReady(characters.clone());
        }
    }

    private void removeCharacter() {
        if (!isEnabled() || count == 0) {
            return;
        }
        characters[--count] = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six cells and five gaps: at density 2 that is 6 * 56 + 5 * 20 = 436px plus padding; the
        // height is twice the text size.
        int width = (int) (CODE_LENGTH * cellWidth + (CODE_LENGTH - 1) * cellGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines sit at the bottom, raised by the stroke width so they are not clipped.
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        // Only the numeric password variation bit is tested; when it is set, each filled cell
        // shows a bullet.
        boolean password = (inputType & InputType.TYPE_NUMBER_VARIATION_PASSWORD) == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        for (int i = 0; i < CODE_LENGTH; i++) {
            // At density 2 the third cell (i = 2) starts 2 * (56 + 20) = 152px right of the left
            // padding.
            float left = getPaddingLeft() + i * (cellWidth + cellGap);
            canvas.drawLine(left, bottom, left + cellWidth, bottom, linePaint);
            if (characters[i] != null) {
                String text = password ? "\u2022" : String.valueOf(characters[i]);
                // The character is centred over its line, with its baseline half a text size above
                // it.
                canvas.drawText(text, left + cellWidth / 2, bottom - textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
