/*
 * MVP view that a presenter tells to show or hide progress.
 */
package ua.com.obribex.obribex.ui.base.common;

import ua.com.obribex.obribex.ui.base.MvpView;

public interface ProgressMvpView extends MvpView {

	void showProgress();

	void hideProgress();
}
