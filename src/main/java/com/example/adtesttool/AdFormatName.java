/*
 * Maps a numeric ad format id to a display label through a switch over a fixed set of ids.
 */
package com.example.adtesttool;

public class AdFormatName {
    public static String getFormatName(int id) {

        // Ids without a case, such as 4 or 6, skip every branch and return this initial value
        // unchanged, so the result is never null.
        String name = "";
        switch (id) {
            case 1:
                name = "Banner";
                break;
            case 2:
                name = "插屏";
                break;
            case 3:
                name = "开屏";
                break;
            case 5:
                name = "Feed流";
                break;
            case 7:
                name = "激励视频";
                break;
            case 8:
                name = "全屏视频";
                break;
            case 9:
                name = "Draw";
                break;
            case 10:
                name = "插全屏";
                break;
        }
        return name;
    }
}
