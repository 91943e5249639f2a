package com.seldalor.socket_unit;

public final class R {

    public static final class attr {
        public static final int corner_radius = 2130837504;

        private attr() {}
    }

    public static final class color {
        public static final int dlhm_main_color = 2130903062;
        public static final int dlhm_permission_bg_color = 2130903063;
        public static final int dlhm_permission_button_color = 2130903064;
        public static final int dlhm_progress_bar_center_color = 2130903065;
        public static final int dlhm_progress_bar_end_color = 2130903066;

        private color() {}
    }

    public static final class drawable {
        public static final int dlhm_progress_bar_bg = 2131034134;

        private drawable() {}
    }

    public static final class id {
        public static final int webView = 2131099811;

        private id() {}
    }

    public static final class layout {
        public static final int dlhm_dialog_common_webview = 2131165189;
        public static final int dlhm_progress_dialog = 2131165190;

        private layout() {}
    }

    public static final class string {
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

        private string() {}
    }

    public static final class style {
        public static final int sdk_simple_dialog = 2131361796;
        public static final int sdk_simple_dialog_fuzzy = 2131361797;

        private style() {}
    }

    public static final class styleable {
        public static final int[] RoundedWebView = {R.attr.corner_radius};
        public static final int RoundedWebView_corner_radius = 0;

        private styleable() {}
    }

    private R() {}
}
