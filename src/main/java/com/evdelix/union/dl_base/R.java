package com.evdelix.union.dl_base;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int dlhm_file_paths = 2131492864;

        private xml() {
        }
    }

    public static final class layout {
        public static final int dlhm_update_tips_native_dialog = 2131165191;

        private layout() {
        }
    }

    public static final class id {
        public static final int dlhm_tv_update_content = 2131099695;
        public static final int dlhm_update_cancel = 2131099696;
        public static final int dlhm_update_install = 2131099697;

        private id() {
        }
    }

    public static final class drawable {
        public static final int dlhm_update_button_blue_r6 = 2131034135;
        public static final int dlhmsdk_download_icon = 2131034136;

        private drawable() {
        }
    }
}
