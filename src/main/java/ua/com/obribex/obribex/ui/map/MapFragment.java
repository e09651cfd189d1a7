/*
 * Shows a Google map of promo objects or shops, with a paging strip under it that lists the items
 * behind the marker the user has selected. The presenter loads the data and calls back into
 * showPromoObjectsOnMap, showPromosOfRubric or showShopsOnMap. Each of these builds markers and
 * records them in markerMap. Marker taps toggle currentMarker, swap its icon and feed that
 * marker's list to the pager. Item taps then open a detail screen. The map arrives asynchronously
 * in onMapReady, and the MapView must be fed the fragment's lifecycle calls.
 */
package ua.com.obribex.obribex.ui.map;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.MapPromoObject;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.databinding.FragmentMapBinding;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.po.RubricClickListener;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.po.other.RubricsAdapter;
import ua.com.obribex.obribex.utils.ViewUtil;

public class MapFragment extends ViewPagerFragment implements OnMapReadyCallback, MapMvpView, MapItemClickListener,
    GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMarkerClickListener, RubricClickListener {

  /**
   * Request codes route results: 100 goes on to enable the my-location layer, 102 retries the
   * my-location button, and 101 marks the location-settings resolution dialog.
   */
  private final static int PERMISSIONS_REQUEST_CODE = 100;
  private final static int CHECK_SETTINGS_REQUEST_CODE = 101;
  private final static int GET_LOCATION_REQUEST_CODE = 102;
  /**
   * Zoom level used for every camera move made in this class.
   */
  public final static int ZOOM_VALUE = 10;

  private FragmentMapBinding mBinding;

  @Inject MapPresenter presenter;
  @Inject MapPageAdapter pageAdapter;
  @Inject RubricsAdapter rubricsAdapter;
  private GoogleApiClient mGoogleApiClient;
  private LocationRequest mLocationRequest;
  private GoogleMap googleMap;

  /**
   * Cleared by the first shop marker placed, so showShopsOnMap can tell that at least one shop was
   * pinned; refreshIfNeeded sets it again on a city change.
   */
  private boolean firstMarker = true;
  /**
   * Makes the camera jump only to the first promo group of a load; refreshIfNeeded sets it again
   * on a city change.
   */
  private boolean isMapNotMovedMarker = true;
  /**
   * Maps each marker to the objects shown in the pager for it (MapPromoObject or DetailShop); the
   * list size also picks the icon. A new map is created for each fresh result set.
   */
  private Map<Marker, List<Object>> markerMap;
  /**
   * The selected marker, drawn with the red icon; null when nothing is selected.
   */
  private Marker currentMarker;
  /**
   * The concern and shop fields come from the host activity's intent extras and choose the mode:
   * no ids shows city promos, concernID alone shows a concern's shops, and both ids also preselect
   * one shop.
   */
  private Integer concernID = null;
  private String concernName = null;
  private Integer shopID = null;
  private String shopName = null;
  /**
   * Shows the toast only when the extra is present and true; the default value alone triggers
   * nothing.
   */
  private boolean shopIsNotPinned = true;
  /**
   * Makes loadFragmentDataIfNeeded load only once, after a DataManager became available.
   */
  private boolean isLoaded = false;
  private Integer cityID;
  private boolean isInPager = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, because onViewCreated uses the presenter and both adapters
    // right away.
    ObribexApplication.getAppComponent().inject(this);
    setHasOptionsMenu(true);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
    return mBinding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Computed first because it drives the binding variable and whether the rubric strip is set
    // up.
    isInPager = getActivity() instanceof MainContainerActivity;
    presenter.attachView(this);
    // Passing null starts the MapView without any saved map state.
    mBinding.mapView.onCreate(null);
    // googleMap stays null until onMapReady runs, which is why showProgress, requestLocationEnable
    // and refreshIfNeeded check it for null.
    mBinding.mapView.getMapAsync(this);
    pageAdapter.setMapItemClickListener(this);
    mBinding.viewPager.setAdapter(pageAdapter);
    mBinding.viewPager.setClipToPadding(false);
    // With clipToPadding off, the 16dp side padding lets neighbouring pages peek in, separated by
    // a 4dp margin.
    mBinding.viewPager.setPadding(ViewUtil.dpToPx(16), 0, ViewUtil.dpToPx(16), 0);
    mBinding.viewPager.setPageMargin(ViewUtil.dpToPx(4));

    mBinding.myLocationEnableButton.setOnClickListener(view1 -> requestLocationEnable());
    // A failure to initialise the maps library is only printed, and setup goes on.
    try {
      MapsInitializer.initialize(getActivity().getApplication());
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Built once per fragment instance; onStart connects it and onStop disconnects it.
    if (mGoogleApiClient == null) {
      mGoogleApiClient = new GoogleApiClient.Builder(getContext()).addApi(LocationServices.API).build();
    }
    if (mLocationRequest == null) {
      // High accuracy, a 10 000 ms interval and a 1 000 ms fastest interval; requestGpsEnable uses
      // this request only to check the device's location settings.
      mLocationRequest = LocationRequest.create()
          .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
          .setInterval(10 * 1000)
          .setFastestInterval(1000);
    }

    // Extras are read from the host activity's intent, not from fragment arguments.
    Bundle extras = getActivity().getIntent().getExtras();
    mBinding.setIsFragmentInViewPager(isInPager);
    mBinding.executePendingBindings();

    if (extras != null && extras.containsKey("concernID")) {
      concernID = extras.getInt("concernID");
      concernName = extras.getString("concernName");
    }
    if (extras != null && extras.containsKey("shopID")) {
      shopID = extras.getInt("shopID");
      shopName = extras.getString("shopName");
    }
    if (extras != null && extras.containsKey("shopIsNotPinned")) {
      shopIsNotPinned = extras.getBoolean("shopIsNotPinned");
      if (shopIsNotPinned) {
        Toast.makeText(getContext(), R.string.msg_shop_is_not_pinned, Toast.LENGTH_LONG).show();
      }
    }

    // The horizontal rubric filter strip exists only when hosted by MainContainerActivity.
    if(isInPager) {
      CheckedLinearLayoutManager layoutManager = new CheckedLinearLayoutManager(getContext());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      mBinding.rubricsRecyclerView.setLayoutManager(layoutManager);
      mBinding.rubricsRecyclerView.setAdapter(rubricsAdapter);
    }
  }

  @Override public void initRubrics(List<Rubric> rubricList) {
    // Puts the main rubric at index 0, changing the list the presenter passed in.
    rubricList.add(0, Rubric.getMainRubric());
    rubricsAdapter.setRubricClickListener(this);
    rubricsAdapter.setItems(rubricList);
  }

  /**
   * Starts a fresh marker map and clears the map and pager through showProgress. Page 1 of the
   * rubric's promos is requested, and the results arrive in showPromosOfRubric, which fills this
   * new map.
   */
  @Override public void onRubricClick(Rubric rubric) {
    markerMap = new HashMap<>();
    showProgress();
    presenter.loadMapPromoObjectsByRubric(cityID, rubric, 1);
  }

  /**
   * Chooses the load by mode: with no ids it loads city promos, and with concernID it loads that
   * concern's shops. cityID is assigned only in the first branch, so in concern mode rubrics are
   * requested with a null city.
   */
  @Override public void loadFragmentDataIfNeeded() {
    if(!isLoaded) {
      DataManager dataManager = getDataManager();
      if(dataManager != null) {
        if(concernID == null && shopID == null){
          cityID = dataManager.getCityID();
          presenter.loadMapPromoObjects(cityID);
        }
        if(concernID != null) {
          presenter.loadConcernShops(concernID);
        }
        if(isInPager) {
          presenter.loadRubrics(cityID);
        }
        // Set only when a DataManager existed, so a call made before the presenter is ready gets
        // retried later.
        isLoaded = true;
      }
    }
  }

  /**
   * True when one shop of a concern was requested, and false for the concern-wide or city map.
   */
  public boolean isSelectedShopOnMap(){
    return shopID != null && concernID != null;
  }

  public boolean isConcernShopsMap(){
    return shopID == null && concernID != null;
  }

  public String getConcernName(){
    return concernName;
  }

  public String getSelectedShopName(){
    return shopName;
  }

  public Marker getCurrentMarker(){
    return currentMarker;
  }

  public Map<Marker, List<Object>> getMarkerMap() {
    return markerMap;
  }

  /**
   * Both requested permissions must come back granted; any other outcome is ignored.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode){
      case PERMISSIONS_REQUEST_CODE:
        if ( grantResults.length == 2 && grantResults[0]
            == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
          requestLocationEnable();
        }
        break;
      case GET_LOCATION_REQUEST_CODE:
        if ( grantResults.length == 2 && grantResults[0]
            == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
          onMyLocationButtonClick();
        }
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode){
      case CHECK_SETTINGS_REQUEST_CODE:
        switch (resultCode){
        }
        break;
    }
  }

  /**
   * Tapping an unselected marker resets the old selection's icon, then loads the new marker's list
   * into the pager at page 0 and turns its icon red. Tapping the selected marker again deselects
   * it and empties the pager. Example: a marker holding 2 objects switches between green_2 and
   * ic_map_marker_two_red_32dp. Returning true consumes the tap, so the map skips its default
   * centering and info window.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    if(!marker.equals(currentMarker)){
      // The lookup can be null when markerMap was replaced after the marker was selected.
      if (currentMarker != null && markerMap.get(currentMarker) != null) {
        int markerResource = getMapMarkerResource(markerMap.get(currentMarker).size(), false);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), markerResource);
        currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
      }
      List<Object> promoObjects = markerMap.get(marker);
      // A marker missing from markerMap selects nothing.
      if (promoObjects != null) {
        pageAdapter.setItems(promoObjects);
        pageAdapter.notifyDataSetChanged();
        mBinding.viewPager.setCurrentItem(0);
        int selectMarkerResource = getMapMarkerResource(promoObjects.size(), true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectMarkerResource);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        currentMarker = marker;
      }
    } else if(currentMarker != null){
      int markerResource = getMapMarkerResource(markerMap.get(currentMarker).size(), false);
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), markerResource);
      currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
      currentMarker = null;
      pageAdapter.setItems(null);
      pageAdapter.notifyDataSetChanged();
    }
    return true;
  }

  /**
   * Without either location permission it requests both under GET_LOCATION_REQUEST_CODE, and a
   * grant re-enters this method. With no last known fix it asks the user to turn location on.
   * Returning false keeps the map's default move to the user's location.
   */
  @Override public boolean onMyLocationButtonClick() {
    if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED&& ActivityCompat.checkSelfPermission(getContext(),
        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, GET_LOCATION_REQUEST_CODE);
    } else {
      // Needs mGoogleApiClient to be connected, which onStart starts.
      Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
      if (location == null){
        requestGpsEnable();
      }
    }
    return false;
  }

  @Override public void onMapReady(GoogleMap map) {
    // Marker and my-location callbacks are wired only now, because the map does not exist before
    // this point.
    googleMap = map;
    map.setOnMarkerClickListener(this);
    map.setOnMyLocationButtonClickListener(this);
  }

  /**
   * position indexes into the selected marker's list. A DetailShop opens ConcernShopActivity with
   * type 1, and a MapPromoObject opens PoDetailActivity. The activity is started from the host
   * with request code 1000, and nothing opens when the network check reports no connection.
   */
  @Override public void onItemClick(int position) {
    List<Object> objectList = markerMap.get(currentMarker);
    Object object = objectList.get(position);
    Intent intent = null;
    if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
      if (object instanceof DetailShop) {
        intent = new Intent(getContext(), ConcernShopActivity.class);
        intent.putExtra("id", ((DetailShop) object).getId());
        intent.putExtra("type", 1);
      }

      if (object instanceof MapPromoObject) {
        intent = new Intent(getContext(), PoDetailActivity.class);
        intent.putExtra("DATA", ((MapPromoObject) object).getId());
      }

      if (intent != null) {
        getActivity().startActivityForResult(intent, 1000);
      }
    }
  }

  @Override
  public void onShopClose() {
    // Re-tapping the selected marker runs the deselect path: the icon goes back to green and the
    // pager is emptied.
    onMarkerClick(currentMarker);
  }

  @Override
  public void showPromoObjectsOnMap(List<List<MapPromoObject>> promoObjectList) {
    // A new map, so marker taps look up only the markers from this result.
    markerMap = new HashMap<>();
    initPromoAtMap(promoObjectList);
  }

  /**
   * Each inner list is one location group, and its first element gives the marker position. An
   * empty inner list would throw at get(0).
   */
  private void initPromoAtMap(List<List<MapPromoObject>> promoObjectList) {
    for (List<MapPromoObject> promoObjects : promoObjectList) {
      MapPromoObject po = promoObjects.get(0);
      List<Object> convertedList = new ArrayList<>();
      convertedList.addAll(promoObjects);
      putMarker(po.getLatitude(), po.getLongitude(), convertedList);
      if (isMapNotMovedMarker) {
        moveCamera(po.getLatitude(), po.getLongitude(), false, ZOOM_VALUE);
        isMapNotMovedMarker = false;
      }
    }
  }

  @Override
  public void showPromosOfRubric(List<List<MapPromoObject>> promoObjectList, Rubric rubric) {
    hideProgress();
    initPromoAtMap(promoObjectList);
  }

  /**
   * The title defaults to the concern network name. A single shop with an address uses name and
   * address, and a single shop without one uses only the concern name. An empty list only resets
   * markerMap.
   */
  @Override
  public void showShopsOnMap(List<DetailShop> shopsList) {
    markerMap = new HashMap<>();
    if (shopsList.size() != 0) {
      DetailShop firstShop = shopsList.get(0);
      getActivity().setTitle(getString(R.string.t_map_shop_network, firstShop.getConcern().getName()));
      if (shopsList.size() == 1 && firstShop.getAddress() != null && !firstShop.getAddress().isEmpty()) {
        getActivity().setTitle(getString(R.string.t_map_shop_single, firstShop.getName(), firstShop.getAddress()));
      }
      if (shopsList.size() == 1 && (firstShop.getAddress() == null || firstShop.getAddress().isEmpty())) {
        getActivity().setTitle(firstShop.getConcern().getName());
      }
      boolean areShopsShown = false;
      boolean someShopsAreNotShown = false;
      for(DetailShop shop: shopsList) {
        // Coordinates are a "lat,lng" string, for example "10.5,20.25" gives 10.5 and 20.25. A
        // missing value or a parse failure counts the shop as not shown.
        if(shop.getCoordinates() != null && !shop.getCoordinates().isEmpty()) {
          try {
            String[] split = shop.getCoordinates().split(",");
            double latitude = Double.parseDouble(split[0]);
            double longitude = Double.parseDouble(split[1]);
            putMarker(latitude, longitude, shop);
            // The camera moves for every placed shop, so it ends on the last one.
            moveCamera(latitude, longitude, false, ZOOM_VALUE);
            // areShopsShown turns true only while firstMarker is still set.
            if(firstMarker) {
              firstMarker = false;
              areShopsShown = true;
            }
          } catch (Exception e) {
            someShopsAreNotShown = true;
          }
        } else {
          someShopsAreNotShown = true;
        }
      }
      // One toast when no shop was pinned, another when some were pinned and others were not.
      if(!areShopsShown) {
        Toast.makeText(getContext(), R.string.msg_shops_are_not_pinned, Toast.LENGTH_LONG).show();
      }
      if(someShopsAreNotShown && areShopsShown) {
        Toast.makeText(getContext(), R.string.msg_some_shops_are_not_pinned, Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  public void showProgress() {
    // Removes every marker from the map and empties the pager; markerMap itself is left unchanged.
    mBinding.progress.show();
    if (googleMap != null) {
      googleMap.clear();
    }
    if (pageAdapter != null) {
      pageAdapter.clear();
    }
  }

  @Override
  public void hideProgress() {
    mBinding.progress.hide();
  }

  private void putMarker(double latitude, double longitude, List<Object> promoObjectList) {
    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latitude, longitude));
    // The unselected icon is chosen by how many objects share this location.
    int resourceId = getMapMarkerResource(promoObjectList.size(), false);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceId));
    Marker marker = googleMap.addMarker(markerOptions);
    markerMap.put(marker, promoObjectList);
  }

  private void putMarker(double latitude, double longitude, DetailShop shop) {
    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latitude, longitude));
    // Shop markers always carry the single green icon, since each holds exactly one shop.
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.green));
    Marker marker = googleMap.addMarker(markerOptions);
    List<Object> shopList = new ArrayList<>();
    shopList.add(shop);
    markerMap.put(marker, shopList);
    // Preselects the shop requested through the intent, which fills the pager and turns its marker
    // red.
    if(shopID != null && shopID == shop.getId()){
      onMarkerClick(marker);
    }
  }

  public void moveCamera(double latitude, double longitude, boolean animation, int zoom) {
    CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude))
        .zoom(zoom).build();
    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
    // Every caller in this class passes false, so the camera jumps without animation.
    if (animation) {
      googleMap.animateCamera(cameraUpdate);
    } else {
      googleMap.moveCamera(cameraUpdate);
    }
  }

  /**
   * Sizes 1 to 3 have their own icons and anything above 3 gets the plus icon. For example, size 5
   * with isSelect gives ic_map_marker_plus_red_32dp. A size of 0 or less returns 0.
   */
  private int getMapMarkerResource(int size, boolean isSelect) {
    int i = 0;
    switch (size) {
      case 1:
        i = isSelect ? R.drawable.ic_map_marker_red_32dp : R.drawable.green;
        break;
      case 2:
        i = isSelect ? R.drawable.ic_map_marker_two_red_32dp : R.drawable.green_2;
        break;
      case 3:
        i = isSelect ? R.drawable.ic_map_marker_three_red_32dp : R.drawable.green_3;
        break;
      default:
        if(size > 3){
          i = isSelect? R.drawable.ic_map_marker_plus_red_32dp:R.drawable.green_3_plus;
        }
        break;
    }
    return i;
  }

  /**
   * Asks for permissions only when both fine and coarse location are denied, since either one is
   * enough. Otherwise it hides the enable button and its container, and turns on the my-location
   * layer if the map is ready.
   */
  private void requestLocationEnable() {
    if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(),
        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
              android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_CODE);
    } else {
      mBinding.myLocationEnableButton.setVisibility(View.GONE);
      mBinding.myLocationEnableButtonContainer.setVisibility(View.GONE);
      if(googleMap != null) {
        googleMap.setMyLocationEnabled(true);
      }
    }
  }

  /**
   * Checks the device settings against mLocationRequest. When a resolution is needed, the system
   * dialog is started from the host activity with CHECK_SETTINGS_REQUEST_CODE. No action is taken
   * for the other status codes.
   */
  private void requestGpsEnable() {
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
    PendingResult result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
    result.setResultCallback(result1 -> {
      Status status = ((LocationSettingsResult) result1).getStatus();
      switch (status.getStatusCode()) {
        case LocationSettingsStatusCodes.SUCCESS:
          System.out.println();
          break;
        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
          try {
            status.startResolutionForResult(getActivity(), CHECK_SETTINGS_REQUEST_CODE);
          } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
          }
          break;
        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
          System.out.println();
          break;
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Connected from onStart to onStop so getLastLocation has a live client while the fragment is
    // visible.
    mGoogleApiClient.connect();
  }

  @Override
  public void onResume() {
    super.onResume();
    // MapView needs resume, pause, destroy and low-memory forwarded from the fragment.
    mBinding.mapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mBinding.mapView.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mGoogleApiClient.isConnected()) {
      mGoogleApiClient.disconnect();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mBinding.mapView.onDestroy();
    // Detached so the presenter stops calling back into a destroyed view.
    presenter.detachView();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mBinding.mapView.onLowMemory();
  }

  /**
   * After the first load, it compares the stored cityID with the DataManager's city. If they
   * differ, it resets selection and camera flags, clears markers and pager, and reloads rubrics
   * and promos. Example: stored 3 and current 5 reloads for 5. A null stored cityID, as in concern
   * mode, never reloads.
   */
  @Override public void refreshIfNeeded() {
    loadFragmentDataIfNeeded();
    if(getDataManager() != null) {
      Integer currentCityID = getDataManager().getCityID();
      if(cityID != null && currentCityID != null && !cityID.equals(currentCityID)) {
        isMapNotMovedMarker = true;
        firstMarker = true;
        currentMarker = null;
        if (markerMap != null) {
          markerMap.clear();
        }
        pageAdapter.clear();
        if (googleMap != null) {
          googleMap.clear();
        }
        cityID = currentCityID;
        presenter.loadRubrics(cityID);
        presenter.loadMapPromoObjects(cityID);
      }
    }
  }

  @Override
  public int getMenuRecourse() {
    return R.menu.balance;
  }

  @Override public DataManager getDataManager() {
    // Null until the presenter has been injected.
    return presenter != null? presenter.getDataManager() : null;
  }

  @NonNull @Override public ViewDataBinding getBinding() {
    return mBinding;
  }
}
