/*
 * Maps a numeric ad platform id to a display label, using a switch over fixed ids and a default
 * label for any id it does not know.
 */
package com.example.adtesttool;

public class AdPlatformName {
    public static String getPlatformName(int id) {
        // Any id without a case keeps this default label, including 0 and every negative id other
        // than -3, so the result is never null.
        String name = "暂无数据";
        switch (id) {
            // This is the only negative id with a label of its own.
            case -3:
                name = "无权限";
                break;
            case 1:
                name = "穿山甲";
                break;
            case 2:
                name = "Admob";
                break;
            case 3:
                name = "优量汇";
                break;
            case 4:
                name = "Mintegral";
                break;
            case 5:
                name = "Unity";
                break;
            case 6:
                name = "百度";
                break;
            case 7:
                name = "快手";
                break;
            case 8:
                name = "Sigmob";
                break;
        }
        return name;
    }
}
