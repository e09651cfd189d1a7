/*
 * Fills the presenter field of a ConcernFragment from a provider, so the fragment gets its
 * presenter without building one. injectMembers throws NullPointerException for a null fragment,
 * while the static injectPresenter assigns the field directly.
 */
package ua.com.obribex.obribex.ui.concern;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConcernFragment_MembersInjector implements MembersInjector<ConcernFragment> {
  private final Provider<ConcernPresenter> presenterProvider;

  public ConcernFragment_MembersInjector(Provider<ConcernPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConcernFragment> create(Provider<ConcernPresenter> presenterProvider) {  
      return new ConcernFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConcernFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ConcernFragment instance, Provider<ConcernPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
