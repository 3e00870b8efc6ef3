/*
 * Decides whether ads may be shown, and stores small typed values in one private SharedPreferences
 * file named by FILE_NAME. getIsShowAd and adOpenApp5Times share an Integer counter under
 * AD_OPEN_APP_FIVE_TIMES, read and written through get and put. Because of that, the counter's
 * stored type must stay Integer.
 */
package tallalio.ej.txad;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AdUtils {
    public static final String AD_OPEN_APP_FIVE_TIMES = "is_show_qq_ad______";
    public static final String FILE_NAME = "Ad_data";

    /**
     * Returns true once the counter passes 5. Below that, it checks today's local date and returns
     * false only on days inside the fixed range hard-coded below, and true on any other day.
     */
    public static boolean getIsShowAd(Context context) {
        // The Integer default makes get use getInt, so a missing key reads as 0 and the cast
        // holds.
        int openedCount = (Integer) get(context, AD_OPEN_APP_FIVE_TIMES, 0);
        if (openedCount > 5) {
            return true;
        }

        Calendar cal = Calendar.getInstance();//使用日历类
        int year = cal.get(Calendar.YEAR);//得到年
        int month = cal.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
        int day = cal.get(Calendar.DAY_OF_MONTH);//得到天

        if (year == 2018 && month == 11 && day < 15) {
            return false;
        }

        return true;
    }

    public static void adOpenApp5Times(Context context) {
        int openedCount = (Integer) get(context, AD_OPEN_APP_FIVE_TIMES, 0);
        // The cap stops growth: from 0, six calls give 6, after which the count stays 6 and
        // getIsShowAd always sees it above 5.
        if (openedCount < 6) {
            put(context, AD_OPEN_APP_FIVE_TIMES, ++openedCount);
        }
    }

    /**
     * 存储
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The runtime class of object picks the typed editor method, and any other type is saved
        // as its toString text.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.commit();
    }

    /**
     * 获取保存的数据
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The type of defaultObject picks the getter, so it must match what was stored under key;
        // a default of any other type yields null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

}
