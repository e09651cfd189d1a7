/*
 * Callback interface that passes the number of a chosen quiz answer to a listener.
 */
package ua.com.obribex.obribex.ui.po;

public interface AnswerChooseListener {
    void onAnswerChoose(int answer);
}
