/*
 * Backs one row of a dialog list, copying its item's label and selected flag into observables the
 * row layout binds, and writes the user's choice back into the shared DialogModel. The locked
 * observable holds the dialog's multi-select flag: when true, choices go to the model's
 * selectedItems list, otherwise to its single selectedItem. Every change also sets the positive
 * button through the SafetyPasswordViewModel callback. Rows reach their siblings only through the
 * adapter's data list.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: cn.jalvirex.dalletra3g.ui.dialog.DialogItemViewModel.java
 * @描述: dialog的item的viewmodel
 */
public class DialogItemViewModel {

    public ObservableBoolean checked = new ObservableBoolean(false);

    public ObservableField<String> text = new ObservableField<>();

    public ObservableBoolean locked = new ObservableBoolean(false);

    private DialogItemModel item;

    private SafetyPasswordViewModel callback;

    private DialogModel model;

    private DialogListAdapter adapter;

    private List<DialogItemModel> selectedItems;

    /**
     * Each row rescans every item in refreshSelection, so the model's selection and button state
     * end up as the last row built leaves them.
     */
    public DialogItemViewModel(DialogItemModel item, DialogListAdapter adapter, DialogModel model, SafetyPasswordViewModel callback) {
        this.text.set(item.getLabel());
        this.checked.set(item.isSelected());
        this.locked.set(model.isMultiSelect());
        this.adapter = adapter;
        this.model = model;
        this.item = item;
        this.callback = callback;
        selectedItems = new ArrayList<>();
        refreshSelection();
    }

    /**
     * In single-select mode each selected item overwrites selectedItem, so the last in list order
     * wins: with items 2 and 5 flagged, item 5 is left.
     */
    private void refreshSelection() {
        selectedItems.clear();

        for (DialogItemModel m : model.getItems()) {
            if (m.isSelected()) {
                if (locked.get()) {
                    selectedItems.add(m);
                } else {
                    model.setSelectedItem(m);
                }
            }
        }
        if (locked.get()) {
            model.setSelectedItems(selectedItems);
            if (selectedItems.size() == 0) {
                callback.setPositiveEnabled(false);
            } else {
                callback.setPositiveEnabled(true);
            }
        } else {
            if (model.getSelectedItem() == null) {
                callback.setPositiveEnabled(false);
            } else {
                callback.setPositiveEnabled(true);
            }
        }

        if (model.isShowInput()) {
            callback.setPositiveEnabled(true);
        }
    }

    public void onItemClick(View view) {
        if (locked.get()) {
            // A locked item stands alone: all rows are unchecked, this one toggles, and the
            // selection becomes this item or nothing.
            if (item.isLocked()) {
                boolean value = checked.get();
                for (DialogItemViewModel vm : adapter.getData()) {
                    vm.checked.set(false);
                }
                checked.set(!value);
                selectedItems.clear();
                if (checked.get()) {
                    selectedItems.add(item);
                }
            } else {
                checked.set(!checked.get());
                selectedItems.clear();
                // Any locked row is unchecked before collecting, so ordinary choices never keep
                // it.
                for (DialogItemViewModel vm : adapter.getData()) {
                    if (vm.item.isLocked()) {
                        vm.checked.set(false);
                    }
                    if (vm.checked.get()) {
                        selectedItems.add(vm.getItem());
                    }
                }
            }
            model.setSelectedItems(selectedItems);
            if (model.isShowInput()) {
                callback.setPositiveEnabled(true);
            } else if (selectedItems.size() == 0) {
                callback.setPositiveEnabled(false);
            } else {
                callback.setPositiveEnabled(true);
            }
        } else {
            // This row is cleared with the rest, so the toggle that follows always leaves it
            // checked.
            for (DialogItemViewModel vm : adapter.getData()) {
                vm.checked.set(false);
            }
            checked.set(!checked.get());
            model.setSelectedItem(item);
            callback.setPositiveEnabled(true);
        }

    }

    public DialogItemModel getItem() {
        return item;
    }

    public void setItem(DialogItemModel item) {
        this.item = item;
    }
}
