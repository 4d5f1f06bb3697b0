package com.solvivex;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int appPrimary = 0x7f06001f;
        public static int appSecondary = 0x7f060020;
        public static int lightBlack = 0x7f0600b3;
        public static int notch = 0x7f060363;
        public static int white = 0x7f060404;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f0800c0;
        public static int node_modules_reactnativecountrypickermodal_lib_assets_images_close = 0x7f080109;
        public static int node_modules_reactnativecountrypickermodal_lib_assets_images_closeios = 0x7f08010a;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowdown = 0x7f08010b;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowup = 0x7f08010c;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_close = 0x7f08010d;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_tick = 0x7f08010e;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowdown = 0x7f08010f;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowup = 0x7f080110;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_close = 0x7f080111;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_tick = 0x7f080112;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f080113;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f080114;
        public static int rn_edit_text_material = 0x7f080127;
        public static int src_assets_images_1_place = 0x7f080129;
        public static int src_assets_images_2_place = 0x7f08012a;
        public static int src_assets_images_3_place = 0x7f08012b;
        public static int src_assets_images_add_icon = 0x7f08012c;
        public static int src_assets_images_applepaybutton = 0x7f08012d;
        public static int src_assets_images_arrow = 0x7f08012e;
        public static int src_assets_images_arrowbtn = 0x7f08012f;
        public static int src_assets_images_auth_bg = 0x7f080130;
        public static int src_assets_images_babylonparklogo = 0x7f080131;
        public static int src_assets_images_back_arrow = 0x7f080132;
        public static int src_assets_images_back_button = 0x7f080133;
        public static int src_assets_images_backgoundwithlogo = 0x7f080134;
        public static int src_assets_images_background = 0x7f080135;
        public static int src_assets_images_base = 0x7f080136;
        public static int src_assets_images_bigpackage = 0x7f080137;
        public static int src_assets_images_bottomtabbar = 0x7f080138;
        public static int src_assets_images_box = 0x7f080139;
        public static int src_assets_images_braceleticon = 0x7f08013a;
        public static int src_assets_images_braceletlinked = 0x7f08013b;
        public static int src_assets_images_buy = 0x7f08013c;
        public static int src_assets_images_cameraframe = 0x7f08013d;
        public static int src_assets_images_cardicon = 0x7f08013e;
        public static int src_assets_images_cardlinked = 0x7f08013f;
        public static int src_assets_images_challengebox = 0x7f080140;
        public static int src_assets_images_challengecompletebox = 0x7f080141;
        public static int src_assets_images_challengestile = 0x7f080142;
        public static int src_assets_images_chargeanypackage = 0x7f080143;
        public static int src_assets_images_check = 0x7f080144;
        public static int src_assets_images_close = 0x7f080145;
        public static int src_assets_images_coinbg = 0x7f080146;
        public static int src_assets_images_coinbox = 0x7f080147;
        public static int src_assets_images_confetti_new = 0x7f080148;
        public static int src_assets_images_cross = 0x7f080149;
        public static int src_assets_images_crossbtn = 0x7f08014a;
        public static int src_assets_images_darkbutton = 0x7f08014b;
        public static int src_assets_images_done = 0x7f08014c;
        public static int src_assets_images_dropicon = 0x7f08014d;
        public static int src_assets_images_droppin = 0x7f08014e;
        public static int src_assets_images_edit_ic = 0x7f08014f;
        public static int src_assets_images_emptybtn = 0x7f080150;
        public static int src_assets_images_emptybtndisabled = 0x7f080151;
        public static int src_assets_images_eye = 0x7f080152;
        public static int src_assets_images_failedalien = 0x7f080153;
        public static int src_assets_images_filterbutton = 0x7f080154;
        public static int src_assets_images_flags_arabic = 0x7f080155;
        public static int src_assets_images_flags_english = 0x7f080156;
        public static int src_assets_images_flags_hebrew = 0x7f080157;
        public static int src_assets_images_flags_russian = 0x7f080158;
        public static int src_assets_images_flags_serbian = 0x7f080159;
        public static int src_assets_images_flags_spanish = 0x7f08015a;
        public static int src_assets_images_frame10873 = 0x7f08015b;
        public static int src_assets_images_fullbutton = 0x7f08015c;
        public static int src_assets_images_game_promo = 0x7f08015d;
        public static int src_assets_images_giftbox = 0x7f08015e;
        public static int src_assets_images_giftboxopen = 0x7f08015f;
        public static int src_assets_images_giftboxshaking = 0x7f080160;
        public static int src_assets_images_goldentag = 0x7f080161;
        public static int src_assets_images_goldflakes = 0x7f080162;
        public static int src_assets_images_gpaybutton = 0x7f080163;
        public static int src_assets_images_greenbutton = 0x7f080164;
        public static int src_assets_images_greenframe = 0x7f080165;
        public static int src_assets_images_greybutton = 0x7f080166;
        public static int src_assets_images_halfbutton = 0x7f080167;
        public static int src_assets_images_halfgreenbutton = 0x7f080168;
        public static int src_assets_images_headerback = 0x7f080169;
        public static int src_assets_images_home = 0x7f08016a;
        public static int src_assets_images_img_1 = 0x7f08016b;
        public static int src_assets_images_img_2 = 0x7f08016c;
        public static int src_assets_images_img_3 = 0x7f08016d;
        public static int src_assets_images_img_4 = 0x7f08016e;
        public static int src_assets_images_info = 0x7f08016f;
        public static int src_assets_images_infobtn = 0x7f080170;
        public static int src_assets_images_innershadow = 0x7f080171;
        public static int src_assets_images_jackpottile = 0x7f080172;
        public static int src_assets_images_jpbannergold = 0x7f080173;
        public static int src_assets_images_jpbg = 0x7f080174;
        public static int src_assets_images_jpheader = 0x7f080175;
        public static int src_assets_images_jpnotificationbg = 0x7f080176;
        public static int src_assets_images_jpslice = 0x7f080177;
        public static int src_assets_images_langselector = 0x7f080178;
        public static int src_assets_images_leaderboard_ic = 0x7f080179;
        public static int src_assets_images_leftarrow = 0x7f08017a;
        public static int src_assets_images_leftarrowbutton = 0x7f08017b;
        public static int src_assets_images_levelupbonus = 0x7f08017c;
        public static int src_assets_images_linestroke = 0x7f08017d;
        public static int src_assets_images_linkicon = 0x7f08017e;
        public static int src_assets_images_linknfcframe = 0x7f08017f;
        public static int src_assets_images_littlegreen = 0x7f080180;
        public static int src_assets_images_lock = 0x7f080181;
        public static int src_assets_images_machinemodalbg = 0x7f080182;
        public static int src_assets_images_machinetile = 0x7f080183;
        public static int src_assets_images_minusicon = 0x7f080184;
        public static int src_assets_images_nfc512 = 0x7f080185;
        public static int src_assets_images_nfc_scanner = 0x7f080186;
        public static int src_assets_images_nfccard = 0x7f080187;
        public static int src_assets_images_nfcwatch = 0x7f080188;
        public static int src_assets_images_nointernet = 0x7f080189;
        public static int src_assets_images_onboarding_frame1 = 0x7f08018a;
        public static int src_assets_images_onboarding_frame2 = 0x7f08018b;
        public static int src_assets_images_onboarding_frame3 = 0x7f08018c;
        public static int src_assets_images_onboarding_frame4 = 0x7f08018d;
        public static int src_assets_images_onboarding_homecards = 0x7f08018e;
        public static int src_assets_images_onboarding_ob1 = 0x7f08018f;
        public static int src_assets_images_onboarding_ob2 = 0x7f080190;
        public static int src_assets_images_onboarding_ob3 = 0x7f080191;
        public static int src_assets_images_onboarding_ob4 = 0x7f080192;
        public static int src_assets_images_onboarding_ob5 = 0x7f080193;
        public static int src_assets_images_onboarding_pointinganimation = 0x7f080194;
        public static int src_assets_images_onlinegamestile = 0x7f080195;
        public static int src_assets_images_orangeframe = 0x7f080196;
        public static int src_assets_images_orderhistory = 0x7f080197;
        public static int src_assets_images_orderprizestile = 0x7f080198;
        public static int src_assets_images_orderprizesucessbanner = 0x7f080199;
        public static int src_assets_images_packcoinbg = 0x7f08019a;
        public static int src_assets_images_plusicon = 0x7f08019b;
        public static int src_assets_images_popup = 0x7f08019c;
        public static int src_assets_images_popupoutlined = 0x7f08019d;
        public static int src_assets_images_prize_progress_0 = 0x7f08019e;
        public static int src_assets_images_prize_progress_10 = 0x7f08019f;
        public static int src_assets_images_prize_progress_100 = 0x7f0801a0;
        public static int src_assets_images_prize_progress_20 = 0x7f0801a1;
        public static int src_assets_images_prize_progress_30 = 0x7f0801a2;
        public static int src_assets_images_prize_progress_40 = 0x7f0801a3;
        public static int src_assets_images_prize_progress_50 = 0x7f0801a4;
        public static int src_assets_images_prize_progress_60 = 0x7f0801a5;
        public static int src_assets_images_prize_progress_70 = 0x7f0801a6;
        public static int src_assets_images_prize_progress_80 = 0x7f0801a7;
        public static int src_assets_images_prize_progress_90 = 0x7f0801a8;
        public static int src_assets_images_prizebg = 0x7f0801a9;
        public static int src_assets_images_prizebig = 0x7f0801aa;
        public static int src_assets_images_prizedetailsbg = 0x7f0801ab;
        public static int src_assets_images_prizesquare = 0x7f0801ac;
        public static int src_assets_images_profilebg = 0x7f0801ad;
        public static int src_assets_images_profileframe = 0x7f0801ae;
        public static int src_assets_images_progress = 0x7f0801af;
        public static int src_assets_images_progressbar = 0x7f0801b0;
        public static int src_assets_images_progressdisabled = 0x7f0801b1;
        public static int src_assets_images_quebtn = 0x7f0801b2;
        public static int src_assets_images_questionmark = 0x7f0801b3;
        public static int src_assets_images_redbutton = 0x7f0801b4;
        public static int src_assets_images_redbuttonsmall = 0x7f0801b5;
        public static int src_assets_images_refund = 0x7f0801b6;
        public static int src_assets_images_rightarrowbutton = 0x7f0801b7;
        public static int src_assets_images_safeareabg = 0x7f0801b8;
        public static int src_assets_images_scanner = 0x7f0801b9;
        public static int src_assets_images_search = 0x7f0801ba;
        public static int src_assets_images_searchicon = 0x7f0801bb;
        public static int src_assets_images_secure_payment = 0x7f0801bc;
        public static int src_assets_images_semihalfbutton = 0x7f0801bd;
        public static int src_assets_images_setting = 0x7f0801be;
        public static int src_assets_images_shadows = 0x7f0801bf;
        public static int src_assets_images_share = 0x7f0801c0;
        public static int src_assets_images_sharebutton = 0x7f0801c1;
        public static int src_assets_images_shinelight = 0x7f0801c2;
        public static int src_assets_images_shinelight2 = 0x7f0801c3;
        public static int src_assets_images_shinelightgold = 0x7f0801c4;
        public static int src_assets_images_shinelightprize = 0x7f0801c5;
        public static int src_assets_images_signinapple = 0x7f0801c6;
        public static int src_assets_images_signingoogle = 0x7f0801c7;
        public static int src_assets_images_silvertag = 0x7f0801c8;
        public static int src_assets_images_sliderthumb = 0x7f0801c9;
        public static int src_assets_images_sliderthumbbig = 0x7f0801ca;
        public static int src_assets_images_smallpackage = 0x7f0801cb;
        public static int src_assets_images_spinnwin = 0x7f0801cc;
        public static int src_assets_images_star = 0x7f0801cd;
        public static int src_assets_images_star_big = 0x7f0801ce;
        public static int src_assets_images_storetabbg = 0x7f0801cf;
        public static int src_assets_images_success = 0x7f0801d0;
        public static int src_assets_images_supportcode = 0x7f0801d1;
        public static int src_assets_images_ticketalien = 0x7f0801d2;
        public static int src_assets_images_tickets = 0x7f0801d3;
        public static int src_assets_images_top1 = 0x7f0801d4;
        public static int src_assets_images_top2 = 0x7f0801d5;
        public static int src_assets_images_top3 = 0x7f0801d6;
        public static int src_assets_images_topbg = 0x7f0801d7;
        public static int src_assets_images_unlimitedclock = 0x7f0801d8;
        public static int src_assets_images_unlimitedpackage = 0x7f0801d9;
        public static int src_assets_images_unlimitedpopup = 0x7f0801da;
        public static int src_assets_images_unlimitedpopuphebrew = 0x7f0801db;
        public static int src_assets_images_unlimitedproductbg = 0x7f0801dc;
        public static int src_assets_images_unlink = 0x7f0801dd;
        public static int src_assets_images_up = 0x7f0801de;
        public static int src_assets_images_vipbg = 0x7f0801df;
        public static int src_assets_images_vipbutton = 0x7f0801e0;
        public static int src_assets_images_wallet = 0x7f0801e1;
        public static int src_assets_images_warnsign = 0x7f0801e2;
        public static int src_assets_images_welcomebanner = 0x7f0801e3;
        public static int src_assets_images_wheelborder = 0x7f0801e4;
        public static int src_assets_images_wheelcenter = 0x7f0801e5;
        public static int src_assets_images_winjpround = 0x7f0801e6;
        public static int src_assets_images_wonmessagebg = 0x7f0801e7;
        public static int src_assets_images_wonticketsbanner = 0x7f0801e8;
        public static int src_assets_images_xbutton = 0x7f0801e9;
        public static int src_assets_images_yellowbannersmall = 0x7f0801ea;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 0x7f0a0043;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f12001f;
        public static int com_crashlytics_android_build_id = 0x7f120052;
        public static int default_web_client_id = 0x7f12006b;
        public static int firebase_database_url = 0x7f120084;
        public static int gcm_defaultSenderId = 0x7f120085;
        public static int google_api_key = 0x7f120089;
        public static int google_app_id = 0x7f12008a;
        public static int google_crash_reporting_api_key = 0x7f12008b;
        public static int google_storage_bucket = 0x7f12008c;
        public static int project_id = 0x7f12010a;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f13000d;
        public static int Dialog_Theme = 0x7f13012b;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 0x7f150006;
    }
}
