package com.alnovan.cn;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int dcloud_unimp_close_exit = 2130772006;
        public static int dcloud_unimp_host_close_exit = 2130772008;
        public static int dcloud_unimp_host_open_enter = 2130772009;
        public static int dcloud_unimp_open_enter = 2130772010;

        private anim() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034153;
        public static int colorBl = 2131034154;
        public static int colorBlack = 2131034155;
        public static int colorBlue = 2131034156;
        public static int colorGray = 2131034157;
        public static int colorOrange = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int colorWhite = 2131034161;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_update_bg_button = 2131165263;
        public static int app_update_dialog = 2131165265;
        public static int btn_launcher_bg = 2131165272;
        public static int dialog_privacy_bg = 2131165370;
        public static int ic_loading_bottom = 2131165371;
        public static int ic_loading_img = 2131165372;
        public static int ic_loading_top = 2131165373;
        public static int ic_logo = 2131165374;
        public static int ic_logo4x = 2131165375;
        public static int ic_splash_img1 = 2131165376;
        public static int ic_splash_img2 = 2131165377;
        public static int ic_splash_img3 = 2131165378;
        public static int ic_splash_left = 2131165379;
        public static int ic_splash_progress1 = 2131165380;
        public static int ic_splash_progress2 = 2131165381;
        public static int ic_splash_progress3 = 2131165382;
        public static int ic_splash_right = 2131165383;
        public static int launcher_bg = 2131165391;
        public static int push = 2131165406;
        public static int push_small = 2131165407;
        public static int shape_loading_bg = 2131165408;
        public static int shape_update_dialog_version_bg = 2131165409;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_enter = 2131230802;
        public static int btn_exit = 2131230803;
        public static int btn_start = 2131230806;
        public static int btn_update = 2131230809;
        public static int ib_close = 2131230937;
        public static int iv_bg = 2131230955;
        public static int iv_img = 2131230958;
        public static int iv_progress = 2131230963;
        public static int layout_to_do = 2131230968;
        public static int line = 2131230971;
        public static int np_bar = 2131231005;
        public static int toolbar = 2131231132;
        public static int tv_description = 2131231146;
        public static int tv_note = 2131231152;
        public static int tv_privacy_tips = 2131231155;
        public static int tv_size = 2131231160;
        public static int tv_title = 2131231161;
        public static int viewpager = 2131231179;
        public static int web_view_container = 2131231184;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_launcher = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_privacy_policy = 2131427359;
        public static int activity_welcome = 2131427360;
        public static int app_update_dialog_update = 2131427361;
        public static int dialog_privacy = 2131427396;
        public static int view_loading = 2131427437;
        public static int view_splash = 2131427438;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int app_update_dialog_new = 2131623968;
        public static int app_update_update = 2131623976;
        public static int confirmed = 2131623977;
        public static int opt_privacy = 2131624301;
        public static int opt_terms = 2131624302;
        public static int privacy_agree = 2131624303;
        public static int privacy_exit = 2131624304;
        public static int privacy_tips = 2131624305;
        public static int privacy_tips_key1 = 2131624306;
        public static int privacy_tips_key2 = 2131624307;
        public static int users_note = 2131624337;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689481;
        public static int AppTheme_Launcher = 2131689482;
        public static int DCloudMPHostActivityTheme = 2131689643;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131820546;

        private xml() {
        }
    }
}
