/*
 * Holder for concern rows; getBinding narrows the base binding to ItemConcernBinding and throws
 * ClassCastException if the held binding is another type.
 */
package ua.com.obribex.obribex.ui.shops;

import android.view.View;

import ua.com.obribex.obribex.databinding.ItemConcernBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public class ConcernViewHolder extends BaseViewHolder {
    public ConcernViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public ItemConcernBinding getBinding() {
        return (ItemConcernBinding) super.getBinding();
    }
}
