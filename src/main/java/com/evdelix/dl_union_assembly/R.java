package com.evdelix.dl_union_assembly;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int dlhm_file_paths = 2131492864;

        private xml() {
        }
    }

    public static final class style {
        public static final int dl_agent_sure_dialog = 2131361795;

        private style() {
        }
    }

    public static final class layout {
        public static final int dl_activity_agree_web = 2131165185;
        public static final int dl_activity_user_agreement = 2131165186;
        public static final int dl_check_dialog_agreement = 2131165187;
        public static final int dl_sure_user_agreement = 2131165188;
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
        public static final int dlhm_update_button_blue_r6 = 2131034135;
        public static final int dlhmsdk_download_icon = 2131034136;

        private drawable() {
        }
    }

    public static final class color {
        public static final int dl_agent_common_theme = 2130903061;

        private color() {
        }
    }
}
