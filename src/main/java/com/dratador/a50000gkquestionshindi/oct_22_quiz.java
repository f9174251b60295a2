/*
 * Runs one ten-question set of a Hindi multiple-choice quiz, with each question's text, four
 * options, answer letter and explanation kept in parallel arrays that are tied together only by
 * index. onCreate binds the views, resets the static score state and jumps to the set chosen on
 * oct_22_main at selectedIndex * 10, and pageEnd marks that set's last index. A tap on an option
 * goes through checkAnswer, which locks the question, counts it, colours the rows and shows the
 * correct answer or the explanation. The next button then advances until pageEnd, after which the
 * overridden getIntent packs the set into extras for ResultActivity. Sound effects, Hindi
 * text-to-speech, a banner ad, bookmarks in SharedPreferences and sharing by email or WhatsApp all
 * work from the same current index, and the menu toggles settings stored through ThemeSettings.
 */
package com.dratador.a50000gkquestionshindi;

import androidx.appcompat.app.AppCompatActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import java.util.Arrays;
import java.util.Locale;
import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * An entry at index i in questions, in each options array, in answerKeys and in explanations must
 * describe the same question. Counters shared across instances are static, while views, players
 * and userAnswers belong to each instance.
 */
public class oct_22_quiz extends AppCompatActivity {
    //Options for the Quiz questions
    String[] optionsB = {"राजेश रंजन", "केशव प्रसाद", "पतंजलि", "आंध्रप्रदेश",
            "राजनाथ सिंह","ललिता मोदी", "पाकिस्तान","29 अक्टूबर", "कनाडा",
            "IDBI बैंक", "त्रिपुरा सरकार", "28 अक्टूबर", "एस एस राजामौली",
            "सर्बिया", "हरियाणा","केरल", "ऑस्ट्रेलिया",  "भूल भुलैया 2",
            "29 अक्टूबर","NSE",  "शिमला", "निर्मला सीतारमण", "गुजरात", "असम",
            "अभिनेता", "28 अक्टूबर", "मध्य प्रदेश", "अम्बानी इन्फ्रास्ट्रक्चर",
            "हार्ट्सफील्ड जैक्सन अंतरराष्ट्रीय हवाईअड्डा", "हिमाचल प्रदेश","एलन मस्क",
            "27 अक्टूबर", "पंजाब","बोधगया","जापान", "मंगल", "डॉ. वैशाली अग्रवाल",
            "अमेरिका","चीन", "WHO","26 अक्टूबर","स्पेन","गुवाहाटी",
            "भारत", "अंडमान और निकोबार","अमेरिका", "महाराष्ट्र", "हरमनप्रीत सिंह","26 अक्टूबर",
            "स्विटजरलैंड", "उत्तर प्रदेश", "युसूफ पठान", "\u095eिल्म निर्देशक",
            "मोहित भाटिया", "25 अक्टूबर", "जापान", "कर्नाटक",
            "फुटबॉल", "श्रीलंका", "शिक्षा मंत्रालय", "इंडोनेशिया", "अमन सहरावत",
            "अरुण बंसल", "चंडीग\u095d","25 अक्टूबर","26","म्यांमार","मॉरिशस",
            "22 अक्टूबर", "2", "मध्य प्रदेश", "अनुपम खैर", "जय शाह",
            "सीरिया", "नेपाल", "पुनीत राजकुमार", "गुजरात",
            "एक्सिस बैंक", "लिज\u093c ट्रस", "भारतीय प्रौद्योगिकी संस्थान, बॉमबे",
            "हैदराबादी हलीम", "22 अक्टूबर", "एना मे वोंग", "गुजरात", "द्रौपदी मुर्मू",
            "22 अक्टूबर", "रत्न टाटा", "उत्तर प्रदेश","अग्नि सुपरनोवा", "अमेरिका",
            "कर्नाटक", "बिहार", "शिकागो", "पश्चिम बंगाल", "गुजरात","19 अक्टूबर",
            "20 अक्टूबर", "शनिवार", "पंजाब", "चीन", "केरल",
            "साहिल सेठ", "नेपाल", "लखनऊ", "अजीत डोभाल", "मल्लिकार्जुन खड\u093cगे",
            "19 अक्टूबर", "51", "श्रीलंका", "लद्दाख", "मध्य प्रदेश",
            "भारती दास", "मृणालिनी सिंह", "त्रिपुरा", "सउदी अरब और कतर",
            "साहिल महाजन", "आंध्रप्रदेश", "सहारा", "इंग्लैंड और अमेरिका",
            "गोवा", "आदर्श स्विका", "24", "गंडक", "भुवनेश्वर",
            "अर्जेंटीना", "लन्दन", "नीदरलैंड", "भौतिक वैज्ञानिक", "छतीसग\u095d",
            "नाइजीरिया", "सैमसंग", "धन वर्षा योजना", "हर्षित राजा",
            "हिमा दास", "करीम बेंजेमा", "कपिल देव", "नेपाल", "असम", "राजनाथ सिंह",
            "अफगानिस्तान", "चीन", "बांग्लादेश", "महाराष्ट्र",
            "अजीत अगरकर",  "स्लोवाक गणराज्य", "यूक्रेन", "106", "हैदराबाद",
            "16 अक्टूबर", "पंजाब", "INS विक्रांत", "इंफोसिस", "9",
            "रजत", "मध्य प्रदेश", "भारती एयरटेल",  "15 अक्टूबर",
            "13 अक्टूबर", "जयपुर", "2", "सूडान", "नरेंद्र मोदी",
            "श्रीलंका", "मध्यप्रदेश", "गांधीनगर", "चीन","ब्रा\u095bील",
            "आंध्रप्रदेश", "14 अक्टूबर", "13 अक्टूबर", "मालदीव", "बहरीन",
            "इंडोनेशिया", "IIT मंडी", "सिक्किम", "13 अक्टूबर", "123",
            "कर्नाटक", "12 अक्टूबर", "13 अक्टूबर", "हिमाचल प्रदेश", "चीन",
            "जापान", "बिलासपुर", "जम्मू-कन्याकुमारी",  "माँ भारती के बहादुर सपूत",
            "टॉम क्रूज","12 अक्टूबर", "ज्योतिरादित्य सिंह सिंधिया", "अमित शाह",
            "मेघालय", "अनुराग ठाकुर", "लद्दाख", "चंद्रयान-2", "कर्नाटक",
            "6.8%'","कोलंबिया","11 अक्टूबर", "राजस्थान",  "न्यायमूर्ति नाथुलापति वेंकट रमन्ना", "गोवा",
            "उत्तराखंड", "पंजाब", "चार्ल्स लेक्लर", "अमेरिका",  "भारतीय थल सेना",
            "हरमनप्रीत कौर", "सौरभ कोठारी", "लखनऊ", "हरमनप्रीत कौर", "पूजा पटेल",
            "ऑकलैंड", "अमेरिका", "माधापुर", "10 अक्टूबर", "जनता दल यूनाइटेड",
            "10 अक्टूबर", "शिमला", "विश्व बैंक", "इंडोनेशिया",  "8",
            "पेरिस", "अजय श्रीवास्तव","7 अक्टूबर",   "निकोल मान",  "7.5%'",
            "8 अक्टूबर", "राजनाथ सिंह", "लेखक", "33%'", "लक्ष्मीकांत खारा",
            "बुर्किना फासो", "5 अक्टूबर", "केदारनाथ", "65वां", "कुवैत",
            "उत्तराखंड", "सविता पुनिया", "एसबीआई", "दिनेश कुमार शर्मा",
            "उत्तर प्रदेश", "7 अक्टूबर","नोवाक जोकोविच", "बहरीन", "अमेरिका",
            "उत्तर प्रदेश", "ऑस्ट्रेलिया", "असम", "SBI", "एसबीआई",
            "लोइक वैन डोरेन", "एम्मा राडुकानु", "लखनऊ", "दिल्ली", "हरियाणा",
            "नीदरलैंड","चीन", "राजनाथ सिंह", "श्रीलंका", "छत्तीसगढ\u093c",
            "3 अक्टूबर","नीदरलैंड", "लक्ष्मी काम खारा", "सुनिल कुमार",
            "\u095eोन पे", "2 से 8 अक्टूबर", "2", "ऑस्ट्रेलिया", "पंकज त्रिपाठी",
            "दिल्ली विश्वविद्यालय", "वोल्टारी वोल्टास", "रोहित शर्मा",
            "मनजीत छिल्लर", "इंग्लैंड", "सुशील चन्द्रा", "अर्मेनिया", "11",
            "2 अक्टूबर",  "दिल्ली", "5.8%'", "2 अक्तूबर", "1 अक्तूबर",
            "हिमाचल प्रदेश", "2", "2 अक्तूबर", "अर्थशास्त्र", "वीवो",
            "आस्ट्रेलिया", "2 अक्तूबर", "कावेरी", "चुरू", "भारतीय स्टेट बैंक",
            "ऑपरेशन हॉक", "हरियाणा", "इंग्लैंड", "प्रचण्ड", "विराट कोहली",
            "कमला हैरिस", "10", "इंदौर", "आकाश अम्बानी", "ओ\u095cिसा", "नई दिल्ली",
            "नरेंद्र मोदी", "30 सितम्बर", "अक्ष अम्बानी", "राजस्थान", "कर्नाटक",
            "मोहम्मद बिन सलमान", "20"
    };

    /**
     * Screen for the 22 October quiz. Each answer in optionsC is tied to its question only by its
     * position in the array, so inserting, removing or reordering one entry shifts every answer after
     * it. Answer values repeat (for example "21 अक्टूबर" appears on consecutive entries, and several
     * states and countries recur), so an entry's value alone does not identify its question; use the
     * index. Entries are kept exactly as written, mixing Devanagari and Latin text, digits and
     * symbols, so any change in spelling, spacing or symbols changes the stored answer. The array is
     * neither final nor private, so other code in the same package can replace it or change single
     * entries.
     */

    // Option C of each question, in question order
    String[] optionsC = {

            "पवन सिन्हा", "अविनाश त्यागी", "डाबर", "तमिलनाडू",
            "नरेंद्र मोदी", "प्रेमलता अग्रवाल", "भारत", "30 अक्टूबर",
            "अमेरिका",
            "ICICI बैंक", "मध्य प्रदेश सरकार", "27 अक्टूबर", "प्रियदर्शन",
            "फिजी", "राजस्थान", "आंध्रप्रदेश",
            "इंग्लैंड", "आर आर आर",
            "28 अक्टूबर",
            "RBI", "देहरादून", "अनुराग ठाकुर", "राजस्थान", "गुजरात",
            "कॉस्टयूम डिजाइनर", "27 अक्टूबर", "बिहार", "टाटा",
            "दुबई अंतरराष्ट्रीय हवाई अड्डा", "हरियाणा",
            "अनिल अम्बानी", "26 अक्टूबर", "उत्तर प्रदेश", "वडोदरा",
            "थाईलैंड", "वृहस्पति", "डॉ. सुमन सहरावत", "चीन",
            "श्रीलंका", "संयुक्त राष्ट्र", "25 अक्टूबर",
            "अर्जेंटीना", "इंदौर", "ईराक",
            "लक्षद्वीप", "न्यूजीलैंड",
            "गुजरात", "मनदीप सिंह", "25 अक्टूबर", "चीन", "दिल्ली",
            "सुनील गावस्कर",
            "गायक", "एके गोयल", "24 अक्टूबर", "अमेरिका",
            "आंध्रप्रदेश",
            "लॉन टेनिस", "अफगानिस्तान",
            "वाणिज्य मंत्रालय",
            "स्वीडन", "जोगेश्वर सिंह", "निरंजन ओवल",
            "श्रीनगर", "23 अक्टूबर", "36", "वियतनाम",
            "मालदीव", "23 अक्टूबर", "3",
            "बिहार", "विजय देवरकोंडा", "वरुण गांधी",
            "पाकिस्तान", "स्वीडन", "रवि तेजा", "जम्मू और कश्मीर",
            "कर्नाटक बैंक", "ऋषि सुनक",
            "भारतीय प्रौद्योगिकी संस्थान, मंडी हिमाचल प्रदेश", "चमचम", "23 अक्टूबर",
            "फला चैन", "हरियाणा", "अनुराग ठाकुर", "21 अक्टूबर",
            "गौतम अडाणी",
            "ओड़िसा", "अग्नि प्राइम", "जापान",
            "महाराष्ट्र", "छतीसगढ़",
            "क्वींस",
            "सिक्किम",
            "मध्य प्रदेश",
            "21 अक्टूबर",
            "21 अक्टूबर",
            "शुक्रवार", "राजस्थान", "पाकिस्तान",
            "तमिलनाडू",
            "कंगना रनौत", "श्रीलंका", "चंडीगढ़", "जे सतीश कुमार",
            "शशि थरूर", "20 अक्टूबर", "61", "चीन",
            "जम्मू और कश्मीर",
            "हरियाणा",
            "आदर्श स्विका",
            "बारबरा मेटकाफ",
            "मध्य प्रदेश",
            "भारत और कतर", "पार्थ सत्पथी",
            "गुजरात",
            "संकल्प",
            "नीदरलैंड और भारत",
            "पश्चिम बंगाल",
            "पार्थ सत्पथी",
            "29", "गोदावरी",
            "पणजी", "सर्बिया",
            "दिल्ली",
            "डेनमार्क", "चिकित्सक", "उत्तर प्रदेश", "यिति",
            "एप्पल",
            "जीवन साथी योजना",
            "डोनारुम्मा गुकेश", "देबाश्री मजूमदार", "क्रिस्टियानो रोनाल्डो", "रवि शास्त्री",
            "श्रीलंका", "ओड़िसा","अनुराग ठाकुर", "यूएई",
            "अमेरिका", "भारत", "गोवा",
            "हरभजन सिंह",
            "इरीट्रिया",
            "भारत",
            "107", "लखनऊ", "15 अक्टूबर",
            "उत्तराखंड",
            "INS खादेरी", "विप्रो", "10", "काँस्य", "ओड़िसा", "जियो", "14 अक्टूबर",
            "14 अक्टूबर",
            "इंदौर",
            "3",
            "सीरिया",
            "अनुराग ठाकुर",
            "कुवैत",
            "दिल्ली",
            "जयपुर", "पाकिस्तान",
            "न्यूज़ीलैंड", "गुजरात",
            "13 अक्टूबर", "14 अक्टूबर",
            "ऑस्ट्रेलिया",
            "चीन",
            "जर्मनी", "IIT गुवाहाटी", "लद्दाख",
            "12 अक्टूबर",
            "124",
            "तमिलनाडू",
            "13 अक्टूबर",
            "12 अक्टूबर",
            "जम्मू और कश्मीर",
            "अमेरिका",
            "चीन", "चम्बा", "जयपुर-गुवाहाटी", "धरती मां के वीर",
            "जॉनी डेप",
            "11 अक्टूबर", "रमेश पोखरियाल", "राजनाथ सिंह",
            "असम",
            "ज्योतिरादित्य सिंधिया",
            "जम्मू और कश्मीर",
            "चंद्रयान-3",
            "पश्चिम बंगाल",
            "7.8'%'",
            "गिनी",
            "10 अक्टूबर",
            "उत्तर प्रदेश", "न्यायमूर्ति संजय यादव", "महाराष्ट्र", "जम्मू और कश्मीर",
            "हिमाचल प्रदेश",
            "मैक्स वर्टापेन",
            "जापान", "भारतीय नौसेना", "शैफाली वर्मा",
            "माइक रसेल",
            "हैदराबाद",
            "दिप्ती शर्मा",
            "मंजू पटेल",
            "क्राइस्टचर्च",
            "चीन", "खवदा", "9 अक्टूबर", "समाजवादी पार्टी", "9 अक्टूबर", "देहरादून",
            "भारतीय रिजर्व बैंक",
            "म्यांमार", "7",
            "जकार्ता", "दिनेश कुमार",
            "8 अक्टूबर", "अन्ना किकिना", "5.5%'",
            "7 अक्टूबर",
            "रमेश पोखरियाल",
            "इतिहासकार",
            "34%'",
            "दिनेश कुमार",
            "साउथ सूडान",
            "6 अक्टूबर",
            "बद्रीनाथ",
            "67वां",
            "न्यूजीलैंड", "असम", "नवनीत कौर", "आरबीआई", "विवेक वर्मा", "दिल्ली", "6 अक्टूबर",
            "राफेल नाडाल",
            "जर्मनी", "इंग्लैंड", "गुजरात", "जापान", "नागालैंड", "PNB", "HDFC बैंक", "पी आर श्रीजेश", "सुज़ाना क्लार्क",
            "हैदराबाद", "कर्नाटक", "पंजाब", "अमेरिका", "भारत", "द्रौपदी मुर्मू", "नेपाल", "ओड़िसा", "4 अक्टूबर",
            "स्विट्जरलैंड", "डॉ. माधव हाडा", "ललित भसीन", "भारत पे",
            "3 से 9 अक्टूबर", "3", "जापान",
            "मनोज वाजपेयी", "गुजरात विश्वविद्यालय", "मैक्स वर्टापेन", "विराट कोहली", "शिवपाल सिंह", "जापान", "आकाश त्रिपाठी",
            "श्रीलंका", "12", "3 अक्टूबर", "महाराष्ट्र", "5.9%'",
            "1 अक्तूबर", "2 अक्तूबर", "तेलन्गाना", "3", "1 अक्तूबर", "चिकित्सा", "शाओमी", "अमेरिका", "3 अक्तूबर",
            "चम्बल", "जैसलमेर", "एचडीएफसी बैंक", "ऑपरेशन गरुड़", "पंजाब", "ग्रीस", "सार्थक", "शिखर धवन",
            "लक्ष्मण नरसिम्हन", "15", "अहमदाबाद", "करण अडाणी",
            "मध्य प्रदेश", "कर्नाटक", "रमेश पोखरियाल", "29 सितम्बर", "दिव्यांक तुरखिया", "हरियाणा", "आंध्रप्रदेश", "मुतैब बिन अब्दुल्लाह", "30"
    };


    /**
     * Option D of each question, matched to the other arrays only by position. This is the entry
     * getCorrectAnswerText returns when answerKeys holds "d" at the same index.
     */
    String optionsD[] = {

            "दिनेश कुमार", "इनमें से कोई नहीं", "नैस्ले", "केरल", "अमित शाह", "संगीता बहल", "स्वीडन", "31 अक्टूबर",
            "स्पेन" ,"SBI बैंक", "मेघालय सरकार", "26 अक्टूबर", "सत्यजीत रे" , "केन्या" ,"उत्तर प्रदेश",
            "तेलंगाना" , "फ्रांस" , "राइडर्स ऑफ जस्टिस", "27 अक्टूबर" , "SEBI" , "बंगलुरु" ,"अमित शाह", "मध्य प्रदेश",
            "उत्तर प्रदेश", "वैज्ञानिक", "26 अक्टूबर", "उत्तर प्रदेश", "इनमें से कोई नहीं", "तोक्यो हनेडा अंतरराष्ट्रीय हवाईअड्डा",
            "गुजरात", "गौतम अडाणी", "25 अक्टूबर", "दिल्ली", "जयपुर", "सिंगापुर", "बुध", "डॉ. शेफाली जुनेजा" ,"ऑस्ट्रेलिया",
            "नेपाल", "इनमें से कोई नहीं", "24 अक्टूबर" , "जर्मनी" ,"इम्फ़ाल", "ईरान", "पुदुच्चेरी", "जापान","ओड़िसा", "मनप्रीत सिंह",
            "24 अक्टूबर","मिस्त्र", "ओड़िसा","युवराज सिंह","लेखक", "विवेक राजदान", "23 अक्टूबर","भारत", "केरल", "फ़ॉर्मूला वन",
            "रूस" , "पर्यटन मंत्रालय", "स्पेन" ,"इनमें से कोई नहीं", "डॉ विमल जालान", "लेह", "22 अक्टूबर", "46", "अफगानिस्तान" ,
            "ऑस्ट्रेलिया", "24 अक्टूबर", "4" , "तमिलनाडू", "नीरज चोपड़ा", "सम्बित पात्रा","रूस", "फ़्रांस" , "शिवेंद्र शर्मा",
            "दिल्ली", "जम्मू और कश्मीर बैंक", "राबर्ट वाल्पोल","भारतीय प्रौद्योगिकी संस्थान, रुड़की","रतलामी सेव","इनमें से कोई नहीं",
            "मैंडी केलिंग", "पंजाब", "जगदीप धनकड़", "20 अक्टूबर","शिव नादर","पंजाब","अग्नि 6","रूस","हरियाणा","झारखंड",
            "टेक्सस", "असम", "ओड़िसा", "20 अक्टूबर", "22 अक्टूबर", "रविवार", "गुजरात", "अफगानिस्तान","कर्नाटक", "अरुण बंसल",
            "बांग्लादेश", "नई दिल्ली", "अजय भट्ट","सोनिया गांधी", "21 अक्टूबर", "71" , "भारत" ,"राजस्थान", "पंजाब",
            "विवेक मुंजाल", "अवंतिका जोशी", "आंध्र प्रदेश","चीन और कतर", "भारती दास" , "ओड़िसा", "भविष्य","अमेरिका और पाकिस्तान",
            "असम","अरुणा सत्यार्थी","36" , "कावेरी" , "जमशेदपुर" ,"फ्रांस" ,"दुबई" ,"थाईलैंड", "राजनेता" ,"ओड़िसा" ,"सूडान" ,
            "शाओमी" ,"कोटि वर्षा योजना","इनमें से कोई नहीं","ज्योति याराजी","रॉबर्ट लेवांडोव्स्की","वी वी एस लक्ष्मण",
            "मालदीव" , "मेघालय" ,"स्मृति इरानी","नाबिबिया", "इंग्लैंड" ,"श्रीलंका" , "केरल", "इरफ़ान पठान","कुवैत" ,
            "श्रीलंका" ,"108" , "चंडीगढ़", "14 अक्टूबर", "हरियाणा","INS खंडूरी","एप्पल","11","इनमें से कोई नहीं","बिहार",
            "BSNL","13 अक्टूबर", "15 अक्टूबर" ,"लखनऊ" , "4","इथियोपिया","अमित शाह","यू ए ई","महाराष्ट्र","शिमला",
            "नेपाल", "बारबाडोस" ,"बिहार", "12 अक्टूबर","15 अक्टूबर","थाईलैंड","स्विटजरलैंड","फ्रांस","IIT खड़गपुर","गोवा",
            "11 अक्टूबर","125" ,"मध्य प्रदेश","14 अक्टूबर","11 अक्टूबर","असम","पाकिस्तान", "अमेरिका","काँगड़ा","विशाखापत्तनम-मुंबई",
            "इनमें से कोई नहीं","विल स्मिथ","10 अक्टूबर", "स्मृति ईरानी","ओम बिड़ला","त्रिपुरा","रमेश पोखरियाल निशंक",
            "हिमाचल प्रदेश", "चंद्रयान-4","ओड़िसा", "8.8%'","वियतनाम","09 अक्टूबर","मध्य प्रदेश", "न्यायमूर्ति धीरूभाई नारनभाई पटेल",
            "ओड़िसा","लद्दाख", "उत्तराखंड","सर्जियो पेरेज़","ऑस्ट्रेलिया", "इनमें से कोई नहीं", "स्मृति मंधाना", "इनमें से कोई नहीं",
            "उज्जैन","स्मृति मंधाना","कोमल श्रीवास्तव", "वेलिंगटन", "जापान","अजरखपुर","8 अक्टूबर","बहुजन समाजवादी पार्टी",
            "8 अक्टूबर","लेह","सेबी","नेपाल","6","रोम","प्रशांत कुमार","9 अक्टूबर","फ्रैंक रूबियो","8.5%'","6 अक्टूबर",
            "डॉ. एस. जयशंकर","राजनेता","35%'" ,"किशोर कुमार पोलुदासु","कांगो","7 अक्टूबर","वाराणसी","68वां",
            "म्यांमार" ,"हिमाचल प्रदेश", "वंदना कटारिया","यूनियन बैंक ऑफ इंडिया" ,"मुकेश अग्निहोत्री" ,"राजस्थान",
            "4 अक्टूबर","मारिन सिलिच","आस्ट्रिया","ऑस्ट्रेलिया" ,"राजस्थान","इंग्लैंड","मेघालय" ,"आईसीआईसीआई बैंक",
            "यस बैंक", "प्राइमिन ब्लाक", "कमला हैरिस", "अजमेर","हरियाणा" ,"उत्तर प्रदेश","फ्रांस" ,"ब्राजील","अमित शाह",
            "अफगानिस्तान" ,"मध्य प्रदेश","5 अक्टूबर" ,"फ्रांस" ,"नारायण तातु राणे","सुजॉय लाल थाओसेन","पेटीएम",
            "4 से 10 अक्टूबर" , "4" ,"लेबनान" ,  "नीरज चोपड़ा" ,"हिमाचल विश्वविद्यालय" ,"चार्ल्स लेक्लर" , "भुवनेश्वर कुमार",
            "कमलजीत संधू", "अमेरीका","सुनील अरोड़ा","अजरबैजान","13","4 अक्टूबर","लद्दाख","5.10%'",
            "इनमें से कोई नहीं","3 अक्तूबर","आंध्रप्रदेश","4" ,"इनमें से कोई नहीं","रसायन शास्त्र" ,"नोकिया","चीन",
            "इनमें से कोई नहीं","चन्द्रभागा" ,"बाड़मेर","आईसीआईसीआई बैंक","ऑपरेशन अर्जुन","ओड़िसा","यूएसए",
            "मंगुस्ता","दिनेश कार्तिक","काश पटेल","25" ,"वाराणसी","इनमें से कोई नहीं", "गुजरात", "आंध्रप्रदेश",
            "धर्मेन्द्र प्रधान","28 सितम्बर",
            "भाविश अग्रवाल","हिमाचल प्रदेश","तमिलनाडू","खालिद बिन फैसल अल सउद","40",
    };

    /**
     * One lowercase letter per question index names the correct option. checkAnswer compares it
     * with equals against the letter each option listener passes, so a capital letter or any other
     * value never counts as correct and makes getCorrectAnswerText return an empty string.
     */
    String answerKeys[] = {"b", "a", "c", "d", "b", "a", "c", "d", "a", "c", "a", "d", "d", "c", "b","b","d", "c", "b", "a",
            "c", "b", "c", "d", "b", "a", "a", "c", "b", "d", "b", "a", "a", "c", "d", "a", "d", "c", "a", "b", "a",
            "b", "a", "d", "c", "c", "c", "b", "a", "d", "c", "d", "b", "c", "a", "a", "d", "d", "a", "b", "a", "b",
            "d", "c", "a", "c", "b", "a", "d", "c", "a", "c", "b", "c", "a", "b", "d", "c", "b", "a","b", "c", "b",
            "d", "a", "b", "d", "a", "c", "b", "b", "d", "a", "d", "c", "c", "b", "a", "d", "a", "c", "b", "d", "d",
            "a", "b", "c", "b", "d", "a", "d", "a", "c", "b", "a", "d", "c", "d", "a", "b", "c", "d", "a", "b", "c",
            "d", "a", "c", "b", "a", "a", "b", "c", "d", "b", "a", "c", "b", "a", "c", "a", "c", "d", "a", "b", "c",
            "c", "b", "a", "d", "a", "b", "d", "a", "b", "c", "a", "d", "a", "b", "a", "d", "c", "b", "b", "a", "c",
            "b", "a", "d", "b", "a", "c", "c", "a", "b", "b", "c", "d", "a", "b", "c", "d", "c", "a", "a", "b", "a",
            "d", "b", "b", "c", "d", "b", "a", "b", "c", "a", "d", "a", "d", "a", "c", "c", "b", "a", "d", "a", "c",
            "b", "b", "d", "c", "a", "b", "c", "a", "d", "b", "c", "a", "c", "d", "d", "b", "a", "b", "d", "a", "c",
            "d", "b", "c", "a", "d", "b", "d", "a", "c", "b", "c", "b", "b", "a", "d", "b", "c", "d", "b", "a", "c",
            "a", "d", "a", "b", "a", "c", "d", "a", "b", "d", "b", "a", "c", "b", "d", "c", "a", "b", "c", "a", "b",
            "c", "d", "a", "b", "d", "c", "b", "a", "b", "c", "c", "d", "b", "c", "d", "c", "a", "b", "c", "b", "c",
            "a", "d", "b", "c", "a", "d", "b", "b", "c", "a", "d", "b", "a", "c", "a", "b", "d", };


    /**
     * These fields are static, so they outlive this activity instance and are shared with later
     * ones. resetQuiz clears them in onCreate and onBackPressed. questionNumber counts from
     * 1 within the set, while currentIndex indexes the question arrays.
     */
    public static int questionNumber = 1; // Track current question number

    // Option layouts
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout;
    // Quiz state: answer counts, current index, answer lock and last index of the set
    public static int correctCount = 0, wrongCount = 0, currentIndex = 0, answerLocked = 0, pageEnd =0;

    /**
     * Views for the question, the four option texts, the error-report link and the answer panel
     * text, all bound in onCreate. Sharing, email and speech read the option texts back from these
     * views, so they must hold the current question.
     */
    TextView
            questionText, optionA, optionB, optionC, optionD,
            emailText,  explanationText;
    // Navigation and interaction buttons
    Button nextButton, shareButton ,
            bookmarkButton;
    // Animations and sound
    Animation fadeAnimation, slideAnimation;
    /**
     * Created in onCreate and released and nulled in onDestroy. Either may be null, so mute,
     * unmute, play, pause and release each check first.
     */
    MediaPlayer correctSound, wrongSound;
    // Text-to-Speech
    private TextToSpeech textToSpeech;

    // Layout for explanation
    private RelativeLayout explanationLayout;
    /**
     * Holds the banner view, and its visibility is switched by the ad listener set up in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Created in code rather than in the layout and added to adContainer. It is paused, resumed
     * and destroyed along with the activity lifecycle.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Set true after any option tap and false again after moving on. onResume uses it to choose
     * between reading the answer panel and reading the question.
     */
    private boolean answered = false;

    // Track user answers
    /**
     * The first day's ten questions (31 October, 2022), their option A and explanations ("_" for
     * none). Later days have none yet.
     */
    String[] questions = {
            "Q_1. बिहार के नेता 'पप्पू यादव' का वास्तविक नाम क्या है?",
            "Q_2. हाल ही में ब्रिटेन के प्रधानमंत्री कौन बने हैं?",
            "Q_3. हाल ही में किस कंपनी ने बादशाह मसाला में 51% हिस्सेदारी खरीदने की घोषणा की है?",
            "Q_4. भारत का पहला पूर्ण साक्षर राज्य कौन-सा है?",
            "Q_5. भारत के वर्तमान रक्षा मंत्री कौन हैं?",
            "Q_6. माउंट एवरेस्ट पर चढ़ने वाली पहली भारतीय महिला कौन हैं?",
            "Q_7. हाल ही में संयुक्त राष्ट्र सुरक्षा परिषद की आतंकवाद-रोधी समिति की विशेष बैठक किस देश में आयोजित हुई है?",
            "Q_8. राष्ट्रीय एकता दिवस कब मनाया जाता है?",
            "Q_9. हाल ही में लुइज इनासियो लूला दा सिल्वा किस देश के राष्ट्रपति चुने गए हैं?",
            "Q_10. संदीप बख्शी किस बैंक के प्रबंध निदेशक और CEO हैं?"
    };
    /**
     * Option A per question index, with one entry per question text, while optionsB, optionsC and
     * optionsD are longer. The guards in showQuestion, checkAnswer and saveBookmark compare
     * against questions.length before reading it.
     */
    String[] optionsA = {"राजेश यादव", "ऋषि सुनक", "हिंदुस्तान यूनिलीवर", "कर्नाटक", "एस जयशंकर", "बछेंद्री पाल", "अमेरिका", "28 अक्टूबर", "ब्राजील", "HDFC बैंक"};
    /**
     * One explanation per question, where the placeholder "_" means none. checkAnswer replaces
     * that placeholder with the correct answer text, and speakFeedback replaces it with a fixed
     * spoken phrase.
     */
    String[] explanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * Holds the letter chosen for each question, or an empty string while unanswered. It is sized
     * from questions in onCreate and sent to ResultActivity by getIntent.
     */
    private String[] userAnswers;

    /**
     * Shares the question and options to WhatsApp
     * @param view The view that triggered the action
     */
    private void shareToWhatsapp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Targeting one package means no chooser appears. When that app is absent, startActivity
        // throws ActivityNotFoundException, which the catch turns into a toast.
        sendIntent.setPackage("com.whatsapp");
        // The message is built from what the views currently show rather than from the arrays, so
        // it matches the screen, and it ends with the download link from string resources.
        sendIntent.putExtra(Intent.EXTRA_TEXT, questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + optionB.getText() + "\n[C] " + optionC.getText() + "\n[D] " + optionD.getText() + "\n\n" + getString(R.string.app_download_url));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    // Handle option A click
    private void onOptionAClick(View v) {
        checkAnswer("a");
    }

    // Handle option B click
    private void onOptionBClick(View v) {
        checkAnswer("b");
    }

    // Handle option C click
    private void onOptionCClick(View v) {
        checkAnswer("c");
    }

    // Handle option D click
    private void onOptionDClick(View v) {
        checkAnswer("d");
    }

    /**
     * Loads the banner ad into the ad view
     */
    private void loadBannerAd() {
        // A default request with no extra settings. Loading starts only after MobileAds.initialize
        // reports back through onAdsInitialized.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // If the view is missing, the request is dropped and a log entry is written.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Mutes all sound players
     */
    private void muteSounds() {
        // Volume zero silences the players without changing their state, so unmuteSounds can
        // restore them without recreating anything.
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    /**
     * Stops the text-to-speech engine if it's initialized
     */
    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            // Rebuilding the menu lets onCreateOptionsMenu refresh the speech and sound icons.
            invalidateOptionsMenu();
        }
    }

    /**
     * Plays the appropriate sound effect if sound is enabled
     * @param isCorrect Whether to play the correct or wrong sound effect
     */
    private void playSound(boolean isCorrect) {
        // The setting is checked on every call, on top of the volume set by muteSounds, so no
        // sound starts while the setting is off.
        if (!ThemeSettings.isSoundEnabled(this)) return;
        
        // Both players are reused between answers, and start on a player that has finished playing
        // replays it from the beginning.
        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        if (player != null) {
            player.start();
        }
    }

    /**
     * Speaks the full question and options using text-to-speech
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            // getQuestionText reads the on-screen text, so this must run after showQuestion has
            // filled the views for the new index.
            String textToSpeak = getQuestionText();
            // QUEUE_FLUSH drops whatever was being spoken, so the new question replaces older
            // speech instead of waiting behind it.
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Speaks feedback about the answer using text-to-speech if enabled
     * @param isCorrect Whether the answer was correct
     * @param explanation The explanation text to speak
     */
    private void speakFeedback(boolean isCorrect, String explanation) {
        // The feedback stays silent when speech is off, even though the answer panel is still
        // shown.
        if (!ThemeSettings.isTtsEnabled(this)) {
            return;
        }

        String feedback;
        if (isCorrect) {
            feedback = "Correct answer. ";
        } else {
            feedback = "Wrong answer. ";
        }
        
        String text;
        // The "_" placeholder gets a fixed phrase instead of being read aloud.
        if (explanation.equals("_")) {
            text = feedback + "व्याख्या उपलब्ध नहीं।";
        } else {
            // The replacements below must run longest first. "-III" becomes "Three", whereas
            // running "-I" first would turn "-III" into "OneII".
            text = feedback + "व्याख्या: " + explanation;
            // Replace roman numerals with words for better pronunciation
            text = text.replace("-III", "Three")
                      .replace("-II", "Two")
                      .replace("-I", "One");
        }
        
        // textToSpeech is used here without a null check, so this relies on onCreate having
        // created the engine.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Resets all quiz state to initial values
     */
    private void resetQuiz() {
        // Only the static counters and position are reset here. userAnswers and answered belong to
        // each instance and start fresh with it.
        answerLocked = 0;
        pageEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }

    /**
     * Saves the current question and its details as a bookmark in SharedPreferences.
     * The SharedPreferences name and keys come from string resources.
     */
    private void saveBookmark() {
        // Every array below is read at currentIndex, so the method returns without saving or
        // touching the button when no question exists there.
        if (currentIndex >= questions.length) return;
        // Get the SharedPreferences instance using string resources
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.Bookmarks), // Get SharedPreferences name from strings.xml
                Context.MODE_PRIVATE // Only accessible by this app
        );
        SharedPreferences.Editor editor = prefs.edit(); // Get editor to write data

        // Generate a unique key for each bookmark using the current timestamp
        String bookmarkKey = getString(R.string.bookmark_key_prefix) + System.currentTimeMillis();

        // Save each piece of data using string resources for keys
        editor.putString(bookmarkKey, questions[currentIndex]); // Save question
        // Every field of one bookmark shares the same time-based prefix plus a suffix from string
        // resources. Two saves within the same millisecond would produce the same keys, and the
        // later values would overwrite the earlier ones.
        editor.putString(bookmarkKey + getString(R.string.option_a_key), optionsA[currentIndex]); // Save option A
        editor.putString(bookmarkKey + getString(R.string.option_b_key), optionsB[currentIndex]); // Save option B
        editor.putString(bookmarkKey + getString(R.string.option_c_key), optionsC[currentIndex]); // Save option C
        editor.putString(bookmarkKey + getString(R.string.option_d_key), optionsD[currentIndex]); // Save option D
        // The answer is stored as option text rather than as a letter, so the bookmark can be read
        // without the answer keys. An unexpected key stores an empty string.
        editor.putString(bookmarkKey + getString(R.string.correct_answer_key), getCorrectAnswerText(currentIndex)); // Save correct answer text
        editor.putString(bookmarkKey + getString(R.string.description_key), explanations[currentIndex]); // Save explanation

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the toast can appear before the write is on disk.
        editor.apply(); // Apply changes to SharedPreferences

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show(); // Show confirmation

        // Disable the bookmark button for the current question
        bookmarkButton.setEnabled(false);
        // The button stays disabled for this question; onNextClick enables it and restores its
        // label when the next question appears.
        bookmarkButton.setText(getString(R.string.bookmarked_text));
    }

    /**
     * Disables all option layouts
     */
    private void disableOptions() {
        // Disabled layouts no longer deliver touch clicks, so after the first answer checkAnswer
        // is not reached from the options until onNextClick enables them again.
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Registers all option click listeners
     */
    private void registerOptionClickListeners() {
        // Each row's handler passes its own letter to checkAnswer, and these letters must stay the
        // same as those stored in answerKeys.
        optionALayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Stop the text-to-speech engine if it's currently speaking.
     */
    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    // Resets the quiz and returns to the main screen
    @Override
    public void onBackPressed() {
        // The static counters are cleared before leaving, and speech is stopped so it does not
        // continue over the main screen. finish removes this screen, so pressing back from the
        // main screen does not return here.
        resetQuiz();
        stopSpeaking();
        startActivity(new Intent(getApplicationContext(), oct_22_main.class));
        finish();
    }

    /**
     * Unmutes all sound players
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
     * Updates the menu icon based on TTS state
     */
    private void updateTtsIcon(MenuItem item) {
        // Called from onCreateOptionsMenu and after the speech toggle, so the icon follows the
        // stored setting rather than a local flag.
        item.setIcon(ThemeSettings.isTtsEnabled(this) ?
                R.drawable.ic_tts_enabled : R.drawable.ic_tts_disabled);
    }

    // Displays the current question and its options
    private void showQuestion() {

        // An index past the question texts leaves every view unchanged.
        if (currentIndex < questions.length) {
            questionText.setText(questions[currentIndex]);
            optionA.setText(optionsA[currentIndex]);
            optionB.setText(optionsB[currentIndex]);
            optionC.setText(optionsC[currentIndex]);
            optionD.setText(optionsD[currentIndex]);

            // Reset backgrounds
            optionALayout.setBackgroundResource(R.drawable.item_background_normal);
            optionBLayout.setBackgroundResource(R.drawable.item_background_normal);
            optionCLayout.setBackgroundResource(R.drawable.item_background_normal);
            optionDLayout.setBackgroundResource(R.drawable.item_background_normal);

            // Highlight previous answer if exists
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length 
                && !userAnswers[currentIndex].isEmpty()) {
                // Restores the colouring when the current index already has a stored answer,
                // reusing highlightOptions so the colours match those from the first answer.
                highlightOptions(userAnswers[currentIndex]);
            }
            
            // Refreshes the menu icons alongside the new question.
            invalidateOptionsMenu();
        }
    }

    /**
     * Updates the menu icon based on sound state
     */
    private void updateSoundIcon(MenuItem item) {
        // Mirrors updateTtsIcon for the sound setting.
        item.setIcon(ThemeSettings.isSoundEnabled(this) ?
                R.drawable.ic_sound_enabled : R.drawable.ic_sound_disabled);
    }

    /**
     * Gets the optimal banner ad size for the current device
     */
    private com.google.android.gms.ads.AdSize getBannerAdSize() {
        android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts the screen width from pixels to density-independent units, as the adaptive size
        // expects. For example, 1080 pixels at density 2.625 gives 411, with the fraction dropped
        // by the int cast.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The returned size depends on the current orientation, and it is computed once when
        // onCreate builds the view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Formats and returns the current question and options
    private String getQuestionText() {
        String qText = questionText.getText().toString();
        // Both patterns come from string resources and go through replaceAll, so they are regular
        // expressions, and any character with regex meaning must be escaped in the resource.
        qText = qText.replaceAll(getString(R.string.delimiter_pattern), "");
        qText = qText.replaceAll(getString(R.string.negation_pattern), "").trim();

        // Each option is spoken after an English label, so the speech separates the four choices
        // by letter.
        String fullText = qText + ". Option A: " + optionA.getText().toString() +
                ". Option B: " + optionB.getText().toString() +
                ". Option C: " + optionC.getText().toString() +
                ". Option D: " + optionD.getText().toString();
        // Word boundaries keep III and II from matching inside longer words. III is replaced
        // before the plain "-I" replacement, so "-III" becomes "-Three" rather than "OneII".
        return fullText.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two").replace("-I", "One");
    }

    /**
     * Returns the text of the correct answer.
     *
     * @param index Index of the current question
     * @return text of the correct option, or an empty string
     */
    private String getCorrectAnswerText(int index) {
        // Maps the stored letter to the option array of the same name at the same index. The index
        // must be valid both for answerKeys and for the chosen array, and optionsA is the shortest
        // of these.
        switch (answerKeys[index]) {
            case "a": return optionsA[index];
            case "b": return optionsB[index];
            case "c": return optionsC[index];
            case "d": return optionsD[index];
        }
        // Any key other than the four lowercase letters falls through to an empty string.
        return "";
    }

    // Checks if the selected option is correct or wrong
    private void checkAnswer(String option) {
        // Taps on an index beyond the question texts do nothing, since the arrays below are read
        // at that index.
        if (currentIndex >= questions.length) return;
        // Cuts off any question still being read before the feedback plays.
        stopSpeaking();

        // The panel is filled on every tap, whether or not the question is already locked, so it
        // shows the current question's answer.
        String explanation = explanations[oct_22_quiz.currentIndex];

        // With no explanation, the panel shows the correct option text instead, so the user still
        // sees the answer.
        if (explanation.equals("_")) {
            String correctAnswerName = getCorrectAnswerText(oct_22_quiz.currentIndex);
            explanationText.setText("सही उत्तर :-\n" + correctAnswerName);
        }else  explanationText.setText("व्याख्या :-\n" + explanations[oct_22_quiz.currentIndex]);

        // The panel stays visible until onNextClick hides it.
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideAnimation);


        boolean isCorrect = false;
        // Only the first answer per question is counted. The lock is set before counting, is kept
        // in a static field, and is cleared only by onNextClick or resetQuiz.
        if (answerLocked == 0) {
            answerLocked = 1;
            // Stored for ResultActivity, and for showQuestion, which restores the colouring from
            // it.
            userAnswers[oct_22_quiz.currentIndex] = option;
            isCorrect = answerKeys[oct_22_quiz.currentIndex].equals(option);
            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }
            highlightOptions(option);
            disableOptions();
        } else {
            // A later tap while the lock is set re-colours the rows and replays the sound for the
            // new choice, but it changes neither the counts nor the stored answer.
            isCorrect = answerKeys[oct_22_quiz.currentIndex].equals(option);
            playSound(isCorrect);
            highlightOptions(option);
        }
        answered = true;
        speakFeedback(isCorrect, explanation);
    }

    // Highlights the user's choice and the correct answer
    private void highlightOptions(String option) {
        // All four rows are reset first, so an earlier colouring does not stay when the choice
        // changes.
        optionALayout.setBackgroundResource(R.drawable.item_background_normal);
        optionBLayout.setBackgroundResource(R.drawable.item_background_normal);
        optionCLayout.setBackgroundResource(R.drawable.item_background_normal);
        optionDLayout.setBackgroundResource(R.drawable.item_background_normal);

        // The chosen row turns green when its letter matches the key and red otherwise. For key
        // "c" and choice "a", row A turns red here and row C turns green in the block below.
        switch (option) {
            case "a":
                if (answerKeys[currentIndex].equals("a")) optionALayout.setBackgroundResource(R.drawable.item_background_correct);
                else optionALayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
            case "b":
                if (answerKeys[currentIndex].equals("b")) optionBLayout.setBackgroundResource(R.drawable.item_background_correct);
                else optionBLayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
            case "c":
                if (answerKeys[currentIndex].equals("c")) optionCLayout.setBackgroundResource(R.drawable.item_background_correct);
                else optionCLayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
            case "d":
                if (answerKeys[currentIndex].equals("d")) optionDLayout.setBackgroundResource(R.drawable.item_background_correct);
                else optionDLayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
        }

        // When the choice is wrong, the correct row is also marked, so both colours show; for a
        // correct choice this block is skipped.
        if (!option.equals(answerKeys[currentIndex])) {
            switch (answerKeys[currentIndex]) {
                case "a": optionALayout.setBackgroundResource(R.drawable.item_background_correct); break;
                case "b": optionBLayout.setBackgroundResource(R.drawable.item_background_correct); break;
                case "c": optionCLayout.setBackgroundResource(R.drawable.item_background_correct); break;
                case "d": optionDLayout.setBackgroundResource(R.drawable.item_background_correct); break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oct_22_quiz);

        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set up the action bar with its custom layout
        ActionBar actionBar = getSupportActionBar();
        // The action bar is used without a null check, so this activity's theme must provide one.
        // The same object later receives the question counter title.
        actionBar.setCustomView(R.layout.actionbar_background);

        // Enable the Up button to go back
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set the initial title
        actionBar.setTitle("1/10");
        // Initialize ad container
        adContainer = findViewById(R.id.ad_container);
        // Kept hidden so no empty space shows before an ad arrives.
        adContainer.setVisibility(View.GONE);

        // Initialize AdView programmatically
        adView = new com.google.android.gms.ads.AdView(this);
        // The ad unit id comes from string resources, and the size is set before the view is added
        // and loaded.
        adView.setAdUnitId(getString(R.string.banner_quiz_activity));
        adView.setAdSize(getBannerAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization finishes asynchronously and calls onAdsInitialized, which makes the first
        // banner request, so loading does not start before the SDK reports ready.
        com.google.android.gms.ads.MobileAds.initialize(this,
                this::onAdsInitialized);

        // Initialize views
        questionText = findViewById(R.id.questionText);
        optionA = findViewById(R.id.optionA);
        // The option B and C texts are bound to the ids hintTextView and explanationTextView, so
        // the layout ids and these lookups must change together.
        optionB = findViewById(R.id.hintTextView);
        optionC = findViewById(R.id.explanationTextView);
        optionD = findViewById(R.id.optionD);
        emailText = findViewById(R.id.emailText);
        explanationText = findViewById(R.id.solutionText);

        // Initialize option layouts
        optionALayout = findViewById(R.id.optionALayout);
        // Likewise, the B and C rows use the ids middleLayout and buttonLayout. highlightOptions
        // and disableOptions act on whatever rows are bound here.
        optionBLayout = findViewById(R.id.middleLayout);
        optionCLayout = findViewById(R.id.buttonLayout);
        optionDLayout = findViewById(R.id.optionDLayout);

        // Ensure the layouts are clickable
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        // Initialize explanation layout
        explanationLayout = findViewById(R.id.explanationLayout);

        // Reset quiz state
        resetQuiz();

        // Restore saved UI preferences (font size)
        float savedFontSize = ThemeSettings.getFontSize(this);
        // The saved size is applied in scalable pixels, so the system font scale still multiplies
        // it.
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        optionA.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        optionB.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        optionC.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        optionD.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        explanationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);

        // Initialize buttons
        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.buttonB);
        nextButton  = findViewById(R.id.nextButton);

        // This only logs; setup continues even when a view was not found.
        if (questionText == null || optionA == null || optionB == null || optionC == null ||
                optionD == null || emailText == null || explanationText == null || nextButton == null || shareButton == null ||
                bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        // Initialize media players
        if (correctSound == null) correctSound = MediaPlayer.create(this, R.raw.maincorrect1);
        // MediaPlayer.create returns null if the resource cannot be prepared, which is why later
        // uses check the players for null.
        if (wrongSound == null) wrongSound = MediaPlayer.create(this, R.raw.wrong1);

        // Initialize animations
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Fades in the first question; onNextClick replays the same animation for each new
        // question.
        questionText.startAnimation(fadeAnimation);

        registerOptionClickListeners();

        bookmarkButton.setOnClickListener(this::onBookmarkClick);

        userAnswers = new String[questions.length];
        // The empty string marks an unanswered question and keeps the isEmpty check in
        // showQuestion away from nulls.
        Arrays.fill(userAnswers, "");

        // Brings the player volumes in line with the saved sound setting.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        // Navigate to next question or submit quiz
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // Initialize text-to-speech
        try {
            // The engine starts asynchronously and reports to onTtsInit, which sets Hindi and may
            // read the first question; speak calls made before then cannot be relied on.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }
        emailText.setOnClickListener(this::sendEmail);  // report an error by email
        // Share to WhatsApp
        shareButton.setOnClickListener(this::shareToWhatsapp);

        // Start at the first question of the selected set
        int location = oct_22_main.selectedIndex * 10;
        // Each set holds ten questions, so selectedIndex 3 starts at index 30. A zero result keeps
        // the 0 that resetQuiz set above, which is why resetQuiz must run first.
        if (location != 0) {
            currentIndex = location;
        }

        questionText = findViewById(R.id.questionText);
        showQuestion();
        // pageEnd is the last index of this set, nine past the first. A start of 30 gives 39, and
        // onNextClick stops advancing there.
        pageEnd = currentIndex + 9;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt whenever invalidateOptionsMenu is called, so both icons are
        // recomputed from ThemeSettings on each rebuild.
        getMenuInflater().inflate(R.menu.score_menu, menu);
        // Update icons based on current state
        MenuItem ttsItem = menu.findItem(R.id.tts_toggle);
        updateTtsIcon(ttsItem);

        MenuItem soundItem = menu.findItem(R.id.sound_toggle);
        updateSoundIcon(soundItem);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player, and nulling it keeps later null checks from touching a
        // released player.
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }

        // Destroy the AdView to release resources and avoid memory leaks
        if (adView != null) {
            adView.destroy();
        }

        // Release TextToSpeech
        if (textToSpeech != null) {
            textToSpeech.stop();
            // stop ends any current speech, and shutdown frees the engine.
            textToSpeech.shutdown();
        }
    }

    /**
     * Callback for when the Google Mobile Ads SDK has been initialized.
     * Loads the banner ad after initialization.
     */
    private void onAdsInitialized(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
        // Makes the first banner request once the SDK reports back, without inspecting the status.
        loadBannerAd();
    }

    /**
     * Resumes the ad view and, if speech is enabled, reads the explanation
     * after an answer or the current question otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Restart TTS if enabled
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // After an answer, the panel text is read, heading included. Otherwise,
            // getQuestionText rebuilds the question and options from the views.
            String textToSpeak = answered ? explanationText.getText().toString() : getQuestionText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Called when the menu option is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.share_apk) {
            // Opens the app's download link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The download URL comes from string resources and opens in whatever app handles the
            // view action.
            intent.setData(Uri.parse(getString(R.string.app_download_url)));
            startActivity(intent);
            return true;
        }

        if  (itemId == R.id.tts_toggle) {
            // Toggle text-to-speech setting
            boolean isEnabled = ThemeSettings.isTtsEnabled(this);
            // isEnabled holds the value from before the toggle, so !isEnabled means speech has
            // just been turned on and the question is read at once.
            ThemeSettings.setTtsEnabled(this, !isEnabled);

            if (!isEnabled) {
                speakQuestion();
            } else {
                stopSpeech();
            }

            updateTtsIcon(item);
            return true;
        }

        if (itemId == R.id.sound_toggle) {
            // Toggle sound setting
            boolean isEnabled = !ThemeSettings.isSoundEnabled(this);
            // Unlike the speech branch, isEnabled already holds the new value here, so true means
            // sound was just switched on.
            ThemeSettings.setSoundEnabled(this, isEnabled);

            if (isEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateSoundIcon(item);
            return true;
        }

        if (itemId == R.id.settings) {
            // Show settings dialog
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends an error report about the current question to the support email address.
     */
    private void sendEmail(View view) {
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");

        // Get the support email from string resources
        String recipientEmail = getString(R.string.dynamic_text); // Retrieve from strings.xml
        // EXTRA_EMAIL takes an array of addresses; here it holds one address from string
        // resources.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipientEmail});

        // Create email content with question details
        String emailContent = questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + optionB.getText() + "\n[C] " + optionC.getText() + "\n[D] " + optionD.getText() + "\nAns:- " + answerKeys[currentIndex];

        // Add dynamic subject and body
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        // The body starts with the oct_22_main.dates entry for the selected set. It follows with
        // the on-screen question and options, the answer letter from answerKeys at currentIndex,
        // and a heading for the user's description.
        intent.putExtra(Intent.EXTRA_TEXT, " " + oct_22_main.dates[oct_22_main.selectedIndex] + " \n" + emailContent + "\n\nExplain About Error:\n");

        // createChooser lets the user pick the mail app each time.
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    /**
     * Handles the click event of the next button.
     * Moves to the next question of the set, or opens the results after the last one.
     * If no answer is selected, shows an error message.
     */
    private void onNextClick(ActionBar actionBar, View view) {
        // Pressing next has three outcomes. An answered question before the set's last index
        // advances, an answered last question opens the results, and a press before answering
        // shows a prompt; in the first set pageEnd is 9, so answering index 9 and pressing next
        // opens the results.
        if (currentIndex < pageEnd && answerLocked != 0) {
            currentIndex++;
            questionNumber++;
            // The title uses questionNumber, which counts within the set rather than following the
            // array index, so in the first set index 4 shows 5/10.
            actionBar.setTitle(questionNumber + "/10");
            explanationLayout.setVisibility(View.INVISIBLE);
            explanationText.setText("");

            // checkAnswer and saveBookmark disabled the options and the bookmark button, so they
            // are enabled again for the new question.
            optionALayout.setEnabled(true);
            optionBLayout.setEnabled(true);
            optionCLayout.setEnabled(true);
            optionDLayout.setEnabled(true);
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.bookmark_text));

            // showQuestion may colour rows from a stored answer, and the resets that follow clear
            // that colouring for the new question.
            showQuestion();
            optionALayout.setBackgroundResource(R.drawable.item_background_normal);
            optionBLayout.setBackgroundResource(R.drawable.item_background_normal);
            optionCLayout.setBackgroundResource(R.drawable.item_background_normal);
            optionDLayout.setBackgroundResource(R.drawable.item_background_normal);

            // Clearing the lock is what lets checkAnswer count the next tap.
            answerLocked = 0;
            answered = false;

            questionText.startAnimation(fadeAnimation);
            // With speech on, the new question is read; otherwise any ongoing speech is stopped.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopSpeech();
            }
        } else if (currentIndex >= pageEnd && answerLocked != 0) {
            if (currentIndex <= pageEnd + 9) {
                // Because getIntent is overridden below, this starts ResultActivity with the set's
                // data rather than relaunching this screen, and finish removes the quiz from the
                // back stack.
                startActivity(getIntent());
                finish();
            }
        } else {
            // Shown whenever no answer has been locked for the current question.
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the intent for the result screen with the questions, options,
     * correct answers, explanations and user answers of the current set.
     */
    @Override
    public Intent getIntent() {
        // Overriding getIntent means every call to getIntent on this activity, including the one
        // in onNextClick, returns a new intent for ResultActivity rather than the intent that
        // launched this screen.
        Intent intent = new Intent(this, ResultActivity.class);
        int count = 1;
        // Finds the start of the set from currentIndex, with integer division dropping the
        // remainder. Index 19 gives (18 / 10) * 10 = 10 and index 9 gives 0; index 0 gives -1 / 10
        // = 0, since Java truncates toward zero.
        int localIndex = ((oct_22_quiz.currentIndex - 1) / 10) * 10;

        // Check for null arrays to prevent NullPointerException
        if (questions == null || optionsA == null || optionsB == null || optionsC == null ||
            optionsD == null || answerKeys == null || explanations == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;
        }

        // Copies up to ten consecutive entries, numbering the extras 1 to 10 through count.
        for (int i = 1; i <= 10; i++) {
            // Every array is checked before reading, so a set that reaches past any array's end
            // returns the intent with only the extras added so far.
            if (localIndex >= questions.length || localIndex >= optionsA.length || localIndex >= optionsB.length ||
                localIndex >= optionsC.length || localIndex >= optionsD.length || localIndex >= answerKeys.length ||
                localIndex >= explanations.length || localIndex >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                return intent;
            }

            // Extra names are a fixed prefix plus the position in the set, from QUESTIONS1 to
            // QUESTIONS10, so a reader of this intent must use the same names.
            intent.putExtra("QUESTIONS" + count, questions[localIndex]);
            intent.putExtra("OPTION_A" + count, optionsA[localIndex]);
            intent.putExtra("OPTION_B" + count, optionsB[localIndex]);
            intent.putExtra("OPTION_C" + count, optionsC[localIndex]);
            intent.putExtra("OPTION_D" + count, optionsD[localIndex]);
            // The correct answer is sent as its letter, and each user answer is a letter or an
            // empty string for an unanswered question.
            intent.putExtra("CORRECT_ANSWERS" + count, answerKeys[localIndex]);
            intent.putExtra("DESCRIPTIONS" + count, explanations[localIndex]);
            intent.putExtra("USER_ANSWERS" + count, userAnswers[localIndex]);

            localIndex++;
            count++;
        }

        return intent;
    }

    /**
     * Navigates to the previous activity when the Up button is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Up and back share one path, so both reset the quiz and return to the main screen.
        onBackPressed();  // Navigate back when the Up button is clicked
        return true;
    }

    /**
     * Stops speech and pauses the sounds and the ad view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Speech is cut off when the screen is paused, and onResume starts it again if speech is
        // enabled.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        // Pausing keeps a sound's position; the players are released only in onDestroy.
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
     * Handles the click event of the bookmark button.
     */
    private void onBookmarkClick(View v) {
        saveBookmark();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Handles the result of the Text-to-Speech engine initialization.
     * Logs an error if initialization fails, otherwise logs success and speaks content.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Requests Hindi for India so the engine uses its Hindi voice for the question texts.
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            // Missing data or an unsupported language is only logged, and nothing is spoken at
            // start in that case.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                // The first question is read only when speech is enabled in settings.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Pauses the sounds and the ad view when the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Pause media players when the activity is no longer visible
        if (correctSound != null && correctSound.isPlaying()) correctSound.pause();
        if (wrongSound != null && wrongSound.isPlaying()) wrongSound.pause();
        // These repeat the pauses from onPause, and the isPlaying checks leave a player that is
        // not playing untouched.
        if (adView != null) adView.pause();  // Pause the AdView if playing
    }
}
