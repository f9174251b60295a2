/*
 * Immutable value holder for one quiz question: the constructor fixes all eight strings and the
 * getters only read them back, with no checks, so nulls pass through unchanged.
 */
package app.settings;

/**
 * One answered question of a batch, as ResultActivity reads it from the quiz's result intent.
 * Answers are option keys "a" to "d".
 */
public class QuestionItem {

    private final String question;
    private final String optionA;
    private final String optionB;
    private final String optionC;
    private final String optionD;
    private final String correctAnswer;
    private final String userAnswer;
    private final String description;

    /**
     * Argument order matters: question, the four option texts, then the correct key, the user's
     * key, and the explanation text last.
     */
    public QuestionItem(String question, String optionA, String optionB, String optionC, String optionD,
                        String correctAnswer, String userAnswer, String description) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
        this.description = description;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Reads the description field, which is the constructor's final argument; no getter carries
     * the description name.
     */
    public String getExplanation() {
        return description;
    }
}
