// Stand-in for the JPush SDK: only the intent extra keys the app reads.
package cn.jpush.android.api;

public class JPushInterface {
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
}
