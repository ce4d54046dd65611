package com.ixderia.sdk.ads.soulgameally;

public final class R {
    public static final class anim {
        public static final int sg_load_animation=0x7f040000;
    }
    public static final class drawable {
        public static final int bg_close=0x7f02000e;
        public static final int bg_custom_render_native2inters=0x7f02000f;
        public static final int bg_remain_time=0x7f020010;
        public static final int close=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int sg_loading_dialog_img=0x7f020020;
        public static final int splash_ad_backgroup=0x7f020021;
        public static final int splash_img=0x7f020022;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f090125;
        public static final int adBackgroup=0x7f09013d;
        public static final int appIcon=0x7f090128;
        public static final int appName=0x7f090129;
        public static final int closeAd=0x7f09013f;
        public static final int img_logo=0x7f090141;
        public static final int img_poster=0x7f090144;
        public static final int linearLayout1=0x7f090127;
        public static final int nativeADContainer=0x7f09013e;
        public static final int remainTime=0x7f090140;
        public static final int sg_loading_dialog_img=0x7f09015c;
        public static final int sg_loading_dialog_tipTextView=0x7f09015d;
        public static final int sg_loading_dialog_view=0x7f09015b;
        public static final int splash_container=0x7f090126;
        public static final int text_desc=0x7f090143;
        public static final int text_name=0x7f090142;
        public static final int welcome=0x7f09015e;
    }
    public static final class layout {
        public static final int activity_gdt_splash=0x7f030000;
        public static final int custom_render_native2inters_activity=0x7f030007;
        public static final int custom_render_native2splash_activity=0x7f030008;
        public static final int custom_render_native_ad_container=0x7f030009;
        public static final int custom_render_native_ad_container4splash=0x7f03000a;
        public static final int native2inters_activity=0x7f03000c;
        public static final int native2splash_activity=0x7f03000d;
        public static final int sg_loading_dialog=0x7f030011;
        public static final int sg_splash=0x7f030012;
    }
    public static final class string {
        public static final int action_settings=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int gdt_splash_name=0x7f080005;
        public static final int hello_world=0x7f080001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int AppTheme=0x7f070002;
        public static final int sg_and_loading_dialog=0x7f070000;
    }
}
