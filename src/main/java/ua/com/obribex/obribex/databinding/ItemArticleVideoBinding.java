/*
 * Binds a layout whose root is one AppCompatImageView, exposed as articleVideoItem, and takes no
 * variables. Construction, whether from inflate or from bind, finds the view, registers the
 * binding on the root and sets the pending bits. Those bits drive hasPendingBindings until
 * executeBindings clears them, and that pass changes nothing on the view.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.obribex.obribex.R;

public class ItemArticleVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Cast from slot 0 of the mapped views. If the layout's root is not an AppCompatImageView, the
     * constructor throws ClassCastException.
     */
    public final AppCompatImageView articleVideoItem;

    /**
     * Starts with every bit set. The constructor's invalidateAll then stores 1, so
     * hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    public ItemArticleVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.articleVideoItem = (AppCompatImageView) bindings[0];
        // Drops the lookup marker tag once the view has been captured.
        this.articleVideoItem.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    
    public boolean setVariable(int variable, Object variableValue) {

        // No variable id is recognised; false tells the caller the value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the bits out under the lock so an invalidation that races with this pass is kept
        // for the next one. Nothing is written to the view afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemArticleVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemArticleVideoBinding>inflate(inflater, R.layout.item_article_video, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so a layout whose root tag doesn't match fails here
        // as well.
        return bind(inflater.inflate(R.layout.item_article_video, null, false), bindingComponent);
    }
    public static ItemArticleVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag found, when the view does not carry this
        // layout's root marker.
        if (!"layout/item_article_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleVideoBinding(bindingComponent, view);
    }
}
