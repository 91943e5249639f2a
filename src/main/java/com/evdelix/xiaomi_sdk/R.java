package com.evdelix.xiaomi_sdk;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int dlhm_file_paths = 2131492864;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] RoundedWebView = {2130837504};
        public static final int RoundedWebView_corner_radius = 0;

        private styleable() {
        }
    }

    public static final class style {
        public static final int dl_agent_sure_dialog = 2131361795;
        public static final int sdk_simple_dialog = 2131361796;
        public static final int sdk_simple_dialog_fuzzy = 2131361797;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131296273;
        public static final int dlhm_cancel = 2131296282;
        public static final int dlhm_change_icon = 2131296283;
        public static final int dlhm_choose_photo = 2131296284;
        public static final int dlhm_device_no_relation_app = 2131296285;
        public static final int dlhm_float_close_hint_text = 2131296286;
        public static final int dlhm_float_open_hint_text = 2131296287;
        public static final int dlhm_no_apk_parser = 2131296288;
        public static final int dlhm_no_call_app = 2131296289;
        public static final int dlhm_take_photo = 2131296290;
        public static final int dlhm_vip_save_album = 2131296291;
        public static final int dlhm_webview_content_load_fail = 2131296292;
        public static final int dlhm_webview_content_loading = 2131296293;

        private string() {
        }
    }

    public static final class layout {
        public static final int dl_activity_agree_web = 2131165185;
        public static final int dl_activity_user_agreement = 2131165186;
        public static final int dl_check_dialog_agreement = 2131165187;
        public static final int dl_sure_user_agreement = 2131165188;
        public static final int dlhm_dialog_common_webview = 2131165189;
        public static final int dlhm_progress_dialog = 2131165190;
        public static final int dlhm_update_tips_native_dialog = 2131165191;

        private layout() {
        }
    }

    public static final class id {
        public static final int agree_webview = 2131099649;
        public static final int darkhorse_tv_agree = 2131099673;
        public static final int darkhorse_tv_content = 2131099674;
        public static final int darkhorse_tv_refuse = 2131099675;
        public static final int darkhorse_tv_tips = 2131099676;
        public static final int darkhorse_tv_title = 2131099677;
        public static final int dk_ll_splash_permission = 2131099685;
        public static final int dk_tv_splash_permission_content = 2131099686;
        public static final int dk_tv_splash_permission_title = 2131099687;
        public static final int dl_agent_agree_agree = 2131099688;
        public static final int dl_agent_agree_refuse = 2131099689;
        public static final int dl_agent_agree_sure_content = 2131099690;
        public static final int dl_agent_agree_tv_back = 2131099691;
        public static final int dl_agent_agree_tv_cancel = 2131099692;
        public static final int dl_agent_check_hint_content = 2131099693;
        public static final int dl_agent_image_back = 2131099694;
        public static final int dlhm_tv_update_content = 2131099695;
        public static final int dlhm_update_cancel = 2131099696;
        public static final int dlhm_update_install = 2131099697;
        public static final int drakhorse_cb_agree = 2131099698;
        public static final int ll_splash_content = 2131099729;
        public static final int root = 2131099803;
        public static final int webView = 2131099811;

        private id() {
        }
    }

    public static final class drawable {
        public static final int evdelix_agreement_agree = 2131034121;
        public static final int evdelix_agreement_agree_3dp = 2131034122;
        public static final int evdelix_agreement_all_cornor_bg = 2131034123;
        public static final int evdelix_agreement_bg = 2131034124;
        public static final int evdelix_agreement_cancel = 2131034125;
        public static final int evdelix_agreement_refuse = 2131034126;
        public static final int darkhorse_agreement_back = 2131034127;
        public static final int darkhorse_agreement_icon = 2131034128;
        public static final int darkhorse_agreement_top_bg = 2131034129;
        public static final int dl_agree_icon = 2131034131;
        public static final int dl_disagree_icon = 2131034132;
        public static final int dl_splash_agree_check = 2131034133;
        public static final int dlhm_progress_bar_bg = 2131034134;
        public static final int dlhm_update_button_blue_r6 = 2131034135;
        public static final int dlhmsdk_download_icon = 2131034136;

        private drawable() {
        }
    }

    public static final class color {
        public static final int dl_agent_common_theme = 2130903061;
        public static final int dlhm_main_color = 2130903062;
        public static final int dlhm_permission_bg_color = 2130903063;
        public static final int dlhm_permission_button_color = 2130903064;
        public static final int dlhm_progress_bar_center_color = 2130903065;
        public static final int dlhm_progress_bar_end_color = 2130903066;

        private color() {
        }
    }

    public static final class attr {
        public static final int corner_radius = 2130837504;

        private attr() {
        }
    }
}
