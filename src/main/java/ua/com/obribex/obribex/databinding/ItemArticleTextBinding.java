/*
 * Binds a layout whose root is one TextView, exposed as articleTextItem, and takes no variables,
 * so its only state is the pending-bind bits. Every static inflate and bind path ends in the
 * constructor. The constructor finds the view, registers this binding on the root and asks for a
 * first pass. hasPendingBindings then reports true until executeBindings clears the bits, and that
 * pass writes nothing to the view.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ua.com.obribex.obribex.R;

public class ItemArticleTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final TextView articleTextItem;

    /**
     * Pending-bind bits. They start with every bit set, and the constructor's invalidateAll
     * narrows them to 1, so a freshly built binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemArticleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot with no id-based lookups. Slot 0 is the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.articleTextItem = (TextView) bindings[0];
        // Clears the marker tag the lookup relied on, which frees the view's tag for other use.
        this.articleTextItem.setTag(null);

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

        // Accepts no variable id: every call returns false, so a generic setVariable caller sees
        // the value rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so an invalidateAll that runs at the same
        // moment sets them again for a later pass instead of being lost. No view property reads
        // them here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemArticleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemArticleTextBinding>inflate(inflater, R.layout.item_article_text, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.item_article_text, null, false), bindingComponent);
    }
    public static ItemArticleTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker, such as one inflated from another
        // layout, fails with a RuntimeException that names the tag.
        if (!"layout/item_article_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleTextBinding(bindingComponent, view);
    }
}
