/*
 * Fills a rubric card: the title text from a Rubric's name and the card background from a Boolean
 * selection flag. Each of the two setters sets its own dirty bit and requests a rebind.
 * executeBindings then recomputes only the values whose bits, or the full-refresh bit, are set,
 * and writes only those views. The inflate and bind methods create the object from item_po_rubric,
 * and the constructor starts with a full refresh.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Rubric;

public class ItemPoRubricBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title_container has an id but no expression, so it goes in slot 2 of the bindings array
        // and is exposed as a field.
        sViewsWithIds.put(R.id.title_container, 2);
    }

    // views
    private final CardView mboundView0;
    public final RelativeLayout titleContainer;
    public final TextView titleText;

    // variables
    private Boolean mSelectedState;
    private Rubric mRubric;

    // values
    private long mDirtyFlags = -1L;

    public ItemPoRubricBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the card, 1 the title text, 2 title_container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleContainer = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x4 satisfies both the 0x5 and 0x6 tests, so a full refresh
                // rewrites both views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 22 is the selection flag and 21 the rubric; other ids return false.
            case 22 :
                setSelectedState((Boolean) variable);
                break;
            case 21 :
                setRubric((Rubric) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRubric(Rubric Rubric) {
        this.mRubric = Rubric;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public Rubric getRubric() {
        return mRubric;
    }
    public void setSelectedState(Boolean SelectedState) {
        this.mSelectedState = SelectedState;
        synchronized(this) {
            // Only the 0x6 colour test sees this bit, so changing the selection leaves the title
            // text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public Boolean getSelectedState() {
        return mSelectedState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rubricName = null;
        boolean androidBaseDatabindingDynamicUtilSafeUnboxSelectedState = false;
        int cardViewAndroidColorColorPrimary = 0;
        Rubric rubric = mRubric;
        java.lang.Boolean selectedState = mSelectedState;

        // Example: after setRubric alone the flags are 0x1, which matches 0x5 but not 0x6, so only
        // the title is set and the card keeps its colour.
        if ((dirtyFlags & 0x5L) != 0) {



                if (rubric != null) {
                    // read rubric.name
                    rubricName = rubric.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read DynamicUtil.safeUnbox(selectedState)
                androidBaseDatabindingDynamicUtilSafeUnboxSelectedState = DynamicUtil.safeUnbox(selectedState);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidBaseDatabindingDynamicUtilSafeUnboxSelectedState) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read DynamicUtil.safeUnbox(selectedState) ? @color/color_primary_dark : @color/color_primary
                cardViewAndroidColorColorPrimary = androidBaseDatabindingDynamicUtilSafeUnboxSelectedState ? getColorFromResource(mboundView0, R.color.color_primary_dark) : getColorFromResource(mboundView0, R.color.color_primary);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setCardBackgroundColor(cardViewAndroidColorColorPrimary);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null rubric gives a null name and an empty title.
            TextViewBindingAdapter.setText(this.titleText, rubricName);
        }
    }

    @NonNull
    public static ItemPoRubricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPoRubricBinding inflate(@NonNull LayoutInflater inflater, @Nullable
 DataBindingComponent bindingComponent) {
        // With no parent the view goes through bind, so the root tag is checked before
        // construction.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.item_po_rubric, null, false), bindingComponent);
    }
    public static ItemPoRubricBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPoRubricBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPoRubricBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_po_rubric, root, attachToRoot, bindingComponent);
    }
    public static ItemPoRubricBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoRubricBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the item_po_rubric root, so the constructor never casts
        // views from another layout.
        if (!"layout/item_po_rubric_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPoRubricBinding(bindingComponent, view);
    }
}
