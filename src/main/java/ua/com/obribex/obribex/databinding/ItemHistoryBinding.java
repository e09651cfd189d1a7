/*
 * Wraps a history row layout: mapBindings finds the root and five text views, and the public
 * fields expose the text views so callers can set their text directly. There are no variables, so
 * the only dirty state is the full-rebind bit set by invalidateAll, and executeBindings just
 * clears it. The static inflate and bind methods build an instance after checking the root view's
 * layout tag.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.obribex.obribex.R;

public class ItemHistoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five text views are found by id at slots 1 to 5; slot 0 is the private root, the only
     * view whose tag is cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.history_date_text, 1);
        sViewsWithIds.put(R.id.operation_type_text, 2);
        sViewsWithIds.put(R.id.comment_text, 3);
        sViewsWithIds.put(R.id.item_name_text, 4);
        sViewsWithIds.put(R.id.amount_text, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView amountText;
    public final android.widget.TextView commentText;
    public final android.widget.TextView historyDateText;
    public final android.widget.TextView itemNameText;
    public final android.widget.TextView operationTypeText;

    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.amountText = (android.widget.TextView) bindings[5];
        this.commentText = (android.widget.TextView) bindings[3];
        this.historyDateText = (android.widget.TextView) bindings[1];
        this.itemNameText = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.operationTypeText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings, even though that pass writes no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variable ids, so every id is refused with false and nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the mask under the lock; the views keep whatever text callers set directly.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_history, root, attachToRoot, bindingComponent);
    }
    public static ItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root to bind, which checks its tag before
        // mapping the six slots.
        return bind(inflater.inflate(R.layout.item_history, null, false), bindingComponent);
    }
    public static ItemHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here rather than being mapped.
        if (!"layout/item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistoryBinding(bindingComponent, view);
    }
}
