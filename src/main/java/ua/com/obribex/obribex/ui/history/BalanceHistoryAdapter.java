/*
 * Binds balance-history entries to list rows. onCreateViewHolder inflates each row through data
 * binding and stores the parent's Context for later string lookups. onBindViewHolder passes the
 * item at a position to the row's ViewHolder, which clears every field and then fills the date,
 * operation label, signed amount, optional comment and optional item name. The activity fills the
 * adapter's items page by page through addAll.
 */
package ua.com.obribex.obribex.ui.history;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.HistoryItem;
import ua.com.obribex.obribex.databinding.ItemHistoryBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.utils.DateUtil;

public class BalanceHistoryAdapter extends BaseAdapter<HistoryItem, BalanceHistoryAdapter.ViewHolder> {

    /**
     * Set by onCreateViewHolder and read by getOperationTypeMessage; a row is created before it is
     * bound, so it is set before any label is looked up.
     */
    private Context context;

    @Inject public BalanceHistoryAdapter() {
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history, parent, false);
        // The holder receives only the root view; its getBinding casts the binding that
        // BaseViewHolder returns back to ItemHistoryBinding.
        return new ViewHolder(binding.getRoot());
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // getItem comes from BaseAdapter and returns the entry stored at this position.
        HistoryItem historyItem = getItem(position);
        holder.setHistoryItem(historyItem);
    }

    class ViewHolder extends BaseViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override public ItemHistoryBinding getBinding() {
            return (ItemHistoryBinding) super.getBinding();
        }


        public void setHistoryItem(HistoryItem historyItem) {
            // Rows are recycled, so every field and both optional views are reset first; without
            // this, a row could keep the comment or item name of the entry it showed before.
            resetViews();

            try {
                // Any failure to parse or format the date is swallowed, and the date text stays
                // empty as the reset left it.
                Date date = DateUtil.parseServerDate(historyItem.getCreatedAt());
                // The pattern gives hours and minutes, then day.month and a four-digit year.
                DateFormat df = new SimpleDateFormat("HH:mm dd.MM yyyy", Locale.getDefault());
                getBinding().historyDateText.setText(df.format(date));
            } catch (Exception ignore) {
            }

            String message = getOperationTypeMessage(historyItem.getOperationType());
            getBinding().operationTypeText.setText(message);

            // The sign comes from the accounting type, not the amount. An INCOME entry with amount
            // 50 shows "+50", an EXPENSE entry with 50 shows "-50", and any other type shows no
            // amount.
            switch (historyItem.getAccountingType()) {
                case INCOME:
                    getBinding().amountText.setText("+" + String.valueOf(historyItem.getAmount()));
                    break;
                case EXPENSE:
                    getBinding().amountText.setText("-" + String.valueOf(historyItem.getAmount()));
                    break;
                default:
                    getBinding().amountText.setText("");
                    break;
            }

            // The comment view stays hidden when the comment is null or empty.
            if (historyItem.getComment() != null && !historyItem.getComment().isEmpty()) {
                getBinding().commentText.setVisibility(View.VISIBLE);
                getBinding().commentText.setText(historyItem.getComment());
            }

            // These three checks can each overwrite the same item-name view, so when several are
            // set the last one wins. A permanent offer's name beats an article's, and an article's
            // beats a promo object's.
            if (historyItem.getPromoObject() != null && !historyItem.getPromoObject().getName().isEmpty()) {
                getBinding().itemNameText.setVisibility(View.VISIBLE);
                getBinding().itemNameText.setText(historyItem.getPromoObject().getName());
            }

            if (historyItem.getArticle() != null && !historyItem.getArticle().getName().isEmpty()) {
                getBinding().itemNameText.setVisibility(View.VISIBLE);
                getBinding().itemNameText.setText(historyItem.getArticle().getName());
            }

            if (historyItem.getPermanentOffer() != null && !historyItem.getPermanentOffer().getName().isEmpty()) {
                getBinding().itemNameText.setVisibility(View.VISIBLE);
                getBinding().itemNameText.setText(historyItem.getPermanentOffer().getName());
            }
        }

        /**
         * Maps an operation type to a localized label; a null type and any type without its own
         * case get the same label as OTHER.
         */
        private String getOperationTypeMessage(HistoryItem.OperationType operationType) {
            String message;
            if (operationType == null) {
                message = context.getString(R.string.t_other);
            } else {
                switch (operationType) {
                    case REFILL:
                        message = context.getString(R.string.t_refill);
                        break;
                    case PAYMENT:
                        message = context.getString(R.string.t_payment);
                        break;
                    case PROMOOBJECT_VIEW:
                        message = context.getString(R.string.t_promoobject_view);
                        break;
                    case PROMOOBJECT_SHARE:
                        message = context.getString(R.string.t_promoobject_share);
                        break;
                    case ARTICLE_SHARE:
                        message = context.getString(R.string.t_article_share);
                        break;
                    case PROVIDE_PERSONAL_EMAIL:
                        message = context.getString(R.string.t_provide_email);
                        break;
                    case PROVIDE_PERSONAL_FIRST_NAME:
                        message = context.getString(R.string.t_provide_first_name);
                        break;
                    case PROVIDE_PERSONAL_LAST_NAME:
                        message = context.getString(R.string.t_provide_last_name);
                        break;
                    case PROVIDE_PERSONAL_PATRONYMIC:
                        message = context.getString(R.string.t_provide_patronymic);
                        break;
                    case PROVIDE_PERSONAL_MOBILE_PHONE:
                        message = context.getString(R.string.t_provide_mobile_phone);
                        break;
                    case PROVIDE_PERSONAL_GENDER:
                        message = context.getString(R.string.t_provide_gender);
                        break;
                    case PROVIDE_PERSONAL_BIRTH_DATE:
                        message = context.getString(R.string.t_provide_birth_date);
                        break;
                    case PROVIDE_PERSONAL_INTERESTS:
                        message = context.getString(R.string.t_provide_interests);
                        break;
                    case CANCELLATION:
                        message = context.getString(R.string.t_cancellation);
                        break;
                    case REGISTRATION:
                        message = context.getString(R.string.t_registration);
                        break;
                    case SYSTEM_GIFT:
                        message = context.getString(R.string.t_system_gift);
                        break;
                    case VK_GROUP_MEMBERSHIP:
                        message = context.getString(R.string.t_participation_group_vk);
                        break;
                    case FB_GROUP_MEMBERSHIP:
                        message = context.getString(R.string.t_participation_group_fb);
                        break;
                    case PROMOOBJECT_LINK_FOLLOW:
                        message = context.getString(R.string.t_link_follow);
                        break;
                    case REFSYS_FOLLOWER_REWARD:
                        message = context.getString(R.string.t_indication_code);
                        break;
                    case REFSYS_SHOP_FOLLOWER_REWARD:
                        message = context.getString(R.string.t_shop_referal_invitation);
                        break;
                    case REFSYS_LEADER_REWARD:
                        message = context.getString(R.string.t_friend_invitation);
                        break;
                    case PO_QUIZ_CORRECT_ANSWER_REWARD:
                        message = context.getString(R.string.t_quiz_correct_answer);
                        break;
                    case OTHER:
                        message = context.getString(R.string.t_other);
                        break;
                    default:
                        message = context.getString(R.string.t_other);
                        break;
                }
            }
            return message;
        }

        /**
         * Clears every field setHistoryItem may write and hides the two optional views, so each
         * bind starts from the same blank row.
         */
        private void resetViews() {
            getBinding().historyDateText.setText("");
            getBinding().operationTypeText.setText("");
            getBinding().commentText.setText("");
            getBinding().commentText.setVisibility(View.GONE);
            getBinding().itemNameText.setText("");
            getBinding().itemNameText.setVisibility(View.GONE);
            getBinding().amountText.setText("");
        }
    }
}
