/*
 * Covers the balance history and the orders list with its rate sheet, signed in as a seeded
 * account against the back end reached through dataManager's rest service. The tests drive the
 * screens as a user would, clicking rows and sheet buttons. They then check both the UI and the
 * back end by reading the stored rate or profile with toBlocking. The rate sheet is found each
 * time by its fragment tag, so the tests can cover opening it from a row, from an intent carrying
 * rate_id, and after the activity is recreated.
 */
package ua.com.obribex.obribex.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.databinding.ItemOrderBinding;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {

    /** The feed's balance opens the history: newest operation first, paged on scrolling, and the balance it shows is kept. */
    @Test
    public void balanceHistoryNewestFirstWithPaging() {
        signIn(OLENA);
        // A sixth operation (the page holds five): a view bonus on PO 1.
        int balance = dataManager().getRestService().giveBonusesForView(1).toBlocking().first()
                .getBalanceChange().getResultingValue();
        // The bonus is credited through the rest service before the main screen is built, so both
        // the history and the toolbar balance start from the resulting value the call returned.
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        idle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_balance).getActionView().performClick();
        // The captured intent is used to build the history screen as it would have been launched.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BalanceHistoryActivity.class.getName(), started.getComponent().getClassName());
        BalanceHistoryActivity activity = Robolectric.buildActivity(BalanceHistoryActivity.class, started).setup().get();
        SuperRecyclerView list = activity.findViewById(R.id.history_recycler_view);
        // At least five rows are expected, since the history pages five operations and six exist
        // after the bonus; only the first page is loaded here.
        await("first page", () -> list.getAdapter().getItemCount() >= 5);
        RecyclerView rows = list.getRecyclerView();
        // Row 0 is the new view bonus, because the newest comes first. Row 1 is an older spend,
        // shown as a signed amount, "-120", with a non-empty date.
        assertEquals(activity.getString(R.string.t_promoobject_view), text(rows, 0, R.id.operation_type_text));
        assertEquals("-120", text(rows, 1, R.id.amount_text));
        assertFalse(text(rows, 1, R.id.history_date_text).isEmpty());
        // The balance cached in the profile must equal what the bonus call returned, and the
        // history toolbar shows that same number as text.
        assertEquals(balance, (int) dataManager().getProfile().getBalance());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(String.valueOf(balance),
                ((TextView) toolbar.getMenu().findItem(R.id.action_balance).getActionView()).getText().toString());

        // Scrolling to row 4, the last on the first page, is what asks for the next page; the list
        // then grows to exactly six.
        rows.scrollToPosition(4);
        await("second page", () -> list.getAdapter().getItemCount() == 6);
        // Row 5 must be laid out before its text is read, since text asserts that the row has a
        // view holder. The oldest operation is the registration.
        rows.scrollToPosition(5);
        idle();
        assertEquals(activity.getString(R.string.t_registration), text(rows, 5, R.id.operation_type_text));
    }

    /** A row opens its rate; a comment without a rate is refused; a rate is sent and the row shows it. */
    @Test
    public void ordersRateARow() {
        signIn(OLENA);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        SuperRecyclerView list = activity.findViewById(R.id.orders_recycler_view);
        // This account has two orders.
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        RecyclerView rows = list.getRecyclerView();
        // Newest first: order 2, not rated yet.
        ItemOrderBinding row = DataBindingUtil.findBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Піца Майстер на Оболоні", row.shopName.getText().toString());
        assertEquals("120", row.orderSum.getText().toString());
        assertFalse(row.orderDate.getText().toString().isEmpty());
        // Clicking a row opens the rate sheet, tagged RateFragment. The wait needs both the
        // fragment and its dialog, since a DialogFragment's getDialog is null until its dialog has
        // been created.
        row.getRoot().performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        await("rate sheet", () -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RateFragment")) != null && sheet[0].getDialog() != null);
        Dialog dialog = sheet[0].getDialog();
        assertEquals("Піца Майстер на Оболоні", ((TextView) dialog.findViewById(R.id.shop_name)).getText().toString());
        // The sheet lists one element of this order to rate.
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.elements_list)).getAdapter().getItemCount());

        ((CheckBox) dialog.findViewById(R.id.rating_feedback)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.feedback_text)).setText("Дуже смачно");
        // A comment sent with no rating chosen is refused with a toast asking for a rate. Nothing
        // reaches the back end, so the stored rate for order 2 stays 0.
        dialog.findViewById(R.id.send).performClick();
        idle();
        assertEquals(activity.getString(R.string.msg_put_rate), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rate(2).getValue());

        // "satisfied" is sent as 4 together with the comment typed earlier, so text entered before
        // a refused send is kept.
        dialog.findViewById(R.id.satisfied).performClick();
        dialog.findViewById(R.id.send).performClick();
        await("rate sent", () -> activity.getString(R.string.msg_rate_ok).equals(ShadowToast.getTextOfLatestToast()));
        OrderRate sent = rate(2);
        assertEquals(4, sent.getValue());
        assertEquals("Дуже смачно", sent.getComment());
        idle();
        // After a successful send the sheet is removed, and the adapter item already holds the
        // value 4.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RateFragment"));
        assertEquals(4, ((OrdersAdapter) list.getAdapter()).getItem(0).getRateValue());
        // The rating bar is found by type in the row's view tree, and it shows 4.
        RatingBar bar = findRatingBar(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(4f, bar.getRating(), 0f);
    }

    /** A rate opened by its id (as a notification does) reloads the whole list once sent. */
    @Test
    public void rateOpenedByIdRefreshesTheList() {
        signIn(OLENA);
        // rate_id is passed as a string. With it the sheet opens by itself, with no row click.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class).putExtra("rate_id", "2");
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        SuperRecyclerView list = activity.findViewById(R.id.orders_recycler_view);
        DialogFragment[] sheet = new DialogFragment[1];
        await("rate sheet", () -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RateFragment")) != null && sheet[0].getDialog() != null);
        // The list is also waited for, so that its reload after sending can be told apart from the
        // first load.
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        Dialog dialog = sheet[0].getDialog();
        dialog.findViewById(R.id.very_satisfied).performClick();
        dialog.findViewById(R.id.send).performClick();
        await("rate sent", () -> activity.getString(R.string.msg_rate_ok).equals(ShadowToast.getTextOfLatestToast()));
        // "very satisfied" is 5. The reloaded list still holds two items, with 5 on the first, so
        // the reload replaces the list instead of appending to it.
        await("list reloaded", () -> list.getAdapter().getItemCount() == 2
                && ((OrdersAdapter) list.getAdapter()).getItem(0).getRateValue() == 5);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        RatingBar bar = findRatingBar(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        assertEquals(5f, bar.getRating(), 0f);
    }

    /**
     * A rate sheet's saved state, its order included, can be parcelled as the system does when the
     * screen stops, and the sheet still sends its rate after the device turns.
     */
    @Test
    public void rateSheetSendsAfterTheDeviceTurns() {
        signIn(OLENA);
        // The controller keeps hold of the activity so its state can be saved and the activity
        // recreated.
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class).setup();
        SuperRecyclerView list = controller.get().findViewById(R.id.orders_recycler_view);
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        await("rate sheet", () -> controller.get().getSupportFragmentManager().findFragmentByTag("RateFragment") != null);
        Bundle state = new Bundle();
        // saveInstanceState gathers the activity's saved state, including the fragment manager's
        // record of the open sheet.
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Writing to a Parcel throws if any value in the bundle cannot be parcelled. The parcel is
        // recycled at once because only the writing is under test.
        state.writeToParcel(parcel, 0);
        parcel.recycle();
        // After recreate the sheet is rebuilt from saved state, so it must still know its order
        // for the rate to land on order 2.
        controller.recreate();
        OrdersActivity activity = controller.get();
        DialogFragment[] sheet = new DialogFragment[1];
        await("rate sheet again", () -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RateFragment")) != null && sheet[0].getDialog() != null);
        sheet[0].getDialog().findViewById(R.id.satisfied).performClick();
        sheet[0].getDialog().findViewById(R.id.send).performClick();
        await("rate sent", () -> activity.getString(R.string.msg_rate_ok).equals(ShadowToast.getTextOfLatestToast()));
        // The value 4 stored for order 2 shows the rebuilt sheet sent its rate for the right
        // order.
        assertEquals(4, rate(2).getValue());
    }

    /**
     * Reads the stored rate for an order from the back end; the tests read a value of 0 as not
     * rated yet.
     */
    private static OrderRate rate(int orderId) {
        return dataManager().getRestService().getRate(orderId).toBlocking().first();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * assertion names the row instead of failing later on a null.
     */
    private static String text(RecyclerView rows, int position, int id) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " shown", holder != null);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first with children in order. It returns the view itself if that is a
     * RatingBar, otherwise the first RatingBar found below, or null when the tree has none.
     */
    private static RatingBar findRatingBar(android.view.View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RatingBar bar = findRatingBar(group.getChildAt(i));
                if (bar != null) return bar;
            }
        }
        return null;
    }
}
