package com.dratador.a50000gkquestionshindi;

/**
 * Android creates and recreates this activity itself, for example after a configuration change, so
 * anything held in instance fields here lasts only as long as one instance. No lifecycle method is
 * overridden here, so the class adds only the option table below on top of AppCompatActivity.
 */
public class sep_22_quiz extends androidx.appcompat.app.AppCompatActivity {
    String[] quizOptions = {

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
}
