/* Stand-in for the Umeng SDK's online parameter listener (see MobclickAgent). */
package com.umeng.analytics;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
