/*
 * EditText that rejects unwanted characters by rolling the whole text back. A TextWatcher added by
 * every constructor saves the text before each change. After the change it checks the text against
 * the enabled rules, and on a violation it restores the saved text with the cursor at the end. The
 * restoring setText fires the watcher again, and that nested pass only clears restoringText. The
 * flags set through the setters choose which checks run.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {
    private int lastSelection;
    /**
     * Keep track of old text values
     */
    private String lastValidText;
    /**
     * True between a rollback's setText and the watcher callback it causes. While it is true,
     * beforeTextChanged keeps lastValidText unchanged.
     */
    private boolean restoringText;
    /**
     * Defaults to false, so the strict character check runs unless setIs_special_allowed(true) is
     * called.
     */
    private boolean specialAllowed;
    private boolean chinaAllowed = true;
    private boolean propertyAllowed = true;
    Context mContext;
    public ContainsEmojiEditText(Context context) {
        super(context);
        mContext=context;
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        addEmojiFilter();
    }

    public void setIs_property_allowed(boolean value){
        this.propertyAllowed=value;
    }

    /**
     * 控制是否允许输入特殊字符
     */
    public void setIs_special_allowed(boolean value){
        this.specialAllowed = value;
    }

    /**
     * 控制是否允许输入中文字符(仅在允许输入特殊字符时起作用）
     */
    public void setIs_china_allowed(boolean value){
        this.chinaAllowed = value;
    }

    /**
     * 为输入框添加输入过滤
     */
    private void addEmojiFilter() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (!restoringText) {
                    lastSelection = getSelectionEnd();
                    if(! DalletraUtils.CommonUtils.isEmptyValue(getText())){
                        // Saves the text as it was before this change, which is the state a
                        // rollback returns to.
                        lastValidText = getText().toString();
                    }else{
                        lastValidText = charSequence.toString();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!restoringText) {
                    if(!specialAllowed){
                        //不允许特殊符号的
                        for(Character ch:getText().toString().toCharArray()){
                            // Scans the whole current text, not just the inserted part. The first
                            // character that is not a digit, an ASCII letter, a CJK ideograph in
                            // 4E00–9FA5 or a Unicode separator rolls the text back. For example,
                            // typing '@' after "ab" restores "ab".
                            boolean isChar=DalletraUtils.RegexUtils.matches(Character.toString(ch),"[0-9A-Za-z\u4e00-\u9fa5]");
                            boolean isPropertySign=DalletraUtils.RegexUtils.matches(Character.toString(ch),"\\p{P}");
                            boolean isSeperation=DalletraUtils.RegexUtils.matches(Character.toString(ch),"\\p{Z}");
                            if (( isChar && (propertyAllowed||!isPropertySign))||isSeperation) {
                                continue;
                            }else{
                                // The flag must be set before setText, because setText fires the
                                // watcher again at once and that pass must neither filter nor
                                // overwrite lastValidText.
                                restoringText = true;
                                setText(lastValidText);
                                Editable editable = getText();
                                if (editable instanceof Spannable) {
                                    Spannable spanText = (Spannable) editable;
                                    // Puts the cursor at the end of the restored text, not where
                                    // it was before the change.
                                    Selection.setSelection(spanText, editable.length());
                                }
                                break;
                            }
                        }
                        // Returns after the strict check whether or not it rolled back, so the
                        // Chinese and illegal-character checks below run only when special
                        // characters are allowed.
                        return;
                    }
                    if(!chinaAllowed){
                        //不允许中文的
                        for(Character ch:getText().toString().toCharArray()){
                            // Any CJK ideograph in 4E00–9FA5 anywhere in the text rolls back the
                            // change.
                            boolean isChina=DalletraUtils.RegexUtils.matches(Character.toString(ch),"[\u4e00-\u9fa5]");
                            if(isChina){
                                restoringText = true;
                                setText(lastValidText);
                                Editable editable = getText();
                                if (editable instanceof Spannable) {
                                    Spannable spanText = (Spannable) editable;
                                    Selection.setSelection(spanText, editable.length());
                                }
                                break;
                            }
                        }

                    }
                    try {
                        if (count >= 2) {//表情符号的字符长度最小为2
                            // Only the inserted span is checked: count characters starting at the
                            // change start. For example, inserting 2 characters at index 3 checks
                            // indices 3 to 5.
                            CharSequence input = charSequence.subSequence(start, start + count);
                            // Emoji are stored as surrogate pairs (D800–DFFF), which isValidChar
                            // rejects, so an inserted emoji triggers the rollback.
                            if (containsIllegalChars(input.toString())) {
                                restoringText = true;
                                setText(lastValidText);
                                Editable editable = getText();
                                if (editable instanceof Spannable) {
                                    Spannable spanText = (Spannable) editable;
                                    Selection.setSelection(spanText, editable.length());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Should anything here throw, clearing the flag keeps later edits
                        // filtered.
                        restoringText = false;//还原标志位
                    }
                } else {
                    // This is the callback caused by the rollback's own setText. Clearing the flag
                    // here resumes normal filtering for the next edit.
                    restoringText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * 判断字符里是否包含非法字符
     *
     * @param string string
     * @return 判断字符里是否包含非法字符
     */
    public static boolean containsIllegalChars(String string) {
        // Returns true at the first invalid char. An empty string returns false.
        int length = string.length();
        for (int offset = 0; offset < length; offset++) {
            if (!isValidChar(string.charAt(offset))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A Java char holds at most 0xFFFF, so the accepted set is in practice NUL, tab, LF, CR,
     * 0x20–0xD7FF and 0xE000–0xFFFD. Surrogates and FFFE/FFFF are rejected.
     */
    private static boolean isValidChar(char ch) {
        return (0x0 == ch) || (0x9 == ch) || (0xA == ch) || (0xD == ch)
                || ((0x20 <= ch) && (0xD7FF >= ch))
                || ((0xE000 <= ch) && (0xFFFD >= ch))
                || ((0x10000 <= ch) && (0x10FFFF >= ch));
    }
}
