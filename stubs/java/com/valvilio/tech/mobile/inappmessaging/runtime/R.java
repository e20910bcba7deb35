// Stand-in for the R class of the maker's in-app messaging SDK (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had: the names its carousel views use. The app has no such resources, so these ids
// have nothing behind them (the stand-in messaging never shows a carousel).
package com.valvilio.tech.mobile.inappmessaging.runtime;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int carousel_indicator_dot_active = 0x7e020001;
        public static final int carousel_indicator_dot_inactive = 0x7e020002;
    }

    public static final class id {
        private id() {}

        public static final int carousel_alt_text_view = 0x7e030001;
        public static final int carousel_dots_layout = 0x7e030002;
        public static final int carousel_image_recycler_view = 0x7e030003;
        public static final int carousel_image_view = 0x7e030004;
        public static final int carousel_item_container = 0x7e030005;
    }

    public static final class layout {
        private layout() {}

        public static final int message_image_carousel_indicator_view = 0x7e040001;
        public static final int message_image_carousel_item_view = 0x7e040002;
        public static final int message_image_carousel_view = 0x7e040003;
    }

    public static final class string {
        private string() {}

        public static final int carousel_image_load_error = 0x7e050001;
    }
}
