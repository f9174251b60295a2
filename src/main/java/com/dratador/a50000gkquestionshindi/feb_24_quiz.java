/*
 * Runs one multiple-choice quiz screen. It fills a question view and four option rows from
 * parallel arrays, all read at the shared static currentIndex. A tap records the first choice in
 * userAnswers, updates the counters, colours the rows, plays a sound and speaks or shows the
 * explanation. The Next button walks forward until batchEnd, then opens ResultActivity with the
 * batch packed into extras by the overridden getIntent. The progress fields are static, so
 * onCreate and onBackPressed both reset them. onCreate must allocate userAnswers and the views
 * before any option click, show or speech call reaches them.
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
import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

// Answer options for the quiz, four per question.
public class feb_24_quiz extends AppCompatActivity {
    /**
     * Option B texts, matched by index with questions, optionsA, optionsC, optionsD and
     * answerKeys. The array is much longer than questions, but showQuestion and bookmarkQuestion
     * only read it below questions.length. Only the first ten entries reach the screen or a
     * bookmark while questions holds ten items.
     */
    String optionsB[] = {
            "तमिलनाडू", "पेरू", "फ्रांस", "थाईलैंड",
            "2 लाख", "3", "27 फरवरी से 2 मार्च", "नीति आयोग",
            "हैदराबाद", "\u0915\u0928\u093e\u095c\u093e", "27 फरवरी", "लिंगमप्पा नारायण",
            "नीता अम्बानी", "कर्नाटक", "उत्तराखंड", "पत्रकार",
            "\u0913\u095c\u093f\u0938\u093e", "केविन ओ ब्रायन", "न्यूजीलैंड", "2",
            "हरिद्वार", "\u0913\u095c\u093f\u0938\u093e", "अभिनय", "सिक्किम",
            "79 वें", "25 फरवरी", "26 फरवरी", "टाटा समूह",
            "समाजवादी पार्टी", "ईरान", "समाजसेवी", "वियतनाम",
            "\u0916\u095c\u0917\u092a\u0941\u0930", "24 फरवरी", "ब्रिटेन", "स्विगी",
            "सिडबी", "पीयूष गोयल", "दुबई", "लियोनार्डो डी कैपरियो",
            "धर्मशाला", "14", "उत्तर प्रदेश", "श्रीलंका",
            "मुम्बई", "SSB", "सीरिया", "अरिजीत सिंह",
            "25 फरवरी", "त्रिपुरा", "\u0913\u095c\u093f\u0938\u093e", "IIT मंडी",
            "श्रीलंका और मालदीव", "शिकागो", "फुटबॉल", "22 फरवरी",
            "\u0913\u095c\u093f\u0938\u093e", "गोवा", "नेपाल", "अमेरिका",
            "अन्तरिक्ष", "\u0913\u095c\u093f\u0938\u093e", "हिसार", "लखनऊ",
            "गुलमर्ग", "इमरान खान", "अरुणाचल प्रदेश", "बांग्लादेश",
            "मार्टिन गुप्टिल", "\u0913\u095c\u093f\u0938\u093e", "मध्य प्रदेश", "\u0916\u095c\u0917\u092a\u0941\u0930",
            "4", "असम", "गुजरात", "मनमोहन सिंह",
            "पापुआ न्यूगिनी", "टेक्सस", "रेडियो", "आईसीआईसीआई बैंक",
            "तेलंगाना", "जापान", "यूक्रेन", "शुभमन गिल",
            "अमित शाह", "एशियन विकास बैंक", "असम", "महाराष्ट्र",
            "कवि", "पुणे", "चीन", "चिकित्सक",
            "विशाखापत्तनम", "18 फरवरी", "एसबीआई", "इंग्लैंड", "नई दिल्ली", "जर्मनी", "18 फरवरी",
            "19 फरवरी", "नवीन पटनायक", "समाजसेवी", "रजत", "भारत", "लद्दाख", "18 फरवरी",
            "रवि प्रसाद सिंह", "रविचन्द्रन अश्विन", "2", "कोलम्बो", "IIT \u0930\u0942\u0921\u093c\u0915\u0940", "फ्रांस और ब्रिटेन", "दक्षिण अफ्रीका", "जयपुर",
            "दक्षिण अफ्रीका","सऊदी अरब","आईसीआईसीआई बैंक","काठमांडू","गोवा","लक्षद्वीप",
            "इंडोनेशिया","आईआईटी मंडी", "अमेजन", "ईरान", "विरासत", "25000", "अश्विनी वैष्णव",
            "विश्व बैंक","आंध्रप्रदेश", "यूक्रेन", "हिमाचल प्रदेश", "नई दिल्ली", "यमुनानगर", "14 फरवरी",
            "13 फरवरी","लखनऊ", "बिहार", "10", "इजराइल", "ब्रिटेन", "200 यूनिट", "चिली",
            "शिक्षा मंत्रालय", "राजनीति", "ओली पोप", "असम", "राजस्थान", "नेपाल", "IIT लखनऊ", "अमित शाह",
            "12 जनवरी", "IIT भुवनेश्वर", "मध्य प्रदेश", "बोधखारबो", "न्युयोर्क", "चीन", "पणजी", "वाराणसी",
            "फुटबॉल", "13 दिसंबर", "हिमाचल प्रदेश", "मॉरिशस", "सुमित नागल", "कोच्ची", "कुसल परेरा", "ईरान और इजराइल",
            "11 फरवरी", "11 फरवरी", "12 फरवरी", "कैटरीना कैफ", "रूस", "रवांडा", "जम्मू और कश्मीर", "11 फरवरी",
            "इंग्लैंड", "मेघालय", "\u095e\u093e\u0938\u094d\u091f\u091f\u094d\u0930\u0948\u0915", "भारत", "विशाल गुप्ता", "11 फरवरी", "10 फरवरी", "महाराष्ट्र",
            "केरल", "\u091a\u0902\u0921\u0940\u0917\u095d", "इजराइल", "PACE", "गुजरात", "\u091a\u0902\u0921\u0940\u0917\u095d", "हिमाचल प्रदेश", "गूगल",
            "बेंगलुरु","IIT मद्रास","आंध्र प्रदेश","मणिपुर","राम नाथ कोविंद", "बिहार", "नई दिल्ली", "इंडिगो एयरलाइन्स",
            "बांग्लादेश","पत्रकारिता", "अर्जेंटीना", "8 फरवरी", "उत्तराखंड", "बिहार", "जायरे", "ऑस्ट्रेलिया",
            "सखा पोर्टल", "आर्मेनिया", "6.6%'", "हरियाणा","गुवाहाटी हाई कोर्ट", "गीता गोपीनाथ", "जिंदल स्टील एंड पॉवर",
            "38","उत्तर प्रदेश","हिमाचल प्रदेश", "संजय कौशिक स्टेडियम", "धर्मेन्द्र प्रधान", "कत्तर","5.2%'",
            "इजराइल", "मुकेश अम्बानी", "लखनऊ", "नई दिल्ली", "516", "महाराष्ट्र",
            "ईरान", "महाराष्ट्र", "वैनकुवर", "6 फरवरी", "बिहार","सीता","महाराष्ट्र",
            "टोक्यो", "इजराइल", "अभिनेता", "द रिकॉर्ड","स्विटजरलैंड", "क्रिस्टोफर कैसिडी",
            "हिंडाल्को", "\u0913\u095c\u093f\u0938\u093e", "कमल हसन", "राजस्थान", "असम", "लेखक", "हरियाणा", "बांग्लादेश",
            "जेनिक सिनर", "2 \u0915\u0930\u094b\u095c", "अर्थशास्त्री", "3 फरवरी", "इंदौर", "मध्य प्रदेश",
            "\u0905\u0917\u094d\u0928\u093f \u091a\u094b\u092a\u0921\u093c\u093e", "फ्रांस", "स्कॉटलैंड", "पवन कुमार", "2 फरवरी", "लालू प्रसाद यादव",
            "अभिनव बिंद्रा", "झारखंड", "लखनऊ", "नरेंद्र मोदी", "अयोध्या", "रत्न टाटा",
            "लद्दाख", "दक्षिण अफ्रीका", "उत्तर प्रदेश", "\u0913\u095c\u093f\u0938\u093e", "लद्दाख", "इतिहासकार", "अमित शाह",
            "स्वीडन", "रजत", "2 फरवरी", "तेलंगाना", "महाराष्ट्र", "\u091c\u093c\u094b\u092b\u093c\u093e\u0930",
    "हरियाणा","78", "UAE","बिहार","एयरटेल पेमेंट बैंक","सूरत हवाई अड्डा","रवि शास्त्री",
    "शिक्षा", "कर्नाटक","बिहार","मुम्बई","31 जनवरी"
    };

    /**
     * Option C texts, at the same indexes as the other option arrays. Changing an entry changes
     * what row C shows for that question. Where answerKeys holds "c" at that index, it also
     * changes the text that getCorrectOptionText returns for the solution panel and for bookmarks.
     */
    String [] optionsC={"केरल","बरुंडी","यूनाइटेड किंगडम","दक्षिण कोरिया","3 लाख","4","28 फरवरी से 3 मार्च","शिक्षा मंत्रालय","लखनऊ","स्विट्जरलैंड","26 फरवरी","ऋतुराज अवस्थी","गीता बत्रा","तमिलनाडू","मणिपुर","समाजसेवी","मध्य प्रदेश","जान निकोल लॉफ्टी-ईटन","दक्षिण अफ्रीका","3","उज्जैन","असम","राजनीति","मणिपुर","80 वें","26 फरवरी","25 फरवरी","रिलायंस समूह","आल इण्डिया मुस्लिम लीग","सूडान","पत्रकार","थाईलैंड","लखनऊ","25 फरवरी","फ्रांस","केएफसी","नाबार्ड","नरेंद्र मोदी","जामनगर","क्रिस्टोफर नोलन","चंडीगढ़","16","बिहार","जापान","थाणे","BSF","पाकिस्तान","सुरेश वाडेकर","23 फरवरी","आंध्रप्रदेश","तेलंगाना","IIT मुम्बई","जापान और ऑस्ट्रेलिया","बार्सिलोना","बैडमिंटन","23 फरवरी","उत्तर प्रदेश","बेंगलुरु","श्रीलंका","जापान","विद्युत","आंध्र प्रदेश","विशाखापत्तनम","वाराणसी","धर्मशाला","नवाज शरीफ","असम","भारत","मोहम्मद रिजवान","उत्तर प्रदेश","बिहार","संभलपुर","5","नई दिल्ली","जम्मू और कश्मीर","शशि थरूर","बरुंडी","काठमांडू","सिनेमा","इंडियन ऑयल कॉरपोरेशन","ओड़िसा","फ्रांस","फ्रांस","सरफराज खान","नरेंद्र मोदी","बंधन बैंक","हिमाचल प्रदेश","पश्चिम बंगाल","लेखक","गुवाहाटी","मलेशिया","समाजसेवी","लद्दाख","19 फरवरी","आईसीआईसीआई बैंक","ऑस्ट्रेलिया","उत्तर प्रदेश","जापान","19 फरवरी","18 फरवरी","भूपेन्द्र पटेल","उद्योगपति","स्वर्ण","जापान","मिज़ोरम","17 फरवरी","संजय कुमार जैन","रवीन्द्र जड़ेजा","3","शिलांग","IIT खड़गपुर","अमेरिका और ब्रिटेन","पापुआ न्यू गिनी","जैसलमेर","ग्रीस","बहरीन","एचडीएफसी बैंक","ढाका","केरल","विशाखापत्तनम","स्पेन","आईआईटी रुड़की","माइक्रोसोफ्ट","सऊदी अरब","रामरथ","30000","अनुराग सिंह ठाकुर","नीति आयोग","मध्य प्रदेश","इजराइल","नई दिल्ली","पंजाब","करनाल","15 फरवरी","14 फरवरी","गुवाहाटी","ओड़िसा","12","ईरान","भारत","300 यूनिट","त्रिनिदाद और टोबैगो","पर्यटन मंत्रालय","सिनेमा","जसप्रीत बुमराह","महाराष्ट्र","ओडिशा","चीन","IIT खड़गपुर","नरेंद्र मोदी","13 जनवरी","IIT रुड़की","आंध्र प्रदेश","द्रास वॉरियर्स","दोहा","ऑस्टेलिया","मुम्बई","लखनऊ","हॉकी","12 दिसम्बर","जम्मू और कश्मीर","मोरक्को","लुका नारदी","हैदराबाद","कुसल मेंडिस","नेपाल और वियतनाम","12 फरवरी","12 फरवरी","11 फरवरी","दीपिका पादुकोण","ऑस्ट्रेलिया","बरुंडी","धर्मशाला","10 फरवरी","ऑस्ट्रेलिया","असम","एयरोस्टार हेलमेट","पाकिस्तान","हेमराज बैरवा","10 फरवरी","09 फरवरी","बिहार","कर्नाटक","नई दिल्ली","सऊदी अरब","FORCE","महाराष्ट्र","नई दिल्ली","उत्तर प्रदेश","बायजू","मुम्बई","IIT मुम्बई","तेलंगाना","नागालैंड","डॉ मनमोहन सिंह","महाराष्ट्र","बर्लिन","शाओमी","नेपाल","कृषि","एक्वाडोर","7 फरवरी","बिहार","राजस्थान","नॉर्वे","कनाडा","सृजन पोर्टल","कजाकिस्तान","6.7%'","हिमाचल प्रदेश","कलकता हाई कोर्ट","ताकेओ कोनिशी","टाटा स्टील","39","लद्दाख","असम","निरंजन शाह स्टेडियम","अमित शाह","इजराइल","5.3%'","ईरान","गौतम अडाणी","बोधगया","बेंगलुरु","519","मध्य प्रदेश","मालदीव","मध्य प्रदेश","टेक्सस","5 फरवरी","उत्तर प्रदेश","व्योममित्र","राजस्थान","न्युयोर्क","श्रींलका","वैज्ञानिक","फ्लावर्स","जर्मनी","ओलेग कोनोनेंको","HAL","असम","महेश बाबु","उत्तराखंड","मणिपुर","अभिनेता","राजस्थान","नेपाल","डेनियल मेदवेदेव","3 करोड़","व्यवसायी","2 फरवरी","वाराणसी","तेलंगाना","ऋषि धवन","ब्रिटेन","फ्रांस","दुर्गा शंकर मिश्रा","3 फरवरी","नरेंद्र मोदी","नीरज चोपड़ा","महाराष्ट्र","देहरादून","सर्वानन्द सोनवाल","पुणे","सोनू सूद","जैसलमेर","न्यूजीलैंड","उत्तराखंड","त्रिपुरा","जम्मू और कश्मीर","लेखिका","द्रौपदी मुर्मू","ऑस्ट्रिया","स्वर्ण","31 जनवरी","मध्य प्रदेश","मध्य प्रदेश","मस्कट","नई दिल्ली","79","मलेशिया","महाराष्ट्र","फिनो पेमेंट बैंक","डिब्रूगढ़ हवाई अड्डा","जय शाह","ग्रामीण विकास","आंध्र प्रदेश","केरल","मंगलौर","30 जनवरी"
    };

    /**
     * Quiz data for this screen, held in two fields. Each answer
     * key is one of the lowercase letters "a" to "d", so any comparison against a key has to use that
     * same lowercase letter. Option texts repeat freely, so a text does not identify a question by
     * itself; some texts and keys also appear more than once. Both fields are non-final, non-static
     * arrays. Java runs their initializers for every activity instance, so each new instance builds
     * fresh copies of both arrays. Changes one instance makes to its arrays are not seen by another.
     * Because lookups into such arrays go by position, inserting or removing an entry in one array
     * moves every later entry. Any index-based pairing with the other array then breaks unless both
     * are edited together.
     */

    // Option texts for the quiz questions
    String[] optionsD = {"तेलंगाना", "मोरक्को", "जर्मनी", "रूस", "4 लाख", "5", "29 फरवरी से 4 मार्च", "पंचायती राज मंत्रालय", "वाराणसी", "न्यूजीलैंड", "25 फरवरी", "अजय माणिकराव खानविलकर", "जैसिंथा कल्याण", "पश्चिम बंगाल", "उत्तर प्रदेश", "अभिनेता", "त्रिपुरा", "जुनैद सिद्दकी", "इंग्लैंड", "4", "नई दिल्ली", "त्रिपुरा", "विज्ञान", "मेघालय", "81 वें", "27 फरवरी", "24 फरवरी", "इनमें से कोई नहीं", "भारतीय जनता पार्टी", "अल्जीरिया", "चित्रकार", "इंडोनेशिया", "नई दिल्ली", "26 फरवरी", "जापान", "इनमें से कोई नहीं", "न्यू डेवलपमेंट बैंक", "अश्विनी वैष्णव", "चंडीगढ़", "किलियन मर्फ़ी", "गुरुग्राम", "18", "गुजरात", "नेपाल", "नागपुर", "आसाम राइफल्स", "संयुक्त अरब अमीरात", "पंकज उदास", "24 फरवरी", "छतीसगढ़", "आंध्रप्रदेश", "IIT रुड़की", "नेपाल और मालदीव", "एम्सटर्डम", "हॉकी", "24 फरवरी", "मध्य प्रदेश", "पुणे", "थाईलैंड", "रूस", "परमाणु ऊर्जा", "तेलंगाना", "जालन्धर", "गोरखपुर", "मनाली", "शाहबाज शरीफ", "मणिपुर", "अफगानिस्तान", "बाबर आजम", "आंध्रप्रदेश", "तेलंगाना", "भुवनेश्वर", "6", "हिमाचल प्रदेश", "महाराष्ट्र", "एस. जयशंकर", "माल्टा", "अलास्का", "राजनीति", "भारतीय स्टेट बैंक", "नई दिल्ली", "जर्मनी", "जर्मनी", "यशस्वी जायसवाल", "द्रौपदी मुर्मू", "नाबार्ड", "उत्तराखंड", "ओड़िसा", "इतिहासकार", "देहरादून", "थाईलैंड", "इतिहासकार", "कच्छ", "20 फरवरी", "पंजाब नेशनल बैंक", "अफगानिस्तान", "बिहार", "इटली", "20 फरवरी", "17 फरवरी", "हिमंत बिस्वा सरमा", "अभिनेत्री", "इनमें से कोई नहीं", "फ्रांस", "छतीसगढ़", "16 फरवरी", "आलोक सिन्हा", "जसप्रीत बुमराह", "4", "काठमांडू", "IIT बोम्बे", "फ्रांस और जर्मनी", "कोलंबिया", "नई दिल्ली", "मोरक्को", "कुवैत", "साउथ इंडियन बैंक", "कोलम्बो", "राजस्थान", "बंगाल की खाड़ी", "कम्बोडिया", "आईआईटी खड़गपुर", "IBM", "कुवैत", "पुष्पक", "35000", "निर्मला सीतारमण", "एशियन डेवलपमेंट बैंक", "तमिलनाडू", "भारत", "हरियाणा", "जम्मू और कश्मीर", "हिसार", "16 फरवरी", "15 फरवरी", "देहरादून", "राजस्थान", "15", "कुवैत", "जर्मनी", "400 यूनिट", "यूक्रेन", "वित्त मंत्रालय", "विज्ञान", "शमर जोसेफ", "पश्चिम बंगाल", "बिहार", "पाकिस्तान", "IIT रुड़की", "अनुराग ठाकुर", "14 जनवरी", "IIT खड़गपुर", "महाराष्ट्र", "यूनाइटेड चिकटन", "दुबई", "जापान", "बेंगलुरु", "देहरादून", "बैडमिन्टन", "11 दिसम्बर", "उत्तराखंड", "फ़िनलैंड", "इनमें से कोई नहीं", "भुवनेश्वर", "एंजलो मैथ्यूस", "श्रीलंका और मॉरिशस", "13 फरवरी", "13 फरवरी", "10 फरवरी", "प्रियंका चोपड़ा", "सऊदी अरब", "जापान", "मुम्बई", "09 फरवरी", "फ्रांस", "ओड़िसा", "स्टीलबर्ड", "दक्षिण अफ्रीका", "अपूर्व देवगन", "09 फरवरी", "08 फरवरी", "उत्तर प्रदेश", "तेलंगाना", "पश्चिम बंगाल", "ईरान", "LOOK", "उत्तर प्रदेश", "कलकता", "असम", "ग्रेडअप", "चेन्नई", "IIT खड़गपुर", "ओड़िसा", "सिक्किम", "मोहम्मद हामिंद अंसारी", "उत्तर प्रदेश", "पेरिस", "एतिहाद एयरवेज़", "मालदीव", "अभिनय", "चिली", "6 फरवरी", "हिमाचल प्रदेश", "मध्य प्रदेश", "दक्षिण अफ्रीका", "थाईलैंड", "सारथी पोर्टल", "उज्बेकिस्तान", "6.80%", "उत्तराखंड", "बोम्बे हाई कोर्ट", "सौम्या स्वामीनाथन", "JSW स्टील", "44", "दिल्ली", "मणिपुर", "अजय जड़ेजा स्टेडियम", "अनुराग ठाकुर", "ब्रिटेन", "5.4%'", "मिस्त्र", "शिव नाडर", "हैदराबाद", "कोलकाता", "523", "बिहार", "यमन", "बिहार", "वाशिंगटन डीसी", "4 फरवरी", "महाराष्ट्र", "टेकमित्र", "नई दिल्ली", "लंदन", "वियतनाम", "लेखक", "मिडनाइट्स", "फ्रांस", "क्रिस्टीना कोच", "टाटा समूह", "मध्य प्रदेश", "रजनीकांत", "असम", "सिक्किम", "कवि", "पश्चिम बंगाल", "अफगानिस्तान", "इनमें से कोई नहीं", "4 करोड़", "अभिनेता", "1 फरवरी", "पुणे", "कर्नाटक", "अभिमन्यु ईश्वरन", "इजराइल", "जर्मनी", "राजीव महर्षि", "4 फरवरी", "रत्न टाटा", "पी वी सिंधु", "आंध्र प्रदेश", "वाराणसी", "अनुराग ठाकुर", "इम्फ़ाल", "सचिन तेंदुलकर", "चंडीगढ़", "इंग्लैंड", "बिहार", "नागालैंड", "सिक्किम", "गायिका", "अनुराग ठाकुर", "अमेरिका", "इनमें से कोई नहीं", "30 जनवरी", "गोवा", "तमिलनाडू", "मुम्बई", "हिमाचल प्रदेश", "80", "थाईलैंड", "उत्तर प्रदेश", "इनमें से कोई नहीं", "जोरहाट हवाई अड्डा", "अनुराग ठाकुर", "रक्षा", "तेलंगाना", "कर्नाटक", "विशाखापत्तनम", "29 जनवरी"};

    // Correct option letter for each question
    String[] answerKeys = {"d", "b", "a", "c", "b", "d", "a", "c", "b", "d", "a", "d", "a", "c", "b", "d", "a", "c", "b", "d", "c", "d", "a", "b", "c", "d", "a", "a", "b", "d", "a", "b", "d", "c", "a", "b", "b", "c", "a", "d", "c", "b", "d", "c", "a", "b", "d", "c", "d", "a", "c", "a", "b", "c", "a", "d", "d", "a", "c", "b", "b", "d", "c", "a", "b", "d", "b", "c", "d", "a", "a", "c", "b", "d", "a", "c", "d", "c", "b", "a", "c", "b", "a", "b", "c", "a", "d", "b", "a", "c", "d", "a", "a", "c", "d", "b", "c", "a", "d", "a", "b", "d", "c", "c", "a", "b", "c", "b", "d", "a", "b", "d", "d", "a", "c", "b", "d", "b", "a", "c", "b", "a", "d", "c", "a", "b", "b", "b", "a", "d", "a", "a", "b", "c", "d", "c", "b", "c", "a", "d", "c", "c", "b", "a", "d", "b", "c", "a", "d", "b", "b", "b", "a", "c", "d", "c", "a", "d", "a", "b", "a", "d", "b", "c", "a", "d", "b", "c", "a", "b", "d", "b", "a", "c", "c", "b", "d", "a", "a", "b", "b", "c", "d", "a", "c", "b", "d", "c", "b", "a", "c", "b", "a", "d", "b", "c", "a", "d", "b", "c", "d", "c", "b", "c", "a", "b", "d", "c", "a", "b", "b", "a", "c", "b", "d", "a", "c", "b", "a", "d", "c", "b", "d", "b", "c", "a", "d", "b", "a", "b", "b", "c", "a", "d", "c", "b", "a", "d", "c", "a", "c", "a", "c", "b", "d", "a", "c", "b", "c", "d", "a", "c", "d", "b", "a", "c", "b", "d", "a", "b", "a", "d", "c", "b", "a", "c", "d", "c", "a", "b", "b", "d", "a", "c", "b", "d", "b", "c", "a", "d", "c", "d", "a", "b", "c", "d", "a", "d", "c", "a"};

    /**
     * Panel holding the solution text. checkAnswer makes it visible with the slide-in animation,
     * and onNextClicked hides it again before the next question.
     */
    private RelativeLayout explanationLayout;
    /**
     * Clickable option rows; optionDLayout is declared further down. Each row's background
     * drawable is the answer feedback, and its enabled flag is what disableOptions turns off after
     * the first choice.
     */
    private RelativeLayout optionALayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;

    /**
     * Text views for the question, the four options and the solution. Speech, sharing and email
     * all read the text currently shown here, not the arrays, so they reflect whatever
     * showQuestion last set.
     */
    TextView questionView;
    TextView optionATextView;
    TextView optionBTextView;
    TextView optionCTextView;
    TextView optionDTextView;
    TextView explanationView;

    /**
     * bookmarkQuestion disables the bookmark button after a save, and onNextClicked re-enables it
     * and restores its label for the next question.
     */
    Button bookmarkButton;
    Button shareButton;
    Button nextButton;
    private RelativeLayout optionDLayout;
    /**
     * A plain TextView used as a button; its click opens an email chooser with the current
     * question.
     */
    TextView emailButton;
    /**
     * Created in onCreate inside a try block and left null if the constructor throws. stopSpeech,
     * stopSpeaking, speakQuestion, onResume and onDestroy each check it for null before use.
     */
    private TextToSpeech textToSpeech;
    /**
     * Holds the banner; it stays GONE until the ad listener reports a successful load and is
     * hidden again on failure.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * questionAnimation replays on the question view each time a new question appears;
     * slideInAnimation plays on the solution panel after every answer tap.
     */
    Animation questionAnimation, slideInAnimation;
    /**
     * The first day's ten questions (29 February, 2024), their option A and explanations ("_"
     * for none). Later days have none yet.
     */
    String[] questions = {
            "Q_1. हाल ही में एशिया का सबसे बड़ा आदिवासी मेला 'सम्मक्का सारलम्मा जातरा (मेडारम जातरा)' किस राज्य में आयोजित हुआ है?",
            "Q_2. प्रसिद्ध पुरातात्विक स्थल माचू पिच्चू किस देश में स्थित है?",
            "Q_3. हाल ही में हंगरी की संसद ने किस देश की नाटो (NATO) सदस्यता को मंजूरी दी है?",
            "Q_4. हाल ही में शीतकालीन युवा ओलंपिक खेल 2024 किस देश में आयोजित हुए हैं?",
            "Q_5. सरकार ने अगले पांच वर्षों में कितनी नई बहुउद्देशीय प्राथमिक कृषि ऋण समितियाँ (PACS) स्थापित करने का लक्ष्य रखा है?",
            "Q_6. हाल ही में प्रधानमंत्री ने राजकोट से कितने एम्स (AIIMS) राष्ट्र को समर्पित किए हैं?",
            "Q_7. हाल ही में नैरोबी में संयुक्त राष्ट्र पर्यावरण सभा का छठा सत्र (UNEA-6) कब आयोजित हुआ है?",
            "Q_8. हाल ही में 16 वर्ष से कम आयु के छात्रों के कोचिंग संस्थानों में नामांकन पर रोक संबंधी दिशानिर्देश किस मंत्रालय ने जारी किए हैं?",
            "Q_9. हाल ही में नागरिक उड्डयन कार्यक्रम 'विंग्स इंडिया 2024' कहाँ आयोजित हुआ है?",
            "Q_10. क्रिस्टोफर लक्सन किस देश के प्रधानमंत्री हैं?"
    };
    /**
     * Option A texts, one per entry of questions; its ten entries match the length of questions.
     */
    String[] optionsA = {"कर्नाटक", "चिली", "स्वीडन", "जापान", "1 लाख", "2", "26 फरवरी से 1 मार्च", "गृह मंत्रालय", "नई दिल्ली", "ऑस्ट्रेलिया"};
    /**
     * "_" marks a question with no explanation. checkAnswer then shows the correct option text
     * instead, and speakExplanation speaks a fixed sentence in place of the explanation.
     */
    String[] explanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * One chosen letter per question, where "" means not answered. onCreate allocates and fills
     * it, checkAnswer writes only the first choice, showQuestion redraws feedback from a non-empty
     * entry, and getIntent passes the entries to the result screen.
     */
    private String[] userAnswers;
    /**
     * One-based number shown in the action bar as "n/10". Being static, it keeps its value across
     * instances until resetProgress or onBackPressed sets it back to 1.
     */
    public static int questionNumber=1;
    /**
     * Static flag, 0 until the first choice on the current question and 1 after it. It decides
     * whether checkAnswer counts the tap and whether onNextClicked may move on, and onNextClicked
     * clears it for each new question.
     */
    public static int answered =0;
    /**
     * Instance flag set on every answer tap and cleared by Next; onResume uses it to choose
     * between speaking the solution text or the question.
     */
    private boolean hasAnswered = false;
    /**
     * Index of the last question in the current batch. onCreate sets it to the start index plus 9,
     * so a start of 0 gives a batch covering indexes 0 to 9.
     */
    public static int batchEnd = 0;
    /**
     * Static counters, incremented once per question on the first choice only; later taps on the
     * same question leave them unchanged.
     */
    public static int correctCount = 0;
    public static int wrongCount = 0;
    /**
     * Array index of the question on screen, shared by every method here. Being static, it must be
     * set by onCreate after resetProgress for each new screen.
     */
    public static int currentIndex = 0;

;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
/**
 * Builds the share text from the views as shown, followed by the group link resource. setPackage
 * limits the send to that one package, so startActivity throws ActivityNotFoundException when it
 * is absent; the catch turns that into a short toast instead of a crash.
 */
private void shareOnWhatsApp(View view) {
    String shareText =questionView.getText() + "\n" +
            "[A] " + optionATextView.getText() + "\n" +
            "[B] " + optionBTextView.getText() + "\n" +
            "[C] " + optionCTextView.getText() + "\n" +
            "[D] " + optionDTextView.getText() + "\n\n" +
            getString(R.string.telegram_group_link);

    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
    whatsappIntent.setType("text/plain");
    whatsappIntent.setPackage("com.whatsapp");
    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    try {
        startActivity(whatsappIntent);
    } catch (ActivityNotFoundException ex) {
        Toast.makeText(
                getApplicationContext(),
                "Whatsapp app not installed in your phone",
                Toast.LENGTH_SHORT
        ).show();
    }
}

    /**
     * Each of the four row handlers passes its own lowercase letter. The letters must match
     * answerKeys exactly, because checkAnswer and updateOptionBackgrounds compare with equals.
     */
    private void onOptionAClicked(View v) {
        checkAnswer("a");
    }

    private void onOptionBClicked(View v) {
        checkAnswer("b");
    }

    private void onOptionCClicked(View v) {
        checkAnswer("c");
    }

    private void onOptionDClicked(View v) {
        checkAnswer("d");
    }

    /**
     * Called from the MobileAds initialization callback, which can only fire after onCreate has
     * created adView. The else branch only logs, and the container stays hidden because no load
     * result arrives.
     */
    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Check if the AdView object is initialized before loading the ad
        if (adView != null) {
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Setting the volume to zero keeps both players allocated so unmuteSounds can restore them.
     * playSound also returns early while sound is off, so answers stay silent either way.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    // Function to stop speech when next is clicked
    private void stopSpeech() {
        // Stopping cuts off the current utterance. invalidateOptionsMenu makes the system call
        // onCreateOptionsMenu again, so the menu icons are redrawn from the stored settings.
        // stopSpeaking below does the same steps.
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }
    /**
     * The sound setting is read on every call, so a menu toggle takes effect on the very next
     * answer. A player left null because MediaPlayer.create failed is skipped without error.
     */
    private void playSound(boolean isCorrect) {
        // Check if sound is enabled
        if (!ThemeSettings.isSoundEnabled(this)) {
            return; // Sound is disabled, do not play
        }

        // Play the matching sound
        MediaPlayer sound;
        if (isCorrect) {
            sound = correctSound;
        } else {
            sound = wrongSound;
        }

        if (sound != null) {
            sound.start();
        }
    }
    /**
     * QUEUE_FLUSH drops anything still queued or speaking, so a new question cuts off the previous
     * question or explanation rather than waiting behind it.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String questionText = buildSpeechText();

            // Use TextToSpeech to speak the question text
            textToSpeech.speak(questionText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }
    /**
     * Runs only while the speech setting is on. The spoken message starts with a correct or wrong
     * prefix, followed by either the explanation or a fixed sentence when the explanation is the
     * "_" marker.
     */
    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String ttsMessage;
            if (isCorrect) {
                ttsMessage = "Correct answer. ";
            } else {
                ttsMessage = "Wrong answer. ";
            }
            if (explanation.equals("_")){
                ttsMessage = ttsMessage + "व्याख्या उपलब्ध नहीं।";}
            else{
                ttsMessage = ttsMessage + "व्याख्या: " + explanation;}
                // The replacements run from longest to shortest. For "-III", the first call yields
                // "Three". If "-I" were replaced first, the same text would become "OneII" and the
                // later calls would no longer match.
                ttsMessage = ttsMessage.replace("-III", "Three");
            ttsMessage = ttsMessage.replace("-II", "Two");
            ttsMessage = ttsMessage.replace("-I", "One");
            textToSpeech.speak(ttsMessage, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
    /**
     * Zeroes the static progress so a new screen does not inherit counts or a position from an
     * earlier one. onCreate calls it before assigning currentIndex from the selection; running it
     * afterwards would overwrite that start index with 0.
     */
    private void resetProgress() {
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber=1;
    }

    /**
     * The guard skips saving when currentIndex is past questions, since every array read below
     * uses that index. Seven strings go into the private preferences file named by the
     * preferences_name resource, then the button locks for this question.
     */
    private void bookmarkQuestion() {
        if (currentIndex >= questions.length) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preferences_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The key is a resource prefix plus the current time in milliseconds. Bookmarks made in
        // different milliseconds therefore get separate entry sets, and each field below is stored
        // under this key plus its own suffix resource.
        String uniqueKey = getString(R.string.bookmarked_question) + System.currentTimeMillis(); // Use current time as a unique identifier

        editor.putString(uniqueKey, questions[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_a), optionsA[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_b), optionsB[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_c), optionsC[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_d), optionsD[currentIndex]);
        // Stores the text of the correct option rather than its letter; an answer key outside "a"
        // to "d" stores "".
        editor.putString(uniqueKey + getString(R.string.bookmarked_correct_answer), getCorrectOptionText(currentIndex));
        editor.putString(uniqueKey + getString(R.string.bookmarked_explanation), explanations[currentIndex]);
        // apply commits to memory at once and writes to disk in the background, so the toast and
        // button update do not wait for storage.
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();

        // The disabled button prevents a second bookmark of the same question. onNextClicked
        // re-enables it together with its original label.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked_button_text));
    }

    /**
     * Called after the first choice so the rows stop taking taps until Next re-enables them.
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }
    /**
     * Binds each row to its letter handler through method references; onCreate calls this after
     * the rows have been found.
     */
    private void setOptionClickListeners() {
        optionALayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        optionDLayout.setOnClickListener(this::onOptionDClicked);
    }


    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }
    /**
     * Restores full volume (1.0 on the left and right channels) on both players; onCreate and the
     * sound menu toggle call it while sound is on.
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
     * The icon mirrors the stored speech setting, so the menu toggle calls this after flipping the
     * setting.
     */
    private void updateTtsMenuIcon(MenuItem item) {
        if (ThemeSettings.isTtsEnabled(this)) {
            item.setIcon(R.drawable.texttospeech);
        } else {
            item.setIcon(R.drawable.tts_off_2);
        }
    }
    /**
     * Nothing changes when currentIndex is not below questions.length. Otherwise the method fills
     * all five views, resets the four rows to the plain background, repaints feedback if
     * userAnswers already holds a choice for this index, and refreshes the menu.
     */
    private void showQuestion() {
        if (currentIndex < questions.length) {
            questionView.setText(questions[currentIndex]);
            optionATextView.setText(optionsA[currentIndex]);
            optionBTextView.setText(optionsB[currentIndex]);
            optionCTextView.setText(optionsC[currentIndex]);
            optionDTextView.setText(optionsD[currentIndex]);

            // Reset background for all option layouts to default
            optionALayout.setBackgroundResource(R.drawable.button_background);
            optionBLayout.setBackgroundResource(R.drawable.button_background);
            optionCLayout.setBackgroundResource(R.drawable.button_background);
            optionDLayout.setBackgroundResource(R.drawable.button_background);

            // Update background based on previous answer
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length) {
                if (!userAnswers[currentIndex].isEmpty()) {
                    updateOptionBackgrounds(userAnswers[currentIndex]);
                }
            }
            invalidateOptionsMenu();
        }
    }
    private void updateSoundMenuIcon(MenuItem item) {
        if (ThemeSettings.isSoundEnabled(this)) {
            item.setIcon(R.drawable.sound_on);
        } else {
            item.setIcon(R.drawable.sound_off);
        }
    }
    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 pixels at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    private AdSize createAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Reads the texts as displayed. The two bracket resources are passed to replaceAll, so they
     * are used as regular expressions, and any regex metacharacters in them act as pattern syntax.
     */
    private String buildSpeechText() {
        String questionText = questionView.getText().toString()
                .replaceAll(getString(R.string.ans_bracket), "")
                .replaceAll(getString(R.string.question_bracket), "")
                .trim();
        String optionAText = optionATextView.getText().toString();
        String optionBText = optionBTextView.getText().toString();
        String optionCText = optionCTextView.getText().toString();
        String optionDText = optionDTextView.getText().toString();

        // Construct the speech text
        String speechText = questionText +
                ". Option A: " + optionAText +
                ". Option B: " + optionBText +
                ". Option C: " + optionCText +
                ". Option D: " + optionDText;
        // Word boundaries stop the Roman-numeral patterns matching inside longer words: "Phase II"
        // becomes "Phase Two" and a standalone "III" becomes "Three". The literal "-I" replacement
        // then turns a suffix such as "-I" into "One".
        speechText = speechText.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two");
        speechText = speechText.replace("-I", "One");
        return speechText;
    }


    /**
     * Maps the stored letter to the option array at the same index. For example, key "b" at index
     * 1 returns optionsB[1]. Any other key value falls through to "", which checkAnswer and
     * bookmarkQuestion then show or store as an empty answer.
     */
    private String getCorrectOptionText(int questionIndex) {
        String correctAnswer = answerKeys[questionIndex];
        switch (correctAnswer) {
            case "a":
                return optionsA[questionIndex];
            case "b":
                return optionsB[questionIndex];
            case "c":
                return optionsC[questionIndex];
            case "d":
                return optionsD[questionIndex];
            default:
                return ""; // Handle the case when the correct answer is empty or unknown
        }
    }

    /**
     * Returns at once when currentIndex is past questions, because explanations and userAnswers
     * are read at that index. Otherwise it stops speech, fills and reveals the solution panel,
     * scores or replays feedback, and finally speaks the result.
     */
    private void checkAnswer(String selectedAnswer) {
        if (currentIndex >= questions.length) {
            return;
        }
        stopSpeaking();
        String currentExplanation = explanations[currentIndex];
        // With no explanation, the panel shows a heading followed by the correct option text
        // instead, so every answer still reveals the solution.
        if (currentExplanation.equals("_")) {
            String correctAnswerText = getCorrectOptionText(currentIndex);
            String solutionText = "सही उत्तर :-\n" + correctAnswerText;
            explanationView.setText(solutionText);
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        explanationLayout.setVisibility(RelativeLayout.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);
        boolean isCorrect;
        // Only the first choice is recorded, counted and sounded, and the rows are then disabled.
        // The static answered flag marks the question as done until onNextClicked clears it.
        if (answered == 0) {
            answered = 1;
            userAnswers[currentIndex] = selectedAnswer;
            isCorrect = answerKeys[currentIndex].equals(selectedAnswer);

            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }

            updateOptionBackgrounds(selectedAnswer);
            disableOptions();
        } else {
            isCorrect = answerKeys[currentIndex].equals(selectedAnswer);
            playSound(isCorrect);
            updateOptionBackgrounds(selectedAnswer);
        }

        // Both branches set hasAnswered. The explanation is spoken from the array value read
        // before scoring, not from the panel text.
        hasAnswered = true;
        speakExplanation(isCorrect, currentExplanation);
    }


    /**
     * Every row is first reset to plain, then the chosen row is painted green or red. When the
     * choice is wrong, the key's row is painted green as well. An unknown selected letter paints
     * no chosen row and only marks the key.
     */
    private void updateOptionBackgrounds(String selectedAnswer) {
        // Reset all backgrounds
        optionALayout.setBackgroundResource(R.drawable.button_background);
        optionBLayout.setBackgroundResource(R.drawable.button_background);
        optionCLayout.setBackgroundResource(R.drawable.button_background);
        optionDLayout.setBackgroundResource(R.drawable.button_background);

        // Mark selected answer
        switch (selectedAnswer) {
            case "a":
                if (answerKeys[currentIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            case "b":
                if (answerKeys[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            case "c":
                if (answerKeys[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            case "d":
                if (answerKeys[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            default:
                break;
        }

        // Mark correct answer if not selected
        if (!selectedAnswer.equals(answerKeys[currentIndex])) {
            switch (answerKeys[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
            }
        }
    }
    /**
     * Runs once the Mobile Ads SDK reports initialization, so the first ad request waits for the
     * SDK to be ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClicked(View v) {
        bookmarkQuestion();
    }

    /**
     * Inside the batch, Next needs an answer before it advances. At the batch end, an answered
     * question opens the results. Example: start 0 and batchEnd 9; after nine advances
     * currentIndex is 9, so the next tap takes the results branch.
     */
    private void onNextClicked(ActionBar actionBar, View v) {
        if (currentIndex < batchEnd) {
            if (answered != 0) {
                currentIndex++;
                questionNumber++;
                // The title denominator is a fixed 10, matching the ten-question batches that
                // onCreate and getIntent assume.
                actionBar.setTitle(questionNumber+"/" + 10);
                explanationLayout.setVisibility(RelativeLayout.INVISIBLE);
                explanationView.setText("");
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.quiz_bookmark_button));
                // The background reset after showQuestion clears any feedback showQuestion drew
                // from userAnswers, so the new question always starts with plain rows.
                showQuestion();

                optionALayout.setBackgroundResource(R.drawable.button_background);
                optionBLayout.setBackgroundResource(R.drawable.button_background);
                optionCLayout.setBackgroundResource(R.drawable.button_background);
                optionDLayout.setBackgroundResource(R.drawable.button_background);

                // The flags are cleared only after the new question is drawn, so a tap during the
                // transition still counts against the previous state.
                answered = 0;
                hasAnswered = false;
                questionView.startAnimation(questionAnimation);

                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeech();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without an answer, only a toast is shown. With one, batchEnd moves on by 9, and the
            // results open when currentIndex still falls within the new bound.
            if (answered != 0) {
                // Example: batchEnd 9 becomes 18. Since currentIndex 9 is at most 18, the
                // overridden getIntent builds the result intent, it is started, and this screen
                // finishes.
                batchEnd = batchEnd + 9;
                if (currentIndex <= batchEnd) {
                    Intent intent = getIntent();
                    startActivity(intent);
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Called asynchronously once the engine has started. The Hindi (India) locale is requested,
     * and the first question is spoken only if that language is available and speech is switched
     * on. A failed language or engine only logs.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    // TTS is enabled, speak the question
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }
    /**
     * Opens a chooser for message/rfc822 apps addressed to the my_email resource. The body starts
     * with the entry of feb_24_main.dates at feb_24_main.selectedIndex, then the question and
     * options as shown, the answer letter for currentIndex, and a prompt to describe the error.
     */
    private void onEmailClicked(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        String[] addresses = {getString(R.string.my_email)};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
        String emailData = questionView.getText() + "\n" +
                "[A] " + optionATextView.getText() + "\n" +
                "[B] " + optionBTextView.getText() + "\n"
                + "[C] " + optionCTextView.getText() + "\n"
                + "[D] " + optionDTextView.getText() + "\n"
                + "Ans:- " + answerKeys[currentIndex];
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + feb_24_main.dates[feb_24_main.selectedIndex] + " \n" + emailData + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }
    /**
     * Sends the action bar up arrow through onBackPressed, so both exits reset the static progress
     * and return to feb_24_main.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Because this overrides Activity.getIntent, every call on this activity, including calls from
     * superclass code, receives a new ResultActivity intent rather than the intent that started
     * the screen.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        // Calculate the starting index for the current set of 10 questions
        int startIndex = ((currentIndex - 1) / 10) * 10;

        if (questions != null && optionsA != null && optionsB != null && optionsC != null && optionsD != null && answerKeys != null && explanations != null && userAnswers != null) {
            // Extras are numbered 1 to 10. The question at index startIndex + 3 goes under keys
            // ending in 4, for example "QUESTIONS4" and "USER_ANSWERS4".
            for (int i = 1; i <= 10; i++) {
                int questionIndex = startIndex + (i - 1);
                if (questionIndex < questions.length && questionIndex < optionsA.length && questionIndex < optionsB.length &&
                        questionIndex < optionsC.length && questionIndex < optionsD.length &&
                        questionIndex < answerKeys.length && questionIndex < explanations.length &&
                        questionIndex < userAnswers.length) {
                    intent.putExtra("QUESTIONS" + i, questions[questionIndex]);
                    intent.putExtra("OPTION_A" + i, optionsA[questionIndex]);
                    intent.putExtra("OPTION_B" + i, optionsB[questionIndex]);
                    intent.putExtra("OPTION_C" + i, optionsC[questionIndex]);
                    intent.putExtra("OPTION_D" + i, optionsD[questionIndex]);
                    intent.putExtra("CORRECT_ANSWERS" + i, answerKeys[questionIndex]);
                    intent.putExtra("DESCRIPTIONS" + i, explanations[questionIndex]);
                    intent.putExtra("USER_ANSWERS" + i, userAnswers[questionIndex]);
                } else {
                    // The loop stops at the first index that is past any array, so later numbers
                    // get no extras. With ten questions and startIndex 0, all ten are written.
                    Log.w("getIntent", "Array lengths are not as expected.");
                    break;
                }
            }
        } else {
            Log.e("getIntent", "One or more arrays are null.");
        }

        return intent;
    }
    /**
     * Clears the same static progress as resetProgress, stops speech, opens feb_24_main and
     * finishes this screen, so the back stack does not keep a stale quiz.
     */
    @Override
    public void onBackPressed() {
        answered =0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber=1;
        stopSpeaking();
        startActivity(new Intent(getApplicationContext(), feb_24_main.class));
        finish();
    }

    /**
     * The order matters: the layout and views come first, then progress is reset, then listeners
     * and userAnswers are set up. The start index is set from the selection last, and only then is
     * the first question shown and batchEnd fixed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_infinite);
        // Hides the status bar so the quiz fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Initialize and set up the action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.action_bar_title_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title starts at "1/10", matching questionNumber after resetProgress.
        actionBar.setTitle("1/" + 10);

        adContainer = findViewById(R.id.adContainer);
        // The container is hidden until a banner arrives. The listener below shows it on load and
        // hides it on failure, and loading starts from the MobileAds initialization callback.
        adContainer.setVisibility(View.GONE);
// Set up the banner AdView
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_unit_id));
        adView.setAdSize(createAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError reason) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

// Set up Google Mobile Ads SDK initialization listener
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        // Set up UI components
        questionView = findViewById(R.id.question);
        optionATextView = findViewById(R.id.a_lay);
        optionBTextView = findViewById(R.id.b_lay);
        optionCTextView = findViewById(R.id.c_lay);
        optionDTextView = findViewById(R.id.d_lay);
        emailButton = findViewById(R.id.email);
        explanationView = findViewById(R.id.solution);
        optionALayout = findViewById(R.id.oa_rl);
        optionBLayout = findViewById(R.id.ob_rl);
        optionCLayout = findViewById(R.id.oc_rl);
        optionDLayout = findViewById(R.id.od_rl);
        explanationLayout = findViewById(R.id.solution_rl);
        // Ensure that the RelativeLayouts are clickable
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);
        // Reset must happen before currentIndex is set from feb_24_main.selectedIndex further
        // down; otherwise that start index would be wiped.
        resetProgress();


        // Applies the stored font size, in scaled pixels, to the question, all four options and
        // the solution.
        float fontSize = ThemeSettings.getFontSize(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


        bookmarkButton = findViewById(R.id.bookmark);
        shareButton = findViewById(R.id.share);
        nextButton = findViewById(R.id.next);

        // Only logs when a view is missing; the listener setup that follows still uses these
        // references.
        if (questionView == null || optionATextView == null || optionBTextView == null
                || optionCTextView == null || optionDTextView == null || emailButton == null
                || explanationView == null || nextButton == null
                || shareButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }
        // Each sound is created only if none exists; onDestroy releases them and sets them back to
        // null.
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct);}
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);}
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_animation);
        questionView.startAnimation(questionAnimation);

        // Set an OnClickListener for each option view
        setOptionClickListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        // Sized to questions, so ten entries. Filling with "" gives isEmpty a value to test and
        // keeps getIntent from sending null answers.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");


        // Applies the stored sound setting to the players' volume before any answer can play.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }
        // The lambda captures actionBar so onNextClicked can update the "n/10" title.
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));
        try {
            // The engine starts asynchronously and reports to onTtsInit. An exception here only
            // logs and leaves textToSpeech null.
            textToSpeech = new TextToSpeech(this, status -> onTtsInit(status));
        }
         catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }
        emailButton.setOnClickListener(v -> onEmailClicked(v));
        shareButton.setOnClickListener(view -> shareOnWhatsApp(view));
        // Both branches set currentIndex to selectedIndex times 10: selection 2 gives 20, and
        // selection 0 gives 0.
        if (feb_24_main.selectedIndex != 0) {
            currentIndex = feb_24_main.selectedIndex;
            currentIndex = currentIndex * 10;
        } else {
            currentIndex = feb_24_main.selectedIndex;
        }
        questionView = findViewById(R.id.question);
        showQuestion();
        // The batch covers ten indexes starting at currentIndex; for example, start 20 gives
        // batchEnd 29.
        batchEnd = currentIndex + 9;
    }
        /**
         * The system runs this again after each invalidateOptionsMenu, so the speech and sound
         * icons are rebuilt from the stored settings every time.
         */
        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_logo, menu);
        updateTtsMenuIcon(menu.findItem(R.id.menu_tts));
        updateSoundMenuIcon(menu.findItem(R.id.menu_sound));
        return true;
    }




    /**
     * Frees the players, the banner and the speech engine. Setting the players to null keeps the
     * null checks in onPause, onStop and the sound helpers from touching released players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            correctSound = null; // Set to null after releasing
        }

        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null; // Set to null after releasing
        }

        if (adView != null) {
            adView.destroy();
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
    /**
     * The group-link item opens that link with ACTION_VIEW. The speech and sound items flip their
     * stored setting and update their icon, and the settings item opens the shared dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.join_tg) {
            // Open the Telegram link in the browser
            Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
            telegramIntent.setData(Uri.parse(getString(R.string.telegram_group_link)));
            startActivity(telegramIntent);
            return true;

        }else if (id == R.id.menu_tts) {
            // The old value is read first. If speech was on, it is stopped; if it was off, the
            // question is spoken at once.
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !ttsEnabled);
            if (ttsEnabled) {
                stopSpeech();
            } else {
                speakQuestion();
            }
            updateTtsMenuIcon(item);
            return true;
        }else if (id == R.id.menu_sound) {
            // Here the new value is computed before saving, so true means sound was just switched
            // on and the players are unmuted.
            boolean soundEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, soundEnabled);
            if (soundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundMenuIcon(item);
            return true;
        }else if (id == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops speech and pauses any playing sound and the banner when the screen loses focus. Sounds
     * are only paused, not released.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

// Pause adView if it is not null
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner. With speech on, it re-speaks the solution text if the current question
     * was answered, otherwise the question and options built by buildSpeechText.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // Uses the panel text, so the heading shown with the solution is spoken along with it.
            String textToSpeak = hasAnswered ? explanationView.getText().toString() : buildSpeechText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }


    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Repeats the sound and banner pauses from onPause for the case where the screen is fully
     * hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();

// Pause media players
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

// Pause adView if it is not null
        if (adView != null) {
            adView.pause();
        }
    }
}
