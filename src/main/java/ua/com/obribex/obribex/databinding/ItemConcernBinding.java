/*
 * Fills a card layout from a Concern: the concern's name goes into concernTitle and its offer
 * count is formatted into textConcernOffersCount. Callers set the model through setConcern or
 * setVariable with id 4. Either path marks the binding dirty and requests a rebind, and
 * executeBindings later reads the model and writes both texts. imageLogo, openMap and
 * layoutContent are found by id and exposed but never written here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Concern;

public class ItemConcernBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 3 to 5. These views are found by id rather than by a marker tag,
     * which is why the constructor never clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 3);
        sViewsWithIds.put(R.id.open_map, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
    }

    public final TextView concernTitle;

    public final ImageView imageLogo;

    public final LinearLayout layoutContent;

    public final TextView openMap;

    public final TextView textConcernOffersCount;

    private Concern mConcern;

    /**
     * The root card, slot 0. It is kept private because no bound value targets it.
     */
    private final CardView concernCard;

    /**
     * Bit 1 means the concern changed and bit 2 means a full invalidation. Starting with every bit
     * set guarantees a pending pass until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemConcernBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 card, 1 title, 2 offer count, and 3 to 5 from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.concernTitle = (TextView) bindings[1];
        this.concernTitle.setTag(null);

        this.imageLogo = (ImageView) bindings[3];

        this.layoutContent = (LinearLayout) bindings[5];

        this.concernCard = (CardView) bindings[0];
        this.concernCard.setTag(null);

        this.openMap = (TextView) bindings[4];

        this.textConcernOffersCount = (TextView) bindings[2];
        this.textConcernOffersCount.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses its own bit, 2, so a full refresh and a model change can be told apart while
            // mask 3 still covers both.
            mDirtyFlags = 2L;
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

        boolean variableSet = true;
        switch(variable) {
            // Id 4 is the concern variable. Any other id returns false and leaves the state
            // unchanged.
            case 4 :
                setConcern((Concern) variableValue);
                break;
            default : variableSet = false;
        }
        return variableSet;
    }

    public void setConcern(Concern Concern) {
        // The model is stored before the dirty bit is set, so the rebind this requests reads the
        // new value.
        this.mConcern = Concern;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Tells property listeners on this binding that id 4 changed, then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();

    }
    public Concern getConcern() {
        return mConcern;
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
        String concernTotalOffersStr = null;
        int concernTotalOffers = 0;
        java.lang.String concernName = null;
        ua.com.obribex.obribex.data.model.Concern concern = mConcern;

        // Bit 1 or 2 being set, as after setConcern (1) or invalidateAll (2), recomputes both
        // texts; with neither bit the pass leaves the views as they are.
        if ((dirtyFlags & 3) != 0) {






                // With a null concern the title becomes null and the count stays 0, so the offers
                // text is still formatted, with 0.
                if (concern != null) {
                    // read concern.totalOffers
                    concernTotalOffers = concern.getTotalOffers();
                    // read concern.name
                    concernName = concern.getName();
                }


                // read @string/msg_count_offers
                concernTotalOffersStr = java.lang.String.format(textConcernOffersCount.getResources().getString(R.string.msg_count_offers), concernTotalOffers);
        }
        // Uses the same mask as the read step, so both texts are always written together.
        if ((dirtyFlags & 3) != 0) {

            this.concernTitle.setText(concernName);
            // Goes through the TextViewBindingAdapter setter rather than setText directly, unlike
            // the title.
            TextViewBindingAdapter.setText(this.textConcernOffersCount, concernTotalOffersStr);
        }
    }

    public static ItemConcernBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcernBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemConcernBinding>inflate(inflater, R.layout.item_concern, root, attachToRoot, bindingComponent);
    }
    public static ItemConcernBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcernBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_concern, null, false), bindingComponent);
    }
    public static ItemConcernBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcernBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Anything else throws
        // RuntimeException.
        if (!"layout/item_concern_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConcernBinding(bindingComponent, view);
    }
}
