/*
 * Shows a review of a ten-question quiz whose data arrives as intent extras. onCreate builds one
 * QuestionItem per index, counts correct and incorrect answers, picks a result image by score and
 * renders the first question. The previous and next buttons move currentIndex and re-render
 * through showQuestion. showQuestion resets the option backgrounds and then marks the user's
 * answer and the correct one. A banner ad starts hidden, loads once the ads SDK finishes
 * initializing, and appears only after a successful load. The ad's pause, resume and destroy
 * follow the activity lifecycle.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import app.settings.QuestionItem;
import app.settings.SettingsDialog;

public class ResultActivity extends AppCompatActivity {

  private FrameLayout adContainer;
  private AdView adView;
  private TextView titleText;
  private TextView optionAText;
  private TextView optionBText;
  private TextView optionCText;
  private TextView optionDText;
  private TextView explanationText;
  private RelativeLayout optionALayout;
  private RelativeLayout optionBLayout;
  private RelativeLayout optionCLayout;
  private RelativeLayout optionDLayout;
  private Button previousButton;
  private Button nextButton;
  ImageView resultImage;
  private List<QuestionItem> questionList;
  private int currentIndex ;

  /**
   * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
   * density 3.0 gives 360 dp.
   */
  private AdSize createAdSize() {
    float widthPixels = getResources().getDisplayMetrics().widthPixels;
    float density = getResources().getDisplayMetrics().density;
    int adWidth = (int) (widthPixels / density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  /**
   * Backgrounds are reset before marking, so colors from the previously shown question never carry
   * over. showAnswerDetails sets each text again before appending marks, so marks do not pile up
   * across renders.
   */
  private void showQuestion(int index) {
    QuestionItem questionItem = questionList.get(index);
    titleText.setText(questionItem.getQuestion());
    optionAText.setText(questionItem.getOptionA());
    optionBText.setText(questionItem.getOptionB());
    optionCText.setText(questionItem.getOptionC());
    optionDText.setText(questionItem.getOptionD());
    explanationText.setText(questionItem.getExplanation());
    resetOptionBackground("a");
    resetOptionBackground("b");
    resetOptionBackground("c");
    resetOptionBackground("d");
    showAnswerDetails(questionItem);
  }

  /**
   * Returns the option's current on-screen text. When called from showAnswerDetails, markOption
   * has already run, so the correct option's text includes the appended " ✔". An unknown key, such
   * as the "No correct answer" fallback, gives "".
   */
  private String getOptionText(String optionKey) {
    switch (optionKey) {
      case "a": {
        return optionAText.getText().toString();
      }
      case "b": {
        return optionBText.getText().toString();
      }
      case "c": {
        return optionCText.getText().toString();
      }
      case "d": {
        return optionDText.getText().toString();
      }
      default: {
        return "";
      }
    }
  }

  /**
   * The text mark and the background follow the same precedence. For example, with user answer "b"
   * and correct answer "c", B gets " (Your Answer) ✘" and the incorrect background, C gets " ✔"
   * and the correct background, and A and D keep the default.
   */
  private void markOption(TextView optionText,
      String userAnswer, String correctAnswer, String optionKey) {
    boolean isUserAnswer = optionKey.equals(userAnswer);
    boolean isCorrectAnswer = optionKey.equals(correctAnswer);
    if (isUserAnswer && isCorrectAnswer) {
       optionText.setText(optionText.getText() + " ✔");

    } else if (isUserAnswer) {
      optionText.setText(optionText.getText() + " (Your Answer) ✘");

    } else if (isCorrectAnswer) {
      optionText.setText(optionText.getText() + " ✔");
    }

    updateOptionState(optionKey, isUserAnswer, isCorrectAnswer);
  }

  /**
   * Runs from the SDK initialization callback, so the ad request is made only after the SDK is
   * ready.
   */
  private void onAdInitialized(InitializationStatus initializationStatus) {
    loadBannerAd();
  }

  /**
   * Second stage of the icon sequence. The listener is attached right after starting, and when
   * this scale-up ends it hides resultImage.
   */
  private void playIconAnimation() {
    Animation animation =
        AnimationUtils.loadAnimation(this, R.anim.scale_up);
    resultImage.startAnimation(animation);
    animation.setAnimationListener(new HideIconListener(this));
  }

  /**
   * adView is created in onCreate before MobileAds.initialize, so the null branch only logs if
   * that order changes.
   */
  private void loadBannerAd() {
    AdRequest adRequest = new AdRequest.Builder().build();
    if (adView != null) {
      adView.loadAd(adRequest);
    } else {
      Log.e("Banner", "AdView is not initialized.");
    }
  }

  /**
   * Makes the image visible and plays the bounce. After 3000 ms, a Handler on the calling thread's
   * looper (the main thread, from onCreate) starts the scale-up that ends by hiding the image.
   */
  private void startIconAnimation() {
    resultImage.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_bound);
    resultImage.startAnimation(animation);
    new Handler()
        .postDelayed(()->{
          playIconAnimation();
        }, 3000);
  }

  /**
   * Keys other than "a" to "d" leave every background unchanged.
   */
  private void resetOptionBackground(String option) {
    switch (option) {
      case "a":
        optionALayout.setBackgroundResource(R.drawable.default_background);
        break;
      case "b":
        optionBLayout.setBackgroundResource(R.drawable.default_background);
        break;
      case "c":
        optionCLayout.setBackgroundResource(R.drawable.default_background);
        break;
      case "d":
        optionDLayout.setBackgroundResource(R.drawable.default_background);
        break;
    }
  }

  private void setOptionBackground(String option, boolean isCorrect) {
    int backgroundResId = isCorrect ? R.drawable.correct_answer_background : R.drawable.incorrect_answer_background;
    switch (option) {
      case "a":
        optionALayout.setBackgroundResource(backgroundResId);
        break;
      case "b":
        optionBLayout.setBackgroundResource(backgroundResId);
        break;
      case "c":
        optionCLayout.setBackgroundResource(backgroundResId);
        break;
      case "d":
        optionDLayout.setBackgroundResource(backgroundResId);
        break;
    }
  }

  /**
   * A user answer that is also correct shows as correct. A wrong user answer shows as incorrect.
   * The correct option is always highlighted, and every other option is reset.
   */
  private void updateOptionState(String optionKey, boolean isUserAnswer, boolean isCorrectAnswer) {
    if (isUserAnswer && isCorrectAnswer) {
      setOptionBackground(optionKey, true);
    } else if (isUserAnswer) {
      setOptionBackground(optionKey, false);
    } else if (isCorrectAnswer) {
      setOptionBackground(optionKey, true);
    } else {
      resetOptionBackground(optionKey);
    }
  }

  /**
   * With ten questions, Previous is disabled at index 0 and Next at index 9. A one-item list would
   * disable both.
   */
  private void updateNavButtons() {
    previousButton.setEnabled(currentIndex != 0);
    nextButton.setEnabled(currentIndex != questionList.size() - 1);
  }


  /**
   * Makes the action bar's up arrow behave like the back button. Returning true reports the event
   * as handled.
   */
  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Null fields are skipped and keep whatever text they had. In normal use onCreate replaces nulls
   * with placeholders, so every field is set.
   */
  public void showAnswerDetails(QuestionItem item) {
    if (item.getQuestion() != null) {
      titleText.setText(item.getQuestion());
    }

    if (item.getOptionA() != null) {
      optionAText.setText(item.getOptionA());
      markOption(optionAText, item.getUserAnswer(), item.getCorrectAnswer(),
          "a");
    }

    if (item.getOptionB() != null) {
      optionBText.setText(item.getOptionB());
      markOption(optionBText, item.getUserAnswer(), item.getCorrectAnswer(),
          "b");
    }

    if (item.getOptionC() != null) {
      optionCText.setText(item.getOptionC());
      markOption(optionCText, item.getUserAnswer(), item.getCorrectAnswer(),
          "c");
    }

    if (item.getOptionD() != null) {
      optionDText.setText(item.getOptionD());
      markOption(optionDText, item.getUserAnswer(), item.getCorrectAnswer(),
          "d");
    }

    if (item.getExplanation() != null) {
      String explanation = item.getExplanation();
      // Each "_" in the explanation is replaced with the correct option's displayed text. For
      // example, "Answer is _" with option C shown as "Paris ✔" becomes "Answer is Paris ✔".
      String formattedExplanation = explanation.replace("_", getOptionText(item.getCorrectAnswer()));
      explanationText.setText("व्याख्या:\n" + formattedExplanation);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_full_result);
    // The fullscreen flag hides the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Replaces the standard title with a custom navbar layout but keeps the up arrow.
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      supportActionBar.setCustomView(R.layout.custom_navbar);
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    adContainer = findViewById(R.id.ad_container);
    // The container stays hidden until onAdLoaded, so a failed or slow load never leaves an empty
    // gap.
    adContainer.setVisibility(View.GONE);
    adView = new AdView(this);
    adView.setAdUnitId(getString(R.string.test_banner_ad_unit_id));
    adView.setAdSize(createAdSize());
    adContainer.addView(adView);
    adView.setAdListener(new AdListener() {

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("Banner", "Loading banner is failed");
        adContainer.setVisibility(View.GONE);
      }

      @Override
      public void onAdLoaded() {
        Log.d("Banner", "Banner is loaded");
        adContainer.setVisibility(View.VISIBLE);
      }
    });

    // Initialization is asynchronous. The banner request goes out only from its completion
    // callback.
    MobileAds.initialize(this, new OnInitializationCompleteListener()  {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
        onAdInitialized(initializationStatus);
      }
    });
    titleText = findViewById(R.id.questionTitle);
    optionAText = findViewById(R.id.option_a);
    optionBText = findViewById(R.id.option_b);
    optionCText = findViewById(R.id.option_c);
    optionDText = findViewById(R.id.option_d);
    TextView correctCountText = findViewById(R.id.correctCount);
    TextView incorrectCountText = findViewById(R.id.incorrectCount);
    explanationText = findViewById(R.id.explanation);
    previousButton = findViewById(R.id.previousBtn);
    nextButton = findViewById(R.id.nextBtn);
    optionALayout = findViewById(R.id.option_a_layout);
    optionBLayout = findViewById(R.id.option_b_layout);
    optionCLayout = findViewById(R.id.option_c_layout);
    optionDLayout = findViewById(R.id.option_d_layout);
    resultImage = findViewById(R.id.resultimage);
    questionList = new ArrayList<>();
    int correctAnswers = 0;
    int incorrectAnswers = 0;
    // Extras are read under keys suffixed 1 to 10, such as "QUESTIONS1" or "USER_ANSWERS10". Any
    // missing extra is replaced by placeholder text, so no QuestionItem field is null.
    for (int i = 1; i <= 10; i++) {

      String question = getIntent().getStringExtra("QUESTIONS" + i);
      String optionA = getIntent().getStringExtra("OPTION_A" + i);
      String optionB = getIntent().getStringExtra("OPTION_B" + i);
      String optionC = getIntent().getStringExtra("OPTION_C" + i);
      String optionD = getIntent().getStringExtra("OPTION_D" + i);
      String correctAnswer = getIntent().getStringExtra("CORRECT_ANSWERS" + i);
      String description = getIntent().getStringExtra("DESCRIPTIONS" + i);
      String userAnswer = getIntent().getStringExtra("USER_ANSWERS" + i);
      if (question == null) question = "No question available";
      if (optionA == null) optionA = "No option A";
      if (optionB == null) optionB = "No option B";
      if (optionC == null) optionC = "No option C";
      if (optionD == null) optionD = "No option D";
      if (correctAnswer == null) correctAnswer = "No correct answer";
      if (description == null) description = "No description available";
      if (userAnswer == null) userAnswer = "No answer provided";

      QuestionItem questionItem =
          new QuestionItem(question, optionA, optionB, optionC, optionD,
              correctAnswer, userAnswer, description);
      questionList.add(questionItem);
      // This is exact, case-sensitive string matching. If both answers are missing, their
      // placeholders differ, so the question counts as incorrect.
      if (userAnswer.equals(correctAnswer)) {
        correctAnswers++;
      } else {
        incorrectAnswers++;
      }
    }
    currentIndex = 0;
    showQuestion(currentIndex);
    updateNavButtons();

    correctCountText.setText("Correct: " + correctAnswers);
    incorrectCountText.setText("Incorrect: " + incorrectAnswers);

    previousButton.setOnClickListener(this::onPreviousButtonClicked);

    nextButton.setOnClickListener(this::onNextButtonClicked);

    // The list always holds ten items, so the division is safe. For example, 8 correct gives 80.0,
    // which picks top; 6 gives average; 5 gives lowimage.
    double percentage = (correctAnswers * 100.0) / questionList.size();

    if (percentage >= 80) {
      resultImage.setBackgroundResource(R.mipmap.top);
    } else if (percentage >= 60) {
      resultImage.setBackgroundResource(R.mipmap.average);
    } else {
      resultImage.setBackgroundResource(R.mipmap.lowimage);
    }

    startIconAnimation();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.resultactivity_menu, menu);
    // The menu resource defines an update item, but it is always hidden on this screen.
    menu.findItem(R.id.update).setVisible(false);
    return true;
  }

  @Override
  protected void onDestroy() {
    // Frees the ad view's resources before the activity is torn down.
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  public void onNextButtonClicked(View view) {
    // The bounds check keeps currentIndex within the list even if a click arrives while the button
    // is being disabled.
    if (currentIndex < questionList.size() - 1) {
      currentIndex++;
      showQuestion(currentIndex);
      updateNavButtons();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {

    int id = menuItem.getItemId();
    if (id == R.id.rate) {
      // Opens the URL stored in resources with whichever app handles ACTION_VIEW for it.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(getString(R.string.application_url)));
      startActivity(intent);
      return true;
    }
    if (id == R.id.settings) {
      SettingsDialog.show(this);
      return true;

    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  protected void onPause() {
    // The ad is paused before super.onPause. onResume below resumes it after super.onResume, so
    // the ad runs only while the activity is in the foreground.
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  public void onPreviousButtonClicked(View view) {
    // Stops at index 0, the mirror of the Next check.
    if (currentIndex > 0) {
      currentIndex--;
      showQuestion(currentIndex);
      updateNavButtons();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }
}
