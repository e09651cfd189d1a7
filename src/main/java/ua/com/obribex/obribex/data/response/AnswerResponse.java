/*
 * Holds the reply to an answer. Gson fills the correct answer text, a flag for whether the given
 * answer was right, and a BalanceChange, each from its snake_case key.
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import ua.com.obribex.obribex.data.model.BalanceChange;

public class AnswerResponse {

    @SerializedName("correct_answer")
    private String correctAnswer;
    /**
     * Boxed Boolean, so isCorrect() returns null when the key is absent; unboxing that into a
     * boolean throws NullPointerException.
     */
    @SerializedName("is_correct_answer")
    private Boolean isCorrect;
    @SerializedName("balance_change")
    private BalanceChange balanceChange;

    public AnswerResponse() {
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String answer) {
        this.correctAnswer = answer;
    }

    public Boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(Boolean correct) {
        this.isCorrect = correct;
    }

    public BalanceChange getBalanceChange() {
        return balanceChange;
    }

    public void setBalanceChange(BalanceChange change) {
        this.balanceChange = change;
    }
}
