/*
 * Holds process-wide drama settings in static fields: a type number that starts at 2 and a VIP
 * flag that starts false, each with a setter and getter. It also reports WeChat binding from
 * ShortPlayConfigHolder's user data.
 */
package com.brivalio.v.show.ui.fragment.ksDrama;

import android.util.Log;


import unnamed.ShortPlayConfigHolder;

public final class KsDramaInfoManager {

    /**
     * All state is static, so this single instance carries no data of its own.
     */
    public static final KsDramaInfoManager INSTANCE = new KsDramaInfoManager();

    private KsDramaInfoManager() {

    }


    private static final String TAG = "KsDramaInfoMgr";

    private static int type = 2; // 默认type = 2

    /**
     * 是否已绑定微信
     */
    public static boolean isBindWx() {
        return ShortPlayConfigHolder.INSTANCE.getUserData().isBind_wx();
    }

    private static boolean vip; // 默认非会员

    public static boolean isVip() {
        return vip;
    }


    public static void setVip(boolean isVip) {
        vip = isVip;
        Log.d(TAG, "isVip() called " + vip);
    }

    public static void setType(int type) {
        KsDramaInfoManager.type = type;
    }

    public static int getType() {
        return type;
    }
}
