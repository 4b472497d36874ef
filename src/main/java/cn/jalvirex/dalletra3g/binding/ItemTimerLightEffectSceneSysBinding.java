/*
 * Binds one item_timer_light_effect_scene_sys row to a TimerLightEffectSysItemViewModel. Three
 * observable strings fill text views, and four observable booleans set the visibility of a
 * container, a selected icon, an arrow and a pair of top and bottom layouts; taps on the clickable
 * layout go to the model's onSelected. Setting the model or changing any watched field ORs a bit
 * into mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and
 * clears the mask, re-reads and re-registers only the fields whose masks match, and writes only
 * the affected views. Text typed into the type and name views flows back into the model through
 * two inverse listeners, which are attached only on a full invalidate.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectSysItemViewModel;

public class ItemTimerLightEffectSceneSysBinding
        extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all ten views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final LinearLayout showLayout;
    private final TextView typeText;
    private final LinearLayout clickableLayout;
    private final ImageView selectedIcon;
    private final TextView nameText;
    private final TextView sceneNameText;
    private final ImageView arrowIcon;
    private final LinearLayout lastTopLayout;
    private final LinearLayout lastBottomLayout;
    // variables
    private TimerLightEffectSysItemViewModel viewModel;
    // listeners
    private SelectClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener typeListener = new InverseBindingListener() {
        // This reads typeText's current text and writes it into viewModel.type; when viewModel or
        // its type field is null, the text is dropped. Setting the field can notify onChangeType,
        // which raises 0x10 and starts a rebind that writes the text back to typeText.
        @Override
        public void onChange() {
            // Inverse of viewModel.type.get()
            String typeTextGetTextGet = TextViewBindingAdapter.getTextString(typeText);
            // viewModel
            TimerLightEffectSysItemViewModel viewModelTypeJavaLangStringViewModel = viewModel;
            // viewModel != null
            boolean viewModelTypeJavaLangStringViewModelJavaLangObjectNull = (viewModelTypeJavaLangStringViewModel) != (null);
            // viewModel.type
            ObservableField<String> viewModelType = null;
            // viewModel.type != null
            boolean viewModelTypeJavaLangObjectNull = false;

            if (viewModelTypeJavaLangStringViewModelJavaLangObjectNull) {
                viewModelType = viewModelTypeJavaLangStringViewModel.type;

                viewModelTypeJavaLangObjectNull = (viewModelType) != (null);
            }
            if (viewModelTypeJavaLangObjectNull) {
                viewModelType.set(typeTextGetTextGet);
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        // This follows the same path as typeListener, from nameText into viewModel.name, and
        // raises bit 0x4 when the field notifies.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            String nameTextGetTextGet = TextViewBindingAdapter.getTextString(nameText);
            // viewModel
            TimerLightEffectSysItemViewModel viewModelNameJavaLangStringViewModel = viewModel;
            // viewModel != null
            boolean viewModelNameJavaLangStringViewModelJavaLangObjectNull = (viewModelNameJavaLangStringViewModel) != (null);
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            if (viewModelNameJavaLangStringViewModelJavaLangObjectNull) {
                viewModelName = viewModelNameJavaLangStringViewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
            }
            if (viewModelNameJavaLangObjectNull) {
                viewModelName.set(nameTextGetTextGet);
            }
        }
    };
    /**
     * Every bit starts set; the constructor's invalidateAll replaces the mask with 0x100 before
     * the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemTimerLightEffectSceneSysBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight observable slots, 0 to 7, matching the cases in onFieldChange; the 10 on
        // the next line is the number of mapped views.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.showLayout = (LinearLayout) bindings[1];
        this.showLayout.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[3];
        this.clickableLayout.setTag(null);
        this.selectedIcon = (ImageView) bindings[4];
        this.selectedIcon.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.sceneNameText = (TextView) bindings[6];
        this.sceneNameText.setTag(null);
        this.arrowIcon = (ImageView) bindings[7];
        this.arrowIcon.setTag(null);
        this.lastTopLayout = (LinearLayout) bindings[8];
        this.lastTopLayout.setTag(null);
        this.lastBottomLayout = (LinearLayout) bindings[9];
        this.lastBottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so a full invalidate rewrites every
            // view and re-attaches both text watchers. Field bits already pending are replaced,
            // not kept.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 55 is accepted, the same id that setViewModel announces through
            // notifyPropertyChanged; any other id returns false.
            case 55: {
                setViewModel((TimerLightEffectSysItemViewModel) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TimerLightEffectSysItemViewModel viewModel) {
        // Slot 1 now watches the new model in place of the old one, so a whole-object change on it
        // reaches onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every field mask, so swapping the model re-reads all seven fields and
            // rewrites every view except the text watchers. For example, 0x2 & 0x106 is 0x2, so
            // nameText is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public TimerLightEffectSysItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers equal the bit positions in the mapping at the end of the class, so slot n
        // raises bit 1 << n; for example, slot 4 (type) raises 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeSceneName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((TimerLightEffectSysItemViewModel) object, fieldId);
            case 2:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeType((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeShow((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeShowLast((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeArrowShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSceneName(ObservableField<String> SceneName, int fieldId) {
        // Only field id 0 marks the row dirty, and any other id returns false so no rebind is
        // requested. The other seven onChange handlers keep the same rule, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(TimerLightEffectSysItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeType(ObservableField<String> Type, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShow(ObservableBoolean Show, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShowLast(ObservableBoolean ShowLast, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeArrowShow(ObservableBoolean ArrowShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a field change that arrives while views are
            // being written raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSceneName = null;
        TimerLightEffectSysItemViewModel viewModel = this.viewModel;
        String viewModelSceneNameGet = null;
        SelectClickListener viewModelClickListener = null;
        String viewModelTypeGet;
        int lastBottomVisibility;
        int arrowVisibility;
        int selectedVisibility;
        int lastTopVisibility;
        String viewModelNameGet;
        int showVisibility;

        // 0x1ff covers bits 0 to 8; when none is set, the else branch leaves every local at null
        // or 0 and no view write below matches.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x103 joins scene_name (0x1), the model (0x2) and the full invalidate (0x100),
            // and each block below pairs its own field bit with those two in the same way. For
            // example, a name change raises only 0x4, and 0x4 & 0x103 is 0, so scene_name is
            // neither re-read nor re-registered.
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelSceneName = viewModel.scene_name;
                }
                // This runs even when the field is null, so slot 0 stops watching a field left
                // over from a previous model.
                updateRegistration(0, viewModelSceneName);

                if (viewModelSceneName != null) {
                    // read viewModel.scene_name.get()
                    viewModelSceneNameGet = viewModelSceneName.get();
                }
            }
            // With a null model, viewModelClickListener stays null, and the write below then
            // clears the click listener on clickableLayout.
            if ((dirtyFlags & 0x102L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    // One listener is created on first need and kept, then pointed at the current
                    // model on each pass.
                    clickListener = new SelectClickListener();
                }
                viewModelClickListener = clickListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x106L) != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                updateRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                // Outside its mask the name stays null, but nameText is written only when the same
                // mask matches, so that null never reaches the view.
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                ObservableBoolean viewModelIsSelected;
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.is_selected;
                } else {
                    viewModelIsSelected = null;
                }
                updateRegistration(3, viewModelIsSelected);

                boolean viewModelIsSelectedGet;
                if (viewModelIsSelected != null) {
                    // read viewModel.is_selected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                } else {
                    viewModelIsSelectedGet = false;
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    if (viewModelIsSelectedGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // An unselected row uses INVISIBLE, so the icon keeps its space; a null model or
                // field counts as unselected.
                selectedVisibility = viewModelIsSelectedGet ? View.VISIBLE : View.INVISIBLE;
            } else {
                selectedVisibility = 0;
            }
            if ((dirtyFlags & 0x112L) != 0) {
                ObservableField<String> viewModelType;
                if (viewModel != null) {
                    viewModelType = viewModel.type;
                } else {
                    viewModelType = null;
                }
                updateRegistration(4, viewModelType);

                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                } else {
                    viewModelTypeGet = null;
                }
            } else {
                viewModelTypeGet = null;
            }
            if ((dirtyFlags & 0x122L) != 0) {
                ObservableBoolean viewModelIsShow;
                if (viewModel != null) {
                    viewModelIsShow = viewModel.is_show;
                } else {
                    viewModelIsShow = null;
                }
                updateRegistration(5, viewModelIsShow);

                boolean viewModelIsShowGet;
                if (viewModelIsShow != null) {
                    // read viewModel.is_show.get()
                    viewModelIsShowGet = viewModelIsShow.get();
                } else {
                    viewModelIsShowGet = false;
                }
                if ((dirtyFlags & 0x122L) != 0) {
                    if (viewModelIsShowGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Here hidden means GONE, so the container takes no space when is_show is false or
                // missing.
                showVisibility = viewModelIsShowGet ? View.VISIBLE : View.GONE;
            } else {
                showVisibility = 0;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableBoolean viewModelShowLast;
                if (viewModel != null) {
                    viewModelShowLast = viewModel.is_show_last;
                } else {
                    viewModelShowLast = null;
                }
                updateRegistration(6, viewModelShowLast);

                boolean viewModelShowLastGet;
                if (viewModelShowLast != null) {
                    // read viewModel.is_show_last.get()
                    viewModelShowLastGet = viewModelShowLast.get();
                } else {
                    viewModelShowLastGet = false;
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModelShowLastGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The two layouts are exclusive: true shows lastBottomLayout and removes
                // lastTopLayout, and false, including a null model or field, does the reverse.
                lastTopVisibility = viewModelShowLastGet ? View.GONE : View.VISIBLE;
                lastBottomVisibility = viewModelShowLastGet ? View.VISIBLE : View.GONE;
            } else {
                lastBottomVisibility = 0;
                lastTopVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean viewModelArrowShow;
                if (viewModel != null) {
                    viewModelArrowShow = viewModel.is_arrow_show;
                } else {
                    viewModelArrowShow = null;
                }
                updateRegistration(7, viewModelArrowShow);

                boolean viewModelArrowShowGet;
                if (viewModelArrowShow != null) {
                    // read viewModel.is_arrow_show.get()
                    viewModelArrowShowGet = viewModelArrowShow.get();
                } else {
                    viewModelArrowShowGet = false;
                }
                // A false or missing is_arrow_show removes the arrow with GONE.
                arrowVisibility = viewModelArrowShowGet ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelArrowShowGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                arrowVisibility = 0;
            }
        } else {
            arrowVisibility = 0;
            viewModelNameGet = null;
            viewModelClickListener = null;
            selectedVisibility = 0;
            viewModelTypeGet = null;
            showVisibility = 0;
            viewModelSceneNameGet = null;
            lastBottomVisibility = 0;
            lastTopVisibility = 0;
        }
        // Each view write runs only when its mask matches; for example, a pass that carries just
        // 0x80 updates arrowIcon and nothing else.
        if ((dirtyFlags & 0x122L) != 0) {
            this.showLayout.setVisibility(showVisibility);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, viewModelTypeGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only invalidateAll sets 0x100, so setViewModel and field changes never re-add these
            // watchers. Each watcher routes text changes from its view into its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.typeText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, typeListener);
            TextViewBindingAdapter.setTextWatcher(this.nameText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The value is null when there is no model, which leaves the row with no click
            // handler.
            this.clickableLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.selectedIcon.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.sceneNameText, viewModelSceneNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.arrowIcon.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.lastTopLayout.setVisibility(lastTopVisibility);
            this.lastBottomLayout.setVisibility(lastBottomVisibility);
        }
    }

    public static ItemTimerLightEffectSceneSysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimerLightEffectSceneSysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag and returns
        // its binding, cast here to this class.
        return (ItemTimerLightEffectSceneSysBinding) DataBindingUtil.inflate(inflater, R.layout.item_timer_light_effect_scene_sys, root, attachToRoot, bindingComponent);
    }

    public static ItemTimerLightEffectSceneSysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimerLightEffectSceneSysBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_timer_light_effect_scene_sys, null, false), bindingComponent);
    }

    public static ItemTimerLightEffectSceneSysBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimerLightEffectSceneSysBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout's root tag is accepted; any other view
        // throws a RuntimeException that reports the tag found.
        if (!"layout/item_timer_light_effect_scene_sys_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimerLightEffectSceneSysBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.scene_name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.is_selected
        flag 4 (0x10L): viewModel.type
        flag 5 (0x20L): viewModel.is_show
        flag 6 (0x40L): viewModel.is_show_last
        flag 7 (0x80L): viewModel.is_arrow_show
        flag 8 (0x100L): null
        flags 9, 10, 13, 14 (0x200L, 0x400L, 0x2000L, 0x4000L): viewModel.is_show_last visibilities
        flags 11, 12 (0x800L, 0x1000L): viewModel.is_show visibility
        flags 15, 16 (0x8000L, 0x10000L): viewModel.is_selected visibility
        flags 17, 18 (0x20000L, 0x40000L): viewModel.is_arrow_show visibility
    flag mapping end*/

    public static class SelectClickListener implements View.OnClickListener {
        /**
         * This reference is kept between passes and is replaced whenever executeBindings hands the
         * listener a model.
         */
        private TimerLightEffectSysItemViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            // This depends on a non-null model; executeBindings hands this listener to the layout
            // only when the model is non-null.
            this.viewModel.onSelected(arg0);
        }

        public SelectClickListener setViewModel(TimerLightEffectSysItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one with nothing to call.
            return viewModel == null ? null : this;
        }
    }
}
