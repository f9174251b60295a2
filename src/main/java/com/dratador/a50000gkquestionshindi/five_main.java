/*
 * Shows a list of twenty question sets and, when one is tapped, copies that set's slice of the
 * shared question and answer tables into two 50-slot buffers and starts landingPage with both
 * buffers as extras. onCreate builds the list, hands openPage to the adapter as its click
 * callback, and sets up an adaptive banner that stays hidden until an ad actually loads. The
 * banner follows the activity lifecycle: it is paused in onPause, resumed and asked for a fresh ad
 * in onResume, and destroyed in onDestroy. The page indexes and the buffers are static, so their
 * values outlive any one instance and carry over between openings. Back and the action bar's up
 * arrow both leave for oneliner_random, and the options menu opens an external link, o_b_Activity
 * or the settings dialog.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

/**
 * Lists the sets and opens the chosen set's 50 questions and answers in landingPage. Reading
 * five_main.answers needs no instance of this activity and no running Activity lifecycle. The
 * table is built once, when the class is first initialized, and is then shared by every instance
 * for as long as the process lives.
 */
public class five_main extends AppCompatActivity {
    /**
     * Labels for the twenty list rows, handed to the adapter in onCreate. Each label's range
     * matches the slice openPage copies for that position: position 1 reads as questions 51 to
     * 100, which is pageStart 50 to pageEnd 100 in zero-based indexes.
     */
    public static String[] titles = {
            "सेट 1 : प्रश्न 1 - 50",
            "सेट 2 : प्रश्न 51 - 100",
            "सेट 3 : प्रश्न 101 - 150",
            "सेट 4 : प्रश्न 151 - 200",
            "सेट 5 : प्रश्न 201 - 250",
            "सेट 6 : प्रश्न 251 - 300",
            "सेट 7 : प्रश्न 301 - 350",
            "सेट 8 : प्रश्न 351 - 400",
            "सेट 9 : प्रश्न 401 - 450",
            "सेट 10 : प्रश्न 451 - 500",
            "सेट 11 : प्रश्न 501 - 550",
            "सेट 12 : प्रश्न 551 - 600",
            "सेट 13 : प्रश्न 601 - 650",
            "सेट 14 : प्रश्न 651 - 700",
            "सेट 15 : प्रश्न 701 - 750",
            "सेट 16 : प्रश्न 751 - 800",
            "सेट 17 : प्रश्न 801 - 850",
            "सेट 18 : प्रश्न 851 - 900",
            "सेट 19 : प्रश्न 901 - 950",
            "सेट 20 : प्रश्न 951 - 1000"};
    /**
     * Question texts in display order, fifty entries from Q_1 to Q_50. openPage reads them by
     * absolute index, so questions[j] and answers[j] must describe the same item; inserting or
     * removing an entry in one array and not the other shifts every later pairing.
     */
    public static String[] questions = {
            "Q_1. स्वस्थ मनुष्य के शरीर का सामान्य तापमान लगभग कितने डिग्री फॉरेनहाइट होता है ?",
            "Q_2. भारत का पहला उपग्रह 'आर्यभट्ट' कब प्रक्षेपित किया गया ?",
            "Q_3. हर्ट्ज़ (Hz) किसकी इकाई है ?",
            "Q_4. हड्डियों और दाँतों के निर्माण के लिए कैल्शियम के साथ किस खनिज की आवश्यकता होती है ?",
            "Q_5. चंदबरदाई की प्रसिद्ध रचना कौन-सी है ?",
            "Q_6. पृथ्वी की भूपर्पटी और क्रोड के बीच की परत को क्या कहते हैं ?",
            "Q_7. प्रोटॉन पर किस प्रकार का आवेश होता है ?",
            "Q_8. पुरापाषाण काल के मानव का मुख्य व्यवसाय क्या था ?",
            "Q_9. कंप्यूटर पर चित्र, चार्ट और आकृतियाँ बनाने व दिखाने को क्या कहते हैं ?",
            "Q_10. पानीपत की दूसरी लड़ाई (1556) में अकबर की सेना ने किसे हराया ?",
            "Q_11. पोंगल किस राज्य का प्रमुख त्योहार है ?",
            "Q_12. 1857 के विद्रोह में भाग लेने वाले राजा अर्जुन सिंह (सिंहभूम) किस रियासत के राजा थे ?",
            "Q_13. यूरेनियम तत्व का रासायनिक प्रतीक क्या है ?",
            "Q_14. तिथि 06-02-1965 को शब्दों में कैसे लिखा जाता है ?",
            "Q_15. भू-राजस्व (लगान) किसके द्वारा एकत्र किया जाता है ?",
            "Q_16. भारत का सर्वोच्च न्यायालय कहाँ स्थित है ?",
            "Q_17. नामदफा राष्ट्रीय उद्यान किस राज्य में है ?",
            "Q_18. H₂O किसका रासायनिक सूत्र है ?",
            "Q_19. परमाणु रिएक्टरों में ईंधन के रूप में मुख्यतः किस तत्व का प्रयोग होता है ?",
            "Q_20. नालंदा (बिहार) में चीनी यात्री की स्मृति में बना प्रसिद्ध स्मारक कौन-सा है ?",
            "Q_21. कौन-सा स्तनधारी जीव उड़ सकता है ?",
            "Q_22. 'धन्वंतरि पुरस्कार' किस क्षेत्र से संबंधित है ?",
            "Q_23. भारत में राष्ट्रीय आय का आकलन कौन-सी संस्था करती थी ?",
            "Q_24. बद्रीनाथ धाम किस नदी के तट पर स्थित है ?",
            "Q_25. जाल बुनने वाला आठ पैरों वाला जीव कौन-सा है ?",
            "Q_26. चट्टानों में दरार के सहारे होने वाले विस्थापन को क्या कहते हैं ?",
            "Q_27. गुरु तेग बहादुर को किस मुगल बादशाह के आदेश पर मृत्युदंड दिया गया ?",
            "Q_28. वायुसेना का कौन-सा पद थलसेना के ब्रिगेडियर के समकक्ष है ?",
            "Q_29. भारत का कौन-सा पड़ोसी देश पहले बर्मा कहलाता था ?",
            "Q_30. तापमान मापने वाले यंत्र को क्या कहते हैं ?",
            "Q_31. पाकिस्तान के तारबेला और मंगला बाँध क्रमशः किन नदियों पर बने हैं ?",
            "Q_32. जॉन मिल्टन की 'पैराडाइज़ लॉस्ट' का प्रकाशन कब हुआ ?",
            "Q_33. झारखंड, छत्तीसगढ़ और उत्तराखंड राज्यों का गठन किस वर्ष हुआ ?",
            "Q_34. मनुष्य के प्रत्येक मध्य कर्ण में कितनी अस्थियाँ होती हैं ?",
            "Q_35. पहला अंतर्राष्ट्रीय गांधी शांति पुरस्कार (1995) किसे दिया गया ?",
            "Q_36. ओस बनने के लिए शांत हवा के साथ कैसा आसमान अनुकूल होता है ?",
            "Q_37. भगवान कृष्ण के मामा कौन थे, जिनका वध कृष्ण ने किया ?",
            "Q_38. चंदावर के युद्ध (1194) में मुहम्मद गोरी ने किसे हराया ?",
            "Q_39. क्लोरोफ्लोरोकार्बन (CFC) मुख्यतः किसे हानि पहुँचाते हैं ?",
            "Q_40. विजयालय ने तंजौर पर अधिकार कर चोल साम्राज्य की नींव लगभग कब रखी ?",
            "Q_41. कोणार्क के सूर्य मंदिर का निर्माण किसने करवाया ?",
            "Q_42. शरीर के आंतरिक अंगों की अनुप्रस्थ काट वाली छवियाँ किससे प्राप्त की जाती हैं ?",
            "Q_43. अकबर का राज्याभिषेक कब हुआ ?",
            "Q_44. यूरो के सिक्के और नोट कब प्रचलन में आए ?",
            "Q_45. 'विधवा पुनर्विवाह संघ' (1861) की स्थापना किसने की ?",
            "Q_46. हाइड्रोजन बम किस सिद्धांत पर कार्य करता है ?",
            "Q_47. भारत में 'रुपया' नामक चाँदी का सिक्का सबसे पहले किसने चलाया ?",
            "Q_48. संसद के दो सत्रों के बीच अधिकतम कितना अंतराल हो सकता है ?",
            "Q_49. भारत का सबसे पुराना जहाज निर्माण केंद्र 'हिन्दुस्तान शिपयार्ड' कहाँ है ?",
            "Q_50. नमक के जलीय विलयन के विद्युत अपघटन (क्लोर-क्षार प्रक्रिया) का उपयोग मुख्यतः किसमें होता है ?"};

    /**
     * Answer texts paired by index with questions, so answers[0] belongs to questions[0]. openPage
     * checks this array's length separately from questions, and a page opens only when both arrays
     * reach that page's pageEnd.
     */
    public static String[] answers = {"Ans.  98","Ans.  1975 ई. में", "Ans.  आवृति", "Ans.  फॉस्फोरस की ", "Ans.  पृथ्वीराज रासो ", "Ans.  मैंटल ",
            "Ans.  धनात्मक", "Ans.  शिकार करना", "Ans.  ग्राफिक्स", "Ans.  हेमू", "Ans.  तमिलनाडु",
            "Ans.  पोरहट", "Ans.  (u)","Ans.  6 फरवरी 1965","Ans.  राज्य सरकार के द्वारा ", "Ans.  नई दिल्ली में ", "Ans.  अरुणाचल प्रदेश ", "Ans.  जल",
            "Ans.  यूरेनियम ", "Ans.  ह्वेन त्सांग का स्मारक", "Ans.  चमगादड़ ", "Ans.  चिकित्सा क्षेत्र से ",
            "Ans.  केन्द्रीय सांख्यिकी संगठन (CSO)", "Ans.  अलकनन्दा", "Ans.  मकड़ी", "Ans.  भ्रंश",
            "Ans.  औरंगजेब के ", "Ans.  एयर कोमोडोर", "Ans.  म्यांमार", "Ans.  तापमापी",
            "Ans.  सिंधु व झेल","Ans.  1667 ई. में", "Ans.  2000","Ans.  3",
            "Ans.  जूलियस न्यरेरे को", "Ans.  स्वच्छ आसमान", "Ans.  कंस", "Ans.  जयचन्द्र",
            "Ans.  ओजोन की पर", "Ans.  850 ई.","Ans.  नरसिंह प्रथम ", "Ans.  सी.टी. स्केन से",
            "Ans.  1556 ई. में", "Ans.  सन् 2002", "Ans.  महादेव गोविन्द राणाडे ", "Ans.  ड्यूटेरियम का नाभिकीय संलयन", "Ans.  शेरशाह ने", "Ans.  6 माह ",
            "Ans.  विशाखापत्तनम", "Ans.  सोडियम हाइडन्नॅक्साइड के निर्माण में ",
            "Ans.  बिहार व उड़ीसा", "Ans.  नियंत्रित विख.डन द्वारा ","Ans.  मक्खन",
            "Ans.  प्रदूषित स्थान से पलायन एवं वंशवृद्धि में कमी आती है", "Ans.  क्रोमियम", "Ans.  महाराष्ट्र", "Ans.  हरिद्वार",
            "Ans.  संसद के सत्र आरम्भ होने के 40 दिन पूर्व तक","Ans.  पश्चिम बंगाल","Ans.  राष्ट्रकूट", "Ans.  उत्तरकाशी",
            "Ans.  1915 - 21","Ans.  सूरत",
            "Ans.  प्रतिस्थापन की घटती सीमांत दर", "Ans.  ट्रावणकोर में", "Ans.  1952", "Ans.  489",
            "Ans.  बाम्बे समाचार ", "Ans.  पेनिसिलियम कवक मे प्रतिजीवाणु खोज से", "Ans.  महारास्ट्र ",
            "Ans.  डिंगल", "Ans.  एल्यूमीनियम","Ans.  दूसरे",
            "Ans.  अनंतवर्मा चोडगंग ने", "Ans.  1","Ans.  सन 1526","Ans.  डी. पी. धर ने ", "Ans.  खेजडी",
            "Ans.  इलेक्ट्रान एवं प्रोटॉन ", "Ans.  शेरशाह ने", "Ans.  प्रखंड स्तर पर ", "Ans.  भगत सिंह",
            "Ans.  निडरी नवमी", "Ans.  केवल रीड", "Ans.  माडूरटे र ", "Ans.  छड़ी नृत्य", "Ans.  तंत्रिका तंत्र",
            "Ans.  गलापगोस कछुआ","Ans.  इन्टरनेट","Ans.  मलिक काफूर ","Ans.  कुरुक्षेत्र",
            "Ans.  1879 और 1881 के बीच","Ans.  न्यूजीलैंड में ","Ans.  टॉक्सिक ग्वाइटर ", "Ans.  कमाल अतातुर्क", "Ans.  मध्य प्रदेश में ", "Ans.  सागरीय जल निक्षेपित",
            "Ans.  महू", "Ans.  15 मार्च", "Ans.  1874" ,"Ans.  लंदन में ", "Ans.  अल्ट्रासोनोग्राफी व सोनार दोनों में",
            "Ans.  महाराष्ट्र", "Ans.  ग्रेफाइट का ", "Ans.  G का मान घटता है ", "Ans.  दो ", "Ans.  जगन्नाथ", "Ans.  जहांगीर ने ", "Ans.  हरियाणा",
            "Ans.  1 अप्रलै   1974 से 31 मार्च  1979 ", "Ans.  बकरी (कश्मीरी) से ", "Ans.  नरौरा", "Ans.  मजहरूल हक ने ", "Ans.  प्रखंड मुख्यालय", "Ans.  उत्तर प्रदेश",
            "Ans.  रानी मुखर्जी", "Ans.  नई दिल्ली", "Ans.  हाइड्रोजन", "Ans.  30","Ans.  वारेन हेस्टिंग्स से ", "Ans.  इंग्लैंड में ",
            "Ans.  1900 में", "Ans.  जिम्नोस्पर्म वर्ग का", "Ans.  न्यू जिनेआ", "Ans.  छाल से ", "Ans.  90°",
            "Ans.  टीन", "Ans.  मध्य प्रदेश सरकार ", "Ans.  कुषाण शासकों ने ", "Ans.  ए.वी.ए (एबसिसीक एसिड)", "Ans.  वर्ष 2020 तक",
            "Ans.  1993", "Ans.  के. सीनियोगी ", "Ans.  डब्ल्यू. प्लॉडेन ", "Ans.  ध्वनि के परावर्तन के कारण", "Ans.  रोमर ने ",
            "Ans.  सोडियम बाइकार्बोनटे का" ,"Ans.  कोयला","Ans.  मेघालय", "Ans.  XY",
            "Ans.  वारेन हेस्टिंग्स ", "Ans.  जाट","Ans.  अनवतर योजना (Rolling plan)","Ans.  तारामंडल",
            "Ans.  विखंडन सिदान्त पर " ,"Ans.  अब्दुल बारी", "Ans.  मुखिया ", "Ans.  तबला","Ans.  देहरादून",
            "Ans.  निर्वाचन सदन", "Ans.  राजा नूरकरण ने", "Ans.  नवरोज", "Ans.  घनानंद ", "Ans.  धातु ऊष्मा का सुचालक है ",
            "Ans.  गर्म मरूस्थल में", "Ans.  14 सितम्बर  1949","Ans.  बौद्ध धर्म","Ans.  दीवान-ए-बंदगान ", "Ans.  रीना कौशल धर्मशक्तु",
            "Ans.  बैडमिंटन", "Ans.  रामाज्ञा प्रश्नावली", "Ans.  जन्तु कोशिका में ", "Ans.  अलकंदा", "Ans.  मृदंग से", "Ans.  22 अप्रैल",
            "Ans.  उरुग्वे ने  .", "Ans.  रविशंकर को", "Ans.  टेबल टेनिस", "Ans.  तरंगदैर्ध्य द्वारा", "Ans.  पेट्रो डॉलर्स ",
            "Ans.  मंगल पर ","Ans.  महेन्द्रगिरि (1500 मीटर ऊँची) ","Ans.  XY",
            "Ans.  इंदिरा गाँधी","Ans.  बाबर जीता","Ans.  शेख अब्दुल्ला","Ans.  रे टॉमलिंसन","Ans.  प्रधानमंत्री कार्यालय",
            "Ans.  शास्त्रीय गायक", "Ans.  सरकारी अनुदान पर","Ans.  आलोक कुमार","Ans.  1955",
            "Ans.  6","Ans.  दूसरा ","Ans.  खादर", "Ans.  चन्द्रगुप्त मौर्य के ","Ans.  अमलगम ",
            "Ans.  गोरे","Ans.  अशोक को","Ans.  वेटिकन सिटी","Ans.  तमिलनाडु के एक नगर का",
            "Ans.  नर्मदा","Ans.  1014 ई","Ans.  अवधी ","Ans.  चुनाव सुधार से",
            "Ans.  धौलपुर","Ans.  महू","Ans.  1 जुलाई",
            "Ans.  1975 में  मेक्सिको सिटी में","Ans.  यूनीवेक",
            "Ans.  थाइमस ग्रन्थि", "Ans.  निर्वात में ", "Ans.  तलछटीय चट्टानों से",
            "Ans.  मंगल पर ","Ans.  यूएस डॉलर","Ans.  पेशावर","Ans.  7.7",
            "Ans.  इब्राहिम लोदी को ","Ans.  बैराठ","Ans.  अबेकस",
            "Ans.  अक्टूबर से दिसम्बर में","Ans.  सितार","Ans.  अशोक मेहता समिति ने",
            "Ans.  भुवनेश्वर में ","Ans.  करनाल","Ans.  1950",
            "Ans.  जयशंकर प्रसाद ने ","Ans.  फिल्म अभिनय से ","Ans.  महापद्यनंद   ","Ans.  जस्ता ",
            "Ans.  दोनों अलग-अलग प्रकार के आवेश से आवेशित होती हैं","Ans.  जयंत","Ans.  LG",
            "Ans.  48","Ans.  स्थितिज ऊर्जा ","Ans.  18 फरवरी 2006","Ans.  सदाशिव",
            "Ans.  राव बरसिँह","Ans.  भरतनाट्यम","Ans.  कानून ","Ans.  1973","Ans.  28 जुलाई  1914 ई. को ",
            "Ans.  कृषि","Ans.  जीरो आवर ","Ans.  हाइजेन ने ","Ans.  बी. पी. सी. एल. ",
            "Ans.  ऑरियन नेबुला","Ans.  गुलाब के ","Ans.  1/2लीटर ","Ans.  6",
            "Ans.  किना","Ans.  अर्जुन","Ans.  जलखेरी  पंजाब","Ans.  पटियाला घराना से ","Ans.  1 अक्टूबर  1899",
            "Ans.  बलवंत राय मेहता कमेटी की रिपोर्ट  1957",
            "Ans.  राष्ट्रपति","Ans.  भारतीय रिजर्व बैंक (RBI)","Ans.  बौद्ध शिक्षा","Ans.  संयुक्त राज्य अमेरिका","Ans.  मल्टीपल यूजर लाइसेंस",
            "Ans.  कोशिका विभाजन से ", "Ans.  जैन्थोमोनास ओराइजी ","Ans.  पाँच",
            "Ans.  जयंत","Ans.  तुर्केमेनिस्तान","Ans.  माउंट आबू","Ans.  मूलशंकर ","Ans.  उत्तराखड की","Ans.  सवाई प्रताप सिंह",
            "Ans.  अजयपाल","Ans.  रामेश्वरम","Ans.  महात्मा गांधी ने ","Ans.  5 जून को","Ans.  1914 ई.","Ans.  हेराल्ड डोमर मॉडल पर",
            "Ans.  ओम","Ans.  आइंस्टीन ने ","Ans.  केशिकत्व के द्वारा ","Ans.  देशांतर रेखा","Ans.  मुलायम सिंह यादव",
            "Ans.  3 दिसम्बर","Ans.  मेघालय","Ans.  रेबारी","Ans.  14 मार्च को",
            "Ans.  1920","Ans.  ध्वनि की चाल से अधिक","Ans.  शेनगुट्टवन ","Ans.  25 अप्रैल  1993 ई. को ",
            "Ans.  प्रोटॉन और न्यूट्रॉन","Ans.  करनाल","Ans.  लौह-इस्पात उद्योग ",
            "Ans.  21 जून को ","Ans.  37 वर्ष","Ans.  चैतु ओयासी","Ans.  कोलडिह्वा","Ans.  अनन्त ",
            "Ans.  सरदार मंगल रघुनाथजी ने","Ans.  भारत","Ans.  विमल शाह वैश्य","Ans.  बिहार",
            "Ans.  भरतनाट्यम","Ans.  परबतसर","Ans.  पूर्ण पूँजी लेखा संपरिवर्तनीयता","Ans.  मुख कैंसर",
            "Ans.  डेरी विकास","Ans.  इनपुट डिवाइस","Ans.  11 नवम्बर  1918 ई. को ","Ans.  2378 करोड +",
            "Ans.  उच्च वर्ग के पुरुष का उच्च वर्ग की स्त्री से","Ans.  थॉमस यंग ने ","Ans.  वसंत",
            "Ans.  भूमध्य रेखा पर ","Ans.  पंडित सुंदर लाल शर्मा","Ans.  मदिरा का",
            "Ans.  27 अगस्त  1947 को ","Ans.  गिरिडीह पठार","Ans.  भारत व श्रीलंका",
            "Ans.  यूनिवेक","Ans.  45° के कोण पर ","Ans.  बाल गंगाधर तिलक",
            "Ans.  सन् 1993","Ans.  नाभिक मे उपस्थित प्रोटोनो और नट्रॉनो को",
            "Ans.  1985","Ans.  खजाना बिल","Ans.  बख्तियार खिलजी ","Ans.  गिनी की खाड़ी में ",
            "Ans.  अमलैण्ड","Ans.  धारण क्षमता","Ans.  G एवं S",
            "Ans.  18.6 प्रतिशत","Ans.  भारत","Ans.  शेरशाह", "Ans.  15 फरवरी 1985","Ans.  Tm",
            "Ans.  5 लाख रुपये ","Ans.  अलबरुनी","Ans.  निकोटिन","Ans.  रॉलेट एक्ट 1919 ",
            "Ans.  सोडियम","Ans.  11 नवम्बर को ","Ans.  सेवा क्षेत्र को",
            "Ans.  6 अगस्त को ","Ans.  फोटॉन ","Ans.  यु एस बी पोर्ट",
            "Ans.  भूकेन्द्र पर ","Ans.  कॉपरनिकस ने ",
            "Ans.  गरम मसाले का व्यापार","Ans.  प्रोग्रामेबल लॉजिक कंट्रोलर(Programmable Logic Controller)",
            "Ans.  जेंड अवेस्ता","Ans.  अटल बिहारी वाजपेयी","Ans.  इण्डियन सांख्यिकीय संस्थान  कोलकाता 1955",
            "Ans.  शतरंज में ","Ans.  सीरिया","Ans.  11वीं अनुसूची में ","Ans.  NZ",
            "Ans.  हिसार","Ans.  हरिवंश राय बच्चन","Ans.  टेम्पल 1",
            "Ans.  अमोनिया के","Ans.  सामुदायिक वन","Ans.  0 डायोप्टर ",
            "Ans.  काप\u0954स कैलोसम","Ans.  आंध्र प्रदेश ","Ans.  शिवनाथ",
            "Ans.  शेरशाह के द्वारा ","Ans.  52वां ","Ans.  हीमोग्लोबीन ",
            "Ans.  कुल उपज का 1/3 कर लेने की मांग","Ans.  पृथ्वी से अत्यधिक दूरी",
            "Ans.  कुकुरबिटेसी से ","Ans.  लाहौर","Ans.  रीड–ओन्ली","Ans.  जर्मनी",
            "Ans.  मेजर सोमनाथ शर्मा ","Ans.  विश्व कैंसर दिवस","Ans.  प्रकाश द्वारा एक वर्ष में तय दूरी",
            "Ans.  26000","Ans.  भू-स्थिर उपग्रह","Ans.  5 डिग्री का",
            "Ans.  फांसिस्को डि अल्मेडा ","Ans.  फ्यूचर ग्रुप","Ans.  दूरी की", "Ans.  23 मार्च को",
            "Ans.  1881","Ans.  प्रति-संस्कृतिकरण","Ans.  पुलित्जर पुरस्कार ",
            "Ans.  संसारपुर ","Ans.  किवी ","Ans.  1986 में",
            "Ans.  अंडवाहिनी में ","Ans.  वी. वी. गिरि ","Ans.  मेग्निसियम नाइट्राईट का.",
            "Ans.  ग्यासुद्दीन तुगलक","Ans.  सूर्य से दूर","Ans.  सरहपा","Ans.  शिवपुरी",
            "Ans.  100-200 किमी की गहराई मे ","Ans.  बदायू का ",
            "Ans.  सदन के अध्यक्ष","Ans.  लिटमस ","Ans.  करगिल में घुसपैठ",
            "Ans.  प्रकाश का अपवर्तन ","Ans.  1191 ई. में ","Ans.  जामिया मिलिया इस्लामिया",
            "Ans.  फॉरमैटिंग","Ans.  वुडरो विल्सन ","Ans.  हिरोशिमा (जापान) पर ","Ans.  विŸा मंत्रालय से ",
            "Ans.  दूरी","Ans.  25 जुलाई","Ans.  निकेल ",
            "Ans.  सपाट किया उपगोल","Ans.  हेव्न्सांग ","Ans.  कॉपर और जिंक द्वारा ","Ans.  लोहा ","Ans.  ब्लॉक पर्वत ",
            "Ans.  17 मार्च  1988 ई. को ","Ans.  के. एम. कापड़िया",
            "Ans.  बाजार कीमतों पर सकल राष्ट्रीय उत्पाद  मूल्य ह्रास और अप्रत्यक्ष करों को घटाकर  उपदान जोड़कर",
            "Ans.  सिंधु","Ans.  दूसरा नियम","Ans.  फरीदाबाद में",
            "Ans.  सफेद व काले वायु बादल","Ans.  गोदावरी",
            "Ans.  विनाइट्रोजनीकरण ","Ans.  हैरीस","Ans.  गैसीय पदार्थ",
            "Ans.  वाष्पीकरण ","Ans.  बिहार","Ans.  राजा रवि वर्मा",
            "Ans.  शाहजहां ने ","Ans.  अरहर","Ans.  रैयतवाड़ी व्यवस्था से",
            "Ans.  विजय केलकर","Ans.  अपवर्तन के कारण","Ans.  नर्मदा",
            "Ans.  फारेनहाइट ","Ans.  फार्मेटिंग","Ans.  37 देशों ने ",
            "Ans.  अटल बिहार वाजपेयी ","Ans.  केन्द्रीय सांख्यिकीय संगठन","Ans.  एक वर्ष में प्रकाश द्वारा तय की जाने वाली दूरी",
            "Ans.  लोथल","Ans.  निकेल ","Ans.  चन्द्रमा ",
            "Ans.  परमेश्वर की","Ans.  प्रोटोजोआ के","Ans.  ए. जी. टेन्सले ने ","Ans.  रावलपिडी में",
            "Ans.  नागपुर (भारत) 1975 ई. में","Ans.  अनौपचारिक साधन","Ans.  इन्दौर",
            "Ans.  लाहौर","Ans.  गति के द्वितीय नियम से ","Ans.  1982 में",
            "Ans.  जैन्थोमोनास सिट्रि के कारण ","Ans.  अनन्त कन्हेर े","Ans.  भाग-2 में ","Ans.  पार्षद",
            "Ans.  सूर्य की गर्मी","Ans.  पारा एवं ब्रोमीन ","Ans.  2.1","Ans.  लैक्टो बैसीलस ",
            "Ans.  ग़यासुद्दीन तुग़लक़","Ans.  राइजोबियम ","Ans.  अंतर्दृष्टि का सिद्धांत",
            "Ans.  कम क़ीमत पर गल्ला वसूली","Ans.  पृथ्वी का वायुमंडल","Ans.  आस्ट्रेलिया",
            "Ans.  नाइट्रस ऑक्साइड ","Ans.  छ: प्रकार के","Ans.  1 करोड़ 9 लाख",
            "Ans.  नई दिल्ली में","Ans.  पांचवीं ","Ans.  सिनेमाघरों में ध्वनि के पुनरुत्पादन में ",
            "Ans.  महारास्ट्र में","Ans.  मंगल","Ans.  पिघला द्रव्य ",
            "Ans.  1917 ई. में ","Ans.  अरावली","Ans.  सूर्य का प्रकाश ",
            "Ans.  फैसलाबाद ","Ans.  जिनेवा  स्विट्जरलैंड","Ans.  हरियाणा में",
            "Ans.  कोई नहीं","Ans.  लाला लाजपत राय","Ans.  गति के प्रथम नियम से ",
            "Ans.  रुड़की (उत्तराखंड) में","Ans.  टेराबाइट","Ans.  फरीदाबाद",
            "Ans.  1853 ई. में ","Ans.  10","Ans.  सूर्य की","Ans.  ईंधन के रूप में ",
            "Ans.  राष्ट्रपति में","Ans.  कैल्सियम ","Ans.  औरंगजेब ने ",
            "Ans.  11001","Ans.  भारत","Ans.  तेलुगूभाषियों की भूमि","Ans.  प्रकाश वर्ष ",
            "Ans.  गंधक","Ans.  सीरियल प्रिंटर का","Ans.  नेटवर्क",
            "Ans.  जर्मनी ने ","Ans.  पाथ फाइन्डर ","Ans.  बंगाल की खाड़ी से ","Ans.  जल ",
            "Ans.  एडरसन ने ","Ans.  पश्चिम से पूर्व","Ans.  31 गुना ",
            "Ans.  साइना नेहवाल","Ans.  द्वितीयक रंग","Ans.  रीटर को ",
            "Ans.  राणा भगवानदास","Ans.  1954 ई. में ",
            "Ans.  श्री चैतन्य महाप्रभु","Ans.  नरगिस देवी  ",
            "Ans.  19 जुलाई  1969 ई.","Ans.  हमेशा भिन्न-भिन्न वस्तुओं पर ही लगे होने चाहिए।","Ans.  पंजाब",
            "Ans.  हरा  सफेद  केसरिया ","Ans.  रेटिना के सामने ","Ans.  कनिष्क के ",
            "Ans.  क्रिया","Ans.  अम्बिका",
            "Ans.  र्रेींजरेटर में ","Ans.  सैनिक","Ans.  दूरदर्शी ",
            "Ans.  समुद्र से अधिक दूरी","Ans.  शत्रुघ्न",
            "Ans.  ईमाइल दुर्खीम","Ans.  वेनेजुएला में",
            "Ans.  हाइड्रोजन","Ans.  मध्य प्रदेश ","Ans.  ध्वनि से",
            "Ans.  वाराणसी में","Ans.  जर्मनी को",
            "Ans.  राजगृह में ","Ans.  32 बिट","Ans.  उपचयक प्रक्रिया ",
            "Ans.  DDT के कीटनाशी प्रभाव","Ans.  गोर्सेट ","Ans.  42 किमी ",
            "Ans.  हर्षवर्धन ने ","Ans.  यक्रत ","Ans.  बेतवा",
            "Ans.  नवा\u095b शरीफ","Ans.  1951",
            "Ans.  दिल्ली  आगरा और जयपुर ","Ans.  बलराज साहनी",
            "Ans.  लाहौर","Ans.  प्रिंसीपिया.","Ans.  भावी राष्ट्रीय आन्दोलन की रूपरेखा",
            "Ans.  सघन कृषि","Ans.  अवतल लेंस के", "Ans.  1963",
            "Ans.  परिवहन मार्ग से","Ans.  लक्ष्मण सेन का ",
            "Ans.  ईंधन के रूप में","Ans.  जयबाण",
            "Ans.  रेटिना के पीछे","Ans.  बंगाल की खाड़ी शाखा से ",
            "Ans.  परुएणी","Ans.  काकेसी लोग","Ans.  आंध्र प्रदेश",
            "Ans.  नाभिकीय संलयन","Ans.  जीन बैप्टिस्ट टैवर्नियर","Ans.  किलर व्हेल",
            "Ans.  डिजिटल वर्सेटाइल डिस्\u200dक","Ans.  लंदन में","Ans.  483 ई. पू. में",
            "Ans.  न्यूटन का गति विषयक तृतीय नियम","Ans.  मेघों की दिशा में गति ",
            "Ans.  डॅक्रोन अथवा टेरिलोन","Ans.  सूर्य","Ans.  12714 किलोमीटर",
            "Ans.  वृहद्रथ का","Ans.  तिलहन से","Ans.  बैडमिंटन","Ans.  आगरा",
            "Ans.  1971 में","Ans.  पारिस्थितिकी","Ans.  अमेरिका","Ans.  पानी",
            "Ans.  तमिलनाडु (1.7)","Ans.  पिथोराग\u095d में","Ans.  दीनबंधु मित्र ",
            "Ans.  क्लार्क और ईवान्स","Ans.  माउंट सरामति","Ans.  नेक्रोपोलिस",
            "Ans.  कुल्लू घाटी ","Ans.  पारा ","Ans.  जयग\u0922\u093c दुर्ग",
            "Ans.  उत्तल लेंस का","Ans.  इल्तुतमिश",
            "Ans.  अलास्का में","Ans.  मान्यखेत मे.","Ans.  देवराय द्वितीय के ",
            "Ans.  आकाश गंगा","Ans.  वीर और रौद्र रस","Ans.  जम्मू और कश्मीर",
            "Ans.  प्रतिरोध","Ans.  टिम बर्नस ली","Ans.  राकेश शर्मा","Ans.  साकाे\u0954\u0954लेमा",
            "Ans.  सिलिका ","Ans.  क्रिकेट के ","Ans.  23 घंटा  56 मिनट  48 सेंकड ","Ans.  12 756 किमी. ",
            "Ans.  वी पी मेनन","Ans.  चीन","Ans.  द्रव का ऊष्मीय प्रसार","Ans.  मुहम्मद अली जिन्ना",
            "Ans.  29 फरवरी 1992 ई. को ","Ans.  इकोमार्क","Ans.  केरल में ","Ans.  नमक",
            "Ans.  बिहार ","Ans.  27 अपैल  1897","Ans.  सफेद ","Ans.  1 मार्च  1992 को ",
            "Ans.  रामनिवास मिर्धा","Ans.  74वें संशोधन",
            "Ans.  ग्वालियर","Ans.  कीमत -स्तर में गिरावट आ जाएगी","Ans.  वैध मुद्रा",
            "Ans.  उत्तल लेंस","Ans.  अलाउद्दीन ख\u093cिलजी",
            "Ans.  1 अप्रलै   2002 को ","Ans.  बस्तर व दंतेवा\u095cा जिलों में",
            "Ans.  1398 ई. में","Ans.  भूवैज्ञानिकी तरूण हिमालय के अक्षसंघीय नमन के कारण",
            "Ans.  आंध्र प्रदेश में ","Ans.  मिट्टी से",
            "Ans.  भोगीलाल पंड्या","Ans.  नागार्जुन ",
            "Ans.  आर्यभट्ट","Ans.  प्राइवेट लिमिटेड ( Private ltd.0",
            "Ans.  व्यक्तित्व","Ans.  धनावेशित इलेक्ट्रॉन",
            "Ans.  घूर्णन ","Ans.  भूकम्प विज्ञान ","Ans.  मेगास्थनीज",
            "Ans.  मनुष्य पर इनका कोई प्रभाव नहीं पडता।","Ans.  केरल-तमिलनाडु","Ans.  1933",
            "Ans.  2000-01 ई. में","Ans.  द्वितीय श्रेणी",
            "Ans.  शहनाई","Ans.  गुरु नानक ","Ans.  पूर्ण ज्वार",
            "Ans.  स्टार समूह का","Ans.  अंटार्कटिक प्रदेश",
            "Ans.  सूरत में ","Ans.  मोन्स (बेल्जियम) में ","Ans.  पिछोला झील",
            "Ans.  खेल क्षेत्र में आजीवन योगदान हेतु","Ans.  खेल प्रशिक्षण से ","Ans.  छत्तीसगढ़",
            "Ans.  14 मार्च  1995 को","Ans.  मुहम्मद बिन तुगलक ",
            "Ans.  दहन का अपोषक","Ans.  12 साल से कम आयु की लड़कियों के द्वारा",
            "Ans.  बौद्ध","Ans.  कावेरी","Ans.  ध्रुपद",
            "Ans.  दक्षिण-पूर्व अफ्रीका में ",
            "Ans.  new-folder","Ans.  सैमुएल बेकेट","Ans.  कल्पना चावला",
            "Ans.  तिमाही","Ans.  एक परामर्शदात्री समिति","Ans.  कानपुर व गाजीपुर से","Ans.  24","Ans.  मंदाकिनी ",
            "Ans.  धूमकेतु","Ans.  उपराज्यपाल ","Ans.  मृदंगम के ","Ans.  मकरान तट ",
            "Ans.  20 जुलाई  1951","Ans.  वेगनर ने",
            "Ans.  निषेचन परखनली में लेकिन भ्रूण परिवर्धन गर्भाषय में","Ans.  रणजीत सिंह ",
            "Ans.  (-273°C)","Ans.  मुम्बई",
            "Ans.  भरतनाट्यम",
            "Ans.  विनिवेश का ","Ans.  4 अप्रैल   1949 ई. को",
            "Ans.  गोदावरी-नर्मदा-तापी -महानदी",
            "Ans.  नोमतोम का आलाप",
            "Ans.  पांचाली",
            "Ans.  उत्पाद शुल्क (Excise Duty) ",
            "Ans.  राही मासूम रजा ",
            "Ans.  रजिया सुल्तान ",
            "Ans.  उतराखंड","Ans.  केपटाउन में ",
            "Ans.  बांग्ला","Ans.  भागलपुर","Ans.  बघेल वंश",
            "Ans.  बराक ओबामा की ",
            "Ans.  प्लैटलेट्स की ",
            "Ans.  10 दिसम्बर","Ans.  राउल बेलि",
            "Ans.  राजराज प्रथम ने","Ans.  प्रत्येक राज्य के राज्यपाल के परामर्श से राष्ट्रपति",
            "Ans.  युसूफ खान","Ans.  निम्न रक्तचाप ",
            "Ans.  मंगल एवं शुक्र","Ans.  यूरिनियम डेटिंग द्वारा ",
            "Ans.  बद्रीनाथ","Ans.  299","Ans.  महिपाल प्रथम को",
            "Ans.  मई  1974 ई. में ","Ans.  जॉन डाल्टन",
            "Ans.  रेखीय प्रतिमान","Ans.  शिशु का परिवर्धन परखनली के अन्दर होता है।",
            "Ans.  भरतनाट्यम की ","Ans.  आई.सी.आईसी.आई ","Ans.  मुम्बई",
            "Ans.  केबीपीएस(Kbps)","Ans.  मेघालय में","Ans.  सिक्किम में ",
            "Ans.  कुमाऊँ हिमालय का भाग है","Ans.  पृथ्वी के घूर्णन अक्ष की दिशा में स्थित होना","Ans.  चार्ल्स नेपियर ने ",
            "Ans.  पंजाब","Ans.  गैलीलियो ने ","Ans.  1206","Ans.  आडोन्टोलॉजी","Ans.  प्लाटा ","Ans.  गोदावरी",
            "Ans.  किरण बेदी की","Ans.  ग्वालियर में","Ans.  जगन्नाथ ढाल","Ans.  सर्वर","Ans.  16 सितम्बर","Ans.  जी.वी. मावलंकर",
            "Ans.  वेलेन्तेना तेरेस्कोवा","Ans.  विश्व उपभोक्ता अधिकार दिवस",
            "Ans.  मिथिला","Ans.  गन पाउडर ","Ans.  पृथ्वी का आकार एवं इसकी सूर्य से दूरी","Ans.  यूरेनियम डेटिंग ","Ans.  चर्च","Ans.  1 अप्रलै   2007 को","Ans.  धर्मपाल","Ans.  अटल बिहारी वाजपेयी","Ans.  1983 ई. में ","Ans.  1572 ई. में","Ans.  अनंत ","Ans.  संगीत","Ans.  सितार से ","Ans.  समुद्री जहाजों की गति नापने का मात्रक","Ans.  नेटवर्क एडमिनिस्ट्रेटर","Ans.  रास्ट्रीय स्टॉक एक्सचेज का ","Ans.  चीन","Ans.  संक्षारण ","Ans.  पदार्थो में कम्पन्न","Ans.  महालनोबिस प्रारूप","Ans.  58.2 प्रतिशत","Ans.  गैलिलियो ने ","Ans.  इल्तुतमिश","Ans.  मुम्बई उच्च न्यायालय","Ans.  रेड इंडियन ","Ans.  हर्पीस के","Ans.  नीला  हरा और लाल ","Ans.  मध्य प्रदेश","Ans.  बाजी राव 2","Ans.  पर्सनेल","Ans.  1973","Ans.  10 मई  1857 ई. को",
            "Ans.  पोलोनियम","Ans.  यूरी गागरिन","Ans.  भरतनाट्यम","Ans.  इंटरनेट","Ans.  जल में ","Ans.  होम्स ने ","Ans.  टाटा इंडिका",
            "Ans.  कृष्णादेव राय के","Ans.  लोहा (आयरन) की ","Ans.  अजातशत्रु ने","Ans.  160",
            "Ans.  सिंहविष्णु को","Ans.  यूरेनियम और थोरियम","Ans.  जी वी मावलंकर","Ans.  सारंगी",
            "Ans.  6 क्षेत्रों में ","Ans.  नेटवर्क में ऑपरेटिंग सिस्टम","Ans.  पेंसिलिन ","Ans.  मुहम्मदशाह",
            "Ans.  कथकली की","Ans.  आवृति पर","Ans.  नागासाकी (जापान)पर ","Ans.  28 प्रतिशत","Ans.  एजुसैट",
            "Ans.  अलाउद्दीन खिलजी ने ","Ans.  10 लाख रुपए ",
            "Ans.  ब्राजील ","Ans.  कार्बोहाइड्रैट", "Ans.  264",
            "Ans.  महात्मा गॉंधी","Ans.  विजयलिय","Ans.  प्रणाली इकाई",
            "Ans.  विश्व एड्स दिवस","Ans.  आलोक कुमार","Ans.  हुमायूं ने ",
            "Ans.  1846 की लाहौर संधि ","Ans.  कृषि","Ans.  जॉन सालक ने ",
            "Ans.  स्वयं के अक्ष पर घूर्णन","Ans.  भू-पर्पटी CRUST","Ans.  22",
            "Ans.  वर्षा","Ans.  मृदंगम","Ans.  अल्मोड़ा",
            "Ans.  वार्म बूटिंग","Ans.  सप्त पैगोडा","Ans.  1948",
            "Ans.  आहारनाल से ","Ans.  डीघल गॉंव के निकट",
            "Ans.  1901 ई. में  .",
            "Ans.  कम्युनिस्ट पार्टी",
            "Ans.  ज्योति बसु",
            "Ans.  सआदत खां ने",
            "Ans.  1.5 प्रतिशत ",
            "Ans.  ऊपर नीचे तथा सभी दिशाओं की ओर",
            "Ans.  शिकागो विश्वविद्यालय",
            "Ans.  संयुक्त राज्य अमेरिका",
            "Ans.  केवल तारे",
            "Ans.  अक्षरधाम मंदिर",
            "Ans.  धन का निकास",
            "Ans.  काठमाण्डू",
            "Ans.  किरचॉफ के नियम पर ",
            "Ans.  चन्द्रगुप्त मौर्य के 18 प्रमुख प्रशासनिक अधिकारी",
            "Ans.  शतरंजबाज़",
            "Ans.  राजा राज चोल प्रथम",
            "Ans.  स्केनडिनेविया",
            "Ans.  1 दिसम्बर को",
            "Ans.  बैतूल",
            "Ans.  महाश्वेता देवी को",
            "Ans.  दिलीप सिंह ",
            "Ans.  श्रमिक की सीमान्त उत्पादकता शून्य है",
            "Ans.  एग्निस्जका रदवांस्का ",
            "Ans.  1 घंटा ",
            "Ans.  कोर को ",
            "Ans.  लंबबत्",
            "Ans.  अशोकवर्धन ",
            "Ans.  लुई पाश्चर ने ",
            "Ans.  4°C पर",
            "Ans.  महेशपुर की रानी",
            "Ans.  कत्थक से ",
            "Ans.  सरगुजा-राजनांदगांव",
            "Ans.  ब्रेलिंग ",
            "Ans.  द्विगु",
            "Ans.  लियोनिद हुर्विक्\u095b",
            "Ans.  कोलकाता में ",
            "Ans.  रास्ट्रपति के ",
            "Ans.  श्री नारायण गुरु",
            "Ans.  अमीर खुसरो ",
            "Ans.  लोहा में ",
            "Ans.  5 करोड़",
            "Ans.  नरसिंहपुर (मध्य प्रदेश) ",
            "Ans.  अल्जीयर्स में ",
            "Ans.  यमुना",
            "Ans.  ऊर्जा / घनत्व",
            "Ans.  एम.डसेन  ",
            "Ans.  चाँदी की",
            "Ans.  भारत और बांग्लादेश ",
            "Ans.  ब\u0922\u093c जाता है",
            "Ans.  न्यूरॉन  .",
            "Ans.  ब्रिटिश आर्ट कौंसिल",
            "Ans.  1 दिसम्बर",
            "Ans.  रायपुर",
            "Ans.  प्यार की प्यास (1961 ई.)",
            "Ans.  लॉर्ड हार्डिंग के",
            "Ans.  बौम्ब के कैलोरीमीटर से ",
            "Ans.  हीलियोट्रोपिज्म",
            "Ans.  2000",
            "Ans.  भू-पर्पटी को ",
            "Ans.  जीरो नेट एड",
            "Ans.  भरतपुर",
            "Ans.  63",
            "Ans.  1 किलो कैलोरी / कि.ग्रा. / \u02dcc",
            "Ans.  उत्तराखड में",
            "Ans.  देवसेना",
            "Ans.  इलेक्ट्रान",
            "Ans.  शुतुरमुर्ग",
            "Ans.  राष्ट्रीय विकास परिषद",
            "Ans.  मदर टेरेसा",
            "Ans.  23 जनवरी को ",
            "Ans.  प्रोग्रामिंग लैंग्वेज",
            "Ans.  1 अप्रैल  1995 को ",
            "Ans.  संसद को ",
            "Ans.  सुरीली (तीक्ष्ण) होती जायेगी",
            "Ans.  धुरी रास्ट्रो का",
            "Ans.  हरियाणा",
            "Ans.  नाभादास",
            "Ans.  गुजराती",
            "Ans.  कि0ग्रा0/ से0मी02",
            "Ans.  चोल राजवंश",
            "Ans.  दो असदृश्य धातुओं से ",
            "Ans.  कृष्णाा की ",
            "Ans.  सीबेक के प्रभाव पर ",
            "Ans.  रोटी",
            "Ans.  स्विटजरलैण्ड",
            "Ans.  विश्व रेड क्रॉस दिवस",
            "Ans.  80 प्रतिशत",
            "Ans.  आर. ए. गोपालस्वामी ",
            "Ans.  क्रीपर वायरस",
            "Ans.  खरगांव ",
            "Ans.  शारीरिकी",
            "Ans.  स्थितिज ऊर्जा ",
            "Ans.  सीमा",
            "Ans.  खालसा भूमि ",
            "Ans.  बीकानेर",
            "Ans.  कम्प्यूटर की एक भाषा हैं",
            "Ans.  एक अवतल लेंस",
            "Ans.  मसूरी",
            "Ans.  इज्जतनगर (बरेली)",
            "Ans.  10 की घात -15m ",
            "Ans.  होशंगाबाद",
            "Ans.  रास्ट्रीय विकास परिषद् द्वारा",
            "Ans.  दूरबीन",
            "Ans.  लैसर",
            "Ans.  पी. वी. नरसिंह राव",
            "Ans.  बैंक",
            "Ans.  गुजरात के ",
            "Ans.  हर्ट्\u095b",
            "Ans.  4 फरवरी 1948",
            "Ans.  धान",
            "Ans.  खरवार",
            "Ans.  शांति घोष और सुनितीi चौधरी",
            "Ans.  कोई प्रभाव नहीं पड़ता ",
            "Ans.  गोपुरम्",
            "Ans.  सेक्सन  .",
            "Ans.  1787",
            "Ans.  क्रिप्टोन एवं जेनॉन का",
            "Ans.  आंधृ प्रदेश का",
            "Ans.  लेजर प्रिंटर",
            "Ans.  2 अक्टूबर",
            "Ans.  गाजियाबाद",
            "Ans.  एम. ए. अय्यंगार",
            "Ans.  एक्सला चैपेल की संधि",
            "Ans.  उत्तर प्रदेश",
            "Ans.  एलीलोपैथी ",
            "Ans.  ध्रुव तारा",
            "Ans.  g का मान ब\u095dेगा ",
            "Ans.  पूर्णिमा को बुद्ध ने ज्ञान प्राप्त किया",
            "Ans.  बाँगर",
            "Ans.  1541",
            "Ans.  मराठों के बीच ",
            "Ans.  100°C से कम ",
            "Ans.  चार स्तरीय ",
            "Ans.  प्रोटॉन एवं न्यूट्रोन ",
            "Ans.  4",
            "Ans.  राष्ट्रीय विकास परिषद",
            "Ans.  मदर टेरेसा",
            "Ans.  रेटिना",
            "Ans.  निर + उत्तर",
            "Ans.  10 की घात -10 मी",
            "Ans.  मध्य प्रदेश" ,
            "Ans.  अधिक उर्जा" ,
            "Ans.  कपालपुरम",
            "Ans.  पहला",
            "Ans.  शांत ज्वालामुखी ",
            "Ans.  असम",
            "Ans.  ब\u0922\u093cता है",
            "Ans.  परान्तक प्रथम ने",
            "Ans.  जनरल ",
            "Ans.  कृषि के लिए ऋण",
            "Ans.  मध्यम ताप का तारा",
            "Ans.  गंधार कला के लिए",
            "Ans.  ट्रोजन हॉर्स",
            "Ans.  अक्टूबर",
            "Ans.  बिलासपुर व राजनांनदगांव में",
            "Ans.  3",
            "Ans.  1970 ई. में ",
            "Ans.  गोलाकार",
            "Ans.  हीलियोट्रोपज्म ",
            "Ans.  शुक्र",
            "Ans.  g का मन कम होगा",
            "Ans.  पूर्ति में आनुपातिक परिवर्तन/ कीमत में आनुपातिक परिवर्तन",
            "Ans.  हाईड्रोजन पैरॉक्साइड का ",
            "Ans.  पिंडारी ग्लैशियर",
            "Ans.  हेमू",
            "Ans.  2002 में",
            "Ans.  अल्पना",
            "Ans.  1961",
            "Ans.  मध्यमान",
            "Ans.  29 विषयों को",
            "Ans.  ओस्लो",
            "Ans.  सेन्ट हेलेना द्वीप पर ",
            "Ans.  कक्षा शिक्षण",
            "Ans.  रदरफोर्ड ने",
            "Ans.  फैजी",
            "Ans.  लेंसर बीम",
            "Ans.  ऐच्छिक",
            "Ans.  18 वॉं",
            "Ans.  कैश",
            "Ans.  बम्बई",
            "Ans.  बैरोमीटर",
            "Ans.  बुरहानुद्दीन गरीब ने",
            "Ans.  शिमला में",
            "Ans.  अमीर ख़ुसरो",
            "Ans.  आंद्रेस सेल्सिअस",
            "Ans.  भ्रष्ट अधिकारियों का अत्याचार",
            "Ans.  1616 ई. में ",
            "Ans.  1853"



    };

    /**
     * One icon resource per list row, twenty entries to go with the twenty titles; every entry is
     * the same mipmap. Both arrays are passed to the adapter together in onCreate.
     */
    public static int[] rowIcons= new int[]{
    R.mipmap.book_row_icon, R.mipmap.book_row_icon, R.mipmap.book_row_icon,
            R.mipmap.book_row_icon, R.mipmap.book_row_icon, R.mipmap.book_row_icon,
            R.mipmap.book_row_icon, R.mipmap.book_row_icon,R.mipmap.book_row_icon,
            R.mipmap.book_row_icon, R.mipmap.book_row_icon, R.mipmap.book_row_icon,
            R.mipmap.book_row_icon, R.mipmap.book_row_icon, R.mipmap.book_row_icon,
            R.mipmap.book_row_icon, R.mipmap.book_row_icon, R.mipmap.book_row_icon,
            R.mipmap.book_row_icon, R.mipmap.book_row_icon};

    /**
     * Set to 1 the first time page 0 is opened and never set back to 0 anywhere in this class.
     * Because it is static and public, the value stays for the life of the process.
     */
    public static int firstPage=0;
    /**
     * Index of the row last tapped. It is stored before the length check in openPage, so it
     * changes even when that page ends up not opening.
     */
    public static int selectedPage =0;
    /**
     * Half-open range [pageStart, pageEnd) of the page last chosen, always exactly 50 wide. Like
     * selectedPage, both are written before the length check, so after a rejected page they
     * describe that page rather than the one last shown.
     */
    public static int pageEnd=0,pageStart=0;
    /**
     * Reused 50-slot buffer for the questions of the page being opened. It starts as 50 nulls, and
     * every branch of openPage that reaches startActivity overwrites all 50 slots, so no entry
     * from an earlier page survives into a page that opens.
     */
    public static String [] customQuestions = new String [50];
    /**
     * Answer buffer in step with customQuestions: slot i always holds the answer for the question
     * in the same slot.
     */
    public static String [] newAnswers = new String [50];

    // [START] Banner Ad
    private FrameLayout adContainer;
    /**
     * Created in onCreate and used by the load, pause, resume and destroy calls below; it may be
     * null only if onCreate stopped before assigning it.
     */
    private AdView adView;
    /**
     * Builds an anchored adaptive banner size for the screen's full width in the current
     * orientation. The ads API expects this width in density-independent pixels, not raw pixels.
     */
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Pixels are divided by density and then truncated. On a 1080 px wide screen with density
        // 2.75 the result is 392.7, which becomes an adWidth of 392.
        int   adWidth = (int) (widthPixels / density);
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called once MobileAds.initialize in onCreate has finished. It requests the first banner, in
     * addition to the request onResume makes every time the activity comes to the foreground, so a
     * first launch can send a request from both places.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    // Copies the 50 questions and answers of the chosen page and opens them
    private void openPage(int pageID){
        // Page n copies entries n*50 to n*50+49 into slots 0 to 49. For page 3 that is 150 to 199.
        // questions and answers must hold at least pageEnd entries, or the page is not opened.
        selectedPage = pageID;
        // Page 0 takes its own branch. It sets firstPage and copies without checking either
        // array's length, so it relies on both questions and answers holding at least 50 entries;
        // a shorter array would throw ArrayIndexOutOfBoundsException here.
        if(selectedPage==0) {
            firstPage = 1;
            pageStart = 0;
            pageEnd = 50;

            // The loop bound is on i, not j, so it runs pageEnd times: 50 copies from index 0.
            // This equals the else branch only because pageStart is 0 here; if pageStart in this
            // branch were changed, the bound would have to be changed with it.
            for (int i = 0, j = pageStart; i < pageEnd; i++, j++) {
                customQuestions[i] = questions[j];
                newAnswers[i] = answers[j];
            }
        }else {
            // Converts the row position into an absolute start index. For position 19 this gives
            // 950, and pageEnd becomes 1000, the last range shown in titles.
            pageStart = selectedPage * 50;
            pageEnd = pageStart + 50;
            // Returns early if either array is too short. In that case no activity is started and
            // both buffers keep the previous page's contents, while selectedPage, pageStart and
            // pageEnd already hold the rejected page's values.
            if (pageEnd > questions.length || pageEnd > answers.length) {
                return;
            }
            // Here the loop is bounded by j, which runs from pageStart to pageEnd while i runs
            // from 0 to 49. This maps absolute indexes onto buffer slots; for pageStart 50, entry
            // 73 goes into slot 23.
            for (int i = 0, j = pageStart; j < pageEnd; i++, j++) {
                customQuestions[i] = questions[j];
                newAnswers[i] = answers[j];
            }
        }
        // The application context is used to build the Intent. startActivity is still called on
        // this activity, so the new screen is launched from here.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        // The receiving activity can read these arrays back only through the exact key strings
        // "CustomQuestion" and "NewAnswer", so renaming a key here means renaming it wherever the
        // extra is read.
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", newAnswers);

        // Runs only after a full 50-entry copy. The early return above is the only path out of
        // openPage that does not reach this line.
        startActivity(intent);
    }
    /**
     * Builds a default request with no targeting and hands it to the banner. The AdListener
     * attached in onCreate reports the result, which shows or hides adContainer.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sends the action bar's up arrow through onBackPressed, so up and the system back button lead
     * to the same screen. Returning true tells the framework the navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // This opens oneliner_random and finishes this activity; super is not called.
        Intent intent = new Intent(getApplicationContext(), oneliner_random.class);
        // An explicit Intent to oneliner_random replaces the default back behaviour, so the
        // destination does not depend on which screen opened this one.
        startActivity(intent);
        // finish removes this instance from the task, so pressing back from oneliner_random does
        // not return to it. onDestroy then releases the banner.
        finish();
    }

    /**
     * Sets up the window and action bar, then the banner, then the set list. The AdListener is
     * attached before MobileAds.initialize is called, so the load that onAdsInitialized starts
     * already has a listener to report to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_main);
        // Full-screen mode hides the status bar for this window. The flag is set right after
        // setContentView, before any of the views below are looked up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  // full screen
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, which hides
            // the default title. The call below then adds the home-as-up flag back, leaving the
            // custom title view plus an up arrow.
            actionBar.setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_title);
            // Shows the up arrow. A tap on it reaches onSupportNavigateUp through the default
            // branch of onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // [START] For Ad
        adContainer      = findViewById(R.id.frameLayout);

        // The container starts hidden, so no empty ad space shows before an ad arrives. onAdLoaded
        // is the only place that makes it visible.
        adContainer .setVisibility(View.GONE);
        adView    = new AdView(this);
        // The ad unit id comes from a string resource, so changing the unit needs no code change
        // here.
        adView.setAdUnitId(getString(R.string.bannerAd));
        // The size has to be set before the first loadAd call. It is computed once, in this
        // onCreate, from the display metrics at that moment.
        adView.setAdSize(createAdSize());
        adContainer.addView(adView);

        // The listener decides whether the banner area is visible: success shows it, failure hides
        // it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");

                // A failed load hides the container even if an earlier ad had been showing, so a
                // failure during a later reload in onResume also collapses the space.
                adContainer .setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // Visibility changes only after a successful load, so the area appears with
                // content already in it.
                adContainer .setVisibility(View.VISIBLE);
            }
        });

        // The callback is a method reference, so initialization only needs to finish before
        // onAdsInitialized requests a banner; nothing else here waits for it.
        MobileAds.initialize(this, this:: onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named "five_main" is opened and passed to the adapter. Any
        // other code that opens a file with the same name gets the same stored values.
        SharedPreferences customSharedPreference = getSharedPreferences("five_main", Context.MODE_PRIVATE);
        // The adapter receives the static titles and rowIcons directly, both twenty entries long.
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, rowIcons, customSharedPreference);
        recyclerView.setAdapter(itemListAdapter);
        // The int that the adapter passes to its click callback becomes openPage's pageID. That
        // value is used both to choose the branch and to compute pageStart, so it has to be the
        // zero-based row position.
        itemListAdapter.setItemClickListener(this:: openPage);

    }
    /**
     * Inflates five_main_menu into the action bar menu. Returning true makes the menu shown; the
     * ids it holds are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater= getMenuInflater();
        inflater.inflate(R.menu.five_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before creating the AdView. destroy runs
        // before super.onDestroy so the banner is released while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Three ids are handled here and each returns true. Any other id, including the up arrow, goes
     * to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            // Opens the address held in the other_apps string with whatever app can view it. If no
            // installed app handles ACTION_VIEW for that address, startActivity throws
            // ActivityNotFoundException.
            case R.id.nav_of_the_month:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.other_apps)));
                startActivity(intent);
                return true;
            case R.id.nav_knowledge_sourse:
                // Opens o_b_Activity on top of this one. Unlike back, this does not finish the
                // current activity, so pressing back from there returns here.
                intent = new Intent(getApplicationContext(), o_b_Activity.class);
                startActivity(intent);
                return true;
            case R.id.privacy_policy:
                // The privacy item opens SettingsDialog with this activity as its host instead of
                // starting a new activity.
                SettingsDialog.show(this);
                return true;
            default:
                // Passing unmatched ids to super lets AppCompatActivity handle the home item,
                // which is how a tap on the up arrow reaches onSupportNavigateUp.
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Pauses the banner before the activity itself pauses, the reverse of onResume, where the
     * banner is resumed first. The null check covers the case where onCreate did not create the
     * AdView.
     */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Runs after onCreate on first launch and again every time the activity returns to the
     * foreground. Each run resumes the banner and sends a new request through loadBannerAd.
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        // Make sure to reload a new banner ad each time.
        loadBannerAd();
        // super.onResume is called only after the banner has been resumed and a new request sent,
        // keeping the banner calls ahead of the framework call as in onPause.
        super.onResume();
    }
    // [END]
}
