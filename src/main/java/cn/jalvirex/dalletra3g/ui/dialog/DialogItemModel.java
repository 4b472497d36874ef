/*
 * Holds one entry of a dialog list: an integer code, a display label, and selected and locked
 * flags. DialogItemViewModel copies the label and selected flag into its row observables. In
 * multi-select mode it treats a locked item as exclusive, so choosing it unchecks every other row.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import cn.jalvirex.dalletra3g.model.BaseModel;

/**
 * @className cn.jalvirex.dalletra3g.ui.dialog.DialogItemModel.java
 * @describe dialog列表item
 */
public class DialogItemModel extends BaseModel {

    private int code;
    private String label;
    private boolean selected;
    private boolean locked;

    {
        // This initializer block runs before each constructor body, so constructors that omit
        // selected or locked leave them false.
        selected = false;
        locked = false;
    }

    public DialogItemModel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public DialogItemModel(int code, String label, boolean selected) {
        this.code = code;
        this.label = label;
        this.selected = selected;
    }

    public DialogItemModel(int code, String label, boolean selected, boolean locked) {
        this.code = code;
        this.label = label;
        this.selected = selected;
        this.locked = locked;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
