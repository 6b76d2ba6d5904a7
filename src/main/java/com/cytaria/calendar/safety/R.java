package com.cytaria.calendar.safety;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 2131034112;

        public static final int color_ffffff = 2131034113;

        public static final int new_cl_666666 = 2131034114;
    }

    public static final class drawable {
        public static final int huangli = 2131165184;

        public static final int icon_1jt = 2131165185;

        public static final int icon_5jt = 2131165186;

        public static final int icon_home_selected = 2131165187;

        public static final int icon_home_unselect = 2131165188;

        public static final int icon_liji = 2131165189;

        public static final int icon_liji_selected = 2131165190;

        public static final int icon_ma_cai = 2131165191;

        public static final int icon_xfc = 2131165192;

        public static final int video = 2131165193;

        public static final int weather = 2131165194;

        public static final int zixun = 2131165195;
    }

    public static final class id {
        public static final int fl_main = 2131296256;

        public static final int ll_bot = 2131296257;

        public static final int ll_one = 2131296258;

        public static final int ll_two = 2131296259;

        public static final int ll_three = 2131296260;

        public static final int ll_four = 2131296261;

        public static final int ll_five = 2131296262;

        public static final int tv_one = 2131296263;

        public static final int tv_two = 2131296264;

        public static final int tv_three = 2131296265;

        public static final int tv_four = 2131296266;

        public static final int tv_five = 2131296267;

        public static final int iv_one = 2131296268;

        public static final int iv_two = 2131296269;

        public static final int iv_three = 2131296270;

        public static final int iv_four = 2131296271;

        public static final int iv_five = 2131296272;

        public static final int rl_pro_top = 2131296273;

        public static final int iv_pro_back = 2131296274;

        public static final int tv_version = 2131296275;

        public static final int iv_check = 2131296276;

        public static final int rl_about = 2131296277;

        public static final int rl_ys = 2131296278;

        public static final int rl_invite1 = 2131296279;

        public static final int rl_feedback = 2131296280;

        public static final int rl_update = 2131296281;

        public static final int rl_delete = 2131296282;

        public static final int rl_sdk = 2131296283;

        public static final int rl_detailed = 2131296284;

        public static final int rl_delete_user = 2131296285;

        public static final int rl_top = 2131296286;

        public static final int iv_back = 2131296287;

        public static final int tv_title = 2131296288;

        public static final int tv_city_manager_name = 2131296289;

        public static final int tv_date = 2131296290;

        public static final int iv_setting = 2131296291;

        public static final int tv_weather = 2131296292;

        public static final int web_view = 2131296293;
    }

    public static final class layout {
        public static final int activity_guide = 2131492864;

        public static final int activity_manage_space = 2131492865;

        public static final int activity_web = 2131492866;

        public static final int activity_yt_protect = 2131492867;

        public static final int fragment_date = 2131492868;

        public static final int fragment_main_home = 2131492869;

        public static final int fragment_weather = 2131492870;

        public static final int item_city_manager = 2131492871;

        public static final int activity_about_us = 2131492892;
    }

    public static final class string {
        public static final int app_name = 2131886080;

        public static final int base_url = 2131886081;
    }

    public static final class mipmap {
        public static final int air_quality_top_bg = 2131558400;

        public static final int air_quality_top_bg2 = 2131558401;

        public static final int air_sports = 2131558402;

        public static final int air_ts_five = 2131558403;

        public static final int air_ts_four = 2131558404;

        public static final int air_ts_one = 2131558405;

        public static final int air_ts_six = 2131558406;

        public static final int air_ts_three = 2131558407;

        public static final int air_ts_two = 2131558408;

        public static final int aqi_five = 2131558409;

        public static final int aqi_four = 2131558410;

        public static final int aqi_item_bg = 2131558411;

        public static final int aqi_one = 2131558412;

        public static final int aqi_six = 2131558413;

        public static final int aqi_three = 2131558414;

        public static final int aqi_two = 2131558415;

        public static final int guide_11 = 2131558416;

        public static final int guide_12 = 2131558417;

        public static final int guide_21 = 2131558418;

        public static final int guide_22 = 2131558419;

        public static final int guide_31 = 2131558420;

        public static final int guide_32 = 2131558421;

        public static final int ic_location_gif = 2131558422;

        public static final int ic_weather_icon_1 = 2131558423;

        public static final int ic_weather_icon_10 = 2131558424;

        public static final int ic_weather_icon_12 = 2131558425;

        public static final int ic_weather_icon_13 = 2131558426;

        public static final int ic_weather_icon_14 = 2131558427;

        public static final int ic_weather_icon_16 = 2131558428;

        public static final int ic_weather_icon_17 = 2131558429;

        public static final int ic_weather_icon_18 = 2131558430;

        public static final int ic_weather_icon_2 = 2131558431;

        public static final int ic_weather_icon_21 = 2131558432;

        public static final int ic_weather_icon_22 = 2131558433;

        public static final int ic_weather_icon_25 = 2131558434;

        public static final int ic_weather_icon_29 = 2131558435;

        public static final int ic_weather_icon_3 = 2131558436;

        public static final int ic_weather_icon_30 = 2131558437;

        public static final int ic_weather_icon_31 = 2131558438;

        public static final int ic_weather_icon_32 = 2131558439;

        public static final int ic_weather_icon_33 = 2131558440;

        public static final int ic_weather_icon_34 = 2131558441;

        public static final int ic_weather_icon_36 = 2131558442;

        public static final int ic_weather_icon_37 = 2131558443;

        public static final int ic_weather_icon_38 = 2131558444;

        public static final int ic_weather_icon_39 = 2131558445;

        public static final int ic_weather_icon_4 = 2131558446;

        public static final int ic_weather_icon_43 = 2131558447;

        public static final int ic_weather_icon_44 = 2131558448;

        public static final int ic_weather_icon_45 = 2131558449;

        public static final int ic_weather_icon_5 = 2131558450;

        public static final int ic_weather_icon_6 = 2131558451;

        public static final int ic_weather_icon_7 = 2131558452;

        public static final int ic_weather_icon_8 = 2131558453;

        public static final int ic_weather_icon_9 = 2131558454;

        public static final int icon_aiyjy = 2131558455;

        public static final int icon_allergy = 2131558456;

        public static final int icon_almanac_selected = 2131558457;

        public static final int icon_almanac_unselected = 2131558458;

        public static final int icon_architecture = 2131558459;

        public static final int icon_asthma = 2131558460;

        public static final int icon_back = 2131558461;

        public static final int icon_business = 2131558462;

        public static final int icon_bz = 2131558463;

        public static final int icon_bzcy = 2131558464;

        public static final int icon_bzhh = 2131558465;

        public static final int icon_bzhy = 2131558466;

        public static final int icon_bzsm = 2131558467;

        public static final int icon_calendar_selected = 2131558468;

        public static final int icon_calendar_unselected = 2131558469;

        public static final int icon_delete = 2131558470;

        public static final int icon_delete_user = 2131558471;

        public static final int icon_home_cal_bg = 2131558472;

        public static final int icon_home_lua_bg = 2131558473;

        public static final int icon_laun_lunar = 2131558474;

        public static final int icon_laun_news = 2131558475;

        public static final int icon_laun_video = 2131558476;

        public static final int icon_laun_weather = 2131558477;

        public static final int icon_logo = 2131558478;

        public static final int icon_mine_detailed = 2131558479;

        public static final int icon_mine_push = 2131558480;

        public static final int icon_mine_sdk = 2131558481;

        public static final int icon_pro_a = 2131558482;

        public static final int icon_pro_b = 2131558483;

        public static final int icon_pro_c = 2131558484;

        public static final int icon_pro_d = 2131558485;

        public static final int icon_pro_e = 2131558486;

        public static final int icon_pro_user = 2131558487;

        public static final int iv_agree_select_mine = 2131558488;

        public static final int iv_agree_unselect_mine = 2131558489;

        public static final int iv_air_cklw = 2131558490;

        public static final int iv_air_cold = 2131558491;

        public static final int iv_air_cy = 2131558492;

        public static final int iv_air_detail_progress = 2131558493;

        public static final int iv_air_eyhd = 2131558494;

        public static final int iv_air_eyhl = 2131558495;

        public static final int iv_air_fishing = 2131558496;

        public static final int iv_air_pollution = 2131558497;

        public static final int iv_air_quality = 2131558498;

        public static final int iv_air_quality_bg = 2131558499;

        public static final int iv_air_quality_bg2 = 2131558500;

        public static final int iv_air_quality_top = 2131558501;

        public static final int iv_air_xklw = 2131558502;

        public static final int iv_air_yyht = 2131558503;

        public static final int iv_arrow_down = 2131558504;

        public static final int iv_gif_js = 2131558505;

        public static final int iv_gif_zq = 2131558506;

        public static final int iv_location = 2131558507;

        public static final int iv_location_failed = 2131558508;

        public static final int iv_location_success = 2131558509;

        public static final int iv_serach = 2131558510;

        public static final int iv_splash = 2131558511;

        public static final int iv_tishi = 2131558512;

        public static final int iv_today = 2131558513;

        public static final int rb_choose = 2131558514;

        public static final int rb_no_choose = 2131558515;

        public static final int t_icon_city_back = 2131558516;

        public static final int t_icon_cold = 2131558517;

        public static final int t_icon_delete = 2131558518;

        public static final int t_icon_dressing = 2131558519;

        public static final int t_icon_fishing = 2131558520;

        public static final int t_icon_hdxq = 2131558521;

        public static final int t_icon_home_head_add_address = 2131558522;

        public static final int t_icon_home_setting = 2131558523;

        public static final int t_icon_hot = 2131558524;

        public static final int t_icon_hypm = 2131558525;

        public static final int t_icon_indoor_activities = 2131558526;

        public static final int t_icon_j = 2131558527;

        public static final int t_icon_ji = 2131558528;

        public static final int t_icon_lapd = 2131558529;

        public static final int t_icon_left = 2131558530;

        public static final int t_icon_life = 2131558531;

        public static final int t_icon_location = 2131558532;

        public static final int t_icon_marriage = 2131558533;

        public static final int t_icon_mine_about_us = 2131558534;

        public static final int t_icon_mine_feedback = 2131558535;

        public static final int t_icon_mine_pri = 2131558536;

        public static final int t_icon_mine_updata = 2131558537;

        public static final int t_icon_motion = 2131558538;

        public static final int t_icon_news_unselected = 2131558539;

        public static final int t_icon_qcsqq = 2131558540;

        public static final int t_icon_right = 2131558541;

        public static final int t_icon_rmcs = 2131558542;

        public static final int t_icon_sacrifice = 2131558543;

        public static final int t_icon_self_tour = 2131558544;

        public static final int t_icon_set_sail = 2131558545;

        public static final int t_icon_shoe_comment_dimens_close = 2131558546;

        public static final int t_icon_sss = 2131558547;

        public static final int t_icon_star = 2131558548;

        public static final int t_icon_syxp = 2131558549;

        public static final int t_icon_traffic = 2131558550;

        public static final int t_icon_travel = 2131558551;

        public static final int t_icon_ultraviolet_rays = 2131558552;

        public static final int t_icon_video_unselected = 2131558553;

        public static final int t_icon_voice = 2131558554;

        public static final int t_icon_weather_selected = 2131558555;

        public static final int t_icon_weather_sun = 2131558556;

        public static final int t_icon_weather_unselected = 2131558557;

        public static final int t_icon_x = 2131558558;

        public static final int t_icon_xmfx = 2131558559;

        public static final int t_icon_xzpd = 2131558560;

        public static final int t_icon_yi = 2131558561;

        public static final int t_icon_ys = 2131558562;

        public static final int t_icon_zgjm = 2131558563;

        public static final int t_icon_zwxp = 2131558564;

        public static final int t_icon_zx = 2131558565;

        public static final int t_icon_zyqm = 2131558566;

        public static final int t_iv_arrow_down = 2131558567;

        public static final int t_iv_arrow_right = 2131558568;

        public static final int t_iv_arrow_up = 2131558569;

        public static final int t_iv_back_news = 2131558570;

        public static final int t_iv_back_white = 2131558571;

        public static final int t_iv_bg_error = 2131558572;

        public static final int t_iv_bg_home_day_cloud = 2131558573;

        public static final int t_iv_bg_home_day_rain = 2131558574;

        public static final int t_iv_bg_home_day_snow = 2131558575;

        public static final int t_iv_bg_home_day_sun = 2131558576;

        public static final int t_iv_bg_home_night_cloud = 2131558577;

        public static final int t_iv_bg_home_night_rain = 2131558578;

        public static final int t_iv_bg_home_night_snow = 2131558579;

        public static final int t_iv_bg_home_night_sun = 2131558580;

        public static final int t_iv_bg_home_other1 = 2131558581;

        public static final int t_iv_bg_home_other2 = 2131558582;

        public static final int t_iv_bg_home_other3 = 2131558583;

        public static final int t_iv_bg_home_other4 = 2131558584;

        public static final int t_iv_bg_home_other5 = 2131558585;

        public static final int t_iv_bg_location_error = 2131558586;

        public static final int t_iv_black_fock = 2131558587;

        public static final int t_iv_dialog_home_two = 2131558588;

        public static final int t_iv_greater = 2131558589;

        public static final int t_iv_location_error = 2131558590;

        public static final int t_iv_net_error = 2131558591;

        public static final int t_iv_sunrise = 2131558592;

        public static final int t_iv_sunset = 2131558593;

        public static final int t_text_new_version = 2131558594;

        public static final int trans_bro = 2131558595;

        public static final int trans_logo = 2131558596;

        public static final int xy_out_ic_wp_defa = 2131558597;

        public static final int xy_out_ic_wp_tp = 2131558598;

        public static final int y_close = 2131558599;

        public static final int yb_out_ic_wp_wg = 2131558600;

        public static final int yb_out_trans_logo = 2131558601;
    }

    public static final class plurals {
        public static final int mtrl_badge_content_description = 2131623936;
    }

    public static final class raw {
        public static final int keep = 2131689472;
    }
}
