/*
 * Runs one ten-question Hindi multiple-choice round. onCreate picks a starting index from
 * sep_22_main.selectedIndex, and showCurrentQuestion fills the question and four option views from
 * index-aligned arrays. A tap on an option row goes through checkAnswer, which records the first
 * choice, colours the rows and reveals either the correct answer or an explanation. The Next
 * button advances questionIndex until it reaches batchEnd, then launches ResultActivity through
 * the overridden getIntent, which packs the batch and the user's answers into numbered extras.
 * Progress lives in public static fields shared by every instance, which is why onCreate and
 * onBackPressed reset them. Speech, answer sounds and a banner ad are optional layers driven by
 * ThemeSettings flags and menu toggles, and the lifecycle callbacks pause, resume and release
 * them.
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
 * Android creates and recreates this activity itself, for example after a configuration change, so
 * anything held in instance fields here lasts only as long as one instance.
 */
public class sep_22_quiz extends AppCompatActivity {
    /**
     * Option A text for each question. showCurrentQuestion, saveBookmark, getAnswerText and
     * getIntent read it at questionIndex. Each of those reads is bounded by quizQuestions.length,
     * so entries at or past that length are not displayed by this class. The trailing comments are
     * translations only and have no effect at run time.
     */
    String[] optionsA = {

            "\u091a\u092e\u094d\u092c\u0932 \u0928\u0926\u0940",                  // Chambal River
            "7%'",                                                               // 7%'
            "\u091c\u092e\u094d\u092e\u0942 \u0914\u0930 \u0915\u0936\u094d\u092e\u0940\u0930",    // Jammu and Kashmir
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",           // Himachal Pradesh
            "\u092c\u0948\u0902\u0915 \u0911\u095e \u092c\u0921\u094c\u0926\u093e",                 // Bank of Baroda
            "\u095e\u094d\u0930\u093e\u0902\u0938",                                                // France
            "\u0935\u093f\u091c\u092f \u091c\u0938\u0941\u091c\u093e",                         // Vijay Jasuja
            "\u092c\u093f\u0939\u093e\u0930",                                                  // Bihar
            "\u0938\u093e\u092e\u0902\u0925\u093e \u0915\u094d\u0930\u093f\u0938\u094d\u091f\u094b\u092b\u094b\u0930\u0947\u091f\u0940", // Samantha Cristoforetti
            "\u092c\u093e\u0917\u092a\u0924",                                                  // Baghpat
            "26 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 26 September (possibly referring to a date)
            "\u092a\u0902\u091c\u093e\u092c \u0928\u0947\u0936\u0928\u0932 \u092c\u0948\u0902\u0915",             // Punjab National Bank
            "\u0906\u0930 \u0935\u0947\u0902\u0915\u091f\u0930\u092e\u0923\u0940",                    // R. Venkataramani
            "\u092e\u0928\u094b\u091c \u092e\u0941\u0915\u0941\u0902\u0926 \u0928\u0930\u0935\u0928\u0947",  // Manoj Mukund Naravane
            "\u0938\u0932\u093f\u0932 \u0917\u0941\u092a\u094d\u0924\u093e",                        // Salil Gupta
            "\u0938\u093e\u0909\u0925 \u091c\u094b\u0928",                                        // South Zone
            "29 \u0938\u093f\u0924\u0902\u092c\u0930",                                             // 29 September (possibly referring to a date)
            "2",                                                                 // 2
            "\u0938\u093f\u0902\u0917\u093e\u092a\u0941\u0930",                                    // Singapore
            "\u0909\u0924\u094d\u0924\u0930 \u092a\u094d\u0930\u0926\u0947\u0936",                        // Uttar Pradesh
            "\u0932\u0926\u094d\u0926\u093e\u0916",                                                // Ladakh
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",           // Himachal Pradesh
            "\u0932\u0928\u094d\u0926\u0928",                                                  // London
            "INS \u0935\u093f\u0915\u094d\u0930\u093e\u0902\u0924",                                   // INS Vikrant
            "\u0907\u0902\u0926\u093f\u0930\u093e \u0917\u093e\u0902\u0927\u0940 \u0905\u0902\u0924\u0930\u094d\u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u0939\u0935\u093e\u0908 \u0905\u0921\u094d\u0921\u093e", // Indira Gandhi International Airport
            "\u092e\u0947\u0918\u0926\u0942\u0924 \u0910\u092a",                                     // MeghDoot App
            "28 \u0938\u093f\u0924\u0902\u092c\u0930",                                             // 28 September (possibly referring to a date)
            "\u0913\u0921\u093f\u0936\u093e",                                                  // Odisha
            "20%'",                                                              // 20%'
            "\u092e\u0927\u094d\u092f \u092a\u094d\u0930\u0926\u0947\u0936",                           // Madhya Pradesh
            "\u0906\u0936\u093e \u092a\u093e\u0930\u0947\u0916",                                  // Asha Parekh
            "\u0924\u0941\u0930\u094d\u0915\u093f\u092f\u0947",                                    // Turkey
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",                  // Himachal Pradesh
            "\u0935\u093f\u091c\u092f \u0915\u094c\u0936\u093f\u0915",                              // Vijay Kaushik
            "24 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 24 September (possibly referring to a date)
            "\u091b\u0924\u0940\u0938\u0917\u095d",                                               // Chhattisgarh
            "\u0928\u0930\u0947\u0902\u0926\u094d\u0930 \u092e\u094b\u0926\u0940",                       // Narendra Modi
            "\u0909\u0924\u094d\u0924\u0930\u093e\u0916\u0902\u0921",                                  // Uttarakhand
            "\u092d\u093e\u0930\u0924",                                                        // India
            "27 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 27 September (possibly referring to a date)
            "\u0935\u0948\u0937\u094d\u0923\u0935\u0940 \u091c\u0948\u0928",                            // Vaishnavi Jain
            "23 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 23 September (possibly referring to a date)
            "\u0938\u0941\u090f\u0932\u093e \u092c\u094d\u0930\u0947\u0935\u0930\u092e\u0948\u0928",             // Suella Braverman
            "\u0906\u0902\u0927\u094d\u0930\u092a\u094d\u0930\u0926\u0947\u0936",                        // Andhra Pradesh
            "\u0932\u0926\u094d\u0926\u093e\u0916",                                                // Ladakh
            "\u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928",                               // Pakistan
            "2023",                                                              // 2023
            "\u0921\u0949. \u0930\u093e\u091c\u0940\u0935 \u092c\u0939\u0932",                            // Dr. Rajiv Bahl
            "\u0921\u0949. \u0935\u093f\u0935\u0947\u0915 \u092e\u0941\u0902\u091c\u093e\u0932",                // Dr. Vivek Munjal
            "1 \u0905\u0915\u094d\u091f\u0942\u092c\u0930 2022",                                      // 1 October 2022
            "\u092e\u0941\u092e\u094d\u092c\u0908",                                                // Mumbai
            "\u0926\u094d\u0930\u094c\u092a\u0926\u0940 \u092e\u0941\u0930\u094d\u092e\u0942",                        // Draupadi Murmu
            "\u092d\u093e\u0930\u0924 \u092a\u0947",                                               // Bharat Pe
            "\u0938\u0930\u0926\u093e\u0930 \u0938\u093f\u0902\u0939",                                // Sardar Singh
            "\u0928\u0930\u0947\u0926\u094d\u0930 \u092e\u094b\u0926\u0940",                            // Narendra Modi
            "\u0926\u0940\u092a\u094d\u0924\u0940 \u0936\u0930\u094d\u092e\u093e",                           // Deepti Sharma
            "\u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928",                                 // Pakistan
            "\u091a\u0940\u0928",                                                              // China
            "\u092d\u093e\u0930\u0924\u0940\u092f \u0938\u094d\u091f\u0947\u091f \u092c\u0948\u0902\u0915",              // State Bank of India
            "\u092b\u094d\u0932\u093f\u092a\u0915\u093e\u0930\u094d\u091f",                            // Flipkart
            "21 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 21 September (possibly referring to a date)
            "\u0905\u0938\u092e",                                                            // Assam
            "\u0930\u0942\u0938",                                                            // Russia
            "\u0909\u0924\u094d\u0924\u0930 \u092a\u094d\u0930\u0926\u0947\u0936",                        // Uttar Pradesh
            "\u092c\u094b\u092e\u094d\u092c\u0947 \u0938\u0947 \u0917\u094b\u0935\u093e",                             // Bombay to Goa
            "\u0917\u0902\u0917\u094b\u0924\u094d\u0930\u0940 \u0917\u094d\u0932\u0947\u0936\u093f\u092f\u0930",              // Gangotri Glacier
            "\u0909\u0924\u094d\u0924\u0930 \u092a\u094d\u0930\u0926\u0947\u0936",                        // Uttar Pradesh
            "\u0909\u0924\u094d\u0924\u0930 \u092a\u094d\u0930\u0926\u0947\u0936",                        // Uttar Pradesh
            "\u0935\u093f\u0930\u093e\u091f \u0915\u094b\u0939\u0932\u0940",                              // Virat Kohli
            "\u0936\u093f\u0915\u094d\u0937\u093e",                                                // Education
            "\u0913\u095c\u093f\u0938\u093e",                                                  // Odisha
            "\u090f \u0935\u094d\u0932\u093f\u0902\u0915\u094b\u0935\u093e",                               // A. Vlinkova
            "\u0936\u093f\u092e\u0932\u093e",                                                  // Shimla
            "\u0917\u0943\u0939 \u092e\u0902\u0924\u094d\u0930\u093e\u0932\u092f",                             // Ministry of Home Affairs
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936 \u0938\u0939\u0915\u093e\u0930\u0940 \u092c\u0948\u0902\u0915", // Himachal Pradesh Cooperative Bank
            "\u0926\u0915\u094d\u0937\u093f\u0923 \u0905\u092b\u094d\u0930\u0940\u0915\u093e",                         // South Africa
            "\u092e\u0941\u092e\u094d\u092c\u0908",                                                // Mumbai
            "\u0917\u0943\u0939 \u092e\u0902\u0924\u094d\u0930\u093e\u0932\u092f",                             // Ministry of Home Affairs
            "23 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 23 September (possibly referring to a date)
            "100",                                                               // 100
            "\u0917\u0941\u091c\u0930\u093e\u0924",                                                  // Gujarat
            "\u092c\u093e\u092c\u0930 \u0906\u091c\u092e",                                              // Babar Azam
            "\u092e\u0923\u093f\u092a\u0941\u0930",                                                // Manipur
            "19 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 19 September (possibly referring to a date)
            "\u0938\u093f\u0932\u0940\u0917\u0941\u095c\u0940",                                          // Siliguri
            "\u0907\u0902\u0926\u094c\u0930",                                                  // Indore
            "\u092e\u0923\u093f\u092a\u0941\u0930",                                                // Manipur
            "22 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 22 September (possibly referring to a date)
            "\u092d\u093e\u0930\u0924",                                                        // India
            "BSE",                                                               // BSE
            "\u092f\u0942\u090f\u0908",                                                         // UAE
            "\u0926 \u0915\u0936\u094d\u092e\u0940\u0930 \u095e\u093e\u0907\u0932",                      // The Kashmir Files
            "21 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 21 September (possibly referring to a date)
            "\u0908\u0930\u093e\u0928",                                                        // Iran
            "\u0938\u093f\u0915\u094d\u0915\u093f\u092e",                                                // Sikkim
            "\u0939\u093e\u0938\u094d\u092f \u0915\u0932\u093e\u0915\u093e\u0930",                            // Comedian
            "18 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 18 September (possibly referring to a date)
            "\u0913\u095c\u093f\u0938\u093e",                                                  // Odisha
            "\u0924\u093e\u0907\u0935\u093e\u0928",                                                  // Taiwan
            "\u092d\u093e\u0930\u0924",                                                        // India
            "\u092d\u093e\u0930\u0924",                                                        // India
            "\u092a\u0942\u0930\u094d\u0935\u0940 \u0915\u092e\u093e\u0928",                       // Purvi Kamaan
            "\u0906\u0908\u090f\u0928\u090f\u0938 \u0905\u091c\u092f (P34)",                      // INS Ajay (P34)
            "\u092d\u093e\u0930\u0924",                                                        // India
            "\u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930",                                    // Maharashtra
            "\u0915\u0930\u094d\u0928\u093e\u091f\u0915",                                                // Karnataka
            "\u092e\u0927\u094d\u092f\u092a\u094d\u0930\u0926\u0947\u0936",                          // Madhya Pradesh
            "\u0935\u093e\u0938\u094d\u0924\u0941\u0915\u093e\u0930",                                     // Architect
            "\u092a\u093f\u091f\u094d\u0938\u092c\u0930\u094d\u0917",                                    // Pittsburgh
            "\u0913\u095c\u093f\u0938\u093e",                                                  // Odisha
            "\u0909\u0924\u094d\u0924\u0930\u093e\u0916\u0902\u0921",                                  // Uttarakhand
            "\u091c\u092e\u094d\u092e\u0942 \u0914\u0930 \u0915\u0936\u094d\u092e\u0940\u0930",    // Jammu and Kashmir
            "19 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 19 September (possibly referring to a date)
            "16\u0935\u093e\u0902",                                                           // 16th
            "\u0924\u093e\u0907\u0935\u093e\u0928",                                                  // Taiwan
            "\u092d\u093e\u0930\u0924",                                                        // India
            "19 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 19 September (possibly referring to a date)
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u0941\u0932\u093f\u0938",                         // Himachal Police
            "\u092a\u0936\u094d\u091a\u093f\u092e \u092c\u0902\u0917\u093e\u0932",                      // West Bengal
            "\u0938\u094d\u0935\u0930\u094d\u0923 \u092a\u0926\u0915",                                    // Gold medal
            "\u0906\u0902\u0927\u094d\u0930\u092a\u094d\u0930\u0926\u0947\u0936",                        // Andhra Pradesh
            "\u092a\u094d\u0930\u0923\u0935 \u0906\u0928\u0902\u0926",                              // Pranav Anand
            "\u092a\u0939\u0932\u0947",                                                        // First
            "18 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 18 September (possibly referring to a date)
            "\u092c\u0939\u0930\u0940\u0928",                                                    // Bahrain
            "\u092e\u0928\u0938\u0941\u0916 \u092e\u0902\u0921\u093e\u0935\u093f\u092f\u093e",                        // Mansukh Mandaviya
            "\u0926\u094d\u0930\u094c\u092a\u0926\u0940 \u092e\u0941\u0930\u094d\u092e\u0942",                        // Draupadi Murmu
            "\u092e\u093e\u0907\u0915\u0932 \u0915\u0940\u091f\u0928",                                      // Michael Keaton
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                           // America
            "\u0935\u093e\u0930\u093e\u0923\u0938\u0940",                                             // Varanasi
            "\u091b\u0924\u0940\u0938\u0917\u095d",                                               // Chhattisgarh
            "\u0905\u092e\u093f\u0924 \u0936\u093e\u0939",                                              // Amit Shah
            "\u092d\u093e\u0930\u0924",                                                        // India
            "\u0917\u0941\u0935\u093e\u0939\u093e\u091f\u0940",                                             // Guwahati
            "\u0905\u0930\u0941\u0923 \u091c\u0947\u091f\u0932\u0940",                                   // Arun Jaitley
            "\u0938\u0941\u0928\u0940\u0932 \u092c\u0930\u094d\u0925\u0935\u093e\u0932",                           // Sunil Barthwal
            "\u092e\u0941\u0915\u0947\u0936 \u0930\u093e\u091c\u0926\u093e\u0928",                              // Mukesh Rajdan
            "\u0939\u0930\u093f\u092f\u093e\u0923\u093e",                                              // Haryana
            "\u092d\u093e\u0930\u0924",                                                        // India
            "\u092d\u0941\u0935\u0928\u0947\u0936\u094d\u0935\u0930 \u0915\u0941\u092e\u093e\u0930",                  // Bhuvneshwar Kumar
            "\u0936\u093e\u0939\u0930\u0941\u0916 \u0916\u093e\u0928",                                  // Shah Rukh Khan
            "\u092a\u0936\u094d\u091a\u093f\u092e \u092c\u0902\u0917\u093e\u0932",                      // West Bengal
            "\u0917\u093f\u0930 \u0928\u0947\u0936\u0928\u0932 \u092a\u093e\u0930\u094d\u0915",               // Gir National Park
            "HDFC",                                                              // HDFC
            "\u092a\u0936\u094d\u091a\u093f\u092e \u092c\u0902\u0917\u093e\u0932",                      // West Bengal
            "\u091f\u0947\u0928\u093f\u0938",                                                   // Tennis
            "\u0909\u0924\u094d\u0924\u0930 \u092a\u094d\u0930\u0926\u0947\u0936",                        // Uttar Pradesh
            "\u0930\u0924\u094d\u0928 \u091f\u093e\u091f\u093e",                                       // Ratan Tata
            "\u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928",                                          // Pakistan
            "16 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 16 September (possibly referring to a date)
            "\u0935\u093f\u092f\u0924\u0928\u093e\u092e",                                               // Vietnam
            "\u0928\u093e\u092f\u0915",                                                     // Hero
            "\u092f\u0942\u0930\u0947\u0928\u0938",                                                 // Uranus
            "294",                                                               // 294
            "12 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 12 September (possibly referring to a date)
            "15 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 15 September (possibly referring to a date)
            "INS \u0935\u093f\u0915\u094d\u0930\u093e\u0902\u0924",                                   // INS Vikrant
            "11 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 11 September (possibly referring to a date)
            "\u0939\u0949\u0915\u0940",                                                        // Hockey
            "\u0939\u0930\u093f\u092f\u093e\u0923\u093e",                                              // Haryana
            "\u092e\u0947\u091f\u093e",                                                      // Meta
            "\u0938\u093f\u0915\u094d\u0915\u093f\u092e",                                                // Sikkim
            "IIT \u092e\u0902\u0921\u0940 \u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",                  // IIT Mandi Himachal Pradesh
            "\u092d\u093e\u0930\u0924\u0940\u092f \u0938\u0947\u0928\u093e",                              // Indian Army
            "20 \u092e\u093f\u0932\u093f\u092f\u0928",                                               // 20 million
            "14 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 14 September (possibly referring to a date)
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",                               // Himachal Pradesh
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                           // America
            "\u0936\u094d\u0930\u0940\u0932\u0902\u0915\u093e",                                            // Sri Lanka
            "5.0%'",                                                             // 5.0%'
            "9/11 \u0906\u0924\u0902\u0915\u0940 \u0939\u092e\u0932\u093e",                              // 9/11 terrorist attack
            "\u092e\u093e\u0907\u0915\u094d\u0930\u094b\u0938\u0949\u092b\u094d\u091f",                           // Microsoft
            "\u0939\u0943\u0937\u093f\u0924 \u0930\u093e\u091c\u093e",                                      // Hrishit Raja
            "\u0935\u094b\u0932\u094d\u091f\u093e\u0930\u0940 \u0935\u094b\u0932\u094d\u091f\u093e\u0938",                        // Voltari Voltas
            "16 \u0932\u093e\u0916",                                                        // 16 lakh
            "\u0928\u0930\u0947\u0902\u0926\u094d\u0930 \u092e\u094b\u0926\u0940",                            // Narendra Modi
            "\u0913\u095c\u093f\u0938\u093e",                                                  // Odisha
            "\u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930",                                    // Maharashtra
            "PNB",                                                               // PNB
            "\u092c\u0930\u0947\u0932\u0940",                                                   // Bareilly
            "\u091d\u093e\u0930\u0916\u0902\u0921",                                                // Jharkhand
            "28 \u0935\u0930\u094d\u0937",                                                      // 28 years
            "\u0915\u095b\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928",                           // Kazakhstan
            "\u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928",                               // Pakistan
            "12 \u0938\u093f\u0924\u0902\u092c\u0930",                                              // 12 September
            "09 \u0938\u093f\u0924\u0902\u092c\u0930",                                              // 09 September
            "\u0905\u0928\u094d\u0924\u0930\u093f\u0915\u094d\u0937 \u0935\u0948\u091c\u094d\u091e\u093e\u0928\u093f\u0915",                 // Space scientist
            "\u091c\u093e\u092a\u093e\u0928",                                                   // Japan
            "\u0930\u0942\u0938",                                                            // Russia
            "\u0909\u0924\u094d\u0924\u0930\u093e\u0916\u0902\u0921",                                  // Uttarakhand
            "\u0938\u0940. \u0905\u0932\u0915\u0930\u093e\u091c \u0917\u093e\u0930\u094d\u092b\u093f\u092f\u093e",          // C. Alcaraz Garfia
            "\u0930\u093e\u091c\u0938\u094d\u0925\u093e\u0928",                                         // Rajasthan
            "\u091d\u0941\u0902\u091d\u0928\u0941",                                                // Jhunjhunu
            "\u0917\u093e\u092f\u0915",                                                        // Singer
            "\u092e\u0927\u094d\u092f \u092a\u094d\u0930\u0926\u0947\u0936",                          // Madhya Pradesh
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                           // America
            "\u0906\u0938\u094d\u091f\u094d\u0930\u0947\u0932\u093f\u092f\u093e",                                         // Australia
            "\u092c\u093e\u0902\u0917\u094d\u0932\u093e\u0926\u0947\u0936",                                        // Bangladesh
            "\u092e\u0947\u0918\u093e\u0932\u092f",                                                // Meghalaya
            "\u0905\u0928\u093f\u0932 \u0905\u092e\u094d\u092c\u093e\u0928\u0940",                                 // Anil Ambani
            "\u092c\u093f\u0939\u093e\u0930",                                                  // Bihar
            "\u0915\u0947\u0930\u0932",                                                       // Kerala
            "\u0913\u095c\u093f\u0938\u093e",                                                  // Odisha
            "\u091a\u0940\u0928",                                                              // China
            "9 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 9 September (possibly referring to a date)
            "\u0921\u093e\u092f\u092e\u0902\u0921 \u0932\u0940\u0917 \u091a\u0948\u0902\u092a\u093f\u092f\u0928\u0936\u093f\u092a",         // Diamond League Championship
            "\u0917\u093e\u0902\u0927\u0940\u0928\u0917\u0930",                                         // Gandhinagar
            "\u092a\u094d\u0930\u093f\u0902\u0938 \u091a\u093e\u0930\u094d\u0932\u094d\u0938 III",            // Prince Charles III
            "\u0928\u0908 \u0926\u093f\u0932\u094d\u0932\u0940",                                          // New Delhi
            "\u0905\u0928\u0941\u0930\u093e\u0917 \u0920\u093e\u0915\u0941\u0930",                             // Anurag Thakur
            "\u092c\u094d\u0930\u093f\u091f\u0947\u0928",                                                  // Britain
            "\u0905\u0930\u0935\u093f\u0928\u094d\u0926 \u091a\u093f\u0924\u093e\u092e\u094d\u092c\u0930\u092e",                       // Arvind Chitambaram
            "\u091c\u0930\u094d\u092e\u0928\u0940",                                                  // Germany
            "\u0935\u0948\u0902\u0915\u0947\u092f\u093e \u0928\u093e\u092f\u0921\u0942",                             // Venkaiah Naidu
            "\u092c\u094b\u0930\u093f\u0938 \u091c\u0949\u0928\u0938\u0928",                                // Boris Johnson
            "\u0909\u0924\u094d\u0924\u0930\u093e\u0916\u0902\u0921",                                  // Uttarakhand
            "15",                                                                 // 15
            "\u0915\u094b\u0935\u093f\u0921 19",                                                   // Covid 19
            "9 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                        // 9 September (possibly referring to a date)
            "\u095e\u094d\u0930\u093e\u0902\u0938",                                                // France
            "\u092c\u094d\u0930\u093e\u091c\u0940\u0932",                                                // Brazil
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                           // America
            "\u0939\u0930\u093f\u092f\u093e\u0923\u093e",                                              // Haryana
            "5 \u0938\u093f\u0924\u092e\u094d\u092c\u0930",                                         // 5 September
            "112",                                                              // 112
            "\u0939\u093e\u0938\u094d\u092f \u0915\u0932\u093e\u0915\u093e\u0930",                            // Comedian
            "\u0930\u093e\u091c\u0938\u094d\u0925\u093e\u0928",                                         // Rajasthan
            "\u0906\u0902\u0927\u094d\u0930\u092a\u094d\u0930\u0926\u0947\u0936",                         // Andhra Pradesh
            "\u092c\u093e\u0902\u0917\u094d\u0932\u093e\u0926\u0947\u0936",                                        // Bangladesh
            "\u0917\u0941\u091c\u0930\u093e\u0924",                                                 // Gujarat
            "\u0924\u094d\u0930\u093f\u092a\u0941\u0930\u093e",                                             // Tripura
            "10",                                                               // 10
            "\u0936\u094c\u0930\u094d\u092f \u092a\u0925",                                              // Shaurya Path
            "\u0932\u0941\u0908\u0938 \u0939\u0948\u092e\u093f\u0932\u094d\u091f\u0928",                            // Lewis Hamilton
            "\u0906\u0902\u0927\u094d\u0930\u092a\u094d\u0930\u0926\u0947\u0936",                        // Andhra Pradesh
            "HDFC \u092c\u0948\u0902\u0915",                                                    // HDFC Bank
            "\u091b\u0924\u0940\u0938\u0917\u095d",                                               // Chhattisgarh
            "\u0936\u093e\u0913\u092e\u0940",                                                 // Xiaomi
            "\u0935\u093f\u091c\u094d\u091e\u093e\u0928",                                          // Science
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                            // America
            "\u092d\u093e\u0930\u0924",                                                       // India
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",        // Himachal Pradesh
            "\u092e\u0939\u0947\u0902\u0926\u094d\u0930 \u0938\u093f\u0902\u0939 \u0927\u094b\u0928\u0940",           // Mahendra Singh Dhoni
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                            // America
            "\u0928\u0947\u092a\u093e\u0932",                                                       // Nepal
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                            // America
            "\u0926\u0915\u094d\u0937\u093f\u0923 \u0905\u092b\u094d\u0930\u0940\u0915\u093e",                              // South Africa
            "\u092b\u094d\u0930\u093e\u0902\u0938",                                                 // France
            "\u0909\u091c\u094d\u092c\u0947\u0915\u093f\u0938\u094d\u0924\u093e\u0928",                    // Uzbekistan
            "\u092f\u0942\u0928\u093e\u0907\u091f\u0947\u0921 \u0915\u093f\u0902\u0917\u0921\u092e",                      // United Kingdom
            "\u0915\u0928\u093e\u095c\u093e",                                                     // Canada
            "\u092e\u0927\u094d\u092f \u092a\u094d\u0930\u0926\u0947\u0936",                          // Madhya Pradesh
            "2 \u0938\u093f\u0924\u0902\u092c\u0930",                                                 // 2 September
            "\u0909\u092a\u0928\u094d\u092f\u093e\u0938\u0915\u093e\u0930",                                     // Novelist
            "\u0938\u093f\u0915\u094d\u0915\u093f\u092e",                                                 // Sikkim
            "5 \u0938\u093f\u0924\u0902\u092c\u0930",                                                 // 5 September
            "\u0930\u093f\u0932\u093e\u092f\u0902\u0938 \u091c\u093f\u092f\u094b",                                // Reliance Jio
            "\u0915\u0930\u094d\u0928\u093e\u091f\u0915",                                             // Karnataka
            "\u092a\u0923\u091c\u0940",                                                       // Panaji
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",                               // Himachal Pradesh
            "\u0905\u0938\u092e",                                                           // Assam
            "\u0928\u093e\u0907\u091c\u0940\u0930\u093f\u092f\u093e",                                        // Nigeria
            "5",                                                                 // 5
            "\u0938\u0941\u0928\u0940\u0932 \u091b\u0947\u0924\u094d\u0930\u0940",                              // Sunil Chhetri
            "\u092d\u093e\u0930\u0924",                                                       // India
            "\u0905\u092e\u0947\u0930\u093f\u0915\u093e",                                            // America
            "6.5%'",                                                             // 6.5%'
            "\u0924\u092e\u093f\u0932\u0928\u093e\u0921\u0941",                                               // Tamil Nadu
            "\u0905\u092a\u0947\u0915\u094d\u0937\u093e \u092b\u0930\u094d\u0928\u093e\u0902\u0921\u0940\u0938",                   // Apeksha Fernandes
            "\u0915\u0924\u094d\u0924\u0930",                                                         // Qatar
            "\u091a\u0940\u0928",                                                              // China
            "\u0928\u0930\u0947\u0902\u0926\u094d\u0930 \u092e\u094b\u0926\u0940",                    // Narendra Modi
            "\u0935\u0938\u0941\u0927\u093e \u091c\u0948\u0928",                                    // Vasudha Jain
            "SBI",                                                                 // SBI
            "\u0906\u0902\u0927\u094d\u0930\u092a\u094d\u0930\u0926\u0947\u0936",                        // Andhra Pradesh
            "\u0935\u093e\u0932\u092e\u093e\u0930\u094d\u091f",                                        // Walmart
            "\u0924\u0947\u0932\u0902\u0917\u093e\u0928\u093e",                                         // Telangana
            "\u0928\u0930\u093f\u0902\u0926\u0930 \u0927\u094d\u0930\u0941\u0935 \u092c\u0924\u094d\u0930\u093e",                // Narinder Dhruv Batra
            "HDFC \u092c\u0948\u0902\u0915",                                                    // HDFC Bank
            "\u092e\u0948\u0915\u094d\u0938 \u0935\u0930\u094d\u091f\u093e\u092a\u0947\u0928",                               // Max Verstappen
            "DIFA",                                                               // DIFA
            "\u0917\u091c\u0947\u0928\u094d\u0926\u094d\u0930 \u0915\u0941\u092e\u093e\u0930 \u0936\u0947\u0916\u093e\u0935\u0924",                 // Gajendra Kumar Shekhawat
            "\u092d\u093e\u0930\u0924",                                                       // India
            "\u0913\u095c\u093f\u0938\u093e",                                                 // Odisha
            "\u0939\u093f\u092e\u093e\u091a\u0932 \u092a\u094d\u0930\u0926\u0947\u0936",                        // Himachal Pradesh
            "\u0909\u0924\u094d\u0924\u0930 \u092a\u094d\u0930\u0926\u0947\u0936",                      // Uttar Pradesh
            "\u0905\u092e\u093f\u092f \u0915\u0941\u092e\u093e\u0930 \u092e\u0932\u093f\u0915",                     // Amiya Kumar Malik
            "30 \u0905\u0917\u0938\u094d\u0924",                                                  // 30 August
            "\u0935\u0938\u0941\u0927\u093e \u0917\u0941\u092a\u094d\u0924\u093e",                            // Vasudha Gupta
            "\u0926\u094d\u0930\u094c\u092a\u0926\u0940 \u092e\u0941\u0930\u094d\u092e\u0942",                       // Draupadi Murmu
            "\u092f\u0941\u0915\u094d\u0930\u0947\u0928",                                                   // Ukraine
            "\u092e\u0932\u0947\u0936\u093f\u092f\u093e",                                                // Malaysia
            "\u0930\u093f\u0932\u093e\u092f\u0902\u0938 \u0907\u0923\u094d\u0921\u0938\u094d\u091f\u094d\u0930\u0940\u091c",                    // Reliance Industries
            "\u0924\u0947\u0932\u0902\u0917\u093e\u0928\u093e",                                         // Telangana
            "1 \u0938\u0947 7 \u0938\u093f\u0924\u0902\u092c\u0930",                                    // 1 to 7 September
            "\u0905\u0938\u092e",                                                           // Assam
            "\u0939\u093e\u0930\u094d\u0926\u093f\u0915 \u092a\u093e\u0902\u0921\u094d\u092f\u093e",                            // Hardik Pandya
            "13%'",                                                               // 13%'
            "\u0928\u0947\u092a\u093e\u0932",                                                    // Nepal
            "\u092d\u093e\u0930\u0924",                                                      // India
    };


    // Text entries used by this quiz.
    String[] optionsB = new String[]{"हिंडन नदी", "7.1%'", "गुजरात", "जम्मू और कश्मीर",
            "भारतीय स्टेट बैंक", "जर्मनी", "संजीव कुमार", "तेलंगाना", "येलेना सेरोवा", "बुंदेलखंड", "27 सितम्बर",
            "भारतीय स्टेट बैंक", "मुकुल रोहतगी", "अनिल चौहान", "राम राजमोहन", "वेस्ट जोन",
            "28 सितम्बर", "3", "मॉरिशस", "गुजरात", "आंध्रप्रदेश", "जम्मू और कश्मीर", "मॉस्को",
            "INS विक्रमादित्य", "नेताजी सुभाष चन्द्र अंतर्राष्ट्रीय हवाई अड्डा", "जलदूत ऐप",
            "27 सितंबर", "मध्य प्रदेश", "30%'", "बिहार", "जया बच्चन",
            "फ्रांस", "\u0913\u095c\u093f\u0938\u093e", "के वी कामत", "25 सितम्बर", "झारखंड", "द्रौपदी मुर्मू", "मध्य प्रदेश", "पाकिस्तान",
            "26 सितम्बर", "शकुन्तला देवी", "24 सितम्बर", "अरुंधती रॉय", "तेलंगाना", "हिमाचल प्रदेश",
            "चीन", "2024", "अभिषेक भार्गव", "डॉ. राजीव बहल", "1 नवम्बर 2022", "बंगलुरु", "नरेंद्र मोदी",
            "गूगल पे", "दिलीप तिर्की", "राजनाथ सिंह", "हरलीन देओल", "आस्ट्रेलिया", "अमेरिका",
            "यूको बैंक", "मिशु", "22 सितम्बर",
            "उत्तराखंड", "अमेरिका", "तेलंगाना", "कश्मीर से कन्याकुमारी", "नाथुला पास", "तेलंगाना", "गुजरात", "अनुष्का शर्मा", "स्वास्थय", "मध्य प्रदेश", "मैग्डा लिनेटे", "देहरादून", "रक्षा मंत्रालय", "लक्ष्मी सहकारी बैंक", "ब्राजील", "लंदन", "विदेश मंत्रालय", "22 सितम्बर",
            "200", "हिमाचल प्रदेश", "मोहम्मद रिजवान", "सिक्किम", "20 सितम्बर", "शिमला", "लखनऊ", "असम",
            "21 सितम्बर", "स्वीडन", "NSE", "इंग्लैंड", "श्याम सिंघा रॉय", "20 सितम्बर", "कजाकिस्तान",
            "असम", "\u095e\u093f\u0932\u094d\u092e \u0928\u093f\u0930\u094d\u0926\u0947\u0936\u0915", "19 सितम्बर", "उत्तर प्रदेश", "मिस्त्र",
            "श्रीलंका", "जापान", "सेंट्रल कमान", "आईएनएस कलवरी", "दक्षिण अफ्रीका", "गोवा", "बिहार", "त्रिपुरा",
            "इतिहासकार", "मॉस्को", "महाराष्ट्र", "नई दिल्ली", "लद्दाख", "18 सितम्बर", "17वां", "फिलीपिंस", "चीन", "18 सितम्बर", "\u091a\u0902\u0921\u0940\u0917\u095d \u092a\u0941\u0932\u093f\u0938", "मध्य प्रदेश",
            "रजत पदक", "मध्यप्रदेश", "अरविन्द चिदम्बरम", "दूसरे",
            "17 सितम्बर", "यूएई", "अनुराग ठाकुर", "जिवेश नंदन", "शेरिल ली राल्फ", "ताइवान", "टोक्यो",
            "केरल", "धर्मेन्द्र प्रधान", "बांग्लादेश", "बंगलुरु", "अटल बिहारी वाजपेयी", "विकास दुबे", "अभिषेक मिश्रा",
            "उत्तर प्रदेश", "कतर", "हरभजन सिंह", "अक्षय कुमार",
            "हिमाचल प्रदेश", "कूनो नेशनल पार्क", "ICICI", "कर्नाटक", "क्रिकेट", "बिहार", "मुकेश अम्बानी",
            "युक्रेन", "15 सितम्बर", "श्रीलंका", "पथरी", "नेपच्यून",
            "325", "15 सितम्बर", "14 सितम्बर", "INS अरिहंत", "13 सितम्बर", "कबड्डी", "पंजाब", "ट्विटर", "अरुणाचल प्रदेश", "IIT बंगलुरु", "भारतीय वायुसेना", "40 मिलियन", "13 सितम्बर",
            "बिहार", "जापान", "बांग्लादेश", "6.0%'", "यूएस फ्लाइट 93 का अपहरण", "गूगल",
            "मुकुल रोहतगी", "मैक्स वर्टापेन", "26 लाख", "द्रौपदी मुर्मू",
            "लद्दाख", "गुजरात", "SBI", "जयपुर", "\u091b\u0924\u0940\u0938\u0917\u095d", "38 वर्ष", "उज्बेकिस्तान", "भारत", "11 सितंबर", "10 सितंबर", "साहित्यकार", "उत्तर कोरिया", "यूक्रेन",
            "हिमाचल प्रदेश", "सी. रूडो", "\u0913\u095c\u093f\u0938\u093e", "जोधपुर", "अभिनेता", "महाराष्ट्र", "थाईलैंड",
            "न्यूजीलैंड", "इंडोनेशिया", "असम", "रत्न टाटा", "उत्तर प्रदेश", "कर्नाटक", "उत्तर प्रदेश", "UAE", "10 सितंबर",
            "यूरोपीय एथलेटिक्स चैम्पियनशिप", "लखनऊ", "प्रिंस हैरी", "लखनऊ",
            "नीतिन गडकरी", "अमेरिका", "रिनात जुमाबाएव", "चीन", "नितिन गडकरी", "बराक ओबामा", "हिमाचल प्रदेश",
            "25", "लम्पी वाइरस", "8 सितम्बर", "ब्रिटेन", "अमेरिका", "इंग्लॅण्ड", "\u0913\u095c\u093f\u0938\u093e",
            "6 सितम्बर", "122", "नर्तक", "उत्तर प्रदेश", "बिहार", "नेपाल", "आंध्रप्रदेश",
            "उत्तर प्रदेश", "11", "कीर्ति पथ", "वोल्टारी वोल्टास",
            "तमिलनाडू", "भारतीय स्टेट बैंक", "झारखंड", "ड्रीम 11", "शिक्षा", "रूस",
            "दक्षिण अफ्रीका", "गुजरात", "सुरेश रैना", "चीन", "बांग्लादेश", "ब्राजील", "फ्रांस",
            "\u0915\u0928\u093e\u095c\u093e", "कीर्गीस्तान", "फ्रांस", "जर्मनी", "नई दिल्ली", "3 सितंबर",
            "इतिहासकार", "असम", "4 सितंबर", "TCS", "केरल", "बंगलुरु", "लद्दाख", "नागालैंड",
            "उरुग्वे", "6", "कल्याण चौबे", "जापान", "चीन", "7%'", "केरल",
            "मीना पटेल", "भारत", "रूस", "अमित शाह", "मुकुल जैन", "PNB", "तमिलनाडू", "स्टारबक्स",
            "तमिलनाडू", "अनिल खन्ना", "ICICI बैंक", "लुईस हैमिल्टन", "AIFI",
            "पीयूष गोयल", "रूस", "बिहार", "बिहार", "आंध्रप्रदेश", "श्रीराम सिंह", "31 अगस्त",
            "वैशाली महाजन", "नरेंद्र मोदी", "मलेशिया", "ताइवान", "DLF ग्रुप",
            "तमिलनाडू", "2 से 8 सितंबर", "मेघालय", "रोहित शर्मा", "13.5%'",
            "पाकिस्तान", "चीन"};

    /**
     * This quiz's data in two instance arrays.
     * answerKeys has 300 entries, and every entry is one of the lowercase letters "a" to "d". The
     * arrays line up only by position, so inserting or deleting a single letter shifts every later key
     * onto the wrong question. Any change to the questions or options must be matched by the same
     * change at the same index in answerKeys. Several option strings repeat, such as the "none of
     * these" text and some state and date names, so an option can only be identified by its index,
     * never by its text. Both fields are non-final and package-private, so other code in the package
     * can reassign or edit them. Because they are instance fields, each new activity instance,
     * including one recreated by Android, builds fresh copies from these literals.
     */
    // Correct option letter for each question
    String[] answerKeys = {"b", "c", "d", "a", "b", "c", "d", "d", "a", "b", "d", "c", "a", "b", "c", "b", "a", "d", "c", "a",
            "d", "c", "a", "d", "c", "b", "a", "a", "c", "d", "a", "c", "d", "c", "b", "a", "b", "d", "c", "a", "c",
            "d", "a", "b", "c", "d", "a", "c", "b", "a", "a", "b", "c", "b", "c", "d", "a", "a", "b", "d", "d", "a",
            "b", "c", "d", "c", "a", "b", "d", "d", "c", "c", "d", "a", "b", "a", "d", "c", "a", "b", "c", "b", "a",
            "d", "d", "c", "b", "a", "a", "d", "d", "c", "a", "b", "c", "a", "d", "a", "b", "c", "d", "c", "a", "b",
            "a", "c", "d", "c", "a", "b", "d", "a", "b", "c", "d", "a", "b", "d", "a", "c", "c", "a", "d", "b", "c",
            "a", "b", "d", "c", "a", "c", "b", "a", "d", "c", "a", "d", "b", "a", "c", "a", "d", "b", "c", "d", "a",
            "d", "c", "b", "a", "c", "c", "a", "d", "b", "a", "c", "d", "c", "a", "a", "b", "d", "a", "c", "a", "d",
            "b", "a", "c", "a", "d", "b", "b", "c", "a", "d", "b", "c", "d", "d", "c", "b", "d", "a", "c", "d", "b",
            "c", "a", "a", "d", "a", "b", "c", "d", "a", "d", "a", "d", "a", "b", "c", "d", "b", "a", "c", "a", "c",
            "b", "b", "a", "c", "d", "b", "a", "c", "d", "a", "b", "d", "a", "b", "d", "c", "b", "a", "c", "a", "d",
            "a", "c", "d", "d", "c", "a", "a", "d", "b", "c", "d", "c", "b", "b", "a", "c", "d", "c", "b", "a", "b",
            "a", "d", "b", "c", "a", "d", "a", "c", "b", "c", "d", "b", "c", "a", "c", "d", "d", "a", "b", "a", "b",
            "c", "a", "d", "b", "c", "c", "b", "a", "d", "c", "b", "a", "c", "b", "c", "d", "a", "b", "b", "c", "a",
            "d", "a", "b", "c", "b", "a", "d"};

    // Answer options shown for the questions
    String[] optionsD = {"बेतवा नदी", "7.3%'", "महाराष्ट्र", "उत्तराखंड", "पंजाब एंड सिंध बैंक", "नीदरलैंड", "राजेंद्र कुमार", "मध्य प्रदेश", "इनमें से कोई नहीं",
            "पीलीभीत", "29 सितम्बर", "IDBI बैंक",
            "विनायक गोडसे", "मनोज पाण्डेय", "शैलेष जैन","ईस्ट जोन","26 सितंबर","5","चिली","ओड़िसा","ओड़िसा",
            "असम","क्योटो",
            "INS तरकश","राजीव गांधी अंतर्राष्ट्रीय हवाई अड्डा",
            "जीवनज्योति ऐप",
            "25 सितंबर", "राजस्थान", "50%'", "तमिलनाडू","हिमा मालिनी",
            "इंग्लैंड", "गुजरात", "राहुल महाजन", "27 सितम्बर",
            "राजस्थान",  "के सिवन", "असम","यूक्रेन","24 सितम्बर",
            "अर्तिका मित्तल","26 सितम्बर","कमला हैरिस","त्रिपुरा","मेघालय",
            "भारत","2026","इनमें से कोई नहीं",
            "बलराम भार्गव", "1 जनवरी 2023",
            "लखनऊ", "पीयूष गोयल", "अमेजन", "मनसुख मांडवीय",
            "जगदीप धनकड़", "झूलन गोस्वामी",
            "न्यूजीलैंड", "यूएई", "देना बैंक", "अमेजन",
            "24 सितम्बर", "मध्य प्रदेश","जापान",
            "आंध्रप्रदेश", "वाराणसी से बोगीबील",
            "पिंडारी ग्लेशियर", "ओड़िसा",
            "बिहार", "इनमें से कोई नहीं",
            "रोजगार", "सिक्किम", "इनमें से कोई नहीं","गुवाहाटी",
            "सामाजिक न्याय और अधिकारिता मंत्रालय", "जनता सहकारी बैंक",
            "भारत", "न्यूयॉर्क", "इनमें से कोई नहीं","20 सितम्बर",
            "500",
            "राजस्थान", "सूर्यकुमार यादव", "जम्मू और कश्मीर","22 सितम्बर",
            "लद्दाख", "दिल्ली",
            "सिक्किम","19 सितम्बर","रूस","SEBI","अमेरिका","RRR","18 सितम्बर",
            "इराक","अरुणाचल प्रदेश","कवि","21 सितम्बर","महाराष्ट्र","यूएई",
            "नेपाल","चीन","उत्तरी कमान","आईएनएस विजय","इंग्लैंड","ओड़िसा","आंध्रप्रदेश","राजस्थान","अभिनेता","दुबई","गुजरात","हिमाचल प्रदेश","चंडीगढ़",
            "16 सितम्बर","19 वां","जापान","रूस","16 सितम्बर","दिल्ली पुलिस",
            "महाराष्ट्र","इनमें से कोई नहीं","पंजाब","भरत सुब्रमण्यम","चौथे",
            "15 सितम्बर","स्विट्जरलैंड","पीयूष गोयल","सुरेश कौशिक","सक्सेशन",
            "आस्ट्रेलिया","मॉस्को","तमिलनाडू","पीयूष गोयल","नेपाल","इंदौर",
            "सरदार वल्लभ भाई पटेल","रवि किशन ठक्कर","अरुण मिश्रा","मध्य प्रदेश",
            "चीन","अजिंक्या रहाणे","नवाजुद्दीन सिद्दीकी","मणिपुर","माधव नेशनल पार्क",
            "PNB","तमिलनाडू","हॉकी","आंध्रप्रदेश","लक्ष्मी मित्तल","जापान",
            "13 सितम्बर","अफगानिस्तान","धुरी","सैटर्न","384","14 सितम्बर",
            "12 सितम्बर","INS विक्रमादित्य","15 सितम्बर","फुटबॉल","गुजरात",
            "गूगल","जम्मू और कश्मीर","IIT मद्रास","इनमें से कोई नहीं",
            "60 मिलियन","11 सितम्बर","उत्तर प्रदेश","बहरीन","पाकिस्तान",
            "8.0%'", "993 वर्ल्ड ट्रेड सेंटर बॉम्बिंग","मेटा",
            "इनमें से कोई नहीं","सर्जियो पेरेज़","46 लाख","अमित शाह",
            "पंजाब","तमिलनाडू","आईसीआईसीआई बैंक","कोटा","पश्चिम बंगाल",
            "58 वर्ष","भारत","श्रीलंका","09 सितंबर","12 सितंबर",
            "पूर्व न्यायाधीश","वियतनाम","ब्रिटेन","जम्मू और कश्मीर","डब्ल्यू. कूलहोफ़",
            "गुजरात","भीलवाड़ा","पत्रकार","आंध्रप्रदेश","चीन",
             "इंग्लैंड","सिंगापुर","सिक्किम","गौतम अडाणी","गुजरात",
            "मध्य प्रदेश","बिहार","अमेरिका","7 सितम्बर",
            "एशियाई खेल","गुरुग्राम","प्रिंस विलियम","क्योटो",
            "अमित शाह","रूस","अर्जुन एरिगैसी","बहरीन","सुरेश प्रभु",
            "डॉनल्ड ट्रम्प","जम्मू और कश्मीर","45","क्षय रोग","6 सितम्बर",
            "दक्षिण अफ्रीका","रूस","चीन","केरल","8 सितम्बर","142",
            "कवि","महाराष्ट्र","केरल","मालदीव","कर्नाटक","असम","13",
            "कर्तव्य पथ","मैक्स वर्स्टापेन","केरल","आईसीआईसीआई बैंक","ओड़िसा",
            "मास्टरकार्ड", "निर्यात","इजराइल", "बांग्लादेश",
            "असम",  "हरभजन सिंह","इंग्लैंड", "अमेरिका","श्रीलंका","भारत",
            "कुवैत","सीरिया","दक्षिण अफ्रीका","इटली","झारखंड","5 सितंबर",
            "फ़िल्म निर्देशक","अरुणाचल प्रदेश","2 सितंबर","टाटा समूह","आंध्रप्रदेश",
            "अगरतला","असम","सिक्किम","सर्बिया","8","इनमें से कोई नहीं",
            "आस्ट्रेलिया","नेपाल","7.7%'","कर्नाटक","शैलजा आहुजा","बहरीन",
            "थाईलैंड","हरदीप सिंह पूरी","इनमें से कोई नहीं","IDBI",
            "गुजरात","एप्पल","असम","डॉ एजी नोहरान",
            "PNB बैंक", "इनमें से कोई नहीं","FIFA",
            "नरेंद्र मोदी",
            "ऑस्ट्रेलिया","मध्य प्रदेश","हरियाणा","राजस्थान","इनमें से कोई नहीं",
            "2 सितम्बर","सलमा मोहम्मद","अजीत डोभाल","ताइवान","चीन","टाटा इण्डस्ट्रीज",
            "आंध्रप्रदेश","4 से 10 सितंबर","अरुणाचल प्रदेश","सूर्यकुमार यादव",
            "14.5%'","श्रीलंका","इंडोनेशिया"
    };


    /**
     * The first day's ten questions (30 September, 2022), their option C and explanations ("_"
     * for none). Later days have none yet.
     */
    String[] quizQuestions = {
            "Q_1. गाजियाबाद और नोएडा से होकर बहने वाली यमुना की सहायक नदी कौन-सी है?",
            "Q_2. हाल ही में भारतीय रिजर्व बैंक ने वित्त वर्ष 2022-23 के लिए खुदरा महंगाई (CPI) का अनुमान कितना रखा है?",
            "Q_3. हाल ही में वेदांता-फॉक्सकॉन की सेमीकंडक्टर परियोजना किस राज्य से गुजरात जाने पर चर्चा में रही है?",
            "Q_4. प्रसिद्ध कुल्लू दशहरा उत्सव किस राज्य में मनाया जाता है?",
            "Q_5. देश का सबसे बड़ा सार्वजनिक क्षेत्र का बैंक कौन-सा है?",
            "Q_6. हाल ही में जॉर्जिया मेलोनी किस देश की पहली महिला प्रधानमंत्री बनने जा रही हैं?",
            "Q_7. हिंदी फिल्मों के 'जुबली कुमार' कहे जाने वाले अभिनेता कौन थे?",
            "Q_8. हाल ही में नामीबिया से लाए गए चीतों को किस राज्य के कूनो राष्ट्रीय उद्यान में छोड़ा गया है?",
            "Q_9. हाल ही में अंतर्राष्ट्रीय अंतरिक्ष स्टेशन (ISS) की कमान संभालने वाली पहली यूरोपीय महिला कौन बनी हैं?",
            "Q_10. चित्रकूट को इटावा से जोड़ने वाला 296 किमी लंबा एक्सप्रेसवे किस नाम से जाना जाता है?"
    };
    /**
     * Option C column, with one entry per entry of quizQuestions. getIntent checks every array's
     * length for each index, so a result batch stops at whichever array ends first. Adding a
     * question therefore needs a matching entry here and in quizExplanations, not only in the
     * longer arrays.
     */
    String[] optionsC = {"गोमती नदी", "6.7%'", "कर्नाटक", "सिक्किम", "पंजाब नेशनल बैंक", "इटली", "मनोज कुमार", "राजस्थान", "सुनीता विलियम्स", "पूर्वांचल"};
    /**
     * The value "_" marks a question without an explanation. checkAnswer then shows the correct
     * answer's text instead, and speakFeedback speaks its fixed not-available sentence. getIntent
     * passes the marker through unchanged as DESCRIPTIONSn. Any other string is shown after the
     * व्याख्या heading and spoken.
     */
    String[] quizExplanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
    /**
     * Zero-based position of the shown question in every parallel array. It is public static, so
     * all instances share it and it keeps its value after an activity finishes, for as long as the
     * process lives. That is why onCreate calls resetQuizState before setting it from
     * sep_22_main.selectedIndex.
     */
    public static int questionIndex = 0;
    /**
     * Holds 0 while the current question is unanswered and 1 once checkAnswer has recorded a first
     * choice. While it is 0, onNextClicked refuses to advance and shows a toast. It is set back to
     * 0 after each advance and in both reset paths.
     */
    public static int currentAnswered;
    /**
     * Incremented only on a first answer that matches answerKeys. A later tap on the same question
     * goes through checkAnswer's re-answer branch, which does not touch the counts.
     */
    public static int correctCount;
    /**
     * Counterpart of correctCount. It is incremented once per question, on a first answer whose
     * letter differs from answerKeys at questionIndex.
     */
    public static int wrongCount;
    /**
     * One-based number shown in the action bar as questionNumber followed by "/10". It advances
     * together with questionIndex but starts at 1 whatever the starting index is. With
     * selectedIndex 2, for example, the title reads 1/10 while questionIndex is 20.
     */
    public static int questionNumber = 1;

    /**
     * Index of the last question in the running batch. onCreate sets it to the start index plus 9,
     * so start 0 gives 9 and start 20 gives 29. onNextClicked advances only while questionIndex is
     * below it, so on the tenth question Next takes the results branch instead.
     */
    public static int batchEnd = 0;

    /**
     * Bound in onCreate from datahindi_layout. showCurrentQuestion writes the arrays into these
     * views, while buildQuestionSpeech, shareOnWhatsApp and sendEmail read the text back from the
     * views rather than from the arrays. Speech, share and email therefore use whatever is
     * currently on screen.
     */
    TextView questionTextView, optionATextView, optionBTextView, optionCTextView, optionDTextView;
    /**
     * nextButton is bound to R.id.solution_button and runs onNextClicked. bookmarkButton is
     * disabled after a save, and onNextClicked enables it again and restores its label.
     */
    Button  bookmarkButton, nextButton, shareButton;
    /**
     * Created once in onCreate and set to volume 0 or 1 by muteSounds and unmuteSounds. onPause
     * and onStop pause them, and onDestroy releases them and sets them to null. Every use checks
     * for null, because MediaPlayer.create returns null when it cannot prepare the resource.
     */
    MediaPlayer correctSound, wrongSound;
    /**
     * checkAnswer fills it with the answer or the explanation, and onNextClicked clears it. While
     * explanationShown is true, onResume speaks its text again.
     */
    TextView explanationTextView;
    /**
     * A TextView used as a clickable control; its click listener, set in onCreate, runs sendEmail.
     */
    TextView emailButton;
    /**
     * questionAnimation plays on questionTextView at start-up and after each advance.
     * explanationAnimation plays each time checkAnswer reveals explanationLayout.
     */
    Animation questionAnimation, explanationAnimation;

    /**
     * Has one slot per entry of quizQuestions, each filled with "" in onCreate. checkAnswer stores
     * the letter of the first choice at questionIndex, and showCurrentQuestion re-highlights any
     * slot that is not empty. getIntent sends the slots as USER_ANSWERS1 to USER_ANSWERS10, so an
     * unanswered question arrives there as "".
     */
    private String[] userAnswers;
    /**
     * Stays null if its constructor throws in onCreate. Hindi speech works only after
     * onTtsInitialized has set the locale. speakQuestion, the two stop helpers, onPause, onResume
     * and onDestroy check it for null before use.
     */
    private TextToSpeech textToSpeech;


    /**
     * Set to true by checkAnswer and to false when onNextClicked moves on. onResume reads it to
     * choose between re-speaking the shown answer text and re-speaking the question.
     */
    private boolean explanationShown = false;

    /**
     * Stays GONE until the AdListener's onAdLoaded makes it visible, and goes back to GONE when a
     * load fails, so no empty ad area is left on screen.
     */
    private FrameLayout adContainer;

    /**
     * Created in code in onCreate with an adaptive size from getBannerAdSize and added to
     * adContainer. onPause and onStop pause it, onResume resumes it and onDestroy destroys it.
     */
    private AdView adView;

    /**
     * The four rows are the tap targets, not the option TextViews inside them. Their backgrounds
     * carry the default, correct or wrong colour, and their enabled flag blocks repeat answers.
     */
    private RelativeLayout optionARow, optionBRow, optionCRow, optionDRow;
    /**
     * checkAnswer shows it, and onNextClicked makes it INVISIBLE rather than GONE, so the layout
     * keeps the same space between questions.
     */
    private RelativeLayout explanationLayout;



    /**
     * Builds a plain-text message from the on-screen question and the four options labelled [A] to
     * [D], adds a blank line and the VideoSolutionLink string, and sends it with ACTION_SEND. The
     * correct answer is not included, so the shared text works as a question only.
     */
    private void shareOnWhatsApp(View view) {

        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.setPackage("com.whatsapp"); // Specify WhatsApp package name
        String text = questionTextView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText()
                + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText()+ "\n\n" + getString(R.string.VideoSolutionLink);
        waIntent.putExtra(Intent.EXTRA_TEXT, text);


        // setPackage limits the intent to a single app package, so no chooser appears. When that
        // package is missing, startActivity throws ActivityNotFoundException and the catch shows a
        // toast instead of crashing.
        try {
            startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            // WhatsApp is not installed
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option row passes a fixed lowercase letter to checkAnswer. Those letters must match the
     * values in answerKeys and the cases in getAnswerText and highlightAnswers, which compare
     * strings exactly, so an uppercase "A" would count as wrong.
     */
    private void onOptionAClick(View view) {
        checkAnswer("a");
    }

    /**
     * Same forwarding as onOptionAClick, with the letter for the second row.
     */
    private void onOptionBClick(View view) {
        checkAnswer("b");
    }

    /**
     * Same forwarding, with the letter for the third row.
     */
    private void onOptionCClick(View view) {
        checkAnswer("c");
    }

    /**
     * Same forwarding, with the letter for the fourth row.
     */
    private void onOptionDClick(View view) {
        checkAnswer("d");
    }


    /**
     * Runs from onAdInitialized once MobileAds has finished initializing. The request carries no
     * extra settings. The outcome arrives through the AdListener set in onCreate, which shows or
     * hides adContainer.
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
     * Sets both players to volume 0 instead of stopping or releasing them, so they stay prepared
     * for later use. playSound also returns early when the sound setting is off, so the two
     * measures overlap.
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
     * Stops anything spoken or queued, then calls invalidateOptionsMenu so onCreateOptionsMenu
     * runs again and redraws the speech icon from the current setting. onNextClicked calls it when
     * speech is off, and the menu toggle calls it when switching speech off.
     */
    private void stopSpeechIfActive() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu(); // Update the menu icon
        }
    }

    /**
     * Checks the sound setting first, then starts whichever player matches the result. If the
     * matching player is null because creation failed or it was already released, nothing plays.
     * Calling start on a player that already finished replays it from the beginning.
     */
    private void playSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) {
            return;
        }

        MediaPlayer mp = null;
        if (isCorrect && correctSound != null) {
            mp = correctSound;
        } else if (!isCorrect && wrongSound != null) {
            mp = wrongSound;
        }

        if (mp != null) {
            mp.start();
        }
    }

    /**
     * Does not check the speech setting itself; onTtsInitialized, onNextClicked and the menu
     * toggle decide whether to call it. QUEUE_FLUSH drops whatever was queued or being spoken, so
     * repeated calls never stack up. invalidateOptionsMenu then refreshes the icons.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {

            String speechText = buildQuestionSpeech();


            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }

    }

    /**
     * Called at the end of checkAnswer with the raw explanation string. Every entry in
     * quizExplanations is currently "_", so what is spoken is the correct or wrong prefix followed
     * by the fixed not-available sentence.
     */
    private void speakFeedback(boolean isCorrect, String description) {

        // Returns before textToSpeech is touched whenever the speech setting is off, so feedback
        // is never spoken in that case.
        if (!ThemeSettings.isTtsEnabled(this)) return;

        // 1. Determine the intro prefix based on correctness
        String intro = isCorrect ? "Correct answer. " : "Wrong answer. ";

        // The replacements below run longest first. "Part-III" becomes "PartThree", whereas
        // replacing "-I" first would have produced "PartOneII". Plain replace matches the literal
        // text, not a pattern.
        String speechText;

        // 2. Check if there is no explanation
        if (description.equals("_")) {
            // "Explanation not available"
            speechText = intro + "व्याख्या उपलब्ध नहीं।";
        } else {
            // "Explanation: " followed by the text
            speechText = intro + "व्याख्या: " + description;

            // 3. Spell out the roman numerals -I, -II and -III for the voice
            speechText = speechText.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
        }

        // 4. Speak the constructed sentence
        textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
    }



    /**
     * Puts all six static progress fields back to their start values. onCreate calls it before
     * questionIndex and batchEnd are set, so a new or recreated activity does not inherit an
     * earlier session's position or counts. onBackPressed repeats the same assignments inline.
     */
    private void resetQuizState() {
        currentAnswered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;
    }





    /**
     * Stores the current question under a new key made of the BookmarkKey string plus the current
     * time in milliseconds. Each field is stored under that key plus a suffix string, so every
     * bookmark is a separate group of seven entries in the preferences file named by
     * SharedPreferencesKey. The answer is saved as option text through getAnswerText, not as a
     * letter.
     */
    private void saveBookmark() {
// Returns without a toast or button change when questionIndex lies outside quizQuestions. This
// keeps the reads of the shorter optionsC and quizExplanations arrays below within range.
if (questionIndex >= quizQuestions.length) return;

        SharedPreferences sp = getSharedPreferences(getString(R.string.SharedPreferencesKey), MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        // The millisecond suffix makes every tap a fresh key, so nothing is overwritten.
        // Bookmarking the same question again on a later visit adds a second, separate group of
        // entries.
        String key = getString(R.string.BookmarkKey) + System.currentTimeMillis();
        editor.putString(key, quizQuestions[questionIndex]);
        editor.putString(key + getString(R.string.QuizOptionsKey), optionsA[questionIndex]);
        editor.putString(key + getString(R.string.QuizItemsKey), optionsB[questionIndex]);
        editor.putString(key + getString(R.string.QuizItems2Key), optionsC[questionIndex]);
        editor.putString(key + getString(R.string.QuizOptions2Key), optionsD[questionIndex]);
        editor.putString(key + getString(R.string.RightAnswerKey), getAnswerText(questionIndex));
        editor.putString(key + getString(R.string.QuizExplanationKey), quizExplanations[questionIndex]);
        // apply queues the write and returns at once, so the toast and the button change follow
        // without waiting for the disk.
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disabling the button stops a second bookmark of the same question under another
        // timestamp. onNextClicked enables it again and restores the bookmark label for the next
        // question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    /**
     * Disables all four rows after the first answer, so further taps do not reach checkAnswer.
     * onNextClicked enables them again when it moves to the next question.
     */
    private void disableOptions() {
        optionARow.setEnabled(false);
        optionBRow.setEnabled(false);
        optionCRow.setEnabled(false);
        optionDRow.setEnabled(false);
    }

    /**
     * Method references bind each row to one fixed letter. This must run after the rows are found
     * in onCreate, because a null row would throw here.
     */
    private void setOptionClickListeners() {
        optionARow.setOnClickListener(this::onOptionAClick);
        optionBRow.setOnClickListener(this::onOptionBClick);
        optionCRow.setOnClickListener(this::onOptionCClick);
        optionDRow.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Called by checkAnswer before feedback is spoken and by onBackPressed before leaving. It has
     * the same effect as stopSpeechIfActive, including the menu refresh.
     */
    private void stopSpeechNow() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Restores full volume on both players. onCreate calls it when sound is enabled, and the menu
     * toggle calls it when sound is switched back on.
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
     * Shows ic_action_volume_up while speech is enabled and ic_action_volume_mut while it is off.
     * onCreateOptionsMenu calls it, and so does the speech toggle after it flips the setting.
     */
    private void updateSpeechIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isTtsEnabled(this)
                        ? R.drawable.ic_action_volume_up
                        : R.drawable.ic_action_volume_mut
        );
    }

    /**
     * Copies the five texts at questionIndex into the views and resets the four backgrounds.
     * Indices at or past quizQuestions.length leave every view exactly as it was.
     */
    private void showCurrentQuestion() {
        if (questionIndex < quizQuestions.length) {
            questionTextView.setText(quizQuestions[questionIndex]);
            optionATextView.setText(optionsA[questionIndex]);
            optionBTextView.setText(optionsB[questionIndex]);
            optionCTextView.setText(optionsC[questionIndex]);
            optionDTextView.setText(optionsD[questionIndex]);

            // Reset backgrounds to default
            optionARow.setBackgroundResource(R.drawable.option_background_default);
            optionBRow.setBackgroundResource(R.drawable.option_background_default);
            optionCRow.setBackgroundResource(R.drawable.option_background_default);
            optionDRow.setBackgroundResource(R.drawable.option_background_default);

            // If user already answered, highlight correct/wrong
            if (userAnswers != null &&
                    questionIndex >= 0 &&
                    questionIndex < userAnswers.length &&
                    !userAnswers[questionIndex].isEmpty()) {
                // A non-empty slot means this index was answered earlier, so the stored letter
                // goes to highlightAnswers to redraw the same colours. The null and length checks
                // keep the read inside userAnswers.
                highlightAnswers(userAnswers[questionIndex]);
            }

            // Makes onCreateOptionsMenu run again so the speech and sound icons match the current
            // ThemeSettings flags.
            invalidateOptionsMenu(); // refresh TTS icon
        }
    }



    /**
     * The mapping runs the opposite way to updateSpeechIcon: sound enabled shows
     * ic_action_music_off, and sound disabled shows ic_action_music_on.
     */
    private void updateMusicIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isSoundEnabled(this)
                        ? R.drawable.ic_action_music_off
                        : R.drawable.ic_action_music_on
        );
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive anchored banner. For example,
     * 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize getBannerAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads the question back from questionTextView, removes every match of the two
     * quizQuestionString resources, and trims the result. replaceAll treats those resource strings
     * as regular expressions, so any regex metacharacters in them act as pattern syntax.
     */
    private String buildQuestionSpeech() {
        String questionText = questionTextView.getText().toString()
                .replaceAll(getString(R.string.quizQuestionString), "")
                .replaceAll(getString(R.string.quizQuestionString_II), "")
                .trim();

        // Each option is introduced with "Option A:" and so on, and the parts are joined with full
        // stops, so the speech engine pauses between them and names each letter.
        String rawString = questionText + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString();

        // Replace "II" with "Two"
        // and "-I" with "One"
        String finalString = rawString.replaceAll("\\bIII\\b", "Three").replaceAll("\\bII\\b", "Two")
                .replace("-I", "One");

        // The word boundaries mean only standalone numerals change. "Part-II" becomes "Part-Two",
        // "Part-I" becomes "PartOne" through the literal "-I" replacement, and "XIII" stays as it
        // is because no boundary lies before its "III".
        return finalString;
    }



    /**
     * Maps the stored letter for a question to that option's text. saveBookmark stores the result,
     * and checkAnswer shows it when there is no explanation.
     */
    private String getAnswerText(int index) {
        String correctAnswer = answerKeys[index];
        switch (correctAnswer) {

            case "a":
                return optionsA[index];

            case "b":
                return optionsB[index];

            case "c":
                return optionsC[index];

            case "d":
                return optionsD[index];

            // Any key outside the four lowercase letters, such as "B" or "", gives an empty answer
            // text rather than an exception.
            default:
                return "";
        }
    }


    /**
     * Handles a tap on an option row. It shows the answer or explanation, records and scores only
     * the first choice per question, colours the rows, and speaks feedback last so it follows the
     * stop at the start.
     */
    private void checkAnswer(String selectedAnswer) {
        // Indices outside quizQuestions end the method before any view or array is touched, so a
        // tap there shows nothing and leaves currentAnswered at 0.
        if (questionIndex >= quizQuestions.length) return;
        // Stops any question speech still playing so that the feedback spoken at the end is not
        // cut into the middle of it.
        stopSpeechNow();

        String description = quizExplanations[questionIndex]; // Get the description text

        // Logic for setting the text
        if (description.equals("_")) {
            // With no explanation, the panel shows the correct option's text under the heading सही
            // उत्तर, so the answer is visible even when the colours are hard to read.
            String correctAnswerText = getAnswerText(questionIndex);
            explanationTextView.setText("सही उत्तर :-\n" + correctAnswerText);
        } else {
            explanationTextView.setText("व्याख्या :-\n" + quizExplanations[questionIndex]);
        }

        // Show the explanation layout with animation
        explanationLayout.setVisibility(View.VISIBLE);
        // The animation replays on every tap, including a re-answer, because explanationLayout is
        // shown again each time.
        explanationLayout.startAnimation(explanationAnimation);

        boolean isCorrect;

        // This branch runs only for the first answer to a question. It fixes the stored choice and
        // the score, then disables the rows so that later taps normally do not arrive.
        if (currentAnswered == 0) {
            currentAnswered = 1;
            // Storing the letter lets showCurrentQuestion redraw the colours later and lets
            // getIntent report the choice to ResultActivity.
            userAnswers[questionIndex] = selectedAnswer;
            isCorrect = answerKeys[questionIndex].equals(selectedAnswer);

            if(isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }

            highlightAnswers(selectedAnswer);
            // Runs after highlightAnswers so the final colours are drawn before the rows stop
            // responding to taps.
            disableOptions();
        } else {
            // Re-answering, just check
            isCorrect = answerKeys[questionIndex].equals(selectedAnswer);
            // This branch runs only when a row tap arrives while currentAnswered is 1. It replays
            // the sound and colours but leaves userAnswers and both counts unchanged.
            playSound(isCorrect);
            highlightAnswers(selectedAnswer);
        }

        // Set even for a re-answer, so onResume re-speaks the explanation panel instead of the
        // question.
        explanationShown = true;

        // Speaks the Hindi explanation if speech is enabled
        speakFeedback(isCorrect, description);

    }


    /**
     * First resets all four rows, then marks the chosen row correct or wrong, and when the choice
     * was wrong also marks the right row correct. The same call serves both a live answer and a
     * redraw from userAnswers.
     */
    private void highlightAnswers(String selectedAnswer) {
        // Reset all to default
        optionARow.setBackgroundResource(R.drawable.option_background_default);
        optionBRow.setBackgroundResource(R.drawable.option_background_default);
        optionCRow.setBackgroundResource(R.drawable.option_background_default);
        optionDRow.setBackgroundResource(R.drawable.option_background_default);

        // ===== User Answer =====
        switch (selectedAnswer) {
            case "a":
                optionARow.setBackgroundResource(
                        answerKeys[questionIndex].equals("a")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;

            case "b":
                optionBRow.setBackgroundResource(
                        answerKeys[questionIndex].equals("b")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;

            case "c":
                optionCRow.setBackgroundResource(
                        answerKeys[questionIndex].equals("c")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;

            case "d":
                optionDRow.setBackgroundResource(
                        answerKeys[questionIndex].equals("d")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;
        }

        // ===== Correct Answer (if user got it wrong) =====
        if (!selectedAnswer.equals(answerKeys[questionIndex])) {
            // Runs only for a wrong choice. For example, choice "b" with key "d" leaves row B
            // marked wrong and turns row D correct. For a letter outside a–d, the first switch
            // colours nothing and only the correct row is marked.
            switch (answerKeys[questionIndex]) {
                case "a":
                    optionARow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
                case "b":
                    optionBRow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
                case "c":
                    optionCRow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
                case "d":
                    optionDRow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
            }
        }
    }

    /**
     * Callback from MobileAds.initialize in onCreate. The status is not inspected, so the banner
     * request is sent whatever it reports.
     */
    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * Click handler for bookmarkButton; all checks and storage are done in saveBookmark.
     */
    private void onBookmarkClicked(View view) {
        saveBookmark();
    }

    /**
     * Advances within the batch or, on its last question, opens the results screen. Both paths
     * first require the current question to have been answered. actionBar comes from onCreate's
     * lambda, so the title it sets is that of the bar captured at start-up.
     */
    private void onNextClicked(androidx.appcompat.app.ActionBar actionBar, View view) {

        // True for the first nine questions of a batch. For example, with a start of 0 and
        // batchEnd 9, indices 0 to 8 advance and index 9 falls to the results branch.
        if (questionIndex < batchEnd) {

            // Advancing is refused with a toast until checkAnswer has set currentAnswered for this
            // question.
            if (currentAnswered != 0) {
                questionIndex++;
                questionNumber++;
                // The title uses questionNumber, which counts from 1 in every batch, not the array
                // index.
                actionBar.setTitle(questionNumber + "/10");

                // The panel is hidden and emptied before the next question is drawn, and
                // explanationShown is cleared so onResume speaks the question rather than stale
                // feedback.
                explanationLayout.setVisibility(View.INVISIBLE);
                explanationTextView.setText("");
                explanationShown = false;

                optionARow.setEnabled(true);
                optionBRow.setEnabled(true);
                optionCRow.setEnabled(true);
                optionDRow.setEnabled(true);

                bookmarkButton.setEnabled(true);
                // Re-enables bookmarking and restores the label that saveBookmark replaced, since
                // a new question has not been saved yet.
                bookmarkButton.setText(getString(R.string.bookmark));

                // Draws the new question from the arrays. It must come after questionIndex has
                // been incremented above.
                showCurrentQuestion();

                // Resets the rows again after showCurrentQuestion, so the new question always
                // starts uncoloured even if showCurrentQuestion drew a stored answer.
                optionARow.setBackgroundResource(R.drawable.option_background_default);
                optionBRow.setBackgroundResource(R.drawable.option_background_default);
                optionCRow.setBackgroundResource(R.drawable.option_background_default);
                optionDRow.setBackgroundResource(R.drawable.option_background_default);

                // Cleared after drawing, so the next tap on an option counts as the first answer
                // to the new question.
                currentAnswered = 0;
                questionTextView.startAnimation(questionAnimation);

                // Reads the question aloud only when speech is on; otherwise it makes sure nothing
                // from the last question keeps playing.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeechIfActive();
                }

            } else {
                // Shown when Next is tapped before any answer; nothing else changes.
                Toast.makeText(
                        getApplicationContext(),
                        "Choose Your Answer",
                        Toast.LENGTH_SHORT
                ).show();
            }

        } else {

            // Reached on the batch's last question. With questionIndex 9 and batchEnd 9, an
            // answered question leads to the results screen.
            if (currentAnswered != 0) {
                // This guard returns only when questionIndex exceeds batchEnd by more than nine.
                // For example, 9 against 9 compares 9 > 18 and carries on.
                if (questionIndex > batchEnd + 9) return;

                // startActivity receives the ResultActivity intent built by the overridden
                // getIntent, and finish removes this screen so Back does not return to it. The
                // static counters stay as they are until the next onCreate or onBackPressed resets
                // them.
                startActivity(getIntent());
                finish();
            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "Choose Your Answer",
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    /**
     * Runs asynchronously after the TextToSpeech constructor in onCreate. Until it reports success
     * and the locale is set, any speech request is made with the engine's default language, if one
     * applies at all.
     */
    private void onTtsInitialized(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Asks for Hindi as used in India, to match the Devanagari text of the questions and
            // options.
            int langResult = textToSpeech.setLanguage(new Locale("hi", "IN"));
            // When the engine lacks Hindi data or does not support it, only an error is logged and
            // nothing is spoken here. Later calls to speak are still made with whatever language
            // the engine has.
            if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                // Speaks the first question as soon as the engine is ready, but only when the user
                // has speech enabled.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Opens a mail chooser for reporting an error in the current question. The body copies the
     * on-screen question and options plus the answer letter from answerKeys at questionIndex,
     * followed by a prompt for the user to describe the problem.
     */
    private void sendEmail(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the choices to apps that handle email messages, not every
        // app that shares text.
        emailIntent.setType("message/rfc822");

        // The recipient comes from the email string resource, passed as an array because
        // EXTRA_EMAIL expects a list of addresses.
        String[] addresses = { getString(R.string.email) };
        emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);

        // Build Body
        String body = questionTextView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText()
                + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText()+ "\nAns:- " + answerKeys[questionIndex];
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ErrorEmailSubject));
        // Prefixes the body with sep_22_main.dates at sep_22_main.selectedIndex, so the report
        // names the set that was opened. That static array and index belong to sep_22_main.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + sep_22_main.dates[sep_22_main.selectedIndex]+ " \n" +body + "\n\nExplain About Error:\n");

        // createChooser always shows the picker, even when a default mail app exists. No try block
        // surrounds this call, unlike the share.
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    /**
     * The toolbar Up arrow goes through onBackPressed, so it also resets the static progress and
     * opens sep_22_main.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Overrides Activity.getIntent, so every call on this activity, including the one in
     * onNextClicked, returns a new ResultActivity intent rather than the intent that launched it.
     * Each question in the batch becomes eight extras with a 1-based suffix.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        // The batch start is ((questionIndex - 1) / 10) * 10. For questionIndex 9 this gives 8 /
        // 10 = 0, and for 0 it gives -1 / 10, which Java truncates to 0, so both start at index 0.
        int questionsPerResult = 10;

        // Determine the starting index of the current batch within the results activity
        int startIndex = ((questionIndex - 1) / questionsPerResult) * questionsPerResult;

        // userAnswers stays null until onCreate reaches the point where it is allocated. In that
        // case, or if any array is null, the intent goes out with no extras.
        if (quizQuestions == null || optionsA == null || optionsB == null || optionsC == null ||
                optionsD == null || answerKeys == null || quizExplanations == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;
        }

        // i runs from 1 to 10, so the keys are QUESTIONS1 to QUESTIONS10 and so on, while
        // currentIndex counts from startIndex.
        for(int i = 1; i <= questionsPerResult; i++) {
            int currentIndex = startIndex + (i - 1);

            // Every array must reach currentIndex. The shortest array therefore decides how many
            // of the ten slots are filled.
            if (currentIndex < quizQuestions.length && currentIndex < optionsA.length &&
                    currentIndex < optionsB.length && currentIndex < optionsC.length &&
                    currentIndex < optionsD.length && currentIndex < answerKeys.length &&
                    currentIndex < quizExplanations.length && currentIndex < userAnswers.length) {

                intent.putExtra("QUESTIONS" + i, quizQuestions[currentIndex]);
                intent.putExtra("OPTION_A" + i, optionsA[currentIndex]);
                intent.putExtra("OPTION_B" + i, optionsB[currentIndex]);
                intent.putExtra("OPTION_C" + i, optionsC[currentIndex]);
                intent.putExtra("OPTION_D" + i, optionsD[currentIndex]);
                intent.putExtra("CORRECT_ANSWERS" + i, answerKeys[currentIndex]);
                intent.putExtra("DESCRIPTIONS" + i, quizExplanations[currentIndex]);
                intent.putExtra("USER_ANSWERS" + i, userAnswers[currentIndex]);
            } else {
                // Stops at the first index that any array lacks, so later slots are simply absent
                // rather than causing an index exception.
                Log.w("getIntent", "Array lengths are not as expected.");
                break; // Avoid crashing
            }
        }

        // Returned even when it is partly filled, so the results screen receives only the slots
        // that were written.
        return intent;
    }



    /**
     * Resets the same six static fields as resetQuizState and stops speech. It then starts
     * sep_22_main explicitly instead of calling super, so Back always lands on that screen, and
     * finishes this one.
     */
    @Override
    public void onBackPressed() {
        // Reset quiz-related variables
        currentAnswered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;

        stopSpeechNow();
        // An explicit intent from the application context. It starts a new sep_22_main whether or
        // not one is already in the back stack.
        Intent intent = new Intent(getApplicationContext(), sep_22_main.class);
        startActivity(intent);
        finish();
    }

    /**
     * Wires views, ads, sounds, speech and listeners, then sets the start position. The order
     * matters: userAnswers must exist before showCurrentQuestion, and batchEnd is set last from
     * the final questionIndex.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datahindi_layout);

        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // A custom title view is installed and the title is fixed at "1/10", since every batch
        // starts at its first question. getSupportActionBar assumes the theme provides an action
        // bar.
        actionBar.setCustomView(R.layout.action_bar_title_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.banner_container);

        // Hidden from the start so no empty space shows while the banner is still loading.
        adContainer.setVisibility(View.GONE);

        // Building the AdView in code lets its size come from the current screen width through
        // getBannerAdSize.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerAdsUnitId));
        adView.setAdSize(getBannerAdSize());
        adContainer.addView(adView);

        // The listener only toggles adContainer's visibility; a failed load leaves the quiz itself
        // unaffected.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }

        });

        // The banner request waits for this initialization callback, which runs onAdInitialized
        // and then loadBannerAd.
        MobileAds.initialize(this, this::onAdInitialized);


        questionTextView = findViewById(R.id.questionTextView);
        optionATextView = findViewById(R.id.optionA);
        optionBTextView = findViewById(R.id.optionB);
        optionCTextView = findViewById(R.id.optionC);
        optionDTextView = findViewById(R.id.optionD);
        emailButton = findViewById(R.id.email_button);
        explanationTextView = findViewById(R.id.DescriptionTextView);

        optionARow = findViewById(R.id.OptionARow);
        optionBRow = findViewById(R.id.OptionBRow);
        optionCRow = findViewById(R.id.OptionCRow);
        optionDRow = findViewById(R.id.OptionDRow);


        explanationLayout = findViewById(R.id.DescriptionLayout);

        // Makes the rows tappable even when the layout does not already mark them clickable.
        optionARow.setClickable(true);
        optionBRow.setClickable(true);
        optionCRow.setClickable(true);
        optionDRow.setClickable(true);


        // Clears any progress left in the static fields by earlier instances before questionIndex
        // is set below.
        resetQuizState();



        // One size from ThemeSettings is applied in sp units to the question, the options and the
        // explanation. Since it is read only here, a changed size appears from the next onCreate.
        float fontSize = ThemeSettings.getFontSize(this);

        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);



        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.share_button);
        nextButton = findViewById(R.id.solution_button);

        // Only logs when views are missing and carries on, so a missing view would fail later at
        // its first use.
        if (questionTextView == null || optionATextView == null || optionBTextView == null || optionCTextView == null || optionDTextView == null
                || emailButton == null || explanationTextView == null || nextButton == null || shareButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        // Both players are created when absent. The sound setting just below then decides their
        // volume.
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct_sound);
        }

        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong_sound);
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_animation);
        explanationAnimation = AnimationUtils.loadAnimation(this, R.anim.feedback_animation);
        questionTextView.startAnimation(questionAnimation);

        setOptionClickListeners();

        bookmarkButton.setOnClickListener(this::onBookmarkClicked);

        // Applies the stored sound preference to both players so a muted choice carries over
        // between visits.
        boolean musicOn = ThemeSettings.isSoundEnabled(this);

        if (musicOn) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        // Sized to quizQuestions, and every slot is set to "" rather than null, so isEmpty works
        // in showCurrentQuestion and getIntent never sends null.
        userAnswers = new String[quizQuestions.length];
        Arrays.fill(userAnswers, "");

        // The lambda captures actionBar, so onNextClicked updates the same bar it was given here.
        nextButton.setOnClickListener(view -> onNextClicked(actionBar, view));

        try {
            // Initialization finishes later in onTtsInitialized. If the constructor throws,
            // textToSpeech stays null and the quiz runs silently.
            textToSpeech = new TextToSpeech(this, this::onTtsInitialized);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }
        emailButton.setOnClickListener(this::sendEmail);

        shareButton.setOnClickListener(this::shareOnWhatsApp);

        // The set chosen on sep_22_main decides the start: selectedIndex 0 gives index 0, and 1
        // gives 10. The nonzero check changes nothing, since 0 times 10 is still 0.
        questionIndex = sep_22_main.selectedIndex;
        if (sep_22_main.selectedIndex != 0) questionIndex *= 10;

        // Looks up the same view id again, so questionTextView ends up with the view it already
        // held.
        questionTextView = findViewById(R.id.questionTextView);

        // Must run after questionIndex and userAnswers are set, so the first question and any
        // stored highlight are drawn.
        showCurrentQuestion();


        // Sets the last index of the batch to nine past the start, so onNextClicked leaves for the
        // results screen after ten questions.
        batchEnd = questionIndex + 9;
    }



    /**
     * Runs again after every invalidateOptionsMenu, re-inflating the menu and syncing both icons
     * from ThemeSettings.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sep_22_quiz_menu, menu);

        // Sync icons on start
        updateSpeechIcon(menu.findItem(R.id.reset_speech_to_text));
        updateMusicIcon(menu.findItem(R.id.reset_mute_speech_to_text));

        return true;
    }



    /**
     * Frees both players and sets them to null so no later null check touches a released player.
     * It also destroys the banner and stops and shuts down the speech engine.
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
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    /**
     * Four menu items are handled here; all other ids go to the superclass, which passes the Up
     * arrow on to onSupportNavigateUp.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Opens the VideoSolutionLink URL with ACTION_VIEW, leaving the choice of app to the
        // system.
        if (id == R.id.reset_fullscreen) {
            String url = getString(R.string.VideoSolutionLink);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            return true;
        }

        // Flips the stored speech flag and acts on the previous value. If speech was on, it is
        // stopped; if it was off, the current question is spoken at once.
        if (id == R.id.reset_speech_to_text) {
            boolean isTtsOn = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !isTtsOn);

            // speakQuestion does not check the flag itself, so this branch decides whether to
            // speak.
            if (isTtsOn) {
                stopSpeechIfActive();
            } else {
                speakQuestion();
            }

            updateSpeechIcon(item);
            return true;
        }

        // Flips the stored sound flag and sets both players' volume to match before redrawing the
        // icon.
        if (id == R.id.reset_mute_speech_to_text) {
            boolean newState = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newState);

            if (newState) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateMusicIcon(item);
            return true;
        }

        // Opens the shared settings dialog with this activity as its context.
        if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops speech only if it is speaking, and pauses players that are playing, so nothing keeps
     * sounding after the screen leaves the foreground. The banner is paused too.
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
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner, then re-speaks if speech is on. After an answer it reads the explanation
     * panel's text; otherwise it reads the question. Both this and onTtsInitialized may request
     * speech on first launch, and QUEUE_FLUSH makes the later request replace the earlier one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Restore speech if enabled
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String speechText;

            // explanationShown picks what is spoken: the visible answer or explanation text, or
            // the question built by buildQuestionSpeech.
            if (explanationShown) {
                // Explanation mode (Correct/Wrong)
                speechText = explanationTextView.getText().toString();
            } else {
                // Question mode
                speechText = buildQuestionSpeech();
            }

            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }


    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Pauses the players and the banner again, matching onPause, for the case where the activity
     * stops after pausing.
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
