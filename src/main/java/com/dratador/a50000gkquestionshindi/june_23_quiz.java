/*
 * Runs a ten-question multiple-choice quiz screen. Parallel arrays hold each question's text, four
 * options, answer letter and explanation, and one shared index, currentLevel, picks the row on
 * screen. Tapping an option goes through checkAnswer, which scores only the first tap, colours the
 * rows through highlightAnswer, shows the correct answer or explanation and can speak it. The Next
 * button advances currentLevel up to setEndIndex, and then the overridden getIntent packs the set
 * and the user's answers for ResultActivity. Progress lives in public static fields, so onCreate
 * resets them and onBackPressed clears them before returning to june_23_main.
 */
package com.dratador.a50000gkquestionshindi;

import androidx.appcompat.app.AppCompatActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import java.util.Arrays;
import java.util.Locale;
import app.settings.ThemeSettings;
import app.settings.SettingsDialog;

public class june_23_quiz extends AppCompatActivity {
    /**
     * Option A text for each question. Index i in this array, optionsB, optionsC, optionsD,
     * answerKey and explanationTexts together make up question i, so every read uses the same
     * currentLevel. Reads are bounded by questionBank.length or by the other arrays' lengths.
     */
    String[] optionsA = {
            "नरेंद्र मोदी",
            "गूगल",
            "धर्मशाला",
            "305 रुपये प्रति क्विंटल",
            "महाराष्ट्र",
            "दीक्षा डागर",
            "चीन",
            "अटल बिहारी वाजपेयी लेन",
            "झारखंड",
            "30 जून",
            "IIT मद्रास",
            "केनरा बैंक",
            "करुणा जैन",
            "नई दिल्ली",
            "डॉ. डी वाई चन्द्रचु\u095c",
            "दोहा",
            "स्टुअर्ट ब्रॉड",
            "एलआईसी",
            "29 जून",
            "अमेरिका",
            "हैदराबाद",
            "रिलायंस ग्रुप",
            "अर्जुन मुंडा",
            "बादशाह",
            "असम",
            "वोल्टारी वोल्टास",
            "हरियाणा",
            "पंजाब",
            "चिकित्सा",
            "लियोनल मैसी",
            "नई दिल्ली",
            "भारत",
            "वेस्ट इंडीज",
            "नरेंद्र मोदी स्टेडियम अहमदाबाद",
            "24 जून",
            "सिकन्दर रजा",
            "भारतीय स्टेट बैंक",
            "GAIL",
            "तेलंगाना",
            "अमेरिका",
            "125वें",
            "चीन",
            "IIT मंडी हिमाचल प्रदेश",
            "जम्मू और कश्मीर",
            "पीयूष गोयल",
            "अहमदाबाद",
            "\u095eोन पे",
            "रूबी सिन्हा",
            "कैलाश चौधरी",
            "सूर्यनाथ सिंह",
            "ज्योतिरादित्य सिंधिया",
            "स्मृति ईरानी",
            "उर्जित पटेल",
            "नरेंद्र मोदी",
            "उत्तर प्रदेश",
            "हिमाचल प्रदेश",
            "25 जून",
            "भारतीय रिजर्व बैंक",
            "बिहार",
            "नीदरलैंड",
            "IIT जोधपुर",
            "127वें",
            "अनुराग ठाकुर",
            "उत्तर प्रदेश",
            "नीतिन ग\u095cकरी",
            "दमिश्क",
            "पंजाब",
            "बाबर आजम",
            "संयुक्त राज्य अमेरिका",
            "21 जून",
            "नेपाल",
            "बिहार",
            "नई दिल्ली",
            "रिलायंस इंडस्ट्रीज",
            "जयपुर",
            "रॉयल नेवी",
            "अडाणी एंटरप्राइजेज",
            "मध्य प्रदेश",
            "वियना",
            "अमेजन",
            "सुदीप रॉय",
            "मणिपुर",
            "एस्टोनिया",
            "22 जून",
            "रमेश पोखरियाल",
            "सीरिया",
            "लियोनेल मेसी",
            "राजस्थान",
            "उत्तर प्रदेश",
            "देहरादून",
            "1",
            "21 जून",
            "21 जून",
            "लुईस हैमिल्टन",
            "एयर इंडिया",
            "भुवनेश्वर",
            "क\u095bाकिस्तान",
            "मध्य प्रदेश",
            "भवानी देवी",
            "भारतीय रिजर्व बैंक",
            "17 जून",
            "भारत",
            "स्पेन",
            "इंडियन कौंसिल आफ प्रेस",
            "गोगो",
            "चीन",
            "पुणे",
            "17 जून",
            "भारत",
            "राजस्थान",
            "जगदीप धनक\u095c",
            "हरियाणा",
            "दुबई",
            "IIT मंडी हिमाचल प्रदेश",
            "इजराइल",
            "वर्जिनिया",
            "भारत",
            "16 जून",
            "गुलवीर सिंह",
            "10 रैंक",
            "इंदौर",
            "वाशिंगटन",
            "धर्म काँटा",
            "श्रीचंद हिंदुजा",
            "संयुक्त राज्य अमेरिका",
            "डोडा",
            "नई दिल्ली",
            "भारत",
            "14 जून",
            "गुरबचन सिंह रंधावा",
            "वाराणसी",
            "हिमाचल प्रदेश",
            "पंजाब",
            "श्रीलंका और पाकिस्तान",
            "भारतीय थल सेना",
            "स्मृति इरानी",
            "धर्मशाला",
            "अभिनेत्री",
            "नई दिल्ली",
            "17 जून",
            "ओ\u095cिसा",
            "संयुक्त अरब अमीरात",
            "हरदीप पूरी",
            "हिमाचल प्रदेश",
            "स्मृति ईरानी",
            "शक्तिकांत दास",
            "16 जून",
            "लाहौर",
            "बांग्लादेश",
            "संयुक्त अरब अमीरात",
            "अहमदाबाद रेलवे स्टेशन",
            "तेलंगाना",
            "इतिहासकार",
            "राजस्थान",
            "बेंगलुरु",
            "12 जून",
            "नाग",
            "मणिपुर",
            "राजनाथ सिंह",
            "भारतीय वायुसेना",
            "सिक्किम",
            "स्पेन",
            "भारतीय स्टेट बैंक",
            "मुम्बई",
            "14 जून",
            "नाबार्ड",
            "दक्षिण कोरिया",
            "उरुग्वे",
            "बिहार",
            "पंजाब",
            "उत्तर प्रदेश",
            "आलिया भट्ट",
            "संगीतकार",
            "13 जून",
            "नोवाक जोकोविच",
            "अरुणाचल प्रदेश",
            "जापान",
            "केरल",
            "अनीश दयाल सिंह",
            "मध्य प्रदेश",
            "रूस",
            "करोलिना मुचोवा",
            "रूस",
            "पर्यावरण मंत्रालय",
            "स्वीडन",
            "HPCL",
            "कर्नाटक",
            "हिमाचल प्रदेश",
            "त्रिपुरा",
            "सर्वानन्द सोनवाल",
            "स्मृति ईरानी",
            "इंडियन ओवरसीज बैंक",
            "पंजाब",
            "दिशा चौधरी",
            "राजीव सिन्हा",
            "नेपाल",
            "न्यूजीलैंड",
            "अग्नि प्राइम",
            "उत्तर प्रदेश",
            "बांग्लादेश",
            "भारतीय रिजर्व बैंक",
            "मणिपुर",
            "हिमाचल प्रदेश",
            "मनोज सिन्हा",
            "195",
            "23",
            "रिलायंस जिओ",
            "पहले",
            "श्रीलंका",
            "कर्नाटक",
            "अमेरिका",
            "5.3%'",
            "अभिनेत्री",
            "चीन",
            "इंदिरा गांधी अंतर्राष्ट्रीय हवाई अड्डा",
            "स्टिव स्मिथ",
            "6 जून",
            "हिमाचल प्रदेश",
            "श्रीलंका",
            "उत्तर प्रदेश",
            "बिहार",
            "सुनील कुमार",
            "सुरेखा गुप्ता",
            "8 जून",
            "2",
            "8 जून",
            "अमेरिका",
            "होटन (चीन)",
            "केरल",
            "एम्स दिल्ली",
            "अभिनेता",
            "नई दिल्ली",
            "नरेंद्र मोदी",
            "अहमदनगर",
            "लेखक",
            "अभिनेत्री",
            "लखनऊ",
            "एचडीएफसी बैंक",
            "पीयूष गोयल",
            "रीतिका",
            "ओ\u095cिसा",
            "IIT मद्रास",
            "शांतनु जोशी",
            "नरेंद्र मोदी",
            "सूरीनाम",
            "सिक्किम",
            "बांग्लादेश",
            "भारत",
            "सूजी बेट्स",
            "स्वीडन",
            "ताइवान",
            "उत्तर प्रदेश",
            "राजस्थान",
            "\u095eिनलैंड",
            "मध्य प्रदेश",
            "गूगल",
            "उत्तर प्रदेश",
            "उत्तर प्रदेश",
            "कर्नाटक",
            "2 जून",
            "नरेंद्र मोदी",
            "स्वर्ण",
            "जगदीप धनक\u095c",
            "अश्विनी वैष्णव",
            "मेघालय",
            "घाना",
            "डेविड मालपास",
            "दक्षिण अफ्रीका",
            "भारतीय स्टेट बैंक",
            "महाराष्ट्र",
            "मध्य प्रदेश",
            "रणवीर सिंह",
            "आर के विश्वकर्मा",
            "1 जून",
            "देहरादून",
            "51 किग्रा",
            "1 जून",
            "भारत",
            "कनाडा",
            "जापान",
            "रिलायंस पॉवर",
            "आर्सेनल",
            "दिल्ली पुलिस",
            "संयुक्त अरब अमीरात",
            "जायरे",
            "हिमाचल प्रदेश",
            "गूगल पे",
            "उत्तर रेलवे",
            "प्रयागराज",
            "उत्तर प्रदेश",
            "नई दिल्ली",
            "नरेंद्र मोदी",
            "1 जुलाई",
            "1 जून",
            "ओ\u095cिसा",
            "क\u095bाकिस्तान",
            "शुभमन गिल",
            "तंजानिया",
            "हिमाचल प्रदेश",
            "भारत"
    };



    /**
     * The first day's ten questions (30 June, 2023): question, options B to D (option A is
     * optionsA), answer key and explanation ("_" for none). Later days have none yet.
     */
    String[] questionBank = {
            "Q_1. हाल ही में दिल्ली विश्वविद्यालय के शताब्दी समारोह के समापन समारोह में मुख्य अतिथि कौन रहे?",
            "Q_2. हाल ही में किस कंपनी ने गुजरात की GIFT सिटी में अपना वैश्विक फिनटेक ऑपरेशन सेंटर खोलने की घोषणा की है?",
            "Q_3. हिमाचल प्रदेश की दूसरी (शीतकालीन) राजधानी कौन-सी है?",
            "Q_4. हाल ही में केंद्र सरकार ने चीनी सीजन 2023-24 के लिए गन्ने का उचित और लाभकारी मूल्य (FRP) कितना तय किया है?",
            "Q_5. हाल ही में आषाढ़ी एकादशी पर प्रसिद्ध पंढरपुर वारी किस राज्य में सम्पन्न हुई है?",
            "Q_6. हाल ही में किस भारतीय खिलाड़ी ने लुसाने डायमंड लीग में भाला फेंक स्पर्धा जीती है?",
            "Q_7. हाल ही में संयुक्त राष्ट्र की रिपोर्ट के अनुसार दुनिया का सबसे अधिक आबादी वाला देश कौन बन गया है?",
            "Q_8. हाल ही में नई दिल्ली नगरपालिका परिषद ने औरंगजेब लेन का नाम बदलकर क्या रखा है?",
            "Q_9. संथाल विद्रोह की याद में 30 जून को हूल दिवस मुख्य रूप से किस राज्य में मनाया जाता है?",
            "Q_10. अंतर्राष्ट्रीय क्षुद्रग्रह दिवस (International Asteroid Day) कब मनाया जाता है?"
    };
    /**
     * Options B, C and D for each question, aligned by index with questionBank. Each row shown
     * must have an entry in all four option arrays, or showQuestion and bookmarkQuestion go out of
     * bounds on the shorter array.
     */
    String[] optionsB = {"द्रौपदी मुर्मू", "माइक्रोसॉफ्ट", "शिमला", "315 रुपये प्रति क्विंटल", "कर्नाटक", "नीरज चोपड़ा", "भारत", "डॉ. एपीजे अब्दुल कलाम लेन", "ओड़िसा", "29 जून"};
    String[] optionsC = {"जगदीप धनखड़", "अमेजन", "मंडी", "325 रुपये प्रति क्विंटल", "गोवा", "अविनाश साबले", "अमेरिका", "सरदार पटेल लेन", "पश्चिम बंगाल", "1 जुलाई"};
    String[] optionsD = {"धर्मेन्द्र प्रधान", "एप्पल", "कुल्लू", "290 रुपये प्रति क्विंटल", "गुजरात", "मुरली श्रीशंकर", "इंडोनेशिया", "राजेन्द्र प्रसाद लेन", "बिहार", "28 जून"};
    /**
     * Correct letter for each question, lower-case "a" to "d" here. checkAnswer compares it with
     * the tapped letter using equals, and getCorrectOptionText and highlightAnswer switch on it.
     * Any other value scores every tap as wrong, gives empty correct-answer text and colours no
     * row green.
     */
    String[] answerKey = {"a", "a", "a", "b", "a", "b", "b", "b", "a", "a"};
    /**
     * "_" means no explanation: checkAnswer then shows the correct option's text instead,
     * speakExplanation says a fixed phrase, and bookmarkQuestion and getIntent pass the "_" on
     * unchanged.
     */
    String[] explanationTexts = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * Banner created in onCreate and loaded once the ads SDK has initialized; it is paused,
     * resumed and destroyed with the activity lifecycle.
     */
    private AdView adView;
    /**
     * Set by checkAnswer and cleared by onNextClicked. onResume uses it to choose between
     * re-reading the answer panel and re-reading the question.
     */
    private boolean explanationShown = false;
    /**
     * Created in onCreate and stays null if construction throws, so most speaking paths test it
     * first; it can speak only after onTtsInit reports success.
     */
    private TextToSpeech speechSynthesizer;
    /**
     * GONE until onAdLoaded and set GONE again on a load failure, so it takes no layout space
     * without an ad.
     */
    private FrameLayout adContainer;
    /**
     * Answer panel; checkAnswer makes it visible and onNextClicked hides it again.
     */
    private RelativeLayout explanationLayout;
    /**
     * Tappable rows for the four options. Their background shows the neutral, correct or wrong
     * state, and their enabled flag is cleared after a scored answer and set again on Next.
     */
    private RelativeLayout optionAContainer;
    private RelativeLayout optionBContainer;
    private RelativeLayout optionCContainer;
    private RelativeLayout optionDContainer;
    Button bookmarkButton;
    Button nextButton;
    /**
     * Letter first picked for each question, or an empty string while unanswered. onCreate sizes
     * it to questionBank, and getIntent sends it to ResultActivity.
     */
    private String[] userAnswers;
    TextView explanationView;
    TextView emailButton;
    TextView questionText;
    Button whatsappButton;
    TextView optionAText;
    TextView optionBText;
    TextView optionCText;
    TextView optionDText;
    /**
     * Static, so it outlives a single activity instance; resetQuiz and onBackPressed set it back
     * to zero. Only the first tap on a question adds to it or to wrongCount.
     */
    public static int correctCount = 0;
    public static int wrongCount = 0;
    /**
     * One-based position shown in the action-bar title as questionNumber/10; it steps together
     * with currentLevel.
     */
    public static int questionNumber = 1;
    /**
     * Zero-based index, into every question array, of the question on screen.
     */
    public static int currentLevel = 0;
    /**
     * 1 once the current question has a scored answer, 0 otherwise. onNextClicked will not move on
     * while it is 0 and sets it back to 0 after moving.
     */
    public static int answered = 0;
    /**
     * Index of the last question in the set, set to currentLevel + 9 at start-up. Starting at 0
     * gives 9, so Next steps through indexes 0 to 9 and then opens the results.
     */
    public static int setEndIndex = 0;
    /**
     * The question slide-in plays at start-up and on each Next; explanationAnimation plays when
     * the answer panel appears.
     */
    Animation questionAnimation;
    Animation explanationAnimation;
    /**
     * Feedback clips created in onCreate. Their volume follows the sound switch, and onDestroy
     * releases them and sets them to null.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;


    /**
     * Shares the on-screen question, its four options and the app link as plain text, without the
     * answer. Setting the package limits the send to WhatsApp. When no app takes it, startActivity
     * throws ActivityNotFoundException and a toast is shown instead.
     */
    private void shareViaWhatsapp(View v){
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        in.setPackage("com.whatsapp");
        String message = questionText.getText()+"\n[A] "+optionAText.getText()+"\n[B] "+optionBText.getText()+"\n[C] "+optionCText.getText()+"\n[D] "+optionDText.getText()+"\n\n"+getString(R.string.app_link);
        in.putExtra(Intent.EXTRA_TEXT, message);
        try{
            startActivity(in);
        }catch (ActivityNotFoundException ex){
            Toast.makeText(getApplicationContext(),"Whatsapp app not installed in your phone",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Each row maps to a fixed letter, which checkAnswer compares with answerKey.
     */
    private void onOptionAClicked(View view) {
        checkAnswer("a");
    }
    private void onOptionBClicked(View view) {
        checkAnswer("b");
    }
    private void onOptionCClicked(View view) {
        checkAnswer("c");
    }
    private void onOptionDClicked(View view) {
        checkAnswer("d");
    }



    /**
     * Builds a default request. It is called only from onAdsInitialized, so loading waits for
     * MobileAds.initialize, and it only logs if the view was never created.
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
     * Sets volume to zero instead of stopping the clips. Together with the early return in
     * playFeedbackSound, this keeps both new and already playing clips silent while sound is off.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0f, 0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0f, 0f);
        }
    }

    /**
     * Stops any speech and asks for the options menu to be rebuilt, so onCreateOptionsMenu redraws
     * the sound and speech icons.
     */
    private void stopSpeech() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Starts the correct or wrong clip unless sound is off in ThemeSettings; a clip that failed to
     * create is skipped.
     */
    private void playFeedbackSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) {
            return;
        }
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound != null) sound.start();
    }

    /**
     * QUEUE_FLUSH drops anything still being spoken, so the question text from
     * getQuestionSpeechText starts at once.
     */
    private void speakQuestion() {
        if (speechSynthesizer != null) {
            String question = getQuestionSpeechText();
            speechSynthesizer.speak(question, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Speaks "Correct answer." or "Wrong answer." followed by the explanation, or a fixed phrase
     * when the explanation is "_". It runs only while speech is on in ThemeSettings, and
     * explanation must not be null.
     */
    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String result = isCorrect ? "Correct answer. " : "Wrong answer. ";
            // "-III" is replaced before "-II" and "-I" because "-I" is a prefix of both. With the
            // order reversed, "Part-III" would become "PartOneII" instead of "PartThree". Only the
            // explanation branch gets these replacements.
            String answerText = explanation.equals("_")
                    ? result + "व्याख्या उपलब्ध नहीं।"
                    : (result + "व्याख्या: " + explanation)
                        .replace("-III", "Three")
                        .replace("-II", "Two")
                        .replace("-I", "One");

            speechSynthesizer.speak(answerText, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }





    /**
     * Returns every static progress field to its start value. onCreate calls it before computing
     * the starting question, because the statics would otherwise keep the values left by an
     * earlier quiz screen.
     */
    private void resetQuiz() {
        correctCount = 0;
        wrongCount = 0;
        questionNumber = 1;
        currentLevel = 0;
        answered = 0;
        setEndIndex = 0;
    }

    /**
     * Saves the current question, its four options, the correct option's text and the explanation
     * as separate string entries in the Bookmarks preferences file. It does nothing once
     * currentLevel is past questionBank.
     */
    private void bookmarkQuestion() {
        if (currentLevel >= questionBank.length) {
            return;
        }
        // Save the bookmarked question text and options to SharedPreferences
        SharedPreferences sharedPrefs = getSharedPreferences(getString(R.string.Bookmarks), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        // Get current timestamp
        long timestamp = System.currentTimeMillis();

        // Generate a unique key using the iso_date_pattern and timestamp
        String key = getString(R.string.iso_date_pattern) + timestamp;

        // Store the question text and options under the unique key
        editor.putString(key, questionBank[currentLevel]);
        editor.putString(key + getString(R.string.A), optionsA[currentLevel]);
        editor.putString(key +getString(R.string.B), optionsB[currentLevel]);
        editor.putString(key + getString(R.string.C), optionsC[currentLevel]);
        editor.putString(key + getString(R.string.D), optionsD[currentLevel]);
        // E holds the correct option's text, not its letter.
        editor.putString(key +getString(R.string.E), getCorrectOptionText(currentLevel));
        editor.putString(key +getString(R.string.F), explanationTexts[currentLevel]);
        // apply writes in the background and reports no failure to the caller.
        editor.apply();

        // Notify user that the question has been bookmarked
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();

        // Disable the bookmark button to indicate it's been clicked
        bookmarkButton.setEnabled(false);
        // The button stays disabled until onNextClicked enables it and restores the Bookmark label
        // for the next question.
        bookmarkButton.setText(getString(R.string.Bookmark_Added));
    }

    /**
     * Clears the enabled flag on all four rows after a scored answer; onNextClicked sets it again.
     */
    private void disableOptions() {
        optionAContainer.setEnabled(false);
        optionBContainer.setEnabled(false);
        optionCContainer.setEnabled(false);
        optionDContainer.setEnabled(false);
    }

    /**
     * Method references route each row's tap to its letter handler.
     */
    private void setOptionListeners() {
        optionAContainer.setOnClickListener(this::onOptionAClicked);
        optionBContainer.setOnClickListener(this::onOptionBClicked);
        optionCContainer.setOnClickListener(this::onOptionCClicked);
        optionDContainer.setOnClickListener(this::onOptionDClicked);
    }

    /**
     * Same effect as stopSpeech. It runs before an answer is scored and when leaving through
     * onBackPressed.
     */
    private void silenceSpeech() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Restores full volume on both clips when sound is switched on, or at start-up when
     * ThemeSettings has sound enabled.
     */
    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1f, 1f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1f, 1f);
        }
    }

    /**
     * Picks the speech icon from the stored setting, not from whether the engine is speaking.
     */
    private void updateSpeechIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isTtsEnabled(this)
                        ? R.drawable.tts_on
                        : R.drawable.tts_off
        );
    }

    /**
     * Fills the question and option views for currentLevel and clears the row colouring. If
     * userAnswers already holds an answer for this question, that answer's colouring is redrawn.
     * It does nothing once currentLevel reaches questionBank.length.
     */
    private void showQuestion() {
        if (currentLevel < questionBank.length) {
            questionText.setText(questionBank[currentLevel]);
            optionAText.setText(optionsA[currentLevel]);
            optionBText.setText(optionsB[currentLevel]);
            optionCText.setText(optionsC[currentLevel]);
            optionDText.setText(optionsD[currentLevel]);
            optionAContainer.setBackgroundResource(R.drawable.hint_background);
            optionBContainer.setBackgroundResource(R.drawable.hint_background);
            optionCContainer.setBackgroundResource(R.drawable.hint_background);
            optionDContainer.setBackgroundResource(R.drawable.hint_background);
            // The null test covers a call made before onCreate sizes userAnswers.
            if (userAnswers != null
                    && currentLevel >= 0
                    && currentLevel < userAnswers.length
                    && !userAnswers[currentLevel].isEmpty()) {

                highlightAnswer(userAnswers[currentLevel]);
            }
            // Rebuilds the menu so the sound and speech icons match the current settings.
            invalidateOptionsMenu();

        }
    }

    private void updateSoundIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isSoundEnabled(this)
                        ? R.drawable.sound_on
                        : R.drawable.sound_off
        );
    }

    /**
     * Requests an anchored adaptive banner as wide as the screen, measured in dp for the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Pixel width divided by density gives dp. For example, 1080 px at density 2.75 is 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

        /**
         * Builds the spoken text from what the views currently show, not from the arrays, so it
         * reads whatever showQuestion last displayed. Every match of the icon_paths and Src
         * resource texts is removed from the question first; replaceAll treats both as regular
         * expressions.
         */
        private String getQuestionSpeechText() {
            String question = questionText.getText().toString()
                .replaceAll(getString(R.string.icon_paths), "")
                .replaceAll(getString(R.string.Src), "")
                .trim();

            String optionA = optionAText.getText().toString();
            String optionB = optionBText.getText().toString();
            String optionC = optionCText.getText().toString();
            String optionD = optionDText.getText().toString();

            // The result has the form "question. Option A: text. Option B: text. Option C: text.
            // Option D: text", with no full stop after option D.
            String fullText = question + ". "
                    + "Option A: " + optionA + ". "
                    + "Option B: " + optionB + ". "
                    + "Option C: " + optionC + ". "
                    + "Option D: " + optionD;

            // Spoken forms of Roman numerals: "II" becomes "Two", then "-I" becomes "One"
            fullText = fullText.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two").replace("-I", "One");

            return fullText;
        }


        /**
         * Returns the text of the option named by the question's answer letter, or an empty string
         * for an unknown letter. index must be within answerKey and all four option arrays.
         */
        private String getCorrectOptionText(int index) {
        switch (answerKey[index]) {
            case "a":
                return optionsA[index];
            case "b":
                return optionsB[index];
            case "c":
                return optionsC[index];
            case "d":
                return optionsD[index];
            default:
                return "";
        }
    }

    /**
     * Handles a tap. It stops current speech, fills and reveals the answer panel, scores and
     * records the first answer only, colours the rows and speaks the result if speech is on. Past
     * the last explanation it returns after stopping speech and changes nothing else.
     */
    private void checkAnswer(String selectedOption) {

        silenceSpeech();

        if (currentLevel >= explanationTexts.length) {
            return;
        }

        String explanation = explanationTexts[currentLevel];

        // With no explanation, the panel shows the correct option's text under a fixed heading;
        // otherwise it shows the explanation.
        if (explanation.equals("_")) {
            String correctOption = getCorrectOptionText(currentLevel);
            explanationView.setText("सही उत्तर :-\n" + correctOption);
        } else {
            explanationView.setText("व्याख्या :-\n" + explanationTexts[currentLevel]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationAnimation);

        boolean isAnswerCorrect;

        // Only the first tap on a question is scored and recorded; later taps replay the sound and
        // highlight but leave correctCount, wrongCount and userAnswers unchanged.
        if (answered == 0) {
            answered = 1;
            // Stored before anything else reads it, so getIntent can pass this answer to
            // ResultActivity and showQuestion can redraw it.
            userAnswers[currentLevel] = selectedOption;
            isAnswerCorrect = answerKey[currentLevel].equals(selectedOption);
            if (isAnswerCorrect) {
                correctCount++;
                playFeedbackSound(true);
            } else {
                wrongCount++;
                playFeedbackSound(false);
            }
            highlightAnswer(selectedOption);
            disableOptions();
        } else {
            isAnswerCorrect = answerKey[currentLevel].equals(selectedOption);
            playFeedbackSound(isAnswerCorrect);
            highlightAnswer(selectedOption);
        }

        explanationShown = true;
        speakExplanation(isAnswerCorrect, explanation);
    }

    /**
     * Paints only the selected row and, when that row is wrong, the correct row; every other row
     * keeps the neutral background set first. currentLevel must index answerKey.
     */
    private void highlightAnswer(String selectedOption) {
        // Reset all backgrounds first
        optionAContainer.setBackgroundResource(R.drawable.hint_background);
        optionBContainer.setBackgroundResource(R.drawable.hint_background);
        optionCContainer.setBackgroundResource(R.drawable.hint_background);
        optionDContainer.setBackgroundResource(R.drawable.hint_background);

        // Mark the selected option
        switch (selectedOption) {
            case "a":
                if (answerKey[currentLevel].equals("a")) {
                    optionAContainer.setBackgroundResource(R.drawable.solution_correct);
                } else {
                    optionAContainer.setBackgroundResource(R.drawable.solution_wrong);
                }
                break;
            case "b":
                if (answerKey[currentLevel].equals("b")) {
                    optionBContainer.setBackgroundResource(R.drawable.solution_correct);
                } else {
                    optionBContainer.setBackgroundResource(R.drawable.solution_wrong);
                }
                break;
            case "c":
                if (answerKey[currentLevel].equals("c")) {
                    optionCContainer.setBackgroundResource(R.drawable.solution_correct);
                } else {
                    optionCContainer.setBackgroundResource(R.drawable.solution_wrong);
                }
                break;
            case "d":
                if (answerKey[currentLevel].equals("d")) {
                    optionDContainer.setBackgroundResource(R.drawable.solution_correct);
                } else {
                    optionDContainer.setBackgroundResource(R.drawable.solution_wrong);
                }
                break;
        }

        // Always highlight the correct answer if different from the selected option
        if (!selectedOption.equals(answerKey[currentLevel])) {
            switch (answerKey[currentLevel]) {
                case "a":
                    optionAContainer.setBackgroundResource(R.drawable.solution_correct);
                    break;
                case "b":
                    optionBContainer.setBackgroundResource(R.drawable.solution_correct);
                    break;
                case "c":
                    optionCContainer.setBackgroundResource(R.drawable.solution_correct);
                    break;
                case "d":
                    optionDContainer.setBackgroundResource(R.drawable.solution_correct);
                    break;
            }
        }
    }


    /**
     * The status is not inspected; the banner load is attempted whatever the result.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Once the Mobile Ads SDK is initialized, load a banner ad
        loadBannerAd();
    }

    /**
     * Forwards the bookmark tap.
     */
    private void onBookmarkClicked(View view) {
        bookmarkQuestion();
    }



    /**
     * Moves on only once the current question is answered. Within the set, it advances both
     * counters, hides and empties the panel, re-enables the rows and bookmark, shows the next
     * question, clears answered and explanationShown, and reads the question aloud if speech is
     * on. On the last question, an answered tap opens the results and closes this screen. Any tap
     * while answered is 0 ends at the toast.
     */
    private void onNextClicked(ActionBar actionBar, View v) {
        if (currentLevel < setEndIndex) {
            if (answered != 0) {
                currentLevel++;
                questionNumber++;
                // For example, moving from index 0 to 1 sets questionNumber to 2 and the title to
                // "2/10".
                actionBar.setTitle(questionNumber + "/10");
                explanationLayout.setVisibility(View.INVISIBLE);

                explanationView.setText("");
                optionAContainer.setEnabled(true);
                optionBContainer.setEnabled(true);
                optionCContainer.setEnabled(true);
                optionDContainer.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.Bookmark));

                showQuestion();
                optionAContainer.setBackgroundResource(R.drawable.hint_background);
                optionBContainer.setBackgroundResource(R.drawable.hint_background);
                optionCContainer.setBackgroundResource(R.drawable.hint_background);
                optionDContainer.setBackgroundResource(R.drawable.hint_background);
                answered = 0;
                explanationShown = false;
                questionText.startAnimation(questionAnimation);


                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeech();
                }
                return;
            }
        }
        else{
            if (answered != 0) {
                if (currentLevel <= setEndIndex + 9) {
                    // getIntent is overridden below, so this launches ResultActivity with this
                    // set's data instead of relaunching the quiz.
                    startActivity(getIntent());
                    finish();
                }
                return;
            }
        }
        if(answered ==0){
            Toast.makeText(getApplicationContext(),"Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets Hindi (India) on successful init. The question is read aloud only when the language is
     * available and speech is on; otherwise only a log line is written.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = speechSynthesizer.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");

                // Auto-speak only if enabled
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Opens a chooser for an email to the address in the gmail resource. The body holds
     * june_23_main's date label at clickedIndex, the on-screen question, options and answer
     * letter, and a line for the user to describe the error.
     */
    private void sendEmail(View v)
    {
        if (currentLevel >= answerKey.length) return;
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{getString(R.string.gmail)});
        String questionDetails = questionText.getText()+"\n[A] "+optionAText.getText()+"\n[B] "+optionBText.getText()+"\n[C] "+optionCText.getText()+"\n[D] "+optionDText.getText() +"\nAns:- "+ answerKey[currentLevel];

        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.errorlevel));
        i.putExtra(Intent.EXTRA_TEXT   , " "+june_23_main.dateLabels[june_23_main.clickedIndex]+" " + "\n" + questionDetails+"\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(i, "Choose an Email client :"));

    }



    /**
     * The action-bar up arrow goes through onBackPressed, so it also resets progress and returns
     * to june_23_main.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Overrides Activity.getIntent to return a new Intent for ResultActivity instead of the one
     * that launched this screen. Each question of the current block of ten is packed as numbered
     * extras.
     */
    @Override
    public Intent getIntent() {
        Intent in = new Intent(this, ResultActivity.class);

// Calculate the starting index of the current set
        int startIndex = ((currentLevel - 1) / 10) * 10;

// Check if any of the arrays are null
        if (questionBank == null || optionsA == null || optionsB == null || optionsC == null || optionsD == null || answerKey == null || explanationTexts == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return in;
        }

// Iterate over the 10 questions in the set
        for (int i = 1; i <= 10; i++) {
            int index = startIndex + (i - 1);

            // Check if the index is within bounds of all arrays
            if (index < questionBank.length && index < optionsA.length && index < optionsB.length && index < optionsC.length && index < optionsD.length && index < answerKey.length && index < explanationTexts.length && index < userAnswers.length) {
                in.putExtra("QUESTIONS" + i, questionBank[index]);
                in.putExtra("OPTION_A" + i, optionsA[index]);
                in.putExtra("OPTION_B" + i, optionsB[index]);
                in.putExtra("OPTION_C" + i, optionsC[index]);
                in.putExtra("OPTION_D" + i, optionsD[index]);
                in.putExtra("CORRECT_ANSWERS" + i, answerKey[index]);
                in.putExtra("DESCRIPTIONS" + i, explanationTexts[index]);
                in.putExtra("USER_ANSWERS" + i, userAnswers[index]);
            } else {
                // If index is out of bounds, log a warning and break the loop
                Log.w("getIntent", "Array lengths are not as expected.");
                break;
            }
        }

        return in;
    }

    /**
     * Performs the same resets as resetQuiz, stops speech, then opens june_23_main and finishes
     * this screen instead of simply popping back.
     */
    @Override
    public void onBackPressed() {
        correctCount = 0;
        wrongCount = 0;
        questionNumber = 1;
        currentLevel = 0;
        answered = 0;
        setEndIndex = 0;
        silenceSpeech();
        startActivity(new Intent(getApplicationContext(), june_23_main.class));
        finish();
    }

    /**
     * Order matters: progress is reset and userAnswers is sized before showQuestion runs, and
     * setEndIndex is derived from the starting currentLevel only after that index is computed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);


        // Hide the status bar

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set up the action bar and its title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.action_bar_title_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title starts at "1/10" whichever block is chosen, matching questionNumber after
        // resetQuiz.
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.ad_view_container);
        // Kept GONE until the listener below reports a loaded banner.
        adContainer.setVisibility(View.GONE);
         adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner_Ads_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener (){

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner","Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

    // Initialization completes later; onAdsInitialized then loads the banner.
    MobileAds.initialize(this, this::onAdsInitialized);




        // Bind UI elements to variables
        questionText = findViewById(R.id.Hint);
        optionAText = findViewById(R.id.choices1);
        optionBText = findViewById(R.id.choices2);
        optionCText = findViewById(R.id.choices3);
        optionDText = findViewById(R.id.choices4);
        emailButton = findViewById(R.id.error);
        explanationView = findViewById(R.id.counter);
        optionAContainer = findViewById(R.id.Header);
        optionBContainer = findViewById(R.id.optionB);
        optionCContainer = findViewById(R.id.optionC);
        optionDContainer = findViewById(R.id.optionD);
        explanationLayout = findViewById(R.id.explanation);

        optionAContainer.setClickable(true);
        optionBContainer.setClickable(true);
        optionCContainer.setClickable(true);
        optionDContainer.setClickable(true);

        // Must run before currentLevel is computed below, since every progress field is static.
        resetQuiz();

        // Apply font size preference
        float fontSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionAText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        bookmarkButton = findViewById(R.id.bookmark);
        whatsappButton = findViewById(R.id.whatsapp);
        nextButton = findViewById(R.id.next);

        // Null check for UI elements
        if (questionText == null || optionAText == null || optionBText == null || optionCText == null || optionDText == null || emailButton == null || explanationView == null || nextButton == null || whatsappButton == null || bookmarkButton==null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        // Initialize media players
        if (correctSound == null) correctSound = MediaPlayer.create(this, R.raw.correct);
        if (wrongSound == null) wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);

        // Load animations
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
        explanationAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questionText.startAnimation(questionAnimation);
        setOptionListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        // Must run before showQuestion, which reads userAnswers; an empty string marks a
        // question not yet answered.
        userAnswers = new String[questionBank.length];
        // An empty string marks an unanswered question for showQuestion and getIntent.
        Arrays.fill(userAnswers, "");
        // Check if sounds were previously muted


        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }
        // The lambda captures actionBar so onNextClicked can update the title.
        nextButton.setOnClickListener(v-> onNextClicked(actionBar,v));


        try {
            // The constructor returns at once; onTtsInit receives the result later.
            speechSynthesizer = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // Set click listeners for various options


        emailButton.setOnClickListener(v -> sendEmail(v));

        whatsappButton.setOnClickListener(v -> shareViaWhatsapp(v));

        // Prepare and show the questions
        currentLevel = (june_23_main.clickedIndex != 0) ? (june_23_main.clickedIndex * 10) : 0;
        questionText = findViewById(R.id.Hint);
        showQuestion();
        setEndIndex = currentLevel+9;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The icons reflect ThemeSettings each time the menu is rebuilt, which every
        // invalidateOptionsMenu call triggers.
        getMenuInflater().inflate(R.menu.setting, menu);
        MenuItem soundItem = menu.findItem(R.id.action_sound);
        updateSoundIcon(soundItem);
        MenuItem ttsItem = menu.findItem(R.id.action_tts);
        updateSpeechIcon(ttsItem);
        return true;
    }


    /**
     * Releases both players and sets them to null, destroys the banner, and stops and shuts down
     * the speech engine, which cannot be used afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
        if (adView != null) {
            adView.destroy();
        }
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
            speechSynthesizer.shutdown();
        }
    }

    /**
     * Handles the help link, the speech and sound switches and the settings dialog; any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();



        if (id == R.id.help) {
            Intent help = new Intent(Intent.ACTION_VIEW);
            help.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(help);
            return true;
        }


        if (id == R.id.action_tts) {

            // Reads the old value and stores its inverse, then acts on the old value: speech that
            // was on is stopped, and speech that was off starts reading the current question.
            boolean isTtsOn = ThemeSettings.isTtsEnabled(this);
            boolean newTtsValue = !isTtsOn;

            ThemeSettings.setTtsEnabled(this, newTtsValue);

            if (isTtsOn) {
                // TTS was on: only stop speech, do not speak
                stopSpeech();
            } else {
                // TTS was off: turn it on and speak the question
                speakQuestion();
            }

            // Update the icon
            updateSpeechIcon(item);
            return true;
        }

        if (id == R.id.action_sound) {

            // Unlike the speech switch, this acts on the new value, changing only the clips'
            // volume.
            boolean isSoundOn = ThemeSettings.isSoundEnabled(this);
            boolean newSoundValue = !isSoundOn;

            ThemeSettings.setSoundEnabled(this, newSoundValue);

            if (newSoundValue) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            // Update the icon
            updateSoundIcon(item);
            return true;
        }




        // Opens the shared settings dialog.
        if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }



        return super.onOptionsItemSelected(item);
    }


    /**
     * Stops speech, pauses any playing clip and pauses the banner while the screen is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (speechSynthesizer != null && speechSynthesizer.isSpeaking()) {
            speechSynthesizer.stop();
        }

        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
        if (adView != null) {
            adView.pause();
        }
    }



    /**
     * Resumes the banner and, if speech is on, re-reads either the answer panel (once an answer is
     * shown) or the current question, flushing anything queued.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if (ThemeSettings.isTtsEnabled(this) && speechSynthesizer != null) {
            String text = explanationShown
                    ? explanationView.getText().toString()
                    : getQuestionSpeechText();

            speechSynthesizer.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Pauses the clips and banner again; this covers the case where onStop follows without a fresh
     * pause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
        if (adView != null) {
            adView.pause();
        }
    }
}
