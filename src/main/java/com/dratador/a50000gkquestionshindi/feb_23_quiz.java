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

public class feb_23_quiz extends AppCompatActivity {

    //quiz item
    String[] optionsB= {

            "अमेरिका",
            "सज्\u200dजन जिंदल",
            "हिमाचल प्रदेश",
            "26 फरवरी",

            "महाराष्ट्र",
            "नोवाक जोकोविच",
            "ऑस्ट्रेलिया",
            "महाराष्ट्र",

            "25 फरवरी",
            "पंजाब",
            "25 फरवरी",
            "दक्षिण कोरिया",

            "5",
            "भारत",
            "पीयूष गोयल",
            "इंग्लैंड",

            "दोहा",
            "रूस",
            "अमेजन",
            "मध्य प्रदेश",

            "मध्य प्रदेश",
            "जयपुर",
            "हिमाचल प्रदेश",
            "पाकिस्तान",

            "रोहित शर्मा",
            "विजय कुमार सारस्वत",
            "आईएनएस सिंधुकेसरी",
            "कांतारा",

            "2",
            "जापान",
            "दक्षिण सूडान",
            "छतीसग\u095d",

            "अमेरिका",
            "श्रीलंका",
            "बिहार",
            "रामनाथ कोविंद",

            "कर्नाटक",
            "13",
            "इंदौर",
            "पराग अग्रवाल",

            "ऑस्ट्रेलिया",
            "अर्जेंटीना",
            "\u095eिल्म निर्देशक",
            "सेशेल्स",

            "इंदौर",
            "लेखिका",
            "तुर्किये",
            "कार्लोस अल्कराज",

            "कुवैत",
            "जयपुर",
            "22 फरवरी",
            "उत्तर प्रदेश",

            "रजत",
            "महाराष्ट्र",
            "प्रदीप कुमार सिन्हा",
            "मुम्बई",

            "एडेन मार्कराम",
            "जापान",
            "वाशिंगटन डी सी",
            "केरल",

            "कटक",
            "21 फरवरी",
            "मध्य प्रदेश",
            "यूक्रेन",

            "वरुण आदित्य",
            "भूल भुलैया 2",
            "गुजरात",
            "प्रणेश एम भारत",

            "लद्दाख",
            "50",
            "उत्तराखंड",
            "ईरान",

            "कठुआ",
            "कर्नाटक",
            "20 फरवरी",
            "पाकिस्तान",

            "20 फरवरी",
            "पिथौराग\u095d",
            "चेन्नई मेट्रो",
            "दिल्ली",

            "गायक",
            "AIIMS ऋषिकेश",
            "UAE",
            "स्विट्जरलैंड",

            "100",
            "मुक्तसर",
            "अमिताभ बच्चन",
            "नेपाल",

            "19 फरवरी",
            "अभिनेत्री",
            "बंडारू दत्तात्रेय",
            "हरिद्वार",

            "मुम्बई",
            "चेतेश्वर पुजारा",
            "मध्यप्रदेश",
            "हिमाचल प्रदेश",

            "एस जयशंकर",
            "छतीसग\u095d",
            "कांग\u095cा बैंक",
            "आयुष मंत्रालय",

            "बेन बर्नानके",
            "सिक्किम",
            "नील मोहन",
            "अरुणाचल प्रदेश",

            "चंडीग\u095d",
            "फुटबॉल",
            "रवीन्द्र ज\u095cेजा",
            "तुर्किए",

            "आधार दोस्त",
            "चेतन शर्मा",
            "नई दिल्ली",
            "सानिया मिर्जा",

            "5",
            "द्रौपदी मुर्मू",
            "पश्चिम बंगाल",
            "3,800 करोड\u093c",

            "दीप्ती शर्मा",
            "2",
            "5",
            "जापान",

            "230",
            "सिंगापुर",
            "हिमाचल प्रदेश",
            "एचएएल",

            "मध्य प्रदेश",
            "मि\u095bोरम",
            "खनन मित्र",
            "कवि",

            "हिमाचल प्रदेश",
            "बिहार",
            "यास्तिका भाटिया",
            "14 फरवरी",

            "साहित्यकार",
            "हिमाचल प्रदेश",
            "गोथम",
            "रियल मैड्रिड",

            "बेंगलुरु",
            "गूगल पे",
            "मुम्बई",
            "इंदौर",

            "आईआईटी मद्रास",
            "न्यूजीलैंड",
            "उत्तर प्रदेश",
            "म्यांमार",

            "आर्मेनिया",
            "ईरान",
            "रायाना बरनावी",
            "अनुराग ठाकुर",

            "12 फरवरी",
            "ऋषि सुनक",
            "इंदौर",
            "जयपुर",

            "कटक",
            "जम्मू और कश्मीर",
            "हैदराबाद",
            "गुवाहाटी",

            "11 फरवरी",
            "अभिषेक वर्मा",
            "ऑस्ट्रेलिया",
            "तजिंदरपाल सिंह तूर",

            "फिजी",
            "राजनाथ सिंह",
            "12 जनवरी",
            "मोहम्मद सिराज",

            "150वीं",
            "11 फरवरी",
            "\u095eिनलैंड",
            "10 फरवरी",

            "दिल्ली म्युनिसिपल कॉरपोरेशन",
            "फेसबुक",
            "इंग्लैंड",
            "भारतीय नौ सेना",

            "ट्विटर",
            "पैट कमिंस",
            "लखनऊ",
            "9",

            "3 खिलाड\u093cी",
            "दक्षिण अफ्रीका",
            "अंडमान और निकोबार",
            "जापान",

            "चीन",
            "थाईलैंड",
            "8 फरवरी",
            "न्यूजीलैंड",

            "मुम्बई",
            "पीटीएम",
            "गूगल पे",
            "डेविड वीसे",

            "एस. भरत",
            "भारतीय रिजर्व बैंक",
            "1931",
            "मोंटी देसाई",

            "2025",
            "राखी कपूर",
            "नरेंद्र मोदी",
            "बांग्लादेश",

            "ऑपरेशन सखा",
            "NTPC",
            "6.40%'",
            "स्लोवाकिया",

            "5",
            "गांधीनगर",
            "अनुराग ठाकुर",
            "टाटा ग्रुप",

            "श्रीलंका",
            "बांग्लादेश",
            "ITBP",
            "6.50%",

            "न्यूजीलैंड",
            "बेल्जियम",
            "फेसबुक",
            "गुलमर्ग",

            "जो बाईडन",
            "केरल",
            "सिंगापूर",
            "लद्दाख",

            "गायन",
            "एम एम कीरावानी",
            "थाईलैंड",
            "IIT दिल्ली",

            "भारत",
            "विशाखापत्तनम",
            "पंजाब",
            "अमेरिका",

            "पश्चिम बंगाल",
            "तमिलनाडू",
            "एलेना रयबाकिना",
            "बेल्जियम",

            "बाल मित्र",
            "हिमाचल प्रदेश",
            "चंडीग\u095d",
            "ईरान",

            "चीन",
            "4 फरवरी",
            "राउरकेला",
            "2 फरवरी",

            "नोवाक जोकोविच",
            "राजस्थान",
            "7 लाख रुपये",
            "गोवा",

            "अमेरिका",
            "एमडीएच",
            "साहित्यकार",
            "गुजरात",

            "लेखक",
            "नीदरलैंड",
            "आईसीआईसीआई बैंक",
            "विश्वास विजयराज",

            "केरल",
            "अनुमूला गीतेश सरमा",
            "अभिनेता",
            "मंदसौर",

            "भीमावरम",
            "उत्तराखंड",
            "IIT मंडी हिमाचल प्रदेश",
            "जोधपुर",

            "दीपक दहिया",
            "श्रेयस अय्यर",
            "मोरक्को",
            "नामीबिया",

            "शुबमन गिल",
            "UAE",
            "मध्य प्रदेश",
            "मुकेश अम्बानी",

            "नेपाल",
            "शुभमन गिल",
            "31 जनवरी",
            "संजू सैमसन",

            "यजुवेंद्र चहल",
            "ऑस्ट्रेलिया",
            "यूक्रेन",
            "पी. चिदम्बरम",

            "31 जनवरी",
            "50",
            "बेल्जियम",
            "उत्तर प्रदेश",

            "बिहार",
            "अहमदाबाद",
            "एयर मार्शल ए.पी. सिंह",
            "10"
    };

    /**
     * Option C of each question, a fixed array of Hindi answer texts.
     */


    String[]  optionsC = {
        "इजराइल", "शिव नाडर", "कर्नाटक", "28 फरवरी", "आंध्र प्रदेश", "कार्लोस अल्कराज", "न्यूजीलैंड", "आंध्रप्रदेश", "27 फरवरी", "महाराष्ट्र", "27 फरवरी", "उत्तर कोरिया", "7", "बांग्लादेश", "जगदीप धनक\u095c", "जर्मनी", "अबु धाबी", "चीन", "गूगल", "उत्तराखंड", "गुजरात", "बेंगलुरु", "राजस्थान", "श्रीलंका", "विराट कोहली", "रमेश चंद", "आईएनएस करंज", "केजीएफ 2", "4", "ईरान", "पेरू", "ओ\u095cिसा", "इनमें से कोई नहीं", "ऑस्ट्रेलिया", "असम", "अनुराग ठाकुर", "केरल", "17", "कोलकाता", "शांतुनु नरेण", "ईरान", "इटली", "नृत्यांगना", "जापान", "जामनगर", "चिकित्सक", "ऑस्ट्रेलिया", "नोवाक जोकोविच", "ईरान", "कोलकाता", "20 फरवरी", "राजस्थान", "इनमें से कोई नहीं", "बिहार", "राजीव गौबा", "बेंगलुरु", "मयंक अग्रवाल", "भारत", "टेक्सस", "तेलंगाना", "नागपुर", "19 फरवरी", "तमिलनाडू", "अर्जेंटीना", "सौरभ हुरा", "आरआरआर", "ओ\u095cिसा", "निहाल सरीन", "सिक्किम", "99", "हरियाणा", "यूएई", "अनंतनाग बडगान", "तेलंगाना", "18 फरवरी", "रूस", "18 फरवरी", "लद्दाख", "मुम्बई मेट्रो", "लखनऊ", "अभिनेता", "AIIMS झज्जर", "इजराइल", "स्वीडन", "102", "मोगा", "आयुष्मान खुराना", "स्विट्जरलैंड", "17 फरवरी", "स्वतंत्रता सेनानी", "फागू चौहान", "जनकपुर", "लखनऊ", "जो रूट", "उत्तर प्रदेश", "सौराष्ट्र", "राजनाथ सिंह", "राजस्थान", "आईसीआईसीआई बैंक", "शिक्षा मंत्रालय", "जिम योंग किम", "जम्मू और कश्मीर", "सुसान वोजिकी", "सिक्किम", "नई दिल्ली", "एथलेटिक्स","के एल राहुल", "भारत", "आधार सखा", "सौरव गांगुली", "जकार्ता", "विश्वनाथन आनंद", "7", "अमित शाह", "राजस्थान", "5,800 करो\u0921\u093c", "राधा यादव", "4", "2", "अमेरिका", "250", "न्यूजीलैंड", "सिक्किम", "एयरबस","आंध्रप्रदेश", "सिक्किम", "इनमें से कोई नहीं", "अभिनेता", "उत्तराखंड", "गुजरात", "हरमनप्रीत कौर", "12 फरवरी", "पत्रकार", "मध्य प्रदेश", "समुद्रशिला","सिएटल साउंडर्स एफसी","आगरा","एयरटेल पेमेंट बैंक","गुरुग्राम","बेंगलुरु","आईआईटी इंदौर",
            "चीन", "पंजाब", "बांग्लादेश", "मोरक्को", "बांग्लादेश", "आफिया मोहम्मद", "अमित शाह", "14 फरवरी", "नरेंद्र मोदी", "पुणे", "गांधीनगर", "पुणे", "सिक्किम","गुरुग्राम", "नई दिल्ली", "10 फरवरी", "राहुल बनर्जी","इंग्लैंड","इनमें से कोई नहीं","\u095eिनलैंड","अनुराग ठाकुर","इनमें से कोई नहीं", "डग ब्रेसवेल", "200वीं",
            "09 फरवरी", "स्वीडन", "12 फरवरी", "मुम्बई म्युनिसिपल कॉर्पोरेशन", "अमेजन", "दक्षिण अफ्रीका", "इनमें से कोई नहीं", "इनमें से कोई नहीं", "मोहम्मद शामी", "गोरखपुर", "7", "5 खिला\u0921\u093cी",
            "ईरान", "ओ\u095cिसा", "इजराइल", "भारत", "दक्षिण कोरिया", "10 फरवरी", "अमेरिका", "जयपुर", "\u095eोन पे","पीटीएम","केप्लर वेसल्स","रवीन्द्र ज\u095cेजा","न्यू डेवलपमेंट बैंक", "1942",
            "विनोद काम्बली", "2030", "अर्चना शर्मा", "जगदीप धनख\u095c", "इंग्लैंड", "ऑपरेशन रक्षा", "GAIL",
            "6.30%'", "दक्षिण सूडान", "9", "धर्मशाला", "धर्मेन्द्र प्रधान", "महिंद्रा ग्रुप", "थाईलैंड", "श्रीलंका", "CRPF", "8.5%'", "इंग्लैंड", "फ्रांस", "अमेजन",
            "लद्दाख", "ऋषि सुनक", "तेलंगाना", "ब्राजील", "असम", "राजनीति", "प्रीतम चक्रवर्ती", "नेपाल", 
            "IIT मद्रास", "अमेरिका", "जयपुर", "मध्य प्रदेश", "फ्रांस", "नई दिल्ली", "आंध्रप्रदेश", "बारबरा क्रेजचिकोवा",
            "ऑस्ट्रेलिया", "बाल सखा", "छतीसग\u095d", "लखनऊ", "अफगानिस्तान", "भारत", "2 फरवरी", "भुवनेश्वर", "4 फरवरी", "जेसन कुबलर", "ओ\u095cिसा",
            "10 लाख रूपये", "कर्नाटक", "जापान", "पतंजलि फूड्स", "लेखक", "ओ\u095cिसा", 
            "अन्तरिक्ष वैज्ञानिक", "ऑस्ट्रेलिया", "भारतीय स्टेट बैंक",
            "प्रशांत अग्रवाल", "आंध्र प्रदेश", "संजय राणा", "कवि", "इन्दौर", "विशाखापट्टनम","लद्दाख","IIT जबलपुर", "नई दिल्ली","रवि कुमार दहिया", 
            "जोगिंदर शर्मा", "बहरीन", "चेक रिब्लिक", "सूर्यकुमार यादव","इजराइल", "बिहार", "इनमें से कोई नहीं", 
            "श्रीलंका", "सूर्यकुमार यादव", "2 फरवरी", "मुरली विजय", "हार्दिक पांड्या", "दक्षिण अफ्रीका", "स्पेन", "रघुराम राजन" , "29 जनवरी", "30", "चेक गणराज्य", "छतीसग\u095d","ओ\u095cिसा", "चंडीग\u095d", "इनमें से कोई नहीं", "20"
};

    /**
     * Quiz screen for one batch of ten questions, starting at feb_23_main.selectedIndex * 10. The quiz
     * counters are static, so they are shared by every instance of this activity and must be reset on
     * entry (onCreate) and on exit (onBackPressed).
     */

    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    /**
     * One slot per question in questions. Each slot is "" until that question's first answer, and
     * then holds the letter "a" to "d" that was picked first.
     */
    /**
     * The first day's ten questions (28 February, 2023): question, options A and D (B and C are
     * optionsB and optionsC), answer key and explanation ("_" for none). Later days have none
     * yet.
     */
    String[] questions = {
            "Q_1. हाल ही में अदाणी समूह ने हाइफा बंदरगाह का अधिग्रहण पूरा किया है, यह बंदरगाह किस देश में स्थित है?",
            "Q_2. एडेलगिव हुरुन इंडिया परोपकार सूची 2022 में शीर्ष पर कौन रहे हैं?",
            "Q_3. हाल ही में एशिया की सबसे बड़ी एयरोस्पेस प्रदर्शनी 'एयरो इंडिया 2023' किस राज्य में आयोजित हुई है?",
            "Q_4. राष्ट्रीय विज्ञान दिवस कब मनाया जाता है?",
            "Q_5. हाल ही में रमेश बैस को किस राज्य का राज्यपाल नियुक्त किया गया है?",
            "Q_6. हाल ही में ऑस्ट्रेलियन ओपन 2023 पुरुष एकल का खिताब किसने जीता है?",
            "Q_7. हाल ही में महिला टी20 विश्व कप 2023 का खिताब किस देश ने जीता है?",
            "Q_8. हाल ही में मुख्यमंत्री जगन मोहन रेड्डी ने विशाखापत्तनम को किस राज्य की नई राजधानी बनाने की घोषणा की है?",
            "Q_9. मराठी भाषा दिवस कब मनाया जाता है?",
            "Q_10. भगवंत मान किस राज्य के मुख्यमंत्री हैं?"
    };
    String[] optionsA = {"ईरान", "गौतम अदाणी", "तमिलनाडु", "25 फरवरी", "झारखंड", "राफेल नडाल", "इंग्लैंड", "तेलंगाना", "24 फरवरी", "हरियाणा"};
    String[] optionsD = {"तुर्की", "अजीम प्रेमजी", "गुजरात", "27 फरवरी", "गुजरात", "स्टेफानोस सितसिपास", "दक्षिण अफ्रीका", "ओड़िसा", "28 फरवरी", "राजस्थान"};
    String[] answerKeys = {"c", "c", "c", "c", "b", "b", "b", "c", "c", "b"};
    String[] currentQuestionsSolution = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    private String[] userAnswers; // Array to store user answers
    private FrameLayout adContainer;
    private AdView bannerAdView;
    private TextToSpeech tts;

    // Method for sharing the question on WhatsApp
    private void shareWhatsapp(View view) {
        // Shares the question and its four options as plain text, followed by the string resource
        // also used as the rate-us link.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Restricting the intent to this package means no chooser is shown, and startActivity
        // throws when that app is absent.
        whatsappIntent.setPackage("com.whatsapp");

        // Constructing the message to share
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, questionTextView.getText() + "\n"
                + "[A] " + optionAText.getText() + "\n"
                + "[B] " + optionBText.getText() + "\n"
                + "[C] " + optionCText.getText() + "\n"
                + "[D] " + optionDText.getText() + "\n" + "\n" + getString(R.string.share_app_link));
        try {
            // ActivityNotFoundException is the only failure handled here; it is shown as a toast
            // instead of crashing.
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            // Handle the case where WhatsApp is not installed
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    // Method to handle the "Select Option A" click event
    private void selectOptionA(View view) {
        checkAnswer("a");
    }

    // Method to handle the "Select Option B" click event
    private void selectOptionB(View view) {
        checkAnswer("b");
    }

    // Method to handle the "Select Option C" click event
    private void selectOptionC(View view) {
        checkAnswer("c");
    }

    // Method to handle the "Select Option D" click event
    private void selectOptionD(View view) {
        checkAnswer("d");
    }

    // Method to load the banner ad
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadBannerAd is called from the MobileAds init callback; bannerAdView is created in
        // onCreate before that call, so the else branch only logs.
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }


    /**
     * Converts the screen width to dp for the adaptive banner. For example, 1080 px at density
     * 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (in dp) to use for ad sizing.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // The cast truncates toward zero, so the ad width is never wider than the screen.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Media Sounds, found in the raw folder of your app
    MediaPlayer correctSound, wrongSound;

    ///////////////////////////////QUIZ/////////////////////////////////////////

    // TextViews for various elements in the quiz layout
    TextView questionTextView, optionAText, optionBText, optionCText, optionDText, emailButton, solutionTextView;

    // Variables for managing the quiz state
    public static int answeredQuiz, correctAnswers, incorrectAnswers;

    // Animation objects for question and option animations
    Animation questionAnimation, optionAnimation;

    // Button to go to the next question
    Button nextQuestionButton,sharebtn,bookmarkButton;

    // Variables for managing quiz data
    public static int questionNumber = 1, batchEndQuiz;



    // flag to track if an answer has been provided
    private boolean hasAnsweredAny = false;

    // speak the current question and its options
    private void speakCurrent() {
        // Does nothing when TextToSpeech construction failed and tts stayed null.
        if (tts != null) {
            String textToSpeak = preparingTextForSpeech();
            // QUEUE_FLUSH drops anything still queued, so only the current question is read.
            tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    // method to speak the answer
    private void speakAnswer(boolean isCorrect, String description) {
        // Check if Text-To-Speech (TTS) is enabled
        if (ThemeSettings.isTtsEnabled(this)) {
            // Construct the message based on whether the answer is correct or not
            String message = (isCorrect ? "Correct answer. " : "Wrong answer. ");
            // Append the description to the message
            message += "व्याख्या: " + description;

            // Replace specific substrings in the message
            message = message.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");

            // Handle cases where the description is unavailable
            if (description.equals("_")) {
                // This check runs after the message is built, so a "_" description discards both
                // the description and the numeral replacements. Those replacements run longest
                // first ("-III", then "-II", then "-I"); replacing "-I" first would turn "-III"
                // into "OneII".
                message = (isCorrect ? "Correct answer. " : "Wrong answer. ") + "व्याख्या उपलब्ध नहीं।";
            }

            tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    //method to reset quiz stats
    private void resetQuizState() {
        // batchEndQuiz is set to 0 here and only gets its real value at the end of onCreate.
        answeredQuiz = 0;
        batchEndQuiz = 0;
        correctAnswers = 0;
        incorrectAnswers = 0;
        currentQuestionIndex = 0;
        questionNumber = 1;
    }

    //method to handle bookmark actions
    private void bookmarkQuiz() {
        if (currentQuestionIndex >= questions.length) {
            return;
        }
        // Obtain the SharedPreferences editor for bookmarking
        SharedPreferences.Editor appEditorQuiz = getSharedPreferences(getString(R.string.current_bookmark_file), MODE_PRIVATE).edit();

        // Generate a unique key for the bookmark
        String key = getString(R.string.bookmark_question_prefix) + System.currentTimeMillis();
        // Each key is suffixed with the current time in milliseconds, so every press stores a new
        // set of entries rather than overwriting an earlier bookmark.
        appEditorQuiz.putString(key, questions[currentQuestionIndex]);

        // Store the array elements in the editor
        appEditorQuiz.putString(key + getString(R.string.bookmark_option_a), optionsA[currentQuestionIndex]);
        appEditorQuiz.putString(key + getString(R.string.bookmark_option_b), optionsB[currentQuestionIndex]);
        appEditorQuiz.putString(key + getString(R.string.bookmark_option_c), optionsC[currentQuestionIndex]);
        appEditorQuiz.putString(key + getString(R.string.bookmark_option_d), optionsD[currentQuestionIndex]);
        // Stores the text of the correct option, not its letter. This is "" when answerKeys holds
        // anything other than "a" to "d".
        appEditorQuiz.putString(key + getString(R.string.bookmark_answer), getAnswer(currentQuestionIndex));
        appEditorQuiz.putString(key + getString(R.string.bookmark_explanation), currentQuestionsSolution[currentQuestionIndex]);

        // Apply the changes to the SharedPreferences
        appEditorQuiz.apply();

        // Display a toast message indicating that the question has been bookmarked
        Toast.makeText(feb_23_quiz.this, "Bookmarked!", Toast.LENGTH_SHORT).show();

        // Disable the bookmark button and update its text to indicate that the question is bookmarked
        bookmarkButton.setEnabled(false);
        // The button stays disabled until Next re-enables it, which prevents duplicate bookmarks
        // of the same question.
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    //to disable question options
    private void disableOptions() {
        // Called after the first answer so the recorded answer and the counters cannot change for
        // this question. onNextButtonClick re-enables the options.
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    // to set the listener to the options
    private void setOptionListeners() {
        // Every option routes to checkAnswer with its lowercase letter, which is compared against
        // answerKeys.
        optionALayout.setOnClickListener(this::selectOptionA);
        optionBLayout.setOnClickListener(this::selectOptionB);
        optionCLayout.setOnClickListener(this::selectOptionC);
        optionDLayout.setOnClickListener(this::selectOptionD);
    }


    // mute the answer sounds
    private void muteSounds() {
        if (correctSound != null) {
            // Muting keeps the players prepared, so unmuteSounds can restore them without
            // recreating them. playSound also checks the setting separately.
            correctSound.setVolume(0.0F, 0.0F);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0.0F, 0.0F);
        }
    }

    // update menu item state
    private void updateTtsMenuItem(MenuItem ttsMenuItem) {
        // Set the menu item icon based on the TTS enabled status
        ttsMenuItem.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.speech_on : R.drawable.speech_off);
    }

    // method to show the quiz questions
    private void showQuizQuestion() {
        // Check if the current question index is within the range of available questions
        if (currentQuestionIndex < questions.length) {
            // Update TextViews with the current question and its options
            questionTextView.setText(questions[currentQuestionIndex]);
            optionAText.setText(optionsA[currentQuestionIndex]);
            optionBText.setText(optionsB[currentQuestionIndex]);
            optionCText.setText(optionsC[currentQuestionIndex]);
            optionDText.setText(optionsD[currentQuestionIndex]);

            // Reset option backgrounds to default
            optionALayout.setBackgroundResource(R.drawable.default_background);
            optionBLayout.setBackgroundResource(R.drawable.default_background);
            optionCLayout.setBackgroundResource(R.drawable.default_background);
            optionDLayout.setBackgroundResource(R.drawable.default_background);

            // If the user has answered this question, highlight the selected answer
            if (userAnswers != null && currentQuestionIndex >= 0 && currentQuestionIndex < userAnswers.length && !userAnswers[currentQuestionIndex].isEmpty()) {
                // The Arrays.fill("") in onCreate is what makes isEmpty safe here. A stored answer
                // is redrawn with its correct and wrong highlights.
                highlightAnswer(userAnswers[currentQuestionIndex]);
            }

            // Invalidate the options menu to refresh it
            invalidateOptionsMenu();
        }
    }

    // method to change the enabled/disable icon
    private void updateSoundMenuItem(MenuItem soundMenuItem) {
        // Set the menu item icon based on the sound enabled status
        soundMenuItem.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    // method to prepare text for speech output
    private String preparingTextForSpeech() {
        // Remove unwanted parts of the question text
        String question = questionTextView.getText().toString().replaceAll(getString(R.string.question_number_pattern), "")
                .replaceAll(getString(R.string.bracket_pattern), "")
                .trim();
        // Prepare speech text with question and options
        String speechText = question + ". Option A: " + optionAText.getText().toString() + ". Option B: " + optionBText.getText().toString() + ". Option C: " + optionCText.getText().toString() + ". Option D: " + optionDText.getText().toString();

        // "II" is replaced before "-I" so that "-II" becomes "-Two" rather than "OneI".
        speechText = speechText.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two").replace("-I", "One");

        return speechText;
    }

    // Method to get the answer text based on the correct answer index
    private String getAnswer(int position) {
        // answerKeys holds the correct letter; options a to d map to optionsA to optionsD. Any other
        // value yields "".
        switch (answerKeys[position]) {
            case "a":
                return optionsA[position];
            case "b":
                return optionsB[position];
            case "c":
                return optionsC[position];
            case "d":
                return optionsD[position];
            default:
                return "";
        }
    }

    // Method to handle answer checking and provide feedback for multiple-choice questions.
    // It updates the quiz state, counts correct and wrong answers, and highlights the correct and wrong answers.
    // It also provides TTS feedback if enabled.
    private void checkAnswer(String selectedAnswer) {
        if (currentQuestionIndex >= questions.length) {
            return;
        }
        // Stop any ongoing speech output from TTS
        stopSpeaking();

        // Determine the solution text for the current question
        String solutionText = currentQuestionsSolution[currentQuestionIndex];
        // "_" marks a missing explanation. In that case the text of the correct option is shown
        // instead.
        if (solutionText.equals("_")) {
            // Generate a simple solution text based on the correct answer
            String correctAnswer = getAnswer(currentQuestionIndex);
            solutionTextView.setText("सही उत्तर :-\n" + correctAnswer);
        } else {
            solutionTextView.setText("व्याख्या :-\n" + currentQuestionsSolution[currentQuestionIndex]);
        }

        // Make the explanation layout visible and start the animation
        explanationLayout.setVisibility(View.VISIBLE);
        // The explanation is shown on every tap, including taps after the first answer.
        explanationLayout.startAnimation(optionAnimation);

        boolean isCorrect;

        // Check if an answer is already selected for the current question
        if (answeredQuiz == 0) {
            // Only the first answer to a question is scored and recorded. answeredQuiz goes back
            // to 0 only when Next moves on or the state is reset.
            answeredQuiz = 1; // Mark the question as answered
            // userAnswers is indexed by the absolute question index, not by the position within
            // the batch.
            userAnswers[currentQuestionIndex] = selectedAnswer; // Save the user's selected answer

            isCorrect = answerKeys[currentQuestionIndex].equals(selectedAnswer);

            if (isCorrect) {
                correctAnswers++;
                // Play Sound
                playSound(true);
            } else {
                incorrectAnswers++;
                // Play Sound
                playSound(false);
            }

            // Highlight the selected answer and disable further selection
            highlightAnswer(selectedAnswer);
            // After this, the options are disabled until Next is pressed.
            disableOptions(); // Disable all option layouts
        } else {
            // If already answered, re-check the answer and play sound
            isCorrect = answerKeys[currentQuestionIndex].equals(selectedAnswer);
            // This repeat path only replays the sound and the highlight; correctAnswers,
            // incorrectAnswers and userAnswers are left unchanged.
            playSound(isCorrect);
            highlightAnswer(selectedAnswer); // Highlight the selected answer
        }

        // onResume reads this flag to decide whether to read the solution text or the question.
        hasAnsweredAny = true; // Mark that an answer has been provided
        speakAnswer(isCorrect, solutionText); // Play TTS feedback for the answer
    }


    // Method to highlight the selected and correct answers on the screen.
    // It sets the background of all options to a default state, marks the selected answer,
    // and indicates the correct answer if it is different from the selected answer.
    private void highlightAnswer(String selectedAnswer) {
        // Set default background for all options
        optionALayout.setBackgroundResource(R.drawable.default_background);
        optionBLayout.setBackgroundResource(R.drawable.default_background);
        optionCLayout.setBackgroundResource(R.drawable.default_background);
        optionDLayout.setBackgroundResource(R.drawable.default_background);

        // Highlight the selected answer based on the user's choice
        switch (selectedAnswer) {
            // A letter outside "a" to "d" matches no case, so nothing is marked as selected; the
            // block below still marks the correct option.
            case "a":
                // Check if the selected answer is correct and highlight accordingly
                if (answerKeys[currentQuestionIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                }
                break;

            case "b":
                // Check if the selected answer is correct and highlight accordingly
                if (answerKeys[currentQuestionIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                }
                break;

            case "c":
                // Check if the selected answer is correct and highlight accordingly
                if (answerKeys[currentQuestionIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                }
                break;

            case "d":
                // Check if the selected answer is correct and highlight accordingly
                if (answerKeys[currentQuestionIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                }
                break;
        }

        // If the selected answer is wrong, highlight the correct answer
        if (!selectedAnswer.equals(answerKeys[currentQuestionIndex])) {
            // When the choice is wrong, the correct option is also marked, so both highlights are
            // visible at once.
            switch (answerKeys[currentQuestionIndex]) {
                case "a":
                    // Highlight the correct answer
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;

                case "b":
                    // Highlight the correct answer
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;

                case "c":
                    // Highlight the correct answer
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;

                case "d":
                    // Highlight the correct answer
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
            }
        }
    }


    // Method to handle the result of the banner ad initialization.
    // This method is called once the ads SDK has been initialized, and it triggers the loading of the banner ad.
    private void onBannerAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd(); // Load the banner ad
    }

    // index for displaying a single quiz question or multiple questions
    public static int currentQuestionIndex;

    // Method to handle the "Bookmark" button click event.
    // It saves the current question and its details to SharedPreferences for later review.
    private void onBookmarkButtonClick(View view) {
        bookmarkQuiz(); // Call the bookmark function to save question details
    }

    // Method to update the UI and localStates for
    // the next question when the "Next" button is clicked.
    // It handles the logic for navigating to the next question or submitting the quiz.
    private void onNextButtonClick(ActionBar actionBar, View view) {
        // Check if there are more questions and if the current batch is not finished
        if (currentQuestionIndex < batchEndQuiz) {
            // Check if an answer has been selected
            if (answeredQuiz != 0) {
                // Both counters move together. For example, after the first Next in batch 3,
                // currentQuestionIndex goes from 30 to 31 and the title shows "2/10".
                currentQuestionIndex++; // Move to the next question
                questionNumber++; // Increment question index for display

                // Update the action bar to show the current question number
                actionBar.setTitle(questionNumber + "/10");

                // Reset the explanation section and option states
                explanationLayout.setVisibility(View.INVISIBLE);
                solutionTextView.setText("");
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true); // Enable the bookmark button
                // This restores the unbookmarked label, because bookmarkQuiz changed it and
                // disabled the button.
                bookmarkButton.setText(getString(R.string.bookmark)); // Set the initial text of the bookmark button

                // Show the next question and reset question answer background highlights
                showQuizQuestion();
                // This clears any highlight that showQuizQuestion drew for a stored answer, so
                // each new question starts with plain options.
                optionALayout.setBackgroundResource(R.drawable.default_background);
                optionBLayout.setBackgroundResource(R.drawable.default_background);
                optionCLayout.setBackgroundResource(R.drawable.default_background);
                optionDLayout.setBackgroundResource(R.drawable.default_background);

                // Reset the answered state
                answeredQuiz = 0;
                hasAnsweredAny = false;

                // Start the animation for the next question
                questionTextView.startAnimation(questionAnimation);

                // Handle speech output for the next question
                if (ThemeSettings.isTtsEnabled(this)) {
                    // speakCurrent uses QUEUE_FLUSH, so any explanation still being read is cut
                    // off.
                    speakCurrent(); // Speak the new question if TTS is enabled
                } else {
                    stopSpeakingAndRefreshMenu(); // Stop speaking if TTS is disabled
                }
            } else {
                // If an answer has not been selected, show a toast
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        } else {
            // If there are no more questions, check if an answer needs to be selected
            if (answeredQuiz != 0) {
                // Reached only on the last question of the batch (currentQuestionIndex ==
                // batchEndQuiz) once it has been answered.
                if (currentQuestionIndex <= batchEndQuiz + 9) {
                    // Call getIntent() to set up navigation to the results screen
                    startActivity(getIntent());
                    // The overridden getIntent supplies the ResultActivity intent. Finishing here
                    // removes the quiz from the back stack.
                    finish(); // Finish the current activity to prevent back navigation
                }
            } else {
                // If no answer has been selected, prompt the user to choose an answer
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // Method to handle the initialization of the TextToSpeech (TTS) engine.
    // It checks if the initialization was successful and sets the language for TTS to Hindi.
    private void onTtsInitComplete(int status) {
        // Any status other than SUCCESS leaves tts non-null but unusable, and later speak calls
        // are not guarded against that.
        if (status == TextToSpeech.SUCCESS) {
            // Set the language to Hindi, India
            int result = tts.setLanguage(new Locale("hi", "IN"));

            // Check if the Hindi language is supported and data is available
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                // Log a success message if the language is initialized correctly
                Log.d("TTS", "Hindi language initialized successfully");

                // Check if TTS is enabled and speak the current question
                if (ThemeSettings.isTtsEnabled(this)) {
                    // The first question is read automatically only after the Hindi language is
                    // accepted.
                    speakCurrent(); // Call the method to speak the current question
                }
            }
        } else {
            // Log an error message if the TTS engine initialization failed
            Log.e("TTS", "Initialization failed");
        }
    }


    // Method to handle sending email.
    // This method creates an email with the quiz question details and opens an email client for sending the message.
    private void onEmailButtonClick(View view) {
        if (currentQuestionIndex >= answerKeys.length) return;
        // Create an intent to send an email
        Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        sendEmailIntent.setType("message/rfc822"); // Set type to email message
        sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_address)}); // Set recipient email address

        // Construct the email message body with details of the current question and options
        String questionTextToSend = questionTextView.getText() + "\n"
                + "[A] " + optionAText.getText() + "\n"
                + "[B] " + optionBText.getText() + "\n"
                + "[C] " + optionCText.getText() + "\n"
                + "[D] " + optionDText.getText() + "\n"
                + "Ans:- " + answerKeys[currentQuestionIndex];

        // Set the subject and body of the email
        sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.error_report_subject)); // Set the email subject
        // The body begins with the date entry for the batch selected on the main screen, so
        // feb_23_main.selectedIndex must be a valid index into dates.
        sendEmailIntent.putExtra(Intent.EXTRA_TEXT, " " + feb_23_main.dates[feb_23_main.selectedIndex] + " " + "\n" + questionTextToSend + "\n" + "\n" + "Explain About Error" + ":" + "\n"); // Set the email body

        // Start the email client to allow the user to choose which email app to use
        startActivity(Intent.createChooser(sendEmailIntent, "Choose an Email client :"));
    }

    // method to stop TTS when user come to quiz select page
    private void stopSpeaking() {
        if (tts != null) {
            // The menu is refreshed so the TTS icon state is redrawn.
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    // restore the volume of the answer sounds
    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1.0F, 1.0F);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1.0F, 1.0F);
        }
    }

    // Stop any ongoing speech and refresh the menu
    private void stopSpeakingAndRefreshMenu() {
        if (tts != null) {
            tts.stop(); // Stop any ongoing speech
            invalidateOptionsMenu(); // Refresh the options menu to update states
        }
    }

    // Play the correct or wrong answer sound if sound is enabled
    private void playSound(boolean isCorrect) {
        // The setting is read on every play, so toggling it in the menu takes effect immediately.
        if (!ThemeSettings.isSoundEnabled(this)) {
            return;
        }
        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        if (player != null) {
            // The players are null when MediaPlayer.create failed or after onDestroy released
            // them.
            player.start();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // trigger the onBackPressed() method to handle the navigation
        onBackPressed();
        // Up navigation runs the same reset-and-return path as Back.
        return true;
    }

    /**
     * Overrides Activity.getIntent, so every caller of getIntent on this activity receives this
     * newly built ResultActivity intent, not the intent that launched the screen. The first index
     * is ((currentQuestionIndex - 1) / 10) * 10; for example, 39 gives 30, and 0 gives 0 because
     * Java integer division truncates toward zero.
     */
    @Override
    public Intent getIntent() {

        // Create an intent to start the ResultActivity
        Intent intent = new Intent(feb_23_quiz.this, ResultActivity.class);

        // Calculate the index of the first question in the current answer group
        int n = ((currentQuestionIndex - 1) / 10) * 10;

        // Check if arrays are null to avoid NullPointerException
        if (questions == null || optionsA == null || optionsB == null ||
                optionsC == null || optionsD == null || answerKeys == null ||
                currentQuestionsSolution == null || userAnswers == null) {
            // With any array missing, ResultActivity receives an intent with no question extras.
            Log.e("getIntent", "One or more arrays are null.");
            return intent; // Return the intent with minimal data
        }

        // Loop through 10 questions starting from index 'n'
        for (int i = 1; i <= 10; i++) {
            // Ensure the index is within bounds for all arrays
            if (n >= questions.length || n >= optionsA.length || n >= optionsB.length ||
                    n >= optionsC.length || n >= optionsD.length || n >= answerKeys.length ||
                    n >= currentQuestionsSolution.length || n >= userAnswers.length) {
                // If the arrays end early, fewer than ten sets of extras are added, and the keys
                // for the remaining numbers are absent.
                Log.w("getIntent", "Array lengths are not as expected.");
                break; // Exit the loop if index is out of bounds
            }

            // Constructing keys based on the current iteration
            String questionKey = "QUESTIONS" + i;
            // Keys are numbered 1 to 10 by position in the batch, not by the absolute question
            // index.
            String optionAKey = "OPTION_A" + i;
            String optionBKey = "OPTION_B" + i;
            String optionCKey = "OPTION_C" + i;
            String optionDKey = "OPTION_D" + i;
            String correctAnswerKey = "CORRECT_ANSWERS" + i;
            String solutionKey = "DESCRIPTIONS" + i;
            String userAnswerKey = "USER_ANSWERS" + i;

            // Add extras to the intent using the data arrays
            intent.putExtra(questionKey, questions[n]);
            intent.putExtra(optionAKey, optionsA[n]);
            intent.putExtra(optionBKey, optionsB[n]);
            intent.putExtra(optionCKey, optionsC[n]);
            intent.putExtra(optionDKey, optionsD[n]);
            intent.putExtra(correctAnswerKey, answerKeys[n]);
            intent.putExtra(solutionKey, currentQuestionsSolution[n]);
            intent.putExtra(userAnswerKey, userAnswers[n]);

            // n walks ten consecutive questions, for example 30 to 39.
            n++; // Increment index to move to the next question
        }

        return intent; // Return the intent with all extras added
    }

    @Override
    public void onBackPressed() {

        // Reset variables to their initial values in their class
        answeredQuiz = 0;
        batchEndQuiz = 0;
        correctAnswers = 0;
        incorrectAnswers = 0;
        currentQuestionIndex = 0;
        questionNumber = 1;

        // Stop TTS speaking
        stopSpeaking();

        // Navigate back to the main activity
        startActivity(new Intent(getApplicationContext(), feb_23_main.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_quiz);
        // Set the quiz to full screen...............
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set up the action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.action_bar_title_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title always starts at "1/10"; onNextButtonClick updates it from questionNumber.
        actionBar.setTitle("1/10");

        // Initialize the banner ad container
        adContainer = findViewById(R.id.banner_container);

        // Initially set the adContainer to be invisible
        adContainer.setVisibility(View.GONE);

        // The AdView is created and attached before MobileAds.initialize, so the init callback
        // always finds it.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(getAdSize());
        adContainer.addView(bannerAdView);
        // The container stays GONE until a load succeeds, and it is hidden again on any failure.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE); // Hide the ad container if the ad fails to load
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE); // Show the ad container when the ad successfully loads
            }
        });

        // Initialize the Mobile Ads SDK and set up the banner ad once the initialization is complete
        MobileAds.initialize(this, this::onBannerAdInitialized);


        // Initialize UI components and variables
        questionTextView = findViewById(R.id.questionTextV);
        optionAText = findViewById(R.id.optionATextView);
        optionBText = findViewById(R.id.optionBTextView);
        optionCText = findViewById(R.id.optionCTextView);
        optionDText = findViewById(R.id.optionDTextView);

        emailButton = findViewById(R.id.emailBtn);
        solutionTextView = findViewById(R.id.solutionTV);

        optionALayout = findViewById(R.id.optionALayout);
        optionBLayout = findViewById(R.id.optionBLayout);
        optionCLayout = findViewById(R.id.optionCLayout);
        optionDLayout = findViewById(R.id.optionDLayout);
        explanationLayout = findViewById(R.id.solutionLayout);

        // Make the option layouts clickable
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        // Reset quiz flags and variables to their initial values
        resetQuizState();

        // Set the font size dynamically based on user preference
        float fontSize = ThemeSettings.getFontSize(this);
        // The size is applied in sp so that it follows the system font scale as well as the user
        // setting.
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionAText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        solutionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // for bookmark button
        bookmarkButton = findViewById(R.id.saveBtn);

        sharebtn = findViewById(R.id.shareBtn);
        // Initialize Next Button
        nextQuestionButton = findViewById(R.id.nextBtn);

        // Check if all UI components are properly initialized
        if (questionTextView == null || optionAText == null || optionBText == null || optionCText == null || optionDText == null || emailButton == null || solutionTextView == null || nextQuestionButton == null || sharebtn == null || bookmarkButton == null) {
            // This only logs; a null view here still fails on the listener calls that follow.
            Log.e("InitializationError", "solution TextView is null");
        }

        // Initialize the sound resources if not already initialized
        if (correctSound == null) {
            // MediaPlayer.create returns null when creation fails, which is why every use of the
            // players is null-checked.
            correctSound = MediaPlayer.create(feb_23_quiz.this, R.raw.success);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(feb_23_quiz.this, R.raw.wrong);
        }

        // Load the animations that will be used for various transitions and effects in the app
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_animation);
        optionAnimation = AnimationUtils.loadAnimation(this, R.anim.feedback_animation);
        // Only the first question is animated here; later questions are animated in
        // onNextButtonClick.
        questionTextView.startAnimation(questionAnimation);

        // Listeners for the options
        setOptionListeners();

        // Set up listener for the bookmark button
        bookmarkButton.setOnClickListener(this::onBookmarkButtonClick);

        // Initialize the array to keep track of user answers for all questions
        userAnswers = new String[questions.length];
        // This must run before showQuizQuestion, which calls isEmpty on the current slot.
        Arrays.fill(userAnswers, ""); // Initialize all elements to an empty string

        // Handle sound
        boolean sound = ThemeSettings.isSoundEnabled(this);
        if (sound) {
            // The volume is applied once from the stored setting; the menu toggle changes it
            // afterwards.
            unmuteSounds();
        } else {
            muteSounds();
        }

        // The ActionBar is captured here so that Next can update the "n/10" title.
        nextQuestionButton.setOnClickListener(view -> onNextButtonClick(actionBar, view));

        // Initialize the TextToSpeech (TTS) engine for the app
        try {
            // If construction throws, tts stays null and all speech calls are skipped.
            tts = new TextToSpeech(this, this::onTtsInitComplete);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // Listener for the email button to open the email client for sending feedback about the current question
        emailButton.setOnClickListener(this::onEmailButtonClick);

        // Share button
        sharebtn.setOnClickListener(this::shareWhatsapp);

        // Start index taken from the selection in the main screen
        currentQuestionIndex = feb_23_main.selectedIndex;

        // Each selection covers a batch of 10 questions
        currentQuestionIndex = (currentQuestionIndex != 0) ? feb_23_main.selectedIndex * 10 : feb_23_main.selectedIndex;

        // Initialize the questionTextView and call for the current question...............
        questionTextView = findViewById(R.id.questionTextV);
        // currentQuestionIndex is now feb_23_main.selectedIndex * 10 (the ternary gives the same result
        // for 0). batchEndQuiz is set just after to the last index of the batch; for example,
        // index 3 covers 30 to 39.
        showQuizQuestion();

        // index for your next question...............
        batchEndQuiz = currentQuestionIndex + 9;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.quiz_menu, menu);

        // Icons are picked from the stored settings every time the menu is rebuilt by
        // invalidateOptionsMenu.
        updateTtsMenuItem(menu.findItem(R.id.tts));
        updateSoundMenuItem(menu.findItem(R.id.sound));
        return true;
    }

    @Override
    protected void onDestroy() {
        // The players are released and set to null, so the null checks in onStop and other
        // callbacks skip them afterwards.
        super.onDestroy(); // Call the superclass's onDestroy method

        // Release the correctSound MediaPlayer if it's not null
        if (correctSound != null) {
            correctSound.release(); // Free up resources used by the MediaPlayer
            correctSound = null; // Set to null to prevent memory leaks
        }

        // Release the wrongSound MediaPlayer if it's not null
        if (wrongSound != null) {
            wrongSound.release(); // Free up resources used by the MediaPlayer
            wrongSound = null; // Set to null to prevent memory leaks
        }

        // Destroy the AdView instance if it's not null
        if (bannerAdView != null) {
            // The AdView is destroyed so it stops loading and releases its resources with the
            // activity.
            bannerAdView.destroy();
        }

        // Check if TextToSpeech instance is not null
        if (tts != null) {
            // Stop any ongoing speech to prevent unwanted output
            tts.stop();

            // Shutdown TextToSpeech engine to free up resources
            tts.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the same string resource that shareWhatsapp appends to its message.
        if (item.getItemId() == R.id.rate_us) {
            // Open the app link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.tts) {
            // Save the current TTS state before toggling it
            boolean currentTtsState = ThemeSettings.isTtsEnabled(this);

            // Toggle the Readout state
            ThemeSettings.setTtsEnabled(this, !currentTtsState);

            // If TTS was previously on, stop it; otherwise, start reading the current selection
            if (currentTtsState) {
                // The state was read before toggling, so true here means speech has just been
                // turned off.
                stopSpeakingAndRefreshMenu(); // Stop speaking if TTS was on
            } else {
                speakCurrent(); // Start speaking the current question if TTS was off
            }

            // Update the Readout menu
            updateTtsMenuItem(item);

            return true;
        } else if (item.getItemId() == R.id.sound) {
            boolean sound = ThemeSettings.isSoundEnabled(this);

            // Toggle the sound state
            ThemeSettings.setSoundEnabled(this, !sound);

            // The previous value is negated, so the volume always matches the newly stored
            // setting.
            if (!sound) {
                // If sound was previously off, turn it on
                unmuteSounds();
            } else {
                // If sound was previously on, turn it off
                muteSounds();
            }

            // Update the sound menu item
            updateSoundMenuItem(item);
            return true;
        } else if (item.getItemId() == R.id.menuSE) {
            // Call the reusable method to show the settings dialog
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stop any ongoing TTS speech to avoid unnecessary output while the app is not in focus
        if (tts != null && tts.isSpeaking()) {
            // Speech is stopped only if it is active; onResume starts it again from the current
            // screen.
            tts.stop();
        }

        // Pause the correct answer sound if it is playing to avoid interruptions
        if (correctSound != null && correctSound.isPlaying()) {
            // pause keeps the player prepared so it can be started again on the next answer.
            correctSound.pause();
        }

        // Pause the wrong answer sound if it is playing to avoid interruptions
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

        // Pause the ad view to save resources when the app is not in the foreground
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume the ad view to continue ad loading and display when the app comes back into focus
        if (bannerAdView != null) {
            bannerAdView.resume();
        }

        // Check if TTS is enabled before attempting to speak
        boolean isTtsEnabled = ThemeSettings.isTtsEnabled(this);
        // After an answer to the current question, the displayed solution text (including its
        // heading) is read instead of the question.
        if (isTtsEnabled && tts != null) {
            String textToSpeak;
            // If an answer has been provided, speak the associated description
            if (hasAnsweredAny) {
                textToSpeak = solutionTextView.getText().toString(); // Get the solution text
            } else {
                textToSpeak = preparingTextForSpeech(); // Otherwise, speak the prepared question text
            }
            // Speak the constructed text
            tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stop the correct answer sound if it is currently playing
        if (correctSound != null && correctSound.isPlaying()) {
            // This repeats the onPause handling; a sound that starts between the two callbacks is
            // paused here.
            correctSound.pause(); // Pause the correct answer sound
        }

        // Stop the wrong answer sound if it is currently playing
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause(); // Pause the wrong answer sound
        }

        // Pause the ad view to save resources when the app is not in the foreground
        if (bannerAdView != null) {
            bannerAdView.pause(); // Pause the banner ad to stop ad loading
        }
    }
}
