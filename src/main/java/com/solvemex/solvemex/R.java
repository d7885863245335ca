package com.solvemex.solvemex;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int channel_card_bg = 2131230849;
        public static int channel_focus_bg = 2131230850;
        public static int ic_launcher_background = 2131230945;
        public static int ic_placeholder = 2131230953;
        public static int menu_item_bg = 2131230977;

        private drawable() {
        }
    }

    public static final class id {
        public static int imgLogo = 2131362044;
        public static int playerView = 2131362170;
        public static int root = 2131362186;
        public static int rvCategories = 2131362189;
        public static int rvChannels = 2131362190;
        public static int rvCountries = 2131362191;
        public static int tvAllChannels = 2131362300;
        public static int tvStatus = 2131362301;
        public static int txtMeta = 2131362302;
        public static int txtName = 2131362303;
        public static int txtRow = 2131362304;
        public static int txtTitle = 2131362305;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_player = 2131558429;
        public static int item_channel = 2131558458;
        public static int item_filter = 2131558459;
        public static int row_channel = 2131558526;
        public static int row_filter_item = 2131558527;
        public static int row_text = 2131558528;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_SolveMex = 2131886745;

        private style() {
        }
    }
}
