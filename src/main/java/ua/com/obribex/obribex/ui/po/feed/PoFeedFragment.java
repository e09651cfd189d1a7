/*
 * Shows a paged list of promo objects under a horizontal strip of rubrics, with the injected
 * presenter loading the data and calling back through the PoFeedMvpView methods. pageNumber,
 * currentRubric, canRefresh and cityID are shared by scroll paging, pull-to-refresh and those
 * callbacks: showPromoObjects stores the next page and the rubric, and paging and refresh use them
 * to choose between the main-feed loader and the by-rubric loader. Item clicks open the detail
 * screen with the item's adapter position, and performFavouriteChange applies the favourite state
 * that comes back in an Intent. The presenter is attached when the view is created and detached
 * when it is destroyed.
 */
package ua.com.obribex.obribex.ui.po.feed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.databinding.FragmentPoFeedBinding;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.base.listeners.FavoriteChangeListener;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.other.FavPromosActivity;
import ua.com.obribex.obribex.ui.po.PoItemClickListener;
import ua.com.obribex.obribex.ui.po.RubricClickListener;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter;
import ua.com.obribex.obribex.ui.po.other.RubricsAdapter;
import ua.com.obribex.obribex.ui.search.SearchActivity;
import ua.com.obribex.obribex.utils.AlarmUtil;
import ua.com.obribex.obribex.utils.AppUtil;

//feed fragment: displays PO list with rubrics, handles favourites and options menu
public class PoFeedFragment extends ViewPagerFragment implements PoItemClickListener, FavoriteChangeListener,
		SwipeRefreshLayout.OnRefreshListener, OnMoreListener, PoFeedMvpView, RubricClickListener
{
	private static final String TAG = PoFeedFragment.class.getSimpleName();

	@Inject
	AlarmUtil alarmUtil;
	@Inject
	PoFeedPresenter presenter;
	@Inject
	PromoObjectAdapter adapter;
	@Inject
	RubricsAdapter rubricsAdapter;

	private FragmentPoFeedBinding mBinding;

	/**
	 * Next page to request; null means there are no more pages and onMoreAsked only hides the
	 * progress. It is reset to 1 on refresh and in onDestroyView.
	 */
	private Integer pageNumber = 1;
	/**
	 * Stops overlapping refreshes: onRefresh sets it to false and only setRefreshEnable sets it
	 * back to true.
	 */
	private Boolean canRefresh = true;
	/**
	 * Null means the main feed. Otherwise paging and refresh load by this rubric.
	 */
	private Rubric currentRubric = null;
	/**
	 * Read once in onViewCreated; refreshIfNeeded compares it with the data manager's city to
	 * detect a change.
	 */
	private Integer cityID;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Injection must come before onViewCreated, which uses the presenter and both adapters.
		ObribexApplication.getAppComponent().inject(this);

		setHasOptionsMenu(true);
		MobileAds.initialize(getContext().getApplicationContext(), getString(R.string.ADMOB_APP_ID));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_po_feed, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Attached before any load below, so presenter callbacks find this view.
		presenter.attachView(this);

		mBinding.promoRecyclerView.setLayoutManager(new CheckedLinearLayoutManager(getActivity()));

		mBinding.promoRecyclerView.setRefreshingColorResources(R.color.holo_orange_light, R.color.holo_blue_light,
				R.color.holo_green_light, R.color.holo_red_light);

		mBinding.promoRecyclerView.setRefreshListener(this);

		CheckedLinearLayoutManager layoutManager = new CheckedLinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		mBinding.rubricsRecyclerView.setLayoutManager(layoutManager);
		mBinding.rubricsRecyclerView.setAdapter(rubricsAdapter);

		// Registers onMoreAsked as the paging callback, with a threshold of 1.
		mBinding.promoRecyclerView.setupMoreListener(this, 1);
		mBinding.promoRecyclerView.setAdapter(adapter);

		adapter.setPoItemClickListener(this);
		adapter.setFavoriteChangeListener(this);

		// The city is fixed here for all later loads until refreshIfNeeded sees a different one.
		cityID = getDataManager().getCityID();

		presenter.loadRubrics(cityID);

		presenter.loadPromoObjectsAndRubricsIfNeeded(cityID);
		//set server time to cache
		presenter.loadServerTimeToCache();
		//create alarm to check missed PO
		alarmUtil.scheduleMissedPOCheck();

		initUnconfirmedCityAlertIfNeeded();

	}

	@Override
	public void loadFragmentDataIfNeeded()
	{
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (adapter != null)
		{
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Resetting pageNumber makes a recreated view start paging again from page 1.
		presenter.detachView();
		pageNumber = 1;
	}

	@Override
	public int getMenuRecourse()
	{
		return R.menu.po_feed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_search:
				startActivity(new Intent(getContext(), SearchActivity.class));
				break;
			case R.id.action_settings:
				((MainContainerActivity) getActivity()).openSettings();
				break;
			case R.id.action_faq:
				((MainContainerActivity) getActivity()).openFaq();
				break;
			case R.id.action_logout:
				((MainContainerActivity) getActivity()).logout();
				break;
			case R.id.action_business:
				((MainContainerActivity) getActivity()).openClientForm();
				break;
			case R.id.action_feedback:
				((MainContainerActivity) getActivity()).openFeedback();
				break;
			case R.id.action_favourite_promo:
				startActivity(new Intent(getContext(), FavPromosActivity.class));
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	//applies favourite state returned from detail screen to the adapter item
	public void performFavouriteChange(Intent data)
	{
		if (data != null)
		{
			// The position is the "adapterPosition" extra put in by onItemClick, with -1 meaning
			// none. A missing "isInFavourite" extra falls back to the item's current state, so
			// nothing changes.
			int position = data.getIntExtra("adapterPosition", -1);
			if (position != -1 && adapter != null)
			{
				PromoObject item = (PromoObject) adapter.getItem(position);
				if (item != null)
				{
					boolean isInFavorite = data.getBooleanExtra("isInFavourite", item.isFavorite());
					item.setFavorite(isInFavorite);
					adapter.notifyItemChanged(position);
				}
			}
		}
	}

	/**
	 * Method being called when Adapter view item click is performed
	 */
	@Override
	public void onItemClick(BaseViewHolder holder, int position)
	{
		int id = (int) adapter.getItemId(position);

		// items without id are not opened
		if (id != -1)
		{
			Intent intent = new Intent(getActivity(), PoDetailActivity.class);
			intent.putExtra("DATA", id);
			intent.putExtra("adapterPosition", position);
			Object object = adapter.getItem(position);

			// Only PromoObject items are opened, and their holder is cast to PromoObjectViewHolder
			// to get the image for the shared-element transition.
			if (object instanceof PromoObject)
			{
				PromoObjectAdapter.PromoObjectViewHolder poHolder = (PromoObjectAdapter.PromoObjectViewHolder) holder;

				PromoObject po = (PromoObject) object;

				AppCompatActivity activity = (AppCompatActivity) getActivity();

				// Navigation only happens when handleNextActionCozNoInet returns false. Request
				// code 1000 is the same one used for the concern screen.
				if (!mNetworkUtil.handleNextActionCozNoInet(getContext()))
					PoDetailActivity.navigate(activity, 1000, intent, poHolder.getBinding().imagePo, po.getThumbImage(), po.getName());
			}
		}
	}

	@Override
	public void onConcernClick(int id, boolean goShopTab)
	{
		Intent intent = new Intent(getActivity(), ConcernShopActivity.class);
		// The "type" extra is 1 for the shop tab and 0 otherwise.
		if (goShopTab)
		{
			intent.putExtra("type", 1);
		}
		else
		{
			intent.putExtra("type", 0);
		}
		intent.putExtra("id", id);
		if (!mNetworkUtil.handleNextActionCozNoInet(getContext()))
			getActivity().startActivityForResult(intent, 1000);
	}

	/**
	 * Method being called when Favorite button in PO list item is pressed
	 *
	 * @param position position of promo object
	 */
	@Override
	public void onFavoriteChange(int position, boolean isInFavorite)
	{
		// isInFavorite is the state the user asked for. The position goes to the presenter and
		// comes back in showFavoriteState to update that row.
		if (!mNetworkUtil.handleNextActionCozNoInet(getContext()))
		{
			PromoObject item = (PromoObject) adapter.getItem(position);
			if (item != null)
			{
				if (isInFavorite)
				{
					presenter.addToFavorite(item.getId(), position);
				}
				else
				{
					presenter.deleteFromFavorite(item.getId(), position);
				}
			}
		}
	}

	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos)
	{
		// A position of -1 is ignored. For example, after showPromoObjects stored page 3 and no
		// rubric, this loads page 3 of the main feed; with a rubric it loads that rubric's page;
		// with a null page it only hides the progress.
		if (currentItemPos != -1)
		{
			if (pageNumber != null && currentRubric == null)
			{
				mBinding.promoRecyclerView.showMoreProgress();
				presenter.loadPromoObjectsAndRubricsIfNeeded(false, cityID, pageNumber, false);
			}
			else if (pageNumber != null && currentRubric != null)
			{
				mBinding.promoRecyclerView.showMoreProgress();
				presenter.loadPromoObjectsByRubric(currentRubric, pageNumber, false);
			}
			else
				mBinding.promoRecyclerView.hideMoreProgress();
		}
	}

	@Override
	public void onRefresh()
	{
		if (adapter != null && canRefresh)
		{
			// The flag stays false until setRefreshEnable(true). When handleNextActionCozNoInet
			// returns true, the flag is re-enabled at once because no load starts.
			canRefresh = false;
			pageNumber = 1;
			mBinding.promoRecyclerView.showRecycler();
			// The list is cleared before any load, so the refreshed results replace the old items
			// rather than being added after them.
			adapter.clear();

			if (mNetworkUtil.handleNextActionCozNoInet(getContext()))
			{
				stopLoading();
				setRefreshEnable(true);
			}
			else
			{
				if (currentRubric == null)
				{
					presenter.loadPromoObjectsAndRubricsIfNeeded(false, cityID, pageNumber);
				}
				else
				{
					presenter.loadPromoObjectsByRubric(currentRubric);
				}
			}
		}
	}

	/**
	 * @see PoFeedMvpView#hideProgress()
	 */
	@Override
	public void showProgress()
	{
		if (mBinding != null)
		{
			mBinding.promoRecyclerView.showMoreProgress();
			// Shows both the bottom more-progress and the swipe indicator; stopLoading clears
			// both.
			mBinding.promoRecyclerView.getSwipeToRefresh().setRefreshing(true);
		}
	}

	/**
	 * @see PoFeedMvpView#showProgress()
	 */
	@Override
	public void hideProgress()
	{
		stopLoading();
	}

	public void stopLoading()
	{
		// Hides every loading indicator and shows the list, whether the load was a refresh or a
		// further page.
		mBinding.promoRecyclerView.hideProgress();
		mBinding.promoRecyclerView.showRecycler();
		mBinding.promoRecyclerView.hideMoreProgress();
		mBinding.promoRecyclerView.getSwipeToRefresh().setRefreshing(false);
	}

	@Override
	public void setRefreshEnable(boolean enable)
	{
		canRefresh = enable;
	}

	@Override
	public void showPromoObjects(List<PromoObject> promoObjects, Integer nextPageNumber, boolean clear, Rubric rubric)
	{
		// A cleared result that is empty and has no next page stops the indicators here, since no
		// further page will follow.
		if (clear && nextPageNumber == null && promoObjects.isEmpty())
			stopLoading();

		// Storing a null next page turns paging off. For example, clear=true with next page 2
		// replaces the list, and the next scroll to the end asks for page 2.
		pageNumber = nextPageNumber;
		currentRubric = rubric;
		if (clear) {
			adapter.clear();
			adapter.addItems(promoObjects);
		} else
			adapter.addItems(promoObjects);
	}

	@Override
	public void showFavoriteState(boolean isInFavorite, int position)
	{
		// The item is changed in place and its row rebound. The row is notified even when no item
		// was found.
		PromoObject item = (PromoObject) adapter.getItem(position);
		if (item != null)
			item.setFavorite(isInFavorite);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void initRubrics(List<Rubric> rubrics)
	{
		// Puts the main rubric at index 0 of the passed list itself, so it comes first in the
		// strip.
		rubrics.add(0, Rubric.getMainRubric());
		rubricsAdapter.setRubricClickListener(this);
		rubricsAdapter.setItems(rubrics);
	}

	@Override
	public void onRubricClick(Rubric rubric)
	{
		// currentRubric is not changed here; it changes only when the presenter calls
		// showPromoObjects with the rubric.
		presenter.loadPromoObjectsByRubric(rubric);
	}

	public void initUnconfirmedCityAlertIfNeeded()
	{
		// The banner is hidden when the prefs say it should not show. Otherwise it is shown only
		// if a local city is stored.
		if (!(getDataManager().getConsumerPrefs().isUnconfirmedViewVisible()))
		{
			if (mBinding != null && mBinding.messageBanner != null)
				mBinding.messageBanner.setVisibility(View.GONE);
		}
		else
		{
			City cityLocal = getDataManager().getConsumerPrefs().getCityLocal();
			if (cityLocal != null && mBinding != null && mBinding.messageBanner != null)
			{
				mBinding.messageBanner.setVisibility(View.VISIBLE);
				mBinding.messageBanner.setMovementMethod(LinkMovementMethod.getInstance());
				mBinding.messageBanner.setText(AppUtil.getUnconfirmedCityAlertTextBuilder(cityLocal, null));
				mBinding.messageBanner.setOnTouchListener((v, event) -> {
					boolean handled = false;
					//touch on the right compound drawable hides the banner
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						// Index 2 of getCompoundDrawables is the right drawable. With a right edge
						// of 1080 and a drawable width of 64, an ACTION_UP at raw x 1016 or more
						// hides the banner and records that in the consumer prefs.
						if (event.getRawX() >= mBinding.messageBanner.getRight() - mBinding.messageBanner.getCompoundDrawables()[2].getBounds().width())
						{
							v.setVisibility(View.GONE);
							getDataManager().getConsumerPrefs().hideUnconfirmedView();
							handled = true;
						}
					}
					return handled;
				});
			}
		}
	}

	@Override
	public void refreshIfNeeded()
	{
		if (getDataManager() != null)
		{
			Integer currCityID = getDataManager().getCityID();
			// Reloads only when both ids are known and differ. The banner check below runs on
			// every call.
			if (cityID != null && currCityID != null && !cityID.equals(currCityID))
			{
				cityID = currCityID;
				presenter.loadPromoObjectsAndRubricsIfNeeded(cityID);
			}

			initUnconfirmedCityAlertIfNeeded();
		}
	}

	@Override
	public DataManager getDataManager()
	{
		// Returns null when no presenter has been injected yet, which is why refreshIfNeeded
		// checks for null.
		return (presenter != null ? presenter.getDataManager() : null);
	}

	@NonNull
	@Override
	public ViewDataBinding getBinding()
	{
		return mBinding;
	}
}
