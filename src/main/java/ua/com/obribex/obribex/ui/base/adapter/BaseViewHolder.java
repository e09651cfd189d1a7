package ua.com.obribex.obribex.ui.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a row whose view is the root of a data-binding layout. Subclasses narrow getBinding to
 * their own binding class.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The binding that inflated itemView; a plain layout root is bound on first use.
     */
    public ViewDataBinding getBinding() {
        ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
        if (binding == null) {
            binding = DataBindingUtil.bind(itemView);
        }
        return binding;
    }
}
