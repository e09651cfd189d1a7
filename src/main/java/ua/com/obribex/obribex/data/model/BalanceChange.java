package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A BalanceChange
 */
public class BalanceChange {

    /**
     * initialValue and resultingValue are Integer and stay null when their keys are missing.
     * amount is an int and falls back to 0.
     */
    @SerializedName("accounting_type")
    private String accountingType;
    @SerializedName("initial_value")
    private Integer initialValue;
    @SerializedName("resulting_value")
    private Integer resultingValue;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("operation_type")
    private String operationType;
    @SerializedName("amount")
    private int amount;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a string, a Double for any
     * number, a map for an object, or null.
     */
    @SerializedName("comment")
    private Object comment;

    /**
     * Getters and setters
     *
     * @return acconting Type
     */
    public String getAccountingType() {
        return accountingType;
    }

    /**
     * @param type accounting type
     */
    public void setAccountingType(String type) {
        this.accountingType = type;
    }

    /**
     * @return initial value
     */
    public Integer getInitialValue() {
        return initialValue;
    }

    /**
     * @param value initial value
     */
    public void setInitialValue(Integer value) {
        this.initialValue = value;
    }

    /**
     * @return resulting value
     */
    public Integer getResultingValue() {
        return resultingValue;
    }

    /**
     * @param value resulting value
     */
    public void setResultingValue(Integer value) {
        this.resultingValue = value;
    }

    /**
     * @return created at
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param created created at
     */
    public void setCreatedAt(String created) {
        this.createdAt = created;
    }

    /**
     * @return operation type
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * @param type operation type
     */
    public void setOperationType(String type) {
        this.operationType = type;
    }

    /**
     * @return amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @param amountValue amount
     */
    public void setAmount(Integer amountValue) {
        // Takes Integer but stores into an int, so passing null throws NullPointerException on
        // unboxing.
        this.amount = amountValue;
    }

    /**
     * @return comment
     */
    public Object getComment() {
        return comment;
    }

    /**
     * @param commentValue comment
     */
    public void setComment(Object commentValue) {
        this.comment = commentValue;
    }


}
