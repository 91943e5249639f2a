package com.seldalor.hardcode_base;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int corner_radius = 0x7f020000;
    }

    public static final class color {
        private color() {}

        public static final int dlhm_main_color = 0x7f030016;
        public static final int dlhm_permission_bg_color = 0x7f030017;
        public static final int dlhm_permission_button_color = 0x7f030018;
        public static final int dlhm_progress_bar_center_color = 0x7f030019;
        public static final int dlhm_progress_bar_end_color = 0x7f03001a;
    }

    public static final class drawable {
        private drawable() {}

        public static final int dlhm_progress_bar_bg = 0x7f050016;
    }

    public static final class id {
        private id() {}

        public static final int webView = 0x7f0600a3;
    }

    public static final class layout {
        private layout() {}

        public static final int dlhm_dialog_common_webview = 0x7f070005;
        public static final int dlhm_progress_dialog = 0x7f070006;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f090011;
        public static final int dlhm_cancel = 0x7f09001a;
        public static final int dlhm_change_icon = 0x7f09001b;
        public static final int dlhm_choose_photo = 0x7f09001c;
        public static final int dlhm_device_no_relation_app = 0x7f09001d;
        public static final int dlhm_float_close_hint_text = 0x7f09001e;
        public static final int dlhm_float_open_hint_text = 0x7f09001f;
        public static final int dlhm_no_apk_parser = 0x7f090020;
        public static final int dlhm_no_call_app = 0x7f090021;
        public static final int dlhm_take_photo = 0x7f090022;
        public static final int dlhm_vip_save_album = 0x7f090023;
        public static final int dlhm_webview_content_load_fail = 0x7f090024;
        public static final int dlhm_webview_content_loading = 0x7f090025;
    }

    public static final class style {
        private style() {}

        public static final int sdk_simple_dialog = 0x7f0a0004;
        public static final int sdk_simple_dialog_fuzzy = 0x7f0a0005;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] RoundedWebView = { 0x7f020000 };

        public static final int RoundedWebView_corner_radius = 0;
    }
}
