/*
 * Wraps the inflated article detail layout and hands out its views as final fields. The static
 * table maps view ids to slot numbers. The constructor has mapBindings walk the tree into a 9-slot
 * array, casts each slot to its field, then stores itself on the root and marks itself dirty.
 * Since the layout binds nothing, executeBindings only clears the dirty flag. Each inflate
 * overload ends either in DataBindingUtil.inflate or in bind, which accepts only the layout's own
 * root.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.base.view.NoBonusesView;
import ua.com.obribex.obribex.ui.po.detail.SocialSharingView;

/**
 * Binds R.layout.activity_article_detail: the article header (image, name, date, favourite toggle),
 * the list of body items, the sharing block and the error view that replaces them when loading fails.
 */
public class ActivityArticleDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block and read by mapBindings to place each view with a listed id
     * in its slot.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView articleDate;
    public final ImageView articleImage;
    public final RecyclerView articleItemsRecyclerView;
    public final TextView articleName;
    public final NoBonusesView errorLayout;
    public final ImageView imageFavorite;
    private final LinearLayout mboundView0;
    public final SocialSharingView socialSharingView;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    static {
        // Every view below is found by its id; only the root at slot 0 is found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.article_image, 2);
        sViewsWithIds.put(R.id.article_name, 3);
        sViewsWithIds.put(R.id.article_date, 4);
        sViewsWithIds.put(R.id.image_favorite, 5);
        sViewsWithIds.put(R.id.article_items_recycler_view, 6);
        sViewsWithIds.put(R.id.social_sharing_view, 7);
        sViewsWithIds.put(R.id.error_layout, 8);
    }

    public ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the layout binds no expressions.
        super(bindingComponent, root, 0);
        // The count 9 is one more than the highest slot, 8, used by error_layout; a slot index at
        // or above the count would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // For example, R.id.article_date is slot 4, so bindings[4] is cast to TextView; a view of
        // another type at that id throws ClassCastException here.
        this.articleDate = (TextView) bindings[4];
        this.articleImage = (ImageView) bindings[2];
        this.articleItemsRecyclerView = (RecyclerView) bindings[6];
        this.articleName = (TextView) bindings[3];
        this.errorLayout = (NoBonusesView) bindings[8];
        this.imageFavorite = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/activity_article_detail_0" tag from the root, so calling bind again
        // on this same view throws.
        this.mboundView0.setTag(null);
        this.socialSharingView = (SocialSharingView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag: a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is shared with invalidateAll and executeBindings, so the 64-bit flag is never
        // read half-written.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was ever registered, since the constructor passes 0 local fields, so there
        // is no change to report and no rebind to request.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the screen code sets every view itself.
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means an invalidateAll that lands after this
            // block sets the flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityArticleDetailBinding)DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to apply to;
        // bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_article_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_article_detail carries this tag. Any other view throws.
        if (!"layout/activity_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleDetailBinding(bindingComponent, view);
    }
}
