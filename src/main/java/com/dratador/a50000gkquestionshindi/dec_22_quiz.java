/*
 * Runs one ten-question quiz batch in Hindi, reading question i from the parallel arrays
 * questions, optionsA to optionsD, answerKeys and explanations at the same index. onCreate builds
 * the views, sound players, banner ad and text-to-speech engine, then sets currentIndex to
 * dec_22_main.selectedIndex times ten and batchEnd nine past it. Each option tap runs checkAnswer,
 * which scores the first pick, colours the cards, plays a sound, shows the explanation or correct
 * answer and may speak it. Next advances only after a pick and, at batchEnd, starts ResultActivity
 * with the intent built by the overridden getIntent. The static counters are shared by every
 * instance of the class and are zeroed in onCreate and onBackPressed; bookmarks go to
 * SharedPreferences, and the current question can be mailed as an error report or shared as text.
 */
package com.dratador.a50000gkquestionshindi;

import androidx.appcompat.app.AppCompatActivity;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.WindowManager;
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
 * Quiz screen for the batch of ten chosen in dec_22_main. onCreate sets the layout and shows the
 * batch's first question.
 */
public class dec_22_quiz extends AppCompatActivity {

    
    /**
     * Option A text for each question, read at the same index as questions, the other option
     * arrays and answerKeys. It holds far more entries than questions does, but showQuestion,
     * checkAnswer and bookmarkQuestion stop once currentIndex reaches questions.length, so they
     * only ever show or store the first questions.length entries.
     */
    String[] optionsA = {
            "राजस्थान",
            "राहुल रॉय",
            "अमित शाह",
            "मध्य प्रदेश",
            "अश्विनी वैष्णव",
            "फ्रांस",
            "फ्रांस",
            "दक्ष",
            "प्रोजेक्ट देशभक्त",
            "भारतीय रिजर्व बैंक",
            "अमेजन",

            "उमरान मलिक",
            "अनुराग ठाकुर",
            "गृह मंत्रालय",
            "देहरादून",
            "बैंगलोर",
            "IIT जबलपुर",
            "नरेंद्र मोदी",
            "हिमाचल प्रदेश",
            "केरल",
            "बांग्लादेश",

            "के वी कामत",
            "संजय गर्ग",
            "मणिपुर",
            "कर्नाटक",
            "जापान",
            "केन विलियमसन",
            "सानिया मिर्जा",
            "पंजाब",
            "बिहार",
            "एक्सिस बैंक",

            "श्रीलंका",
            "नरेंद्र मोदी",
            "उडुपी",
            "ओड़िसा",
            "विनय कुमार त्रिपाठी",
            "पहले",
            "क्रिकेट",
            "28 दिसम्बर",
            "बांग्लादेश",
            "शेर बहादुर देउबा",

            "आईआरसीटीसी",
            "अटल बिहारी वाजपेयी",
            "सेरेना विलियम्स",
            "IIT दिल्ली",
            "फ्रांस",
            "मणिपुर",
            "27 दिसम्बर",
            "हरमनप्रीत सिंह",
            "भारतीय स्टेट बैंक",
            "26 दिसम्बर",

            "ओड़िसा",
            "ओड़िसा",
            "गुवाहाटी",
            "असम",
            "इतिहासकार",
            "ओड़िसा",
            "4",
            "सुदीप सेन",
            "किलियन एमबाबे",
            "घाना",

            "सैम करन",
            "घाना",
            "INS तारिणी",
            "GAIL",
            "महाराष्ट्र",
            "अमेरिका",
            "22 दिसम्बर",
            "बोम्बे स्टॉक एक्सचेंज",
            "जापान",
            "मुम्बई",

            "साक्षी मलिक",
            "केएल राहुल",
            "भारत बायोटेक",
            "अन्तरिक्ष मंत्रालय",
            "संसद भवन",
            "ईरान",
            "शाहरुख खान",
            "24 दिसम्बर",
            "जम्मू और कश्मीर",
            "त्रिपुरा",

            "फ्रांस",
            "ईरान",
            "श्रीलंका",
            "राहुल सिप्लिगुंज",
            "जस्टिस हेमंत गुप्ता",
            "ओड़िसा",
            "आलिया भट्ट",
            "8%'",
            "जम्मू और कश्मीर",
            "2025",

            "हरियाणा",
            "ओड़िसा",
            "नीरज चोपड़ा",
            "22 दिसम्बर",
            "अनुराग ठाकुर",
            "पुणे",
            "साहिल मुंजाल",
            "इंडसइंड बैंक",
            "भारत",
            "इंडिगो एयरलाइंस",

            "डायमंड आइकन",
            "आईएनएस मोरमुगाओ",
            "जयपुर पिंक पैंथर्स",
            "भारत",
            "पूर्व हॉकी खिलाडी",
            "नेपाल",
            "भारत",
            "आइस हॉकी",
            "सलमान रुश्दी",
            "असम",

            "20 दिसम्बर",
            "आईएनएस वज्र",
            "लद्दाख",
            "10%'",
            "कनाडा",
            "दीपिका पादुकोण",
            "आंध्रप्रदेश",
            "अर्जेंटीना",
            "20 दिसम्बर",
            "INS विशाल",

            "इंदौर",
            "अहमदाबाद",
            "लियोनल मैसी",
            "पहले",
            "स्पेन",
            "महाराष्ट्र",
            "जर्मनी",
            "19 दिसम्बर",
            "इजराइल",
            "मध्य प्रदेश",

            "18 दिसम्बर",
            "हिमाचल प्रदेश",
            "नरेंद्र मोदी",
            "नई दिल्ली",
            "ईरान",
            "15 दिसम्बर",
            "ICICI प्रूडेंशियल",
            "श्रीलंका",
            "कर्नाटक",
            "14 दिसम्बर",


            "वाराणसी",
            "सीरिया",
            "मेघालय",
            "दक्षिण कोरिया",
            "09 वां",
            "पहला",
            "1",
            "कृषि मंत्रालय",
            "दुबई",
            "13 दिसम्बर",

            "इंग्लैंड",
            "चीन",
            "वीवो मोबाइल",
            "स्पाइस जेट",
            "रूद्र",
            "मेड इन इंडिया",
            "मध्य प्रदेश",
            "मध्य प्रदेश",
            "नेपाल",
            "मध्य प्रदेश",

            "अमेरिका",
            "लद्दाख",
            "जम्मू और कश्मीर",
            "हैदराबाद स्ट्राइकर्स",
            "इंदौर",
            "यूएई",
            "6.9",
            "इराक",
            "अमेरिका",
            "माली",

            "नरेंद्र मोदी",
            "मारुति सुजुकी",
            "4.77%'",
            "गुजरात",
            "11",
            "जोश बटलर",
            "लद्दाख",
            "11 दिसम्बर",
            "1",
            "शाजी केवी",

            "कर्नाटक",
            "167",
            "सुकांत कदम",
            "पीयूष गोयल",
            "नेपाल",
            "10 दिसम्बर",
            "3",
            "काँस्य",
            "1",
            "नीता अम्बानी",

            "भारतीय स्टेट बैंक",
            "12 दिसम्बर",
            "थाईलैंड",
            "9 दिसम्बर",
            "फ़िल्म निर्देशक",
            "भूपेंद्र पटेल",
            "कतर",
            "अटल बिहारी वाजपेयी",
            "नई दिल्ली",
            "8 दिसम्बर",

            "विराट कोहली",
            "मुकेश अग्निहोत्री",
            "एश्ले बार्टी",
            "शाजी केवी",
            "500",
            "जर्मनी",
            "केटी पेरी",
            "IIT मद्रास",
            "सूरत",
            "स्वीटी किन्नर",

            "अर्थशास्त्र",
            "4 करोड़",
            "विनोद कांबली",
            "तब्बू",
            "इटली",
            "बिहार",
            "श्रीलंका",
            "मालदीव",
            "मोरक्को",
            "अमित शाह",

            "पेरिस",
            "नरेंद्र मोदी",
            "9 दिसम्बर",
            "पोलैंड",
            "आईस्टैंडविथ",
            "उत्तर प्रदेश",
            "नीता अम्बानी",
            "वर्ल्ड बैंक",
            "गूगल पे",
            "कनाडा",

            "उत्तराखंड",
            "6.23%'",
            "57",
            "रामनाथ कोविंद",
            "वलोडिमिर ज़ेलेंस्की",
            "कर्नाटक",
            "अजीत कुमार चिंटाला",
            "IPL 2022",
            "स्वर्ण पदक",
            "भौतिकी वैज्ञानिक",

            "बिहार",
            "इंडोनेशिया",
            "हैदराबाद",
            "6.3",
            "नेपाल",
            "3 दिसम्बर",
            "7 दिसम्बर",
            "रूस",
            "जापान",
            "लेखिका",

            "केनरा बैंक",
            "1",
            "2 दिसम्बर",
            "3 दिसम्बर",
            "एस एस राजामौली",
            "28",
            "जयपुर",
            "उत्तराखंड उच्च न्यायालय",
            "राजस्थान",
            "हिमाचल प्रदेश",

            "पाकिस्तान",
            "उत्तर प्रदेश",
            "टोक्यो",
            "मेटा",
            "सी अच्लेन्द्र रेड्डी",
            "मणिपुर",
            "5 दिसम्बर",
            "जसप्रीत बुमराह",
            "1",
            "अनुराग ठाकुर",

            "त्रिपुरा",
            "नीरज चोपड़ा",
            "प्रमोद भगत",
            "राजेश्वरी गायकवाड़",
            "ग्रामीण विकास मंत्रालय",
            "दलाई लामा",
            "बिहार",
            "राजीव लक्ष्मण करंदीकर",
            "जापान",
            "लद्दाख",

            "पी स्वामीनाथन",
            "30 नवम्बर",
            "भारत",
            "कुवैत",
            "चीन",
            "3 दिसम्बर",
            "ओड़िसा",
            "सिंगापुर",
            "1 दिसम्बर",
            "त्रिपुरा",

            "2 दिसंबर",
            "गौतम अडाणी",
            "इंडोनेशिया",
            "अमेरिका",
            "6.3%'",
            "87",
            "ओड़िसा",
            "टैक्सी",
            "1 दिसम्बर",
            "अमेरिका",

            "लुफ्थांसा",
            "दीपा मलिक",
            "अमेरिका",
            "N1H1",
            "राजस्थान",
            "1 दिसम्बर 2022",
            "भारतीय थल सेना",
            "गोवा",
            "असम"


    };


    // Declaring varibales.

    String[] optionsB = {
         "उत्तर प्रदेश", "वरुण सिंह", "राजनाथ सिंह", "महाराष्ट्र", "अनुराग ठाकुर",
                "अर्जेंटीना", "कनाडा", "ब्रह्मोस", "प्रोजेक्ट हिंदी", "सेबी", "मेटा", "जयदेव उनटकट",
                "डॉ. जितेंद्र सिंह", "आवास और शहरी कार्य मंत्रालय", "पठानकोट", "इंदौर",
                "IIT रु\u095cकी", "द्रौपदी मुर्मू", "मध्य प्रदेश", "कर्नाटक", "इंग्लैंड", "शैलेष जैन",
                "संतोष कुमार यादव", "छतीसग\u095d", "आंध्रप्रदेश", "सर्बिया",
                "स्टीव स्मिथ", "सैयदा अनवारा तैमूर", "मेघालय", "हरियाणा", "IDFC फर्स्ट बैंक", "बांग्लादेश",
                "अनुराग ठाकुर", "शिमला", "राजस्थान", "अनिल कुमार लाहौटी", "तीसरे", "हॉकी", "27 दिसम्बर", 
                "नेपाल", "पुष्प कमल दहल 'प्रचंड'", "इसरो", "अरुण जेटली", "कोको गौ\u095e", "IIT कानपुर", 
                "अर्जेंटीना", "सिक्किम", "26 दिसम्बर", "रुपिंदर पाल सिंह", "पंजाब नेशनल बैंक", 
                "25 दिसम्बर", "असम", "मध्य प्रदेश", "दिल्ली", "बिहार", "\u095eिल्म निर्देशक", "गोवा", "3", 
                "शोभना कुमार", "लियोनल मैसी", "उरुग्वे", "आगा सलमान", "मोरक्को", "INS सिंधु",
                "SAIL", "ओ\u095cिसा", "स्पेन", "23 दिसम्बर", "नेशनल स्टॉक एक्सचेंज", "नेपाल", "जयपुर", "अंतिम पंघाल", 
                "क्रिस मौरिस", "फाइजर", "वित्त मंत्रालय",
                "UIDAI मुख्यालय भवन", "इजराइल", "अमिताभ बच्चन", "23 दिसम्बर", "हिमाचल प्रदेश", "ओ\u095cिसा", 
                "इंग्लैंड", "चीन", "वियतनाम", "प्रीतम", "जस्टिस वी.एस. चन्द्रचुड", "असम",
                 "दीपिका पादुकोण", "8.7%'", "चंडीग\u095d", "2028", "पंजाब",
                "मध्य प्रदेश", "सचिन तेंदुलकर", "21 दिसम्बर", "अमित शाह", "जयपुर", "दिनेश कुमार शुक्ला",
                "आईसीआईसीआई बैंक", "बांग्लादेश", "इंडियन एयरलाइंस", "प्लेटिनम आइकन", "आईएनएस वागीर",
                "हरियाणा स्टीलर्स", "न्यूजीलैंड", "पूर्व सैनिक", "अफगानिस्तान", "नेपाल", "वाटर पोलो",
                "मिशेल ओबामा", "जम्मू और कश्मीर", "19 दिसम्बर", "आईएनएस खंडेरी", "पुद्दुचेरी",
                "20%'", "रूस", "आलिया भट्ट", "तमिलनाडू", "ब्राजील", "19 दिसम्बर", "INS राजशाही", "हैदराबाद",
                "शिलांग", "किलियन एमबाबे", "दूसरे", "फ्रांस", "जम्मू और कश्मीर", "ऑस्ट्रेलिया",
                "18 दिसम्बर", "आयरलैंड", "ओ\u095cिसा", "17 दिसम्बर", "उत्तराखंड",
                "द्रौपदी मुर्मू", "जयपुर", "पेरू", "16 दिसम्बर", "HDFC लाइफ",
                "नेपाल", "तेलंगाना", "15 दिसम्बर", "लखनऊ", "ईरान", "सिक्किम", "सिंगापुर",
                "19 वां", "दूसरा", "2", "गृह मंत्रालय", "मुम्बई", "16 दिसम्बर", "पाकिस्तान", 
                "अमेरिका", "टाटा स्टील", "टाटा एयरलाइन्स", "अग्नि 5",
                "स्टार्ट अप इण्डिया", "असम", "राजस्थान", "बांग्लादेश", "हिमाचल प्रदेश", "भारत", 
                "पश्चिम बंगाल", "लद्दाख", "चेन्नई स्टालियंस", "लखनऊ", 
                "मालदीव", "7", "रूस", 
                "संयुक्त अरब अमीरात", "काठमांडू",
                "वैकेया नायडू","हंडई मोटर्स", "5.67%'", "गोवा", "17", "मोहम्मद नवाज", "अरुणाचल प्रदेश",
                "12 दिसम्बर", "2", "दीपंकर दत्ता", "केरल", "177", "वैशाली नीलेश पटेल", "अमित शाह", "श्रीलंका",
                "11 दिसम्बर", "5", "रजत", "2", "अवनि घोषाल",
                "पंजाब नेशनल बैंक", "11 दिसम्बर", "जापान", "10 दिसम्बर",
                "पत्रकार", "विजय रूपाणी", "ईरान", "अरुण जेटली", "मुम्बई",
                "9 दिसम्बर", "ईशान किशन", "सुखविंदर सिंह सुक्खू", "हना मैंडीकोवा",
                "परेश अग्रवाल", "800", "फ्रांस", "कैटरीना कैफ", "IIT रु\u095cकी", "इंदौर", "रेशमा किन्नर", 
                "गणित", "6 करो\u095c", "ऋषिकेश कानिटकर", "आलिया भट्ट", 
                "फ्रांस", "आंध्रप्रदेश", "नेपाल", "श्रीलंका", "क्रोएशिया", "कैलाश चौधरी", "नई दिल्ली", 
                "अनुराग ठाकुर",
                "8 दिसम्बर", "जर्मनी", "आईस्टैंडविद", "महाराष्ट्र", "उर्सुला वॉन डेर लेयेन", "नीति आयोग", 
                "\u095eोन पे", "ब्राजील", "महाराष्ट्र", "6.24%'",
                "67", "मनमोहन सिंह", "क्रिस्टियानो रोनाल्डो", "केरल", "शिव कुमार विश्वास", "CoWIN", "रजत पदक",
                "\u095eिल्म निर्देशक", "उत्तरप्रदेश", "इंग्लैंड", 
                "लखनऊ", "6.6","बांग्लादेश", "5 दिसम्बर", "6 दिसम्बर","चीन", "इंडोनेशिया", "अभिनेत्री", "आईसीआईसीआई बैंक", "4", "6 दिसम्बर",
                "4 दिसम्बर", "संजय लीला भंसाली", "38", "उदयपुर", "हिमाचल प्रदेश उच्च न्यायालय", "झारखंड", "पंजाब", 
                "यमन", "बिहार", "न्यूयॉर्क", "ट्विटर",
                "प्रसून जोशी", "सिक्किम", "3 दिसम्बर", "नाथन लियोन", "2", "गिरीधर अरमाने", "मध्य प्रदेश", "शरथ कमल अचंता", 
                "सुमित अंतिल",
                "लक्ष्मी सिंह", "नीति आयोग", "नरेद्र मोदी", "महाराष्ट्र", "विजेंदर शर्मा", "दक्षिण कोरिया",
                "चंडीग\u095d", "एम परमासिवम", "1 दिसम्बर", "चीन", "\u0958तर", "अमेरिका", "2 दिसम्बर", "मेघालय",
                "इंडोनेशिया", "2 दिसम्बर", "ओ\u095cिसा", "1 दिसम्बर", "अनिल अंबानी",
                "सिंगापुर", "रूस", "6.4%'", "97", "सिक्किम", "ट्रेन", "2 दिसम्बर", "कनाडा", "विस्तारा",
                "नीरज चोप\u095cा", "कनाडा", "Z Pox", "महाराष्ट्र", "31 दिसम्बर 2022",
                 "भारतीय वायुसेना", "पंजाब", "सिक्किम"
    };

    /**
     * Option D text, read at the same index as the other option arrays; getCorrectAnswerText
     * returns optionsD[index] when answerKeys[index] is "d".
     */
    String optionsD[]={"पंजाब","भास्कर बाबू","रमेश पोखरियाल","उत्तर प्रदेश","पीयूष गोयल","बेल्जियम","इजराइल","त्रिशूल","प्रोजेक्ट शौर्य","नीति आयोग","ट्विटर","अर्शदीप सिंह","मनसुख मंडाविया","कारपोरेट कार्य मंत्रालय","गुवाहाटी","लखनऊ","IIT मद्रास","ओम बिड़ला","असम","गोवा","दक्षिण अफ्रीका","संजय गर्ग","प्रभु चंद्र मिश्रा","नागालैंड","तमिलनाडु","कुवैत","जो रूट","इर्ति ज़ाहुसैन","अरुणाचल प्रदेश","उत्तर प्रदेश","यस बैंक","मालदीव","पीयूष गोयल","पुणे","महाराष्ट्र","गंजी कमला वी राव","पांचवें","बास्केटबॉल","25 दिसम्बर","मालदीव","गिरिजा प्रसाद कोईराला","RBI","मनोहर पर्रिकर","नीओमी ओसाका","IIT रुड़की","बेल्जियम","उत्तराखंड","24 दिसम्बर","सुरेन्द्र कुमार","आईसीआईसीआई बैंक","23 दिसम्बर","सिक्किम","राजस्थान","लद्दाख","उत्तराखंड","पत्रकार","हरियाणा","1","एस. के. रॉय","नोवाक जोकोविच","फिजी","मोहम्मद वसीम","अर्जेंटीना","INS वेला","ONGC","उत्तर प्रदेश","फ्रांस","25 दिसम्बर","भारतीय स्टेट बैंक","बहरीन","लखनऊ","अंशु मलिक","बेन स्टोक्स","बायोकेम","इलेक्ट्रॉनिक्स और आईटी मंत्रालय","NSE भवन","कतर","अनुपम खेर","21 दिसम्बर","असम","राजस्थान","जर्मनी","अफगानिस्तान","कंबोडिया","एमएम कीरावनी","जस्टिस जितेंद्र वीर गुप्ता","उत्तर प्रदेश","किआरा आडवाणी","9.7%'","नई दिल्ली","2030","केरल","महाराष्ट्र","अनुपम खैर","19 दिसम्बर","ज्योतिरादित्य सिंधिया","इंदौर","श्रीकांत शेखावत","यस बैंक","इंग्लैंड","विस्तारा एयरलाइंस","सिल्वर आइकन","आईएनएस वज्र","पटना पाइरेट्स","UAE","राजनेता","बांग्लादेश","यूक्रेन","वुशु","मलाला युसूफजई","उत्तर प्रदेश","17 दिसम्बर","आईएनएस वागीर","दिल्ली","40%'","जर्मनी","सोनाक्षी सिन्हा","तेलंगाना","जर्मनी","17 दिसम्बर","INS वज्र","कोलकाता","अगरतला","नेमार जूनियर","चौथे","ब्राजील","असम","भारत","16 दिसम्बर","घाना","उत्तर प्रदेश","15 दिसम्बर","जम्मू और कश्मीर","अनुराग ठाकुर","लखनऊ","सूडान","18 दिसम्बर","TATA फाइनांस","मालदीव","केरल","17 दिसम्बर","तिरुवनंतपुरम","इराक","अरुणाचल प्रदेश","चीन","39 वां","चौथा","4","NABARD","न्युयोर्क","15 दिसम्बर","बांग्लादेश","भारत","शाओमी","इंडिगो एयरलाईन","अग्नि 6","हर-घर जल योजना","राजस्थान","ओड़िसा","मालदीव","गोवा","जापान","जम्मू और कश्मीर","अरुणाचल प्रदेश","मुम्बई लियो आर्मी","उदयपुर","कज़ाकिस्तान","7.7","कतर","न्यूजीलैंड","सिंगापुर","मनोज मुकुंद नरवने","कीया मोटर्स","5.98%'","राजस्थान","21","सूर्यकुमार यादव","सिक्किम","14 दिसम्बर","4","इनमें से कोई नहीं","आंध्रप्रदेश","197","पारुल परमार","राजनाथ सिंह","मालदीव","13 दिसम्बर","9","इनमें से कोई नहीं","4","सुष्मिता शुक्ला","बैंक ऑफ बड़ौदा","9 दिसम्बर","सिंगापुर","12 दिसम्बर","वैज्ञानिक","जे पी नड्डा","संयुक्त अरब अमीरात","प्रमोद सावंत","कोलकाता","11 दिसम्बर","शाकिब अल हसन","जयराम ठाकुर","इनमें से कोई नहीं","एन. चन्द्रशेखरन","1500","इटली","दीपिका पादुकोण","IIT खड़गपुर","पणजी","बॉबी किन्नर","खेल","10 करोड़","रवि शास्त्री","कैटरीना कैफ","जर्मनी","कर्नाटक","बांग्लादेश","म्यांमार","घाना","रमेश पोखरियाल","टोक्यो","राजनाथ सिंह","6 दिसम्बर","बेल्जियम","मेटावर्स","राजस्थान","महसा अमिनी","अंतर्राष्ट्रीय मुद्रा कोष","अमेजन पे","यूनाईटेड किंगडम","मध्य प्रदेश","6.26%'","87","अशोक गहलोत","जो बाइडन","तमिलनाडू","इनमें से कोई नहीं","एशिया कप","इनमें से कोई नहीं","लेखक","राजस्थान","ऑस्ट्रेलिया","कोलकाता","6.9","ऑस्ट्रेलिया","7 दिसम्बर","4 दिसम्बर","ईरान","ऑस्ट्रेलिया","इतिहासकार","यस बैंक","8","4 दिसम्बर","6 दिसम्बर","जेम्स कैमरून","58","देहरादून","कोलकाता उच्च न्यायालय","छतीसगढ़","नई दिल्ली","अफगानिस्तान","उत्तराखंड","दोहा","गूगल","अरुण गोयल","कर्नाटक","2 दिसम्बर","पैट कमिंस","4","रमेश पोखरियाल निशंक","मेघालय","निकहत जरीन","अवनी लेखरा","नन्दिनी रावत","गृह मंत्रालय","श्री श्री रविशंकर","रेलवे","इनमें से कोई नहीं","थाईलैंड","जम्मू और कश्मीर","बी डी मिश्रा","3 दिसम्बर","श्रीलंका","ऑस्ट्रेलिया","जापान","इनमें से कोई नहीं","नागालैंड","नेपाल","इनमें से कोई नहीं","कर्नाटक","29 नवम्बर","शिव नाडर","चीन","जापान","6.6%'","117","नागालैंड","बस","30 नवम्बर","चीन","स्पाइसजेट","पीवी सिंधू","ऑस्ट्रेलिया","एन पॉक्स","मध्यप्रदेश","1 अप्रैल 2022","इनमें से कोई नहीं","राजस्थान","मेघालय"};
    /**
     * Every key is a single lowercase letter from a to d. String.equals is case sensitive, so
     * comparing against "A" or " a" never matches. Like optionsD, this array is mutable and
     * visible across the package.
     */
    String answerKeys[]={"b","c","a","b","a","c","d","b","c","a","a","d","b","b","c","a","d","b","c","a","d","c","b","a","d","b","c","a","b","d","b","a","d","a","c","b","d","c","b","a","b","c","a","d","b","c","c","b","a","c","b","c","a","b","d","c","b","a","d","c","d","c","b","a","c","d","b","c","b","a","d","b","c","a","d","b","c","a","b","d","a","c","a","b","d","a","b","c","d","a","d","c","b","c","a","d","d","b","c","a","c","b","c","a","d","b","c","a","c","b","b","a","d","b","c","a","d","b","c","a","c","b","d","a","c","c","b","d","a","b","b","a","c","d","a","b","d","c","a","b","c","d","b","a","c","d","b","a","c","a","b","a","d","b","a","b","c","c","d","a","c","a","d","b","a","c","d","b","b","d","c","b","a","c","b","d","a","b","d","c","b","b","d","a","c","d","b","b","c","d","d","b","a","c","d","b","a","d","c","b","d","b","b","a","d","c","c","d","a","b","d","a","c","b","d","a","c","d","a","c","c","c","b","a","d","c","b","b","a","c","d","b","c","d","c","a","d","c","a","b","d","b","c","a","d","b","d","a","c","b","b","a","d","c","b","a","c","b","c","d","c","a","d","b","d","a","c","c","b","d","b","c","b","d","b","a","d","c","a","b","d","b","c","a","c","d","b","b","a","c","c","b","a","d","c","a","b","d","c","a","c","b","a","d","c","c","a","b","a","d"};

    /**
     * Log tag for the text-to-speech messages in onTtsInit and for the constructor failure caught
     * in onCreate.
     */
    private static final String TAG = "TTS";
    // TextView
    TextView questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView, emailButton, explanationView;
    /**
     * Bound in onCreate; bookmarkButton is disabled after a save and re-enabled by onNextClicked
     * for the next question.
     */
    Button nextButton, shareButton, bookmarkButton;
    // Declare layout containers
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;

    /**
     * Holds the banner; it stays GONE until the ad listener reports a load, so an unfilled slot
     * takes no space on screen.
     */
    private FrameLayout adContainer;
    /**
     * Created in code rather than inflated, so its unit id and adaptive size are set in onCreate
     * before it is added to adContainer; it is paused, resumed and destroyed along with the
     * activity.
     */
    private AdView adView;

    /**
     * Stays null if the constructor in onCreate throws, which is why most callers check it before
     * use.
     */
    private TextToSpeech textToSpeech;
    // Animation For View Questions And For Explanation view
    Animation slideInAnimation, questionAnimation;
    // Sound use for Correct Answer
    MediaPlayer correctSound;
    // Sound use for Wrong Answer
    MediaPlayer wrongSound;
    /**
     * Static, so these values belong to the class rather than to one screen: they survive
     * recreating this activity and are shared with any other instance. currentIndex is the array
     * row on screen, batchEnd the last row of the batch, questionNumber the 1-based position shown
     * in the title, and answered is 1 once the current row has been scored, else 0.
     */
    public static int currentIndex, batchEnd, questionNumber = 1, correctCount, wrongCount, answered; // Variables to store state
    // Declare an array to store user answers
    /**
     * The first day's ten questions (31 December, 2022), their option C and explanations ("_"
     * for none). Later days have none yet.
     */
    String[] questions = {
            "Q_1. देश का सबसे अधिक जनसंख्या वाला राज्य कौन-सा है?",
            "Q_2. हाल ही में ब्राजील के किस महान फुटबॉल खिलाड़ी का 82 वर्ष की आयु में निधन हुआ है?",
            "Q_3. देश के केंद्रीय गृह मंत्री और पहले सहकारिता मंत्री कौन हैं?",
            "Q_4. हाल ही में नागपुर और शिरडी को जोड़ने वाले समृद्धि महामार्ग के पहले चरण का उद्घाटन किस राज्य में हुआ है?",
            "Q_5. भारत के वर्तमान रेल मंत्री कौन हैं?",
            "Q_6. हाल ही में संपन्न फीफा विश्व कप 2022 में तीसरा स्थान किस देश ने प्राप्त किया है?",
            "Q_7. हाल ही में बेंजामिन नेतन्याहू ने फिर से किस देश के प्रधानमंत्री पद की शपथ ली है?",
            "Q_8. हाल ही में भारतीय वायुसेना ने सुखोई-30 MKI से किस मिसाइल के विस्तारित रेंज संस्करण का सफल परीक्षण किया है?",
            "Q_9. भारत में बाघों के संरक्षण के लिए वर्ष 1973 में कौन-सी परियोजना शुरू की गई थी?",
            "Q_10. हाल ही में किस संस्था ने खुदरा डिजिटल रुपये (e₹-R) का पायलट प्रोजेक्ट शुरू किया है?"
    };
    /**
     * Option C text with one entry per question, so its length matches questions;
     * getCorrectAnswerText reads it for key "c".
     */
    String[] optionsC = {"बिहार", "पेले", "पीयूष गोयल", "गुजरात", "नितिन गडकरी", "क्रोएशिया", "ईरान", "अग्नि", "प्रोजेक्ट टाइगर", "वित्त मंत्रालय"};
    /**
     * "_" marks a question with no explanation: checkAnswer then shows the correct option text
     * instead, and speakAnswer says that no explanation is available.
     */
    String[] explanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * One entry per question, filled with "" in onCreate, where "" means not yet answered.
     * checkAnswer writes the key of the first pick, showQuestion re-highlights a stored pick, and
     * getIntent sends the batch's entries to ResultActivity.
     */
    private String[] userAnswers;
    /**
     * Unlike the static answered flag, this only steers onResume: true makes it re-speak the
     * explanation text, false the question. checkAnswer sets it and onNextClicked clears it.
     */
    private boolean hasAnswered = false;

    /**
     * Callback passed to MobileAds.initialize, so the banner request is sent only after the SDK
     * reports that it is initialised.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // call this function to load ads.
        loadBannerAd();
    }

    /**
     * Builds an anchored adaptive banner size as wide as the screen, measured in
     * density-independent pixels.
     */
    private AdSize getAdSize(){
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pixels divided by density gives dp; for example 1080 px at density 2.625 gives 411.43,
        // which the cast truncates to 411 dp.
        int adWidth = (int) (displayMetrics.widthPixels/displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Sends one fresh ad request to adView; the listener set in onCreate then shows or hides
     * adContainer depending on the outcome.
     */
    private void  loadBannerAd(){
        AdRequest adRequest= new AdRequest.Builder().build();
        // adView is created in onCreate before MobileAds.initialize is called, so on the normal
        // path it is already set here and the else branch only logs.
        if (adView != null){
            adView.loadAd(adRequest);
        } else {
            Log.e ("Banner", "AdView is not initialized.");
        }
    }

    // Override onDestroy method to release resources
    @Override
    protected void onDestroy() {
        // Each player is released and its field nulled so that later null checks skip it; the ad
        // view is destroyed, and the speech engine is stopped and then shut down, after which it
        // cannot speak again.
        super.onDestroy();
        // Release the correctSound MediaPlayer
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        // Release the wrongSound MediaPlayer
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }

        if (adView != null) {
            adView.destroy();
        }

        // Stop TextToSpeech if it's still running
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Silences both players with volume zero instead of releasing them, so a later unmuteSounds
     * can restore them; playResultSound separately skips starting them while sound is off.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0f, 0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0f, 0f);
        }
    }

    // Method to unmute both sounds
    private void unmuteSounds() {
        // Volume 1 on both channels restores full player volume; this runs from onCreate and from
        // the sound menu toggle whenever sound is on.
        if (correctSound != null) {
            correctSound.setVolume(1f, 1f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1f, 1f);
        }
    }

    /**
     * Halts current speech without shutting the engine down, then asks for the options menu to be
     * rebuilt so onCreateOptionsMenu reapplies the icons from the saved settings.
     */
    private void stopSpeech() {
        if (textToSpeech != null) {
            // Stop text-to-speech playback
             textToSpeech.stop();
            invalidateOptionsMenu(); // Refresh menu items
        }
    }

    /**
     * Plays the correct or wrong clip only while the saved sound setting is on; a null player, as
     * left by a failed MediaPlayer.create or by onDestroy, is skipped.
     */
    private void playResultSound(boolean isCorrect) {
        if (ThemeSettings.isSoundEnabled(this)) {
            if (isCorrect) {
                if (correctSound != null) {
                    correctSound.start();
                }
            } else if (wrongSound != null) {
                wrongSound.start();
            }
        }
    }

    /**
     * QUEUE_FLUSH drops anything still queued or being spoken, so the new question replaces
     * earlier speech instead of following it.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String speechText = buildSpeechText();
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu(); // Refresh menu items
        }
    }

    /**
     * Reads the text already on screen rather than the arrays, so it speaks whatever showQuestion
     * last rendered.
     */
    private String buildSpeechText() {
        // replaceAll treats each latex string resource as a regular expression and deletes every
        // match before the result is trimmed.
        String text = questionView.getText().toString()
                .replaceAll(getString(R.string.latex1), "")
                .replaceAll(getString(R.string.latex2), "")
                .trim();
        // Example: question Q with options P, R, S and T becomes "Q. Option A: P. Option B: R.
        // Option C: S. Option D: T", which is then passed through the numeral replacements.
        text = text + ". Option A: " + optionATextView.getText().toString() +
                ". Option B: " + optionBTextView.getText().toString() +
                ". Option C: " + optionCTextView.getText().toString() +
                ". Option D: " + optionDTextView.getText().toString();
                // Replace "II" with "Two" and "-I" with "One"
                text = text.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two").replace("-I", "One");
        // By this point whole-word III and II have become Three and Two, and each literal -I has
        // become One with the hyphen removed, so "Part-I" comes out as "PartOne".
        return text;
    }

    /**
     * Maps the answer key to the array holding that option's text: a to optionsA, b to optionsB, c
     * to optionsC, d to optionsD. Any other key returns an empty string.
     */
    private String getCorrectAnswerText(int index) {
        // Starts empty so that a key outside a to d yields an empty string.
        String correctAnswer = "";
        // Example: if answerKeys[3] is "b", the result is optionsB[3]. index must be valid both
        // for answerKeys and for whichever option array the key selects, and optionsC holds only
        // one entry per question.
        switch (answerKeys[index]) {
            case "a":
                correctAnswer = optionsA[index];
                break;
            case "b":
                correctAnswer = optionsB[index];
                break;
            case "c":
                correctAnswer = optionsC[index];
                break;
            case "d":
                correctAnswer = optionsD[index];
                break;
        }
        return correctAnswer;
    }

    /**
     * Speaks only while the saved TTS setting is on. The explanation argument is the raw array
     * entry, so "_" is swapped for a fixed Hindi line saying that none is available.
     */
    private void speakAnswer(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)){
            String prefix = isCorrect ? "Correct answer. " : "Wrong answer. ";
            String speechText;
            if (explanation.equals("_")) {
                speechText = prefix +"व्याख्या उपलब्ध नहीं।";
            } else {
                speechText = prefix +"व्याख्या: " +explanation;
            }
            // Replace "-III", "-II" and "-I" with spoken numbers
            speechText = speechText.replace("-III", "Three");
            // "-III" was already turned into Three on the line above; running this replacement
            // first would turn "Part-III" into "PartTwoI".
            speechText = speechText.replace("-II", "Two");
            speechText = speechText.replace("-I", "One");
            // QUEUE_FLUSH cuts off the question that may still be being read, so the verdict is
            // heard at once.
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Every card first goes back to the plain background, then the picked card turns true or false
     * coloured, and for a wrong pick the card of the correct key also turns true coloured.
     * Example: with key "b", a pick of "d" leaves D false and B true, while a pick of "b" leaves
     * only B true.
     */
    private void highlightAnswers(String selectedAnswerKey) {
        // Reset background for all options
        optionALayout.setBackgroundResource(R.drawable.card_background);
        optionBLayout.setBackgroundResource(R.drawable.card_background);
        optionCLayout.setBackgroundResource(R.drawable.card_background);
        optionDLayout.setBackgroundResource(R.drawable.card_background);

        // Highlight the selected answer based on user's selection
        switch (selectedAnswerKey) {
            case "a":
                if (answerKeys[currentIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                } else {
                    optionALayout.setBackgroundResource(R.drawable.false_card_background); // Wrong answer
                }
                break;
            case "b":
                if (answerKeys[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.false_card_background); // Wrong answer
                }
                break;
            case "c":
                if (answerKeys[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.false_card_background); // Wrong answer
                }
                break;
            case "d":
                if (answerKeys[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.false_card_background); // Wrong answer
                }
                break;
        }

        // Highlight the correct answer if the user's answer is not correct
        if (!selectedAnswerKey.equals(answerKeys[currentIndex])) {
            // Reached only for a wrong pick, so the correct card is marked in addition to the
            // false one.
            switch (answerKeys[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.true_card_background); // Correct answer
                    break;
            }
        }
    }

    /**
     * currentIndex at or past questions.length has no row to score, so the tap does nothing.
     */
    private void checkAnswer(String selectedAnswerKey) {
        if (currentIndex >= questions.length) {
            return;
        }
        // Stops any question speech first so the answer speech below starts on a silent engine.
        silenceSpeech();

        // The explanation card text is set on every tap, whether or not the row was already
        // scored, so a repeat tap rebuilds the same text.
        String explanation = explanations[currentIndex];
        // Check if explanation is "_"
        if (explanation.equals("_")) {
            // Get the text of the correct answer
            String correctAnswer = getCorrectAnswerText(currentIndex);
            // Display the correct answer text in explanationView
            explanationView.setText("सही उत्तर :-\n"+correctAnswer);
        } else {
            // If explanation is not "_", display the explanation text
            String explanationText = "व्याख्या :-\n" + explanations[currentIndex];
            explanationView.setText(explanationText);
        }

        // Make the explanation card visible and animate it
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);

        // Both branches below assign isCorrect because speakAnswer at the end uses it.
        boolean isCorrect = false;

         // The static answered flag makes only the first pick count: it stores the key, adds to
         // exactly one of correctCount and wrongCount, and disables all four cards. The else
         // branch re-colours and replays the sound for a later pick without touching the counts or
         // userAnswers.
         if (answered == 0){
             answered = 1;
             // Store the selected answer key in the userAnswers array at the current index
             userAnswers[currentIndex] = selectedAnswerKey;

             // Check if the selected answer is correct
             isCorrect = answerKeys[currentIndex].equals(selectedAnswerKey);

             if (isCorrect) {
                 correctCount++;
                 playResultSound(true);
             } else {
                 wrongCount++;
                 playResultSound(false);
             }

             // highlightAnswers compares against answerKeys itself, so it only needs the picked
             // key.
             highlightAnswers(selectedAnswerKey);
             // The disabled cards keep the row locked until onNextClicked enables them again for
             // the next question.
             disableOptions();
         } else {
             isCorrect = answerKeys[currentIndex].equals(selectedAnswerKey);
             playResultSound(isCorrect);
             highlightAnswers(selectedAnswerKey);
         }

        // Tells onResume to speak the explanation view rather than the question.
        hasAnswered = true;
        speakAnswer(isCorrect, explanation);
    }

    /**
     * Engine readiness arrives here asynchronously after the constructor call in onCreate, so the
     * first question is spoken from this callback rather than from onCreate. The hi-IN locale is
     * set first; if its data is missing or unsupported, nothing is spoken and only an error is
     * logged.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(TAG, "Hindi language is not supported or missing data");

            } else {
                Log.d(TAG, "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e(TAG, "Initialization failed");
        }
    }

    /**
     * Turns off all four option cards; onNextClicked turns them back on.
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Each of the four handlers passes its fixed key letter to checkAnswer, and these letters
     * match the values stored in answerKeys.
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
     * Binds the four option cards to their handlers as method references; onCreate calls this
     * once, after the layouts are found.
     */
    private void setupOptionClickListeners() {
        optionALayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        optionDLayout.setOnClickListener(this::onOptionDClicked);
    }

    /**
     * Fills the question and four option views from row currentIndex and clears the card colours;
     * when currentIndex is at or past questions.length it changes nothing, so the views keep their
     * earlier text.
     */
    private void showQuestion() {
        if (currentIndex < questions.length) {
            questionView.setText(questions[currentIndex]);
            optionATextView.setText(optionsA[currentIndex]);
            optionBTextView.setText(optionsB[currentIndex]);
            optionCTextView.setText(optionsC[currentIndex]);
            optionDTextView.setText(optionsD[currentIndex]);

            // Reset background for each option
            optionALayout.setBackgroundResource(R.drawable.card_background);
            optionBLayout.setBackgroundResource(R.drawable.card_background);
            optionCLayout.setBackgroundResource(R.drawable.card_background);
            optionDLayout.setBackgroundResource(R.drawable.card_background);

            // Re-applies a stored pick. This element test relies on the "" fill done in onCreate,
            // since calling isEmpty on a null entry would throw.
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length &&
                    !userAnswers[currentIndex].isEmpty()) {
                highlightAnswers(userAnswers[currentIndex]);
            }

            // Rebuilds the options menu so its icons match the current saved settings.
            invalidateOptionsMenu(); // Force menu recreation
        }
    }

    // Method to reset the currentIndex and batchEnd
    private void resetQuizState() {
        // Order in onCreate matters: this runs before currentIndex and batchEnd receive their
        // batch values, so calling it after them would send every batch back to row 0.
        currentIndex = 0;
        batchEnd = 0;
        questionNumber = 1;
        correctCount = 0;
        wrongCount = 0;
        answered = 0;
    }

    /**
     * Builds a send intent typed message/rfc822 so the chooser offers mail apps, addressed to the
     * single address in R.string.email.
     */
    private void emailReport(View view){
        @SuppressLint("IntentReset") Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});

        // Concatenate the question, options, and answer key into a single string
        String message = questionView.getText() +
                "\n[A] " + optionATextView.getText() +
                "\n[B] " + optionBTextView.getText() +
                "\n[C] " + optionCTextView.getText() +
                "\n[D] " + optionDTextView.getText() +
                "\nAns:- " + answerKeys[currentIndex];
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

        // The body starts with the date label from dec_22_main.dates at selectedIndex, then the
        // on-screen question and options, then the stored key letter (for example "Ans:- c"), and
        // ends with a prompt asking the user to describe the error.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + dec_22_main.dates[dec_22_main.selectedIndex] + " \n" +
                message +
                "\n\nExplain About Error:\n"

        );
        // Start the email activity
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    /**
     * Sends the on-screen question and options plus the R.string.term_condition text as plain text
     * to the single app named by setPackage. If that package has no matching activity,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void shareOnWhatsApp(View view) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, questionView.getText() +
                "\n[A] " + optionATextView.getText() +
                "\n[B] " + optionBTextView.getText() +
                "\n[C] " + optionCTextView.getText() +
                "\n[D] " + optionDTextView.getText() +
                "\n\n" + getString(R.string.term_condition));
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    // Handle the Up button like the back button
    @Override
    public boolean onSupportNavigateUp() {
        // Delegates to onBackPressed, so the Up arrow also resets state and reopens dec_22_main.
        onBackPressed();

        // Return true to indicate that the event has been handled
        return true;
    }

    /**
     * Overrides Activity.getIntent, so on this activity every getIntent call returns a new
     * ResultActivity intent instead of the one that launched it. The intent carries ten rows as
     * numbered extras, QUESTIONS1 to QUESTIONS10, OPTION_A1 and so on, starting at the batch start
     * derived from currentIndex.
     */
    @Override
    public Intent getIntent() {

        @SuppressLint({"StringFormatInvalid", "LocalSuppress"})
        Intent intent = new Intent(this, ResultActivity.class);
        // Integer division rounds down to the batch start: at the last question of a batch
        // starting at 20, currentIndex is 29, so (29 - 1) / 10 * 10 = 20; at currentIndex 0, -1 /
        // 10 truncates to 0, giving 0.
        int offset = (currentIndex - 1) / 10 * 10;

        // Check if any of the arrays are null
        if (questions == null || optionsA == null || optionsB == null || optionsC == null || optionsD == null ||
                answerKeys == null || explanations == null || userAnswers == null) {
            // If any array is null, the intent is returned with no extras at all.
            Log.e("getIntent", "One or more arrays are null.");
            return intent; // Return the intent without extras
        }



        // i runs from 1 to 10 for the extra names while offset walks the array rows; for example,
        // offset 20 puts rows 20 to 29 under the names ending 1 to 10.
        for (int i = 1; i <= 10; i++) {
            // The loop stops as soon as offset reaches the end of any array, so the intent keeps
            // only rows that exist; with ten questions and offset 20 it stops before the first
            // put.
            if (offset >= questions.length || offset >= optionsA.length || offset >= optionsB.length ||
                    offset >= optionsC.length || offset >= optionsD.length || offset >= answerKeys.length ||
                    offset >= explanations.length || offset >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                break; // Break the loop if any array length is insufficient
            }

            intent.putExtra("QUESTIONS" + i, questions[offset]);
            intent.putExtra("OPTION_A" + i, optionsA[offset]);
            intent.putExtra("OPTION_B" + i, optionsB[offset]);
            intent.putExtra("OPTION_C" + i, optionsC[offset]);
            intent.putExtra("OPTION_D" + i, optionsD[offset]);
            intent.putExtra("CORRECT_ANSWERS" + i, answerKeys[offset]);
            intent.putExtra("DESCRIPTIONS" + i, explanations[offset]);
            // Carries "" for a row the user never answered.
            intent.putExtra("USER_ANSWERS" + i, userAnswers[offset]);

            offset++; // Increment offset after using it in the current iteration
        }
        return intent;
    }

    /**
     * The static state is reset before leaving, so the next batch starts from zero. super is not
     * called; a new dec_22_main is started and this activity is finished.
     */
    @Override
    public void onBackPressed() {

        // Reset the currentIndex and batchEnd
        dec_22_quiz.this.resetQuizState();

        // Stop TextToSpeech if it's still running
        silenceSpeech();

        // Navigate back to dec_22_main
        Intent intent = new Intent(getApplicationContext(), dec_22_main.class);
        startActivity(intent);
        finish();
    }

    /**
     * SetTextI18n is suppressed for the literal "1/10" title set below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below, which all search it.
        setContentView(R.layout.activity_q);
        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set the custom layout to the ActionBar and enable the Up button
        ActionBar actionBar = getSupportActionBar();
        // The title starts at "1/10"; onNextClicked rewrites it from questionNumber.
        actionBar.setCustomView(R.layout.action_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set the title for the ActionBar
        actionBar.setTitle("1/10");

        // Banner ad, hidden until it loads
        adContainer = findViewById(R.id.admobBanner);
        adContainer.setVisibility(View.GONE);

        // The unit id and size are set here, before the first loadAd, which happens only after
        // MobileAds.initialize calls back.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id_testing));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        // The listener toggles the container, VISIBLE on load and GONE on failure, so a failed
        // request leaves no blank strip.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // Initialisation is asynchronous; onAdsInitialized runs in this callback and sends the
        // first banner request.
        MobileAds.initialize(this, initializationStatus -> {
            onAdsInitialized(initializationStatus);
        });

        // Initialize your TextViews
        questionView = findViewById(R.id.view1);
        optionATextView = findViewById(R.id.optionA);
        optionBTextView = findViewById(R.id.optionB);
        optionCTextView = findViewById(R.id.optionC);
        optionDTextView = findViewById(R.id.optionD);
        emailButton = findViewById(R.id.email);
        explanationView = findViewById(R.id.explanation);
        // optionA layout, optionB layout, optionC layout, optionD layout, explanation layout
        optionALayout = findViewById(R.id.optAL);
        optionBLayout = findViewById(R.id.optBL);
        optionCLayout = findViewById(R.id.optCL);
        optionDLayout = findViewById(R.id.optDL);
        explanationLayout = findViewById(R.id.explanationLayout);

        // Enable the RelativeLayouts for interactions (like clicking)
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        // Clears static state left over from an earlier batch; currentIndex and batchEnd receive
        // their real values near the end of onCreate.
        resetQuizState();

        // One saved font size in sp is applied to the question, all four options and the
        // explanation.
        float fontSize = ThemeSettings.getFontSize(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // Find and assign the bookmark button
        bookmarkButton = findViewById(R.id.bookmark);
        // Find and assign the share button
        shareButton = findViewById(R.id.share);
        // Find and assign the next button
        nextButton = findViewById(R.id.next);

        // Check if any TextView is null
        if (questionView == null || optionATextView == null || optionBTextView == null ||
                optionCTextView == null || optionDTextView == null || emailButton == null ||
                explanationView == null || nextButton == null || shareButton == null || bookmarkButton == null) {
            // At least one view is null
            Log.e("InitializationError", "solution TextView is null");
        }
        // Initialize MediaPlayer for sounds

        if (correctSound == null) {
            // Players are created only while their field is null; MediaPlayer.create returns null
            // on failure, and the null checks elsewhere cover that case.
            correctSound = MediaPlayer.create(this, R.raw.correct);
        }

        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        // Load animations
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
        // checkAnswer plays slideInAnimation on the explanation card, and questionAnimation plays
        // on each question change.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        // Start the loading animation
        questionView.startAnimation(questionAnimation);

        // Set click listeners for each option RelativeLayout
        setupOptionClickListeners();

        // Saves the current row; the button is then disabled until the next question.
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);

        // Must happen before showQuestion below, which reads userAnswers[currentIndex].isEmpty().
        // The array is sized to questions.length, so rows past that are never stored.
        userAnswers = new String[questions.length]; // Initialize the array with the same length as the number of questions
        Arrays.fill(userAnswers, ""); // Initialize the array with empty strings

        // Apply the saved sound setting
        if (ThemeSettings.isSoundEnabled(this)) {
            // Players start at the volume that matches the saved sound setting.
            unmuteSounds();
        } else {
            muteSounds();
        }
        // Set click listener for the next button
        nextButton.setOnClickListener(view -> onNextClicked(actionBar, view));

        // Initialize TextToSpeech in a try-catch block
        try {
            // Create the Text to Speech Engine here
            textToSpeech = new TextToSpeech(this, this::onTtsInit);

        } catch (Exception e) {
            // On failure textToSpeech stays null and the quiz runs without speech.
            Log.e(TAG, "Error initializing TextToSpeech", e);
        }

        emailButton.setOnClickListener(this::emailReport);

        shareButton.setOnClickListener(this::shareOnWhatsApp);

        // Start at the first question of the selected batch
        currentIndex = dec_22_main.selectedIndex != 0 ? dec_22_main.selectedIndex * 10 : dec_22_main.selectedIndex;

        // Display the question
        questionView = findViewById(R.id.view1);

        // currentIndex has just been set to dec_22_main.selectedIndex times ten (the conditional
        // gives 0 for 0 either way), so for example selectedIndex 2 starts at row 20.
        showQuestion();

        // batchEnd is the last row of the batch: a start of 20 gives 29, so nine Next taps reach
        // row 29 and the one after that opens the results.
        batchEnd = currentIndex + 9;
    }

    /**
     * Advances only after the current row has been scored (answered != 0); otherwise a toast asks
     * for a pick. At batchEnd the same check gates building the results intent.
     */
    private void onNextClicked(ActionBar actionBar, View view) {
        // Check if currentIndex is less than the last index of the batch
        if (currentIndex < batchEnd) {
            if (answered != 0) {
                currentIndex++;
                questionNumber++;
                // Example: after the first Next from row 0, currentIndex is 1 and questionNumber
                // is 2, so the title reads "2/10".
                actionBar.setTitle(questionNumber + "/10");
                // Hide the explanation
                explanationLayout.setVisibility(View.INVISIBLE);
                // Hidden and cleared so the next question starts without the previous explanation.
                explanationView.setText("");
                // Enable option RelativeLayouts
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                // Enable the bookmark button
                bookmarkButton.setEnabled(true);
                // The new question can be bookmarked again.
                bookmarkButton.setText(getString(R.string.bookmark));
                // Display the next question
                showQuestion();
                // Reset background for all options
                optionALayout.setBackgroundResource(R.drawable.card_background);
                optionBLayout.setBackgroundResource(R.drawable.card_background);
                optionCLayout.setBackgroundResource(R.drawable.card_background);
                optionDLayout.setBackgroundResource(R.drawable.card_background);
                // The background reset just above runs after showQuestion, so it also clears any
                // highlight that showQuestion restored from userAnswers. answered and hasAnswered
                // then go back to unanswered for the new row.
                answered = 0;
                hasAnswered = false;
                questionView.startAnimation(questionAnimation);
                // Speaks the new question when TTS is on; otherwise stops whatever was still
                // speaking.
                if (ThemeSettings.isTtsEnabled(this)){
                    speakQuestion();
                } else {
                    stopSpeech();
                }
            } else {
                // Display a Toast message indicating the requirement to select an answer
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Check if the user has answered the last question of the batch
            if (answered != 0) {
                // lastIndex is nine past batchEnd, for example 18 for batchEnd 9. When
                // currentIndex equals batchEnd, as it does after the last advance, the test below
                // passes.
                int lastIndex = batchEnd + 9;
                if (currentIndex <= lastIndex) {
                    // Start the result activity with the questions, correct answers, user answers, and solutions
                    Intent intent = getIntent();
                    // getIntent here is the override above, so the intent carries the batch rows;
                    // finish removes the quiz from the back stack so Back from the results does
                    // not return to it.
                    startActivity(intent);
                    finish();
                }
            } else {
                // Show an error message indicating that the user needs to select an answer
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void onBookmarkClicked(View view){
        bookmarkQuestion();
    }

    /**
     * Saves seven strings under keys that share R.string.bookmark_keys plus a timestamp. The
     * question sits under that bare prefix, and each other field adds its own suffix resource.
     */
    private void bookmarkQuestion() {
        if (currentIndex >= questions.length) {
            return;
        }
        // The current time in milliseconds makes each save's keys distinct from those of saves
        // made at other times.
        String uniqueIdentifier = String.valueOf(System.currentTimeMillis());
        // Save the question, options, correct answer, and explanation to SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.shared_preferences_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier, questions[currentIndex]); // Store the question
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier+getString(R.string.quiz_item1a), optionsA[currentIndex]); // Store the options
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier+getString(R.string.choice_1b), optionsB[currentIndex]); // Store the options
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier+getString(R.string.quiz_item2c), optionsC[currentIndex]); // Store the options
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier+getString(R.string.choice_2d), optionsD[currentIndex]); // Store the options
        // Stores the text of the correct option, found through getCorrectAnswerText, rather than
        // the key letter.
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier+getString(R.string.correct_answer), getCorrectAnswerText(currentIndex)); // Store the correct answer
        editor.putString(getString(R.string.bookmark_keys)+uniqueIdentifier+getString(R.string.explanation_1), explanations[currentIndex]); // Store the explanation
        // Apply changes
        editor.apply();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the toast does not wait for the write.
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disable the bookmark button to prevent multiple bookmarks for the same question
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    /**
     * Rebuilt on each invalidateOptionsMenu call; both icons come from the saved settings, not
     * from the engine or player state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dec_22_quiz_menu, menu);

        MenuItem speakerMenuItem = menu.findItem(R.id.item_speaker);

        MenuItem muteMenuItem = menu.findItem(R.id.item_mute);

        // Set the icon based on the saved speech setting
        if (ThemeSettings.isTtsEnabled(this)) {
            speakerMenuItem.setIcon(R.drawable.speaker_on); // Speaker unmuted icon

        } else {
            speakerMenuItem.setIcon(R.drawable.speaker_off); // Speaker muted icon
        }

        // Set the icon based on the saved sound setting
        if (ThemeSettings.isSoundEnabled(this)) {
            muteMenuItem.setIcon(R.drawable.volume_up); // Sound unmuted icon
        } else {
            muteMenuItem.setIcon(R.drawable.volume_mute); // Sound muted icon
        }

        return true;
    }

    /**
     * Each handled id returns true; any other id goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_rating) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the URI held in R.string.term_condition, the same string that is appended
                // to shared text.
                Uri uri = Uri.parse(getString(R.string.term_condition));
                intent.setData(uri);
                startActivity(intent);
                return true;

        } else if (itemId == R.id.item_speaker) {
            // Load the saved setting and toggle it
            boolean wasSpeechEnabled = ThemeSettings.isTtsEnabled(this);
            // The saved setting is flipped first and then acted on from its old value: a setting
            // that was on stops speech, and one that was off speaks the current question.
            ThemeSettings.setTtsEnabled(this, !wasSpeechEnabled);
            if (wasSpeechEnabled) {
                stopSpeech();
            } else {
                speakQuestion();
            }
            // updateSpeechIcon re-reads the value just saved, so the icon matches the flipped
            // setting.
            updateSpeechIcon(item);
            return true;
        } else if (itemId == R.id.item_mute) {
            // Load the saved setting and toggle it
            boolean soundUnmuted = !ThemeSettings.isSoundEnabled(this);
            // Store the setting
            ThemeSettings.setSoundEnabled(this, soundUnmuted);

            // soundUnmuted already holds the flipped value saved just above.
            if(soundUnmuted) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;
        } else if (itemId == R.id.action_settings) {
            // Opens the shared settings dialog; its effect on font size here is read only in
            // onCreate.
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does the same as stopSpeech; checkAnswer and onBackPressed call this one.
     */
    private void silenceSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu(); // Force menu recreation
        }
    }
    /**
     * Re-reads the saved TTS setting rather than trusting the item's current icon.
     */
    private void updateSpeechIcon(@NonNull MenuItem menuItem) {
        int iconResId = ThemeSettings.isTtsEnabled(this) ? R.drawable.speaker_on : R.drawable.speaker_off;
        menuItem.setIcon(iconResId);
    }
    /**
     * Re-reads the saved sound setting rather than trusting the item's current icon.
     */
    private void updateSoundIcon(@NonNull MenuItem menuItem) {
        int iconResId = ThemeSettings.isSoundEnabled(this) ? R.drawable.volume_up : R.drawable.volume_mute;
        menuItem.setIcon(iconResId);
    }

    /**
     * Leaving the foreground cuts speech mid-sentence and pauses a playing clip and the banner.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            // Stop text-to-speech playback
            textToSpeech.stop();
        }
        // Pause any media playback (e.g., sound effects)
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
     * Runs on every return to the foreground, including right after onCreate, and speaks again
     * when TTS is on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resume any paused processes here
        if (adView != null){
            adView.resume();
        }
        // Speak text if TTS is enabled
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;

            // Once a row is scored, the visible explanation text is read back; before that, the
            // question and options are rebuilt from the views.
            if (hasAnswered) {
                // Speak the explanation if an answer has been selected
                textToSpeak = explanationView.getText().toString();
            } else {
                // Build the question text if no answer has been selected
                textToSpeak = buildSpeechText();
            }

            // QUEUE_FLUSH replaces anything left in the queue.
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Pauses the clips and banner again; speech is not touched here because onPause already
     * stopped it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Pause media playback in the background
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

        if (adView != null){
            adView.pause();
        }
    }
}
