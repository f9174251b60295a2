/*
 * Runs one ten-question page of a Hindi general-knowledge quiz: it shows a question with four
 * options, checks the tapped option against an answer letter, gives colour, sound and spoken
 * feedback, and finally hands the page's data to ResultActivity. The question, option, answer-key
 * and explanation arrays are parallel and are all read through the static currentIndex, which
 * onCreate sets from april_23_main.selectedIndex. The static answerState gates each question: a
 * tap while it is 0 counts toward correctCount or wrongCount and locks the options, and
 * onNextClick only moves on once it is non-zero. Navigating back or starting a new screen clears
 * the static counters through resetQuizState, because they outlive any single instance. Sound
 * effects, text-to-speech and the banner ad are created in onCreate, paused in onPause and onStop,
 * and released in onDestroy.
 */
package com.dratador.a50000gkquestionshindi;

import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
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
import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * Quiz screen for the page of ten chosen in april_23_main. optionsA is an instance field, so each
 * new instance of this activity builds its own copy of the array when it is constructed.
 */
public class april_23_quiz extends AppCompatActivity {
    /**
     * Option A for each question, indexed like questions, so optionsA[i] goes with questions[i].
     * It holds many more entries than questions, but only indices below questions.length are ever
     * shown, and getIntent stops at the shortest array.
     */
    String[] optionsA = {
            "30 अप्रैल", "लद्दाख", "लेखक", "पंजाब", "नासा", "कृष्ना पाटिल",
            "भारत", "पहलवानी", "झारखंड", "नरेंद्र मोदी", "NTPC",
            "IIT गुवाहाटी", "गोवा", "इजरायल", "29 अप्रैल", "चंडीग\u095d",
            "27 अप्रैल", "नरेंद्र मोदी", "एयर इंडिया", "कप\u095cा मंत्रालय",
            "58", "बहरीन", "न्युयोर्क", "राजकुमार राव", "3", "127",
            "विराट कोहली", "51", "आलिया भट्ट", "अफगानिस्तान",
            "IIT गुवाहाटी", "जाणा गाँव", "राजस्थान", "आलिया भट्ट", "त्रिपुरा",
            "IIT बोम्बे", "मेलबर्न क्रिकेट स्टेडियम", "मोहम्मद शामी",
            "भारत", "केरल", "अमेरिका", "राजस्थान", "1", "रतन टाटा",
            "हार्दिक पांड्या", "महाराष्ट्र", "अभिनेता", "26 अप्रैल",
            "भारतीय जनता पार्टी", "मध्य प्रदेश",
            "25 अप्रैल", "देना बैंक", "असम", "कत्तर",
            "25 अप्रैल", "ऑपरेशन वतन", "हिमाचल प्रदेश", "सुनील गावस्कर",
            "के एल राहुल", "20 हजार किलोमीटर", "राजस्थान",
            "सूर्यकुमार यादव", "तमिलनाडू", "24 अप्रैल",
            "21 अप्रैल", "21 अप्रैल", "अर्जेंटीना",
            "अक्षर पटेल", "21 अप्रैल", "बहरीन", "38 वां", "RBI",
            "यूक्रेन", "गुजरात", "जूजुत्सु",
            "उत्तर प्रदेश", "कृषि मंत्रालय", "स्मृति मंधाना",
            "अमेरिका", "केन्या",
            "लन्दन", "नासिक", "तेलंगाना", "असम",
            "उत्तर प्रदेश", "22 अप्रैल", "3000", "अमेरिका",
            "साहित्यकार", "\u095e्रांस", "18 अप्रैल",
            "बांदीपुर विश्वविद्यालय",
            "मुक्केबाजी", "डेविड वार्नर", "नासा",
            "शालिजा धामी", "राशिद खान", "कर्नाटक", "पंजाब",
            "केरल", "महाराष्ट्र", "मध्य प्रदेश",
            "यूक्रेन", "श्रीलंका", "ईशान किशन", "डॉ. जितेंद्र सिंह",
            "2", "निर्देशक", "लन्दन",
            "भारत", "16 अप्रैल",
            "नई दिल्ली", "तेलंगाना", "फ्रांस", "चैर्नोबिल",
            "इंडोनेशिया", "नरेंद्र मोदी", "हुण्डई मोटर्स",
            "हिमाचल प्रदेश", "बिहार", "भुवनेश्वर", "महाराष्ट्र",
            "महाराष्ट्र", "श्रीलंका", "बिहार",
            "वियतनाम", "श्रीलंका", "15 अप्रैल", "इजराइल",
            "द्रौपदी मुर्मू", "सिक्किम", "14 अप्रैल",
            "नासा", "पंजाब नेशनल बैंक", "बांग्लादेश", "चीन",
            "रिंकू सिंह", "पटियाला", "भारत",
            "महाराष्ट्र", "महाराष्ट्र", "लद्दाख",
            "12 वां संस्करण", "1200 करो\u0921\u093c रुपये", "भारत", "समाजसेवी",
            "16 अप्रैल", "सिनी शेट्टी",
            "अंकित राजपारा", "तेलंगाना", "इसरो", "असम",
            "12 अप्रैल", "15 अप्रैल",
            "2", "15 अप्रैल", "श्रीलंका",
            "संयुक्त अरब अमीरात", "इम्फाल", "उमरान मलिक",
            "ओ\u095cिसा", "3.66%",
            "यूक्रेन", "5", "55", "लेखिका", "उत्तर प्रदेश",
            "3", "बाबर आजम", "कोलकाता",
            "10 अप्रैल", "हिमाचल प्रदेश",
            "त्रिपुरा", "कर्नाटक", "भुवनेश्वर",
            "10 अप्रैल", "अभिनेता", "बिहार", "सिक्किम",
            "हिमाचल प्रदेश", "मुम्बई",
            "भगत सिंह",
            "कॉर्बेट टाइगर रि\u091c\u093cर्व", "युगांडा", "तृणमूल कांग्रेस",
            "पेरू", "बंगलौर", "साक्षी मलिक",
            "मध्य प्रदेश", "1000",
            "नरेंद्र मोदी",
            "विराट कोहली", "भारत बायोटेक", "उत्तराखंड",
            "मध्य प्रदेश", "3164",
            "राशिद खान", "साइबर सुरक्षा", "2024", "11 अप्रैल",
            "RBI", "10 अप्रैल", "राजस्थान", "असम",
            "7 अप्रैल", "संगीतकार", "CNSA", "नरेंद्र मोदी",
            "11%'", "मध्य प्रदेश", "1 वर्ष",
            "इंग्लैंड", "भारतीय तटरक्षक बल",
            "ड्वेन जॉनसन", "उत्तराखंड", "अमित मिश्रा", "NTPC",
            "अमेरिका", "चंडीग\u095d",
            "आंध्रप्रदेश", "बिहार",
            "राजस्थान", "मध्य प्रदेश",
            "5 अप्रैल", "अमेरिका", "उत्तर प्रदेश",
            "हिमाचल प्रदेश", "4", "99", "राजस्थान", "बिहार",
            "राजस्थान", "2 महीने",
            "इजरायल", "रिलांयस", "5",
            "मोजांबिक", "एलन मस्क", "शिवानी मिश्रा",
            "7 अप्रैल", "न्यूयॉर्क",
            "ध्रुव स्पेस", "\u095eोन पे",
            "6 अप्रैल", "रूस", "इजराइल",
            "वाराणसी", "अमेरिका",
            "धर्मशाला", "केरल", "मीरा बाई चानू",
            "5 अप्रैल", "6.1%'",
            "5 अप्रैल", "ब्रिटेन", "जननिक सिनर",
            "भारत", "केन्या", "1",
            "रोहित शर्मा",
            "प्रवीण सिन्हा", "लुईस हैमिल्टन", "पुणे",
            "यजुवेंद्र चहल", "मालदीव",
            "रिलायंस ग्रुप",
            "फुटबॉल", "अभिनेता", "रविचन्द्रन अश्विन",
            "\u095eिनलैंड", "राजस्थान",
            "ISRO", "अरविंद चित्रंबरम",
            "तीसरे", "इजराइल",
            "डोनाल्ड ट्रम्प",
            "छतीसग\u095d", "पंजाब पुलिस",
            "नई दिल्ली", "बहरीन",
            "पेटीएम पेमेंट्स बैंक",
            "मणिपुर", "धर्मशाला",
            "कत्तर", "स्वीडन",
            "अहमदाबाद",
            "इतिहासकार",
            "राजस्थान", "1 अप्रैल",
            "31 मार्च",
            "हिमाचल प्रदेश",
            "अमोघा-I",
            "दिल्ली से गोवा",
            "एलन मस्क", "ओ\u095cिसा",
            "1 अप्रैल", "1 अप्रैल",
            "पश्चिम बंगाल",
            "छतीसग\u095d",
            "आंध्र प्रदेश"
    };

    /**
     * Option B texts, read at the same index as optionsA; the letter "b" in correctAnswers refers
     * to this array.
     */
    String[] optionsB = {
            "29 अप्रैल", "जम्मू और कश्मीर", "वैज्ञानिक",
            "बिहार", "स्पेस एक्स", "अनुराग मालू", "चीन", "मुक्केबाजी",
            "छतीसगढ़", "पीयूष गोयल", "रेल विकास निगम लिमिटेड", "IIT इंदौर", "मुंबई", "जापान",
            "28 अप्रैल", "दादरा और नगर हवेली और दमन और दीव",
            "28 अप्रैल", "निर्मला सीतारमण", "इंडिगो", "वित्त मंत्रालय", "68",
            "स्वीडन", "वाशिंगटन", "अमिताभ बच्चन", "5", "137", "रोहित शर्मा",
            "61", "विद्या बालन", "कजाकिस्तान", "IIT मंडी", "मलाणा गाँव", "केरल",
            "राधिका आप्टे", "छतीसगढ़", "IIT गुवाहाटी", "शारजाह क्रिकेट स्टेडियम", "अर्शदीप सिंह",
            "इंग्लैंड", "कर्नाटक", "दक्षिण अफ्रीका", "गुजरात", "2", "मुकेश अम्बानी",
            "विराट कोहली", "आंध्रप्रदेश", "फ़िल्म निर्देशक",
            "25 अप्रैल", "शिरोमणि अकाली दल", "ओड़िसा", "24 अप्रैल", "केनरा बैंक",
                 "अरुणाचल प्रदेश", "संयुक्त अरब अमीरात", "24 अप्रैल", "ऑपरेशन कावेरी", "उत्तर प्रदेश",
            "महेंद्र सिंह धोनी", "रोहित शर्मा", "30 हजार किलोमीटर", "गुजरात",
            "के एल राहुल", "कर्नाटक", "23 अप्रैल", "22 अप्रैल", "22 अप्रैल", "कत्तर",
            "सौरब गांगुली", "22 अप्रैल", "थाईलैंड", "37 वां", "SBI",
            "दक्षिण अफ्रीका", "उत्तर प्रदेश", "टाईक्वांडो", "ओड़िसा", "विदेश मंत्रालय",
            "झूलन गोस्वामी", "कुवैत", "क्यूबा", "दुबई",
            "पुणे", "गुजरात", "हिमाचल प्रदेश", "बिहार", "21 अप्रैल", "4000",
            "जापान", "इतिहासकार", "स्पेन", "19 अप्रैल", "नालंदा विश्वविद्यालय",
            "क्रिकेट", "एडन मार्करम", "इसरो", "पुनीता अरोड़ा",
            "संदीप लामिछाने", "पंजाब", "हरियाणा", "राजस्थान", "मध्य प्रदेश",
            "ओड़िसा", "सीरिया", "सिंगापुर", "महेंद्र सिंह धोनी",
            "अश्विनी वैष्णव", "3", "अभिनेता", "बीजिंग", "चीन", "17 अप्रैल",
            "चेन्नई", "आंध्र प्रदेश", "चीन", "हनुल", "वियतनाम", "गिरिराज सिंह",
            "टाटा मोटर्स", "उत्तर प्रदेश", "हिमाचल प्रदेश", "जयपुर", "गुजरात",
            "गुजरात", "नेपाल", "ओड़िसा", "मोजांबिक", "बहरीन", "16 अप्रैल",
            "ईरान", "राजनाथ सिंह", "मेघालय", "15 अप्रैल",
            "स्पेस एक्स", "एलआईसी", "नेपाल", "अमेरिका", "शिखर धवन",
            "चंडीगढ़", "नेपाल", "तमिलनाडू", "आंध्रप्रदेश", "जम्मू और कश्मीर",
            "13 वां संस्करण", "2200 करोड़ रुपये",
            "बांग्लादेश", "लेखिका", "15 अप्रैल", "श्रेया पूंजा",
            "डी गुकेश", "आंध्रप्रदेश", "CNSA", "नागालैंड", "13 अप्रैल",
            "14 अप्रैल", "3", "14 अप्रैल", "नेपाल", "इजरायल",
            "दिसपुर", "कागिसो रबाड़ा", "त्रिपुरा", "4.66%", "तिब्बत", "7",
            "66", "अभिनेत्री", "हिमाचल प्रदेश", "5", "टॉम लैथम", "मुम्बई",
            "11 अप्रैल", "सिक्किम", "ओड़िसा", "महाराष्ट्र", "चेन्नई", "11 अप्रैल",
            "कवि", "ओड़िसा", "अरुणाचल प्रदेश", "कर्नाटक", "नई दिल्ली", "विनोबा भावे",
            "पेरियार टाइगर रिजर्व", "थाईलैंड", "समाजवादी पार्टी", "अल सल्वाडोर",
            "लन्दन", "बबिता कुमारी", "ओड़िसा", "1 लाख", "मनोज सिन्हा",
            "के एल राहुल", "सीरम इंस्टीट्यूट ऑफ़ इण्डिया", "उत्तर प्रदेश", "उत्तर प्रदेश",
            "3165", "टिम साउदी", "रेलवे यात्रियों हेतु", "2025", "10 अप्रैल",
            "SEBI", "9 अप्रैल", "पश्चिम बंगाल", "ओड़िसा", "8 अप्रैल",
            "साहित्यकार", "इसरो", "अमित शाह", "15%'", "ओड़िसा",
            "2 वर्ष", "फ्रांस", "भारतीय थल सेना", "शाहरुख खान", "जम्मू और कश्मीर",
            "यश दयाल", "बीएचईएल", "जापान", "नई दिल्ली", "तेलंगाना", "झारखंड",
            "उत्तर प्रदेश", "मणिपुर", "6 अप्रैल", "चीन", "केरल", "पश्चिम बंगाल", "7",
            "100", "मध्य प्रदेश", "पश्चिम बंगाल", "ओड़िसा",
            "4 महीने", "कुवैत", "अमेजन इण्डिया", "6",
            "तंजानिया", "गौतम अडाणी", "अंजलि राय", "6 अप्रैल", "टाक्यो",
            "स्काईरूट एयरोस्पेस", "गूगल पे", "5 अप्रैल", "फ्रांस", "तंजानिया",
            "काशी", "चीन", "कोहिमा", "आंध्रप्रदेश", "कुंजरानी देवी", "4 अप्रैल",
            "6.2%'", "4 अप्रैल", "आयरलैंड", "डेनियल मेदवेदेव", "श्रीलंका",
            "दक्षिण अफ्रीका", "2", "केएल राहुल", "संजय जसजीत सिंह",
            "वोल्टारी वोल्टास", "नासिक", "रविचन्द्रन अश्विन", "बांग्लादेश",
            "अडाणी ग्रुप", "हॉकी", "संगीतकार", "कुलदीप यादव", "यूक्रेन",
            "उत्तर प्रदेश", "CNSA", "दिव्येंदु बरुआ", "चौथे", "मलेशिया",
            "बराक ओबामा", "झारखंड", "हरियाणा पुलिस", "लखनऊ", "रूस",
            "गूगल पे", "असम", "काशी", "कुवैत", "फ़िनलैंड", "हैदराबाद",
            "उपन्यासकार", "महाराष्ट्र", "2 अप्रैल", "1 अप्रैल", "असम", "अमोघा-II",
            "दिल्ली से चंडीगढ़", "बराक ओबामा", "उत्तर प्रदेश", "31 मार्च",
            "31 मार्च", "पंजाब", "झारखंड", "तेलंगाना"
    };

    /**
     * Option C texts, indexed like the other option arrays; the letter "c" in correctAnswers and
     * highlightAnswer refers to this array.
     */
    String  optionsC[]=
        {
            "28 अप्रैल", "हिमाचल प्रदेश", "चिकित्सक", "ओडिसा", "इसरो", "अर्जुन वाजपेयी", "अमेरिका",
            "हॉकी", "बिहार", "अश्विनी वैष्णव", "इंडिया पोस्ट", "IIT कानपुर", "लखनऊ", "ऑस्ट्रेलिया",
            "27 अप्रैल", "महाराष्ट्र", "29 अप्रैल", "राजनाथ सिंह", "lufthansa", "गृह मंत्रालय",
            "78", "\u095e\u093f\u0928\u0932\u0948\u0902\u0921", "पेंसिल्वेनिया", "रणवीर सिंह", "6", "147", "बाबर आजम",
            "81", "दीपिका पादुकोण", "ईरान", "IIT मद्रास", "रिब्बा गाँव", "कर्नाटक", "विद्या बालन",
            "मध्य प्रदेश", "IIT \u0916\u095c\u0917\u092a\u0941\u0930", "दुबई क्रिकेट स्टेडियम", "शाहीन अफरीदी", "चीन",
            "पश्चिम बंगाल", "चिली", "महाराष्ट्र", "3", "अमिताब बच्चन", "रोहित शर्मा",
            "तेलंगाना", "लेखक", "24 अप्रैल", "तृणमूल कांग्रेस", "\u091b\u0924\u0940\u0938\u0917\u095d", "23 अप्रैल",
            "\u092c\u0948\u0902\u0915 \u0911\u095e \u092c\u0921\u094c\u0926\u093e", "मणिपुर", "अफगानिस्तान", "23 अप्रैल", "ऑपरेशन स्वदेश", "आंध्र प्रदेश",
            "सचिन तेंदुलकर", "विराट कोहली", "40 हजार किलोमीटर", "पश्चिम बंगाल", "रिंकू सिंह",
            "केरल", "22 अप्रैल", "23 अप्रैल", "23 अप्रैल", "ब्राजील", "ऋषभ पन्त",
            "23 अप्रैल", "इंडोनेशिया", "36 वां", "SEBI", "स्पेन", "बिहार", "वुशु", "बिहार",
            "गृह मंत्रालय", "पूनम यादव", "संयुक्त अरब अमीरात", "नाइजीरिया", "अबू धाबी",
            "मुम्बई", "महाराष्ट्र", "सिक्किम", "महाराष्ट्र", "20 अप्रैल", "5000",
            "यूनाइटेड किंगडम", "गायिका", "दक्षिण अफ्रीका", "20 अप्रैल", "तेजपुर विश्वविद्यालय",
            "हॉकी", "केन विलियम्सन", "CNSA", "दीपिका मिश्रा", "जौशुआ लिटल",
            "महाराष्ट्र", "जम्मू और कश्मीर", "गुजरात", "हिमाचल प्रदेश", "राजस्थान",
            "अफगानिस्तान", "इंडोनेशिया", "रोहित शर्मा", "रमेश पोखरियाल निशंक",
            "4", "संगीतकार", "न्यूयॉर्क", "अमेरिका", "18 अप्रैल", "मुम्बई", "बिहार",
            "अमेरिका", "जापोरिज्जिया", "सीरिया", "अश्विनी वैष्णव", "किया मोटर्स",
            "नई दिल्ली", "उत्तराखंड", "\u091a\u0902\u0921\u0940\u0917\u095d", "राजस्थान", "मध्य प्रदेश",
            "बांग्लादेश", "\u091b\u0924\u0940\u0938\u0917\u095d", "मालदीव", "सीरिया", "17 अप्रैल", "UAE",
            "नरेंद्र मोदी", "मणिपुर", "16 अप्रैल", "यूरोपीय अंतरिक्ष एजेंसी",
            "एचडीएफसी बैंक", "श्रीलंका", "रूस", "के एल राहुल", "भुवनेश्वर",
            "श्रीलंका", "मध्य प्रदेश", "तेंलगाना", "असम", "14 वां संस्करण",
            "2800 \u0915\u0930\u094b\u0921\u093c \u0930\u0941\u092a\u092f\u0947", "श्रीलंका", "अभिनेत्री", "14 अप्रैल",
            "थौनाओजम स्ट्रेला लुवांग", "देबाशीष दास", "उत्तर प्रदेश", "स्पेस एक्स",
            "अरुणाचल प्रदेश", "14 अप्रैल", "13 अप्रैल", "4", "13 अप्रैल",
            "बांग्लादेश", "कुवैत", "गुवाहाटी", "राशिद खान", "\u091b\u0924\u0940\u0938\u0917\u095d", "5.66%",
            "सीरिया", "9", "77", "उपन्यासकार", "बिहार", "6", "शाकिब अल हसन", "चेन्नई", "12 अप्रैल",
            "मणिपुर", "मध्य प्रदेश", "आंध्र प्रदेश", "बेंगलूरू", "12 अप्रैल", "उपन्यासकार",
            "हिमाचल प्रदेश", "मणिपुर", "केरल", "जयपुर", "\u0935\u093e\u0938\u0941\u0926\u0947\u0935 \u092c\u0932\u0935\u0902\u0924 \u092b\u0921\u093c\u0915\u0947", "कान्हा टाइगर रिजर्व",
            "कम्बोडिया", "राष्ट्रीय लोकहित पार्टी", "मोरक्को", "पेरिस", "निशा दहिया",
            "महाराष्ट्र", "2 लाख", "राजनाथ सिंह", "शिखर धवन",
            "कैडिला हैल्थकेयर", "हिमाचल प्रदेश", "बिहार", "3166", "मार्क वुड",
            "महिला सुरक्षा", "2026", "09 अप्रैल", "ISRO", "8 अप्रैल", "जम्मू और कश्मीर",
            "त्रिपुरा", "9 अप्रैल", "इतिहासकार", "NASA", "एकनाथ शिंदे", "25%'",
            "पश्चिम बंगाल", "3 वर्ष", "अमेरिका", "भारतीय वायुसेना",
            "प्रिंस हैरी", "हिमाचल प्रदेश", "पीयूष चावला", "रिलायंस", "भारत",
            "देहरादून", "नई दिल्ली", "\u091b\u0924\u0940\u0938\u0917\u095d", "\u091b\u0924\u0940\u0938\u0917\u095d", "\u091b\u0924\u0940\u0938\u0917\u095d", "7 अप्रैल",
            "यूक्रेन", "कर्नाटक", "झारखंड", "8", "101", "महाराष्ट्र", "आंध्र प्रदेश",
            "हिमाचल प्रदेश", "6 महीने", "इराक", "अडाणी ग्रुप", "3", "पेरू",
            "बर्नार्ड आरनो ऐंड फैमिली", "क्लेयर एंटोनिया पोलोसाक", "5 अप्रैल",
            "पेरिस", "एस्ट्रोम टेक्नोलॉजी", "पेटीएम", "3 अप्रैल", "इंग्लैंड",
            "बहरीन", "लखनऊ", "इजराइल", "शिलॉंग", "महाराष्ट्र", "सकीना खातून", "3 अप्रैल", "6.3%'",
            "3 अप्रैल", "इजराइल", "नोवाक जोकोविच", "बांग्लादेश", "तंजानिया", "3",
            "महेंद्र सिंह धोनी", "सुमिल विकमसे", "मैक्स वर्स्टपेन", "मुम्बई", "जयदेव उनटकट",
            "श्रीलंका", "टाटा ग्रुप", "एथलेटिक्स", "जीनौम वैज्ञानिक", "मोहम्मद सिराज", "स्वीडन",
            "हिमाचल प्रदेश", "स्पेस एक्स", "प्रवीण थिप्से", "पांचवे", "रूस", "\u091c\u0947.\u0921\u092c\u0932\u094d\u092f\u0942, \u092c\u0941\u0936",
            "त्रिपुरा", "हिमाचल पुलिस", "मुम्बई", "ग्रीस", "\u095e\u094b\u0928 \u092a\u0947", "अरुणाचल प्रदेश",
            "वाराणसी", "संयुक्त अरब अमीरात", "यूक्रेन", "नई दिल्ली", "हास्यकलाकार",
            "त्रिपुरा", "31 मार्च", "2 अप्रैल", "पंजाब", "अमोघा-III", "दिल्ली से लखनऊ",
            "नरेंद्र मोदी", "हरियाणा", "30 मार्च", "30 मार्च", "महाराष्ट्र", "त्रिपुरा",
            "गुजरात"
        };


    // Answer options for the quiz questions.
    String[] optionsD = {
            "27 अप्रैल",
            "उत्तराखंड",
            "शिक्षक",
            "हरियाणा",
            "CNSA",
            "पृथ्वी कपूर",
            "जापान",
            "वेटलिफ्टिंग",
            "सिक्किम",
            "अमित शाह",
            "इनमें से कोई नहीं",
            "IIT मद्रास",
            "शिमला",
            "ब्रिटेन",
            "26 अप्रैल",
            "लद्दाख",
            "इनमें से कोई नहीं",
            "अमित शाह",
            "अमीरात",
            "विदेश मंत्रालय",
            "88",
            "बेल्जियम",
            "टेक्सस",
            "रणवीर कपूर",
            "7",
            "157",
            "मोहम्मद रिजवान",
            "91",
            "स्वरा भास्कर",
            "बहरीन",
            "IIT \u0916\u095c\u0917\u092a\u0941\u0930",
            "माणा गाँव",
            "गुजरात",
            "अवरा भास्कर",
            "\u0913\u095c\u093f\u0938\u093e",
            "IIT मद्रास",
            "द ओवल",
            "कगिसो रबाडा",
            "ऑस्ट्रेलिया",
            "राजस्थान",
            "मैक्सिको",
            "मध्य प्रदेश",
            "4",
            "शाहरुख खान",
            "के एल राहुल",
            "केरल",
            "उपन्यासकार",
            "23 अप्रैल",
            "कांग्रेस (INC)",
            "झारखंड",
            "22 अप्रैल",
            "यस बैंक",
            "सिक्किम",
            "बांग्लादेश",
            "22 अप्रैल",
            "ऑपरेशन गंगा",
            "केरल",
            "एलिएस्टर कुक",
            "एम एस धोनी",
            "50 हजार किलोमीटर",
            "असम",
            "रोहित शर्मा",
            "आंध्र प्रदेश",
            "21 अप्रैल",
            "24 अप्रैल",
            "24 अप्रैल",
            "स्पेन",
            "सचिन तेंदुलकर",
            "24 अप्रैल",
            "केन्या",
            "35 वां",
            "ADB",
            "इंग्लैंड",
            "\u0913\u095c\u093f\u0938\u093e",
            "इनमें से कोई नहीं",
            "मध्य प्रदेश",
            "खेल मंत्रालय",
            "हरमनप्रीत कौर",
            "कत्तर",
            "दक्षिण अफ्रीका",
            "न्यूयॉर्क",
            "नागपुर",
            "आंध्रप्रदेश",
            "\u0913\u095c\u093f\u0938\u093e",
            "मध्य प्रदेश",
            "19 अप्रैल",
            "6000",
            "चीन",
            "अभिनेत्री",
            "ग्रीस",
            "21 अप्रैल",
            "गांधीनगर विश्वविद्यालय",
            "फुटबॉल",
            "राशिद खान",
            "स्पेसएक्स",
            "शिवांगी सिंह",
            "लौकी फर्गुसन",
            "गुजरात",
            "असम",
            "तमिलनाडु",
            "असम",
            "उत्तर प्रदेश",
            "पाकिस्तान",
            "थाईलैंड",
            "आजिंक्या रहाणे",
            "अनुराग ठाकुर",
            "5",
            "नृत्यकार",
            "दुबई",
            "रूस",
            "19 अप्रैल",
            "बेंगलुरु",
            "\u0913\u095c\u093f\u0938\u093e",
            "जर्मनी",
            "ओल्किलुओटो 3",
            "थाईलैंड",
            "रमेश पोखरियाल",
            "टोयोटा",
            "महाराष्ट्र",
            "नई दिल्ली",
            "नई दिल्ली",
            "\u0913\u095c\u093f\u0938\u093e",
            "\u0913\u095c\u093f\u0938\u093e",
            "मालदीव",
            "त्रिपुरा",
            "नेपाल",
            "अफगानिस्तान",
            "18 अप्रैल",
            "रूस",
            "इनमें से कोई नहीं",
            "असम",
            "17 अप्रैल",
            "CNSA",
            "भारतीय स्टेट बैंक",
            "अफगानिस्तान",
            "इजराइल",
            "टिम डेविड",
            "चेन्नई",
            "चीन",
            "गोवा",
            "तमिलनाडु",
            "मणिपुर",
            "15 वां संस्करण",
            "3200 \u0915\u0930\u094b\u0921\u093c \u0930\u0941\u092a\u092f\u0947",
            "नेपाल",
            "कॉस्टयूम डिजाइनर",
            "13 अप्रैल",
            "नंदिनी गुप्ता",
            "सप्तर्षि रॉय चौधरी",
            "बिहार",
            "NASA",
            "मणिपुर",
            "15 अप्रैल",
            "12 अप्रैल",
            "5",
            "12 अप्रैल",
            "मालदीव",
            "\u0958\u0924\u0930",
            "शिलांग",
            "मोहम्मद शामी",
            "मध्य प्रदेश",
            "6.66%",
            "दक्षिणी सूडान",
            "11",
            "88",
            "चिकित्सक",
            "नई दिल्ली",
            "7",
            "राशिद खान",
            "बेंगलुरु",
            "13 अप्रैल",
            "मेघालय",
            "सिक्किम",
            "तमिलनाडु",
            "मुम्बई",
            "13 अप्रैल",
            "इतिहासकार",
            "उत्तराखंड",
            "मेघालय",
            "तमिलनाडु",
            "लखनऊ",
            "विनायक दामोदर सावरकर",
            "सिमिलीपाल टाइगर रिजर्व",
            "मलेशिया",
            "आम आदमी पार्टी",
            "बहरीन",
            "नई दिल्ली",
            "\u0935\u093f\u0928\u0947\u0936 \u095e\u094b\u0917\u093e\u091f",
            "नई दिल्ली",
            "10 लाख",
            "द्रौपदी मुर्मू",
            "डेविड वार्नर",
            "इनमें से कोई नहीं",
            "महाराष्ट्र",
            "\u0913\u095c\u093f\u0938\u093e",
            "3167",
            "हर्षल पटेल",
            "भारतीय सेना",
            "2027",
            "08 अप्रैल",
            "DRDO",
            "7 अप्रैल",
            "\u0913\u095c\u093f\u0938\u093e",
            "मणिपुर",
            "10 अप्रैल",
            "वैज्ञानिक",
            "स्पेस एक्स",
            "पीयूष गोयल",
            "28%'",
            "महाराष्ट्र",
            "4 वर्ष",
            "रूस",
            "भारतीय नौसेना",
            "रणवीर सिंह",
            "असम",
            "इनमें से कोई नहीं",
            "अडाणी पॉवर",
            "बांग्लादेश",
            "लखनऊ",
            "बिहार",
            "उत्तराखंड",
            "असम",
            "असम",
            "8 अप्रैल",
            "रूस",
            "मध्य प्रदेश",
            "तेलंगाना",
            "9",
            "102",
            "बिहार",
            "उत्तर प्रदेश",
            "अंडमान और निकोबार",
            "8 महीने",
            "संयुक्त अरब अमीरात",
            "टाटा ग्रुप",
            "2",
            "भारत",
            "जैफ बेजोस",
            "किम कॉटन",
            "4 अप्रैल",
            "लन्दन",
            "इनमें से कोई नहीं",
            "भारत पे",
            "2 अप्रैल",
            "अमेरिका",
            "दक्षिण अफ्रीका",
            "हैदराबाद",
            "रूस",
            "जयपुर",
            "कर्नाटक",
            "संजीता चानू",
            "2 अप्रैल",
            "6.4%'",
            "2 अप्रैल",
            "फ्रांस",
            "इनमें से कोई नहीं",
            "नेपाल",
            "जिम्बाब्वे",
            "4",
            "सूर्यकुमार यादव",
            "इनमें से कोई नहीं",
            "सेबस्टियन वेट्टेल",
            "नागपुर",
            "खलील अहमद",
            "मॉरिशस",
            "DLF",
            "क्रिकेट",
            "साहित्यकार",
            "यजुवेंद्र चहल",
            "पाकिस्तान",
            "उत्तराखंड",
            "NASA",
            "पी. हरिकृष्ण",
            "छठे",
            "मॉरिशस",
            "इनमें से कोई नहीं",
            "\u0913\u095c\u093f\u0938\u093e",
            "दिल्ली पुलिस",
            "जयपुर",
            "तंजानिया",
            "एयरटेल",
            "सिक्किम",
            "हरिद्वार",
            "इजराइल",
            "क्रीमिया",
            "बेंगलुरु",
            "अभिनेत्री",
            "\u0913\u095c\u093f\u0938\u093e",
            "30 मार्च",
            "इनमें से कोई नहीं",
            "सिक्किम",
            "अमोघा-IV",
            "दिल्ली से जयपुर",
            "ड्वेन जॉनसन (द रॉक)",
            "राजस्थान",
            "29 मार्च",
            "29 मार्च",
            "हरियाणा",
            "\u0913\u095c\u093f\u0938\u093e",
            "महाराष्ट्र"
    };

    /**
     * Quiz screen for one page of ten questions. Questions are read from the parallel arrays
     * questions, optionsA, optionsB, optionsC and optionsD, answered through correctAnswers ("a" to
     * "d") and explained through explanations ("_" means none).
     */
    public static int currentIndex;

    /**
     * Shows the current question; buildSpeechText, shareToWhatsapp and onReportClick also read its
     * displayed text back.
     */
    TextView questionText;
    /**
     * Filled by onAnswerSelected with either the correct option text or the explanation; onResume
     * reads it back to re-speak the solution.
     */
    TextView solutionText;
    TextView reportText;
    /**
     * Stays null if the TextToSpeech constructor throws in onCreate, which is why most uses first
     * check it against null.
     */
    private TextToSpeech textToSpeech;
    TextView optionA;
    TextView optionB;
    /**
     * The first day's ten questions (30 April, 2023), their answer keys and explanations ("_" for
     * none). Later days have none yet.
     */
    String[] questions = {
            "Q_1. प्रधानमंत्री के रेडियो कार्यक्रम 'मन की बात' का 100वां एपिसोड कब प्रसारित हुआ है?",
            "Q_2. क्षेत्रफल की दृष्टि से भारत का सबसे बड़ा केंद्र शासित प्रदेश कौन-सा है?",
            "Q_3. सलमान रुश्दी, जिन्हें हाल ही में टाइम पत्रिका की 2023 की 100 सबसे प्रभावशाली लोगों की सूची में शामिल किया गया है, कौन हैं?",
            "Q_4. हाल ही में दिवंगत प्रकाश सिंह बादल किस राज्य के पांच बार मुख्यमंत्री रहे थे?",
            "Q_5. हाल ही में दुनिया के सबसे बड़े रॉकेट 'स्टारशिप' की पहली परीक्षण उड़ान किसने की है?",
            "Q_6. हाल ही में नेपाल के अन्नपूर्णा पर्वत पर लापता होने के बाद जीवित बचाए गए भारतीय पर्वतारोही कौन हैं?",
            "Q_7. हाल ही में संयुक्त राष्ट्र की रिपोर्ट के अनुसार कौन-सा देश दुनिया का सबसे अधिक आबादी वाला देश बन गया है?",
            "Q_8. हाल ही में जंतर-मंतर पर धरना देने वाले विनेश फोगाट और बजरंग पूनिया किस खेल से जुड़े हैं?",
            "Q_9. हाल ही में नक्सली हमले में 10 DRG जवान शहीद हुए, दंतेवाड़ा जिला किस राज्य में है?",
            "Q_10. हाल ही में केरल की पहली वंदे भारत एक्सप्रेस को किसने हरी झंडी दिखाई है?"
    };
    /**
     * One letter from "a" to "d" per question; any other value makes getCorrectAnswerText return
     * "" and leaves highlightAnswer with no option to mark as correct.
     */
    String[] correctAnswers = {"a", "a", "a", "a", "b", "b", "a", "a", "b", "a"};
    /**
     * "_" marks a question with no explanation; onAnswerSelected then shows the correct option
     * text instead, and speakSolution speaks a fixed "no explanation" phrase.
     */
    String[] explanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * Holds the letter the user first chose for each question, with "" meaning not yet answered.
     * It is sized to questions.length and filled with "" in onCreate before any read.
     */
    private String[] userAnswers;
    /**
     * 0 while the current question has not been answered; onAnswerSelected sets it to 1 on the
     * first tap and onNextClick sets it back to 0. It is static, so it survives across activity
     * instances until resetQuizState runs.
     */
    public static int answerState;
    /**
     * Index of the last question on this page, set in onCreate to currentIndex + 9. onNextClick
     * compares currentIndex against it to decide between advancing and opening the results.
     */
    public static int pageEndIndex;

    TextView optionC;
    TextView optionD;
    Button nextButton;
    Button whatsappButton;
    Button bookmarkButton;

    private RelativeLayout optionALayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;
    private RelativeLayout optionDLayout;

    private RelativeLayout solutionPanel;

    /**
     * Position within the page, from 1 to 10, shown as "n/10" in the action bar title.
     */
    public static int questionNumber = 1;
    /**
     * Static tallies of first answers only. A repeated tap on an answered question never changes
     * them.
     */
    public static int correctCount;
    public static int wrongCount;
    private FrameLayout adContainer;
    private AdView adView;
    Animation fadeInAnimation;
    Animation slideInAnimation;


    /**
     * Created once in onCreate; can stay null if MediaPlayer.create fails, hence the null checks
     * at every use.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    /**
     * Per-instance flag set once the current question is answered. onResume uses it to choose
     * between speaking the solution text and speaking the question again.
     */
    private boolean answered = false;

    /**
     * Stops any speech in progress and rebuilds the options menu so the speech and sound icons
     * match the stored settings. It has the same body as stopSpeech.
     */
    private void stopTts() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Mutes the players by volume rather than stopping them. playFeedbackSound also checks the
     * sound setting, so muting and that check both keep the effects silent while sound is off.
     */
    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0f, 0f);
        if (wrongSound != null) wrongSound.setVolume(0f, 0f);
    }

    private void unmuteSounds() {
        if (correctSound != null) correctSound.setVolume(1f, 1f);
        if (wrongSound != null) wrongSound.setVolume(1f, 1f);
    }

    private void updateSpeechMenuIcon(MenuItem speechMenuItem) {
        // Picks the icon from the stored setting, not from whether speech is playing, so it has to
        // be called again after the setting changes.
        speechMenuItem.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.ic_volumeon : R.drawable.ic_volumeoff);
    }

    private void updateSoundMenuIcon(MenuItem soundMenuItem) {
        soundMenuItem.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }

    /**
     * The letter-to-array mapping here (A optionsA, B optionsB, C optionsC, D optionsD) must
     * match getCorrectAnswerText, highlightAnswer and the result extras. Otherwise the marked
     * answer and the shown text disagree.
     */
    private void showCurrentQuestion() {
        // If currentIndex is at or past questions.length, nothing on the screen is updated and the
        // previous texts stay.
        if (currentIndex < questions.length) {  // Ensure the index is valid
            questionText.setText(questions[currentIndex]);
            optionA.setText(optionsA[currentIndex]);
            optionB.setText(optionsB[currentIndex]);
            optionC.setText(optionsC[currentIndex]);
            optionD.setText(optionsD[currentIndex]);

            // Reset background for all options
            optionALayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionBLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionCLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionDLayout.setBackgroundResource(R.drawable.rectangle_border_normal);

            // Redraws a stored first answer, if any, so a revisited question keeps its highlight.
            // The bounds and isEmpty checks need userAnswers to be filled with "" and not left
            // null.
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length && !userAnswers[currentIndex].isEmpty()) {
                highlightAnswer(userAnswers[currentIndex]);
            }
            // Update the options menu to reflect changes
            invalidateOptionsMenu();
        }
    }

    /**
     * Plays nothing when sound is disabled in ThemeSettings, or when the matching player failed to
     * be created.
     */
    private void playFeedbackSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound != null) sound.start();
    }

    private String buildSpeechText() {
        // Strips the two patterns held in string resources from the question, then joins it with
        // the four options in a sentence for the speech engine. Roman numerals are then spelled
        // out so they are not read as letters: "III" and "II" as whole words become "Three" and
        // "Two", so "IIT गुवाहाटी" stays unchanged because "II" is followed by the letter T. Any
        // remaining "-I" becomes "One".
        return (questionText.getText().toString().replaceAll(getString(R.string.drawablePattern), "")
                .replaceAll(getString(R.string.javaPattern), "").trim() + ". " +
                "Option A: " + optionA.getText().toString() + ". " +
                "Option B: " + optionB.getText().toString() + ". " +
                "Option C: " + optionC.getText().toString() + ". " +
                "Option D: " + optionD.getText().toString())
                .replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two").replace("-I", "One");
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            String textToSpeak = buildSpeechText();
            // QUEUE_FLUSH drops any speech still queued, so tapping quickly never stacks old
            // questions behind the new one.
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }


    /**
     * Does nothing unless speech is enabled in ThemeSettings. It speaks "Correct answer." or
     * "Wrong answer." followed by either the explanation or a no-explanation phrase.
     */
    private void speakSolution(boolean isCorrect, String solution) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String textToSpeak = (isCorrect ? "Correct answer. " : "Wrong answer. ");
            if (solution.equals("_")) {
                textToSpeak += "व्याख्या उपलब्ध नहीं।";
            } else {
                textToSpeak += "व्याख्या: " + solution;
                // The longest suffix is replaced first. If "-I" were replaced first, "-III" would
                // become "OneII" and never match the later replacements.
                textToSpeak = textToSpeak.replace("-III", "Three");
                textToSpeak = textToSpeak.replace("-II", "Two");
                textToSpeak = textToSpeak.replace("-I", "One");
            }
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Returns the option text for the stored correct letter, for example "c" gives optionsC[index].
     * Any other letter gives "".
     */
    private String getCorrectAnswerText(int index) {
        String correctAnswer = correctAnswers[index];
        switch (correctAnswer) {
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
     * Handles a tap on any option. It shows the solution panel, scores the first answer only,
     * marks the options through highlightAnswer, and speaks the result. A currentIndex at or past
     * questions.length returns at once, so the arrays are never read out of range.
     */
    private void onAnswerSelected(String selectedAnswer) {
        if (currentIndex >= questions.length) return;
        stopSpeech();
        // The raw value is passed to speakSolution, which needs "_" to speak the no-explanation
        // phrase instead of the symbol itself.
        String explanation = explanations[currentIndex];

        // "_" means there is no explanation, so the panel shows the correct option's text instead.
        // For example, question index 4 has the answer "b", so it shows optionsB[4].
        if (explanations[currentIndex].equals("_")) {
            String correctAnswer = getCorrectAnswerText(currentIndex);
            solutionText.setText("सही उत्तर :-\n" + correctAnswer);
        } else {
            solutionText.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }

        solutionPanel.setVisibility(View.VISIBLE);
        solutionPanel.startAnimation(slideInAnimation);



        boolean isCorrect;

        // Only the first answer per question is recorded and counted. disableOptions then stops
        // further taps on all four layouts until onNextClick enables them again.
        if (answerState == 0) {
            answerState = 1;
            userAnswers[currentIndex] = selectedAnswer;
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            if (isCorrect) {
                correctCount++;
                playFeedbackSound(true);
            } else {
                wrongCount++;
                playFeedbackSound(false);
            }

            highlightAnswer(selectedAnswer);
            disableOptions();
        } else {

            // Reached only while answerState is already non-zero. It repeats the sound and
            // highlight feedback but leaves userAnswers and the counters unchanged.
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playFeedbackSound(isCorrect);
            highlightAnswer(selectedAnswer);

        }
        // Set before speaking so that, if the activity pauses now, onResume re-speaks the solution
        // rather than the question.
        answered = true;
        speakSolution(isCorrect, explanation);
    }



    /**
     * Disables the option layouts but not the bookmark button, so an answered question can still
     * be bookmarked.
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    private void setOptionListeners() {
        // Each listener passes a fixed letter to onAnswerSelected; these letters must match the
        // values used in correctAnswers.
        optionALayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Clears all four backgrounds, marks the chosen option green if it is correct and red if not,
     * and for a wrong choice also marks the correct option green. For example, choosing "c" when
     * the answer is "a" leaves C red and A green, while B and D stay normal.
     */
    private void highlightAnswer(String selected) {
        optionALayout.setBackgroundResource(R.drawable.rectangle_border_normal);
        optionBLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
        optionCLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
        optionDLayout.setBackgroundResource(R.drawable.rectangle_border_normal);

        switch (selected) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;

            case "b":
                if (correctAnswers[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;

            case "c":
                if (correctAnswers[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;

            case "d":
                if (correctAnswers[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;
        }

        // Skipped for a correct choice, since the chosen option is already green.
        if (!selected.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;

                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;

                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;

                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;
            }
        }
    }

    /**
     * Converts the screen width from pixels to density-independent units, because the adaptive
     * banner size takes its width in dp. For example, 1080 px at a density of 2.75 gives
     * (int)392.7 = 392 dp.
     */
    private AdSize buildAdSize() {
        DisplayMetrics display = getResources().getDisplayMetrics();
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (display.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called from the MobileAds initialization callback, so the request is only sent after the SDK
     * reports it is ready.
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
     * Clears only the static counters; userAnswers is per instance and is rebuilt in onCreate.
     */
    private void resetQuizState() {
        // All of these are static, so without this reset a new instance would start with the
        // previous page's scores and position.
        answerState = 0;
        pageEndIndex = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }

    // Builds the result screen intent for the current page of ten questions
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        // Rounds down to the first index of the page holding the last-answered question. For
        // example, at currentIndex 9, (9 - 1) / 10 * 10 = 0; at 19 it gives 10. Java division
        // truncates toward zero, so currentIndex 0 also gives 0.
        int arrayStartIndex = (currentIndex - 1) / 10 * 10;

        // Returns an intent with no quiz extras if any array is null, so ResultActivity would
        // receive no quiz data.
        if (questions == null || optionsA == null || optionsB == null || optionsC == null ||
                optionsD == null || correctAnswers == null || explanations == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;
        }

        // Extras are numbered 1 to 10 per page, e.g. "QUESTIONS1" holds
        // questions[arrayStartIndex]. The loop stops early once the index passes the shortest
        // array, which can leave later numbered keys unset.
        for (int i = 1; i <= 10; i++) {
            if (arrayStartIndex >= questions.length || arrayStartIndex >= optionsA.length ||
                    arrayStartIndex >= optionsB.length || arrayStartIndex >= optionsC.length ||
                    arrayStartIndex >= optionsD.length || arrayStartIndex >= correctAnswers.length ||
                    arrayStartIndex >= explanations.length || arrayStartIndex >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                break;
            }

            intent.putExtra("QUESTIONS" + i, questions[arrayStartIndex]);
            intent.putExtra("OPTION_A" + i, optionsA[arrayStartIndex]);
            intent.putExtra("OPTION_B" + i, optionsB[arrayStartIndex]);
            intent.putExtra("OPTION_C" + i, optionsC[arrayStartIndex]);
            intent.putExtra("OPTION_D" + i, optionsD[arrayStartIndex]);
            intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[arrayStartIndex]);
            intent.putExtra("DESCRIPTIONS" + i, explanations[arrayStartIndex]);
            // Stores the recorded letter, or "" for a question that was never answered.
            intent.putExtra("USER_ANSWERS" + i, userAnswers[arrayStartIndex]);
            arrayStartIndex++;
        }

        return intent;
    }

    private void shareToWhatsapp(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Restricting the intent to one package means it fails with ActivityNotFoundException when
        // that app is absent, instead of showing a chooser.
        intent.setPackage("com.whatsapp");
        intent.putExtra(
                Intent.EXTRA_TEXT,
                questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + optionB.getText()
                        + "\n[C] " + optionC.getText() + "\n[D] " + optionD.getText() + "\n\n" + getString(R.string.app_link)
        );

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action-bar up arrow through the same reset and navigation as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Clears the static quiz state before leaving, so the next quiz screen starts from its own
        // page and not from leftover counters.
        resetQuizState();
        stopSpeech();
        startActivity(new Intent(getApplicationContext(), april_23_main.class));
        // Finishing removes this screen from the back stack, so returning from april_23_main does
        // not come back to the half-done quiz.
        finish();
    }

    // initialization stage
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because every findViewById below reads from it.
        setContentView(R.layout._april_23_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.actionbar_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title starts at "1/10"; onNextClick later rewrites it from questionNumber.
        actionBar.setTitle("1/" + 10);

        // Initialize FrameLayout
        adContainer = findViewById(R.id.ad_container);
        // The container stays hidden until onAdLoaded fires, so no empty space is shown when there
        // is no banner.
        adContainer.setVisibility(View.GONE);

        // Create AdView dynamically
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.app_id_banner1));
        adView.setAdSize(buildAdSize());
        // The AdView has no fixed size in the layout; its width comes from buildAdSize at creation
        // time.
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Banner loading waits for this asynchronous initialization; onAdsInitialized calls
        // loadBannerAd.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Initialize views
        questionText = findViewById(R.id.questionText);
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);
        reportText = findViewById(R.id.reportText);
        solutionText = findViewById(R.id.solutionText);
        // Option A's layout is looked up under the headerLayout id, unlike the other three, so the
        // layout file must keep that id on option A's container.
        optionALayout = findViewById(R.id.headerLayout);
        optionBLayout = findViewById(R.id.optionBLayout);
        optionCLayout = findViewById(R.id.optionCLayout);
        optionDLayout = findViewById(R.id.optionDLayout);
        solutionPanel = findViewById(R.id.solutionPanel);

        // Make the option layouts clickable
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        // Runs before currentIndex is set from april_23_main below, so the page position chosen
        // there is not overwritten.
        resetQuizState();

        // One font size from ThemeSettings is applied to the question, the options and the
        // solution so they scale together.
        float textSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionA.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionB.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionC.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionD.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        solutionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);



        bookmarkButton = findViewById(R.id.bookmarkButton);
        whatsappButton = findViewById(R.id.optionTwoButton);
        nextButton = findViewById(R.id.nextButton);

        // This only logs when a view is missing; the calls that follow would still use the null
        // reference.
        if (questionText == null || optionA == null || optionB == null || optionC == null || optionD == null ||
                reportText == null || solutionText == null || nextButton == null || whatsappButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        // MediaPlayer.create returns null on failure, and every later use of these players checks
        // for that.
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct_cachaching);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        questionText.startAnimation(fadeInAnimation);

        setOptionListeners();

        // Bookmark button functionality
        bookmarkButton.setOnClickListener(this::onBookmarkClick);

        // Initialize userAnswers array
        userAnswers = new String[questions.length];
        // Filling with "" instead of leaving nulls lets showCurrentQuestion call isEmpty and
        // getIntent pass each entry as an extra.
        Arrays.fill(userAnswers, "");

        // Applies the stored sound setting to the players' volume at start, matching what the menu
        // toggle does later.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        }else{
            muteSounds();
        }

        // The lambda captures this screen's action bar so onNextClick can update the "n/10" title.
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // Initialize the TextToSpeech object
        try {
            // Engine setup is asynchronous; onTtsInitialized sets Hindi and speaks the first
            // question when setup finishes. Until then, speak calls have no effect.
            textToSpeech = new TextToSpeech(this, this::onTtsInitialized);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        reportText.setOnClickListener(this::onReportClick);

        whatsappButton.setOnClickListener(this::shareToWhatsapp);

        // The main screen's page choice is turned into a starting index: page 0 starts at index 0,
        // and page 2 starts at 2 * 10 = 20.
        currentIndex = april_23_main.selectedIndex;
        if (currentIndex != 0) {
            currentIndex = currentIndex * 10;
        }
        questionText = findViewById(R.id.questionText);
        showCurrentQuestion();
        // The page spans ten indices, so for page 0 the last one is 0 + 9 = 9.
        pageEndIndex = currentIndex + 9;
    }

    private void onReportClick(View view) {
        // Reports nothing past the end of the answer key, so correctAnswers is never read out of
        // range.
        if (currentIndex >= correctAnswers.length) return;
        String subject = getString(R.string.text111);
        // The answer is reported as its letter, not its option text.
        String body = questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + optionB.getText() + "\n[C] " + optionC.getText() + "\n[D] " + optionD.getText() + "\n" + "Ans:- " + correctAnswers[currentIndex];
        // The date heading comes from april_23_main.dates at the chosen page index.
        String message = april_23_main.dates[april_23_main.selectedIndex] + " \n" + body + "\n\n" + "Explain About Error:\n";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.text114)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        // A chooser lets the user pick any mail app able to handle the message/rfc822 type.
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    private void onTtsInitialized(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The question texts are in Hindi, so a hi-IN voice is requested. If the device lacks
            // it, the failure is only logged and nothing is spoken at start.
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    // Speaks the first question automatically only if speech is enabled; otherwise
                    // it stays silent until the menu toggle turns speech on.
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void onNextClick(ActionBar actionBar, View v) {
        // Advances only after the current question is answered. For example, on page 0 (end index
        // 9), answering the question at index 8 and tapping next moves to index 9, and answering
        // index 9 leads to the results branch.
        if (currentIndex < pageEndIndex && answerState != 0) {
            currentIndex++;
            questionNumber++;
            actionBar.setTitle(questionNumber + "/10");

            solutionPanel.setVisibility(View.INVISIBLE);
            solutionText.setText("");
            optionALayout.setEnabled(true);
            optionBLayout.setEnabled(true);
            optionCLayout.setEnabled(true);
            optionDLayout.setEnabled(true);
            // The bookmark button is re-enabled per question, because bookmarkCurrentQuestion
            // disables it after saving.
            bookmarkButton.setEnabled(true); // Enable bookmark button
            bookmarkButton.setText(getString(R.string.text104));

            showCurrentQuestion();


            // Reopens scoring for the new question so its first tap is counted.
            answerState = 0;
            answered = false;

            optionALayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionBLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionCLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionDLayout.setBackgroundResource(R.drawable.rectangle_border_normal);

            // Start fade-in animation for the question text
            questionText.startAnimation(fadeInAnimation);

            // Follows the stored setting on every move: it either speaks the new question or stops
            // any leftover speech.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopTts();
            }
        } else if (currentIndex >= pageEndIndex && answerState != 0) {
            // Last question of the page answered: show the results
            if (currentIndex <= pageEndIndex + 9) {
                // getIntent is overridden in this class, so this starts ResultActivity with this
                // page's data.
                startActivity(getIntent());
                finish(); // Finish current activity
            }
        } else {
            // Shown whenever next is tapped before the current question has been answered.
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBookmarkClick(View view) {
        bookmarkCurrentQuestion();
    }

    private void onOptionAClick(View view) {
        onAnswerSelected("a");
    }

    private void onOptionBClick(View view) {
        onAnswerSelected("b");
    }

    private void onOptionCClick(View view) {
        onAnswerSelected("c");
    }

    private void onOptionDClick(View view) {
        onAnswerSelected("d");
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void bookmarkCurrentQuestion() {
        // Ignores bookmarks at or past questions.length, so the parallel arrays are never read out
        // of range.
        if (currentIndex >= questions.length) return;
        SharedPreferences bookmarkPrefs = getSharedPreferences(getString(R.string.text109), MODE_PRIVATE);
        SharedPreferences.Editor editor = bookmarkPrefs.edit();
        // Adding the current time in milliseconds gives each bookmark its own key, so bookmarking
        // the same question twice stores two entries instead of overwriting one. The field names
        // are appended as suffixes taken from string resources.
        String key = getString(R.string.text110) + System.currentTimeMillis();
        editor.putString(key, questions[currentIndex]);
        editor.putString(key + getString(R.string.optionA), optionsA[currentIndex]);
        editor.putString(key + getString(R.string.optionB), optionsB[currentIndex]);
        editor.putString(key + getString(R.string.optionC), optionsC[currentIndex]);
        editor.putString(key + getString(R.string.optionD), optionsD[currentIndex]);
        // Saves the correct option's text, not its letter, so a bookmark can be shown without the
        // answer key.
        editor.putString(key + getString(R.string.correctAnswer), getCorrectAnswerText(currentIndex));
        editor.putString(key + getString(R.string.explanations), explanations[currentIndex]);
        // apply writes asynchronously, so the toast and button change do not wait on storage.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        bookmarkButton.setEnabled(false); // Disable bookmark button after bookmarking
        bookmarkButton.setText(getString(R.string.text112));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each icon is set from the stored setting when the menu is built; invalidateOptionsMenu
        // elsewhere re-runs this to keep the icons current.
        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        MenuItem speechMenuItem = menu.findItem(R.id.action_speech);
        updateSpeechMenuIcon(speechMenuItem);
        MenuItem soundMenuItem = menu.findItem(R.id.action_sound);
        updateSoundMenuIcon(soundMenuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_star) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else if (id == R.id.action_sound) {
            // The old value is read before it is flipped, so a true here means sound has just been
            // turned off and the players are muted.
            boolean soundEnabled = ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, !soundEnabled); // Toggle the sound setting

            if (soundEnabled) {
                muteSounds();
            } else {
                unmuteSounds();
            }

            updateSoundMenuIcon(item);
            return true;
        } else if (id == R.id.action_speech) {
            // Same pattern as sound: a previously enabled value means speech has just been turned
            // off, so it is stopped; otherwise the current question is spoken right away.
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !ttsEnabled);

            if (ttsEnabled) {
                stopTts();
            } else {
                speakQuestion();
            }

            updateSpeechMenuIcon(item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech and effects are stopped or paused when the screen leaves the foreground, so they
        // do not keep playing over other screens.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Repeats the pauses from onPause; all of them are guarded, so the repeat is harmless.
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

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        // Runs on every resume, including the first one after onCreate. It re-speaks the solution
        // if the question was answered, otherwise the question and its options.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;
            if (answered) {
                textToSpeak = solutionText.getText().toString();
            } else {
                textToSpeak = buildSpeechText();
            }
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Release frees each player's native resources; setting the fields to null afterwards
        // makes later null checks skip them.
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

        // Stop comes before shutdown so that any speech in progress ends before the engine
        // connection is closed.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
