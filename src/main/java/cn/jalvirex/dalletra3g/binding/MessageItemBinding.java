package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MessageItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.SwipeMenuLayout;

/**
 * Binds a MessageItemViewModel to layout_message, a SwipeMenuLayout row with a delete area. Dirty
 * bits: 0x1 time, 0x2 title, 0x4 isRead, 0x8 imgUrl, 0x10 content, 0x20 the item variable, 0x40
 * full rebind. 0x80 to 0x400 record the isRead branch.
 */
public class MessageItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views have an id but no binding expression. They take indices 8 and 9, after
        // the eight bound views at 0 to 7, and mapBindings finds them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_item_content, 8);
        sViewsWithIds.put(R.id.textview_delete, 9);
    }
    // views
    public final android.widget.FrameLayout flContent;
    private final SwipeMenuLayout swipeMenu;
    private final android.widget.LinearLayout llContent;
    private final android.widget.ImageView ivImage;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvContent;
    private final android.widget.ImageView ivUnread;
    private final android.widget.FrameLayout flDelete;
    public final android.widget.TextView tvDelete;
    // variables
    private MessageItemViewModel mItem;
    private DeleteClickListener mDeleteListener;
    private ItemClickListener mItemClickListener;

    private long mDirtyFlags = -1L;

    public MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots: 0 time, 1 title, 2 isRead, 3 imgUrl, 4 content.
        super(bindingComponent, root, 5);
        // Ten views in all: 0 to 7 carry bindings, and 8 and 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // flContent and tvDelete were found by id rather than by binding tag, so their tags are
        // left untouched.
        this.flContent = (android.widget.FrameLayout) bindings[8];
        this.swipeMenu = (SwipeMenuLayout) bindings[0];
        this.swipeMenu.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.ivImage.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvContent.setTag(null);
        this.ivUnread = (android.widget.ImageView) bindings[6];
        this.ivUnread.setTag(null);
        this.flDelete = (android.widget.FrameLayout) bindings[7];
        this.flDelete.setTag(null);
        this.tvDelete = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 matches every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Observable callbacks write the flags, so they are read under the same lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 27 returns false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        switch (variableId) {
            // id of the bound view model variable
            case 27:
                setItem((cn.jalvirex.dalletra3g.viewmodel.MessageItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(cn.jalvirex.dalletra3g.viewmodel.MessageItemViewModel item) {
        // A null item is accepted. The next pass drops all five registrations, binds null texts
        // and image url, treats isRead as false and removes both click listeners.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.jalvirex.dalletra3g.viewmodel.MessageItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsRead((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTime(android.databinding.ObservableField<java.lang.String> ItemTime, int fieldId) {
        switch (fieldId) {
            // the whole observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemIsRead(android.databinding.ObservableBoolean ItemIsRead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemImgUrl(android.databinding.ObservableField<java.lang.String> ItemImgUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemContent(android.databinding.ObservableField<java.lang.String> ItemContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        int itemIsReadViewVISIBLEViewGONE = 0;
        cn.jalvirex.dalletra3g.viewmodel.MessageItemViewModel item = mItem;
        java.lang.String itemTitleGet = null;
        android.databinding.ObservableBoolean itemIsRead = null;
        java.lang.String itemContentGet = null;
        android.databinding.ObservableField<java.lang.String> itemTimeField = null;
        cn.jalvirex.dalletra3g.binding.MessageItemBinding.DeleteClickListener itemViewModelOnDeleteAndroidViewViewOnClick = null;
        int tvTitleTextColor = 0;
        java.lang.String itemImgUrl = null;
        android.databinding.ObservableField<java.lang.String> itemImgUrlField = null;
        android.databinding.ObservableField<java.lang.String> itemContentField = null;
        cn.jalvirex.dalletra3g.binding.MessageItemBinding.ItemClickListener itemViewModelOnItemClickAndroidViewViewOnClick = null;
        boolean itemIsReadGet = false;
        android.databinding.ObservableField<java.lang.String> itemTitleField = null;

        // 0x7f covers all seven input bits.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Both listeners are rebuilt together, only on an item change or full rebind. With
                // a null item both stay null, so the row and the delete area lose their click
                // handlers.
                if ((dirtyFlags & 0x60L) != 0 && item != null) {
                    // read item.onDelete(_v)
                    itemViewModelOnDeleteAndroidViewViewOnClick = (((mDeleteListener == null) ? (mDeleteListener = new DeleteClickListener()) : mDeleteListener).withViewModel(item));


                    // read item.onItemClick(_v)
                    itemViewModelOnItemClickAndroidViewViewOnClick = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).withViewModel(item));
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (item != null) {
                            // read item.time
                            itemTimeField = item.time;
                        }
                        // Registering null drops the observer on a previous item's field, so that
                        // field no longer dirties this binding.
                        updateRegistration(0, itemTimeField);


                        if (itemTimeField != null) {
                            // read item.time.get()
                            itemTime = itemTimeField.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitleField = item.title;
                        }
                        updateRegistration(1, itemTitleField);


                        if (itemTitleField != null) {
                            // read item.title.get()
                            itemTitleGet = itemTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (item != null) {
                            // read item.isRead
                            itemIsRead = item.isRead;
                        }
                        updateRegistration(2, itemIsRead);


                        if (itemIsRead != null) {
                            // read item.isRead.get()
                            itemIsReadGet = itemIsRead.get();
                        }
                    // Example: isRead true shows ivUnread and colours the title with
                    // color_txt_second, while false hides ivUnread and uses color_txt_main.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(itemIsReadGet) {
                                dirtyFlags |= 0x100L | 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L | 0x200L;
                        }
                    }


                        // read item.isRead.get() ? View.VISIBLE : View.GONE
                        itemIsReadViewVISIBLEViewGONE = ((itemIsReadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read item.isRead.get() ? @color/color_txt_second : @color/color_txt_main
                        tvTitleTextColor = ((itemIsReadGet) ? (getColorFromResource(tvTitle, R.color.color_txt_second)) : (getColorFromResource(tvTitle, R.color.color_txt_main)));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (item != null) {
                            // read item.imgUrl
                            itemImgUrlField = item.imgUrl;
                        }
                        updateRegistration(3, itemImgUrlField);


                        if (itemImgUrlField != null) {
                            // read item.imgUrl.get()
                            itemImgUrl = itemImgUrlField.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (item != null) {
                            // read item.content
                            itemContentField = item.content;
                        }
                        updateRegistration(4, itemContentField);


                        if (itemContentField != null) {
                            // read item.content.get()
                            itemContentGet = itemContentField.get();
                        }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x60L) != 0) {

                    // The content area and the delete area get separate listeners, so a tap on the
                    // delete area calls onDelete rather than onItemClick.
                    this.llContent.setOnClickListener(itemViewModelOnItemClickAndroidViewViewOnClick);
                    this.flDelete.setOnClickListener(itemViewModelOnDeleteAndroidViewViewOnClick);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // setSrc receives null when the item or its imgUrl field is null.
                    RGBPhotoItemViewModel.setSrc(this.ivImage, itemImgUrl);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitleGet);
            }
            // Title colour and the unread marker share the 0x64 mask, so they always change
            // together.
            if ((dirtyFlags & 0x64L) != 0) {

                    this.tvTitle.setTextColor(tvTitleTextColor);
                    this.ivUnread.setVisibility(itemIsReadViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTime);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContentGet);
            }
    }
    /**
     * One instance per binding, reused across passes with only its model swapped.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private MessageItemViewModel mViewModel;
        public ItemClickListener withViewModel(MessageItemViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onItemClick(arg0);
        }
    }
    /**
     * Like ItemClickListener, it is one instance per binding, but it routes clicks to onDelete.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private MessageItemViewModel mViewModel;
        public DeleteClickListener withViewModel(MessageItemViewModel mViewModel) {
            this.mViewModel = mViewModel;
            // A null model yields null, so flDelete never gets a listener without a model.
            return mViewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onDelete(arg0);
        }
    }


    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MessageItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.layout_message, root, attachToRoot, bindingComponent);
    }
    public static MessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a parent.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.layout_message, null, false), bindingComponent);
    }
    public static MessageItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. Any other view, including an untagged
        // one, is rejected with a RuntimeException.
        if (!"layout/layout_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
}
