package jp.co.valvilio.sdtd.deviceinformation;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968999;
        public static final int fontProviderAuthority = 2130969001;
        public static final int fontProviderCerts = 2130969002;
        public static final int fontProviderFetchStrategy = 2130969003;
        public static final int fontProviderFetchTimeout = 2130969004;
        public static final int fontProviderPackage = 2130969005;
        public static final int fontProviderQuery = 2130969006;
        public static final int fontStyle = 2130969008;
        public static final int fontWeight = 2130969010;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099925;
        public static final int notification_icon_bg_color = 2131099926;
        public static final int notification_material_background_media_default_color = 2131099927;
        public static final int primary_text_default_material_dark = 2131099944;
        public static final int ripple_material_light = 2131099964;
        public static final int secondary_text_default_material_dark = 2131099972;
        public static final int secondary_text_default_material_light = 2131099973;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165312;
        public static final int compat_button_inset_vertical_material = 2131165313;
        public static final int compat_button_padding_horizontal_material = 2131165314;
        public static final int compat_button_padding_vertical_material = 2131165315;
        public static final int compat_control_corner_material = 2131165316;
        public static final int notification_action_icon_size = 2131165605;
        public static final int notification_action_text_size = 2131165606;
        public static final int notification_big_circle_margin = 2131165607;
        public static final int notification_content_margin_start = 2131165608;
        public static final int notification_large_icon_height = 2131165609;
        public static final int notification_large_icon_width = 2131165610;
        public static final int notification_main_column_padding_top = 2131165611;
        public static final int notification_media_narrow_margin = 2131165612;
        public static final int notification_right_icon_size = 2131165613;
        public static final int notification_right_side_padding_top = 2131165614;
        public static final int notification_small_icon_background_padding = 2131165615;
        public static final int notification_small_icon_size_as_large = 2131165616;
        public static final int notification_subtext_size = 2131165617;
        public static final int notification_top_pad = 2131165618;
        public static final int notification_top_pad_large_text = 2131165619;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131231233;
        public static final int notification_bg = 2131231234;
        public static final int notification_bg_low = 2131231235;
        public static final int notification_bg_low_normal = 2131231236;
        public static final int notification_bg_low_pressed = 2131231237;
        public static final int notification_bg_normal = 2131231238;
        public static final int notification_bg_normal_pressed = 2131231239;
        public static final int notification_icon_background = 2131231240;
        public static final int notification_template_icon_bg = 2131231241;
        public static final int notification_template_icon_low_bg = 2131231242;
        public static final int notification_tile_bg = 2131231243;
        public static final int notify_panel_notification_icon_bg = 2131231244;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131296304;
        public static final int action_container = 2131296312;
        public static final int action_divider = 2131296314;
        public static final int action_image = 2131296315;
        public static final int action_text = 2131296321;
        public static final int actions = 2131296322;
        public static final int async = 2131296342;
        public static final int blocking = 2131296381;
        public static final int cancel_action = 2131296474;
        public static final int chronometer = 2131296516;
        public static final int end_padder = 2131296686;
        public static final int forever = 2131296748;
        public static final int icon = 2131296789;
        public static final int icon_group = 2131296804;
        public static final int info = 2131296848;
        public static final int italic = 2131296865;
        public static final int line1 = 2131296971;
        public static final int line3 = 2131296972;
        public static final int media_actions = 2131297027;
        public static final int normal = 2131297158;
        public static final int notification_background = 2131297170;
        public static final int notification_main_column = 2131297171;
        public static final int notification_main_column_container = 2131297172;
        public static final int right_icon = 2131297410;
        public static final int right_side = 2131297411;
        public static final int status_bar_latest_event_content = 2131297581;
        public static final int text = 2131297648;
        public static final int text2 = 2131297650;
        public static final int time = 2131297699;
        public static final int title = 2131297703;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131361815;
        public static final int status_bar_notification_info_maxnum = 2131361840;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131493214;
        public static final int notification_action_tombstone = 2131493215;
        public static final int notification_media_action = 2131493216;
        public static final int notification_media_cancel_action = 2131493217;
        public static final int notification_template_big_media = 2131493218;
        public static final int notification_template_big_media_custom = 2131493219;
        public static final int notification_template_big_media_narrow = 2131493220;
        public static final int notification_template_big_media_narrow_custom = 2131493221;
        public static final int notification_template_custom_big = 2131493222;
        public static final int notification_template_icon_group = 2131493223;
        public static final int notification_template_lines_media = 2131493224;
        public static final int notification_template_media = 2131493225;
        public static final int notification_template_media_custom = 2131493226;
        public static final int notification_template_part_chronometer = 2131493227;
        public static final int notification_template_part_time = 2131493228;
    }

    public static final class string {
        private string() {}

        public static final int deviceinformation__version = 2131820787;
        public static final int status_bar_notification_info_overflow = 2131821482;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131886523;
        public static final int TextAppearance_Compat_Notification_Info = 2131886524;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886525;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886526;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886527;
        public static final int TextAppearance_Compat_Notification_Media = 2131886528;
        public static final int TextAppearance_Compat_Notification_Time = 2131886529;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886530;
        public static final int TextAppearance_Compat_Notification_Title = 2131886531;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886532;
        public static final int Widget_Compat_NotificationActionContainer = 2131886781;
        public static final int Widget_Compat_NotificationActionText = 2131886782;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[] {2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007};

        public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130968999, 2130969008, 2130969009, 2130969010, 2130969571};

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
