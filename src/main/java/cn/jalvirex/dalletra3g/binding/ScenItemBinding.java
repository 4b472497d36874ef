/*
 * Binds one scene item layout to a ScenItemModel, turning its six observable fields (opt,
 * isSelect, imgUrl, sceneState, visible, name) into the delete button's visibility, image and
 * click handler, the scene image, the circle container's background, and the name text and its
 * colour. Setters and field-change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the fields whose
 * inputs changed, and records which branch each condition took in higher bits of its local copy.
 * Finally it writes to each view only when a mask covering that view's inputs is set.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ScenItemModel;

public class ScenItemBinding extends ViewDataBinding {
    /**
     * Both null: the layout has no included layouts and no views found by id alone, so all five
     * views come from the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Both listeners are created on first use in executeBindings and the same instance is reused
     * on every later pass, with only its model reference replaced.
     */
    private DeleteClickListener deleteClickListener;
    private ItemClickListener itemClickListener;
    public final ImageView deleteButton;
    public final FrameLayout circleContainer;
    public final ImageView sceneImage;
    public final RelativeLayout rootLayout;
    /**
     * May be null; executeBindings then gives every view its default (no listeners, null text,
     * zero values).
     */
    private ScenItemModel model;
    // dirty bits: 0x1 opt, 0x2 isSelect, 0x4 imgUrl, 0x8 sceneState, 0x10 visible,
    // 0x20 name, 0x40 model, 0x80 invalidate all
    private long dirtyFlags = -1;
    private final TextView nameText;

    public ScenItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots; they are the local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Array indices follow the layout: 0 root, 1 circle container, 2 scene image, 3 delete
        // button, 4 name text.
        this.deleteButton = (ImageView)bindings[3];
        this.deleteButton.setTag(null);
        this.sceneImage = (ImageView)bindings[2];
        this.sceneImage.setTag(null);
        this.circleContainer = (FrameLayout)bindings[1];
        this.circleContainer.setTag(null);
        this.nameText = (TextView)bindings[4];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass rebuilds every view once all final fields are assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every apply mask in executeBindings includes 0x80, so
                // this one bit forces a full rebind.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including branch bits, so this stays true until executeBindings
            // clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 27 is accepted; any other id returns false so the caller knows this
                // layout has no such variable.
                case 27 :
                    setModel((cn.jalvirex.dalletra3g.viewmodel.ScenItemModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * The model is swapped outside the lock and only bit 0x40 is flagged. On the next pass slots 1
     * to 5 are re-registered against the new model's fields, while slot 0 (opt) is re-registered
     * only when sceneState is 0.
     */
    public void setModel(ScenItemModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public ScenItemModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. A true result marks the
        // binding dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOpt((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsSelect((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeImgUrl((ObservableInt) object, fieldId);
            case 3 :
                return onChangeSceneState((ObservableInt) object, fieldId);
            case 4 :
                return onChangeVisible((ObservableInt) object, fieldId);
            case 5 :
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * The same pattern runs in all six handlers: only fieldId 0 sets the field's bit and returns
     * true, and any other id leaves the flags unchanged.
     */
    private boolean onChangeOpt(ObservableInt Opt, int fieldId) {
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
    private boolean onChangeIsSelect(ObservableBoolean IsSelect, int fieldId) {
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
    private boolean onChangeImgUrl(ObservableInt ImgUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSceneState(ObservableInt SceneState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisible(ObservableInt Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScenItemModel model = this.model;
        boolean isSelectValue = false;
        int visibleValue = 0;
        ObservableBoolean IsSelect = null;
        int deleteVisibility = 0;
        DeleteClickListener deleteListener;
        ItemClickListener itemListener;
        boolean visibleIsZero;
        String nameValue;
        int sceneStateValue;
        int imgUrlValue;
        boolean sceneStateIsZero;

        // 0xff covers the eight input bits; if none is set every value keeps its default and no
        // view below is written, since each apply mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 means the model was replaced or everything was invalidated; listeners are
            // rebuilt only then, and a null model leaves both null so the handlers are removed.
            if ((dirtyFlags & 0xc0L) != 0 && model != null) {
                DeleteClickListener cachedDeleteListener = (deleteClickListener == null) ? (deleteClickListener = new DeleteClickListener()) : deleteClickListener;
                deleteListener = cachedDeleteListener.setValue(model);

                ItemClickListener cachedItemListener = (itemClickListener == null) ? (itemClickListener = new ItemClickListener()) : itemClickListener;
                itemListener = cachedItemListener.setValue(model);
            } else {
                deleteListener = null;
                itemListener = null;
            }
            // 0xda is isSelect, sceneState, visible, model or invalidate. These are the inputs of
            // loadImage, so isSelect is reread whenever any of them changes.
            if ((dirtyFlags & 0xdaL) != 0) {
                IsSelect = model != null ? model.isSelect : null;
                updateRegistration(1, IsSelect);
                if (IsSelect != null) {
                    isSelectValue = IsSelect.get();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= isSelectValue ? 0x8000L : 0x4000L;
                }
            } else {
                isSelectValue = false;
                IsSelect = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // Falls back to 0 when the model or its field is null.
                ObservableInt ImgUrl = model != null ? model.imgUrl : null;
                updateRegistration(2, ImgUrl);
                imgUrlValue = ImgUrl != null ? ImgUrl.get() : 0;
            } else {
                imgUrlValue = 0;
            }
            // 0xdb also includes opt and isSelect, because the circle background depends on
            // visible and sceneState as well as those two. Both are read and re-registered
            // whenever any background input changes.
            if ((dirtyFlags & 0xdbL) != 0) {
                ObservableInt SceneState;
                ObservableInt Visible;
                if (model != null) {
                    SceneState = model.sceneState;
                    Visible = model.visible;
                } else {
                    Visible = null;
                    SceneState = null;
                }
                updateRegistration(3, SceneState);
                updateRegistration(4, Visible);
                sceneStateValue = SceneState != null ? SceneState.get() : 0;
                visibleValue = Visible != null ? Visible.get() : 0;
                // 0xc9 holds the inputs of the name colour: opt, sceneState, model or invalidate.
                // Bit 0x2000 records sceneState == 0 (opt decides the colour) and 0x1000 records
                // any other value (white).
                if ((dirtyFlags & 0xc9L) != 0) {
                    sceneStateIsZero = sceneStateValue == 0;
                    if ((dirtyFlags & 0xc9L) != 0) {
                        dirtyFlags |= sceneStateIsZero ? 0x2000L : 0x1000L;
                    }
                    if ((dirtyFlags & 0x200L) != 0) {
                        dirtyFlags |= sceneStateIsZero ? 0x20000L : 0x10000L;
                    }
                } else {
                    sceneStateIsZero = false;
                }
                visibleIsZero = visibleValue == 0;
                if ((dirtyFlags & 0xdbL) != 0) {
                    // 0x200 means visible is 0 and the circle background is kept; 0x100 means it
                    // is cleared.
                    dirtyFlags |= visibleIsZero ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    // 0x800 and 0x400 record the same test for the delete button's visibility.
                    dirtyFlags |= visibleIsZero ? 0x800L : 0x400L;
                }
                // the delete button is only shown while visible is 0
                deleteVisibility = (dirtyFlags & 0xd0L) != 0 ? (visibleIsZero ? View.VISIBLE : View.GONE) : 0;
            } else {
                visibleIsZero = false;
                sceneStateValue = 0;
                sceneStateIsZero = false;
                visibleValue = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // A null model or null field gives null text.
                ObservableField<String> Name = model != null ? model.name : null;
                updateRegistration(5, Name);
                nameValue = Name != null ? Name.get() : null;
            } else {
                nameValue = null;
            }
        } else {
            deleteListener = null;
            isSelectValue = false;
            itemListener = null;
            deleteVisibility = 0;
            sceneStateIsZero = false;
            sceneStateValue = 0;
            imgUrlValue = 0;
            visibleIsZero = false;
            nameValue = null;
        }
        // Runs after 0x200 may have been set above, so the background branch is recorded here.
        // 0x20000 means sceneState is 0 and opt decides the background; 0x10000 means isSelect
        // decides it.
        if ((dirtyFlags & 0x200L) != 0) {
            sceneStateIsZero = sceneStateValue == 0;
            if ((dirtyFlags & 0xc9L) != 0) {
                dirtyFlags |= sceneStateIsZero ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= sceneStateIsZero ? 0x20000L : 0x10000L;
            }
        }
        Drawable optBackground;
        int optTextColor;
        Drawable selectBackground;
        // 0x32000 is true when either background branch is active or the name colour depends on
        // opt.
        if ((dirtyFlags & 0x32000L) != 0) {
            if ((dirtyFlags & 0x22000L) != 0) {
                // opt is read and registered only when sceneState is 0. For example, opt = 1 gives
                // the circle_them drawable and the highlight colour, while opt = 0 gives no
                // drawable and white.
                ObservableInt Opt = model != null ? model.opt : null;
                updateRegistration(0, Opt);
                boolean optIsOne = (Opt != null ? Opt.get() : 0) == 1;
                if ((dirtyFlags & 0x20000L) != 0) {
                    dirtyFlags |= optIsOne ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    dirtyFlags |= optIsOne ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    optBackground = optIsOne ? getDrawableFromResource(circleContainer, R.drawable.circle_them) : null;
                } else {
                    optBackground = null;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    optTextColor = optIsOne ? getColorFromResource(nameText, R.color.color_theme_highlight) : getColorFromResource(nameText, R.color.color_white);
                } else {
                    optTextColor = 0;
                }
            } else {
                optBackground = null;
                optTextColor = 0;
            }
            // Reached when visible is 0 and sceneState is non-zero. isSelect is reread here
            // because the earlier read may have been skipped.
            if ((dirtyFlags & 0x10000L) != 0) {
                if (model != null) {
                    IsSelect = model.isSelect;
                }
                updateRegistration(1, IsSelect);
                if (IsSelect != null) {
                    isSelectValue = IsSelect.get();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= isSelectValue ? 0x8000L : 0x4000L;
                }
                // For example, isSelect true gives circle_them; false leaves the container without
                // a background.
                selectBackground = isSelectValue ? getDrawableFromResource(circleContainer, R.drawable.circle_them) : null;
            } else {
                selectBackground = null;
            }
        } else {
            optTextColor = 0;
            optBackground = null;
            selectBackground = null;
        }
        // Trace: sceneState 0 with opt 1 gives the highlight colour, sceneState 0 with opt 0 gives
        // white, and sceneState 3 gives white whatever opt is.
        int nameTextColor = (dirtyFlags & 0xc9L) != 0 ? (sceneStateIsZero ? optTextColor : getColorFromResource(nameText, R.color.color_white)) : 0;
        // Trace: visible 0 with sceneState 0 and opt 1 gives circle_them; visible 0 with
        // sceneState 2 and isSelect true gives circle_them; any non-zero visible ends as null
        // below.
        Drawable circleBackground = (dirtyFlags & 0x200L) != 0 ? (sceneStateIsZero ? optBackground : selectBackground) : null;
        if ((dirtyFlags & 0xdbL) != 0) {
            if (!visibleIsZero) {
                circleBackground = null;
            }
        } else {
            circleBackground = null;
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Passing null clears a handler, which happens when the model is null.
            deleteButton.setOnClickListener(deleteListener);
            rootLayout.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            deleteButton.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0xdaL) != 0) {
            // The delete button's image is left to ScenItemModel.loadImage with the raw values;
            // isSelect is false and the two ints are 0 when the model or a field is null.
            ScenItemModel.loadImage(deleteButton, sceneStateValue, visibleValue, isSelectValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Called only when imgUrl, the model or everything changed, with 0 when no value is
            // available.
            ScenItemModel.loadSceneImage(sceneImage, imgUrlValue);
        }
        if ((dirtyFlags & 0xdbL) != 0) {
            ViewBindingAdapter.setBackground(circleContainer, circleBackground);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(nameText, nameValue);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            nameText.setTextColor(nameTextColor);
        }
    }

    /**
     * With a parent, DataBindingUtil inflates and binds in one step, attaching the view only if
     * attachToRoot is true.
     */
    public static ScenItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ScenItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScenItemBinding)DataBindingUtil.inflate(inflater, R.layout.scen_item, root, attachToRoot, bindingComponent);
    }
    public static ScenItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the view is inflated unattached and then bound through the tag check below.
     */
    public static ScenItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.scen_item, null, false), bindingComponent);
    }
    public static ScenItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScenItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other view, or one without a tag,
        // throws instead of being mapped.
        if (!"layout/scen_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScenItemBinding(bindingComponent, view);
    }
    /**
     * Forwards a click on the root to model.onItemClick with the clicked view. setValue returns
     * null for a null model, so that setOnClickListener(null) removes the handler; because of
     * that, onClick only runs with a non-null model.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ScenItemModel model;
        public ItemClickListener setValue(ScenItemModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onItemClick(arg0);
        }
    }
    /**
     * Works the same way as ItemClickListener but forwards the delete button's click to
     * model.onDelete.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private ScenItemModel model;
        public DeleteClickListener setValue(ScenItemModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onDelete(arg0);
        }
    }
}
