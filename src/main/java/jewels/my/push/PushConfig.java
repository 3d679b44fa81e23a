package jewels.my.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushConfig {
	private static final String PUSHLISH_NAME = "isAirPush";
	private final static Boolean DEFAULT_UM_ERROR_STRING = false;
	private static PushConfig sRecommendConfig;
	
	private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    
    /**
     * The first caller's context is kept for the life of the process.
     */
    public static PushConfig getInstance(Context context) {
        if (sRecommendConfig == null) {
        	sRecommendConfig = new PushConfig(context);
        }
        return sRecommendConfig;
    }
	
	private PushConfig(Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
	
	//是否推送
    public boolean isShouldPush() {
    	// Push stays off until a value has been saved, because the default is false.
    	return mSharedPreferences.getBoolean(PUSHLISH_NAME, DEFAULT_UM_ERROR_STRING);
    }
    
    //保存是否推送
    public void saveIsShouldPush(Boolean isShoulPush) {
    	// commit writes synchronously, so a following read sees the new value.
    	mSharedPreferences.edit().putBoolean(PUSHLISH_NAME, isShoulPush).commit();
    }
}
