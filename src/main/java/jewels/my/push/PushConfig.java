/*
 * Stores one push on/off flag in the app's default shared preferences, read and written through a
 * single lazily created instance; the flag reads false until something saves it.
 */
package jewels.my.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushConfig {
	private static final String SHOULD_PUSH_KEY = "isAirPush";
	private final static boolean DEFAULT_SHOULD_PUSH = false;
	private static PushConfig sPushConfig;
	
	private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    
    /**
     * The context from the first call is kept from then on; context arguments on later calls are
     * ignored.
     */
    public static PushConfig getInstance(Context context) {
        if (sPushConfig == null) {
        	sPushConfig = new PushConfig(context);
        }
        return sPushConfig;
    }
	
	private PushConfig(Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
	
	//是否推送
    public boolean isShouldPush() {
    	return mSharedPreferences.getBoolean(SHOULD_PUSH_KEY, DEFAULT_SHOULD_PUSH);
    }
    
    //保存是否推送
    public void saveIsShouldPush(Boolean isShouldPush) {
    	// commit writes synchronously and its result is dropped; a null Boolean throws when
    	// unboxed here.
    	mSharedPreferences.edit().putBoolean(SHOULD_PUSH_KEY, isShouldPush).commit();
    }
}
