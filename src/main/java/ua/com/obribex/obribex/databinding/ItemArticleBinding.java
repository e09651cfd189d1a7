/*
 * Shows one Article in a card. setArticle stores the article and raises a dirty bit. On the next
 * pass executeBindings takes the bits under lock, reads the thumbnail, name, publication date and
 * short description when any bit is set, and hands them to the image, text and date setters. The
 * four bound views stay private, so callers change them only by setting a new article; the more
 * action is the one view exposed by field.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Article;

/**
 * Binds an Article into a card: thumbnail, name, publication date and short description. The
 * "more" action is found by id and gets its listener from the adapter.
 */
public class ItemArticleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The more action is the only view looked up by id, at slot 5; slots 1 to 4 are the bound
        // views, found by tag.
        sViewsWithIds.put(R.id.action_more, 5);
    }

    // views
    public final TextView actionMore;
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    // variables
    private Article mArticle;

    // values
    /**
     * 0x1 article, 0x2 full invalidation. Every bound view reads the article, so both bits take
     * the same path.
     */
    private long mDirtyFlags = -1;

    public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5. Each cast relies on the layout's view at that slot having that type,
        // or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionMore = (TextView) bindings[5];
        this.mboundView0 = (CardView) bindings[0];
        // Each bound view's locating tag is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // A full invalidation here means the first pass runs even with no article set, which gives
        // each bound view a null value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces a pending article bit. This is harmless, since both bits
            // lead to the same branch.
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
        boolean variableSet = true;
        switch (variableId) {
            // 2 is this binding's id for the article, the same one passed to
            // notifyPropertyChanged. Other ids return false.
            case 2:
                setArticle((Article) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the reference and schedules a pass, so the views keep their old content until that
     * pass runs. A null article is accepted.
     */
    public void setArticle(Article Article) {
        this.mArticle = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Article getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so edits inside an Article that is already set do not reach the
        // card until setArticle is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setArticle during this pass
        // raises its bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleThumbImage = null;
        java.lang.String articleName = null;
        java.lang.String articlePublicationStart = null;
        java.lang.String articleShortDescription = null;
        Article article = mArticle;

        // The 0x3 mask passes 0x1 from setArticle and 0x2 from invalidateAll alike; flags of 0
        // skip all reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null article leaves every value null: no_image, empty texts.
                if (article != null) {
                    // read article.thumbImage
                    articleThumbImage = article.getThumbImage();
                    // read article.name
                    articleName = article.getName();
                    // read article.publicationStart
                    articlePublicationStart = article.getPublicationStart();
                    // read article.shortDescription
                    articleShortDescription = article.getShortDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four setters run as a group, so a new article overwrites all four views, with
            // null for any value it lacks.
            BindingAdapters.loadImage(this.mboundView1, articleThumbImage);
            TextViewBindingAdapter.setText(this.mboundView2, articleName);
            // The server date is shown as dd.MM.yyyy, or as given when it does not parse.
            BindingAdapters.setDate(this.mboundView3, articlePublicationStart);
            TextViewBindingAdapter.setText(this.mboundView4, articleShortDescription);
        }
    }

    /**
     * The forms with root and attachToRoot inflate through DataBindingUtil against a parent. The
     * others inflate with no parent and go through bind's tag check.
     */
    public static ItemArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemArticleBinding>inflate(inflater, R.layout.item_article, root, attachToRoot, bindingComponent);
    }

    public static ItemArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_article, null, false), bindingComponent);
    }

    public static ItemArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException instead of being
        // wrapped.
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBinding(bindingComponent, view);
    }
}
