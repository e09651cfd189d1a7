/*
 * Contract for binding a view to a presenter and releasing it.
 */
package ua.com.obribex.obribex.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();
}
