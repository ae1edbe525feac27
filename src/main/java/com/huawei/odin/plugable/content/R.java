package com.huawei.odin.plugable.content;

/**
 * <p>内容导航模块自动生成的R类</p>
 */
public final class R {

    /**
     * <p>string类自动生成及存放规则</p>
     */
    public static final class string {

        public static final int facebook_app_id = 0x25050023;

        public static final int authenticate_33619984 = 0x25050000;

        public static final int sendSubPinCode_10030173 = 0x2505014f;

        public static final int register_110 = 0x2505014e;

        public static final int getorderstatus_001 = 0x25050024;

        public static final int getorderstatus_002 = 0x25050025;

        public static final int getorderstatus_004_008 = 0x25050026;

        public static final int getorderstatus_other = 0x25050027;

        public static final int m_about = 0x25050029;

        public static final int m_about_new = 0x2505002a;

        public static final int m_about_rights_1 = 0x2505002b;

        public static final int m_about_rights_2 = 0x2505002c;

        public static final int m_about_version = 0x2505002d;

        public static final int m_add_favorite_fail = 0x2505002e;

        public static final int m_add_favorite_succ = 0x2505002f;

        public static final int m_agreementpage_pri_policy = 0x25050030;

        public static final int m_all_categories = 0x25050031;

        public static final int m_april = 0x25050032;

        public static final int m_area = 0x25050033;

        public static final int m_august = 0x25050034;

        public static final int m_browse_all = 0x25050035;

        public static final int m_cannot_access_with_wifi = 0x25050036;

        public static final int m_catchup_tv_1 = 0x25050037;

        public static final int m_catchup_tv_2 = 0x25050038;

        public static final int m_catchup_tv_3 = 0x25050039;

        public static final int m_catchup_tv_4 = 0x2505003a;

        public static final int m_catchup_tv_5 = 0x2505003b;

        public static final int m_catchup_tv_6 = 0x2505003c;

        public static final int m_catchup_tv_7 = 0x2505003d;

        public static final int m_catchup_tv_april = 0x2505003e;

        public static final int m_catchup_tv_august = 0x2505003f;

        public static final int m_catchup_tv_december = 0x25050040;

        public static final int m_catchup_tv_february = 0x25050041;

        public static final int m_catchup_tv_january = 0x25050042;

        public static final int m_catchup_tv_july = 0x25050043;

        public static final int m_catchup_tv_june = 0x25050044;

        public static final int m_catchup_tv_march = 0x25050045;

        public static final int m_catchup_tv_may = 0x25050046;

        public static final int m_catchup_tv_november = 0x25050047;

        public static final int m_catchup_tv_october = 0x25050048;

        public static final int m_catchup_tv_september = 0x25050049;

        public static final int m_category_title = 0x2505004a;

        public static final int m_code_error = 0x2505004b;

        public static final int m_content_change = 0x2505004c;

        public static final int m_december = 0x2505004d;

        public static final int m_detail_2k_sx = 0x2505004e;

        public static final int m_detail_add_to_download = 0x2505004f;

        public static final int m_detail_allserials = 0x25050050;

        public static final int m_detail_arleadydownload = 0x25050051;

        public static final int m_detail_download_check = 0x25050052;

        public static final int m_detail_download_definition = 0x25050053;

        public static final int m_detail_download_now = 0x25050054;

        public static final int m_detail_episodes = 0x25050055;

        public static final int m_detail_free_time_msg_1 = 0x25050056;

        public static final int m_detail_free_time_msg_2_login = 0x25050057;

        public static final int m_detail_free_time_msg_2_purchase = 0x25050058;

        public static final int m_detail_free_time_msg_3 = 0x25050059;

        public static final int m_detail_free_time_need_vip_1 = 0x2505005a;

        public static final int m_detail_free_time_need_vip_2 = 0x2505005b;

        public static final int m_detail_free_time_need_vip_3 = 0x2505005c;

        public static final int m_detail_hd_sx = 0x2505005d;

        public static final int m_detail_join_voip = 0x2505005e;

        public static final int m_detail_login = 0x2505005f;

        public static final int m_detail_minute = 0x25050060;

        public static final int m_detail_no_synopsis = 0x25050061;

        public static final int m_detail_not_support_tvod = 0x25050062;

        public static final int m_detail_off_shelf = 0x25050063;

        public static final int m_detail_ppv_1 = 0x25050064;

        public static final int m_detail_ppv_2 = 0x25050065;

        public static final int m_detail_ppv_3 = 0x25050066;

        public static final int m_detail_proceeding = 0x25050067;

        public static final int m_detail_purchase = 0x25050068;

        public static final int m_detail_recommend = 0x25050069;

        public static final int m_detail_remaining = 0x2505006a;

        public static final int m_detail_sd_sx = 0x2505006b;

        public static final int m_detail_second = 0x2505006c;

        public static final int m_detail_shd_sx = 0x2505006d;

        public static final int m_detail_synopsis = 0x2505006e;

        public static final int m_detail_trailer = 0x2505006f;

        public static final int m_detail_updateserials = 0x25050070;

        public static final int m_detail_video_no_available = 0x25050071;

        public static final int m_detail_vip = 0x25050072;

        public static final int m_detail_watch_full_nedd_vip = 0x25050073;

        public static final int m_detail_watch_full_need_get_vip = 0x25050074;

        public static final int m_detail_watch_full_need_login = 0x25050075;

        public static final int m_detail_watch_full_need_vip_new = 0x25050076;

        public static final int m_download_app = 0x25050077;

        public static final int m_download_download_title = 0x25050078;

        public static final int m_download_downloading = 0x25050079;

        public static final int m_download_downloading_title = 0x2505007a;

        public static final int m_download_items = 0x2505007b;

        public static final int m_download_pause_all = 0x2505007c;

        public static final int m_download_paused = 0x2505007d;

        public static final int m_download_start_all = 0x2505007e;

        public static final int m_download_tip = 0x2505007f;

        public static final int m_download_used_space = 0x25050080;

        public static final int m_download_waiting = 0x25050081;

        public static final int m_downloadapp_info = 0x25050082;

        public static final int m_exit_app = 0x25050083;

        public static final int m_facebook = 0x25050084;

        public static final int m_faq = 0x25050085;

        public static final int m_february = 0x25050086;

        public static final int m_feedback_contact = 0x25050087;

        public static final int m_feedback_desc = 0x25050088;

        public static final int m_feedback_hint = 0x25050089;

        public static final int m_feedback_title = 0x2505008a;

        public static final int m_first_category_1 = 0x2505008b;

        public static final int m_first_category_2 = 0x2505008c;

        public static final int m_first_category_3 = 0x2505008d;

        public static final int m_first_category_4 = 0x2505008e;

        public static final int m_first_category_5 = 0x2505008f;

        public static final int m_flag_VIP = 0x25050090;

        public static final int m_flag_free = 0x25050091;

        public static final int m_flag_premium = 0x25050092;

        public static final int m_forgetpwpage_title = 0x25050093;

        public static final int m_freewatch_1 = 0x25050094;

        public static final int m_freewatch_2 = 0x25050095;

        public static final int m_gerne = 0x25050096;

        public static final int m_his_actor = 0x25050097;

        public static final int m_his_all_episodes = 0x25050098;

        public static final int m_his_director = 0x25050099;

        public static final int m_his_find_no_result = 0x2505009a;

        public static final int m_his_history = 0x2505009b;

        public static final int m_his_hot = 0x2505009c;

        public static final int m_his_hot_searchs = 0x2505009d;

        public static final int m_his_min = 0x2505009e;

        public static final int m_his_movie = 0x2505009f;

        public static final int m_his_new = 0x250500a0;

        public static final int m_his_playlet = 0x250500a1;

        public static final int m_his_program = 0x250500a2;

        public static final int m_his_series = 0x250500a3;

        public static final int m_hot = 0x250500a4;

        public static final int m_january = 0x250500a5;

        public static final int m_july = 0x250500a6;

        public static final int m_june = 0x250500a7;

        public static final int m_lang = 0x250500a8;

        public static final int m_language_ar = 0x250500a9;

        public static final int m_language_en = 0x250500aa;

        public static final int m_language_fr = 0x250500ab;

        public static final int m_language_id = 0x250500ac;

        public static final int m_language_sw = 0x250500ad;

        public static final int m_language_title = 0x250500ae;

        public static final int m_language_ur = 0x250500af;

        public static final int m_live = 0x250500b0;

        public static final int m_live_needlogin = 0x250500b1;

        public static final int m_live_needvip = 0x250500b2;

        public static final int m_live_not_start = 0x250500b3;

        public static final int m_live_program_today = 0x250500b4;

        public static final int m_live_program_tomorrow = 0x250500b5;

        public static final int m_live_program_yesterday = 0x250500b6;

        public static final int m_live_subscribevip = 0x250500b7;

        public static final int m_loading = 0x250500b8;

        public static final int m_login_btn_name = 0x250500b9;

        public static final int m_loginpage_11 = 0x250500ba;

        public static final int m_loginpage_12 = 0x250500bb;

        public static final int m_loginpage_21 = 0x250500bc;

        public static final int m_loginpage_22 = 0x250500bd;

        public static final int m_loginpage_31 = 0x250500be;

        public static final int m_loginpage_32 = 0x250500bf;

        public static final int m_loginpage_agree = 0x250500c0;

        public static final int m_loginpage_disagree = 0x250500c1;

        public static final int m_loginpage_error_phone_or_passwd = 0x250500c2;

        public static final int m_loginpage_forget_passwd = 0x250500c3;

        public static final int m_loginpage_mobile_num = 0x250500c4;

        public static final int m_loginpage_new_passwd = 0x250500c5;

        public static final int m_loginpage_next = 0x250500c6;

        public static final int m_loginpage_passwd = 0x250500c7;

        public static final int m_loginpage_passwd_login = 0x250500c8;

        public static final int m_loginpage_register = 0x250500c9;

        public static final int m_loginpage_repeat_passwd = 0x250500ca;

        public static final int m_loginpage_set_passwd = 0x250500cb;

        public static final int m_loginpage_snd_again_num = 0x250500cc;

        public static final int m_loginpage_snd_ver_code = 0x250500cd;

        public static final int m_loginpage_title = 0x250500ce;

        public static final int m_loginpage_ver_code = 0x250500cf;

        public static final int m_loginpage_vert_code_login = 0x250500d0;

        public static final int m_logo_name = 0x250500d1;

        public static final int m_longer_before = 0x250500d2;

        public static final int m_march = 0x250500d3;

        public static final int m_may = 0x250500d4;

        public static final int m_modifypage_not_same = 0x250500d5;

        public static final int m_modifypage_old_passwd = 0x250500d6;

        public static final int m_modifypwpage_title = 0x250500d7;

        public static final int m_more = 0x250500d8;

        public static final int m_my_download = 0x250500d9;

        public static final int m_my_favorite = 0x250500da;

        public static final int m_my_history = 0x250500db;

        public static final int m_my_login = 0x250500dc;

        public static final int m_my_setting = 0x250500dd;

        public static final int m_my_settings_about = 0x250500de;

        public static final int m_my_settings_agreement = 0x250500df;

        public static final int m_my_settings_language = 0x250500e0;

        public static final int m_my_settings_logout = 0x250500e1;

        public static final int m_my_settings_modifypasswd = 0x250500e2;

        public static final int m_my_settings_setpasswd = 0x250500e3;

        public static final int m_my_vip = 0x250500e4;

        public static final int m_network_error = 0x250500e5;

        public static final int m_new = 0x250500e6;

        public static final int m_no_content = 0x250500e7;

        public static final int m_no_date = 0x250500e8;

        public static final int m_no_program = 0x250500e9;

        public static final int m_nomore = 0x250500ea;

        public static final int m_notification_error_ssl_cert_invalid = 0x250500eb;

        public static final int m_november = 0x250500ec;

        public static final int m_october = 0x250500ed;

        public static final int m_only_mobile_data_1 = 0x250500ee;

        public static final int m_only_mobile_data_2 = 0x250500ef;

        public static final int m_player_auto = 0x250500f0;

        public static final int m_player_casting = 0x250500f1;

        public static final int m_player_connecting = 0x250500f2;

        public static final int m_player_light_ctrl = 0x250500f3;

        public static final int m_player_loading = 0x250500f4;

        public static final int m_player_progress_ctrl = 0x250500f5;

        public static final int m_player_quality = 0x250500f6;

        public static final int m_player_screen = 0x250500f7;

        public static final int m_player_subtile = 0x250500f8;

        public static final int m_player_track = 0x250500f9;

        public static final int m_player_volume_ctrl = 0x250500fa;

        public static final int m_psw_format = 0x250500fb;

        public static final int m_psw_illegal_character = 0x250500fc;

        public static final int m_psw_strength = 0x250500fd;

        public static final int m_psw_strength_high = 0x250500fe;

        public static final int m_psw_strength_low = 0x250500ff;

        public static final int m_psw_strength_middle = 0x25050100;

        public static final int m_pull_to_refresh = 0x25050101;

        public static final int m_purchase_confirm = 0x25050102;

        public static final int m_purchase_tip = 0x25050103;

        public static final int m_refreshing = 0x25050104;

        public static final int m_remove_favorite_fail = 0x25050105;

        public static final int m_remove_favorite_succ = 0x25050106;

        public static final int m_score = 0x25050107;

        public static final int m_score_1 = 0x25050108;

        public static final int m_score_2 = 0x25050109;

        public static final int m_score_3 = 0x2505010a;

        public static final int m_score_4 = 0x2505010b;

        public static final int m_score_5 = 0x2505010c;

        public static final int m_sendcode_fail = 0x2505010d;

        public static final int m_sendcode_succ = 0x2505010e;

        public static final int m_september = 0x2505010f;

        public static final int m_serial_sum = 0x25050110;

        public static final int m_server_error = 0x25050111;

        public static final int m_setpwpage_title = 0x25050112;

        public static final int m_settings_title = 0x25050113;

        public static final int m_share_web_txt = 0x25050114;

        public static final int m_skip = 0x25050115;

        public static final int m_start_app = 0x25050116;

        public static final int m_submit = 0x25050117;

        public static final int m_subscribe = 0x25050118;

        public static final int m_subscribed = 0x25050119;

        public static final int m_subscribed_change = 0x2505011a;

        public static final int m_time = 0x2505011b;

        public static final int m_today = 0x2505011c;

        public static final int m_top = 0x2505011d;

        public static final int m_try_again = 0x2505011e;

        public static final int m_twitter = 0x2505011f;

        public static final int m_unknown = 0x25050120;

        public static final int m_viewhistory = 0x25050121;

        public static final int m_vip = 0x25050122;

        public static final int m_vip_detail_auto_renewal = 0x25050123;

        public static final int m_vip_detail_help_label = 0x25050124;

        public static final int m_vip_detail_internet_data = 0x25050125;

        public static final int m_vip_detail_peroid = 0x25050126;

        public static final int m_vip_detail_peroid_day = 0x25050127;

        public static final int m_vip_detail_peroid_month = 0x25050128;

        public static final int m_vip_detail_peroid_week = 0x25050129;

        public static final int m_vip_detail_price = 0x2505012a;

        public static final int m_vip_detail_pruduct_list_label = 0x2505012b;

        public static final int m_vip_detail_subscribed = 0x2505012c;

        public static final int m_vip_detail_valid_remind = 0x2505012d;

        public static final int m_vip_details = 0x2505012e;

        public static final int m_vip_login_or_register = 0x2505012f;

        public static final int m_vip_privileges_1 = 0x25050130;

        public static final int m_vip_privileges_2 = 0x25050131;

        public static final int m_vip_privileges_3 = 0x25050132;

        public static final int m_vip_privileges_4 = 0x25050133;

        public static final int m_vip_privileges_title = 0x25050134;

        public static final int m_vip_status_autorenewal = 0x25050135;

        public static final int m_vip_status_deficit = 0x25050136;

        public static final int m_vip_status_expired = 0x25050137;

        public static final int m_vip_status_free = 0x25050138;

        public static final int m_vip_status_join = 0x25050139;

        public static final int m_vip_status_purchased = 0x2505013a;

        public static final int m_vip_status_purchasing = 0x2505013b;

        public static final int m_vip_status_refresh = 0x2505013c;

        public static final int m_vip_status_validity = 0x2505013d;

        public static final int m_vip_status_validityday = 0x2505013e;

        public static final int m_vip_subscribed_time = 0x2505013f;

        public static final int m_watch_in_app = 0x25050140;

        public static final int m_watched = 0x25050141;

        public static final int m_watching = 0x25050142;

        public static final int m_yesterday = 0x25050143;

        public static final int oper_cancel = 0x25050144;

        public static final int oper_close = 0x25050145;

        public static final int oper_confirm = 0x25050146;

        public static final int oper_del = 0x25050147;

        public static final int oper_del_num = 0x25050148;

        public static final int oper_edt = 0x25050149;

        public static final int oper_ok = 0x2505014a;

        public static final int oper_select = 0x2505014b;

        public static final int oper_select_all = 0x2505014c;

        public static final int oper_unselect_all = 0x2505014d;

        public static final int d_brightness = 0x25050001;

        public static final int d_delete_selecteditems = 0x25050002;

        public static final int d_exitapp = 0x25050003;

        public static final int d_forgetpage_passwd_fail = 0x25050004;

        public static final int d_forgetpage_passwd_succ = 0x25050005;

        public static final int d_leak_memory_toast = 0x25050006;

        public static final int d_loading = 0x25050007;

        public static final int d_login_fail = 0x25050008;

        public static final int d_login_success = 0x25050009;

        public static final int d_modifypage_passwd_fail = 0x2505000a;

        public static final int d_modifypage_passwd_succ = 0x2505000b;

        public static final int d_my_settings_islogout = 0x2505000c;

        public static final int d_my_settings_logout_fail = 0x2505000d;

        public static final int d_my_settings_logout_success = 0x2505000e;

        public static final int d_purchase_failed = 0x2505000f;

        public static final int d_purchase_success = 0x25050010;

        public static final int d_register_failed = 0x25050011;

        public static final int d_register_succ = 0x25050012;

        public static final int d_setpage_passwd_fail = 0x25050013;

        public static final int d_setpage_passwd_succ = 0x25050014;

        public static final int d_submit_failed = 0x25050015;

        public static final int d_submit_succeed = 0x25050016;

        public static final int d_subscribed_other = 0x25050017;

        public static final int d_unbind_twitter = 0x25050018;

        public static final int d_unlock = 0x25050019;

        public static final int d_unsubscribe_fail = 0x2505001a;

        public static final int d_unsubscribe_succ = 0x2505001b;

        public static final int d_unsubscribe_tip = 0x2505001c;

        public static final int d_unsubscribe_title = 0x2505001d;

        public static final int d_up_update = 0x2505001e;

        public static final int d_up_update_act = 0x2505001f;

        public static final int d_up_update_later = 0x25050020;

        public static final int d_up_update_updating = 0x25050021;

        public static final int d_volume = 0x25050022;

        public static final int i_area_unavailiable = 0x25050028;

    }

    /**
     * <p>drawable类自动生成及存放规则</p>
     */
    public static final class drawable {

        public static final int banner_text_back = 0x25020000;

        public static final int common_right = 0x25020001;

        public static final int common_right_a = 0x25020002;

        public static final int common_right_selector = 0x25020003;

        public static final int home_top_download = 0x25020004;

        public static final int home_top_download_a = 0x25020005;

        public static final int home_top_download_selector = 0x25020006;

        public static final int home_top_history = 0x25020007;

        public static final int home_top_history_a = 0x25020008;

        public static final int home_top_history_selector = 0x25020009;

        public static final int home_top_search = 0x2502000a;

        public static final int home_top_search_a = 0x2502000b;

        public static final int home_top_search_selector = 0x2502000c;

        public static final int home_top_title = 0x2502000d;

        public static final int home_top_vip = 0x2502000e;

        public static final int home_top_vip_a = 0x2502000f;

        public static final int home_top_vip_selector = 0x25020010;

        public static final int video_geners_yuanjiao_screen = 0x25020011;

        public static final int video_geners_yuanjiao_screen_select = 0x25020012;

    }

    /**
     * <p>mipmap类自动生成及存放规则</p>
     */
    public static final class mipmap {

        public static final int ads_banner_point_normal = 0x25030000;

        public static final int ads_banner_point_selected = 0x25030001;

        public static final int bg_vod_poster = 0x25030002;

        public static final int common_248x369_img = 0x25030003;

        public static final int common_256x256_img = 0x25030004;

        public static final int common_750x1334_img = 0x25030005;

        public static final int common_750x424_img = 0x25030006;

        public static final int common_projection_down = 0x25030007;

        public static final int common_projection_up = 0x25030008;

        public static final int common_right = 0x25030009;

        public static final int common_topic = 0x2503000a;

        public static final int home_screen = 0x2503000b;

        public static final int home_top_download = 0x2503000c;

        public static final int home_top_history = 0x2503000d;

        public static final int home_top_logo_featured = 0x2503000e;

        public static final int home_top_menu = 0x2503000f;

        public static final int home_top_search = 0x25030010;

        public static final int home_top_vip = 0x25030011;

        public static final int ic_launcher = 0x25030012;

        public static final int nav_discover_h = 0x25030013;

        public static final int nav_discover_n = 0x25030014;

        public static final int nav_home_h = 0x25030015;

        public static final int nav_home_n = 0x25030016;

        public static final int nav_live_h = 0x25030017;

        public static final int nav_live_n = 0x25030018;

        public static final int nav_my_h = 0x25030019;

        public static final int nav_my_n = 0x2503001a;

        public static final int seaarch_screen = 0x2503001b;

    }

    /**
     * <p>layout类自动生成及存放规则</p>
     */
    public static final class layout {

        public static final int ads_banner_browse = 0x25040000;

        public static final int ads_banner_point = 0x25040001;

        public static final int ads_banner_point_layout = 0x25040002;

        public static final int common_title_line_down = 0x25040003;

        public static final int fragment_phone_recommended_topbar = 0x25040004;

        public static final int fragment_recommeng_poster_view_item = 0x25040005;

        public static final int layout_activity_content_common = 0x25040006;

        public static final int layout_column_view_banner = 0x25040007;

        public static final int layout_column_view_base = 0x25040008;

        public static final int layout_column_view_item_a = 0x25040009;

        public static final int layout_column_view_item_b = 0x2504000a;

        public static final int layout_column_view_item_c = 0x2504000b;

        public static final int layout_column_view_item_d = 0x2504000c;

        public static final int layout_column_view_item_genres = 0x2504000d;

        public static final int layout_column_view_no_data = 0x2504000e;

        public static final int layout_column_view_short_video = 0x2504000f;

        public static final int layout_column_view_title = 0x25040010;

        public static final int layout_container_view_bottom_tab = 0x25040011;

        public static final int layout_container_view_bottom_tab_item = 0x25040012;

        public static final int layout_container_view_top_tab = 0x25040013;

        public static final int layout_fragment_content_common = 0x25040014;

        public static final int layout_list_view_column = 0x25040015;

        public static final int layout_page_view_base = 0x25040016;

        public static final int view_column_layout_2001 = 0x25040017;

        public static final int view_column_layout_2001_adapter_item = 0x25040018;

    }

    /**
     * <p>id类自动生成及存放规则</p>
     */
    public static final class id {

        public static final int activity_root_view = 0x2509000f;

        public static final int adapter_item_parent = 0x2509002c;

        public static final int ads_banner_name_browse = 0x2509000d;

        public static final int ads_banner_name_trans = 0x2509000e;

        public static final int body_view = 0x25090014;

        public static final int bottom_text = 0x25090018;

        public static final int browse_tab = 0x25090020;

        public static final int browse_tab_layout = 0x25090022;

        public static final int charge_icon = 0x25090001;

        public static final int columns_layout = 0x2509002b;

        public static final int container_content = 0x2509001c;

        public static final int container_navigation = 0x2509001b;

        public static final int daohang_tab = 0x25090023;

        public static final int exception_layout = 0x25090029;

        public static final int foot_view = 0x25090015;

        public static final int fragment_root_view = 0x25090024;

        public static final int image = 0x25090002;

        public static final int item = 0x25090016;

        public static final int iv_download = 0x25090009;

        public static final int iv_history = 0x25090008;

        public static final int iv_logo = 0x25090006;

        public static final int iv_search = 0x2509000a;

        public static final int iv_user = 0x2509000b;

        public static final int iv_vip = 0x25090007;

        public static final int loading_layout = 0x25090025;

        public static final int menu_icon = 0x2509001e;

        public static final int menu_main = 0x2509001d;

        public static final int menu_name = 0x2509001f;

        public static final int more_layout = 0x2509001a;

        public static final int no_data_layout = 0x25090027;

        public static final int page_view = 0x2509002a;

        public static final int playet_layout_container = 0x25090019;

        public static final int point_recommend_gridview = 0x25090004;

        public static final int point_recommend_layout = 0x25090003;

        public static final int poster_gallery = 0x25090000;

        public static final int poster_text_layout = 0x2509000c;

        public static final int recomend_tab = 0x25090021;

        public static final int refresh_recycler_view = 0x25090028;

        public static final int server_failed_layout = 0x25090026;

        public static final int text = 0x25090017;

        public static final int title_line = 0x25090005;

        public static final int title_text = 0x25090012;

        public static final int title_view = 0x25090013;

        public static final int view_banner = 0x25090010;

        public static final int view_banner_point = 0x25090011;

    }

    /**
     * <p>dimen类自动生成及存放规则</p>
     */
    public static final class dimen {

        public static final int h1 = 0x25070000;

        public static final int h2 = 0x25070001;

        public static final int h3 = 0x25070002;

        public static final int h4 = 0x25070003;

        public static final int h5 = 0x25070004;

        public static final int h6 = 0x25070005;

        public static final int h7 = 0x25070006;

        public static final int h8 = 0x25070007;

    }

    /**
     * <p>color类自动生成及存放规则</p>
     */
    public static final class color {

        public static final int transparent = 0x25060013;

        public static final int c1 = 0x25060000;

        public static final int c10 = 0x25060001;

        public static final int c11 = 0x25060002;

        public static final int c12 = 0x25060003;

        public static final int c13 = 0x25060004;

        public static final int c14 = 0x25060005;

        public static final int c15 = 0x25060006;

        public static final int c16 = 0x25060007;

        public static final int c17 = 0x25060008;

        public static final int c18 = 0x25060009;

        public static final int c19 = 0x2506000a;

        public static final int c2 = 0x2506000b;

        public static final int c3 = 0x2506000c;

        public static final int c4 = 0x2506000d;

        public static final int c5 = 0x2506000e;

        public static final int c6 = 0x2506000f;

        public static final int c7 = 0x25060010;

        public static final int c8 = 0x25060011;

        public static final int c9 = 0x25060012;

    }

    /**
     * <p>attr类自动生成及存放规则</p>
     */
    public static final class attr {

    }

    /**
     * <p>style类自动生成及存放规则</p>
     */
    public static final class style {

        public static final int AppBaseTheme = 0x25080000;

        public static final int AppTheme = 0x25080001;

    }

}
