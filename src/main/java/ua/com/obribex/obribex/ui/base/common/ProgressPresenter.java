/*
 * Presenter contract for requesting that progress be shown or hidden.
 */
package ua.com.obribex.obribex.ui.base.common;

public interface ProgressPresenter {

	void executeShowProgress();

	void executeHideProgress();
}
