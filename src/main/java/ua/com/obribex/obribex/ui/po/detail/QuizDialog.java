/*
 * Shows a quiz question with up to three answers in a dialog and reports the chosen answer to an
 * AnswerChooseListener. newInstance stores the Quiz in the fragment arguments. onCreateDialog
 * reads it back, fills the binding and wires the click handlers. A tap disables every answer and
 * reports 1, 2 or 3. The caller then calls showCorrectAnswer, which highlights that answer and
 * closes the dialog one second later. Each dismissal also reports 0 to the listener.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Quiz;
import ua.com.obribex.obribex.databinding.DialogQuizBinding;
import ua.com.obribex.obribex.ui.po.AnswerChooseListener;

public class QuizDialog extends DialogFragment {
    private static final String ARG_QUIZ = "arg_quiz";
    /**
     * Answer numbers used both in onAnswerClick and in showCorrectAnswer. The value 0 is reserved
     * for the dismiss report.
     */
    private static final int ITEM_FIRST = 1;
    private static final int ITEM_SECOND = 2;
    private static final int ITEM_THIRD = 3;

    private DialogQuizBinding mBinding;
    private Dialog mDialog;

    private AnswerChooseListener answerChooseListener;

    /**
     * The quiz goes into the argument Bundle as a Serializable, so the framework can hand it back
     * when it recreates the fragment.
     */
    public static QuizDialog newInstance(Quiz quiz) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_QUIZ, quiz);
        QuizDialog fragment = new QuizDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_quiz, null, true);

        Bundle arguments = getArguments();
        // With missing arguments or a null quiz, the dialog still opens with the layout's default
        // texts.
        if (arguments != null) {
            Quiz quiz = (Quiz) arguments.getSerializable(ARG_QUIZ);
            if (quiz != null) {
                mBinding.textQuestion.setText(quiz.getQuestion());
                // A null answer leaves that view's text and visibility as the layout declares
                // them. Only answers that are present are forced to VISIBLE.
                if (quiz.getAnswer1() != null) {
                    mBinding.textAnswer1.setText(quiz.getAnswer1());

                    mBinding.textAnswer1.setVisibility(View.VISIBLE);
                }
                if (quiz.getAnswer2() != null) {
                    mBinding.textAnswer2.setText(quiz.getAnswer2());

                    mBinding.textAnswer2.setVisibility(View.VISIBLE);
                }
                if (quiz.getAnswer3() != null) {
                    mBinding.textAnswer3.setText(quiz.getAnswer3());

                    mBinding.textAnswer3.setVisibility(View.VISIBLE);
                }
            }
        }
        dialog.setView(mBinding.getRoot());

        // This must run after the binding is inflated, because the handlers are attached to the
        // binding's views.
        initOnClickListeners();

        mDialog = dialog.create();
        return mDialog;
    }

    private void initOnClickListeners() {
        mBinding.textAnswer1.setOnClickListener((view) -> onAnswerClick(view));
        mBinding.textAnswer2.setOnClickListener((view) -> onAnswerClick(view));
        mBinding.textAnswer3.setOnClickListener((view) -> onAnswerClick(view));
    }

    /**
     * This fires on every dismissal, including the timed one after showCorrectAnswer. A listener
     * therefore gets 0 after a real answer too, for example 2 followed by 0.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (answerChooseListener != null) {
            answerChooseListener.onAnswerChoose(0);
        }
    }

    /**
     * With no listener, a tap does nothing and the answers stay enabled. With a listener, all
     * three are disabled first, so only the first tap is reported. A view id other than the three
     * answers reports nothing.
     */
    public void onAnswerClick(View view) {
        if (answerChooseListener != null) {
            mBinding.textAnswer1.setEnabled(false);
            mBinding.textAnswer2.setEnabled(false);
            mBinding.textAnswer3.setEnabled(false);

            switch (view.getId()) {
                case R.id.text_answer_1:
                    answerChooseListener.onAnswerChoose(ITEM_FIRST);
                    break;
                case R.id.text_answer_2:
                    answerChooseListener.onAnswerChoose(ITEM_SECOND);
                    break;
                case R.id.text_answer_3:
                    answerChooseListener.onAnswerChoose(ITEM_THIRD);
                    break;
            }
        }
    }

    public void setAnswerChooseListener(AnswerChooseListener answerChooseListener) {
        this.answerChooseListener = answerChooseListener;
    }

    /**
     * Depends on onCreateDialog having run, because it uses mBinding and mDialog. A number outside
     * 1 to 3 highlights nothing but still closes the dialog after the delay.
     */
    public void showCorrectAnswer(int number) {
        switch (number) {
            case ITEM_FIRST:
                mBinding.textAnswer1.setBackgroundResource(R.color.color_primary_light);
                break;
            case ITEM_SECOND:
                mBinding.textAnswer2.setBackgroundResource(R.color.color_primary_light);
                break;
            case ITEM_THIRD:
                mBinding.textAnswer3.setBackgroundResource(R.color.color_primary_light);
                break;
        }

        // Close the dialog a second after highlighting the correct answer
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe((ignored) -> {
                    mDialog.dismiss();
                }, (throwable) -> {});
    }
}
