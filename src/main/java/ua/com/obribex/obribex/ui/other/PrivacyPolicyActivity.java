package ua.com.obribex.obribex.ui.other;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityPrivacyPolicyBinding;
import ua.com.obribex.obribex.databinding.ItemPolicyHeaderBinding;
import ua.com.obribex.obribex.databinding.ItemPolicyTextBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;

/**
 * Shows the privacy policy. Accepting returns RESULT_OK with the extras this screen was started
 * with (e-mail, password, city, social network), so the caller can go on registering; leaving
 * any other way returns RESULT_CANCELED.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyPolicyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        setSupportActionBar(mBinding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setResult(RESULT_CANCELED);
        fillPolicy();
        mBinding.acceptButton.setOnClickListener(view -> accept());
    }

    /**
     * Each header is followed by the text at the same index.
     */
    private void fillPolicy() {
        LayoutInflater inflater = getLayoutInflater();
        String[] headers = getResources().getStringArray(R.array.privacy_policy_headers);
        String[] texts = getResources().getStringArray(R.array.privacy_policy_texts);
        for (int i = 0; i < headers.length; i++) {
            ItemPolicyHeaderBinding header =
                    ItemPolicyHeaderBinding.inflate(inflater, mBinding.policyLayout, true);
            ((TextView) header.getRoot()).setText(headers[i]);
            ItemPolicyTextBinding text =
                    ItemPolicyTextBinding.inflate(inflater, mBinding.policyLayout, true);
            ((TextView) text.getRoot()).setText(texts[i]);
        }
    }

    private void accept() {
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
