package android.support.a;

/**
 * Resource IDs from the system resources and the support library.
 */
public final class R {

    // view ids
    public static final class id {

        /**
         * Declaration order is not numeric order, since forever, italic and async sit below higher
         * ids. Nothing may rely on these constants being sorted.
         */
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int blocking = 2131165223;
        public static final int chronometer = 2131165232;
        public static final int icon = 2131165260;
        public static final int icon_group = 2131165261;
        public static final int info = 2131165267;
        public static final int line1 = 2131165272;
        public static final int line3 = 2131165273;
        public static final int normal = 2131165284;
        public static final int notification_background = 2131165285;
        public static final int notification_main_column = 2131165286;
        public static final int notification_main_column_container = 2131165287;
        public static final int right_icon = 2131165297;
        public static final int right_side = 2131165298;
        public static final int text = 2131165334;
        public static final int text2 = 2131165335;
        public static final int time = 2131165347;
        public static final int title = 2131165348;
        public static final int forever = 2131165254;
        public static final int italic = 2131165269;
        public static final int async = 2131165219;

        public static final int tag_transition_group = 2131165331;

        public static final int tag_unhandled_key_event_manager = 2131165332;

        public static final int tag_unhandled_key_listeners = 2131165333;
    }

    // attribute ids
    public static final class attr {

        /**
         * These ids reappear as entries of the arrays in styleable. For example, alpha
         * 2130837546 is ColorStateListItem[2], so a change here must be made there too.
         */
        public static final int alpha = 2130837546;
        public static final int fontProviderAuthority = 2130837634;
        public static final int fontProviderCerts = 2130837635;
        public static final int fontProviderFetchStrategy = 2130837636;
        public static final int fontProviderFetchTimeout = 2130837637;
        public static final int fontProviderPackage = 2130837638;
        public static final int fontProviderQuery = 2130837639;
        public static final int fontStyle = 2130837640;
        public static final int fontVariationSettings = 2130837641;
        public static final int fontWeight = 2130837642;
        public static final int ttcIndex = 2130837829;
        public static final int font = 2130837632;
    }

    // styleable attribute arrays and the indexes into them
    public static final class styleable {

        /**
         * The indexes below must name these positions in order. ColorStateListItem_alpha = 2 reads
         * the third value, 2130837546, which equals attr.alpha.
         */
        public static final int[] ColorStateListItem = {
                16843173, 16843551, 2130837546
        };
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_alpha = 2;

        /**
         * These are the six fontProvider ids from attr, in the same ascending order (2130837634 to
         * 2130837639). FontFamily_fontProviderQuery = 5 therefore reads the last one.
         */
        public static final int[] FontFamily = {
                2130837634,
                2130837635,
                2130837636,
                2130837637,
                2130837638,
                2130837639,
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        /**
         * The five framework attributes come first and the app attributes follow, and the whole
         * array is ascending. FontFamilyFont_font = 5 reads 2130837632, which is attr.font, and
         * FontFamilyFont_ttcIndex = 9 reads 2130837829, which is attr.ttcIndex.
         */
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130837632,
                2130837640,
                2130837641,
                2130837642,
                2130837829,
        };
        /**
         * Each constant is a position in FontFamilyFont. Inserting an entry shifts every later
         * index, so the array and these constants must change together.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * There are twelve ascending values, matched one to one by indexes 0 to 11. None of them
         * comes from attr.
         */
        public static final int[] GradientColor = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051,
        };
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;

        /**
         * Index 0 holds the same value as ColorStateListItem[0], so both styleables read their
         * color from the same attribute id.
         */
        public static final int[] GradientColorItem = {
                16843173,
                16844052,
        };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
    }
}
