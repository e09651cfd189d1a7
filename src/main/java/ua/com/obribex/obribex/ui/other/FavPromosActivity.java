/*
 * Shows the favourite promos fragment in a container screen with an up arrow. The stored language
 * is applied before the screen is created. When the screen is re-created, the fragment the
 * fragment manager restored is reused, so no second copy is added. Each resume posts a request for
 * that fragment to load its data.
 */
package ua.com.obribex.obribex.ui.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.databinding.ActivityFragmentContainerBinding;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoFragment;
import ua.com.obribex.obribex.utils.AppUtil;

/**
 * Hosts the favourite promos list on its own screen.
 */
public class FavPromosActivity extends AppCompatActivity {

    /**
     * Set in onCreate, either to the restored fragment or to a new one, so it is never null by the
     * time onResume runs.
     */
    private FavoritePoFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Not a BaseActivity: the chosen language is applied here as BaseActivity does.
        AppUtil.setLocale(this, new AppPrefs(this).getLanguageCode());
        // Runs before the layout is inflated so that its texts come out in the chosen language.
        super.onCreate(savedInstanceState);
        ActivityFragmentContainerBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_fragment_container);
        ObribexApplication.getAppComponent().inject(this);
        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.menu_favourite_promo);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After re-creation, super.onCreate has already restored the fragment into the container,
        // so it is found here.
        if (fragment instanceof FavoritePoFragment) {
            mFragment = (FavoritePoFragment) fragment;
        } else {
            mFragment = new FavoritePoFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment's view exists once the transaction has run; it loads only once.
        getWindow().getDecorView().post(() -> {
            // If the fragment has been removed or has no view yet, loading is skipped for this
            // resume.
            if (mFragment.isAdded() && mFragment.getView() != null) {
                mFragment.loadFragmentDataIfNeeded();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and goes back to whichever screen opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
