/*
 * Turns a remote online-config value into the stored push flag and answers whether pushing is
 * allowed. init must run before any other method, since each reads the weak context it sets.
 * loadRecommendData runs loadUmData on a background task, which first applies the value already
 * held for the key and then asks the analytics library to refresh, applying the new value when the
 * listener fires. "0" saves true, "1" saves false, and anything else leaves the flag unchanged.
 */
package jewels.my.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.UmengOnlineConfigureListener;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDataLoadManager {
	private static PushDataLoadManager sPushDataLoadManager;
	private static final String TAG = PushDataLoadManager.class.getSimpleName();
	/**
	 * Weak, so get() can return null once the context is collected.
	 */
	private WeakReference<Context> mContext;
	public static final String UM_KEY = "isAirPush"; 
	
	private PushDataLoadManager() {
		
	}
	
	public void init(Context context) {
		mContext = new WeakReference<Context>(context);
	}
	
	public static PushDataLoadManager getInstance() {
		if (sPushDataLoadManager == null) {
			sPushDataLoadManager = new PushDataLoadManager();
		}
		
		return sPushDataLoadManager;
	}
	
	public boolean isShouldPush(Context context) {
		//判断网络情况
		if (!NetworkStatusWatcher.isNetworkAvailable(mContext.get())) {	
			return false;
		}	
		return PushConfig.getInstance(mContext.get()).isShouldPush();
	}
	
	private void loadUmData() {
		
			// The value the library holds now, before the refresh requested below.
			String umString = MobclickAgent.getConfigParams(mContext.get(), UM_KEY);
			if (!TextUtils.isEmpty(umString)) {
				if (umString.equals("0")) {
					PushConfig.getInstance(mContext.get()).saveIsShouldPush(true);
				} else if (umString.equals("1")) {
					PushConfig.getInstance(mContext.get()).saveIsShouldPush(false);
				}
			} 
			
			MobclickAgent.updateOnlineConfig(mContext.get());
			// Registered after the refresh request; it repeats the mapping above for freshly
			// received data.
			MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {

			@Override
			public void onDataReceived(JSONObject data) {
				if ((data == null) || (data.length() == 0)) { 
					return;
				} else {
					try {
						// getString throws when the key is absent, and the empty catch then leaves
						// the flag as it was.
						String msgString = data.getString(UM_KEY);
						if (msgString.equals("0")) {
							PushConfig.getInstance(mContext.get()).saveIsShouldPush(true);
						} else if (msgString.equals("1")) {
							PushConfig.getInstance(mContext.get()).saveIsShouldPush(false);
						}
					} catch (JSONException e) {
						
					}
				}	
			}
		});
		
	}
	
	/**
	 * True only when the package manager finds the package; NameNotFoundException gives false.
	 */
	public boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            PackageInfo info = pm.getPackageInfo(packagename, 0);
            if (info != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
	
	public void loadRecommendData() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
					loadUmData();
				return null;
			}
			
		}.execute();
	}
	
}
