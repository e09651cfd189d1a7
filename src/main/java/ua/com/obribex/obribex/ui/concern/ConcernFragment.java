/*
 * Shows one concern's details and the list of its shops. The fragment gets a concern id through
 * its arguments and receives its presenter by injection in onCreate. In onViewCreated it attaches
 * itself to the presenter and asks it for the concern and its shops. The presenter answers through
 * showConcern and showConcernShops, which fill the data-bound layout. The view is detached again
 * in onDestroyView, and after that the presenter drops any result that is still on its way.
 */
package ua.com.obribex.obribex.ui.concern;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.DetailConcern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.databinding.FragmentConcernInfoBinding;
import ua.com.obribex.obribex.ui.concern.view.FullShopAddressView;
import ua.com.obribex.obribex.utils.AppUtil;

public class ConcernFragment extends Fragment implements ConcernMvpView {
    private static final String TAG = ConcernFragment.class.getSimpleName();
    private static final String ARG_CONCERN_ID = "arg_concern_id";

    @Inject
    ConcernPresenter presenter;
    private FragmentConcernInfoBinding mBinding;

    /**
     * Puts the id into the argument bundle, which the framework keeps across fragment re-creation;
     * onViewCreated reads it back under ARG_CONCERN_ID.
     */
    public static ConcernFragment newInstance(int concernID) {
        ConcernFragment fragment = new ConcernFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CONCERN_ID, concernID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, because presenter is used there and
        // would still be null otherwise.
        ObribexApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_concern_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both loads call checkViewAttached, so the view must be attached before either of them
        // runs.
        presenter.attachView(this);

        // With no arguments nothing is requested, and the layout keeps whatever it was inflated
        // with.
        if (getArguments() != null) {
            int concernId = getArguments().getInt(ARG_CONCERN_ID);

            // The two requests run on separate subscriptions, so showConcern and showConcernShops
            // can arrive in either order.
            presenter.loadConcern(concernId);
            presenter.loadShops(concernId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's detachView also unsubscribes both pending requests, so no late callback
        // reaches mBinding once the view is gone.
        presenter.detachView();
    }

    @Override
    public void showConcern(DetailConcern concern) {
        getActivity().setTitle(concern.getName());

        // Each time a concern is shown, the title formatted with its name is passed to
        // AppUtil.openScreen, together with the stored consumer code and city id.
        String consumerCode = presenter.getDataManager().getConsumerPrefs().getConsumerCode();
        int cityID = presenter.getDataManager().getCityID(true);
        String title = String.format("\u041c\u0435\u043d\u0440\u0435\u0436\u0430 %s", concern.getName());

        AppUtil.openScreen(title, consumerCode, cityID);

        String url = concern.getThumbLogo();
        // with(this) ties the image request to this fragment's lifecycle; the loading placeholder
        // shows until the logo arrives, and no_image shows if the load fails.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .crossFade()
                .dontAnimate()
                .into(mBinding.photoImage);

        String email = concern.getEmail();
        // A null or empty email leaves the view's visibility untouched; the same rule applies to
        // home page, phone and description below.
        if (email != null && !email.isEmpty()) {
            mBinding.emailText.setVisibility(View.VISIBLE);

            mBinding.emailText.setText(email);
        }

        String homePage = concern.getHomePage();
        if (homePage != null && !homePage.isEmpty()) {
            mBinding.homePageText.setVisibility(View.VISIBLE);
            mBinding.homePageText.setText(homePage);
            // The tap hands the home page string, given an http scheme when it has none, to
            // whatever app handles ACTION_VIEW for that URI.
            mBinding.homePageText.setOnClickListener(view -> {
                Uri uri = Uri.parse(homePage);
                if (uri.getScheme() == null) {
                    uri = Uri.parse("http://" + homePage);
                }
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        }

        String phoneNumber = concern.getPhoneNumber();
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            mBinding.textPhone.setVisibility(View.VISIBLE);

            mBinding.textPhone.setText(phoneNumber);
        }

        String description = concern.getDescription();
        if (description != null && !description.isEmpty()) {
            mBinding.textDescription.setText(description);
            mBinding.textDescription.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showConcernShops(List<DetailShop> shopList) {
        // One address view is built for each shop, and views are appended to the accordion without
        // clearing the ones added before.
        for (DetailShop detailShop : shopList) {
            FullShopAddressView addressView =
                    new FullShopAddressView(getActivity(),
                            detailShop.getAddress(),
                            detailShop.getSchedule());

            // The lambda captures this iteration's detailShop, so each view opens its own shop.
            addressView.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), ConcernShopActivity.class);
                // ConcernShopActivity receives type 1 and this shop's id under the keys "type" and
                // "id".
                intent.putExtra("type", 1);
                intent.putExtra("id", detailShop.getId());
                startActivity(intent);
            });

            mBinding.addressAccordion.addViewToContent(addressView);
        }
    }
}
