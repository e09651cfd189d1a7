/*
 * Base presenter that loads the rubric list for a city and hands it to an attached RubricsView.
 */
package ua.com.obribex.obribex.ui.base.common;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.response.RubricsResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;

public abstract class RubricsPresenter<T extends RubricsView> extends BasePresenter<T> {

	public static final String TAG = RubricsPresenter.class.getSimpleName();

	public void loadRubrics(int cityID) {
		// Pairs the saved language code with the REST service to build the request. An Exception
		// while reading prefs resumes with a null language instead of failing. Responses with a
		// null rubric list are dropped, so the view is not called for them.
		getAppPrefs()
				.flatMap(appPrefs -> Observable.just(appPrefs.getLanguageCode()))
				.onExceptionResumeNext(Observable.just(null))
				.zipWith(getRestService(), (lang, apiRestService) -> apiRestService.getRubricsList(lang, cityID))
				.flatMap(rubricsObservable -> rubricsObservable)
				.filter(rubricsResponse -> rubricsResponse.getRubricList() != null)
				.flatMap(rubricsResponse -> Observable.just(rubricsResponse.getRubricList()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(rubrics -> {
							// The view may have detached before the response arrived on the main
							// thread.
							if (isViewAttached()) {
								getMvpView().initRubrics(rubrics);
							}
						}
						, throwable -> executeLogError(TAG, "getRubricsList", throwable));
	}
}
