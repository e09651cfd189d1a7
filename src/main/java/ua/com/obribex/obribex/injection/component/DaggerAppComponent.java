/*
 * Builds the app's object graph from one AppModule and delivers its objects to activities,
 * fragments and services. Builder collects the module, build() checks that it is set, and the
 * private constructor runs initialize(). initialize() turns each module method and constructor
 * factory into a Provider, and each screen's field set into a MembersInjector, wiring later fields
 * from earlier ones. Providers wrapped in DoubleCheck create their object on the first get() and
 * return it afterwards, so Context, DataManager, the REST service, ConsumerPrefs, the Realm
 * instance, NetworkUtil, Logger, RemoteConfig and AlarmUtil are shared by every target injected
 * through one component. Each inject overload forwards its target to the matching injector, and
 * the get methods hand a few of these objects to callers that are not injected.
 */
package ua.com.obribex.obribex.injection.component;

import android.app.Application;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.AppPrefs_Factory;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.ConsumerPrefs_Factory;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.DataManager_Factory;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.injection.module.AppModule;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideAlarmUtilFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideApiRestServiceFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideApplicationFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideContextFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideLoggerUtilsFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideNetworkUtilFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideRealmInstanceFactory;
import ua.com.obribex.obribex.injection.module.AppModule_ProvideRemoteConfigFactory;
import ua.com.obribex.obribex.services.AppFirebaseMessagingService;
import ua.com.obribex.obribex.services.AppFirebaseMessagingService_MembersInjector;
import ua.com.obribex.obribex.services.CheckMissedObjectsService;
import ua.com.obribex.obribex.services.CheckMissedObjectsService_MembersInjector;
import ua.com.obribex.obribex.services.CheckRatingsService;
import ua.com.obribex.obribex.services.CheckRatingsService_MembersInjector;
import ua.com.obribex.obribex.ui.articles.ArticlesAdapter;
import ua.com.obribex.obribex.ui.articles.ArticlesAdapter_Factory;
import ua.com.obribex.obribex.ui.articles.ArticlesFragment;
import ua.com.obribex.obribex.ui.articles.ArticlesFragment_MembersInjector;
import ua.com.obribex.obribex.ui.articles.ArticlesPresenter;
import ua.com.obribex.obribex.ui.articles.ArticlesPresenter_Factory;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailActivity;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailActivity_MembersInjector;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailAdapter;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailAdapter_Factory;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailPresenter;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailPresenter_Factory;
import ua.com.obribex.obribex.ui.concern.ConcernFragment;
import ua.com.obribex.obribex.ui.concern.ConcernFragment_MembersInjector;
import ua.com.obribex.obribex.ui.concern.ConcernPresenter;
import ua.com.obribex.obribex.ui.concern.ConcernPresenter_Factory;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoAdapter;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoAdapter_Factory;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoFragment;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoFragment_MembersInjector;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoPresenter;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoPresenter_Factory;
import ua.com.obribex.obribex.ui.forms.CallBackFormActivity;
import ua.com.obribex.obribex.ui.forms.CallBackFormActivity_MembersInjector;
import ua.com.obribex.obribex.ui.forms.ClientFormActivity;
import ua.com.obribex.obribex.ui.forms.ClientFormActivity_MembersInjector;
import ua.com.obribex.obribex.ui.forms.ConsumerFormActivity;
import ua.com.obribex.obribex.ui.forms.ConsumerFormActivity_MembersInjector;
import ua.com.obribex.obribex.ui.forms.FeedbackActivity;
import ua.com.obribex.obribex.ui.forms.FeedbackActivity_MembersInjector;
import ua.com.obribex.obribex.ui.guide.AppGuideActivity;
import ua.com.obribex.obribex.ui.guide.AppGuideActivity_MembersInjector;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity_MembersInjector;
import ua.com.obribex.obribex.ui.history.BalanceHistoryAdapter;
import ua.com.obribex.obribex.ui.history.BalanceHistoryAdapter_Factory;
import ua.com.obribex.obribex.ui.history.BalanceHistoryPresenter;
import ua.com.obribex.obribex.ui.history.BalanceHistoryPresenter_Factory;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity_MembersInjector;
import ua.com.obribex.obribex.ui.main.MainPresenter;
import ua.com.obribex.obribex.ui.main.MainPresenter_Factory;
import ua.com.obribex.obribex.ui.map.MapFragment;
import ua.com.obribex.obribex.ui.map.MapFragment_MembersInjector;
import ua.com.obribex.obribex.ui.map.MapPageAdapter;
import ua.com.obribex.obribex.ui.map.MapPageAdapter_Factory;
import ua.com.obribex.obribex.ui.map.MapPresenter;
import ua.com.obribex.obribex.ui.map.MapPresenter_Factory;
import ua.com.obribex.obribex.ui.order.OrdersActivity;
import ua.com.obribex.obribex.ui.order.OrdersActivity_MembersInjector;
import ua.com.obribex.obribex.ui.order.OrdersAdapter;
import ua.com.obribex.obribex.ui.order.OrdersAdapter_Factory;
import ua.com.obribex.obribex.ui.order.OrdersPresenter;
import ua.com.obribex.obribex.ui.order.OrdersPresenter_Factory;
import ua.com.obribex.obribex.ui.order.rate.RateFragment;
import ua.com.obribex.obribex.ui.order.rate.RateFragment_MembersInjector;
import ua.com.obribex.obribex.ui.order.rate.RatePresenter;
import ua.com.obribex.obribex.ui.order.rate.RatePresenter_Factory;
import ua.com.obribex.obribex.ui.other.BrowserActivity;
import ua.com.obribex.obribex.ui.other.BrowserActivity_MembersInjector;
import ua.com.obribex.obribex.ui.other.FavPromosActivity;
import ua.com.obribex.obribex.ui.other.StatsPresenter;
import ua.com.obribex.obribex.ui.other.StatsPresenter_Factory;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity_MembersInjector;
import ua.com.obribex.obribex.ui.po.detail.PoDetailPresenter;
import ua.com.obribex.obribex.ui.po.detail.PoDetailPresenter_Factory;
import ua.com.obribex.obribex.ui.po.feed.PoFeedFragment;
import ua.com.obribex.obribex.ui.po.feed.PoFeedFragment_MembersInjector;
import ua.com.obribex.obribex.ui.po.feed.PoFeedPresenter;
import ua.com.obribex.obribex.ui.po.feed.PoFeedPresenter_Factory;
import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter;
import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter_Factory;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsFragment;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsFragment_MembersInjector;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsPresenter;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsPresenter_Factory;
import ua.com.obribex.obribex.ui.po.other.RubricsAdapter;
import ua.com.obribex.obribex.ui.po.other.RubricsAdapter_Factory;
import ua.com.obribex.obribex.ui.profile.ProfileFragment;
import ua.com.obribex.obribex.ui.profile.ProfileFragment_MembersInjector;
import ua.com.obribex.obribex.ui.profile.ProfilePresenter;
import ua.com.obribex.obribex.ui.profile.ProfilePresenter_Factory;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity_MembersInjector;
import ua.com.obribex.obribex.ui.qr.QrCodePresenter;
import ua.com.obribex.obribex.ui.qr.QrCodePresenter_Factory;
import ua.com.obribex.obribex.ui.search.SearchActivity;
import ua.com.obribex.obribex.ui.search.SearchActivity_MembersInjector;
import ua.com.obribex.obribex.ui.search.SearchAdapter;
import ua.com.obribex.obribex.ui.search.SearchAdapter_Factory;
import ua.com.obribex.obribex.ui.search.SearchPresenter;
import ua.com.obribex.obribex.ui.search.SearchPresenter_Factory;
import ua.com.obribex.obribex.ui.shop.ShopFragment;
import ua.com.obribex.obribex.ui.shop.ShopFragment_MembersInjector;
import ua.com.obribex.obribex.ui.shop.ShopPresenter;
import ua.com.obribex.obribex.ui.shop.ShopPresenter_Factory;
import ua.com.obribex.obribex.ui.shops.ShopsAdapter;
import ua.com.obribex.obribex.ui.shops.ShopsAdapter_Factory;
import ua.com.obribex.obribex.ui.shops.ShopsFragment;
import ua.com.obribex.obribex.ui.shops.ShopsFragment_MembersInjector;
import ua.com.obribex.obribex.ui.shops.ShopsPresenter;
import ua.com.obribex.obribex.ui.shops.ShopsPresenter_Factory;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity_MembersInjector;
import ua.com.obribex.obribex.ui.signup.SignUpPresenter;
import ua.com.obribex.obribex.ui.signup.SignUpPresenter_Factory;
import ua.com.obribex.obribex.ui.signup.confirm.ConfirmEmailActivity;
import ua.com.obribex.obribex.ui.signup.confirm.ConfirmEmailActivity_MembersInjector;
import ua.com.obribex.obribex.ui.signup.confirm.ConfirmEmailPresenter;
import ua.com.obribex.obribex.ui.signup.confirm.ConfirmEmailPresenter_Factory;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterActivity_MembersInjector;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterPresenter;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterPresenter_Factory;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpActivity_MembersInjector;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpPresenter;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpPresenter_Factory;
import ua.com.obribex.obribex.utils.AlarmUtil;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

/**
 * Holds one field per binding or injection target. initialize() assigns each field once and
 * nothing reassigns it, so after construction the component only reads its fields. Two components
 * built by separate build() calls have separate DoubleCheck wrappers, so they share no cached
 * object, not even DataManager or the Realm instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Context taken from AppModule. AppPrefs and ConsumerPrefs are built from it, so
   * initialize() must assign it before either of them.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() goes back to AppPrefs_Factory instead of returning
   * one stored object. This holds for DataManager's binding, for each screen injector and for
   * getAppPrefs().
   */
  private Provider<AppPrefs> appPrefsProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() reaches AppModule again. It feeds the bindings for
   * the REST service, the Realm instance and AlarmUtil.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Cached REST service. DataManager takes it, and the ConsumerFormActivity injector takes it
   * directly; getApiRestService() returns the same object.
   */
  private Provider<ApiRestService> provideApiRestServiceProvider;

  /**
   * Cached ConsumerPrefs, shared by DataManager, the guide, promo list and check-missed-objects
   * injectors, and the PromoObjectAdapter binding.
   */
  private Provider<ConsumerPrefs> consumerPrefsProvider;

  /**
   * Cached Realm instance, built from the Application on the first get(); DataManager and
   * getRealmInstance() both read it.
   */
  private Provider<RealmInstance> provideRealmInstanceProvider;

  /**
   * Cached DataManager built from the REST service, ConsumerPrefs, AppPrefs and the Realm
   * instance. Every presenter factory takes it, as do several screens; getDataManager() returns
   * the same object they receive.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Cached NetworkUtil. Most screen injectors take it, so all of them see one object per
   * component.
   */
  private Provider<NetworkUtil> provideNetworkUtilProvider;

  /**
   * Sets CallBackFormActivity's fields from AppPrefs, DataManager and NetworkUtil;
   * inject(CallBackFormActivity) is the only caller.
   */
  private MembersInjector<CallBackFormActivity> callBackFormActivityMembersInjector;

  /**
   * Cached Logger. The RemoteConfig binding, every presenter factory and several injectors depend
   * on it.
   */
  private Provider<Logger> provideLoggerUtilsProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private MembersInjector<ClientFormActivity> clientFormActivityMembersInjector;

  private MembersInjector<ConsumerFormActivity> consumerFormActivityMembersInjector;

  /**
   * Not cached: every PoDetailActivity injection asks the factory for its presenter, so two
   * activities do not share one presenter through this provider.
   */
  private Provider<PoDetailPresenter> poDetailPresenterProvider;

  /**
   * Passed to both the PoDetailActivity and BrowserActivity injectors. Because it is unscoped,
   * sharing the provider does not mean the two screens share one presenter.
   */
  private Provider<StatsPresenter> statsPresenterProvider;

  private MembersInjector<PoDetailActivity> poDetailActivityMembersInjector;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  /**
   * Cached RemoteConfig built with Logger. The SignUpActivity and MainContainerActivity injectors
   * read it, and so does the AlarmUtil binding.
   */
  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private Provider<EmailRegisterPresenter> emailRegisterPresenterProvider;

  private MembersInjector<EmailRegisterActivity> emailRegisterActivityMembersInjector;

  private Provider<EmailSignUpPresenter> emailSignUpPresenterProvider;

  private MembersInjector<EmailSignUpActivity> emailSignUpActivityMembersInjector;

  private Provider<ConfirmEmailPresenter> confirmEmailPresenterProvider;

  private MembersInjector<ConfirmEmailActivity> confirmEmailActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainContainerActivity> mainContainerActivityMembersInjector;

  private MembersInjector<AppGuideActivity> appGuideActivityMembersInjector;

  private MembersInjector<BrowserActivity> browserActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  /**
   * Adapter providers like this one take only a no-op members injector, so each get() yields an
   * adapter that has only its constructor arguments.
   */
  private Provider<SearchAdapter> searchAdapterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<ArticleDetailPresenter> articleDetailPresenterProvider;

  private Provider<ArticleDetailAdapter> articleDetailAdapterProvider;

  private MembersInjector<ArticleDetailActivity> articleDetailActivityMembersInjector;

  private Provider<OrdersPresenter> ordersPresenterProvider;

  private Provider<OrdersAdapter> ordersAdapterProvider;

  private MembersInjector<OrdersActivity> ordersActivityMembersInjector;

  private Provider<ConcernPresenter> concernPresenterProvider;

  private MembersInjector<ConcernFragment> concernFragmentMembersInjector;

  private Provider<ShopPresenter> shopPresenterProvider;

  private MembersInjector<ShopFragment> shopFragmentMembersInjector;

  private Provider<PromoObjectsPresenter> promoObjectsPresenterProvider;

  /**
   * Shared by the PromoObjectsFragment and PoFeedFragment injectors. It is unscoped, so each
   * fragment gets its own adapter from the factory; unlike the other adapters, it takes
   * ConsumerPrefs.
   */
  private Provider<PromoObjectAdapter> promoObjectAdapterProvider;

  private MembersInjector<PromoObjectsFragment> promoObjectsFragmentMembersInjector;

  private Provider<PoFeedPresenter> poFeedPresenterProvider;

  /**
   * Cached AlarmUtil, which needs both the Application and RemoteConfig providers to be assigned
   * before it.
   */
  private Provider<AlarmUtil> provideAlarmUtilProvider;

  /**
   * Shared by the PoFeedFragment and MapFragment injectors. Since it is unscoped, each injection
   * asks the factory again.
   */
  private Provider<RubricsAdapter> rubricsAdapterProvider;

  private MembersInjector<PoFeedFragment> poFeedFragmentMembersInjector;

  private Provider<FavoritePoPresenter> favoritePoPresenterProvider;

  private Provider<FavoritePoAdapter> favoritePoAdapterProvider;

  private MembersInjector<FavoritePoFragment> favoritePoFragmentMembersInjector;

  private Provider<QrCodePresenter> qrCodePresenterProvider;

  private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

  private Provider<BalanceHistoryPresenter> balanceHistoryPresenterProvider;

  private Provider<BalanceHistoryAdapter> balanceHistoryAdapterProvider;

  private MembersInjector<BalanceHistoryActivity> balanceHistoryActivityMembersInjector;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private Provider<MapPresenter> mapPresenterProvider;

  private Provider<MapPageAdapter> mapPageAdapterProvider;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private Provider<ShopsAdapter> shopsAdapterProvider;

  private Provider<ShopsPresenter> shopsPresenterProvider;

  private MembersInjector<ShopsFragment> shopsFragmentMembersInjector;

  private Provider<ArticlesPresenter> articlesPresenterProvider;

  private Provider<ArticlesAdapter> articlesAdapterProvider;

  private MembersInjector<ArticlesFragment> articlesFragmentMembersInjector;

  private Provider<RatePresenter> ratePresenterProvider;

  private MembersInjector<RateFragment> rateFragmentMembersInjector;

  /**
   * The three service injectors below fill fields on Android services. They reuse the same cached
   * Logger, ConsumerPrefs and DataManager that the screens get.
   */
  private MembersInjector<AppFirebaseMessagingService> appFirebaseMessagingServiceMembersInjector;

  private MembersInjector<CheckMissedObjectsService> checkMissedObjectsServiceMembersInjector;

  private MembersInjector<CheckRatingsService> checkRatingsServiceMembersInjector;

  /**
   * Private: only Builder.build() calls it, and only after confirming a module is set. The assert
   * runs only when the JVM has assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for building the component. The returned Builder has no module yet, so appModule()
   * must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Each create() call receives the current values of its
   * dependency fields, so a dependency assigned later would be handed over as null. For example,
   * RemoteConfig is wired only after Logger, and AlarmUtil only after both Application and
   * RemoteConfig. This method only wires providers: no object behind a DoubleCheck is built until
   * its first get().
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() ask the module for a Context and store it, and later calls
    // return the stored one. Its double-checked locking means concurrent first calls still end
    // with a single object.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // MembersInjectors.noOp() means AppPrefs receives nothing beyond its constructor arguments.
    // The Context provider above must already be assigned here.
    this.appPrefsProvider = AppPrefs_Factory.create(MembersInjectors.noOp(), provideContextProvider);
    // Left uncached, unlike its consumers. The cached REST service and Realm instance below take
    // this provider as an input.
    this.provideApplicationProvider =
        AppModule_ProvideApplicationFactory.create(builder.appModule);
    // Cached, so one REST service serves DataManager, ConsumerFormActivity and
    // getApiRestService().
    this.provideApiRestServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiRestServiceFactory.create(
                builder.appModule, provideApplicationProvider));
    // Cached even though AppPrefs, built the same way from Context, is not. This gives
    // ConsumerPrefs one object per component.
    this.consumerPrefsProvider =
        DoubleCheck.provider(
            ConsumerPrefs_Factory.create(MembersInjectors.noOp(), provideContextProvider));
    // Cached Realm instance from the module, using the Application provider assigned above.
    this.provideRealmInstanceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRealmInstanceFactory.create(
                builder.appModule, provideApplicationProvider));
    // Must follow all four of its inputs: REST service, ConsumerPrefs, AppPrefs and the Realm
    // instance. If the order moves, the factory receives a null field.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideApiRestServiceProvider,
                consumerPrefsProvider,
                appPrefsProvider,
                provideRealmInstanceProvider));
    // Cached NetworkUtil, needed before the first screen injector just below.
    this.provideNetworkUtilProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkUtilFactory.create(builder.appModule));
    // Needs only AppPrefs, DataManager and NetworkUtil, so it can be wired before Logger exists.
    this.callBackFormActivityMembersInjector =
        CallBackFormActivity_MembersInjector.create(
            appPrefsProvider, dataManagerProvider, provideNetworkUtilProvider);
    // Logger is assigned here because the FeedbackActivity injector just below is the first
    // consumer that needs it; everything that takes Logger comes after this point.
    this.provideLoggerUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerUtilsFactory.create(builder.appModule));
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            appPrefsProvider,
            dataManagerProvider,
            provideNetworkUtilProvider,
            provideLoggerUtilsProvider);
    // ClientFormActivity takes the same four providers as FeedbackActivity, in the same order.
    this.clientFormActivityMembersInjector =
        ClientFormActivity_MembersInjector.create(
            appPrefsProvider,
            dataManagerProvider,
            provideNetworkUtilProvider,
            provideLoggerUtilsProvider);
    // Takes the REST service directly instead of DataManager, together with AppPrefs and Logger.
    this.consumerFormActivityMembersInjector =
        ConsumerFormActivity_MembersInjector.create(
            appPrefsProvider, provideApiRestServiceProvider, provideLoggerUtilsProvider);
    // Every presenter factory here has one shape: a no-op members injector, DataManager and
    // Logger. None is cached, so each injection asks the factory for a presenter.
    this.poDetailPresenterProvider =
        PoDetailPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // Built once here and reused by both the PoDetailActivity and BrowserActivity injectors below.
    this.statsPresenterProvider =
        StatsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // Needs both presenters, so it must follow them as well as the shared utilities.
    this.poDetailActivityMembersInjector =
        PoDetailActivity_MembersInjector.create(
            appPrefsProvider,
            dataManagerProvider,
            provideNetworkUtilProvider,
            provideLoggerUtilsProvider,
            poDetailPresenterProvider,
            statsPresenterProvider);
    // SignUpPresenter follows the common presenter shape; the RemoteConfig it sits beside is wired
    // separately.
    this.signUpPresenterProvider =
        SignUpPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // Needs Logger, so it cannot move above the Logger assignment. It must also come before the
    // SignUpActivity injector, the MainContainerActivity injector and AlarmUtil.
    this.provideRemoteConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideRemoteConfigFactory.create(
                builder.appModule, provideLoggerUtilsProvider));
    // The sign-up screen gets RemoteConfig in addition to the usual shared providers and its
    // presenter.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            appPrefsProvider,
            dataManagerProvider,
            provideNetworkUtilProvider,
            provideLoggerUtilsProvider,
            signUpPresenterProvider,
            provideRemoteConfigProvider);
    this.emailRegisterPresenterProvider =
        EmailRegisterPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // The email screens here need only AppPrefs and their own presenter.
    this.emailRegisterActivityMembersInjector =
        EmailRegisterActivity_MembersInjector.create(
            appPrefsProvider, emailRegisterPresenterProvider);
    this.emailSignUpPresenterProvider =
        EmailSignUpPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.emailSignUpActivityMembersInjector =
        EmailSignUpActivity_MembersInjector.create(
            appPrefsProvider, emailSignUpPresenterProvider);
    this.confirmEmailPresenterProvider =
        ConfirmEmailPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.confirmEmailActivityMembersInjector =
        ConfirmEmailActivity_MembersInjector.create(
            appPrefsProvider, confirmEmailPresenterProvider);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // MainContainerActivity gets the same providers as SignUpActivity, with MainPresenter in place
    // of SignUpPresenter.
    this.mainContainerActivityMembersInjector =
        MainContainerActivity_MembersInjector.create(
            appPrefsProvider,
            dataManagerProvider,
            provideNetworkUtilProvider,
            provideLoggerUtilsProvider,
            mainPresenterProvider,
            provideRemoteConfigProvider);
    // Takes the two preference providers: the unscoped AppPrefs and the cached ConsumerPrefs.
    this.appGuideActivityMembersInjector =
        AppGuideActivity_MembersInjector.create(appPrefsProvider, consumerPrefsProvider);
    // Reuses the stats presenter provider wired for PoDetailActivity rather than a separate one.
    this.browserActivityMembersInjector =
        BrowserActivity_MembersInjector.create(appPrefsProvider, statsPresenterProvider);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // The no-op injector means the adapter is built with no constructor dependencies and no field
    // injection.
    this.searchAdapterProvider = SearchAdapter_Factory.create(MembersInjectors.noOp());
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            appPrefsProvider,
            searchPresenterProvider,
            searchAdapterProvider,
            provideNetworkUtilProvider);
    this.articleDetailPresenterProvider =
        ArticleDetailPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.articleDetailAdapterProvider =
        ArticleDetailAdapter_Factory.create(MembersInjectors.noOp());
    // ArticleDetailActivity takes six providers: the four shared utilities plus its presenter and
    // adapter.
    this.articleDetailActivityMembersInjector =
        ArticleDetailActivity_MembersInjector.create(
            appPrefsProvider,
            dataManagerProvider,
            provideNetworkUtilProvider,
            provideLoggerUtilsProvider,
            articleDetailPresenterProvider,
            articleDetailAdapterProvider);
    this.ordersPresenterProvider =
        OrdersPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.ordersAdapterProvider = OrdersAdapter_Factory.create(MembersInjectors.noOp());
    // Unlike most activity injectors, this one takes no DataManager or Logger directly; the
    // presenter it gets carries them.
    this.ordersActivityMembersInjector =
        OrdersActivity_MembersInjector.create(
            appPrefsProvider,
            ordersPresenterProvider,
            ordersAdapterProvider,
            provideNetworkUtilProvider);
    this.concernPresenterProvider =
        ConcernPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // ConcernFragment receives only its presenter.
    this.concernFragmentMembersInjector =
        ConcernFragment_MembersInjector.create(concernPresenterProvider);
    this.shopPresenterProvider =
        ShopPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // ShopFragment gets its presenter and the cached NetworkUtil.
    this.shopFragmentMembersInjector =
        ShopFragment_MembersInjector.create(shopPresenterProvider, provideNetworkUtilProvider);
    this.promoObjectsPresenterProvider =
        PromoObjectsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // Must be assigned before both PromoObjectsFragment's and PoFeedFragment's injectors, which
    // share it. Its ConsumerPrefs input is the cached one from earlier.
    this.promoObjectAdapterProvider =
        PromoObjectAdapter_Factory.create(MembersInjectors.noOp(), consumerPrefsProvider);
    // Also takes ConsumerPrefs directly, so the fragment and its adapter see the same cached
    // object.
    this.promoObjectsFragmentMembersInjector =
        PromoObjectsFragment_MembersInjector.create(
            promoObjectsPresenterProvider,
            promoObjectAdapterProvider,
            provideNetworkUtilProvider,
            consumerPrefsProvider);
    this.poFeedPresenterProvider =
        PoFeedPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // Placed after RemoteConfig because the module method needs both the Application and
    // RemoteConfig providers. DoubleCheck then keeps one AlarmUtil per component.
    this.provideAlarmUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvideAlarmUtilFactory.create(
                builder.appModule, provideApplicationProvider, provideRemoteConfigProvider));
    // Assigned before the PoFeedFragment injector, which is its first consumer; the MapFragment
    // injector later reuses it.
    this.rubricsAdapterProvider = RubricsAdapter_Factory.create(MembersInjectors.noOp());
    // Takes five providers, mixing cached ones (NetworkUtil, AlarmUtil) with unscoped ones
    // (presenter, both adapters).
    this.poFeedFragmentMembersInjector =
        PoFeedFragment_MembersInjector.create(
            provideNetworkUtilProvider,
            poFeedPresenterProvider,
            provideAlarmUtilProvider,
            promoObjectAdapterProvider,
            rubricsAdapterProvider);
    this.favoritePoPresenterProvider =
        FavoritePoPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.favoritePoAdapterProvider = FavoritePoAdapter_Factory.create(MembersInjectors.noOp());
    // FavoritePoFragment gets NetworkUtil, its presenter and its adapter.
    this.favoritePoFragmentMembersInjector =
        FavoritePoFragment_MembersInjector.create(
            provideNetworkUtilProvider, favoritePoPresenterProvider, favoritePoAdapterProvider);
    this.qrCodePresenterProvider =
        QrCodePresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // The QR screen's injector takes AppPrefs, its presenter and NetworkUtil.
    this.qrCodeActivityMembersInjector =
        QrCodeActivity_MembersInjector.create(
            appPrefsProvider, qrCodePresenterProvider, provideNetworkUtilProvider);
    this.balanceHistoryPresenterProvider =
        BalanceHistoryPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.balanceHistoryAdapterProvider =
        BalanceHistoryAdapter_Factory.create(MembersInjectors.noOp());
    // BalanceHistoryActivity takes AppPrefs, its presenter and its adapter, but not NetworkUtil.
    this.balanceHistoryActivityMembersInjector =
        BalanceHistoryActivity_MembersInjector.create(
            appPrefsProvider,
            balanceHistoryPresenterProvider,
            balanceHistoryAdapterProvider);
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // ProfileFragment takes only NetworkUtil and its presenter.
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            provideNetworkUtilProvider, profilePresenterProvider);
    this.mapPresenterProvider =
        MapPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.mapPageAdapterProvider = MapPageAdapter_Factory.create(MembersInjectors.noOp());
    // Reuses the rubrics adapter provider first wired for PoFeedFragment.
    this.mapFragmentMembersInjector =
        MapFragment_MembersInjector.create(
            provideNetworkUtilProvider,
            mapPresenterProvider,
            mapPageAdapterProvider,
            rubricsAdapterProvider);
    // The adapter and presenter here do not depend on each other, so their order is free. Both
    // must precede the ShopsFragment injector.
    this.shopsAdapterProvider = ShopsAdapter_Factory.create(MembersInjectors.noOp());
    this.shopsPresenterProvider =
        ShopsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // This fragment takes DataManager directly as well as a presenter that already holds one. Both
    // come from the same cached provider, so they are the same object.
    this.shopsFragmentMembersInjector =
        ShopsFragment_MembersInjector.create(
            provideNetworkUtilProvider,
            dataManagerProvider,
            shopsAdapterProvider,
            shopsPresenterProvider);
    this.articlesPresenterProvider =
        ArticlesPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    this.articlesAdapterProvider = ArticlesAdapter_Factory.create(MembersInjectors.noOp());
    // ArticlesFragment takes NetworkUtil, its presenter and its adapter.
    this.articlesFragmentMembersInjector =
        ArticlesFragment_MembersInjector.create(
            provideNetworkUtilProvider, articlesPresenterProvider, articlesAdapterProvider);
    this.ratePresenterProvider =
        RatePresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, provideLoggerUtilsProvider);
    // RateFragment takes its presenter and NetworkUtil.
    this.rateFragmentMembersInjector =
        RateFragment_MembersInjector.create(ratePresenterProvider, provideNetworkUtilProvider);
    // The messaging service receives only Logger.
    this.appFirebaseMessagingServiceMembersInjector =
        AppFirebaseMessagingService_MembersInjector.create(provideLoggerUtilsProvider);
    // Takes only ConsumerPrefs, the cached one shared with the screens.
    this.checkMissedObjectsServiceMembersInjector =
        CheckMissedObjectsService_MembersInjector.create(consumerPrefsProvider);
    // Takes the cached DataManager and Logger, so the service works on the same data layer objects
    // as the screens of this component.
    this.checkRatingsServiceMembersInjector =
        CheckRatingsService_MembersInjector.create(
            dataManagerProvider, provideLoggerUtilsProvider);
  }

  /**
   * Each inject overload forwards to the injector wired in initialize(). Java chooses the overload
   * by the argument's static type, so a subclass passed as its parent type gets only the parent's
   * injected fields.
   */
  @Override
  public void inject(CallBackFormActivity activity) {
    callBackFormActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClientFormActivity activity) {
    clientFormActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConsumerFormActivity activity) {
    consumerFormActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PoDetailActivity activity) {
    poDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EmailRegisterActivity activity) {
    emailRegisterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EmailSignUpActivity activity) {
    emailSignUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConfirmEmailActivity activity) {
    confirmEmailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainContainerActivity activity) {
    mainContainerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppGuideActivity activity) {
    appGuideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BrowserActivity activity) {
    browserActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleDetailActivity activity) {
    articleDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FavPromosActivity activity) {
    // Uses a no-op injector, so this call returns without setting any field on the activity; no
    // field of this type is stored either.
    MembersInjectors.<FavPromosActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(OrdersActivity activity) {
    ordersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConcernFragment fragment) {
    concernFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShopFragment fragment) {
    shopFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PromoObjectsFragment fragment) {
    promoObjectsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PoFeedFragment fragment) {
    poFeedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoritePoFragment fragment) {
    favoritePoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills the QR activity's AppPrefs, presenter and NetworkUtil fields.
   */
  @Override
  public void inject(QrCodeActivity fragment) {
    qrCodeActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BalanceHistoryActivity fragment) {
    balanceHistoryActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MapFragment fragment) {
    mapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShopsFragment fragment) {
    shopsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ArticlesFragment fragment) {
    articlesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RateFragment fragment) {
    rateFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AppFirebaseMessagingService service) {
    // The three service overloads work the same way as the screen ones, each using the injector
    // built for its service type.
    appFirebaseMessagingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(CheckMissedObjectsService service) {
    checkMissedObjectsServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(CheckRatingsService service) {
    checkRatingsServiceMembersInjector.injectMembers(service);
  }

  /**
   * Returns the cached DataManager, creating it on the first call if no injection has done so yet.
   * Later calls return the same object.
   */
  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public ApiRestService getApiRestService() {
    // Same cached REST service that DataManager and ConsumerFormActivity receive.
    return provideApiRestServiceProvider.get();
  }

  @Override
  public ConsumerPrefs getConsumerPrefs() {
    // Same cached ConsumerPrefs that the screens and services get.
    return consumerPrefsProvider.get();
  }

  @Override
  public AppPrefs getAppPrefs() {
    // Unscoped, so each call goes back to AppPrefs_Factory rather than returning a stored object.
    return appPrefsProvider.get();
  }

  @Override
  public RealmInstance getRealmInstance() {
    // Cached Realm instance; the first call from any path creates it.
    return provideRealmInstanceProvider.get();
  }

  @Override
  public NetworkUtil getNetworkUtil() {
    // Cached NetworkUtil shared with every injector that takes it.
    return provideNetworkUtilProvider.get();
  }

  @Override
  public Logger getLoggerUtil() {
    // Cached Logger, the same object given to presenters and services.
    return provideLoggerUtilsProvider.get();
  }

  /**
   * Collects the AppModule before construction. Its constructor is private, so
   * DaggerAppComponent.builder() is the only way to get one.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException with the module's class name if appModule() was never called.
     * Each successful call makes a new component with its own cached objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected at once by Preconditions.checkNotNull with a NullPointerException.
     * A second call replaces the stored module, and the method returns this so calls can be
     * chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
