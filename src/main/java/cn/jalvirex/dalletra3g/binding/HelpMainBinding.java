/*
 * Binds the help-menu layout to a HelpMainViewModel. Three TextViews get click listeners that
 * forward to the model's onHelp1Click, onHelp2Click and onHelp3Click, and the model's isEn flag
 * shows or hides the second text together with its divider. The model is observed in slot 0 and
 * isEn in slot 1; their handlers set flags 1 and 2, invalidateAll sets flag 4, and executeBindings
 * uses a snapshot of the flags. It redoes the listeners when the model changed or everything is
 * invalid, and redoes visibility on any flag. One listener object per text is cached and pointed
 * at the current model on each pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.HelpMainViewModel;

public class HelpMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all five views are found through their layout tags, and each tag is cleared
     * right after lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private HelpMainViewModel viewModel;
    /**
     * Flag 1 marks the model, 2 the isEn field and 4 a full invalidation; -1 sets all of them for
     * the first pass.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TextView txtHelp1;
    private final TextView txtHelp2;
    private final View divider;
    private final TextView txtHelp3;

    public HelpMainBinding(DataBindingComponent bindingComponent, View rootView) {
        // Reserves two observed slots: the model and its isEn field.
        super(bindingComponent, rootView, 2);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtHelp1 = (TextView) bindings[1];
        this.txtHelp1.setTag(null);
        this.txtHelp2 = (TextView) bindings[2];
        this.txtHelp2.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.txtHelp3 = (TextView) bindings[4];
        this.txtHelp3.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 7 is the only variable id accepted; others return false.
            case 7 :
                setViewModel((HelpMainViewModel) variable);
                break;
                default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HelpMainViewModel viewModel) {
        // Observing the model in slot 0 sends its change notices to onChangeViewModel, which sets
        // flag 1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public HelpMainViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HelpMainViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds the isEn field registered in executeBindings; its change sets flag
                // 2, which updates visibility only.
                return onChangeViewModelIsEn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HelpMainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsEn(ObservableBoolean ViewModelIsEn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Help2Listener viewModelBroadCastCoTxtHel = null;
        Help3Listener viewModelBroadCastCoTxtHel2 = null;
        long dirtyFlags = 0;
        boolean viewModelIsEnViewVISIBLEViewGONE = false;
        ObservableBoolean viewModelIsEn = null;
        HelpMainViewModel viewModel = null;
        int viewModelIsEnViewGONEViewVISIBLE = 0;
        Help1Listener viewModelBroadCastCoTxtHel3 = null;

        synchronized(this) {
                // Snapshot and reset under the lock, so changes during this pass set fresh flags
                // for the next one.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }

        viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 covers flags 1 and 4, so an isEn change alone (flag 2) skips this block. With a
            // null model the locals stay null and the three texts lose their click listeners
            // below.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // listeners are created once and reused
                if (this.help2Listener == null) {
                    viewModelBroadCastCoTxtHel = new Help2Listener();
                    this.help2Listener = viewModelBroadCastCoTxtHel;
                } else {
                    viewModelBroadCastCoTxtHel = this.help2Listener;
                }
                // For a non-null model setViewModel returns the same cached listener, so a new
                // model retargets the existing object and does not create another.
                viewModelBroadCastCoTxtHel = viewModelBroadCastCoTxtHel.setViewModel(viewModel);
                if (this.help3Listener == null) {
                    viewModelBroadCastCoTxtHel2 = new Help3Listener();
                    this.help3Listener = viewModelBroadCastCoTxtHel2;
                } else {
                    viewModelBroadCastCoTxtHel2 = this.help3Listener;
                }
                viewModelBroadCastCoTxtHel2 = viewModelBroadCastCoTxtHel2.setViewModel(viewModel);
                if (this.help1Listener == null) {
                    viewModelBroadCastCoTxtHel3 = new Help1Listener();
                    this.help1Listener = viewModelBroadCastCoTxtHel3;
                } else {
                    viewModelBroadCastCoTxtHel3 = this.help1Listener;
                }
                viewModelBroadCastCoTxtHel3 = viewModelBroadCastCoTxtHel3.setViewModel(viewModel);
            }


            viewModelIsEn = null;
            if (viewModel != null) {
                viewModelIsEn = viewModel.isEn;
            }
            // Re-registered on every pass so the isEn field of the current model is the one
            // observed; a null model passes null here.
            updateRegistration(1, viewModelIsEn);



            if (viewModelIsEn != null) {
                viewModelIsEnViewVISIBLEViewGONE = viewModelIsEn.get();
            }
            // These flags are set on the local copy only; this.dirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEnViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // Example: isEn true gives VISIBLE; false, or a null model or field, gives GONE.
            viewModelIsEnViewGONEViewVISIBLE = viewModelIsEnViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

           // The listener held in viewModelBroadCastCoTxtHel3 is the Help1Listener, so each text
           // gets the listener with its own number.
           this.txtHelp1.setOnClickListener(viewModelBroadCastCoTxtHel3);
           this.txtHelp2.setOnClickListener(viewModelBroadCastCoTxtHel);
           this.txtHelp3.setOnClickListener(viewModelBroadCastCoTxtHel2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the second text and the divider follow isEn; the first and third texts keep
            // their layout visibility.
            this.txtHelp2.setVisibility(viewModelIsEnViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelIsEnViewGONEViewVISIBLE);
        }
    }
    public static HelpMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HelpMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HelpMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_help_main, root, attachToRoot, bindingComponent);
    }
    public static HelpMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HelpMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_help_main, null, false), bindingComponent);
    }
    public static HelpMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HelpMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_help_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpMainBinding(bindingComponent, view);
    }
    /**
     * Cached across passes, so each text keeps one listener object for the life of the binding.
     */
    private Help1Listener help1Listener;
    private Help2Listener help2Listener;
    private Help3Listener help3Listener;
    /**
     * Forwards a click on txtHelp2 to the model's onHelp2Click, passing the clicked view.
     */
    public static class Help2Listener implements View.OnClickListener{
        private HelpMainViewModel viewModel;
        /**
         * Returns null for a null model, so a caller would set no listener rather than one with no
         * model.
         */
        public Help2Listener setViewModel(HelpMainViewModel viewModel) { this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        /**
         * onClick calls through the stored model, so it needs setViewModel to have been given a
         * non-null model first.
         */
        @Override
        public void onClick(View view) { this.viewModel.onHelp2Click(view);

        }
    }
    /**
     * Forwards a click on txtHelp3 to the model's onHelp3Click; like the others, it returns null
     * from setViewModel for a null model.
     */
    public static class Help3Listener implements View.OnClickListener{
        private HelpMainViewModel viewModel;
        public Help3Listener setViewModel(HelpMainViewModel viewModel) { this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) { this.viewModel.onHelp3Click(view);

        }
    }
    /**
     * Forwards a click on txtHelp1 to the model's onHelp1Click and needs a non-null model set
     * before any click arrives.
     */
    public static class Help1Listener implements View.OnClickListener{
        private HelpMainViewModel viewModel;
        public Help1Listener setViewModel(HelpMainViewModel viewModel) { this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) { this.viewModel.onHelp1Click(view);

        }
    }
}
