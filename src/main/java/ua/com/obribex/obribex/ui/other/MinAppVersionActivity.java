package ua.com.obribex.obribex.ui.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityMinAppVersionBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;

/**
 * Blocks a version older than the remote minimum: the only way on is the update in the store,
 * and Back leaves the app.
 */
public class MinAppVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMinAppVersionBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_min_app_version);
        binding.updateButton.setOnClickListener(view -> openUpdate());
    }

    private void openUpdate() {
        startActivity(AppUtil.getUpdateIntent(this));
    }

    @Override
    public void onBackPressed() {
        ActivityCompat.finishAffinity(this);
    }
}
