/*
 * Abstract fragment base that shows the user's balance in the options menu and opens the balance
 * history screen when that balance is tapped. Subclasses supply the binding, the menu resource and
 * the data manager. Both onCreateOptionsMenu and onResume call updateBonusesView, which reads the
 * profile from that data manager and shows or hides the balance item.
 */
package ua.com.obribex.obribex.ui.base.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.base.BaseFragment;
import ua.com.obribex.obribex.ui.base.Refreshable;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.utils.NetworkUtil;

public abstract class ViewPagerFragment extends BaseFragment implements Refreshable {
    @Inject
    public NetworkUtil mNetworkUtil;
    private TextView mTextBalance;
    private MenuItem mTextBalanceMenu;

    @NonNull
    public abstract ViewDataBinding getBinding();

    /**
     * Menu resource inflated into the options menu; if it has no action_balance item, both balance
     * fields stay null and updates skip them.
     */
    public abstract int getMenuRecourse();

    public abstract void loadFragmentDataIfNeeded();

    @Nullable
    public abstract DataManager getDataManager();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(getMenuRecourse(), menu);
        mTextBalanceMenu = menu.findItem(R.id.action_balance);
        mTextBalance = mTextBalanceMenu != null ? (TextView) mTextBalanceMenu.getActionView() : null;
        updateBonusesView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refreshed on every resume as well as on menu creation, so whichever of
        // the two happens later shows the current value.
        updateBonusesView();
    }

    public void updateBonusesView() {
        Profile profile = getDataManager().getProfile();
        if (profile != null) {
            if (mTextBalanceMenu != null) {
                mTextBalanceMenu.setVisible(true);
            }

            if (mTextBalance != null) {
                mTextBalance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openBalance();
                    }
                });
                // %d needs an integral balance, and the default locale picks the digits; for
                // example, a balance of 150 gives "150" in an English locale.
                String text = String.format(Locale.getDefault(), "%d", profile.getBalance());
                mTextBalance.setText(text);
            }
        } else {
            if (mTextBalanceMenu != null) {
                mTextBalanceMenu.setVisible(false);
            }
        }
    }

    private void openBalance() {
        // The history screen is started only when this check returns false.
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            final Intent intent = new Intent(getActivity(), BalanceHistoryActivity.class);
            startActivity(intent);
        }
    }
}
