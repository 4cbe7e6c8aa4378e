/*
 * Translates integer skin ids into resource ids through fixed switch tables: one drawable, an
 * optional icon, a theme style and a text style. getCurrentThemeResource feeds the drawable table
 * with the skin id currently reported by SkinManager, while the other lookups take the id from the
 * caller. The class is a stateless singleton reached through instance. Adding a skin means adding
 * matching cases to each table, or the new id silently falls to the default branches.
 */
package com.fennovo.jizhang.module.skin.theme;

import com.fennovo.jizhang.module.skin.SkinManager;

import org.jetbrains.annotations.Nullable;

/**
 * 皮肤 id 与资源 id 的映射
 */
public final class ThemeResourceMapper {

    /**
     * Sole instance; the private constructor prevents others, though no state is held.
     */
    public static final ThemeResourceMapper instance = new ThemeResourceMapper();

    private ThemeResourceMapper() {
    }


    /**
     * Reads the effective skin id on every call, so the result follows skin changes without
     * caching.
     */
    public final int getCurrentThemeResource() {
        return getThemeDrawable(SkinManager.INSTANCE.getEffectiveSkinId());
    }

    /**
     * Only two drawables exist. Ids -555, -1, 0, 2, 7 to 12 and 24 share the first, and every
     * other id, including 1 and 3 to 6, gets the second.
     */
    public final int getThemeDrawable(int skinId) {
        switch (skinId) {
            case -555:
            case -1:
            case 0:
            case 2:
            case 24:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return 2131233033;
            default:
                return 2131233034;
        }
    }

    /**
     * Returns null for any id outside 1 to 31, including -555, -1 and 0. Unboxing the result into
     * an int without a null check throws NullPointerException.
     */
    @Nullable
    public final Integer getThemeIcon(int skinId) {
        switch (skinId) {
            case 1:
                return 2131233477;
            case 2:
                return 2131233499;
            case 3:
                return 2131233488;
            case 4:
                return 2131233500;
            case 5:
                return 2131233497;
            case 6:
                return 2131233484;
            case 7:
                return 2131233491;
            case 8:
                return 2131233493;
            case 9:
                return 2131233492;
            case 10:
                return 2131233494;
            case 11:
                return 2131233485;
            case 12:
                return 2131233478;
            case 13:
                return 2131233487;
            case 14:
                return 2131233503;
            case 15:
                return 2131233486;
            case 16:
                return 2131233483;
            case 17:
                return 2131233506;
            case 18:
                return 2131233502;
            case 19:
                return 2131233482;
            case 20:
                return 2131233489;
            case 21:
                return 2131233504;
            case 22:
                return 2131233507;
            case 23:
                return 2131233496;
            case 24:
                return 2131233479;
            case 25:
                return 2131233480;
            case 26:
                return 2131233481;
            case 27:
                return 2131233501;
            case 28:
                return 2131233490;
            case 29:
                return 2131233495;
            case 30:
                return 2131233498;
            case 31:
                return 2131233505;
        }
        return null; // 默认皮肤
    }


    /**
     * Covers 1 to 31 plus -555, with all other ids such as -1 and 0 taking the default. It handles
     * exactly the same ids as getThemeTextStyle.
     */
    public final int getThemeStyle(int skinId) {
        switch (skinId) {
            case 1:
                return 2131886477;
            case 2:
                return 2131886523;
            case 3:
                return 2131886500;
            case 4:
                return 2131886525;
            case 5:
                return 2131886519;
            case 6:
                return 2131886490;
            case 7:
                return 2131886507;
            case 8:
                return 2131886511;
            case 9:
                return 2131886509;
            case 10:
                return 2131886513;
            case 11:
                return 2131886492;
            case 12:
                return 2131886479;
            case 13:
                return 2131886496;
            case 14:
                return 2131886531;
            case 15:
                return 2131886494;
            case 16:
                return 2131886487;
            case 17:
                return 2131886537;
            case 18:
                return 2131886529;
            case 19:
                return 2131886485;
            case 20:
                return 2131886502;
            case 21:
                return 2131886533;
            case 22:
                return 2131886539;
            case 23:
                return 2131886517;
            case 24:
                return 2131886541;
            case 25:
                return 2131886481;
            case 26:
                return 2131886483;
            case 27:
                return 2131886527;
            case 28:
                return 2131886504;
            case 29:
                return 2131886515;
            case 30:
                return 2131886521;
            case 31:
                return 2131886535;
            case -555:
                return 2131886498;
            default:
                return 2131886429;
        }
    }

    /**
     * For each explicit case here the id is one more than getThemeStyle's id for the same skin,
     * e.g. 1 maps to 2131886477 there and 2131886478 here. The default branches do not follow that
     * pattern.
     */
    public final int getThemeTextStyle(int skinId) {
        switch (skinId) {
            case 1:
                return 2131886478;
            case 2:
                return 2131886524;
            case 3:
                return 2131886501;
            case 4:
                return 2131886526;
            case 5:
                return 2131886520;
            case 6:
                return 2131886491;
            case 7:
                return 2131886508;
            case 8:
                return 2131886512;
            case 9:
                return 2131886510;
            case 10:
                return 2131886514;
            case 11:
                return 2131886493;
            case 12:
                return 2131886480;
            case 13:
                return 2131886497;
            case 14:
                return 2131886532;
            case 15:
                return 2131886495;
            case 16:
                return 2131886488;
            case 17:
                return 2131886538;
            case 18:
                return 2131886530;
            case 19:
                return 2131886486;
            case 20:
                return 2131886503;
            case 21:
                return 2131886534;
            case 22:
                return 2131886540;
            case 23:
                return 2131886518;
            case 24:
                return 2131886542;
            case 25:
                return 2131886482;
            case 26:
                return 2131886484;
            case 27:
                return 2131886528;
            case 28:
                return 2131886505;
            case 29:
                return 2131886516;
            case 30:
                return 2131886522;
            case 31:
                return 2131886536;
            case -555:
                return 2131886499;
            default:
                return 2131886474;
        }
    }


}
