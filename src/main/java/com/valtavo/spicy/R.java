package com.valtavo.spicy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    private R() {
    }

    public static final class array {
        public static int test = 0x7f030000;
        public static int version2 = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static int background_dark = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int button_blue_gradient_end = 0x7f06002f;
        public static int button_blue_gradient_start = 0x7f060030;
        public static int button_gradient_end = 0x7f060031;
        public static int button_gradient_start = 0x7f060032;
        public static int button_text_color = 0x7f060035;
        public static int gray = 0x7f060077;
        public static int gray2 = 0x7f060078;
        public static int ic_launcher_background = 0x7f06007c;
        public static int list_item_background = 0x7f06007d;
        public static int purnet = 0x7f060316;
        public static int purple_200 = 0x7f060318;
        public static int purple_500 = 0x7f060319;
        public static int text_gray = 0x7f06032a;
        public static int white = 0x7f06032d;
        public static int yello = 0x7f06032f;

        private color() {
        }
    }

    public static final class drawable {
        public static int ac_info = 0x7f08007b;
        public static int arrow = 0x7f08007e;
        public static int button_gradient_blue = 0x7f080089;
        public static int button_gradient_orange = 0x7f08008a;
        public static int buy = 0x7f08008b;
        public static int circle = 0x7f08008c;
        public static int circle_button = 0x7f08008d;
        public static int circle_button_connecting = 0x7f08008e;
        public static int circle_button_on = 0x7f08008f;
        public static int down = 0x7f0800a8;
        public static int foff = 0x7f0800a9;
        public static int fon = 0x7f0800aa;
        public static int footer = 0x7f0800ab;
        public static int gitpic = 0x7f0800ac;
        public static int header = 0x7f0800af;
        public static int header2 = 0x7f0800b0;
        public static int ic_flag_australia = 0x7f0800ba;
        public static int ic_launcher_foreground = 0x7f0800bd;
        public static int ic_menu = 0x7f0800c1;
        public static int ic_wifi = 0x7f0800c8;
        public static int kkk = 0x7f0800ca;
        public static int list_item_background = 0x7f0800cb;
        public static int location_img = 0x7f0800cd;
        public static int log_out = 0x7f0800ce;
        public static int menu_bar = 0x7f0800e4;
        public static int new_logout = 0x7f08010b;
        public static int notif = 0x7f08010c;
        public static int spicy = 0x7f08011a;
        public static int tel = 0x7f08011b;
        public static int tel2 = 0x7f08011c;
        public static int win = 0x7f080120;
        public static int yellow = 0x7f080121;

        private drawable() {
        }
    }

    public static final class id {
        public static int Logout = 0x7f090005;
        public static int accountinfo = 0x7f090032;
        public static int as = 0x7f090056;
        public static int btnToggle = 0x7f090070;
        public static int btn_login = 0x7f090071;
        public static int btn_login_free = 0x7f090072;
        public static int btn_select_best_server = 0x7f090073;
        public static int btn_speed_test = 0x7f090074;
        public static int check = 0x7f090083;
        public static int connected_server_delay = 0x7f090090;
        public static int core_version = 0x7f090098;
        public static int day_create = 0x7f0900a2;
        public static int day_end = 0x7f0900a3;
        public static int drawer_layout = 0x7f0900bf;
        public static int ed_password = 0x7f0900c5;
        public static int ed_username = 0x7f0900c6;
        public static int flag_icon = 0x7f0900df;
        public static int gith = 0x7f0900e8;
        public static int icon_free = 0x7f0900fa;
        public static int imageView2 = 0x7f090101;
        public static int imgIcon = 0x7f090102;
        public static int img_footer = 0x7f090103;
        public static int img_header = 0x7f090104;
        public static int languageListView = 0x7f090110;
        public static int laypack = 0x7f090112;
        public static int linearLayout = 0x7f09011a;
        public static int listview = 0x7f09011d;
        public static int loadingIndicator = 0x7f09011e;
        public static int location = 0x7f09011f;
        public static int locationListView = 0x7f090120;
        public static int logo = 0x7f090121;
        public static int main = 0x7f090124;
        public static int memll2 = 0x7f09013e;
        public static int myButton = 0x7f090161;
        public static int navigation_view = 0x7f090169;
        public static int password_input_layout = 0x7f09018f;
        public static int pb_start = 0x7f090193;
        public static int search2 = 0x7f0901b3;
        public static int server_name = 0x7f0901c1;
        public static int speed = 0x7f0901d4;
        public static int splite = 0x7f0901d8;
        public static int status_of_account = 0x7f0901e7;
        public static int tel = 0x7f0901fb;
        public static int textView = 0x7f090203;
        public static int textView10 = 0x7f090204;
        public static int textView2 = 0x7f090205;
        public static int textView3 = 0x7f090206;
        public static int textView7 = 0x7f090207;
        public static int title = 0x7f090212;
        public static int title2 = 0x7f090213;
        public static int toolbar = 0x7f090217;
        public static int txt_buy_account = 0x7f090226;
        public static int txt_error = 0x7f090227;
        public static int txt_wait = 0x7f090228;
        public static int updaate = 0x7f090232;
        public static int upgrade = 0x7f090233;
        public static int username_input_layout = 0x7f090235;
        public static int username_real = 0x7f090236;
        public static int versionnn = 0x7f090237;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 0x7f0c001c;
        public static int activity_main = 0x7f0c001d;
        public static int activity_packapp = 0x7f0c001e;
        public static int activity_start = 0x7f0c001f;
        public static int custom_toolbar = 0x7f0c0024;
        public static int dialog_server_location = 0x7f0c0034;
        public static int heder = 0x7f0c0035;
        public static int item_location = 0x7f0c0038;
        public static int language = 0x7f0c0039;
        public static int listview_item_row = 0x7f0c003a;
        public static int navigation_header = 0x7f0c006e;
        public static int widget_layout = 0x7f0c007a;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawer_menu = 0x7f0e0000;
        public static int menu = 0x7f0e0001;
        public static int options_menu = 0x7f0e0002;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int connected = 0x7f110000;
        public static int connecting = 0x7f110001;
        public static int disconnected = 0x7f110002;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f12001c;
        public static int buy = 0x7f120024;
        public static int cancel = 0x7f12002c;
        public static int cancel_complete = 0x7f12002d;
        public static int choose_location = 0x7f120031;
        public static int close = 0x7f120033;
        public static int connect_data = 0x7f120046;
        public static int connected = 0x7f120047;
        public static int day_create = 0x7f12004a;
        public static int day_end = 0x7f12004b;
        public static int disconnected = 0x7f12004d;
        public static int error = 0x7f12004e;
        public static int error2 = 0x7f12004f;
        public static int error_connect = 0x7f120051;
        public static int error_link = 0x7f120053;
        public static int first_connect = 0x7f12005b;
        public static int first_disconnect = 0x7f12005c;
        public static int free_account = 0x7f12005d;
        public static int gcm_defaultSenderId = 0x7f12005e;
        public static int google_api_key = 0x7f12005f;
        public static int google_app_id = 0x7f120060;
        public static int google_crash_reporting_api_key = 0x7f120061;
        public static int google_storage_bucket = 0x7f120062;
        public static int loading_ping = 0x7f120066;
        public static int login_button = 0x7f120067;
        public static int login_button_free = 0x7f120068;
        public static int login_problem = 0x7f120069;
        public static int login_to_account = 0x7f12006a;
        public static int logout = 0x7f12006b;
        public static int navigation_drawer_close = 0x7f1200d3;
        public static int navigation_drawer_open = 0x7f1200d4;
        public static int next_update = 0x7f1200d5;
        public static int packup = 0x7f1200e0;
        public static int project_id = 0x7f1200e6;
        public static int retry = 0x7f1200e7;
        public static int retry_connect = 0x7f1200e8;
        public static int same_page = 0x7f1200f0;
        public static int same_page2 = 0x7f1200f1;
        public static int save = 0x7f1200f2;
        public static int save_complete = 0x7f1200f3;
        public static int search_app = 0x7f1200f4;
        public static int status = 0x7f1200fc;
        public static int tel = 0x7f1200fe;
        public static int tel_error = 0x7f1200ff;
        public static int test_server = 0x7f120100;
        public static int tunnel = 0x7f120102;
        public static int update = 0x7f120103;
        public static int username = 0x7f120104;
        public static int username_ = 0x7f120105;
        public static int userpass_ = 0x7f120106;
        public static int wait = 0x7f120107;
        public static int wait2 = 0x7f120108;
        public static int what = 0x7f12010a;

        private string() {
        }
    }

    public static final class style {
        public static int CustomNavigationView = 0x7f130122;
        public static int CustomPopupMenu = 0x7f130123;
        public static int LoginTheme = 0x7f130124;
        public static int MyButtonsStyle = 0x7f130139;
        public static int MyDialogStyle = 0x7f13013a;
        public static int OverFlow = 0x7f13013b;
        public static int Theme_V2rayExample = 0x7f13027b;

        private style() {
        }
    }

    public static final class xml {
        public static int appwidg = 0x7f150000;
        public static int backup_rules = 0x7f150001;
        public static int data_extraction_rules = 0x7f150002;

        private xml() {
        }
    }
}
