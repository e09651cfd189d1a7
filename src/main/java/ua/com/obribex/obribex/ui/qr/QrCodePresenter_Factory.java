/*
 * A Dagger factory that builds QrCodePresenter by calling its injected constructor with a data
 * manager and logger from their providers, then passes the new instance through the members
 * injector. The providers are held and queried on each get, so each call builds a new presenter.
 */
package ua.com.obribex.obribex.ui.qr;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {

    private final MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Logger> loggerProvider;

    public QrCodePresenter_Factory(
            MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<Logger> loggerProvider) {
        // These checks fire only when the JVM runs with assertions enabled; otherwise null
        // arguments are stored as given.
        assert qrCodePresenterMembersInjector != null;
        this.qrCodePresenterMembersInjector = qrCodePresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public QrCodePresenter get() {
        // Constructor injection comes first, then member injection of the finished instance
        // through the stored injector.
        return MembersInjectors.injectMembers(qrCodePresenterMembersInjector, new QrCodePresenter(
                dataManagerProvider.get(), loggerProvider.get()));
    }

    /**
     * Static entry point that simply wraps the constructor, with the same three dependencies.
     */
    public static Factory<QrCodePresenter> create(
            MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<Logger> loggerProvider) {
        return new QrCodePresenter_Factory(
                qrCodePresenterMembersInjector, dataManagerProvider, loggerProvider);
    }
}
