package com.solvotec.patient.deliverypartner;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int test = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;

    public static int bottom_nav_color = 0x7f060022;

    public static int colorAccent = 0x7f060035;

    public static int colorPrimary = 0x7f060036;

    public static int colorPrimaryDark = 0x7f060037;

    public static int color_299d97 = 0x7f060038;

    public static int color_30c9c2 = 0x7f060039;

    public static int color_63c45c = 0x7f06003a;

    public static int color_818181 = 0x7f06003b;

    public static int color_cccccc = 0x7f06003c;

    public static int color_f7f7f7 = 0x7f06003d;

    public static int color_ff0000 = 0x7f06003e;

    public static int color_ffca1d = 0x7f06003f;

    public static int light_grey = 0x7f06007b;

    public static int primray = 0x7f060315;

    public static int purple_200 = 0x7f060316;

    public static int purple_500 = 0x7f060317;

    public static int purple_700 = 0x7f060318;

    public static int teal_200 = 0x7f060325;

    public static int teal_700 = 0x7f060326;

    public static int white = 0x7f060329;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_account = 0x7f08007a;

    public static int bg_account_distance = 0x7f08007b;

    public static int bg_bottomsheet = 0x7f08007c;

    public static int bg_circle = 0x7f08007d;

    public static int bg_edittext = 0x7f08007e;

    public static int bg_grey_border = 0x7f08007f;

    public static int bg_order_history = 0x7f080080;

    public static int bg_order_history_filter = 0x7f080081;

    public static int bg_order_item = 0x7f080082;

    public static int bg_order_list = 0x7f080083;

    public static int bg_order_status = 0x7f080084;

    public static int bg_orderhistory_status_delivered = 0x7f080085;

    public static int bg_orderhistory_status_returned = 0x7f080086;

    public static int bg_orderhistory_status_undelivered = 0x7f080087;

    public static int bg_return_order = 0x7f080088;

    public static int bg_shadow_view = 0x7f080089;

    public static int bg_status = 0x7f08008a;

    public static int bg_undelivered_status = 0x7f08008b;

    public static int bottom_sheet_radius = 0x7f08008c;

    public static int circular_progress_bar = 0x7f080095;

    public static int circular_shape = 0x7f080096;

    public static int dotted_border = 0x7f0800af;

    public static int dotted_line = 0x7f0800b0;

    public static int ic_arrow_down = 0x7f0800b4;

    public static int ic_assigned = 0x7f0800b5;

    public static int ic_back = 0x7f0800b6;

    public static int ic_bg_distance = 0x7f0800b7;

    public static int ic_calendar = 0x7f0800b8;

    public static int ic_call = 0x7f0800b9;

    public static int ic_car = 0x7f0800c0;

    public static int ic_check = 0x7f0800c1;

    public static int ic_delete = 0x7f0800c4;

    public static int ic_delivered = 0x7f0800c5;

    public static int ic_delivered_order_detail = 0x7f0800c6;

    public static int ic_delivery_boy = 0x7f0800c7;

    public static int ic_filter = 0x7f0800c8;

    public static int ic_google_map = 0x7f0800c9;

    public static int ic_history = 0x7f0800ca;

    public static int ic_info = 0x7f0800cb;

    public static int ic_location = 0x7f0800cd;

    public static int ic_logout = 0x7f0800ce;

    public static int ic_my_account = 0x7f0800d6;

    public static int ic_not_delivered = 0x7f0800d7;

    public static int ic_orders = 0x7f0800d8;

    public static int ic_otp = 0x7f0800da;

    public static int ic_pending_status = 0x7f0800db;

    public static int ic_return = 0x7f0800dc;

    public static int ic_returned = 0x7f0800dd;

    public static int order_delivered = 0x7f080128;

    public static int order_not_delivered = 0x7f080129;

    public static int order_return = 0x7f08012a;

    public static int shape_border = 0x7f08012c;

    public static int splash = 0x7f08012d;
  }

  public static final class font {
    private font() {}

    public static int gilroy_black = 0x7f090000;

    public static int gilroy_blackitalic = 0x7f090001;

    public static int gilroy_bold = 0x7f090002;

    public static int gilroy_bolditalic = 0x7f090003;

    public static int gilroy_extrabold = 0x7f090004;

    public static int gilroy_extrabolditalic = 0x7f090005;

    public static int gilroy_heavy = 0x7f090006;

    public static int gilroy_heavyitalic = 0x7f090007;

    public static int gilroy_light = 0x7f090008;

    public static int gilroy_lightitalic = 0x7f090009;

    public static int gilroy_medium = 0x7f09000a;

    public static int gilroy_mediumitalic = 0x7f09000b;

    public static int gilroy_regular = 0x7f09000c;

    public static int gilroy_regularitalic = 0x7f09000d;

    public static int gilroy_semibold = 0x7f09000e;

    public static int gilroy_semibolditalic = 0x7f09000f;

    public static int gilroy_thin = 0x7f090010;

    public static int gilroy_thinitalic = 0x7f090011;

    public static int gilroy_ultralight = 0x7f090012;

    public static int gilroy_ultralightitalic = 0x7f090013;

    public static int sf_pro_display_bold = 0x7f090014;

    public static int sf_pro_display_regular = 0x7f090015;

    public static int sf_pro_text_black = 0x7f090016;

    public static int sf_pro_text_blackitalic = 0x7f090017;

    public static int sf_pro_text_bold = 0x7f090018;

    public static int sf_pro_text_bolditalic = 0x7f090019;

    public static int sf_pro_text_heavy = 0x7f09001a;

    public static int sf_pro_text_heavyitalic = 0x7f09001b;

    public static int sf_pro_text_light = 0x7f09001c;

    public static int sf_pro_text_lightitalic = 0x7f09001d;

    public static int sf_pro_text_medium = 0x7f09001e;

    public static int sf_pro_text_mediumitalic = 0x7f09001f;

    public static int sf_pro_text_regular = 0x7f090020;

    public static int sf_pro_text_regularitalic = 0x7f090021;

    public static int sf_pro_text_semibold = 0x7f090022;

    public static int sf_pro_text_semibolditalic = 0x7f090023;

    public static int sf_pro_text_thin = 0x7f090024;

    public static int sf_pro_text_thinitalic = 0x7f090025;

    public static int sf_pro_text_ultralight = 0x7f090026;

    public static int sf_pro_text_ultralightitalic = 0x7f090027;
  }

  public static final class id {
    private id() {}

    public static int address = 0x7f0a0048;

    public static int assigned = 0x7f0a0056;

    public static int below_layout = 0x7f0a0060;

    public static int btnStart = 0x7f0a006d;

    public static int btnStop = 0x7f0a006e;

    public static int call_customer = 0x7f0a0072;

    public static int card_btn_confirm = 0x7f0a0075;

    public static int card_btn_continue = 0x7f0a0076;

    public static int cc = 0x7f0a0078;

    public static int cc_distance_layout = 0x7f0a0079;

    public static int cc_filter = 0x7f0a007a;

    public static int checkbox_delivered = 0x7f0a0084;

    public static int checkbox_returned = 0x7f0a0085;

    public static int checkbox_undelivered = 0x7f0a0086;

    public static int cl_spinner = 0x7f0a008a;

    public static int delivered = 0x7f0a00a8;

    public static int delivery_address = 0x7f0a00a9;

    public static int delivery_deliverd = 0x7f0a00aa;

    public static int delivery_failed = 0x7f0a00ab;

    public static int delivery_return = 0x7f0a00ac;

    public static int edt_from_date = 0x7f0a00cc;

    public static int edt_to_date = 0x7f0a00cd;

    public static int et_mobile_number = 0x7f0a00d6;

    public static int filter_card_view = 0x7f0a00df;

    public static int full_name = 0x7f0a00eb;

    public static int ic_arrow = 0x7f0a0100;

    public static int ic_back = 0x7f0a0101;

    public static int ic_delete = 0x7f0a0102;

    public static int ic_filter = 0x7f0a0103;

    public static int ic_info = 0x7f0a0104;

    public static int ic_logout = 0x7f0a0105;

    public static int ic_otp = 0x7f0a0106;

    public static int img_icon_order_return = 0x7f0a010e;

    public static int img_icon_order_status = 0x7f0a010f;

    public static int img_icon_order_status_deliverd = 0x7f0a0110;

    public static int item_filter = 0x7f0a0118;

    public static int item_my_account = 0x7f0a0119;

    public static int item_order_history = 0x7f0a011a;

    public static int item_orders = 0x7f0a011b;

    public static int iv1 = 0x7f0a011d;

    public static int iv2 = 0x7f0a011e;

    public static int iv_icon = 0x7f0a011f;

    public static int iv_location = 0x7f0a0120;

    public static int iv_location2 = 0x7f0a0121;

    public static int iv_pending_status = 0x7f0a0122;

    public static int layout_assigned = 0x7f0a0127;

    public static int layout_delivered = 0x7f0a0128;

    public static int layout_order_assigned = 0x7f0a0129;

    public static int layout_order_list = 0x7f0a012a;

    public static int layout_status_time = 0x7f0a012b;

    public static int layout_status_time_undelivered = 0x7f0a012c;

    public static int ll = 0x7f0a0137;

    public static int ll1 = 0x7f0a0138;

    public static int llATA = 0x7f0a0139;

    public static int llETA = 0x7f0a013a;

    public static int ll_circular_progress = 0x7f0a013b;

    public static int ll_time = 0x7f0a013c;

    public static int main = 0x7f0a013e;

    public static int mobile_number = 0x7f0a015c;

    public static int nested_scrollview = 0x7f0a0183;

    public static int new_module_bottom_navigation = 0x7f0a0187;

    public static int new_module_frame_container = 0x7f0a0188;

    public static int otp = 0x7f0a01a9;

    public static int otp_description = 0x7f0a01aa;

    public static int otp_title = 0x7f0a01ab;

    public static int point = 0x7f0a01bb;

    public static int progress_bar = 0x7f0a01bf;

    public static int progress_text = 0x7f0a01c2;

    public static int reason_spinner = 0x7f0a01c5;

    public static int recyclerview_order_history_list = 0x7f0a01c8;

    public static int recyclerview_order_list = 0x7f0a01c9;

    public static int rider_id = 0x7f0a01cc;

    public static int rv_order_detail_list = 0x7f0a01d3;

    public static int switch_isavailable = 0x7f0a0212;

    public static int title_login = 0x7f0a0235;

    public static int title_status_change = 0x7f0a0236;

    public static int toolbar = 0x7f0a0239;

    public static int total_delivery = 0x7f0a023c;

    public static int total_distance = 0x7f0a023d;

    public static int total_return_delivery = 0x7f0a023e;

    public static int tv_action = 0x7f0a024b;

    public static int tv_address = 0x7f0a024c;

    public static int tv_amount = 0x7f0a024d;

    public static int tv_assigned = 0x7f0a024e;

    public static int tv_assigned_at = 0x7f0a024f;

    public static int tv_available_status = 0x7f0a0250;

    public static int tv_call = 0x7f0a0251;

    public static int tv_count = 0x7f0a0252;

    public static int tv_count_assigned = 0x7f0a0253;

    public static int tv_count_delivered = 0x7f0a0254;

    public static int tv_current_status = 0x7f0a0255;

    public static int tv_date_and_time = 0x7f0a0256;

    public static int tv_deliver = 0x7f0a0257;

    public static int tv_deliver_status = 0x7f0a0258;

    public static int tv_deliver_status_result = 0x7f0a0259;

    public static int tv_delivered = 0x7f0a025a;

    public static int tv_delivery_pickup = 0x7f0a025b;

    public static int tv_delivery_status = 0x7f0a025c;

    public static int tv_distance_value = 0x7f0a025d;

    public static int tv_done = 0x7f0a025e;

    public static int tv_drop = 0x7f0a025f;

    public static int tv_drop_location = 0x7f0a0260;

    public static int tv_eta = 0x7f0a0261;

    public static int tv_filter = 0x7f0a0262;

    public static int tv_filter_by = 0x7f0a0263;

    public static int tv_full_name = 0x7f0a0264;

    public static int tv_go_back = 0x7f0a0265;

    public static int tv_location = 0x7f0a0266;

    public static int tv_mobile_number = 0x7f0a0267;

    public static int tv_new_status = 0x7f0a0268;

    public static int tv_no = 0x7f0a0269;

    public static int tv_no_data = 0x7f0a026a;

    public static int tv_no_otp = 0x7f0a026b;

    public static int tv_not_delivered = 0x7f0a026c;

    public static int tv_old_status = 0x7f0a026d;

    public static int tv_order_address = 0x7f0a026e;

    public static int tv_order_amount = 0x7f0a026f;

    public static int tv_order_assigned_time = 0x7f0a0270;

    public static int tv_order_date = 0x7f0a0271;

    public static int tv_order_detail = 0x7f0a0272;

    public static int tv_order_id = 0x7f0a0273;

    public static int tv_otp = 0x7f0a0274;

    public static int tv_payment_mode = 0x7f0a0275;

    public static int tv_pickup = 0x7f0a0276;

    public static int tv_pickup_location = 0x7f0a0277;

    public static int tv_reason = 0x7f0a0278;

    public static int tv_reason_undelivered = 0x7f0a0279;

    public static int tv_resend_otp = 0x7f0a027a;

    public static int tv_reset = 0x7f0a027b;

    public static int tv_return_order = 0x7f0a027c;

    public static int tv_return_status = 0x7f0a027d;

    public static int tv_return_status_result = 0x7f0a027e;

    public static int tv_rider_id = 0x7f0a027f;

    public static int tv_select_date = 0x7f0a0280;

    public static int tv_status = 0x7f0a0281;

    public static int tv_status_date = 0x7f0a0282;

    public static int tv_status_date_undelivered = 0x7f0a0283;

    public static int tv_status_deliver = 0x7f0a0284;

    public static int tv_status_undelivered = 0x7f0a0285;

    public static int tv_sub_toolbar = 0x7f0a0286;

    public static int tv_title = 0x7f0a0287;

    public static int tv_title_pickup = 0x7f0a0288;

    public static int tv_today = 0x7f0a0289;

    public static int tv_toolbar_title = 0x7f0a028a;

    public static int tv_total_delivery = 0x7f0a028b;

    public static int tv_total_distance = 0x7f0a028c;

    public static int tv_total_return_delivery = 0x7f0a028d;

    public static int tv_undelivered = 0x7f0a028e;

    public static int tv_undelivered_at = 0x7f0a028f;

    public static int tv_view_on_google_map = 0x7f0a0290;

    public static int tv_yes = 0x7f0a0291;

    public static int tv_yesterday = 0x7f0a0292;

    public static int txtATALbl = 0x7f0a0293;

    public static int txtATATime = 0x7f0a0294;

    public static int txtCompleteOrderLbl = 0x7f0a0295;

    public static int txtETALbl = 0x7f0a0296;

    public static int txtETATime = 0x7f0a0297;

    public static int txtThirtyMinDeliveryLbl = 0x7f0a0298;

    public static int view = 0x7f0a029f;

    public static int view1 = 0x7f0a02a0;

    public static int view2 = 0x7f0a02a1;

    public static int viewBelowLine = 0x7f0a02a2;
  }

  public static final class layout {
    private layout() {}

    public static int activity_dashboard = 0x7f0d001c;

    public static int activity_get_otpactivity = 0x7f0d001d;

    public static int activity_location_service = 0x7f0d001e;

    public static int activity_login = 0x7f0d001f;

    public static int activity_main = 0x7f0d0020;

    public static int activity_order_delivered = 0x7f0d0021;

    public static int activity_order_detail = 0x7f0d0022;

    public static int activity_order_not_delivered = 0x7f0d0023;

    public static int activity_order_return = 0x7f0d0024;

    public static int activity_splash_screen = 0x7f0d0025;

    public static int bottomsheet_confirmation = 0x7f0d0026;

    public static int bottomsheet_delivered_with_reason = 0x7f0d0027;

    public static int fragment_account = 0x7f0d003b;

    public static int fragment_order_history = 0x7f0d003c;

    public static int fragment_orders = 0x7f0d003d;

    public static int layout_order_history_list = 0x7f0d0040;

    public static int layout_order_list = 0x7f0d0041;

    public static int layout_profile_date_select = 0x7f0d0042;

    public static int layout_status_list = 0x7f0d0043;

    public static int layout_toolbar = 0x7f0d0044;
  }

  public static final class menu {
    private menu() {}

    public static int menu_bottomsheet = 0x7f0f0000;

    public static int menu_order_history_filter = 0x7f0f0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class raw {
    private raw() {}

    public static int ambulance = 0x7f120000;

    public static int ambulance_new = 0x7f120001;

    public static int ca_bundle = 0x7f120002;

    public static int chain = 0x7f120003;

    public static int chain_old = 0x7f120004;

    public static int chain_stage = 0x7f120005;

    public static int star_doctoronline_io = 0x7f120007;

    public static int star_doctoronline_io_old = 0x7f120008;
  }

  public static final class string {
    private string() {}

    public static int a_6_digit_otp_will_be_sent_via_sms_to_verify_your_mobile_number = 0x7f130000;

    public static int actual_time_of_arrival = 0x7f13001c;

    public static int address = 0x7f13001d;

    public static int app_name = 0x7f13001f;

    public static int are_you_sure_want_to_change_status_from = 0x7f130021;

    public static int assigned = 0x7f130022;

    public static int assigned_since = 0x7f130023;

    public static int call_customer = 0x7f13002a;

    public static int complete_order = 0x7f130048;

    public static int completed = 0x7f130049;

    public static int confirm = 0x7f13004a;

    public static int delivered = 0x7f13004c;

    public static int delivery_point = 0x7f13004d;

    public static int delivery_status = 0x7f13004e;

    public static int didn_t_receive_an_otp = 0x7f13004f;

    public static int done = 0x7f130050;

    public static int drop_point = 0x7f130051;

    public static int enter_the_6_digit_otp_that_was_sent_onmobile_number = 0x7f130052;

    public static int estimated_time_of_arrival = 0x7f130055;

    public static int eta_2hr = 0x7f130056;

    public static int failed = 0x7f13005a;

    public static int filter_by = 0x7f13005f;

    public static int from_date = 0x7f130060;

    public static int full_name = 0x7f130061;

    public static int go_back = 0x7f130062;

    public static int lbl_30_minutes_delivery = 0x7f130066;

    public static int login_to_your_account_using = 0x7f13006b;

    public static int mobile_no = 0x7f130092;

    public static int mobile_number = 0x7f130093;

    public static int my_account = 0x7f1300d2;

    public static int no = 0x7f1300d3;

    public static int no_data_available = 0x7f1300d4;

    public static int on_location = 0x7f1300d7;

    public static int on_time = 0x7f1300d8;

    public static int order_delivered_successfully = 0x7f1300d9;

    public static int order_history = 0x7f1300da;

    public static int order_not_delivered = 0x7f1300db;

    public static int order_returned_successfully = 0x7f1300dc;

    public static int orders = 0x7f1300dd;

    public static int otp_verification = 0x7f1300de;

    public static int out_for_delivery = 0x7f1300df;

    public static int picked_up = 0x7f1300e8;

    public static int pickup_point = 0x7f1300e9;

    public static int ready_to_pickup = 0x7f1300ea;

    public static int resend_otp = 0x7f1300eb;

    public static int reset = 0x7f1300ec;

    public static int return_n_order = 0x7f1300ed;

    public static int returned = 0x7f1300ee;

    public static int reverse_pickup_pending = 0x7f1300ef;

    public static int rider_id = 0x7f1300f0;

    public static int select_date = 0x7f1300f5;

    public static int sorry_your_order_not_delivered = 0x7f1300f8;

    public static int str_continue = 0x7f1300fa;

    public static int str_order_amount = 0x7f1300fb;

    public static int str_rupee_symbol = 0x7f1300fc;

    public static int technical_issue = 0x7f1300fd;

    public static int to_date = 0x7f1300fe;

    public static int today = 0x7f1300ff;

    public static int total_delivery = 0x7f130100;

    public static int total_distance = 0x7f130101;

    public static int total_distance_covered = 0x7f130102;

    public static int total_return_delivery = 0x7f130103;

    public static int txt_order_detail = 0x7f130104;

    public static int undelivered = 0x7f130105;

    public static int view_on_google_map = 0x7f130106;

    public static int yes = 0x7f130107;

    public static int yesterday = 0x7f130108;
  }

  public static final class style {
    private style() {}

    public static int AppBottomSheetDialogTheme = 0x7f14000b;

    public static int AppModalStyle = 0x7f14000c;

    public static int AppTheme = 0x7f14000d;

    public static int Theme_TeleHealthDeliveryApp = 0x7f14027e;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int network_security_config = 0x7f160003;
  }
}
