package com.fenralio.diary;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int color_array = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 0x7f06002f;
        public static final int colorPrimary = 0x7f060044;
        public static final int colorPrimaryDark = 0x7f060045;
        public static final int gray = 0x7f060091;
        public static final int purple_200 = 0x7f060273;
        public static final int purple_500 = 0x7f060274;
        public static final int purple_700 = 0x7f060275;
        public static final int teal_100 = 0x7f060289;
        public static final int teal_200 = 0x7f06028a;
        public static final int teal_50 = 0x7f06028b;
        public static final int teal_700 = 0x7f06028c;
        public static final int white = 0x7f0602ac;

        private color() {
        }
    }

    public static final class drawable {
        public static final int aa = 0x7f080006;
        public static final int arrow_down = 0x7f08005e;
        public static final int baseline_arrow_back_18 = 0x7f080061;
        public static final int baseline_delete_outline_24 = 0x7f080062;
        public static final int baseline_done_24 = 0x7f080063;
        public static final int baseline_format_align_center_18 = 0x7f080064;
        public static final int baseline_format_align_left_18 = 0x7f080065;
        public static final int baseline_format_align_right_18 = 0x7f080066;
        public static final int baseline_format_bold_24 = 0x7f080067;
        public static final int baseline_format_italic_24 = 0x7f080068;
        public static final int baseline_format_list_bulleted_18 = 0x7f080069;
        public static final int baseline_format_list_numbered_18 = 0x7f08006a;
        public static final int baseline_format_underlined_24 = 0x7f08006b;
        public static final int baseline_star_outline_24 = 0x7f08006c;
        public static final int baseline_strikethrough_s_24 = 0x7f08006d;
        public static final int baseline_subscript_24 = 0x7f08006e;
        public static final int baseline_superscript_24 = 0x7f08006f;
        public static final int bg = 0x7f080070;
        public static final int bg_authorization = 0x7f080071;
        public static final int bg_authorization_v2 = 0x7f080072;
        public static final int btn_bg = 0x7f080073;
        public static final int btn_bg_2 = 0x7f080074;
        public static final int clip1 = 0x7f080084;
        public static final int close = 0x7f080085;
        public static final int color_selected = 0x7f080086;
        public static final int date_calendar = 0x7f08009a;
        public static final int ellipse_18_green = 0x7f0800a0;
        public static final int ellipse_18_grey = 0x7f0800a1;
        public static final int ellipse_3 = 0x7f0800a2;
        public static final int ellipse_4 = 0x7f0800a3;
        public static final int ex3 = 0x7f0800a4;
        public static final int fi_rr_envelope = 0x7f0800a5;
        public static final int fi_rr_settings_sliders = 0x7f0800a6;
        public static final int fi_sr_align_center = 0x7f0800a7;
        public static final int fi_sr_camera = 0x7f0800a8;
        public static final int fi_sr_list = 0x7f0800a9;
        public static final int fi_sr_magic_wand = 0x7f0800aa;
        public static final int fi_sr_paint_brush = 0x7f0800ab;
        public static final int fi_sr_settings = 0x7f0800ac;
        public static final int fi_sr_sign_out = 0x7f0800ad;
        public static final int group_21 = 0x7f0800c7;
        public static final int group_3 = 0x7f0800c8;
        public static final int group_38 = 0x7f0800c9;
        public static final int hh1 = 0x7f0800ca;
        public static final int hh2 = 0x7f0800cb;
        public static final int hh3 = 0x7f0800cc;
        public static final int home = 0x7f0800cd;
        public static final int ic_backspace = 0x7f0800d0;
        public static final int ic_dot_pass = 0x7f0800dc;
        public static final int ic_fingerprint = 0x7f0800de;
        public static final int ic_path_20 = 0x7f0800e8;
        public static final int icon_awesome_book_open = 0x7f0800ec;
        public static final int icon_awesome_book_open2 = 0x7f0800ed;
        public static final int icon_awesome_eraser = 0x7f0800ee;
        public static final int icon_awesome_pen_nib = 0x7f0800ef;
        public static final int icon_feather_key = 0x7f0800f0;
        public static final int indicator_selected = 0x7f0800f1;
        public static final int indicator_unselected = 0x7f0800f2;
        public static final int keyboard_arrow_down_white = 0x7f0800f3;
        public static final int launch = 0x7f0800f4;
        public static final int line_xml = 0x7f0800f5;
        public static final int logo = 0x7f0800f6;
        public static final int menu = 0x7f080109;
        public static final int open_envelop = 0x7f080121;
        public static final int path_505 = 0x7f080123;
        public static final int path_506 = 0x7f080124;
        public static final int path_559 = 0x7f080125;
        public static final int path_570 = 0x7f080126;
        public static final int progress = 0x7f080128;
        public static final int q1 = 0x7f080129;
        public static final int q2 = 0x7f08012a;
        public static final int q3 = 0x7f08012b;
        public static final int q4 = 0x7f08012c;
        public static final int rectangle_129 = 0x7f08012d;
        public static final int rectangle_14 = 0x7f08012e;
        public static final int rectangle_141 = 0x7f08012f;
        public static final int rectangle_184 = 0x7f080130;
        public static final int rectangle_19 = 0x7f080131;
        public static final int rectangle_20 = 0x7f080132;
        public static final int rectangle_229 = 0x7f080133;
        public static final int rectangle_25 = 0x7f080134;
        public static final int rectangle_259 = 0x7f080135;
        public static final int rectangle_26 = 0x7f080136;
        public static final int rectangle_2800 = 0x7f080137;
        public static final int rectangle_28777 = 0x7f080138;
        public static final int rectangle_28888 = 0x7f080139;
        public static final int rectangle_29 = 0x7f08013a;
        public static final int rectangle_31 = 0x7f08013b;
        public static final int rectangle_32 = 0x7f08013c;
        public static final int rectangle_329 = 0x7f08013d;
        public static final int rectangle_37 = 0x7f08013e;
        public static final int round_date = 0x7f08013f;
        public static final int rounded = 0x7f080140;
        public static final int rounded_clip_bg = 0x7f080141;
        public static final int rounded_drawable = 0x7f080142;
        public static final int rounded_edge = 0x7f080143;
        public static final int rounds_create = 0x7f080144;
        public static final int search_alt_2 = 0x7f080145;
        public static final int toy_faces_colored_bg = 0x7f080150;
        public static final int toy_faces_colored_bg_47 = 0x7f080151;

        private drawable() {
        }
    }

    public static final class font {
        public static final int avenir_next_bold = 0x7f090000;
        public static final int avenir_next_demi = 0x7f090001;
        public static final int avenir_next_medium = 0x7f090002;

        private font() {
        }
    }

    public static final class id {
        public static final int actionInsertList = 0x7f0a0033;
        public static final int active_calendar = 0x7f0a0047;
        public static final int addWordDialogLayout = 0x7f0a004b;
        public static final int alignButton = 0x7f0a0052;
        public static final int alignCenter = 0x7f0a0053;
        public static final int alignLeft = 0x7f0a0054;
        public static final int alignRight = 0x7f0a0055;
        public static final int button0 = 0x7f0a0087;
        public static final int button1 = 0x7f0a0088;
        public static final int button2 = 0x7f0a0089;
        public static final int button3 = 0x7f0a008a;
        public static final int button4 = 0x7f0a008b;
        public static final int button5 = 0x7f0a008c;
        public static final int button6 = 0x7f0a008d;
        public static final int button7 = 0x7f0a008e;
        public static final int button8 = 0x7f0a008f;
        public static final int button9 = 0x7f0a0090;
        public static final int buttonDel = 0x7f0a0091;
        public static final int buttonFinger = 0x7f0a0092;
        public static final int buy = 0x7f0a009a;
        public static final int calendarMonth = 0x7f0a009d;
        public static final int cancel_button = 0x7f0a00a0;
        public static final int cardMainDate = 0x7f0a00a1;
        public static final int cardMainSmile = 0x7f0a00a2;
        public static final int cardMainText = 0x7f0a00a3;
        public static final int cardMainTitle = 0x7f0a00a4;
        public static final int clNumbers = 0x7f0a00b8;
        public static final int clPassDots = 0x7f0a00b9;
        public static final int close = 0x7f0a00be;
        public static final int colorPickerDialogLayout = 0x7f0a00c1;
        public static final int contentAuth1 = 0x7f0a00cb;
        public static final int countStars = 0x7f0a00d3;
        public static final int createColors = 0x7f0a00d6;
        public static final int createDate = 0x7f0a00d7;
        public static final int createSmile = 0x7f0a00d8;
        public static final int createTags = 0x7f0a00d9;
        public static final int createToolbar = 0x7f0a00da;
        public static final int date453 = 0x7f0a00e2;
        public static final int delete = 0x7f0a00f0;
        public static final int edit = 0x7f0a0112;
        public static final int editAddWord = 0x7f0a0113;
        public static final int editAddWord2 = 0x7f0a0114;
        public static final int editEmail = 0x7f0a0115;
        public static final int editEmailLayout = 0x7f0a0116;
        public static final int editLayout = 0x7f0a0117;
        public static final int editTextHead = 0x7f0a0118;
        public static final int editTextSearch = 0x7f0a0119;
        public static final int email = 0x7f0a011d;
        public static final int fifth_day = 0x7f0a012c;
        public static final int first_day = 0x7f0a0135;
        public static final int font_bold = 0x7f0a013a;
        public static final int font_color = 0x7f0a013b;
        public static final int font_italic = 0x7f0a013c;
        public static final int font_size = 0x7f0a013d;
        public static final int font_size_12 = 0x7f0a013e;
        public static final int font_size_16 = 0x7f0a013f;
        public static final int font_size_18 = 0x7f0a0140;
        public static final int font_size_20 = 0x7f0a0141;
        public static final int font_size_25 = 0x7f0a0142;
        public static final int font_size_28 = 0x7f0a0143;
        public static final int font_size_30 = 0x7f0a0144;
        public static final int font_size_36 = 0x7f0a0145;
        public static final int font_strikethrough = 0x7f0a0146;
        public static final int font_subscript = 0x7f0a0147;
        public static final int font_superscript = 0x7f0a0148;
        public static final int font_under_line = 0x7f0a0149;
        public static final int formatFont = 0x7f0a014b;
        public static final int fourth_day = 0x7f0a014c;
        public static final int getMore = 0x7f0a0153;
        public static final int gridView1 = 0x7f0a0159;
        public static final int group_0 = 0x7f0a015a;
        public static final int group_1 = 0x7f0a015b;
        public static final int group_2 = 0x7f0a015c;
        public static final int helloUser = 0x7f0a0166;
        public static final int hsvTypeSub = 0x7f0a016d;
        public static final int icon = 0x7f0a016e;
        public static final int imageView = 0x7f0a0176;
        public static final int imageView1 = 0x7f0a0177;
        public static final int imageView2 = 0x7f0a0178;
        public static final int ivDot1 = 0x7f0a0195;
        public static final int ivDot2 = 0x7f0a0196;
        public static final int ivDot3 = 0x7f0a0197;
        public static final int ivDot4 = 0x7f0a0198;
        public static final int layoutTags = 0x7f0a01a1;
        public static final int lineChart = 0x7f0a01ae;
        public static final int linear_1 = 0x7f0a01b0;
        public static final int linear_2 = 0x7f0a01b1;
        public static final int linear_3 = 0x7f0a01b2;
        public static final int linear_4 = 0x7f0a01b3;
        public static final int linear_5 = 0x7f0a01b4;
        public static final int linear_6 = 0x7f0a01b5;
        public static final int linear_7 = 0x7f0a01b6;
        public static final int log_in_with_google = 0x7f0a01b9;
        public static final int logo_menu = 0x7f0a01bb;
        public static final int mEditor = 0x7f0a01bc;
        public static final int main = 0x7f0a01bd;
        public static final int mainButton = 0x7f0a01be;
        public static final int mainCountSaves = 0x7f0a01bf;
        public static final int mainRoot = 0x7f0a01c1;
        public static final int menuButton1 = 0x7f0a01da;
        public static final int menuButton2 = 0x7f0a01db;
        public static final int menuButton3 = 0x7f0a01dc;
        public static final int menuButton4 = 0x7f0a01dd;
        public static final int menuButtonIndicator1 = 0x7f0a01de;
        public static final int menuButtonIndicator2 = 0x7f0a01df;
        public static final int menuButtonIndicator3 = 0x7f0a01e0;
        public static final int menuButtonIndicator4 = 0x7f0a01e1;
        public static final int menu_view = 0x7f0a01e4;
        public static final int navBar = 0x7f0a0216;
        public static final int openDrawEditor = 0x7f0a022c;
        public static final int openImagePicker = 0x7f0a022d;
        public static final int openPro = 0x7f0a022e;
        public static final int p1 = 0x7f0a0232;
        public static final int p2 = 0x7f0a0233;
        public static final int p3 = 0x7f0a0234;
        public static final int p4 = 0x7f0a0235;
        public static final int p5 = 0x7f0a0236;
        public static final int p6 = 0x7f0a0237;
        public static final int p7 = 0x7f0a0238;
        public static final int path_506 = 0x7f0a0244;
        public static final int q1 = 0x7f0a0251;
        public static final int q2 = 0x7f0a0252;
        public static final int q3 = 0x7f0a0253;
        public static final int q4 = 0x7f0a0254;
        public static final int q5 = 0x7f0a0255;
        public static final int q6 = 0x7f0a0256;
        public static final int q7 = 0x7f0a0257;
        public static final int recycler = 0x7f0a025c;
        public static final int recycler_card = 0x7f0a025d;
        public static final int relative_1 = 0x7f0a025f;
        public static final int relative_2 = 0x7f0a0260;
        public static final int relative_3 = 0x7f0a0261;
        public static final int relative_4 = 0x7f0a0262;
        public static final int relative_5 = 0x7f0a0263;
        public static final int relative_6 = 0x7f0a0264;
        public static final int relative_7 = 0x7f0a0265;
        public static final int ripple = 0x7f0a026e;
        public static final int search = 0x7f0a027f;
        public static final int secd_day = 0x7f0a028a;
        public static final int selectColor = 0x7f0a028f;
        public static final int selectDate = 0x7f0a0290;
        public static final int send = 0x7f0a0295;
        public static final int setBullets = 0x7f0a0298;
        public static final int setNumbers = 0x7f0a0299;
        public static final int seventh_day = 0x7f0a029a;
        public static final int sideMenu1 = 0x7f0a02a1;
        public static final int sideMenu2 = 0x7f0a02a2;
        public static final int sideMenu5 = 0x7f0a02a3;
        public static final int sideMenu6 = 0x7f0a02a4;
        public static final int sideMenuClose = 0x7f0a02a5;
        public static final int sixth_day = 0x7f0a02a9;
        public static final int splashMain = 0x7f0a02b8;
        public static final int star1 = 0x7f0a02c3;
        public static final int star2 = 0x7f0a02c4;
        public static final int star3 = 0x7f0a02c5;
        public static final int star4 = 0x7f0a02c6;
        public static final int star5 = 0x7f0a02c7;
        public static final int tagText = 0x7f0a02d9;
        public static final int third_day = 0x7f0a02fe;
        public static final int title = 0x7f0a0301;
        public static final int todayDate = 0x7f0a0304;
        public static final int tomorrow = 0x7f0a0306;
        public static final int tt = 0x7f0a0318;
        public static final int tt2 = 0x7f0a0319;
        public static final int tvHint = 0x7f0a031a;
        public static final int u1Gold = 0x7f0a0325;
        public static final int u3Gold = 0x7f0a0326;
        public static final int u4Gold = 0x7f0a0327;
        public static final int u5Gold = 0x7f0a0328;
        public static final int viewAd = 0x7f0a0333;
        public static final int viewPager = 0x7f0a0334;
        public static final int yesterday = 0x7f0a0355;

        private id() {
        }
    }

    public static final class integer {
        public static final int slot_id_banner = 0x7f0b002f;
        public static final int slot_id_interstitial = 0x7f0b0030;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_authorization = 0x7f0d001c;
        public static final int activity_biometric = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001f;
        public static final int activity_splash_screen = 0x7f0d0020;
        public static final int activity_support = 0x7f0d0021;
        public static final int add_name = 0x7f0d0022;
        public static final int add_tags = 0x7f0d0023;
        public static final int color_picker_dialog = 0x7f0d0034;
        public static final int diary_calendar = 0x7f0d0046;
        public static final int diary_main = 0x7f0d0047;
        public static final int diary_pro_account = 0x7f0d0048;
        public static final int diary_profile = 0x7f0d0049;
        public static final int diary_side_menu = 0x7f0d004a;
        public static final int diary_to_create = 0x7f0d004b;
        public static final int diary_user_data = 0x7f0d004c;
        public static final int edit_name = 0x7f0d004d;
        public static final int grid_item = 0x7f0d006b;
        public static final int layout_tag = 0x7f0d006e;
        public static final int main_card = 0x7f0d0072;
        public static final int simple_list_item_1 = 0x7f0d00c0;

        private layout() {
        }
    }

    public static final class menu {
        public static final int list_insert_menu = 0x7f0e0003;
        public static final int popup_menu = 0x7f0e0004;
        public static final int stars_menu = 0x7f0e0005;
        public static final int text_format_menu = 0x7f0e0006;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int LANG = 0x7f110000;
        public static final int _30 = 0x7f110001;
        public static final int _30_june_2021 = 0x7f110002;
        public static final int _50 = 0x7f110003;
        public static final int _new = 0x7f110004;
        public static final int _pro = 0x7f110005;
        public static final int account = 0x7f110021;
        public static final int active = 0x7f110022;
        public static final int active_nwriter = 0x7f110023;
        public static final int aout = 0x7f11003f;
        public static final int app_name = 0x7f110040;
        public static final int auth_hint = 0x7f110042;
        public static final int authorization = 0x7f110043;
        public static final int avril = 0x7f110044;
        public static final int back = 0x7f110045;
        public static final int backup = 0x7f110046;
        public static final int bonus = 0x7f110049;
        public static final int buy = 0x7f11004c;
        public static final int cancel = 0x7f110054;
        public static final int close = 0x7f11005a;
        public static final int close_news = 0x7f11005b;
        public static final int cloud_documents = 0x7f11005c;
        public static final int code_confirmation = 0x7f11005d;
        public static final int com_crashlytics_android_build_id = 0x7f11005e;
        public static final int conf_block_hint = 0x7f110071;
        public static final int confirm = 0x7f110072;
        public static final int confirmation_hint = 0x7f110074;
        public static final int contact_us = 0x7f110075;
        public static final int continu = 0x7f110076;
        public static final int create_pass = 0x7f110078;
        public static final int crop_image = 0x7f110079;
        public static final int currency = 0x7f11007a;
        public static final int data_recovery = 0x7f11007b;
        public static final int decembre = 0x7f11007c;
        public static final int default_web_client_id = 0x7f11007e;
        public static final int demo_version = 0x7f11007f;
        public static final int echec_load = 0x7f110080;
        public static final int edit = 0x7f110081;
        public static final int editing = 0x7f110082;
        public static final int email = 0x7f110083;
        public static final int enter_in = 0x7f110084;
        public static final int enter_pass = 0x7f110085;
        public static final int eraser_nwizard = 0x7f110086;
        public static final int fevrier = 0x7f110099;
        public static final int fine_calendar = 0x7f11009a;
        public static final int firebase_database_url = 0x7f1100a5;
        public static final int forest = 0x7f1100a7;
        public static final int fri = 0x7f1100a8;
        public static final int gcm_defaultSenderId = 0x7f110108;
        public static final int get_more = 0x7f11010c;
        public static final int gold = 0x7f11010d;
        public static final int google_api_key = 0x7f11010e;
        public static final int google_app_id = 0x7f11010f;
        public static final int google_crash_reporting_api_key = 0x7f110110;
        public static final int google_storage_bucket = 0x7f110111;
        public static final int grant_permiss = 0x7f110112;
        public static final int head_hint = 0x7f110113;
        public static final int hi_safira = 0x7f110114;
        public static final int janvier = 0x7f110118;
        public static final int juillet = 0x7f110119;
        public static final int juin = 0x7f11011a;
        public static final int july_4_17_14 = 0x7f11011b;
        public static final int june_29 = 0x7f11011c;
        public static final int lang = 0x7f11011d;
        public static final int lifestyle = 0x7f11011e;
        public static final int liked_app = 0x7f11011f;
        public static final int log_in_with_google = 0x7f110120;
        public static final int mai = 0x7f11013a;
        public static final int mars = 0x7f11013b;
        public static final int mon = 0x7f110150;
        public static final int mood_profile = 0x7f110151;
        public static final int my_awards = 0x7f110176;
        public static final int my_mood = 0x7f110177;
        public static final int my_mood_for_today = 0x7f110178;
        public static final int no = 0x7f110179;
        public static final int no_color_dialog = 0x7f11017a;
        public static final int nothin_found = 0x7f11017c;
        public static final int novembre = 0x7f11017d;
        public static final int number_of_entries_in_the_diary_3 = 0x7f11017e;
        public static final int octobre = 0x7f11017f;
        public static final int one_month = 0x7f110180;
        public static final int one_year = 0x7f110181;
        public static final int or = 0x7f110182;
        public static final int pass_saved = 0x7f110183;
        public static final int pro = 0x7f11018a;
        public static final int pro_account = 0x7f11018b;
        public static final int pro_super_50 = 0x7f11018c;
        public static final int pro_super_50_2 = 0x7f11018d;
        public static final int project_id = 0x7f11018e;
        public static final int ready = 0x7f11018f;
        public static final int record_yet = 0x7f110190;
        public static final int referral_system = 0x7f110191;
        public static final int safira_art = 0x7f110192;
        public static final int salutation = 0x7f110193;
        public static final int saves = 0x7f110194;
        public static final int search = 0x7f110196;
        public static final int send = 0x7f110198;
        public static final int send_me_code = 0x7f110199;
        public static final int septembre = 0x7f11019a;
        public static final int settings = 0x7f11019b;
        public static final int sign_out = 0x7f11019c;
        public static final int some_advantages = 0x7f1101a5;
        public static final int some_advantages5 = 0x7f1101a6;
        public static final int stop = 0x7f1101a8;
        public static final int stylization = 0x7f1101a9;
        public static final int sub_month = 0x7f1101aa;
        public static final int sub_year = 0x7f1101ab;
        public static final int sun = 0x7f1101ad;
        public static final int sut = 0x7f1101ae;
        public static final int teacher_nof_god = 0x7f1101af;
        public static final int textDiary = 0x7f1101b0;
        public static final int there_are_not_so_many_of_them_but_still_good = 0x7f1101b1;
        public static final int this_graph_shows_your_mood = 0x7f1101b2;
        public static final int thu = 0x7f1101b3;
        public static final int title_record = 0x7f1101b4;
        public static final int today = 0x7f1101b5;
        public static final int today_i_woke_up_early_in_the_morning_and_decided_to_take_a_run_through_the_fabulous_forest_where_i_am_always_greeted_by_the_singing_of_birds_and_pleasant_fresh_air = 0x7f1101b6;
        public static final int tomorrow = 0x7f1101b7;
        public static final int tue = 0x7f1101b8;
        public static final int u1 = 0x7f1101b9;
        public static final int u2 = 0x7f1101ba;
        public static final int u3 = 0x7f1101bb;
        public static final int u4 = 0x7f1101bc;
        public static final int u5 = 0x7f1101bd;
        public static final int unlimited_notes = 0x7f1101c6;
        public static final int user_data = 0x7f1101ce;
        public static final int user_name = 0x7f1101cf;
        public static final int valid_until_31_12_2021 = 0x7f1101d2;
        public static final int wed = 0x7f1101d3;
        public static final int wrong_pass = 0x7f1101d4;
        public static final int yes = 0x7f1101d8;
        public static final int yesterday = 0x7f1101d9;
        public static final int you_have_earned_of_x_awards = 0x7f1101da;
        public static final int your_best_headline = 0x7f1101db;
        public static final int your_diary = 0x7f1101dc;
        public static final int your_favorite_recordings = 0x7f1101dd;
        public static final int your_name = 0x7f1101de;

        private string() {
        }
    }

    public static final class style {
        public static final int SplashTheme = 0x7f1201db;
        public static final int Theme_Diary = 0x7f12026e;
        public static final int Xlogo = 0x7f12047e;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f140001;
        public static final int network_security_config = 0x7f140002;

        private xml() {
        }
    }
}
