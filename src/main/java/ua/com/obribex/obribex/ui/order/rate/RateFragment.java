/*
 * Bottom-sheet dialog that shows an order's rating with its rating view, optional feedback text
 * and the order's trade items, and submits a new rating through RatePresenter. The OrderRate comes
 * in through newInstance arguments; initData copies it into mRate, fills the views and clears the
 * arguments, and mRate is kept across recreation through the saved state. The presenter is
 * attached in onCreateView and detached in onDestroyView, and between those it drives the sheet
 * through showProgress, hideProgress, rateSuccess and rateFailed. On success the optional
 * OnRateSendListener gets the value and the sheet closes.
 */
package ua.com.obribex.obribex.ui.order.rate;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.databinding.FragmentShopRatingBinding;
import ua.com.obribex.obribex.databinding.ItemRateOrderBinding;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class RateFragment extends BottomSheetDialogFragment implements RateMvpView {

    /**
     * One key serves both the fragment argument and the saved-state entry, so either source yields
     * the same OrderRate.
     */
    private static final String ARG_RATE = "arg_rate";

    private FragmentShopRatingBinding mBinding;

    @Inject NetworkUtil mNetworkUtil;
    @Inject RatePresenter presenter;

    /**
     * One row per trade item of the order; the cast in onBindViewHolder relies on every holder
     * being built from item_rate_order here, and null items are left unbound.
     */
    private BaseAdapter<OrderRate.TradeItem, BaseViewHolder> adapter = new BaseAdapter<OrderRate.TradeItem, BaseViewHolder>() {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRateOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_rate_order,
                    parent,
                    false);

            return new BaseViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            OrderRate.TradeItem item = getItem(position);
            if (item != null) {
                ItemRateOrderBinding binding = (ItemRateOrderBinding) holder.getBinding();
                binding.setItem(item);
            }
        }

    };

    private OrderRate mRate;
    private OnRateSendListener mRateListener;

    public static RateFragment newInstance(OrderRate rate) {
        RateFragment f = new RateFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_RATE, rate);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which uses presenter, and before sendRating,
        // which uses mNetworkUtil.
        ObribexApplication.getAppComponent().inject(this);
        if (savedInstanceState != null) {
            // After recreation the arguments no longer hold the key, because initData cleared
            // them, so mRate comes only from this saved entry.
            mRate = (OrderRate) savedInstanceState.getSerializable(ARG_RATE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARG_RATE, mRate);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Once the dialog is shown, its support-library sheet container is forced to the expanded
        // state so the whole form is visible rather than only the collapsed peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = (FrameLayout) d.findViewById(android.support.design.R.id.design_bottom_sheet);
            if (bottomSheet != null){
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Attached before any click can reach sendRate; presenter callbacks that arrive after
        // onDestroyView are dropped by the presenter's attached-view checks.
        presenter.attachView(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_rating, parent, false);

        // The layout manager and adapter are set before initData adds the trade items to the
        // adapter.
        mBinding.elementsList.setLayoutManager(new CheckedLinearLayoutManager(getContext()));
        mBinding.elementsList.setAdapter(adapter);

        initData();
        initOnClickListeners();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void initOnClickListeners() {
        mBinding.send.setOnClickListener(v -> sendRating());
    }

    private void initData() {
        // The arguments are cleared after they are read, so the body runs only the first time the
        // view is built from this bundle.
        if (getArguments() != null && getArguments().containsKey(ARG_RATE)) {
            mRate = (OrderRate) getArguments().getSerializable(ARG_RATE);
            getArguments().clear();
            
            if (mRate != null) {
                mBinding.setRate(mRate);

                // Feedback is pre-checked only when the existing comment is non-null and
                // non-empty.
                mBinding.ratingFeedback.setChecked(mRate.getComment() != null && !mRate.getComment().isEmpty());
                
                mBinding.ratingView.performChoice(mRate.getValue());

                adapter.addAll(mRate.getOrder().getTradeItems());
            }
        }
    }

    /**
     * Proceeds only when handleNextActionCozNoInet returns false. The comment stays "" unless
     * feedback is checked. A rate of 0 with feedback checked shows msg_put_rate and sends nothing,
     * while a rate of 0 without feedback is sent. Example: rate 4 with feedback unchecked calls
     * sendRate(orderId, "", isIdentified, 4).
     */
    private void sendRating() {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {

            String comment = "";
            int rate = mBinding.ratingView.getRate();

            boolean addComment = mBinding.ratingFeedback.isChecked();
            if (addComment) comment = mBinding.feedbackText.getText().toString().trim();

            if (rate == 0 && addComment) {
                Toast.makeText(getContext(), R.string.msg_put_rate, Toast.LENGTH_SHORT).show();
                
            } else {
                boolean isIdentified = mBinding.isIdentified.isChecked();
                // The order id is what the presenter receives as rateID.
                presenter.sendRate(mRate.getOrder().getId(), comment, isIdentified, rate);
            }
        }
    }

    /**
     * The listener is optional. dismissAllowingStateLoss avoids the exception that dismiss throws
     * if the callback lands after the state has been saved.
     */
    @Override
    public void rateSuccess(int rateValue) {
        if (mRateListener != null) mRateListener.onRateSend(rateValue);

        Toast.makeText(getContext(), R.string.msg_rate_ok, Toast.LENGTH_SHORT).show();
        dismissAllowingStateLoss();
    }

    @Override
    public void rateFailed() {

    }

    @Override
    public void showProgress() {
        mBinding.progress.show();
    }

    @Override
    public void hideProgress() {
        mBinding.progress.hide();
    }

    /**
     * The listener is not saved with the state, so after recreation it stays null until it is set
     * again.
     */
    public void setOnRateSendListener(OnRateSendListener listener) {
        mRateListener = listener;
    }

}
