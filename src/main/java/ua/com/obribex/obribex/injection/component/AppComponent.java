/*
 * Declares the single application-scoped Dagger graph built from AppModule. Its no-argument
 * methods hand out shared objects to code outside the graph, while each inject method takes an
 * activity, fragment or service and fills that object's @Inject members from the same graph.
 * Because the component is @Singleton, every @Singleton binding in AppModule yields one instance
 * per component, so all injected screens and services share those objects as long as they use the
 * same component instance.
 */
package ua.com.obribex.obribex.injection.component;

import dagger.Component;

import javax.inject.Singleton;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.injection.module.AppModule;
import ua.com.obribex.obribex.services.AppFirebaseMessagingService;
import ua.com.obribex.obribex.services.CheckMissedObjectsService;
import ua.com.obribex.obribex.services.CheckRatingsService;
import ua.com.obribex.obribex.ui.articles.ArticlesFragment;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailActivity;
import ua.com.obribex.obribex.ui.concern.ConcernFragment;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoFragment;
import ua.com.obribex.obribex.ui.forms.CallBackFormActivity;
import ua.com.obribex.obribex.ui.forms.ClientFormActivity;
import ua.com.obribex.obribex.ui.forms.ConsumerFormActivity;
import ua.com.obribex.obribex.ui.forms.FeedbackActivity;
import ua.com.obribex.obribex.ui.guide.AppGuideActivity;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.map.MapFragment;
import ua.com.obribex.obribex.ui.order.OrdersActivity;
import ua.com.obribex.obribex.ui.order.rate.RateFragment;
import ua.com.obribex.obribex.ui.other.BrowserActivity;
import ua.com.obribex.obribex.ui.other.FavPromosActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.po.feed.PoFeedFragment;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsFragment;
import ua.com.obribex.obribex.ui.profile.ProfileFragment;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.obribex.ui.search.SearchActivity;
import ua.com.obribex.obribex.ui.shop.ShopFragment;
import ua.com.obribex.obribex.ui.shops.ShopsFragment;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.obribex.ui.signup.confirm.ConfirmEmailActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpActivity;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    DataManager getDataManager();

    ApiRestService getApiRestService();

    /**
     * This is not the ConsumerPrefs created inside AppModule.provideConsumerPreferencesHelper,
     * which is dropped once its SharedPreferences is taken; this one is built separately.
     */
    ConsumerPrefs getConsumerPrefs();

    AppPrefs getAppPrefs();

    NetworkUtil getNetworkUtil();

    RealmInstance getRealmInstance();

    Logger getLoggerUtil();

    /**
     * Members injection works on the declared parameter type: passing a subclass of any type
     * listed here injects only the fields that type declares, so each new screen or service needs
     * its own inject method.
     */
    void inject(AppFirebaseMessagingService appFirebaseMessagingService);

    void inject(CheckMissedObjectsService checkMissedObjectsService);

    void inject(CheckRatingsService checkRatingsService);

    void inject(ArticlesFragment articlesFragment);

    void inject(ArticleDetailActivity articleDetailActivity);

    void inject(ConcernFragment concernFragment);

    void inject(FeedbackActivity feedbackActivity);

    void inject(BalanceHistoryActivity balanceHistoryActivity);

    void inject(MainContainerActivity mainContainerActivity);

    void inject(MapFragment mapFragment);

    void inject(OrdersActivity ordersActivity);

    void inject(PoDetailActivity poDetailActivity);

    void inject(PoFeedFragment poFeedFragment);

    void inject(PromoObjectsFragment promoObjectsFragment);

    void inject(ProfileFragment profileFragment);

    void inject(QrCodeActivity qrCodeActivity);

    void inject(SearchActivity searchActivity);

    void inject(ShopFragment shopFragment);

    void inject(ShopsFragment shopsFragment);

    void inject(SignUpActivity signUpActivity);

    void inject(ConfirmEmailActivity confirmEmailActivity);

    void inject(EmailRegisterActivity emailRegistrationActivity);

    void inject(EmailSignUpActivity emailSignUpActivity);

    void inject(FavoritePoFragment favoritePoFragment);

    void inject(FavPromosActivity favPromosActivity);

    void inject(RateFragment rateFragment);

    void inject(ConsumerFormActivity consumerFormActivity);

    void inject(ClientFormActivity clientFormActivity);

    void inject(BrowserActivity browserActivity);

    void inject(CallBackFormActivity callBackFormActivity);

    /**
     * Call this before reading injected fields; until then those fields stay null.
     */
    void inject(AppGuideActivity appGuideActivity);
}
