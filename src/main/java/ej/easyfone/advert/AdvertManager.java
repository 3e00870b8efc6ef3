/*
 * Picks which promoted app to advertise from a comma-separated asset list, keeps a rotating
 * position in shared preferences, and either opens that app or downloads it. The single instance
 * is built by getInstance, whose constructor and follow-up call both run init; init rebuilds the
 * candidate list through genList and then picks the current entry. change moves to the next entry,
 * saves the position and tells the listener. download calls change after launching or starting a
 * download, and the network receiver re-runs init so the list follows the Wi-Fi state.
 */
package ej.easyfone.advert;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AdvertManager {
    /**
     * Static, so one parsed copy is shared by every instance; genList clears it before each
     * reparse.
     */
    private static final List<PackageInfo> mPackageList = new ArrayList<>();
    private int mCurIndex;
    private TitleBarView mTitleBar;
    PackageAdapter mAdapter;
    private Context mContext;
    private OnChangeListener mListener;
    private static AdvertManager mInstance;
    private PackageInfo mInfo;
    /**
     * False only until the first init that finds candidates: that run picks a random start and
     * later runs reuse the stored index.
     */
    private boolean init_flag = false;
    Handler mHandler = new Handler();
    /**
     * Entries from the asset list that may be shown right now; the stored index always points into
     * this list.
     */
    private List<PackageInfo> unInstallList = new ArrayList<>();

    // Rebuilds the advert list when network connectivity changes
    BroadcastReceiver mNetWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra("networkInfo");
                if (info != null) {
                    // The extra is only checked for presence, so any connectivity broadcast that
                    // carries it rebuilds the list and the current entry.
                    init();
                }
            }
        }
    };

    private AdvertManager(Context context) {
        mContext = context;
        init();
    }

    public static void onDestory() {
        // Drops the singleton so the next getInstance builds a fresh manager with a new random
        // start.
        mInstance = null;
    }

    public static AdvertManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdvertManager(context);
            // The constructor has already run init, so this second pass takes the stored-index
            // branch and reads back the index the first pass saved.
            mInstance.init();
            return mInstance;
        } else {
            return mInstance;
        }
    }

    public void setItemChangeListener(OnChangeListener l) {
        mListener = l;
    }

    public void download() {
        // An app that is already installed is launched through its declared activity rather than
        // downloaded again.
        if (isAvilible(mContext, mInfo.packageName)) {
            ComponentName cn = new ComponentName(mInfo.packageName, mInfo.lauchActivity);
            Intent intent = new Intent();
            intent.setComponent(cn);
            // NEW_TASK lets the launch work when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            AdvertManager.getInstance(mContext).change();
        } else {
            // Downloads only go ahead on Wi-Fi; otherwise a toast asks for Wi-Fi and the current
            // entry is left unchanged.
            if (!Tools.isWifiConnect(mContext)) {
                Toast.makeText(mContext, "请打开WIFI网络", 1 * 1000).show();
                return;
            }
            Tools.downLoadFile(mContext, mInfo, mHandler);
            AdvertManager.getInstance(mContext).change();
        }
    }


    public void putIndex(int index) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Adindex", index);
        // commit writes synchronously, so a getIndex that follows sees the new value at once.
        editor.commit();
    }

    public int getIndex() {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored yet.
        int index = sp.getInt("Adindex", 0);
        return index;
    }

    public void init() {
        genList();
        if (unInstallList == null || unInstallList.size() == 0) {
            return;
        }

        int index;
        if (!init_flag) {
            init_flag = true;
            // Uniform start in 0..size-1, e.g. size 4 and random 0.6 gives 2.
            index = (int) (Math.random() * unInstallList.size());
            putIndex(index);
        } else {
            index = getIndex();
        }
        mInfo = unInstallList.get(index);
    }

    public boolean canShow() {

        if (unInstallList == null || unInstallList.size() <= 0) {
            return false;
        }

        return true;
    }


    public void change() {
        int index = getIndex();
        // Wraps to the front, e.g. with 3 candidates index 2 becomes 0.
        index = (index + 1) % unInstallList.size();
        mInfo = unInstallList.get(index);
        putIndex(index);
        if (mListener != null) {
            mListener.onChange(mInfo);
        }
    }

    public PackageInfo getAdvertAppInfo() {
        return mInfo;
    }


    private void genList() {
        mPackageList.clear();
        try {
            InputStream resourceAsStream = mContext.getAssets().open("advert.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(resourceAsStream);
            BufferedReader br = new BufferedReader(inputStreamReader);

            String line;
            while ((line = br.readLine()) != null) {
                // Each line needs six fields in this order: name, package, launch activity,
                // download URL, description and an offset added to base_0 to pick the icon.
                String[] list = line.split(",");
                PackageInfo ai = new PackageInfo();
                ai.name = list[0];
                ai.packageName = list[1];
                ai.lauchActivity = list[2];
                ai.downloadUrl = list[3];
                ai.desc = list[4];
                ai.drawable = R.drawable.base_0 + Integer.valueOf(list[5]);
                mPackageList.add(ai);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        unInstallList.clear();
        for (PackageInfo ai : mPackageList) {
            // Never advertises the host app itself.
            if (!getPackageName().equals(ai.packageName)) {
                // On Wi-Fi every other entry is a candidate; without Wi-Fi only apps already
                // installed are kept, since those can be opened with no download.
                if (Tools.isWifiConnect(mContext)) {
                    unInstallList.add(ai);
                    continue;
                }
                if (isAvilible(mContext, ai.packageName)) {
                    unInstallList.add(ai);
                }
            }
        }

        int index = getIndex();
        if (unInstallList.size() != 0) {
            // Keeps the saved index in range after the list shrinks, e.g. stored 7 with 5
            // candidates becomes 2.
            index = index % unInstallList.size();
            putIndex(index);
        }
    }

    public boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<android.content.pm.PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        final int size = pInfo.size();
        for (int i = 0; i < size; i++) {
            System.out.println("已安装:" + pInfo.get(i).packageName);
            // Compares case-insensitively against every installed package and returns on the first
            // match.
            if (pInfo.get(i).packageName.equalsIgnoreCase( packageName))
                return true;
        }
        return false;
    }

    private String getPackageName() {
        try {
            String packageName = mContext.getPackageName();
            android.content.pm.PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            return pInfo.packageName;
        } catch (Exception e) {
        }
        return null;
    }


    public  void onResume() {

    }


    public static class PackageInfo {
        public String name;
        public String packageName;
        public String lauchActivity;
        public String downloadUrl;
        public String desc;
        public int drawable;

        @Override
        public boolean equals(Object o) {
            // Equality looks only at packageName, so it must be non-null on the receiver.
            return packageName.equals(((PackageInfo )o).packageName);
        }
    }

    public interface OnChangeListener {
        public void onChange(PackageInfo mInfo);
    }
}
