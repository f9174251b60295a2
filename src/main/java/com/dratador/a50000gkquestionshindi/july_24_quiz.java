/*
 * Runs a Hindi-language multiple-choice quiz in blocks of ten questions. All question data sits in
 * parallel arrays read at one shared index, currentIndex. onCreate picks the starting block from
 * july_24_main.clickedIndex, shows the first question and wires each option row to selectAnswer,
 * which scores only the first pick, colours the rows, shows the explanation and can speak it. Next
 * moves through the block until currentIndex reaches batchEnd. The last press then starts
 * ResultActivity through the overridden getIntent, which carries the block's questions and picks
 * as extras. Progress lives in static fields that resetQuizState and onBackPressed clear.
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
 * Question data is held in instance arrays that each new instance builds again, while progress
 * (index, block end, counters, answered flag) is held in static fields. Two live instances would
 * therefore share one set of progress values. Every array is read at the same currentIndex, so an
 * entry added or removed in one array has to be matched at the same position in every other array.
 */
public class july_24_quiz extends AppCompatActivity {



    // Option A of each question.
    String[] optionsA = {
            "3",
            "अमित शाह",
            "स्वर्ण",
            "जिया राय",
            "31 जुलाई",
            "भारत",
            "जिम्नास्टिक",
            "पाकिस्तान",
            "मनु भाकर",
            "थाईलैंड",
            "कम्बोडिया",
            "पेरिस",
            "दिल्ली",
            "रूस",
            "आचार्य देव व्रत",
            "निकोलस पूर्ण",
            "मनोज मित्तल",
            "बैडमिंटन",
            "भारत",
            "नीरज चोप\u095cा",
            "अमेरिका",
            "मुम्बई",
            "भागलपुर",
            "27 जुलाई",
            "गुजरात",
            "उत्तर प्रदेश",
            "IIT रूडकी",
            "गायक",
            "अमेरिका",
            "पंजाब",
            "कैनेबरा",
            "राजनाथ सिंह",
            "25 जुलाई",
            "628",
            "कांडला बन्दरगाह",
            "सिंगापुर",
            "25 जुलाई",
            "अंडमान और निकोबार",
            "लैंडो नोरिस",
            "चीन",
            "ज्योतिरादित्य सिंधिया",
            "शेखर कपूर",
            "सिंगापुर",
            "1",
            "तमिलनाडू",
            "जवाहरलाल नेहरू बंदरगाह",
            "गिरिराज सिंह",
            "5,000",
            "कोचीन शिपयार्ड",
            "भारत",
            "सिंगापुर",
            "19.71%'",
            "श्रीलंका",
            "प्रथम",
            "बिहार",
            "हिमाचल प्रदेश",
            "रणवीर सिंह",
            "ईटानगर",
            "26 जुलाई",
            "वनिंदु हसरंगा",
            "27 जुलाई",
            "अभिनव बिंद्रा",
            "आईसीआईसीआई बैंक",
            "900 करोड\u093c",
            "4.22 लाख करोड\u093c",
            "बेंगलुरु ओपन",
            "₹10 लाख",
            "संस्कृति मंत्रालय",
            "25 जुलाई",
            "ग्राहम रीड",
            "4.9%'",
            "महेश भूपति और लियेंडर पेस",
            "उत्तर प्रदेश",
            "हॉकी",
            "24 जुलाई",
            "जापान",
            "24 जुलाई",
            "स्मृति मंधाना",
            "\u095eोन पे",
            "आंध्र प्रदेश",
            "23 जुलाई",
            "स्मृति मांधना",
            "इटली",
            "अल्लू अर्जुन",
            "4.5 करोड\u093c",
            "8000",
            "न्यूजीलैंड",
            "गुजरात",
            "ICMR",
            "23 जुलाई",
            "नई दिल्ली",
            "इसरो",
            "चिकित्सक",
            "केरल",
            "एस. राधाकृष्णन",
            "रूस",
            "शिखर धवन",
            "कर्नाटक",
            "कोलकाता",
            "विश्व बैंक",
            "उर्सुला वॉन डेर लेयेन",
            "मनोहर लाल खट्टर",
            "इंदौर",
            "उत्तर प्रदेश",
            "वित्त मंत्रालय",
            "गुजरात",
            "अमेरिका और कनाडा",
            "अनुराग ठाकुर",
            "21 जुलाई",
            "विराट कोहली",
            "ओ\u095cिसा",
            "कनाडा",
            "17 जुलाई",
            "गुजरात",
            "सिंगापुर",
            "आईएनएस खुखरी",
            "हार्दिक पांड्या",
            "जापान",
            "संयुक्त अरब अमीरात",
            "भारत",
            "ऑस्ट्रिया",
            "ISRO",
            "अर्जेंटीना",
            "आईएनएस कवरत्ती",
            "रवांडा",
            "अमित शाह",
            "शौर्य बावा",
            "न्यूयॉर्क",
            "भारत",
            "19 जुलाई",
            "पंजाब नेशनल बैंक",
            "मध्य प्रदेश",
            "1930",
            "रोबर्टा मेट्सोला",
            "स्पेन",
            "गीता गोपीनाथ",
            "पटना",
            "07%'",
            "18 जुलाई",
            "महाराष्ट्र",
            "आर महादेवन",
            "रवांडा",
            "मध्य प्रदेश",
            "पीके पुरवार",
            "लखनऊ",
            "कृषि और पशुपालन",
            "2 मिलियन",
            "राजीव कुमार",
            "दुबई",
            "जापान",
            "मध्य प्रदेश",
            "गोवा",
            "नई दिल्ली",
            "गैब्रिएला डाब्रोवस्की",
            "अर्जेन्टीना",
            "16 जुलाई",
            "फ्रांस",
            "नोवाक जोकोविच",
            "अरुण बंसल",
            "पुष्प कुमार दहल",
            "स्वर्ण",
            "भारत",
            "जैसलमेर",
            "त्रिपुरा",
            "15 जुलाई",
            "बांग्लादेश",
            "नई दिल्ली",
            "5.7%'",
            "फिलिस्तीन",
            "केरल",
            "6.9%'",
            "मध्य प्रदेश",
            "अमेरिका",
            "उत्तर प्रदेश",
            "गृह मंत्रालय",
            "नागालैंड",
            "आंध्र प्रदेश",
            "नरेंद्र मोदी",
            "बिहार",
            "इंग्लैंड",
            "SBI",
            "25 जून",
            "उत्तर प्रदेश",
            "कोलम्बिया",
            "भूटान",
            "ऑस्ट्रिया",
            "5%'",
            "नई दिल्ली",
            "भारत",
            "WHO",
            "10 जुलाई",
            "ऑस्ट्रेलिया",
            "ऑस्ट्रेलिया",
            "नरेंद्र मोदी",
            "उपेन्द्र यादव",
            "वाशिंगटन",
            "12 जुलाई",
            "9",
            "12 जुलाई",
            "नेपाल",
            "राजस्थान",
            "2028",
            "जयपुर",
            "टाटा समूह",
            "डॉ.पूनम गुप्ता",
            "सौरभ गांगुली",
            "जम्मू और कश्मीर",
            "राहुल गांधी",
            "धर्मशाला",
            "स्मृति मंधाना",
            "मैरी कॉम",
            "विशाखापत्तनम",
            "बिहार",
            "नरेंद्र मोदी",
            "पंजाब",
            "जसप्रीत बुमाराह",
            "पीवी सिंधु",
            "पश्चिम बंगाल",
            "ध्रुव सितवाला",
            "पर्यटन मंत्रालय",
            "श्रीलंका",
            "उत्तर प्रदेश",
            "हैदराबाद",
            "हरियाणा",
            "बेलारूस",
            "HAL",
            "लिसा नंदी",
            "20 जुलाई",
            "IIT बोम्बे",
            "09 जुलाई",
            "झारखंड",
            "ईटानगर",
            "भारत",
            "90%'",
            "बांग्लादेश",
            "महाराष्ट्र",
            "ललित राय",
            "चिराग मित्तल",
            "प्रीति शुक्ला",
            "ईरान",
            "रविन्द्र कुमार त्यागी",
            "जीतन राम मांझी",
            "पंजाब नेशनल बैंक",
            "ब्राजील",
            "प्रियंका गोस्वामी",
            "हार्ली डेविडसन",
            "4",
            "04 जुलाई",
            "07 जुलाई",
            "अभिनेत्री",
            "झारखंड उच्च न्यायालय",
            "शिवराज सिंह चौहान",
            "महाराष्ट्र और राजस्थान",
            "झारखंड",
            "बीपीसीएल",
            "इलाहबाद उच्च न्यायालय",
            "सुधांशु त्रिवेदी",
            "भारत",
            "ब्रिटेन",
            "छतीसग\u095d",
            "नरेंद्र मोदी",
            "02 जुलाई",
            "मालदीव",
            "हैदराबाद",
            "2025",
            "इंडोनेशिया",
            "अडाणी समूह",
            "पर्यटन मंत्रालय",
            "डॉ. बी.एन. गंगाधर",
            "भारतीय स्टेट बैंक",
            "NASA",
            "न्यू डेवलपमेंट बैंक",
            "अमेरिका",
            "भारतीय स्टेट बैंक",
            "स्वीडन",
            "चिराग पासवान",
            "विश्व बैंक",
            "महाराष्ट्र",
            "बांग्लादेश",
            "01 जुलाई",
            "4",
            "पुर्तगाल",
            "ऑस्ट्रेलिया न्यूजीलैंड",
            "दिनेश कार्तिक",
            "उत्तर कोरिया",
            "मुम्बई",
            "सुजाता सौनिक",
            "30 जून",
            "हॉकी",
            "01 जुलाई",
            "अटल बिहारी वाजपेयी",
            "भारत",
            "मध्य प्रदेश",
            "सुन लुस",
            "प्रज्ञा सहाय सक्सेना",
            "01 जुलाई",
            "अडाणी समूह",
            "29 जून",
            "टी20 अंतर्राष्ट्रीय",
            "02 जुलाई",
            "आशा भोंसले",
            "पाकिस्तान",
            "01 जुलाई",
            "शे\u095eाली वर्मा",
            "महाराष्ट्र",
            "पश्चिम बंगाल",
            "01 जुलाई",
            "विलियम जेम्स",
            "नेपाल",
            "अस्ताना"
    };

    /**
     * Option B of each question, a fixed list of answer strings. The activity is created and
     * destroyed by the Android framework, and a new instance builds the list again. Entries stored
     * here are not kept across those recreations.
     */
    String[] optionsB = {
            "5",
            "पीयूष गोयल",
            "रजत",
            "क्रावचेंको व्लादिस्लावा",
            "30 जुलाई",
            "दक्षिण अफ्रीका",
            "टेबल टेनिस",
            "UAE",
            "मनिका बत्रा",
            "कंबोडिया",
            "ब्राजील",
            "दुबई",
            "गुरुग्राम",
            "ब्रिटेन",
            "भंडारु दत्तात्रेय",
            "जो रूट",
            "हर्षा बंगारी",
            "तैराकी",
            "श्रीलंका",
            "पी टी ऊषा",
            "ब्रिटेन",
            "दिल्ली",
            "पूर्णिया",
            "28 जुलाई",
            "ओ\u095cिसा",
            "केरल",
            "IIT मुम्बई",
            "अभिनेता",
            "जर्मनी",
            "राजस्थान",
            "मोस्को",
            "अजीत डोभाल",
            "26 जुलाई",
            "528",
            "विशाखापत्तनम बन्दरगाह",
            "वियतनाम",
            "26 जुलाई",
            "लद्दाख",
            "लुईस हैमिल्टन",
            "भारत",
            "चिराग पासवान",
            "अशोक बंसल",
            "बहरीन",
            "2",
            "आंध्रप्रदेश",
            "विशाखापत्तनम बंदरगाह",
            "अनुप्रिया पटेल",
            "10,000",
            "गोवा शिपयार्ड",
            "इंडोनेशिया",
            "फ्रांस",
            "21.71%'",
            "पेरू",
            "द्वीतीय",
            "राजस्थान",
            "तेलंगाना",
            "आमिर खान",
            "गुवाहाटी",
            "25 जुलाई",
            "चरिथ असालंका",
            "26 जुलाई",
            "सचिन तेंदुलकर",
            "HDFC बैंक",
            "800 करो\u0921\u093c",
            "6.22 लाख करो\u0921\u093c",
            "दुबई ओपन",
            "₹15 लाख",
            "पर्यटन मंत्रालय",
            "24 जुलाई",
            "क्रेग फुल्टन",
            "5.1%'",
            "महेश भूपति और विजय अमृतराज",
            "मध्य प्रदेश",
            "बैडमिंटन",
            "23 जुलाई",
            "सिंगापुर",
            "23 जुलाई",
            "हरमनप्रीत कौर",
            "पेटीएम",
            "तेलंगाना",
            "22 जुलाई",
            "हरमनप्रीत कौर",
            "अर्जेंटीना",
            "राम चरण",
            "5.5 करो\u0921\u093c",
            "10000",
            "कनाडा",
            "महाराष्ट्र",
            "ISRO",
            "22 जुलाई",
            "मुम्बई",
            "स्पेस एक्स",
            "वैज्ञानिक",
            "कर्नाटक",
            "संजय मारीवाला",
            "दक्षिण कोरिया",
            "विराट कोहली",
            "केरल",
            "लखनऊ",
            "ADB",
            "सौम्या स्वामीनाथन",
            "चिराग पासवान",
            "कोलकाता",
            "बिहार",
            "गृह मंत्रालय",
            "हिमाचल प्रदेश",
            "ग्रीनलैंड और कनाडा",
            "नरेंद्र मोदी",
            "20 जुलाई",
            "रोहित शर्मा",
            "मध्य प्रदेश",
            "स्पेन",
            "18 जुलाई",
            "राजस्थान",
            "मलेशिया",
            "आईएनएस विक्रांत",
            "शुबमन गिल",
            "ऑस्ट्रेलिया",
            "ऑस्ट्रेलिया",
            "नेपाल",
            "बेलारूस",
            "स्पेस एक्स",
            "स्पेन",
            "आईएनएस सुमेधा",
            "मेडागास्कर",
            "एस जयशंकर",
            "सौरभ घोषाल",
            "वॉशिंगटन",
            "मालदीव",
            "18 जुलाई",
            "भारतीय स्टेट बैंक",
            "हरियाणा",
            "1931",
            "सर्जियो मत्तेरेला",
            "जर्मनी",
            "शक्तिकांत दास",
            "होशंगाबाद",
            "6.9%'",
            "17 जुलाई",
            "असम",
            "कोटीश्वर सिंह",
            "बरुंडी",
            "ओ\u095cिसा",
            "रॉबर्ट जे रवि",
            "धर्मशाला",
            "शिक्षा",
            "3 मिलियन",
            "अजय कुमार सूद",
            "टोक्यो",
            "ऑस्ट्रेलिया",
            "राजस्थान",
            "महाराष्ट्र",
            "केरल",
            "जैस्मिन पाओलिनी",
            "कनाडा",
            "15 जुलाई",
            "इंग्लैंड",
            "जोर्डन थॉमसन",
            "शशिधरण जगदीशन",
            "केपी शर्मा ओली",
            "रजत",
            "चीन",
            "नई दिल्ली",
            "ओ\u095cिसा",
            "14 जुलाई",
            "श्रीलंका",
            "गुरुग्राम",
            "5.8%'",
            "रूस",
            "नागालैंड",
            "7%'",
            "महाराष्ट्र",
            "जापान",
            "दिल्ली",
            "रक्षा मंत्रालय",
            "हिमाचल प्रदेश",
            "कर्नाटक",
            "योगी आदित्य नाथ",
            "पश्चिम बंगाल",
            "दक्षिण अफ्रीका",
            "ICICI",
            "23 मई",
            "गुजरात",
            "वियतनाम",
            "इंडोनेशिया",
            "स्वीडन",
            "7%'",
            "बिहार",
            "अमेरिका",
            "ICMR",
            "11 जुलाई",
            "जापान",
            "जापान",
            "जगदीप धनक\u095c",
            "गुरप्रीत मान",
            "लंदन",
            "11 जुलाई",
            "11",
            "11 जुलाई",
            "भूटान",
            "मध्य प्रदेश",
            "2029",
            "मुम्बई",
            "अडानी ग्रुप",
            "प्रांजुल भंडारी",
            "युवराज सिंह",
            "हिमाचल प्रदेश",
            "ओम बि\u095cला",
            "जैसलमेर",
            "श्रेयंका पाटिल",
            "नीरज चोप\u095cा",
            "हैदराबाद",
            "असम",
            "राहुल गांधी",
            "हरियाणा",
            "एरेन जोन्स",
            "शरथ कमल",
            "आंध्र प्रदेश",
            "पंकज आडवाणी",
            "संस्कृति मंत्रालय",
            "नेपाल",
            "महाराष्ट्र",
            "जयपुर",
            "गुजरात",
            "अजरबैजान",
            "लार्सन एंड टुब्रो",
            "प्रीति नायर",
            "21 जुलाई",
            "IIT गुवाहाटी",
            "08 जुलाई",
            "छतीसग\u095d",
            "भोपाल",
            "अमेरिका",
            "80%'",
            "चीन",
            "कर्नाटक",
            "अमित शाह",
            "धीरेन्द्र ओझा",
            "प्रीति नायार",
            "इजराइल",
            "सिद्दार्थ मोहंदी",
            "शिवराज सिंह चौहान",
            "भारतीय स्टेट बैंक",
            "भारत",
            "नीरज चोप\u0921\u093cा",
            "ओला",
            "6",
            "05 जुलाई",
            "06 जुलाई",
            "पर्यावरणविद",
            "बिहार उच्च न्यायालय",
            "अमित शाह",
            "बिहार और उत्तर प्रदेश",
            "गुजरात",
            "HAL",
            "पंजाब और हरियाणा उच्च न्यायालय",
            "संबित पात्रा",
            "मलेशिया",
            "कनाडा",
            "झारखंड",
            "योदी आदित्यनाथ",
            "03 जुलाई",
            "श्रीलंका",
            "अमरावती",
            "2026",
            "फ्रांस",
            "टेक महिंद्रा",
            "नीति आयोग",
            "राजीव सिन्हा",
            "कोटक महेंद्रा बैंक",
            "CNSA",
            "वर्ल्ड बैंक",
            "कजाकिस्तान",
            "पंजाब नेशनल बैंक",
            "आयरलैंड",
            "मनोहर लाल खट्टर",
            "एडीबी",
            "राजस्थान",
            "थाईलैंड",
            "02 जुलाई",
            "8",
            "स्पेन",
            "दक्षिण अफ्रीका",
            "गौतम गंभीर",
            "दक्षिण कोरिया",
            "नई दिल्ली",
            "अंजलि गर्ग",
            "01 जुलाई",
            "बास्केटबॉल",
            "02 जुलाई",
            "प्रणव मुखर्जी",
            "थाईलैंड",
            "महाराष्ट्र",
            "मेगन डू प्रीज",
            "एचबीएस गिल",
            "02 जुलाई",
            "रिलायंस ग्रुप",
            "30 जून",
            "एकदिवसीय अंतर्राष्ट्रीय",
            "01 जुलाई",
            "अल्का याग्निक",
            "अफगानिस्तान",
            "30 जून",
            "सुमित नागल",
            "गोवा",
            "उत्तर प्रदेश",
            "30 जून",
            "एंटोनिया कोस्टा",
            "अमेरिका",
            "काठमांडू"
    };


    /**
     * Option D of each question, read at currentIndex by showQuestion, saveBookmark, getAnswerText
     * and getIntent. Some entries repeat the same fixed Hindi phrase. The code gives no entry
     * special meaning, so whether D is correct depends only on the letter at that index in
     * answerKeys.
     */
    String[] optionsD = {

            "9",
            "जितेन्द्र सिंह",
            "इनमें से कोई नहीं",
            "रुंग सारा लुईस",
            "28 जुलाई",
            "ऑस्ट्रेलिया",
            "तीरंदाजी",
            "बांग्लादेश",
            "मीराबाई चानू",
            "लाओस",
            "वेनेजुएला",
            "न्यूयॉर्क",
            "जयपुर",
            "USA",
            "रोमन डेका",
            "स्टीव स्मिथ",
            "शारदा कुमार होटा",
            "निशानेबाजी",
            "पाकिस्तान",
            "मुकेश अम्बानी",
            "चीन",
            "पुणे",
            "दरभंगा",
            "इनमें से कोई नहीं",
            "राजस्थान",
            "महाराष्ट्र",
            "IIT खडगपुर",
            "फिल्म निर्देशक",
            "ऑस्ट्रेलिया",
            "कर्नाटक",
            "पेरिस",
            "इनमें से कोई नहीं",
            "28 जुलाई",
            "328",
            "पारादीप बन्दरगाह",
            "भारत",
            "28 जुलाई",
            "जम्मू और कश्मीर",
            "इनमें से कोई नहीं",
            "बांग्लादेश",
            "पीयूष गोयल",
            "संजय नायर",
            "इंडोनेशिया",
            "4",
            "केरल",
            "पारादीप बंदरगाह",
            "अनुप्रिया पटेल",
            "25,000",
            "नौसेना शिपयार्ड",
            "सिंगापुर",
            "जर्मनी",
            "24.71%'",
            "भारत",
            "चतुर्थ",
            "दिल्ली",
            "तमिलनाडू",
            "शाहरुख खान",
            "अगरतला",
            "23 जुलाई",
            "महिश तीक्षणा",
            "01 अगस्त",
            "नीता अम्बानी",
            "यूनियन बैंक ऑ\u095e इंडिया",
            "600 करोड़",
            "10.22 लाख करोड़",
            "स्विस ओपन",
            "₹25 लाख",
            "वित्त मंत्रालय",
            "22 जुलाई",
            "पॉल गैनन",
            "5.9%'",
            "विजय अमृतराज और लियेंडर पेस",
            "सिक्किम",
            "मुक्केबाजी",
            "21 जुलाई",
            "चीन",
            "21 जुलाई",
            "ऋचा घोष",
            "अमेजन पे",
            "मध्य प्रदेश",
            "19 जुलाई",
            "रिचा घोष",
            "ब्राजील",
            "रजनीकांत",
            "8.5 करोड़",
            "14000",
            "इंडोनेशिया",
            "मध्य प्रदेश",
            "IISR",
            "20 जुलाई",
            "कोलकाता",
            "NASA",
            "पत्रकार",
            "हिमाचल प्रदेश",
            "मनोज सोनी",
            "सिंगापुर",
            "शाहिद कपूर",
            "छतीसग\u095d",
            "वाराणसी",
            "ब्रिक्स बैंक",
            "कमला हैरिस",
            "ज्योतिरादित्य एम. सिंधिया",
            "गोलकुंडा",
            "मध्य प्रदेश",
            "इनमें से कोई नहीं",
            "राजस्थान",
            "रूस और यूक्रेन",
            "ओम बि\u095cला",
            "18 जुलाई",
            "रणवीर सिंह",
            "हरियाणा",
            "ब्रिटेन",
            "20 जुलाई",
            "बिहार",
            "कुवैत",
            "आईएनएस दिल्ली",
            "सूर्यकुमार यादव",
            "ब्रिटेन",
            "नेपाल",
            "संयुक्त अरब अमीरात",
            "स्वीडन",
            "CNSA",
            "फ्रांस",
            "आईएनएस दिल्ली",
            "आइसलैंड",
            "पीयूष गोयल",
            "कुश कुमार",
            "टेक्सस",
            "वियतनाम",
            "16 जुलाई",
            "ICICI बैंक",
            "बिहार",
            "1933",
            "एंथनी अल्बनीस",
            "फ्रांस",
            "उर्जित पटेल",
            "फरीदाबाद",
            "6.7%'",
            "15 जुलाई",
            "ओ\u095cिसा",
            "इनमें से कोई नहीं",
            "कम्बोडिया",
            "महाराष्ट्र",
            "पुष्प कुमार जोशी",
            "कोयम्बटूर",
            "पर्यटन",
            "5 मिलियन",
            "एस जय शंकर",
            "लन्दन",
            "दक्षिण कोरिया",
            "उत्तर प्रदेश",
            "बिहार",
            "महाराष्ट्र",
            "एरिन राउटलिफ़",
            "पुर्तगाल",
            "13 जुलाई",
            "स्पेन",
            "डेनियल मेदनव",
            "हर्ष भंगारी",
            "इनमें से कोई नहीं",
            "इनमें से कोई नहीं",
            "बांग्लादेश",
            "गांधीनगर",
            "झारखंड",
            "12 जुलाई",
            "भारत",
            "बेंगलुरु",
            "6%'",
            "सीरिया",
            "तमिलनाडू",
            "7.2%'",
            "छतीसग\u095d",
            "चीन",
            "महाराष्ट्र",
            "इनमें से कोई नहीं",
            "उत्तराखंड",
            "तमिलनाडू",
            "द्रौपदी मुर्मू",
            "ओ\u095cिसा",
            "न्यूजीलैंड",
            "PNB",
            "25 जुलाई",
            "हरियाणा",
            "मालदीव",
            "ताइवान",
            "स्विट्जरलैंड",
            "15%'",
            "महाराष्ट्र",
            "जापान",
            "इनमें से कोई नहीं",
            "इनमें से कोई नहीं",
            "अमेरिका",
            "इंग्लैंड",
            "डीवाई चंद्रचूड़",
            "अभिनव सिंह",
            "अंकारा",
            "09 जुलाई",
            "15",
            "09 जुलाई",
            "बांग्लादेश",
            "उत्तर प्रदेश",
            "2033",
            "नई दिल्ली",
            "ड्रीम 11",
            "डॉ. डी.के. श्रीवास्तव",
            "रवि शास्त्री",
            "उत्तर प्रदेश",
            "नरेंद्र मोदी",
            "लेह",
            "मैया बाउचियर",
            "साइना नेहवाल",
            "कोलकाता",
            "सिक्किम",
            "रोशनी नादर मल्होत्रा",
            "उत्तराखंड",
            "अक्षर पटेल",
            "नीरज चोप\u095cा",
            "केरल",
            "राल्फ़ ग्रीनलीफ़",
            "वित्त मंत्रालय",
            "न्यूजीलैंड",
            "पश्चिम बंगाल",
            "दिल्ली",
            "महाराष्ट्र",
            "तुर्किये",
            "जनरल डायनामिक्स",
            "लिज ट्रस",
            "23 जुलाई",
            "IIT बेंगलुरु",
            "06 जुलाई",
            "राजस्थान",
            "मुम्बई",
            "जापान",
            "60%'",
            "इनमें से कोई नहीं",
            "तेलंगाना",
            "केटी परनायक",
            "शेफाली बी. शरण",
            "ऊषा शिंदे",
            "कुवैत",
            "विद्युत रंजन",
            "अमित शाह",
            "HDFC बैंक",
            "बोत्स्वाना",
            "अर्जुन बाबुता",
            "ब\u095bाज",
            "8",
            "07 जुलाई",
            "04 जुलाई",
            "उपन्यासकार",
            "हिमाचल प्रदेश उच्च न्यायालय",
            "ज्योतिरादित्य सिंह सिंधिया",
            "मध्य प्रदेश और राजस्थान",
            "उत्तर प्रदेश",
            "एचपीसीएल",
            "कोलकाता उच्च न्यायालय",
            "राजकुमार सिन्हा",
            "लाओस",
            "जर्मनी",
            "त्रिपुरा",
            "मोहन भागवत",
            "05 जुलाई",
            "जापान",
            "विशाखापत्तनम",
            "2030",
            "भारत",
            "माइक्रोसॉफ्ट",
            "रक्षा मंत्रालय",
            "अरुण पूरी",
            "पेटीएम",
            "ISRO",
            "इनमें से कोई नहीं",
            "बहरीन",
            "HDFC बैंक",
            "नीदरलैंड",
            "शिवराज सिंह चौहान",
            "न्यू डेवलपमेंट बैंक",
            "पंजाब",
            "मालदीव",
            "04 जुलाई",
            "14",
            "स्वीडन",
            "भारत-श्रीलंका",
            "शेन वाटसन",
            "जापान",
            "वाराणसी",
            "इनमें से कोई नहीं",
            "03 जुलाई",
            "फुटबॉल",
            "इनमें से कोई नहीं",
            "एम. वेंकैया नायडू",
            "ताइवान",
            "राजस्थान",
            "शे\u095eाली वर्मा",
            "प्रवीण कुमार",
            "29 जुलाई",
            "टाटा समूह",
            "02 जुलाई",
            "इनमें से कोई नहीं",
            "29 जून",
            "इनमें से कोई नहीं",
            "श्रीलंका",
            "28 जून",
            "उदय भाटिया",
            "मध्य प्रदेश",
            "असम",
            "28 जून",
            "इनमें से कोई नहीं",
            "इंग्लैंड",
            "नई दिल्ली"

    };

    /**
     * Correct-option letters, one per question, in the same order as optionsD and with the same
     * length of 310. Every value is a single lowercase letter from "a" to "d". Any comparison
     * against a letter taken from elsewhere has to use that same lowercase form, since
     * String.equals is case-sensitive and "B" would not match "b". Letters repeat, so the key for
     * a question is found only by its index, which must be the same index used in optionsD for that
     * question. When a question is added or removed, the key is added or removed at the same
     * position in both arrays, so that the lengths stay equal and every later pair keeps its
     * alignment. Like optionsD, this is a mutable, package-visible instance field that each new
     * instance of the activity builds afresh. A change made to it at runtime lasts only for that
     * one instance.
     */
    String[] answerKeys = {

            "b",
            "d",
            "c",
            "a",
            "b",
            "c",
            "b",
            "c",
            "a",
            "d",
            "d",
            "b",
            "a",
            "d",
            "c",
            "b",
            "a",
            "d",
            "b",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "d",
            "b",
            "c",
            "a",
            "c",
            "b",
            "d",
            "a",
            "c",
            "b",
            "c",
            "a",
            "d",
            "b",
            "c",
            "a",
            "c",
            "d",
            "b",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "b",
            "d",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "b",
            "a",
            "d",
            "c",
            "a",
            "b",
            "d",
            "c",
            "b",
            "d",
            "a",
            "b",
            "a",
            "c",
            "b",
            "d",
            "a",
            "c",
            "a",
            "d",
            "b",
            "b",
            "d",
            "a",
            "c",
            "d",
            "b",
            "a",
            "c",
            "c",
            "b",
            "a",
            "d",
            "b",
            "c",
            "a",
            "d",
            "b",
            "c",
            "b",
            "a",
            "b",
            "c",
            "d",
            "a",
            "b",
            "c",
            "d",
            "a",
            "b",
            "c",
            "b",
            "c",
            "a",
            "d",
            "c",
            "b",
            "a",
            "d",
            "c",
            "b",
            "b",
            "c",
            "d",
            "a",
            "b",
            "c",
            "d",
            "a",
            "b",
            "c",
            "c",
            "a",
            "d",
            "b",
            "c",
            "a",
            "d",
            "b",
            "a",
            "d",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "c",
            "a",
            "c",
            "a",
            "b",
            "d",
            "c",
            "c",
            "b",
            "a",
            "b",
            "a",
            "d",
            "c",
            "b",
            "a",
            "d",
            "b",
            "c",
            "a",
            "d",
            "a",
            "c",
            "b",
            "d",
            "a",
            "c",
            "b",
            "c",
            "a",
            "c",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "b",
            "c",
            "d",
            "a",
            "c",
            "d",
            "b",
            "a",
            "c",
            "d",
            "b",
            "c",
            "a",
            "c",
            "a",
            "c",
            "d",
            "b",
            "a",
            "c",
            "d",
            "a",
            "b",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "c",
            "d",
            "a",
            "c",
            "a",
            "c",
            "d",
            "b",
            "a",
            "c",
            "d",
            "b",
            "c",
            "a",
            "b",
            "d",
            "a",
            "c",
            "b",
            "d",
            "a",
            "c",
            "b",
            "a",
            "a",
            "b",
            "d",
            "c",
            "a",
            "b",
            "c",
            "d",
            "a",
            "b",
            "d",
            "c",
            "c",
            "b",
            "a",
            "d",
            "c",
            "b",
            "a",
            "d",
            "a",
            "b",
            "c",
            "a",
            "d",
            "c",
            "b",
            "a",
            "b",
            "c",
            "b",
            "c",
            "d",
            "a",
            "d",
            "b",
            "a",
            "c",
            "d",
            "b",
            "d",
            "c",
            "b",
            "d",
            "c",
            "a",
            "d",
            "c",
            "a",
            "b",
            "a",
            "c",
            "b",
            "b",
            "a",
            "d",
            "b",
            "b",
            "c",
            "a"
    };


    /**
     * Zero-based position into every question array. It is static, so it outlives any one
     * instance. onCreate sets it to ten times the list entry's index, each accepted Next raises it
     * by one, and resetQuizState and onBackPressed put it back to 0.
     */
    public static int currentIndex;
   /**
    * Index of the last question in the current block. onCreate sets it to currentIndex + 9 after
    * the reset. onNextClicked compares currentIndex against it to choose between moving on and
    * opening the result screen, and on that last step it adds 9 more before starting the result
    * intent.
    */
   public static int batchEnd;

    /**
     * The first day's ten questions (31 July, 2024), their option C and explanations ("_" for
     * none). Later days have none yet.
     */
    String[] questions = {
            "Q_1. ओलंपिक ध्वज में कितने वलय (रिंग) होते हैं?",
            "Q_2. केंद्रीय विज्ञान एवं प्रौद्योगिकी राज्य मंत्री (स्वतंत्र प्रभार) कौन हैं?",
            "Q_3. पेरिस ओलंपिक 2024 में मनु भाकर ने 10 मीटर एयर पिस्टल महिला स्पर्धा में कौन-सा पदक जीता है?",
            "Q_4. हाल ही में इंग्लिश चैनल पार करने वाली सबसे कम उम्र की और सबसे तेज महिला पैरा तैराक कौन बनी हैं?",
            "Q_5. मानव तस्करी के विरुद्ध विश्व दिवस कब मनाया जाता है?",
            "Q_6. हाल ही में महिला एशिया कप 2024 का खिताब किस देश ने जीता है?",
            "Q_7. हाल ही में मनिका बत्रा ओलंपिक के एकल प्री-क्वार्टर फाइनल में पहुँचने वाली पहली भारतीय खिलाड़ी बनी हैं, उनका खेल कौन-सा है?",
            "Q_8. हाल ही में हमास के राजनीतिक प्रमुख इस्माइल हानिया की हत्या किस देश की राजधानी में हुई है?",
            "Q_9. पेरिस ओलंपिक 2024 में निशानेबाजी में पदक जीतने वाली पहली भारतीय महिला कौन बनी हैं?",
            "Q_10. हाल ही में आसियान विदेश मंत्रियों की बैठक किस देश में आयोजित हुई है?"
    };
    /**
     * Option C, with only the ten entries that match questions, so it is indexed 0 to 9.
     * showQuestion, selectAnswer and saveBookmark each check currentIndex against questions.length
     * before reading it, and getIntent checks its length in the loop bound test.
     */
    String[] optionsC = {"7", "अश्विनी वैष्णव", "कांस्य", "शीतल देवी", "29 जुलाई", "श्रीलंका", "बैडमिंटन", "ईरान", "पीवी सिंधु", "वियतनाम"};
    /**
     * One explanation per question, parallel to questions. The value "_" means there is none.
     * selectAnswer then shows the correct option's text, and speakExplanation speaks a fixed
     * notice in its place.
     */
    String[] explanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * Holds the letter picked for each question, or "" while unanswered. onCreate creates it with
     * questions.length slots. selectAnswer writes into it, showQuestion reads it to restore marks,
     * and getIntent copies it into the USER_ANSWERS extras.
     */
    private String[] userAnswers;

    /**
     * Raised once per question, on the first pick, when the picked letter equals the key. It is
     * public and static, and resetQuizState and onBackPressed set it back to 0.
     */
    public static int correctCount;
    /**
     * Raised once per question when the first pick does not equal the key. It is reset in the same
     * two places as correctCount.
     */
    public static int wrongCount;
    /**
     * One-based position within the block, shown in the action bar as "n/10". It counts apart from
     * currentIndex, so a block that starts at index 30 still opens at "1/10".
     */
    public static int questionNumber = 1;
    /**
     * Stays 0 until an option is picked for the current question, then becomes 1. selectAnswer
     * scores only while it is 0, and onNextClicked will not advance while it is 0 and sets it back
     * to 0 after moving on.
     */
    public static int answered;
    /**
     * Found by id in onCreate. The question and option text views supply both the visible text and
     * the text built for sharing, email and speech. emailButton is a TextView taken from the id
     * share, and a tap on it opens the email chooser.
     */
    TextView questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView, emailButton, explanationView;
    /**
     * The four clickable option rows. Their backgrounds carry the green and red marks, and their
     * enabled state stops a second pick until Next.
     */
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    /**
     * Bookmark saves the current question, share sends it to WhatsApp, and Next advances or
     * finishes the block.
     */
    Button nextButton, shareButton, bookmarkButton;
    /**
     * questionAnimation plays on the question text when onCreate runs and on each accepted Next.
     * slideInAnimation plays when the explanation panel appears.
     */
    Animation slideInAnimation, questionAnimation;
    /**
     * Created in onCreate only while null. Muting sets their volume to 0 and keeps them loaded,
     * and onDestroy releases them and sets them to null.
     */
    MediaPlayer correctSound, wrongSound;
    /**
     * Built in onCreate inside a try, so it can be null if construction throws; every use here
     * except speakExplanation checks for that. It can only speak Hindi after onTtsInit has set the
     * locale.
     */
    private TextToSpeech textToSpeech;
    /**
     * Holds the banner; it stays GONE until the listener reports a loaded ad.
     */
    private FrameLayout adContainer;
    /**
     * Built in code in onCreate. It is paused in onPause and onStop, resumed in onResume and
     * destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Set to true by any pick and back to false by Next. onResume reads it to choose between
     * speaking the explanation text and the question.
     */
    private boolean hasAnswered = false;


    /**
     * Builds the shared text from the views on screen rather than from the arrays, so it matches
     * what the user sees. setPackage limits the send intent to WhatsApp instead of offering a
     * chooser.
     */
    private void shareOnWhatsapp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        String optionA = "[A] " + optionATextView.getText();
        String optionB = "[B] " + optionBTextView.getText();
        String optionC = "[C] " + optionCTextView.getText();
        String optionD = "[D] " + optionDTextView.getText();
        // Example: the question line, then one line per option such as "[A] 3", a blank line, then
        // the linkImd string resource.
        String questionText = questionView.getText() + "\n" + optionA + "\n" + optionB + "\n" + optionC + "\n" + optionD + "\n\n"  + getString(R.string.linkImd);
        sendIntent.putExtra(Intent.EXTRA_TEXT, questionText);
        // The ACTION_SEND intent is bound to the WhatsApp package. If WhatsApp is not installed,
        // startActivity throws and a toast is shown instead.
        try {
            startActivity(sendIntent);
        }catch (ActivityNotFoundException exception){
            Toast.makeText(getApplicationContext(),"Whatsapp app not installed in your phone",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each row maps to one fixed lowercase letter, the same form stored in answerKeys, so
     * selectAnswer can compare them with equals.
     */
    private void onOptionAClicked(View v) {
        selectAnswer("a");
    }

    private void onOptionBClicked(View v) {
        selectAnswer("b");
    }

    private void onOptionCClicked(View v) {
        selectAnswer("c");
    }

    private void onOptionDClicked(View v) {
        selectAnswer("d");
    }



    /**
     * Called only from onAdInitialized, after MobileAds.initialize completes. If adView is null
     * the request is dropped and a log line is written.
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
     * Sets both players' volume to 0 instead of stopping or releasing them. playResultSound also
     * checks the sound setting before starting a player.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    /**
     * Stops speech and calls invalidateOptionsMenu, so onCreateOptionsMenu rebuilds both icons
     * from the stored settings. Used by onNextClicked and the speech toggle.
     */
    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Picks correctSound for true and wrongSound for false. It returns without playing when sound
     * is off in ThemeSettings or when that player is null, either because MediaPlayer.create
     * failed or because onDestroy has run.
     */
    private void playResultSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;

        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound == null) return;

        sound.start();
    }



    /**
     * The spoken text is built from the views by getQuestionSpeech, so this has to run after
     * showQuestion has filled them.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String speech = getQuestionSpeech();
            // QUEUE_FLUSH drops any speech still queued or playing. invalidateOptionsMenu makes
            // onCreateOptionsMenu run again, so the icons follow the stored settings.
            textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Speaks only while speech is enabled. explanation is the raw array value, not the text in
     * explanationView. Example: a correct pick on a question whose explanation is "_" speaks
     * "Correct answer. " followed by the fixed Hindi notice.
     */
    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String answerPrefix = isCorrect ? "Correct answer. " : "Wrong answer. ";
            // When the value is "_" the notice replaces the explanation, and otherwise the
            // explanation follows a Hindi label.
            String explanationSpeech = explanation.equals("_")
                    ? answerPrefix + "व्याख्या उपलब्ध नहीं।"
                    : answerPrefix + "व्याख्या: " + explanation;
                            // Longest pattern first. "-I" is a prefix of "-II" and "-III", so
                            // running it first would turn "-III" into "OneII".
                            explanationSpeech = explanationSpeech.replace("-III", "Three"); // Roman numeral III
                            explanationSpeech = explanationSpeech.replace("-II", "Two");    // Roman numeral II
                            // The hyphen is consumed along with the numeral. Example: "Part-III"
                            // becomes "PartThree" and "Part-I" becomes "PartOne".
                            explanationSpeech = explanationSpeech.replace("-I", "One");
            // QUEUE_FLUSH cuts off anything still queued, on top of the stopSpeechNow call
            // selectAnswer makes first.
            textToSpeech.speak(explanationSpeech, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }



    /**
     * The counters are static and outlive any single activity instance. onCreate calls this before
     * the batch's start index is set.
     */
    private void resetQuizState() {
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        // questionNumber goes back to 1 to match the "1/10" title that onCreate sets.
        questionNumber = 1;
    }

    /**
     * Writes seven strings under one time-based prefix into the private preferences file named by
     * the userPrefUser resource.
     */
    private void saveBookmark() {
        // Past questions.length there is no optionsC or explanations entry, so nothing is saved.
        if (currentIndex >= questions.length) return;
        SharedPreferences prefs = getSharedPreferences(getString(R.string.userPrefUser), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are unique only per millisecond, so two saves in the same millisecond would
        // overwrite each other. Every field of the bookmark shares this prefix with a different
        // suffix.
        String bookmarkId = getString(R.string.bookItemsKey) + System.currentTimeMillis();
        // The question text goes under the bare prefix, and every other field adds its own suffix
        // string resource to that prefix.
        editor.putString(bookmarkId, questions[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionA_Key), optionsA[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionB_Key), optionsB[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionC_Key), optionsC[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionD_Key), optionsD[currentIndex]);
        // The correct answer is saved as option text from getAnswerText, not as its letter. A key
        // outside "a" to "d" saves "".
        editor.putString(bookmarkId + getString(R.string.note_correct_answer_Key), getAnswerText(currentIndex));
        editor.putString(bookmarkId + getString(R.string.description_key), explanations[currentIndex]);
        // apply() writes to disk asynchronously, so the toast does not wait for the write.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disabled so the same question cannot be bookmarked twice. onNextClicked re-enables it.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarkedText));
    }

    /**
     * Disables only the four option rows; bookmark, share, email and Next stay usable.
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Each method reference sends a row's click to the handler that passes that row's letter.
     */
    private void setOptionClickListeners() {
        optionALayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        optionDLayout.setOnClickListener(this::onOptionDClicked);
    }

    /**
     * Same body as stopSpeaking. selectAnswer calls it before showing the result, and
     * onBackPressed calls it before leaving.
     */
    private void stopSpeechNow() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Restores full volume on both players. onCreate and the sound toggle call it when sound is
     * enabled.
     */
    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1, 1);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1, 1);
        }
    }

    /**
     * The icon follows the stored speech setting, not whether the engine is speaking at that
     * moment.
     */
    private void updateTtsIcon(MenuItem item) {
        int iconRes = ThemeSettings.isTtsEnabled(this)
                ? R.drawable.ic_spk_volume_on
                : R.drawable.ic_spk_volume_off;
        item.setIcon(iconRes);
    }

    // ——— UI Helpers ———
    private void showQuestion() {
        // Past the end of the question array, nothing is redrawn.
        if (currentIndex < questions.length) {
            questionView.setText(questions[currentIndex]);
            optionATextView.setText(optionsA[currentIndex]);
            optionBTextView.setText(optionsB[currentIndex]);
            optionCTextView.setText(optionsC[currentIndex]);
            optionDTextView.setText(optionsD[currentIndex]);

            // Reset background before restoring any highlighting
            optionALayout.setBackgroundResource(R.drawable.onclicklayout02);
            optionBLayout.setBackgroundResource(R.drawable.onclicklayout02);
            optionCLayout.setBackgroundResource(R.drawable.onclicklayout02);
            optionDLayout.setBackgroundResource(R.drawable.onclicklayout02);

            // If user already answered, re-highlight their selection
            if (userAnswers != null
                    && currentIndex >= 0
                    && currentIndex < userAnswers.length
                    && !userAnswers[currentIndex].isEmpty()) {
                // Restores the red and green marks when a question that already has a stored
                // answer is shown again.
                highlightOptions(userAnswers[currentIndex]);
            }

            // The menu is rebuilt for each question, so both icons match the stored settings.
            invalidateOptionsMenu();
        }


    }

    // ——— Menu Item Updaters ———
    private void updateSoundIcon(MenuItem item) {
        int iconRes = ThemeSettings.isSoundEnabled(this)
                ? R.drawable.ic_sound_unmuted
                : R.drawable.ic_sound_muted;
        item.setIcon(iconRes);
    }

    /**
     * Sizes the banner to the full screen width.
     */
    private AdSize buildAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Dividing pixels by density gives the width in dp that the adaptive banner needs.
        // Example: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The adaptive size is for the current orientation, and a rotation that recreates the
        // activity computes it again.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads the question from the view, removes any text matching the two resource patterns, and
     * joins the options with spoken labels. Example: "Q. text" with options 3, 5, 7, 9 becomes
     * "text. Option A: 3. Option B: 5. Option C: 7. Option D: 9" after the patterns and trim,
     * depending on what those patterns match.
     */
    private String getQuestionSpeech() {
        String questionText = questionView.getText().toString();
        // replaceAll treats both string resources as regular expressions, not literal text.
        questionText = questionText.replaceAll(getString(R.string.questIndex), "");
        questionText = questionText.replaceAll(getString(R.string.year_pattern), "");
        // trim drops any spaces the removals left at either end.
        questionText = questionText.trim();
        String speech = questionText
                + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString();
        // "II" is replaced before "-I", so "-II" becomes "-Two" and is no longer matched as "-I".
        speech = speech.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two"); // Replace Roman numerals III and II
        speech = speech.replace("-I", "One");    // Roman numeral I
        return speech;
    }

    /**
     * Returns "" for any key other than "a" to "d".
     */
    private String getAnswerText(int index) {
        // Maps the stored letter to the text of that option at the same index. A "c" key reads
        // optionsC, which has entries only for indexes 0 to 9.
        switch (answerKeys[index]) {
            case "a": return optionsA[index];
            case "b": return optionsB[index];
            case "c": return optionsC[index];
            case "d": return optionsD[index];
            default: return "";
        }
    }

    /**
     * Handles a pick in order: stop speech, show the explanation panel, score on the first pick or
     * replay the mark otherwise, then speak the result.
     */
    private void selectAnswer(String optionKey) {
        // Returns before touching optionsC or explanations at an index they do not have.
        if (currentIndex >= questions.length) return;
        // 1) बोलती हुई TTS को रोकें
        stopSpeechNow();

        // 2) यहाँ explanationView.setText(...) करें

        String explanation = explanations[currentIndex];
        // "_" marks a question with no explanation, so the correct option's text is shown instead.
        if (explanation.equals("_")) {
            // Example: index 0 has key "b", so optionsB[0], "5", is shown under the Hindi label.
            String answer = getAnswerText(currentIndex);
            explanationView.setText("सही उत्तर :-\n" + answer);
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        // The panel is made visible before the animation starts so the slide-in can be seen.
        // onNextClicked hides it again.
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);


        boolean isCorrect;

        // Only the first pick on a question is stored in userAnswers and counted. Any later call
        // just replays the sound and highlight without changing the score.
        if (answered == 0) {
            answered = 1;
        userAnswers[currentIndex] = optionKey;
        // An exact, case-sensitive comparison of lowercase letters. Example: at index 0 the key is
        // "b", so a pick of "a" is wrong and raises wrongCount from 0 to 1.
        isCorrect = answerKeys[currentIndex].equals(optionKey);
        if (isCorrect) {
            correctCount++;
            playResultSound(true);
        } else {
            wrongCount++;
            playResultSound(false);
        }
        highlightOptions(optionKey);
        // Options stay disabled until Next re-enables them.
        disableOptions();
}else {
            isCorrect = answerKeys[currentIndex].equals(optionKey);
            playResultSound(isCorrect);
            highlightOptions(optionKey);
        }
        // Set on both branches, so after any pick onResume speaks the explanation rather than the
        // question.
        hasAnswered = true;

        // 3) explanation को TTS से speak करें
        speakExplanation(isCorrect, explanation);
    }

    /**
     * All four options are reset first. The pick turns green if it matches answerKeys and red
     * otherwise, and on a wrong pick the correct option is also turned green.
     */
    private void highlightOptions(String selectedOption) {
        // Clearing all four rows first means a repeated call never leaves an old mark behind.
        optionALayout.setBackgroundResource(R.drawable.onclicklayout02);
        optionBLayout.setBackgroundResource(R.drawable.onclicklayout02);
        optionCLayout.setBackgroundResource(R.drawable.onclicklayout02);
        optionDLayout.setBackgroundResource(R.drawable.onclicklayout02);

        // Example: with key "c" and pick "a", row A turns red here and the block below turns row C
        // green. With pick "c", row C turns green and the block below is skipped.
        switch (selectedOption) {
            case "a": optionALayout.setBackgroundResource(answerKeys[currentIndex].equals("a") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
            case "b": optionBLayout.setBackgroundResource(answerKeys[currentIndex].equals("b") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
            case "c": optionCLayout.setBackgroundResource(answerKeys[currentIndex].equals("c") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
            case "d": optionDLayout.setBackgroundResource(answerKeys[currentIndex].equals("d") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
        }

        if (!selectedOption.equals(answerKeys[currentIndex])) {
            switch (answerKeys[currentIndex]) {
                case "a": optionALayout.setBackgroundResource(R.drawable.correctbgc_new); break;
                case "b": optionBLayout.setBackgroundResource(R.drawable.correctbgc_new); break;
                case "c": optionCLayout.setBackgroundResource(R.drawable.correctbgc_new); break;
                case "d": optionDLayout.setBackgroundResource(R.drawable.correctbgc_new); break;
            }
        }
    }


    /**
     * Ignores the reported status and always requests the banner.
     */
    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }


    /**
     * Bound in onCreate and forwards the click to saveBookmark.
     */
    private void onBookmarkClicked(View v) {
        saveBookmark();
    }

    /**
     * actionBar comes from the lambda set in onCreate, so the title can be changed here.
     */
    private void onNextClicked(androidx.appcompat.app.ActionBar actionBar, View v) {
        // 1) currentIndex की सीमा?
        boolean inBounds = currentIndex < batchEnd;

        // 2) अब अगर in-bounds हैं और answered == 1 है, तभी अगला प्रश्न लोड करें
        if (inBounds) {
            // batchEnd is the index of the batch's tenth question, so Next advances only while
            // currentIndex is below it. answered stays 0 until an option is picked, so an
            // unanswered question cannot be skipped.
            if (answered != 0) {
                currentIndex++;
                // Both counters move together, so questionNumber stays currentIndex minus the
                // block start plus one.
                questionNumber++;
                // The counter text is questionNumber over ten, e.g. "2/10" after the first Next.
                actionBar.setTitle(questionNumber + "/10");

                // Hide the explanation layout
                explanationLayout.setVisibility(View.INVISIBLE);
                // Clear the explanation
                explanationView.setText("");

                // Re-enable every option so the next question is interactive
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmarkText));

                // Show the next question
                showQuestion();


                // Clear any red/green background on options
                optionALayout.setBackgroundResource(R.drawable.onclicklayout02);
                // Cleared after showQuestion, which re-highlights any stored answer. answered is
                // then reset to 0 below, and selectAnswer only records and counts a pick while it
                // is 0.
                optionBLayout.setBackgroundResource(R.drawable.onclicklayout02);
                optionCLayout.setBackgroundResource(R.drawable.onclicklayout02);
                optionDLayout.setBackgroundResource(R.drawable.onclicklayout02);

                // Reset answered flag so that this next question can capture answers
                answered = 0;
                // Cleared so that onResume speaks the new question rather than the old
                // explanation.
                hasAnswered = false;

                // Slide-in question animation and TTS
                questionView.startAnimation(questionAnimation);
                // Speaks the new question only when speech is on; otherwise it stops anything
                // still playing.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeaking();
                }
            } else {

                // Shown when Next is pressed before any option is picked; nothing else changes.
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
            }else {
            // Reached on the batch's last question. Once it is answered, the result screen opens
            // through the overridden getIntent() and this activity finishes.
            if (answered != 0) {
            // Example: in the first block batchEnd becomes 18, and with currentIndex 9 the test 9
            // <= 18 holds, so the result screen starts.
            batchEnd = batchEnd + 9;
              if (currentIndex <= batchEnd) {
                  // Because getIntent is overridden, this starts ResultActivity with the block's
                  // data rather than this quiz again. finish then closes the quiz.
                  startActivity(getIntent());
                  finish();
              }
            }else{

                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * The TTS engine is ready only after this callback, so the first question is spoken here
     * rather than in onCreate. If Hindi data is missing or unsupported, nothing is spoken.
     */
    private void onTtsInit(int status) {
        // Any status other than SUCCESS only logs, and the question is not spoken.
        if (status == TextToSpeech.SUCCESS) {
            // Locale hi-IN. Results other than the two checked below, such as LANG_AVAILABLE, take
            // the success branch.
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                // The question is spoken only when the stored speech setting is on.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Builds an error report for the current question and lets the user pick an email app.
     */
    private void onEmailClicked(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        // One recipient, taken from the emailAddress string resource.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailAddress)});
        String optionA = "[A] " + optionATextView.getText();
        String optionB = "[B] " + optionBTextView.getText();
        String optionC = "[C] " + optionCTextView.getText();
        String optionD = "[D] " + optionDTextView.getText();
        // The answer is sent as its key letter, e.g. "Ans:- b", not as the option text.
        String questionText = questionView.getText() + "\n" + optionA + "\n" + optionB + "\n" + optionC + "\n" + optionD + "\n" + "Ans:-" + " " + answerKeys[currentIndex];
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        // The body is prefixed with the label of the list entry this batch came from.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + july_24_main.dateLabels[july_24_main.clickedIndex] + " " + "\n" + questionText + "\n\n" + "Explain About Error:" + "\n");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the same reset and return path as Back.
        onBackPressed();
        return true;
    }
    /**
     * Overridden so every getIntent() call, including startActivity(getIntent()) in onNextClicked,
     * builds a fresh ResultActivity intent rather than returning the intent that started this
     * activity.
     */
    @Override
    public Intent getIntent() {
        // Each call builds a new intent, so extras reflect userAnswers at the moment of the call.
        Intent intent = new Intent(this, ResultActivity.class);
        // Rounds down to the first index of the batch holding the last question. Example:
        // currentIndex 19 gives (18 / 10) * 10 = 10, currentIndex 9 gives 0, and currentIndex 0
        // also gives 0 because integer division truncates -1 / 10 toward zero. Extras are then
        // keyed 1 to 10 (QUESTIONS1 to QUESTIONS10), and the loop stops early once startIndex
        // passes the end of any array, so a short final batch yields fewer keys.
        int startIndex = ((currentIndex - 1) / 10) * 10; // Calculate start index of the batch

        // Ensure that arrays are not null
        if (questions != null && optionsA != null && optionsB != null && optionsC != null && optionsD != null && answerKeys != null && explanations != null && userAnswers != null) {
            // Loop through the batch (10 items)
            for (int i = 1; i <= 10; i++) {
                // Ensure bounds are within the array length
                if (startIndex >= questions.length || startIndex >= optionsA.length || startIndex >= optionsB.length || startIndex >= optionsC.length || startIndex >= optionsD.length || startIndex >= answerKeys.length || startIndex >= explanations.length || startIndex >= userAnswers.length) {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    break; // Avoids out-of-bounds access
                }

                // Add the data to intent
                intent.putExtra("QUESTIONS" + i, questions[startIndex]);
                intent.putExtra("OPTION_A" + i, optionsA[startIndex]);
                intent.putExtra("OPTION_B" + i, optionsB[startIndex]);
                intent.putExtra("OPTION_C" + i, optionsC[startIndex]);
                intent.putExtra("OPTION_D" + i, optionsD[startIndex]);
                // The key is sent as its letter, so ResultActivity receives lowercase letters to
                // compare with USER_ANSWERS.
                intent.putExtra("CORRECT_ANSWERS" + i, answerKeys[startIndex]);
                intent.putExtra("DESCRIPTIONS" + i, explanations[startIndex]);
                // An unanswered question sends "".
                intent.putExtra("USER_ANSWERS" + i, userAnswers[startIndex]);

                startIndex++; // Move to the next index in the batch
            }
        } else {
            Log.e("getIntent", "One or more arrays are null.");
        }

        return intent;
    }

    @Override
    public void onBackPressed() {
        // The static counters would otherwise carry over into the next quiz opened from the list.
        answered = 0;
        // Sets the same values as resetQuizState, field by field.
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex=0;
        questionNumber=1;
        stopSpeechNow();
        // super.onBackPressed is not called. Instead the list activity is started again and this
        // one finishes.
        startActivity(new Intent(getApplicationContext(), july_24_main.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up, in order, the window, action bar, banner, views, state, font size, sounds,
        // listeners, speech and the first question.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_july_24_quiz);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sets the custom title layout and turns on the up arrow, which onSupportNavigateUp
        // handles.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar(); actionBar.setCustomView(R.layout.action_bar_title_view); getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The counter starts at 1/10, matching questionNumber after resetQuizState.
        actionBar.setTitle("1/10");
        adContainer = findViewById(R.id.banner_container1);

        // Kept hidden until onAdLoaded; a failed load leaves it hidden.
        adContainer.setVisibility(View.GONE);

        // The AdView is built in code and added to the container, and its listener is attached
        // before any ad is requested.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.latest_BannerAd));
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the container again.
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // Only a successful load makes the container visible.
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The banner is requested only after the Mobile Ads SDK reports that initialization is
        // complete.
        MobileAds.initialize(this, this::onAdInitialized);



        // Initialize views
        questionView = findViewById(R.id.question_500);
        optionATextView = findViewById(R.id.option_a_text_view);
        optionBTextView = findViewById(R.id.option_b_text_view);
        optionCTextView = findViewById(R.id.option_c_text_view);
        optionDTextView = findViewById(R.id.option_d_text_view);
        emailButton = findViewById(R.id.share);
        explanationView = findViewById(R.id.solution_tv);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.solution_layout);
        // The rows are made clickable here, and the listeners are attached further down.
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);


        // Reset state
        resetQuizState();


        // One stored size, in sp, applied to the question, the four options and the explanation.
        float size = ThemeSettings.getFontSize(this);
        // सभी TextView पर लागू करें
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.social_share);
        nextButton = findViewById(R.id.next_500);

        // The check only writes a log line; execution continues either way.
        if (questionView == null || optionATextView == null || optionBTextView == null || optionCTextView == null || optionDTextView == null || emailButton == null || explanationView == null || nextButton == null || shareButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        if (correctSound == null) {
            // MediaPlayer.create returns null when the clip cannot be prepared, and the null
            // checks in the sound helpers cover that case.
            correctSound = MediaPlayer.create(this, R.raw.popcorrect);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.buzzer);
        }

        // Both animations are loaded before the first use just below and before any pick.
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_2);

        // Plays the entrance animation on the first question.
        questionView.startAnimation(questionAnimation);

        // Click listeners
        setOptionClickListeners();


        // Bookmark clicks go to saveBookmark through onBookmarkClicked.
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);

        // One slot per question, filled with "" so showQuestion can test isEmpty without null
        // checks. An empty slot means the question is not yet answered.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // Sets both players' volume from the stored setting before any sound can play.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            // Volume 0 keeps the players loaded, so a later toggle can unmute them.
            muteSounds();
        }

        // The lambda captures the local actionBar for the title updates in onNextClicked.
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));

        // TextToSpeech setup
        try {
            // onTtsInit is given as the init listener and runs later, once the engine is bound.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // The email report is sent through a chooser.
        emailButton.setOnClickListener(this::onEmailClicked);

        // Sharing goes straight to WhatsApp.
        shareButton.setOnClickListener(this::shareOnWhatsapp);

        // Each list entry maps to a block of ten questions: entry 0 starts at index 0, entry 3 at
        // index 30.
        currentIndex = july_24_main.clickedIndex;
        if (currentIndex != 0) {
            currentIndex = currentIndex * 10;
        }

        // Looks up the same id again, so questionView refers to the same view as before.
        questionView = findViewById(R.id.question_500);

        // showQuestion does not read batchEnd, so it can run before batchEnd is set below.
        showQuestion();

        // Must follow the assignment of currentIndex, since resetQuizState left batchEnd at 0.
        // Example: a start of 30 gives batchEnd 39, covering questions 30 to 39.
        batchEnd = currentIndex + 9;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again on each invalidateOptionsMenu call, which speakQuestion, stopSpeaking,
        // stopSpeechNow and showQuestion make, so both icons follow ThemeSettings.
        getMenuInflater().inflate(R.menu.july_24_quiz_menu, menu);
        MenuItem ttsItem = menu.findItem(R.id.speak_question);
        updateTtsIcon(ttsItem);
        MenuItem muteItem = menu.findItem(R.id.muted);
        updateSoundIcon(muteItem);
        // true makes the menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Frees the players, the banner and the speech engine owned by this instance.
        super.onDestroy();
        // Players are nulled after release so the null checks elsewhere skip them.
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
        if (adView != null) {
            // Destroys the banner so it stops its work when the activity goes.
            adView.destroy();
        }
        // stop ends any speech still playing before shutdown frees the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            // After shutdown this engine cannot speak again, and a new instance builds its own.
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the four items of this screen's menu; any other item goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.full_version) {
            // Opens the linkImd URL in whatever app handles ACTION_VIEW for it.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.linkImd)));
            startActivity(browserIntent);
            return true;
        } else if (id == R.id.speak_question) {
            // उच्चारण टॉगल
            boolean newSpeakState = !ThemeSettings.isTtsEnabled(this);
            // Flips the stored setting, then speaks the current question or stops speech to match.
            ThemeSettings.setTtsEnabled(this, newSpeakState);
            if (newSpeakState) {
                speakQuestion();
            } else {
                stopSpeaking();
            }
            // Updates the tapped item directly; speakQuestion or stopSpeaking has also requested a
            // menu rebuild.
            updateTtsIcon(item);
            return true;
        } else if (id == R.id.muted) {
            // साउंड म्यूट / अनम्यूट
            boolean newSoundEnabled = !ThemeSettings.isSoundEnabled(this);
            // true unmutes both players.
            ThemeSettings.setSoundEnabled(this, newSoundEnabled);
            if (newSoundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            // Updates the icon to match the setting that was just stored.
            updateSoundIcon(item);
            return true;

        } else if (id == R.id.action_font_size) {
            // Opens the settings dialog on this activity.
            SettingsDialog.show(this);
            return true;
        }

        // Other items, including the up arrow, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Speech and sounds are halted when the activity leaves the foreground. onResume starts
        // speech again from the beginning.
        super.onPause();
        // isSpeaking guards the stop, so a silent engine is left alone.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
        // Pauses the banner while the activity is out of the foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner paused in onPause.
        if (adView != null) {
            adView.resume();
        }
        // After an answer, the explanation text is read again instead of the question.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // With hasAnswered, the explanation view's text is spoken as shown, label included,
            // without the Correct/Wrong prefix or numeral replacement that speakExplanation adds.
            String textToSpeak = hasAnswered
                    ? explanationView.getText().toString()
                    : getQuestionSpeech();
            // QUEUE_FLUSH replaces anything still queued from before the pause.
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        // Only calls the superclass.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Repeats the pauses done in onPause. The isPlaying checks make a second pause of an
        // already paused player do nothing.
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
