/*
 * Base presenter that holds the attached view and exposes the data layer as RxJava Observables.
 * Each accessor wraps the subclass's DataManager in an Observable that emits it once, or nothing
 * when it is null, and then maps it to one of its parts. Subscribers therefore get no item when
 * there is no DataManager. Logging takes the same null-filtered path, and checkViewAttached lets
 * subclasses fail fast when no view is attached.
 */
package ua.com.obribex.obribex.ui.base;

import android.support.annotation.Nullable;

import rx.Observable;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.utils.Logger;

public abstract class BasePresenter<T extends MvpView> implements Presenter<T> {

    public BasePresenter(){}

    /**
     * Observable.just evaluates getDataManager once, at this call and not at subscription; the
     * filter turns null into a stream that completes with no item.
     */
    public Observable<DataManager> getDataManagerObservable(){
        return Observable.just(getDataManager()).filter(dataManager -> dataManager != null);
    }

    public Observable<Logger> getLoggerObservable(){
        return Observable.just(getLogger()).filter(loggerUtil -> loggerUtil != null);
    }

    @Nullable public abstract DataManager getDataManager();
    @Nullable public abstract ua.com.obribex.obribex.utils.Logger getLogger();

    public Observable<ApiRestService> getRestService(){
      // Only subscription moves to a new thread, so the service is emitted on that thread unless
      // the caller adds observeOn.
      return getDataManagerObservable() .
                subscribeOn(Schedulers.newThread()) .
                flatMap(dataManager -> Observable.just(dataManager.getRestService()));
    }

    public Observable<ConsumerPrefs> getConsumerPrefs(){
        return getDataManagerObservable().flatMap(dataManager -> Observable.just(dataManager.getConsumerPrefs()));
    }

    public Observable<AppPrefs> getAppPrefs(){
        return getDataManagerObservable().flatMap(dataManager -> Observable.just(dataManager.getAppPrefs()));
    }

    public Observable<RealmInstance> getRealm(){
        return getDataManagerObservable().flatMap(dataManager -> Observable.just(dataManager.getRealm()));
    }

    /**
     * Null while detached; attachView and detachView are the only writers.
     */
    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        private MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }



    /**
     * Subscribes at once; with a null Logger the error is dropped without a trace.
     */
    public void executeLogError(String tag, String function, Throwable e){
        getLoggerObservable().subscribe(logger -> logger.logThrowable(tag, function, e));
    }


    public void executeLogResultToConsole(String tag, String function, String message){
        getLoggerObservable().subscribe(logger -> logger.logInfoToConsole(tag, function, message));
    }


}
