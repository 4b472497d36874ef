/*
 * Wires the click targets of a photo-picking popup layout to a PhotoChooser handler. The handler
 * is the only variable: setHandler marks bit 0x1 and requests a rebind. executeBindings then
 * points three reusable listener objects at the handler and assigns them to seven views. There are
 * no observable fields, so only setHandler or invalidateAll triggers a rebind, and a null handler
 * clears every listener. The static inflate and bind methods create the binding from the
 * pop_choose_pic layout.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.PhotoChooser;

public class PopChoosePicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, unlike the other four views, so callers can reach these directly.
     */
    public final LinearLayout albumLayout;
    public final LinearLayout cancelLayout;
    public final LinearLayout cameraLayout;
    public final TextView cameraText;

    private final Button cameraButton;
    private final Button cancelButton;
    private final LinearLayout containerLayout;

    private final TextView cancelText;
    private PhotoChooser handler;
    /**
     * Each listener is created on its first use with a non-null handler and then kept; later
     * rebinds only replace its target handler.
     */
    private PopChoosePicBinding.AlbumClickListener albumListener;
    private PopChoosePicBinding.CancelClickListener cancelListener;
    private PopChoosePicBinding.CameraClickListener cameraListener;
    // dirty bits: 0x1 handler, 0x2 invalidate all
    private long mDirtyFlags = -1;

    public PopChoosePicBinding(DataBindingComponent bindingComponent, View root) {
        // No observables are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Eight views, with bindings[0] being the root container; the indices used below do not
        // follow the order of the fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.albumLayout = (LinearLayout) bindings[7];
        this.albumLayout.setTag(null);
        this.cancelLayout = (LinearLayout) bindings[4];
        this.cancelLayout.setTag(null);
        this.cameraLayout = (LinearLayout) bindings[1];
        this.cameraLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.cameraButton = (Button) bindings[2];
        this.cameraButton.setTag(null);
        this.cancelButton = (Button) bindings[5];
        this.cancelButton.setTag(null);
        this.cancelText = (TextView) bindings[6];
        this.cancelText.setTag(null);
        this.cameraText = (TextView) bindings[3];
        this.cameraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask used in executeBindings.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // 43 is the only accepted variable id; any other id returns false.
            case 43:
                setHandler((PhotoChooser) variable);
                return true;
        }
        return false;
    }

    public void setHandler(PhotoChooser handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public PhotoChooser getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.widget.node.PhotoChooser handler = this.handler;
        cn.jalvirex.dalletra3g.binding.PopChoosePicBinding.AlbumClickListener handlerAndroidViewViewOnClickListenerNull = null;
        cn.jalvirex.dalletra3g.binding.PopChoosePicBinding.CancelClickListener handlerAndroidViewViewOnClickListenerNull1 = null;
        cn.jalvirex.dalletra3g.binding.PopChoosePicBinding.CameraClickListener handlerAndroidViewViewOnClickListenerNull2 = null;

        // Both bits share one mask, so a handler change and a full invalidation do the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler, all three locals stay null, and every view below loses its
                // click listener.
                if (handler != null) {
                    // read handler::onGalleryClick
                    if (cancelListener == null) {
                        cancelListener = new CancelClickListener();
                    }
                    // CancelClickListener forwards to onGalleryClick and is set on cancelLayout,
                    // cancelButton and cancelText.
                    handlerAndroidViewViewOnClickListenerNull1 = cancelListener.setHandler(handler);
                    // read handler::onCancelClick
                    if (albumListener == null) {
                        albumListener = new AlbumClickListener();
                    }
                    // AlbumClickListener forwards to onCancelClick and is set only on albumLayout.
                    handlerAndroidViewViewOnClickListenerNull = albumListener.setHandler(handler);
                    // read handler::onTakePhotoClick
                    if (cameraListener == null) {
                        cameraListener = new CameraClickListener();
                    }
                    // CameraClickListener forwards to onTakePhotoClick and is shared by
                    // cameraLayout, cameraButton and cameraText.
                    handlerAndroidViewViewOnClickListenerNull2 = cameraListener.setHandler(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance is reused within each group, so every view in a group
            // calls the same handler method.
            this.albumLayout.setOnClickListener(handlerAndroidViewViewOnClickListenerNull);
            this.cancelLayout.setOnClickListener(handlerAndroidViewViewOnClickListenerNull1);
            this.cameraLayout.setOnClickListener(handlerAndroidViewViewOnClickListenerNull2);
            this.cameraButton.setOnClickListener(handlerAndroidViewViewOnClickListenerNull2);
            this.cancelButton.setOnClickListener(handlerAndroidViewViewOnClickListenerNull1);
            this.cancelText.setOnClickListener(handlerAndroidViewViewOnClickListenerNull1);
            this.cameraText.setOnClickListener(handlerAndroidViewViewOnClickListenerNull2);
        }
    }

    public static PopChoosePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopChoosePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns this binding type for pop_choose_pic, and the cast relies on
        // that.
        return (PopChoosePicBinding) DataBindingUtil.inflate(inflater, R.layout.pop_choose_pic, root, attachToRoot, bindingComponent);
    }

    public static PopChoosePicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopChoosePicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so that the root tag is checked.
        return bind(inflater.inflate(R.layout.pop_choose_pic, null, false), bindingComponent);
    }

    public static PopChoosePicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopChoosePicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout's tagged root throws here.
        if (!"layout/pop_choose_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.jalvirex.dalletra3g.binding.PopChoosePicBinding(bindingComponent, view);
    }
    /**
     * Each of the three listener classes holds one PhotoChooser and routes onClick to one of its
     * methods; setHandler returns null for a null handler, so the caller installs no listener.
     */
    public static class AlbumClickListener implements android.view.View.OnClickListener{
        private PhotoChooser value;
        public PopChoosePicBinding.AlbumClickListener setHandler(PhotoChooser value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private PhotoChooser value;
        public PopChoosePicBinding.CancelClickListener setHandler(PhotoChooser value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGalleryClick(arg0); 
        }
    }
    public static class CameraClickListener implements android.view.View.OnClickListener{
        private PhotoChooser value;
        public PopChoosePicBinding.CameraClickListener setHandler(PhotoChooser value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTakePhotoClick(arg0); 
        }
    }
}
