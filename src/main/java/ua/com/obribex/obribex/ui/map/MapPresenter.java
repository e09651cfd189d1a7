/*
 * Loads promo objects for a city and turns them into map markers. It can load all of them, or load
 * every page for a rubric and collect them into mCachedList. getMapPromoObjects expands each promo
 * into one MapPromoObject per shop that has parseable coordinates, then groups the markers that
 * share a position. Loads store their subscription in mSubscription, which detachView and a new
 * first rubric page cancel. Each call into the view first checks that a view is attached.
 */
package ua.com.obribex.obribex.ui.map;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.MapPromoObject;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.data.response.PromoObjectsResponse;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.ui.base.common.RubricsPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class MapPresenter extends RubricsPresenter<MapMvpView>
		implements ProgressPresenter {

	/**
	 * A page number equal to this starts a rubric load: it cancels the previous subscription and
	 * creates a fresh cache.
	 */
	public static final int FIRST_PAGE = 1;
	public static final String TAG = MapPresenter.class
			.getSimpleName();

	private final DataManager mDataManager;
	private final Logger mLogger;
	/**
	 * Each load overwrites this, so only the most recently stored request can be cancelled here.
	 */
	private Subscription mSubscription;
	/**
	 * Stays null until a rubric load runs with FIRST_PAGE. Later pages append to the list created
	 * then.
	 */
	private List<PromoObject> mCachedList;

	@Inject
	public MapPresenter(DataManager dataManager, Logger logger) {
		mDataManager = dataManager;
		mLogger = logger;
	}

	@Override
	public void attachView(MapMvpView mvpView) {
		super.attachView(mvpView);

	}

	@Override
	public void detachView() {
		super.detachView();
		if (null != mSubscription) {
			mSubscription.unsubscribe();
		}
	}

	@Override
	public DataManager getDataManager() {
		return mDataManager;
	}

	@Nullable
	@Override
	public Logger getLogger() {
		return mLogger;
	}

	/**
	 * The conversion runs on a new thread, and the result is observed on the main thread. The
	 * progress indicator is shown on subscribe and hidden on completion or error.
	 */
	public void loadMapPromoObjects(int cityID) {
		mSubscription = getMapPromoObjects(
				getRestService().flatMap(
						restService -> restService.getMapConsumerPo(cityID)))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(this::executeShowProgress)
				.doOnCompleted(this::executeHideProgress)
				.doOnError(error -> executeHideProgress())
				.subscribe(
						this::executeShowMapPO,
						throwable -> executeLogError(TAG,
								"loadMapPromoObjects", throwable));
	}

	/**
	 * A null rubric or a rubric with id 0 means no filter, so every promo object for the city is
	 * loaded. Otherwise the request sends the IDs of the rubric's children, as joined by
	 * AppUtil.getRubricIDs.
	 */
	public void loadMapPromoObjectsByRubric(int cityID, Rubric rubric,
			int page) {
		// A first page cancels the pages still loading for an earlier rubric.
		if (page == FIRST_PAGE && null != mSubscription) {
			mSubscription.unsubscribe();
		}
		if (rubric == null || rubric.getId() == 0) {
			loadMapPromoObjects(cityID);
		} else {
			String rubricsIDs = AppUtil
					.getRubricIDs(rubric.getChildren());
			// Later pages append to the list created here, so a rubric load has to start at
			// FIRST_PAGE.
			if (page == FIRST_PAGE) {
				mCachedList = new ArrayList<>();
			}
			mSubscription = getRestService()
					.flatMap(
							restService -> restService.getConsumerPoByInterests(
									cityID, rubricsIDs, page))
					.observeOn(AndroidSchedulers.mainThread())
					.doOnError(error -> executeHideProgress())
					.subscribe(
							response -> loadPromoByRubric(cityID, response,
									rubric),
							throwable -> executeLogError(TAG,
									"loadMapPromoObjectsByRubric", throwable));
		}
	}

	
	@Override
	public void executeHideProgress() {
		if (isViewAttached()) {
			getMvpView().hideProgress();
		}
	}

	@Override
	public void executeShowProgress() {
		if (isViewAttached()) {
			getMvpView().showProgress();
		}
	}
	
	// Accumulates all pages of the rubric, then shows the collected result.
	private void loadPromoByRubric(int cityID,
			PromoObjectsResponse response, Rubric rubric) {
		// A null next page marks the last page. For three pages, pages 1 and 2 add their items and
		// request the following page. Page 3 adds its items and ends the loop.
		Integer nextPage = AppUtil.getNextPageNumber(response
				.getNext());
		mCachedList.addAll(response.getPromoObjectList());
		if (nextPage != null) {
			// Recursing with a page other than FIRST_PAGE keeps the cache and replaces
			// mSubscription with the request for this page.
			loadMapPromoObjectsByRubric(cityID, rubric, nextPage);
		} else {
			PromoObjectsResponse finalResult = new PromoObjectsResponse();
			finalResult.setPromoObjectList(mCachedList);
			// Wrapping the collected list in a response lets it go through the same marker and
			// grouping pipeline as a single load.
			getMapPromoObjects(Observable.just(finalResult))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(promos -> executeShowPromosOfRubric(promos, rubric),
							error -> executeLogError(TAG,
									"loadPromoByRubric", error));
		}
	}

	private void executeShowPromosOfRubric(List<List<MapPromoObject>> promos,
			Rubric rubric) {
		if (isViewAttached()) {
			getMvpView().showPromosOfRubric(promos, rubric);
		}
	}

	/**
	 * A response with a null list is filtered out, so toList emits an empty list and the view
	 * receives no groups instead of an error.
	 */
	public Observable<List<List<MapPromoObject>>> getMapPromoObjects(
			Observable<PromoObjectsResponse> observable) {
		return observable
				.subscribeOn(Schedulers.newThread())
				.filter(poResponse -> poResponse.getPromoObjectList() != null)
				.flatMap(
						poResponse -> Observable.from(poResponse
								.getPromoObjectList()))
				.flatMap(
						promoObject -> Observable.from(getMapPoList(promoObject)))
				.toList()
				.map(mapPromoObjects -> concatByCoordinates(mapPromoObjects));
	}

	final void executeShowMapPO(List<List<MapPromoObject>> lists) {
		if (isViewAttached()) {
			getMvpView().showPromoObjectsOnMap(lists);
		}
	}

	/**
	 * The view must be attached before the request starts. A response with a null shop list emits
	 * nothing, and completion then just hides progress.
	 */
	public void loadConcernShops(int concernID) {
		checkViewAttached();
		mSubscription = getRestService()
				.flatMap(
						restService -> restService.getConcernShops(concernID))
				.subscribeOn(Schedulers.newThread())
				.filter(detailShopsResponse -> detailShopsResponse.getShopList() != null)
				.flatMap(
						detailShopsResponse -> Observable
								.just(detailShopsResponse.getShopList()))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(this::executeShowProgress)
				.doOnCompleted(this::executeHideProgress)
				.doOnError(error -> executeHideProgress())
				.subscribe(shops -> executeShowShopsOnMap(shops),
						throwable -> executeLogError(TAG,
								"loadConcernShops", throwable));
	}

	final void executeShowShopsOnMap(List<DetailShop> shops) {
		if (isViewAttached()) {
			getMvpView().showShopsOnMap(shops);
		}
	}

	/**
	 * Shops reached through concerns come first, then the promo's own shops. A shop listed in both
	 * places yields two markers.
	 */
	private List<MapPromoObject> getMapPoList(PromoObject promoObject) {
		List<MapPromoObject> mapPromoObjectList = new ArrayList<>();
		List<Concern> concerns = promoObject.getConcerns();
		List<MapPromoObject> items;
		if (concerns != null) {
			for (Concern concern : concerns) {
				items = iterateByShops(concern.getShopList(),
						promoObject);
				mapPromoObjectList.addAll(items);
			}
		}

		items = iterateByShops(promoObject.getShops(),
				promoObject);
		mapPromoObjectList.addAll(items);

		return mapPromoObjectList;
	}

	private List<MapPromoObject> iterateByShops(
			List<Shop> shopList, PromoObject promoObject) {
		List<MapPromoObject> mapPromoObjectList = new ArrayList<>();
		if (shopList == null || shopList.isEmpty()) {
			return mapPromoObjectList;
		}
		for (Shop shop : shopList) {
			String coordinates = shop.getCoordinates();
			if (coordinates == null || coordinates.isEmpty()) {
				continue;
			}
			
			// Shops with malformed "lat,lng" coordinates are skipped.
			try {
				// For "50.45,30.52" this gives latitude 50.45 and longitude 30.52. A value with no
				// comma throws an index exception, and non-numeric text throws
				// NumberFormatException. Text after a second comma is ignored.
				String[] split = coordinates.split(",");
				double latitude = Double.parseDouble(split[0]);
				double longitude = Double.parseDouble(split[1]);
				MapPromoObject mapPromoObject = new MapPromoObject();
				mapPromoObject.setId(promoObject.getId());
				mapPromoObject.setName(promoObject.getName());
				mapPromoObject.setShopName(shop.getName());
				mapPromoObject.setAddress(shop.getAddress());
				mapPromoObject.setLatitude(latitude);
				mapPromoObject.setLongitude(longitude);
				mapPromoObject.setImage(promoObject.getThumbImage());
				mapPromoObject.setThumbImage(promoObject.getThumbImage());
				mapPromoObjectList.add(mapPromoObject);
			} catch (Exception e) {
				continue;
			}
		}
		return mapPromoObjectList;
	}

	// Groups objects located at the same coordinates.
	final List<List<MapPromoObject>> concatByCoordinates(
			List<MapPromoObject> mapPromoObjects) {
		// The key is the text form of the two doubles, so only exactly equal coordinates are
		// grouped. Markers A and B at 50.45,30.52 and C at 50.46,30.52 give [[A,B],[C]].
		Map<String, List<MapPromoObject>> map = new HashMap<>();
		for (MapPromoObject mapPromoObject : mapPromoObjects) {
			String key = mapPromoObject.getLatitude() + ","
					+ mapPromoObject.getLongitude();
			List<MapPromoObject> list = map.get(key);
			if (list == null) {
				list = new ArrayList<>();
				list.add(mapPromoObject);
				map.put(key, list);
			} else {
				list.add(mapPromoObject);
			}
		}
		List<List<MapPromoObject>> result = new ArrayList<>();
		// Groups come out in HashMap iteration order, not input order. Each group keeps its
		// markers in input order.
		for (List<MapPromoObject> mapPromoObjectList : map
				.values()) {
			result.add(mapPromoObjectList);
		}

		return result;
	}
}
