package com.zenbetec.environmentswitcher;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

    public static final class color {
        public static final int environment_switcher_gray=0x7f0600cb;
    }
    public static final class drawable {
        public static final int environment_switcher_bg_selector=0x7f0800a6;
        public static final int environment_switcher_divider=0x7f0800a7;
        public static final int environment_switcher_ic_arrow=0x7f0800a8;
        public static final int environment_switcher_ic_bookmark=0x7f0800a9;
    }
    public static final class id {
        public static final int bt_back=0x7f090047;
        public static final int iv_mark=0x7f0901c7;
        public static final int list_view=0x7f090231;
        public static final int tv_name=0x7f090664;
        public static final int tv_url=0x7f090751;
    }
    public static final class layout {
        public static final int environment_switcher_activity=0x7f0c00ee;
        public static final int environment_switcher_item_environment=0x7f0c00ef;
        public static final int environment_switcher_item_module=0x7f0c00f0;
    }
    public static final class string {
        public static final int environment_switcher_app_name=0x7f110074;
        public static final int switch_environment=0x7f110289;
    }
}
