/*
 * Shows a paged list of promo objects for one shop or concern, fetched through the presenter and
 * appended to a RecyclerView as each page arrives. The fragment reads the id and the
 * shop-or-concern flag from its arguments and requests page 1 in onViewCreated. Each time the list
 * scrolls near its end, it requests the stored next page, and a null next page stops further
 * loading. Dependencies are injected in onViewCreated, so they are null before it runs, and the
 * presenter is detached in onDestroyView. Taps on items and concerns open other screens only when
 * the network check lets the action go ahead, and an optional banner warns about an unconfirmed
 * city.
 */
package ua.com.obribex.obribex.ui.po.list;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.databinding.FragmentPromoObjectsBinding;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.po.PoItemClickListener;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class PromoObjectsFragment extends Fragment implements
        OnMoreListener,
        PoItemClickListener,
        PromoObjectsMvpView {

    private static final String TAG = PromoObjectsFragment.class.getSimpleName();
    private static final String ARG_FOR_CONCERN = "arg_for_concern";
    private static final String ARG_ID = "arg_id";

    /**
     * Set from the arguments in onViewCreated, then reused by onMoreAsked for every later page.
     */
    private Integer id;
    private Boolean forConcern;
    /**
     * Copied into the adapter once in onViewCreated, so setFavouriteButtonHidden has an effect
     * only if it is called before that.
     */
    private boolean isFavHidden;

    /**
     * The next page to request; it becomes null when the presenter reports no next page, which
     * makes onMoreAsked stop loading.
     */
    private Integer pageNumber = 1;
    private FragmentPromoObjectsBinding mBinding;

    @Inject
    PromoObjectsPresenter presenter;
    @Inject
    PromoObjectAdapter adapter;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    ConsumerPrefs mPreferences;

    /**
     * Packs the id and the flag into the arguments so they survive re-creation; onViewCreated
     * reads them back.
     */
    public static PromoObjectsFragment newInstance(int poId, boolean forConcern) {
        PromoObjectsFragment fragment = new PromoObjectsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, poId);
        args.putBoolean(ARG_FOR_CONCERN, forConcern);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promo_objects, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before the calls below, because presenter, adapter and prefs are
        // null until this line.
        ObribexApplication.getAppComponent().inject(this);

        presenter.attachView(this);
        mBinding.poRecyclerView.setLayoutManager(new CheckedLinearLayoutManager(getActivity()));
        // Asks for more data when the scroll comes within 1 item of the end of the list.
        mBinding.poRecyclerView.setupMoreListener(this, 1);
        mBinding.poRecyclerView.setAdapter(adapter);
        adapter.setPoItemClickListener(this);
        adapter.setFavHidden(isFavHidden);

        if (getArguments() != null) {
            id = getArguments().getInt(ARG_ID);
            forConcern = getArguments().getBoolean(ARG_FOR_CONCERN);
            // The field outlives the view, so resetting it to 1 restarts paging from the first
            // page when the view is re-created.
            pageNumber = 1;
            presenter.loadPromoObjects(id, forConcern, pageNumber);
        }

        initUnconfirmedCityAlertIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching also unsubscribes the pending request in the presenter, so no page is
        // delivered to a destroyed view.
        presenter.detachView();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // pageNumber holds the page after the last one shown; null means the last response had no
        // next page, so only the spinner is hidden.
        if (pageNumber != null) {
            mBinding.poRecyclerView.showMoreProgress();
            presenter.loadPromoObjects(id, forConcern, pageNumber);
        } else {
            mBinding.poRecyclerView.hideMoreProgress();
        }
    }

    public void setFavouriteButtonHidden(boolean isHidden) {
        isFavHidden = isHidden;
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        // The body runs only when handleNextActionCozNoInet returns false; a true result blocks
        // navigation.
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            // The adapter's long id is narrowed to an int for the extra; -1 is RecyclerView's
            // NO_ID, and an item with that id is not opened.
            int promoID = Long.valueOf(adapter.getItemId(position)).intValue();
            if (promoID != -1) {
                Intent intent = new Intent(getActivity(), PoDetailActivity.class);
                intent.putExtra("DATA", promoID);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onConcernClick(int concernID, boolean goToShop) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            // Only goToShop false opens the concern screen, with type 0 and the concern id; when
            // it is true nothing happens here.
            if (!goToShop) {
                Intent intent = new Intent(getActivity(), ConcernShopActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", concernID);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showPromoObjects(List<PromoObject> promoObjects, Integer nextPage) {
        // Replaces the page to request next, and a null value ends paging in onMoreAsked.
        pageNumber = nextPage;
        // Uses a range insert instead of a full refresh: with 20 items shown and 10 arriving,
        // positions 20 to 29 are announced as new.
        int positionStart = adapter.getItemCount();
        adapter.addItems(promoObjects);
        adapter.notifyItemRangeInserted(positionStart, promoObjects.size());
        mBinding.poRecyclerView.hideMoreProgress();
    }

    private void initUnconfirmedCityAlertIfNeeded() {
        // The banner appears only while the prefs flag is set and a local city is stored;
        // otherwise it keeps its layout visibility.
        if (mPreferences.isUnconfirmedViewVisible()) {
            City localCity = mPreferences.getCityLocal();
            if (localCity != null) {
                mBinding.messageBanner.setVisibility(View.VISIBLE);
                mBinding.messageBanner.setText(AppUtil.getUnconfirmedCityAlertTextBuilder(localCity, null));
                mBinding.messageBanner.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int rightPosition = mBinding.messageBanner.getRight();
                        // Index 2 of getCompoundDrawables is the right-hand drawable, and a touch
                        // within its width of the banner's right edge dismisses the banner. For
                        // example, with right at 1080 and a drawable 60 wide, a raw X of 1020 or
                        // more hides it.
                        int drawableLength = mBinding.messageBanner.getCompoundDrawables()[2].getBounds().width();
                        if (event.getRawX() >= (rightPosition - drawableLength)) {
                            v.setVisibility(View.GONE);
                            // Records the dismissal in the same prefs whose
                            // isUnconfirmedViewVisible flag decides whether the banner is shown.
                            mPreferences.hideUnconfirmedView();
                            return true;
                        }
                    }
                    // Other touches return false so the text view still handles them normally.
                    return false;
                });
            }
        }
    }
}
