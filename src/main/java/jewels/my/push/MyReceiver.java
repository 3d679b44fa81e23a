package jewels.my.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ralveno.marble.blast.zc.v140613.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    
    private static final String RECOMMEND_TITLE = "recommendTitle";
    private static final String RECOMMEND_MESSAGE = "recommendMessage";
    private static final String RECOMMEND_PACKAGENAME = "recommendPackage";
    private static final String ACTION_MT = "com.mt.action.org";
    private static final int NOTIFICATION_ID = 123456789;
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	
        Log.e(TAG, "[收到 jPush Receiver]");

        Log.e(TAG, intent.getAction());
        
        // Comparing from the constant side keeps a null action from throwing here.
        if(ACTION_MT.equals(intent.getAction())){
        	
        	Log.e(TAG, "1111111");
        
        	// This action comes from a tap on the notification built in showRecommendNotification.
        	startRecommend(context, intent);
        
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        	
        	Log.e(TAG,"222222222");
        	
        	Bundle bundle = intent.getExtras();
        	
        	// A custom message only posts a notification when its extras hold a complete
        	// recommendation.
        	resolveRecommend(context, bundle);
           
        } else if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
        	Log.e(TAG,"3333333");
        	
        	startRecommend(context, intent);
        	
            
        } else if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
        	
        	Log.e(TAG,"444444444");
        	
            Bundle bundle = intent.getExtras();
            resolveRecommend(context, bundle);
        }
    }

	/**
	 * The extras must hold all three keys. A missing key makes getString throw JSONException, so
	 * nothing is shown. A push without the extra shows nothing either.
	 */
	private void resolveRecommend(Context context, Bundle bundle) {
		if(bundle != null){
        	String recommendInfo = bundle.getString(JPushInterface.EXTRA_EXTRA);
        	if(recommendInfo == null) return;
        	
        	try {
				JSONObject jsonObject = new JSONObject(recommendInfo);
				if(jsonObject != null){
					
					String recommendMessage = jsonObject.getString(RECOMMEND_MESSAGE);
					String recommendPackage = jsonObject.getString(RECOMMEND_PACKAGENAME);
					String recommendTitle = jsonObject.getString(RECOMMEND_TITLE);
					
					// Empty values are treated like missing ones and produce no notification.
					if(!TextUtils.isEmpty(recommendMessage) && !TextUtils.isEmpty(recommendPackage) && !TextUtils.isEmpty(recommendTitle)){
						
						// Apps that are already installed are never recommended.
						if(!isPackageInstalled(context, recommendPackage)){
							showRecommendNotification(context, recommendTitle, recommendMessage, recommendPackage, R.drawable.ic_push);
						}
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
        }
	}
    
    /**
     * Any context works here, but tapping the notification always sends an ACTION_MT broadcast
     * back to this receiver.
     */
    public static void  showRecommendNotification(Context context, String title, String message, String packageName, int iconID) {
		
			Intent intent = new Intent(ACTION_MT);
			
			intent.putExtra(RECOMMEND_PACKAGENAME, packageName);
			
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. A newer
			// recommendation overwrites its package extra.
			PendingIntent conPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			Notification notification = new Notification.Builder(context)
                .setAutoCancel(true)
                // Set the title of the notification
                .setContentTitle(title)
                // Set the text for the content
                .setContentText(message)
                // Set the intent to fire when a user taps on the notification
                .setContentIntent(conPendingIntent)
                // Set the small icon of the notification
                .setSmallIcon(iconID)
                // Set the time that the event occurred in Epoch milliseconds
                .setWhen(System.currentTimeMillis())
                // Build the notification
                .build();

				// Notify the NotificationManager with the specified id and notification
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id means at most one recommendation is visible. Each new one replaces the
            // previous.
            manager.notify(NOTIFICATION_ID, notification);
			
		
	}
    
    private void startRecommend(Context context, Intent intent){
    	// The package extra is the one put in showRecommendNotification. A notification posted by
    	// the push library carries it inside its JSON extra instead.
    	String packageString = intent.getStringExtra(RECOMMEND_PACKAGENAME);
    	String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
    	try {
    		if(TextUtils.isEmpty(packageString) && extra != null) packageString = new JSONObject(extra).optString(RECOMMEND_PACKAGENAME);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	if(!TextUtils.isEmpty(packageString)){
    		gotoMarketAddress(context, packageString);
    	}
    }
    
    /**跳转到市场**/
 	public void gotoMarketAddress(Context context, String packageString) {
        try {
        	
            Uri uri = Uri.parse("market://details?id=" + packageString);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // A receiver's context is not an Activity, so NEW_TASK is needed to start one from it.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addCategory(Intent.CATEGORY_BROWSABLE);  
            
            // If no app handles market links, the exception is logged and nothing opens.
            context.startActivity(it); 
        } catch (Exception e) {
        	
        	e.printStackTrace();
        }
    }
    
 // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
                // Bundle.getString returns null for values that are not strings, so such values
                // print as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
        }
        return sb.toString();
    }

    /**
     * 判断某应用是否安装 Boolean
     * 
     * @param packagename
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // Flags 0 asks only for basic info. NameNotFoundException is what marks a package as
            // absent.
            PackageInfo info = pm.getPackageInfo(packagename, 0);
            if (info != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    
}
