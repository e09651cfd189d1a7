/*
 * Wraps the single BalanceChange that Gson reads from the "balance_change" key; it stays null when
 * that key is absent.
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import ua.com.obribex.obribex.data.model.BalanceChange;

public class TransactionResponse {

    @SerializedName("balance_change")
    private BalanceChange balanceChange;

    public TransactionResponse() {
    }

    public BalanceChange getBalanceChange() {
        return balanceChange;
    }

    public void setBalanceChange(BalanceChange change) {
        this.balanceChange = change;
    }
}
