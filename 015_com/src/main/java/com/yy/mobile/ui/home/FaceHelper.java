/*
 * Maps small integer ids from home-page data to drawable and color resource ids through fixed
 * switch tables; nothing is stored, so each static lookup stands alone.
 */
package com.yy.mobile.ui.home;

import com.yy.mobile.plugin.pluginunionmain.R;

public class FaceHelper extends FaceHelperFactory {

    /**
     * 获取标签图
     */
    public static int getTagDrawable(int id) {
        // Ids 1–5 pick from the bg_fengyun_1 set and ids 6–10 from the bg_fengyun_0 set, both in
        // the order tag1, tag3, tag0, tag2, tag4, so id 3 gives bg_fengyun_1_tag0 and id 8 gives
        // bg_fengyun_0_tag0; id 11 gives bg_fengyun_2_tag0.
        switch (id) {
            case 1:
                return R.drawable.bg_fengyun_1_tag1;
            case 2:
                return R.drawable.bg_fengyun_1_tag3;
            case 3:
                return R.drawable.bg_fengyun_1_tag0;
            case 4:
                return R.drawable.bg_fengyun_1_tag2;
            case 5:
                return R.drawable.bg_fengyun_1_tag4;
            case 6:
                return R.drawable.bg_fengyun_0_tag1;
            case 7:
                return R.drawable.bg_fengyun_0_tag3;
            case 8:
                return R.drawable.bg_fengyun_0_tag0;
            case 9:
                return R.drawable.bg_fengyun_0_tag2;
            case 10:
                return R.drawable.bg_fengyun_0_tag4;
            case 11:
                return R.drawable.bg_fengyun_2_tag0;
        }
        // Any id outside 1–11 returns 0, which Android never uses as a resource id, so callers
        // should test for it before using the result.
        return 0;
    }

    /**
     * 获取活动图标
     */
    public static int getActDrawable(int id) {
        switch (id) {
            case 1:
                return R.drawable.act_icon_1;
            case 2:
                return R.drawable.act_icon_2;
            case 3:
                return R.drawable.act_icon_3;
            case 4:
                return R.drawable.act_icon_4;
            case 5:
                return R.drawable.act_icon_5;
            case 6:
                return R.drawable.act_icon_6;
        }
        // Ids outside 1–6 return 0, the same no-resource value as above.
        return 0;
    }

    /**
     * 获取当前模板色值
     */
    public static int getColor(int templateId) {
        // Returns a color resource id, not a color value: template 13 gets white and every other
        // id, including 0 and negatives, gets common_color_7.
        switch (templateId) {
            case 13:
                return R.color.white;
            default:
                return R.color.common_color_7;
        }
    }

}
