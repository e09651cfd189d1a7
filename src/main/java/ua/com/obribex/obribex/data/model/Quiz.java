/*
 * Holds one quiz attached to a promotion: an id, a question and exactly three answer strings, each
 * read by Gson from its own JSON key, answer_1 to answer_3.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a Quiz can go through Java serialization whole; its fields are only an int and
 * strings.
 */
public class Quiz implements Serializable{

	@SerializedName("id")
	private int id;

	@SerializedName("question")
	private String question;

	@SerializedName("answer_1")
	private String answer1;

	@SerializedName("answer_2")
	private String answer2;

	@SerializedName("answer_3")
	private String answer3;

	public int getId() {
		return id;
	}

	public void setId(int quizID) {
		id = quizID;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String quizQuestion) {
		this.question = quizQuestion;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer1(String quizAnswer1) {
		this.answer1 = quizAnswer1;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String quizAnswer2) {
		this.answer2 = quizAnswer2;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String quizAnswer3) {
		this.answer3 = quizAnswer3;
	}

}
