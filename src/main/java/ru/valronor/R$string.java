/*
 * Holds one public static int per named entry, each set to a fixed hexadecimal number, so other
 * code can pass a symbolic name instead of a raw number wherever an int identifier is expected.
 * The class has no methods or instance state: its only shared state is these static fields,
 * assigned when the class is initialized on first use and read directly by callers. No field is
 * final, so none is a compile-time constant. Callers read the current value at run time, an
 * assignment anywhere changes what every caller sees, and the names cannot serve as switch case
 * labels or annotation element values. All values begin with 0x7f14 and strictly increase from the
 * first field to the last, so no two fields here hold the same number.
 */
package ru.valronor;

/**
 * The dollar sign belongs to this top-level class's own name, so Java source writes
 * R$string.aboutMe rather than R.string.aboutMe. Final only blocks subclassing, and because no
 * constructor is declared, Java still supplies a public no-argument one, though an instance would
 * carry no state of its own.
 */
public final class R$string {
    /**
     * Smallest value in the class. Most neighbours differ by exactly one, as here with accept at
     * 0x7f14001d, but the sequence has gaps, so a value cannot be computed from a field's position
     * in the file.
     */
    public static int aboutMe=0x7f14001c;
    public static int accept=0x7f14001d;
    public static int acceptPrivacy=0x7f14001e;
    public static int accessNotification=0x7f14001f;
    public static int access_error_title=0x7f140020;
    /**
     * The numbers skip 0x7f140021: access_error_title just above holds 0x7f140020 and this field
     * holds 0x7f140022, so no field of this class holds the value between them.
     */
    public static int ad_not_avalible=0x7f140022;
    public static int admin=0x7f140023;
    public static int adultMaterials=0x7f140024;
    public static int adultsWarning=0x7f140025;
    public static int all=0x7f140026;
    public static int android_r_installing_method=0x7f140027;
    public static int android_r_installing_method_saf=0x7f140028;
    public static int android_r_installing_method_shizuku=0x7f140029;
    /**
     * Another skip, of three values, from android_r_installing_method_shizuku at 0x7f140029 to
     * 0x7f14002d here; 0x7f14002a to 0x7f14002c belong to no field in this class.
     */
    public static int appLanguage=0x7f14002d;
    public static int appPrivacyPolicy=0x7f14002e;
    public static int app_name=0x7f14002f;
    public static int app_outdated_button=0x7f140030;
    public static int app_outdated_title=0x7f140031;
    public static int basicsTitle=0x7f14003f;
    /**
     * A wider jump: basicsTitle is 0x7f14003f and this field is 0x7f140073, a difference of 0x34,
     * or 52, so neighbouring names can sit far apart numerically.
     */
    public static int blitzAlert=0x7f140073;
    public static int bodyKits=0x7f140074;
    public static int bonuses=0x7f140075;
    public static int cam=0x7f140088;
    public static int cancel=0x7f14008c;
    public static int changeInstallMethod=0x7f14008d;
    public static int close=0x7f140092;
    public static int codeSent=0x7f140097;
    public static int coins_exchange_title=0x7f140098;
    public static int coins_future_info=0x7f140099;
    public static int coins_get_title=0x7f14009a;
    public static int coins_watch_ad=0x7f14009b;
    public static int coins_watch_ad_install=0x7f14009c;
    public static int colon=0x7f14009d;
    public static int colorSchemeTitle=0x7f14009e;
    /**
     * Holds an int like every field here, not a pattern; Java's typing keeps it out of any
     * parameter that needs a String, so it only fits where an int is accepted.
     */
    public static int comment_time_date_pattern=0x7f14009f;
    public static int comment_time_just_now=0x7f1400a0;
    public static int comment_time_yesterday=0x7f1400a1;
    public static int commentsString=0x7f1400a2;
    public static int comments_error_no_internet_message=0x7f1400a3;
    public static int comments_error_no_internet_title=0x7f1400a4;
    public static int comments_error_server_message=0x7f1400a5;
    public static int comments_error_server_title=0x7f1400a6;
    public static int comments_error_unknown_message=0x7f1400a7;
    public static int comments_error_unknown_title=0x7f1400a8;
    public static int comments_role_author=0x7f1400a9;
    public static int comments_role_dev=0x7f1400aa;
    public static int comments_role_mod=0x7f1400ab;
    public static int comments_role_premium=0x7f1400ac;
    /**
     * The run breaks after the comments_role entries: comments_role_premium is 0x7f1400ac and this
     * field is 0x7f1400c9, a difference of 0x1d, or 29.
     */
    public static int complain=0x7f1400c9;
    public static int complaintSent=0x7f1400ca;
    public static int complaintUser=0x7f1400cb;
    public static int confirmPrivacy=0x7f1400cc;
    public static int confirm_deletion_dialog_message=0x7f1400cd;
    public static int confirm_deletion_dialog_title=0x7f1400ce;
    public static int confirmation=0x7f1400d0;
    public static int conflicting_mods=0x7f1400d1;
    public static int contact_support=0x7f1400d2;
    public static int continue_downloading=0x7f1400d3;
    public static int contributor=0x7f1400d4;
    public static int contributorPremium=0x7f1400d5;
    public static int copy=0x7f1400d6;
    public static int decline=0x7f1400fd;
    public static int defaultTile=0x7f1400fe;
    /**
     * Only a number, 0x7f140103, lives in this class under this name; whatever the name describes
     * is not stored here, and reading the field yields no text.
     */
    public static int default_web_client_id=0x7f140103;
    public static int delete=0x7f140106;
    public static int deleteComment=0x7f140107;
    public static int delete_mod=0x7f140108;
    public static int descriptionTitle=0x7f140109;
    public static int developer=0x7f14010a;
    public static int different_versions_dialog_message=0x7f14010b;
    public static int different_versions_dialog_title=0x7f14010c;
    public static int different_versions_dialog_update_app=0x7f14010d;
    public static int different_versions_dialog_update_game=0x7f14010e;
    public static int discord=0x7f14010f;
    /**
     * Both URL-named fields, this one and download_modded_apk_url, are ints from the same rising
     * run, so neither can be passed where a String URL is expected.
     */
    public static int download_application_url=0x7f140111;
    public static int download_dialog_message=0x7f140112;
    public static int download_dialog_title=0x7f140113;
    public static int download_error_description=0x7f140114;
    public static int download_error_title=0x7f140115;
    public static int download_modded_apk_url=0x7f140116;
    public static int downloaddialog=0x7f140117;
    public static int editProfileLink=0x7f14012a;
    public static int email=0x7f14012b;
    public static int emailOrUserNameExists=0x7f14012c;
    public static int enable_external_mods=0x7f14012d;
    public static int error_message=0x7f140130;
    public static int error_title=0x7f140131;
    /**
     * Gap of 0x3c, or 60, from error_title at 0x7f140131 to 0x7f14016d here.
     */
    public static int favoritesFragmentTitle=0x7f14016d;
    public static int favorites_empty_title=0x7f14016e;
    public static int favorites_remove=0x7f14016f;
    public static int fillAllFields=0x7f140174;
    public static int filters=0x7f140175;
    public static int fine=0x7f140176;
    public static int firstName=0x7f14017e;
    /**
     * File order here is not name order, yet values keep rising: firstName is 0x7f14017e, this
     * field 0x7f14017f, valroNorModMaker 0x7f140180 and forCoinSuccess 0x7f140181. Sorting the
     * fields by name would therefore break the rising sequence.
     */
    public static int valroNorChoiceTitle=0x7f14017f;
    public static int valroNorModMaker=0x7f140180;
    public static int forCoinSuccess=0x7f140181;
    public static int forgotPassword=0x7f140182;
    public static int forgotPasswordTitle=0x7f140183;
    public static int fraud=0x7f140184;
    public static int game_not_found_error_message=0x7f140185;
    public static int game_not_found_error_title=0x7f140186;
    public static int game_outdated_button=0x7f140187;
    public static int game_outdated_title=0x7f140188;
    public static int gamesFragmentTitle=0x7f140189;
    public static int games_title=0x7f14018a;
    /**
     * Like the google_ fields below (0x7f140195 to 0x7f140198), this is a plain int in the same
     * sequence; the class keeps no key or identifier text of its own.
     */
    public static int gcm_defaultSenderId=0x7f14018b;
    public static int getComments=0x7f14018f;
    public static int getGames=0x7f140190;
    public static int getLastMods=0x7f140191;
    public static int getLastUpdatedMods=0x7f140192;
    public static int getMod=0x7f140193;
    public static int getTopMods=0x7f140194;
    public static int google_api_key=0x7f140195;
    public static int google_app_id=0x7f140196;
    public static int google_crash_reporting_api_key=0x7f140197;
    public static int google_storage_bucket=0x7f140198;
    public static int greeting_afternoon=0x7f140199;
    public static int greeting_evening=0x7f14019a;
    public static int greeting_morning=0x7f14019b;
    public static int greeting_night=0x7f14019c;
    public static int greeting_with_name=0x7f14019d;
    public static int hangar=0x7f14019e;
    public static int hangar_unavaible_description=0x7f14019f;
    public static int hangar_unavaible_title=0x7f1401a0;
    public static int home_error_unknown_message=0x7f1401a2;
    public static int home_error_unknown_title=0x7f1401a3;
    /**
     * The run jumps by 0x0d here, from home_error_unknown_title at 0x7f1401a3 to 0x7f1401b0, again
     * leaving values that no field of this class uses.
     */
    public static int image_slider_number=0x7f1401b0;
    public static int inMonth=0x7f1401b1;
    public static int installMethodNotSelected=0x7f1401b5;
    public static int installMethodTitle=0x7f1401b6;
    public static int install_with_shizuku=0x7f1401b7;
    public static int installation_error_message=0x7f1401b8;
    public static int installation_error_title=0x7f1401b9;
    public static int installation_is_being_canceled=0x7f1401ba;
    public static int installed=0x7f1401bb;
    public static int insults=0x7f1401bc;
    public static int interf=0x7f1401bd;
    public static int joy=0x7f1401bf;
    public static int kilobytesSpeedString=0x7f1401c0;
    public static int languageSelection=0x7f1401c3;
    public static int lastModsTitle=0x7f1401c4;
    public static int last_updated=0x7f1401c5;
    public static int left_time=0x7f1401c6;
    public static int licenseTitle=0x7f1401d2;
    public static int loadScrean=0x7f1401d3;
    public static int loading=0x7f1401d4;
    public static int loading_ad=0x7f1401d5;
    public static int logInToComment=0x7f1401d6;
    public static int logInToVote=0x7f1401d7;
    public static int login=0x7f1401d8;
    public static int loginToRate=0x7f1401d9;
    public static int login_to_get_coins=0x7f1401da;
    public static int loyalty_terms=0x7f1401db;
    public static int loyalty_terms_link=0x7f1401dc;
    /**
     * One of the larger gaps in the file: loyalty_terms_link is 0x7f1401dc and this field is
     * 0x7f14023f, a difference of 0x63, or 99.
     */
    public static int mainFragmentTitle=0x7f14023f;
    public static int managerFragmentTitle=0x7f140240;
    public static int manager_screen_apk_not_found_button=0x7f140241;
    public static int manager_screen_apk_not_found_description_main=0x7f140242;
    public static int manager_screen_apk_not_found_description_tip0=0x7f140243;
    public static int manager_screen_apk_not_found_description_tip1=0x7f140244;
    public static int manager_screen_apk_not_found_description_tip2=0x7f140245;
    public static int manager_screen_apk_not_found_title=0x7f140246;
    public static int manager_screen_mods_not_found=0x7f140247;
    public static int manager_title=0x7f140248;
    public static int mapRest=0x7f140249;
    /**
     * Another large step, 0x4b or 75, from mapRest at 0x7f140249. From here the fields rise by one
     * each, from 0x7f140294 through mods_priority_warning_title at 0x7f1402b4.
     */
    public static int megabytesSpeedString=0x7f140294;
    public static int modInstallSuccessfully=0x7f140295;
    public static int modPacks=0x7f140296;
    public static int modRated=0x7f140297;
    public static int mod_collisions_dialog_button_continue=0x7f140298;
    /**
     * Fields sharing a prefix, such as the four mod_collisions_dialog entries from 0x7f140298 to
     * 0x7f14029b, sit in one unbroken run, but nothing in the class ties them together beyond
     * their adjacent values.
     */
    public static int mod_collisions_dialog_button_disable_collisions=0x7f140299;
    public static int mod_collisions_dialog_message=0x7f14029a;
    public static int mod_collisions_dialog_title=0x7f14029b;
    public static int mod_deprecated_decsription=0x7f14029c;
    public static int mod_deprecated_title=0x7f14029d;
    public static int mod_deprecated_update=0x7f14029e;
    public static int mod_error_not_found_title=0x7f14029f;
    public static int mod_error_unknown_title=0x7f1402a0;
    public static int mod_installing_title=0x7f1402a1;
    public static int mod_is_unavailable_or_link_broken=0x7f1402a2;
    public static int mod_page_install=0x7f1402a3;
    public static int mod_page_no_comments=0x7f1402a4;
    public static int mod_page_rewarded_hint=0x7f1402a5;
    public static int mod_priority_drag_instruction=0x7f1402a6;
    public static int mod_size_mb=0x7f1402a7;
    public static int mod_size_null=0x7f1402a8;
    public static int mod_unavailable_message=0x7f1402a9;
    public static int mod_unavailable_title=0x7f1402aa;
    public static int modapk_not_found_dialog_button=0x7f1402ab;
    public static int modapk_not_found_dialog_description=0x7f1402ac;
    public static int moderator=0x7f1402ad;
    public static int modsCountString=0x7f1402ae;
    public static int mods_priority_warning_description_main=0x7f1402af;
    public static int mods_priority_warning_description_tip0=0x7f1402b0;
    public static int mods_priority_warning_description_tip1=0x7f1402b1;
    public static int mods_priority_warning_description_tip2=0x7f1402b2;
    public static int mods_priority_warning_description_tip3=0x7f1402b3;
    public static int mods_priority_warning_title=0x7f1402b4;
    public static int more=0x7f1402d9;
    public static int moreFragmentTitle=0x7f1402da;
    /**
     * Gap of 0x52, or 82, from moreFragmentTitle at 0x7f1402da.
     */
    public static int nav_move_to_homepage=0x7f14032c;
    public static int needVpn=0x7f140330;
    public static int newPassword=0x7f140331;
    public static int newVersionAvailable=0x7f140332;
    public static int new_version_title=0x7f140333;
    public static int nickName=0x7f140334;
    public static int no=0x7f140335;
    public static int noAccountFavorites=0x7f140336;
    public static int noConnection=0x7f140337;
    public static int noFavorites=0x7f140338;
    public static int noTextComment=0x7f140339;
    public static int not_enough_error=0x7f14033a;
    public static int notificationTitle=0x7f14033c;
    public static int notificationsDisable=0x7f14033d;
    public static int notificationsDisableDescription=0x7f14033e;
    public static int oldVersion=0x7f14033f;
    public static int open=0x7f140340;
    /**
     * Since no field is final, an assignment such as
     * open_autostart_and_batterysafer_settings_message = 0 anywhere in the program would change
     * the value every later reader sees, and two fields could then hold the same number.
     */
    public static int open_autostart_and_batterysafer_settings_message=0x7f140343;
    public static int open_autostart_settings_button=0x7f140344;
    public static int open_autostart_settings_message=0x7f140345;
    public static int open_batterysafer_settings_button=0x7f140346;
    public static int open_batterysafer_settings_message=0x7f140347;
    public static int optim=0x7f140348;
    public static int other=0x7f140349;
    public static int ourSocialNetworksTitle=0x7f14034a;
    public static int password=0x7f14034b;
    public static int passwordChanged=0x7f14034c;
    public static int payByGooglePlay=0x7f140352;
    public static int payByRuStore=0x7f140353;
    /**
     * Gap of 0x57, or 87, from payByRuStore at 0x7f140353.
     */
    public static int pcModification=0x7f1403aa;
    public static int percent=0x7f1403ab;
    public static int permissions_not_granted_launch=0x7f1403ac;
    public static int permissions_not_granted_message=0x7f1403ad;
    public static int permissions_not_granted_title=0x7f1403ae;
    public static int popular=0x7f1403b0;
    public static int premiumIsActivate=0x7f1403b1;
    public static int premiumIsActivateByValroNor=0x7f1403b2;
    public static int premiumIsActiveByGooglePlay=0x7f1403b3;
    public static int premiumIsActiveByRustore=0x7f1403b4;
    public static int premiumNotActive=0x7f1403b5;
    public static int premiumSubscribe=0x7f1403b6;
    public static int premium_activated=0x7f1403b7;
    public static int premium_best_offer=0x7f1403b8;
    public static int premium_expired=0x7f1403b9;
    public static int premium_get_for_price=0x7f1403ba;
    public static int premium_no_ads=0x7f1403bb;
    public static int premium_no_timers=0x7f1403bc;
    public static int premium_title=0x7f1403bd;
    public static int preparing_for_installation=0x7f1403be;
    public static int privacyPolicy=0x7f1403bf;
    public static int privacy_policy_dialog_message=0x7f1403c2;
    public static int profile=0x7f1403c3;
    public static int project_id=0x7f1403c4;
    public static int rateDone=0x7f1403c7;
    public static int rateModString=0x7f1403c8;
    public static int register=0x7f1403c9;
    public static int registration=0x7f1403ca;
    public static int rememberInstallMethod=0x7f1403cb;
    public static int remod=0x7f1403cc;
    public static int removeMods=0x7f1403cd;
    public static int removeModsError=0x7f1403ce;
    public static int removeModssuccessfully=0x7f1403cf;
    public static int removeOneModAtManager=0x7f1403d0;
    public static int reply=0x7f1403d1;
    public static int replyTo=0x7f1403d2;
    public static int restore=0x7f1403d3;
    public static int restorePassword=0x7f1403d4;
    public static int retry=0x7f1403d5;
    public static int saf_access_error_message=0x7f1403e5;
    public static int scopes=0x7f1403e6;
    public static int sdlc_1080p_required=0x7f1403e7;
    public static int sdlc_required=0x7f1403e8;
    public static int searchLink=0x7f1403e9;
    public static int searchTitle=0x7f1403ea;
    public static int search_clear=0x7f1403eb;
    public static int search_empty=0x7f1403ec;
    public static int search_prompt_message=0x7f1403ee;
    public static int search_prompt_title=0x7f1403ef;
    public static int secondName=0x7f1403f3;
    public static int send=0x7f1403f5;
    public static int serverError=0x7f1403f6;
    public static int settingsTitle=0x7f1403f7;
    /**
     * Value order follows file order, not name order: the valronor pair holds 0x7f1403f8 and
     * 0x7f1403f9, below the system pair at 0x7f1403fa and 0x7f1403fb, though system sorts first by
     * name.
     */
    public static int settings_color_scheme_valronor=0x7f1403f8;
    public static int settings_color_scheme_valronor_desc=0x7f1403f9;
    public static int settings_color_scheme_system=0x7f1403fa;
    public static int settings_color_scheme_system_desc=0x7f1403fb;
    public static int settings_language_en=0x7f1403fc;
    public static int settings_language_en_desc=0x7f1403fd;
    public static int settings_language_ru=0x7f1403fe;
    public static int settings_language_ru_desc=0x7f1403ff;
    public static int settings_theme_auto=0x7f140400;
    public static int settings_theme_auto_desc=0x7f140401;
    public static int settings_theme_day=0x7f140402;
    public static int settings_theme_day_desc=0x7f140403;
    public static int settings_theme_night=0x7f140404;
    public static int settings_theme_night_desc=0x7f140405;
    public static int share=0x7f140406;
    public static int shareMod=0x7f140407;
    public static int sharedservice_timeout_message=0x7f140408;
    public static int sharedservice_timeout_title=0x7f140409;
    /**
     * shizukuLink at 0x7f14040a and sizukuLink at 0x7f140416 below are separate fields with
     * different values, so the spelling a caller uses decides which number it gets.
     */
    public static int shizukuLink=0x7f14040a;
    public static int shizukuTitle=0x7f14040b;
    public static int shizuku_access_error_message=0x7f14040c;
    public static int shizuku_not_running_message=0x7f14040d;
    public static int shizuku_not_running_title=0x7f14040e;
    public static int sixsense=0x7f140411;
    public static int size_unit_b=0x7f140412;
    public static int size_unit_gb=0x7f140413;
    public static int size_unit_kb=0x7f140414;
    public static int size_unit_mb=0x7f140415;
    public static int sizukuLink=0x7f140416;
    public static int skins=0x7f140417;
    public static int sounds=0x7f14041a;
    public static int spam=0x7f14041b;
    /**
     * The size_unit and speed_unit groups each hold four consecutive values, 0x7f140412 to
     * 0x7f140415 and 0x7f14041c to 0x7f14041f. In both groups the suffixes b, gb, kb and mb sit at
     * offsets 0 to 3 from the _b field.
     */
    public static int speed_unit_b=0x7f14041c;
    public static int speed_unit_gb=0x7f14041d;
    public static int speed_unit_kb=0x7f14041e;
    public static int speed_unit_mb=0x7f14041f;
    public static int subinfo=0x7f140432;
    public static int successBuyProduct=0x7f140433;
    /**
     * The eight target_game fields run without a break from 0x7f140436 to 0x7f14043d.
     */
    public static int target_game_everlasting_summer=0x7f140436;
    public static int target_game_gta3=0x7f140437;
    public static int target_game_gta_sa=0x7f140438;
    public static int target_game_select=0x7f140439;
    public static int target_game_select_variant_tanks=0x7f14043a;
    public static int target_game_select_variant_tanks_modded=0x7f14043b;
    public static int target_game_select_variant_wot=0x7f14043c;
    public static int target_game_tank_company=0x7f14043d;
    public static int telegram=0x7f14043e;
    public static int terms_of_use=0x7f140440;
    public static int tester=0x7f140442;
    public static int textCopied=0x7f140443;
    public static int themeTitle=0x7f140444;
    public static int tiktok=0x7f140445;
    public static int time_left_days=0x7f140446;
    public static int time_left_hours=0x7f140447;
    public static int time_left_minutes_seconds=0x7f140448;
    /**
     * The tracer_ fields are ints from the same sequence, 0x7f14044c to 0x7f14044e, not tokens or
     * identifiers in themselves.
     */
    public static int tracer_app_token=0x7f14044c;
    public static int tracer_environment=0x7f14044d;
    public static int tracer_mapping_uuid=0x7f14044e;
    public static int tryCount=0x7f14044f;
    public static int tryFail=0x7f140450;
    public static int try_again=0x7f140451;
    /**
     * The largest gap in the file: try_again is 0x7f140451 and this field is 0x7f1404f1, a
     * difference of 0xa0, or 160.
     */
    public static int unVote=0x7f1404f1;
    public static int unpack_loading_progress=0x7f1404f2;
    public static int unpack_loading_title=0x7f1404f3;
    public static int unsupported_sight_message=0x7f1404f4;
    public static int unsupported_sight_title=0x7f1404f5;
    public static int update=0x7f1404f6;
    public static int userName=0x7f1404f7;
    public static int userNameOrEmail=0x7f1404f8;
    public static int userNotExist=0x7f1404f9;
    public static int vk=0x7f1404fb;
    public static int wait_with_timer=0x7f1404fe;
    public static int warning=0x7f1404ff;
    public static int web_certificate_issued_by=0x7f140500;
    public static int web_certificate_unavailable=0x7f140501;
    public static int web_certificate_valid_until=0x7f140502;
    public static int web_connection_insecure=0x7f140503;
    public static int web_connection_secure=0x7f140504;
    public static int web_copy_link=0x7f140505;
    public static int web_open_in_browser=0x7f140506;
    public static int web_page_info_title=0x7f140507;
    public static int web_page_loading=0x7f140508;
    public static int web_reload=0x7f140509;
    public static int web_stop_loading=0x7f14050a;
    public static int website=0x7f14050b;
    public static int welcome=0x7f14050c;
    public static int what_is_shizuku=0x7f14050d;
    public static int writeComment=0x7f14050e;
    public static int wrongData=0x7f14050f;
    /**
     * Four values, 0x7f140510 to 0x7f140513, lie between wrongData and this field, and no field of
     * this class holds any of them.
     */
    public static int yes=0x7f140514;
    /**
     * Highest value in the class, at 0x7f140515. Every other field is smaller, which keeps the
     * numbers rising from the top of the file to here.
     */
    public static int youTube=0x7f140515;
}
