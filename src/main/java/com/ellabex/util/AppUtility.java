/*
 * Holds app-wide static state: web service endpoints built by joining baseUrl with a service path,
 * session values such as user and student codes, ad and test flags, cached menu level lists and
 * one shared Gson instance. Most fields are not final, so code anywhere can overwrite them.
 */
package com.ellabex.util;

import android.os.Environment;

import com.google.gson.Gson;
import com.ellabex.R;
import com.ellabex.beans.MenuSubMenu;

import java.util.List;

public class AppUtility {

    /**
     * A Boolean wrapper that starts null, so unboxing it before assignment throws
     * NullPointerException.
     */
    public static Boolean Result;

    /**
     * Every endpoint below is this prefix plus a path; LOGIN_URL adds no slash, while the others
     * add one, giving two slashes after the host.
     */
    public static final String baseUrl ="http://letusc.example/";

    // Server Url
    public static final String LOGIN_URL = baseUrl + "Services/Service.svc/PostLogin";

    public static final String CHANGE_PASSWORD_URL = baseUrl + "/Services/Service.svc/PostChangePassword";

    public static final String TEST_RESULT_URL = baseUrl + "/MCQServices/MCQService.svc/PostTestResult";

    public static final String QUESTION_URL = baseUrl + "/MCQServices/MCQService.svc/PostTest";

    public static final String GIVEN_TEST_LIST_URL = baseUrl + "/MCQServices/MCQService.svc/PostGivenTestList";

    public static final String GIVEN_TEST_QUESTION_URL = baseUrl + "/MCQServices/MCQService.svc/PostGivenTestQuestion";

    public static final String EXAMLIST_URL = baseUrl + "/MCQServices/MCQService.svc/PostTestList";


    public static boolean IsFirstTimeHome = false;

    public static boolean IsFirstAudio = false;

    public static String App_Name = "Application Architecture Guide For Beginners";
    public static String PDFDownloadedStatus = "S";
    /**
     * Computed once when the class loads, so later changes to App_Name do not change this path.
     */
    public static String StorePDFPath = Environment.getExternalStorageDirectory() + "/" + App_Name +
            "/";
    public static String PackageName = "";
    public static String ProgressDialogType = "Circle";
    /**
     * Holds a color resource id, which must be resolved through resources to get the actual color
     * value.
     */
    public static int ProgressDialogColor = R.color.White;//by default it is White

    public static String IsTeacher = "";

    /**
     * These start as empty strings rather than null, so string calls on them do not throw before
     * they are set.
     */
    public static String KEY_USERNAME = "";
    public static String KEY_CLASSCODE = "";
    public static String KEY_STUDENTCODE = "";
    public static String DIRECTORY_PATH = "";
    public static String KEY_STUDENTNAME = "";
    public static String KEY_PASSWORD = "";
    public static String KEY_NEW_PASSWORD = "";
    public static String KEY_TEST_ID = "testId";
    public static final String KEY_TEST_SUBMIT = "testSubmit";
    /**
     * Unlike the endpoints above, these are not final and may be reassigned at runtime, though
     * each is first built from baseUrl at class load.
     */
    public static String FORGOT_PASSWORD = baseUrl + "/Services/Service.svc/PostForgotPassword";
    public static String SIGNUP_FOR_GUEST = baseUrl + "/Services/Service.svc/PostRegistration";
    public static String OTP_VERIFICATION_URL = baseUrl + "/Services/Service.svc/PostOTPVerification";
    public static String SETTING_URL = baseUrl + "/Services/Service.svc/PostSetting";
    public static String ABOUT_US = baseUrl + "/Services/Service.svc/PostAboutUs";
    public static String REFERENCE_APP = baseUrl + "/Services/Service.svc/PostReferenceApp";
    public static String MENU_SUBMENU = baseUrl + "/Services/Service.svc/PostGetMenuSubMenu";
    public static String GET_PROFILE = baseUrl + "/Services/Service.svc/PostProfile";
    public static String UPDATE_PROFILE = baseUrl + "/Services/Service.svc/PostUpdateProfile";
    public static String GET_AUDIO_LIST = baseUrl + "/MCQServices/MCQService.svc/PostGetAudioList";

    public static final Gson GSON = new Gson();

    public static String RESEND_OTP_URL = baseUrl +"/MCQServices/MCQService.svc/PostReSendOTPMail";
    public static String GET_LEVELS =baseUrl + "/MCQServices/MCQService.svc/PostLevel";
    /**
     * Builds the same address as EXAMLIST_URL.
     */
    public static String GET_ALL_TEST_LIST =baseUrl+"/MCQServices/MCQService.svc/PostTestList";

    public static Boolean PassingCriteria = false;


    public static String Level = "";

    /**
     * These start with a value, so unboxing does not throw; of the five, only
     * AboveIsAdvertiesVisible starts true.
     */
    public static Boolean IsAdvertiesVisible = false;
    public static Boolean AboveIsAdvertiesVisible = true;
    public static Boolean InterstitialAdvertiesVisible = false;
    public static Boolean BottomBannerAdvertiesVisible = false;
    public static Boolean AboveBannerAdvertiesVisible = false;

    public static String OnlineOffline = "1";


    /**
     * The level lists start null and nothing here creates them, so callers must assign them before
     * use.
     */
    public static List<MenuSubMenu> Level2Group;


    public static List<MenuSubMenu> Level3Group;


    public static List<MenuSubMenu> Level4Group;


    public static List<MenuSubMenu> Level5Group;


    public static List<MenuSubMenu> MenuSubMenuResponse;

    public static List<MenuSubMenu> MenuMenuCodeList;


    public static String AudioFilesURL = "";

    public static Boolean isFirstOpen = true;


}
