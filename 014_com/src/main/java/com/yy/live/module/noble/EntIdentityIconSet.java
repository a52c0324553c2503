/*
 * Maps numeric noble class codes, sub-levels and digits to drawable ids through fixed switch
 * tables, with no state kept between calls. getIconResId first picks one of three icon sets by an
 * exact size value, while each of the other lookups covers its own range of codes. Every lookup
 * except getNobleLevelUpNumber returns 0 for any input outside its table, so a caller has to treat
 * 0 as "no image" before using the id.
 */
package com.yy.live.module.noble;

import com.yy.mobile.plugin.pluginunionlive.R;

public class EntIdentityIconSet {

    /**
     * Default size used by the one-argument getIconResId. Sizes are only compared for equality
     * against this and the two constants below, so a value in between, such as 100, selects no set
     * at all.
     */
    public static final int DEF_ICON_SIZE               =46;

    /**
     * Size key for the set whose ids end in _67. It is matched by equality in getIconResId and
     * never used as a pixel count here.
     */
    public static final int DEF_ICON_SIZE_LARGE               =134;

    /**
     * Size key for the set whose ids end in _57.
     */
    public static final int DEF_ICON_SIZE_BIG               =120;

    /**
     * Shorthand for the default set: getIconResId(2) behaves as getIconResId(2, 46) and yields
     * icon_noble_duke_25.
     */
    public static int getIconResId(int nobelClass) {
        return getIconResId(nobelClass, DEF_ICON_SIZE);
    }

    /**
     * Switches on size to pick the set, then on the class code to pick the icon in it. Codes 1 to
     * 7, 1001 and 1002 have an entry in all three sets. resId starts at 0 and stays 0 when either
     * the size or the class is outside the table: (3, 120) gives icon_noble_marquis_57, while (3,
     * 100) or (8, 46) give 0.
     */
    public static int getIconResId(int nobelClass, int size) {
        int resId = 0;
        switch (size) {
            case DEF_ICON_SIZE_LARGE:
                if (nobelClass == 1) {
                    resId = R.drawable.icon_noble_king_67;
                } else if (nobelClass == 2) {
                    resId = R.drawable.icon_noble_duke_67;
                } else if (nobelClass == 3) {
                    resId = R.drawable.icon_noble_marquis_67;
                } else if (nobelClass == 4) {
                    resId = R.drawable.icon_noble_count_67;
                } else if (nobelClass == 5) {
                    resId = R.drawable.icon_noble_viscount_67;
                } else if (nobelClass == 6) {
                    resId = R.drawable.icon_noble_baron_67;
                } else if (nobelClass == 7) {
                    resId = R.drawable.icon_noble_lord_67;
                } else if (nobelClass == 1001) {
                    resId = R.drawable.icon_noble_fu_67;
                } else if (nobelClass == 1002) {
                    resId = R.drawable.icon_noble_qi_67;
                }
                break;
            case DEF_ICON_SIZE_BIG:
                if (nobelClass == 1) {
                    resId = R.drawable.icon_noble_king_57;
                } else if (nobelClass == 2) {
                    resId = R.drawable.icon_noble_duke_57;
                } else if (nobelClass == 3) {
                    resId = R.drawable.icon_noble_marquis_57;
                } else if (nobelClass == 4) {
                    resId = R.drawable.icon_noble_count_57;
                } else if (nobelClass == 5) {
                    resId = R.drawable.icon_noble_viscount_57;
                } else if (nobelClass == 6) {
                    resId = R.drawable.icon_noble_baron_57;
                } else if (nobelClass == 7) {
                    resId = R.drawable.icon_noble_lord_57;
                } else if (nobelClass == 1001) {
                    resId = R.drawable.icon_noble_fu_57;
                } else if (nobelClass == 1002) {
                    resId = R.drawable.icon_noble_qi_57;
                }
                break;
            case DEF_ICON_SIZE:
                if (nobelClass == 1) {
                    resId = R.drawable.icon_noble_king_25;
                } else if (nobelClass == 2) {
                    resId = R.drawable.icon_noble_duke_25;
                } else if (nobelClass == 3) {
                    resId = R.drawable.icon_noble_marquis_25;
                } else if (nobelClass == 4) {
                    resId = R.drawable.icon_noble_bocount_25;
                } else if (nobelClass == 5) {
                    resId = R.drawable.icon_noble_viscount_25;
                } else if (nobelClass == 6) {
                    resId = R.drawable.icon_noble_baron_25;
                } else if (nobelClass == 7) {
                    resId = R.drawable.icon_noble_lord_25;
                } else if (nobelClass == 1001) {
                    resId = R.drawable.icon_noble_fu_25;
                } else if (nobelClass == 1002) {
                    resId = R.drawable.icon_noble_qi_25;
                }
                break;
        }
        return resId;
    }

    /**
     * Returns the sub-level number image for a class. Only classes 4 to 7, 1001 and 1002 have one,
     * and each allows its own nob range: 1 to 2 for class 4, 1 to 3 for classes 5 and 6, and 1 to
     * 4 for classes 7, 1001 and 1002. Anything else returns 0, so (6, 3) gives noble_nan_num_57_3
     * but (4, 3) or (2, 1) give 0.
     */
    public static int getNobleLevelLarge(int clls, int nob){
        int resId = 0;
        if(clls == 4){
            switch (nob) {
                case 1:
                    resId = R.drawable.noble_bo_num_57_1;
                    break;
                case 2:
                    resId = R.drawable.noble_bo_num_57_2;
                    break;
            }
        }else if(clls == 5){
            switch (nob) {
                case 1:
                    resId = R.drawable.noble_zi_num_57_1;
                    break;
                case 2:
                    resId = R.drawable.noble_zi_num_57_2;
                    break;
                case 3:
                    resId = R.drawable.noble_zi_num_57_3;
                    break;
            }
        }else if(clls == 6){
            switch (nob) {
                case 1:
                    resId = R.drawable.noble_nan_num_57_1;
                    break;
                case 2:
                    resId = R.drawable.noble_nan_num_57_2;
                    break;
                case 3:
                    resId = R.drawable.noble_nan_num_57_3;
                    break;
            }
        }else if(clls == 7){
            switch (nob) {
                case 1:
                    resId = R.drawable.noble_xun_num_57_1;
                    break;
                case 2:
                    resId = R.drawable.noble_xun_num_57_2;
                    break;
                case 3:
                    resId = R.drawable.noble_xun_num_57_3;
                    break;
                case 4:
                    resId = R.drawable.noble_xun_num_57_4;
                    break;
            }
        }else if(clls == 1001){
            switch (nob) {
                case 1:
                    resId = R.drawable.noble_fu_num_57_1;
                    break;
                case 2:
                    resId = R.drawable.noble_fu_num_57_2;
                    break;
                case 3:
                    resId = R.drawable.noble_fu_num_57_3;
                    break;
                case 4:
                    resId = R.drawable.noble_fu_num_57_4;
                    break;
            }
        }else if(clls == 1002){
            switch (nob) {
                case 1:
                    resId = R.drawable.noble_qi_num_57_1;
                    break;
                case 2:
                    resId = R.drawable.noble_qi_num_57_2;
                    break;
                case 3:
                    resId = R.drawable.noble_qi_num_57_3;
                    break;
                case 4:
                    resId = R.drawable.noble_qi_num_57_4;
                    break;
            }
        }
        return resId;
    }


    /**
     * Covers only class codes 1 to 7. Unlike getIconResId it has no entry for 1001 or 1002, so
     * those codes return 0 here.
     */
    public static int getNobleClass(int clls){
        int resId = 0;
        switch (clls) {
            case 1:
                resId = R.drawable.noble_class_wang;
                break;
            case 2:
                resId = R.drawable.noble_class_gong;
                break;
            case 3:
                resId = R.drawable.noble_class_hou;
                break;
            case 4:
                resId = R.drawable.noble_class_bo;
                break;
            case 5:
                resId = R.drawable.noble_class_zi;
                break;
            case 6:
                resId = R.drawable.noble_class_nan;
                break;
            case 7:
                resId = R.drawable.noble_class_xun;
                break;
        }
        return resId;
    }

    /**
     * Maps one digit from 0 to 9 to its image. Because the default branch assigns
     * noble_level_up_0, every value outside 1 to 9, such as 0, -1 or 12, yields the zero image,
     * and the initial 0 is never returned.
     */
    public static int getNobleLevelUpNumber(int level) {
        int resId = 0;
        switch (level) {
            // Java tests every case label before it falls back to default, so placing default
            // first does not change which branch runs.
            default:
                resId = R.drawable.noble_level_up_0;
                break;
            case 1:
                resId = R.drawable.noble_level_up_1;
                break;
            case 2:
                resId = R.drawable.noble_level_up_2;
                break;
            case 3:
                resId = R.drawable.noble_level_up_3;
                break;
            case 4:
                resId = R.drawable.noble_level_up_4;
                break;
            case 5:
                resId = R.drawable.noble_level_up_5;
                break;
            case 6:
                resId = R.drawable.noble_level_up_6;
                break;
            case 7:
                resId = R.drawable.noble_level_up_7;
                break;
            case 8:
                resId = R.drawable.noble_level_up_8;
                break;
            case 9:
                resId = R.drawable.noble_level_up_9;
                break;
        }
        return resId;
    }


    /**
     * Covers levels 1 to 4 only; any other value returns 0.
     */
    public static int getSubNobleNumberResId(int level) {
        int resId = 0;
        switch (level) {
            case 1:
                resId = R.drawable.noble_1;
                break;
            case 2:
                resId = R.drawable.noble_2;
                break;
            case 3:
                resId = R.drawable.noble_3;
                break;
            case 4:
                resId = R.drawable.noble_4;
                break;
        }
        return resId;
    }

}
