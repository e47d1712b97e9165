package androidx.cardview;

public final class R {
    public static final class attr {
        public static final int cardBackgroundColor = 0x7f03006e;
        public static final int cardCornerRadius = 0x7f03006f;
        public static final int cardElevation = 0x7f030070;
        public static final int cardMaxElevation = 0x7f030072;
        public static final int cardPreventCornerOverlap = 0x7f030073;
        public static final int cardUseCompatPadding = 0x7f030074;
        public static final int cardViewStyle = 0x7f030075;
        public static final int contentPadding = 0x7f0300c0;
        public static final int contentPaddingBottom = 0x7f0300c1;
        public static final int contentPaddingLeft = 0x7f0300c2;
        public static final int contentPaddingRight = 0x7f0300c3;
        public static final int contentPaddingTop = 0x7f0300c4;
    }
    public static final class color {
        public static final int cardview_dark_background = 0x7f050027;
        public static final int cardview_light_background = 0x7f050028;
        public static final int cardview_shadow_end_color = 0x7f050029;
        public static final int cardview_shadow_start_color = 0x7f05002a;
    }
    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f060052;
        public static final int cardview_default_elevation = 0x7f060053;
        public static final int cardview_default_radius = 0x7f060054;
    }
    public static final class style {
        public static final int Base_CardView = 0x7f10000d;
        public static final int CardView = 0x7f1000d9;
        public static final int CardView_Dark = 0x7f1000da;
        public static final int CardView_Light = 0x7f1000db;
    }
    public static final class styleable {
        public static final int[] CardView = {
                android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
                R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
                R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
                R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop
        };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
    }
}
