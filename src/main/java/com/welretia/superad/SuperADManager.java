/*
 * Bridges a Unity game to an ad SDK and two analytics libraries. applicationOnCreate loads the
 * properties, reads the channel from the APK and starts analytics. init then creates the Mintegral
 * wrapper with the loaded app ID and key. It must follow applicationOnCreate and come before any
 * load or play call, since mintegral is assigned only there. Load, play, login and exit calls are
 * moved onto the activity's UI thread. Results go back to the Unity object named through
 * setListener via UnitySendMessage, always with an empty message.
 */
package com.welretia.superad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.welretia.superad_mintegral.Mintegral;
import com.dataeye.DCAgent;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SuperADManager {
    private final static String TAG = "ADManager";
    /**
     * Target object for UnitySendMessage; stays "" until setListener runs.
     */
    static String objname = "";
    static String channel = "";
    /**
     * Null when the properties could not be read; loadVideo checks for that, and
     * applicationOnCreate then skips all setup.
     */
    static Properties prop;
    Mintegral mintegral;
    static String APPID;
    static String APPKEY;
    static String Inter_Key;
    /**
     * Overwritten by each loadVideo call with the key of the latest slot.
     */
    static String Video_Key;

    public static SuperADManager getInstance() {
        return ADManagerHolder.sInstance;
    }

    public void applicationOnCreate(Context context) {
        prop = ADTools.readProperties(context);
        // Without properties, no channel, IDs or analytics are set up, so APPID, APPKEY and
        // Inter_Key stay null.
        if (prop != null) {
            channel = getChannelFromMeta(context);
            String T_APPID = prop.getProperty(Config.TalkingData_APPID);
            String D_APPID = prop.getProperty(Config.DataEye_APPID);
            APPID = prop.getProperty(Config.Mintegral_APPID);
            APPKEY = prop.getProperty(Config.Mintegral_APPKey);
            Inter_Key = prop.getProperty(Config.Mintegral_Inter_Key);
            //初始化打点
            TalkingDataGA.init(context, T_APPID, channel);
            //设置账号
            TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
            // The account is keyed by the analytics device ID and marked anonymous.
            account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
            DCAgent.initConfig(context, D_APPID, channel);
            Log.d(TAG, "Data InitSuccess!");
        }
    }

    public void init(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is init");
                mintegral = new Mintegral();
                mintegral.InitMintegral(activity, APPID, APPKEY);
            }
        });
    }

    public void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is login");
            }
        });
    }

    public void exit(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is exit");
                Log.d(TAG, "调用自身弹出框");
                exitWindows();
            }
        });
    }

    /**
     * 加载视频
     *
     * @param num      广告位key，用于查找配置文件
     */
    public void loadVideo(final Activity activity, final int num) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is loadVideo 广告位" + num);
                //获取该渠道指定广告位视频key
                Video_Key = prop == null ? null : prop.getProperty(Config.Mintegral_Video_Key + num);
                if (Video_Key != null && Video_Key.length() != 0) {
                    mintegral.loadVideo(activity, Video_Key);
                } else {
                    Log.d(TAG, "没有这个广告位");
                }
            }
        });
    }

    /**
     * 播放视频
     */
    public void video(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is video");
                mintegral.playvideo(activity);
            }
        });
    }

    /**
     * 加载插屏
     */
    public void loadIns(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is loadInsVideo");
                // Both load and play are skipped without any callback when no interstitial key was
                // configured.
                if (Inter_Key != null && Inter_Key.length() != 0) {
                    mintegral.loadIns(Inter_Key);
                }
            }
        });
    }

    /**
     * 播放插屏
     */
    public void Ins(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is Insvideo");
                if (Inter_Key != null && Inter_Key.length() != 0) {
                    mintegral.playInsVideo(activity);
                }
            }
        });
    }

    /**
     * 设置广告回调对象名
     */
    public void setListener(Activity activity, String objectName) {
        // activity is not used; only the object name is kept.
        objname = objectName;
        Log.d(TAG, "设置回调对象为" + objectName);
    }

    /**
     * 观看完成回调
     */
    public void callBcakUnity() {
        Log.e(TAG, "观看完成_回调对象名为:" + objname);
        // The arguments are the target object, the method to call on it and the message, here
        // always empty.
        UnityPlayer.UnitySendMessage(objname, "VideoAdsCallBack", "");
    }

    /**
     * 视频缓存完成回调
     */
    public void videoCanShow() {
        Log.e(TAG, "视频缓存完成_回调对象名为:" + objname);
        UnityPlayer.UnitySendMessage(objname, "VideoAdsLoadSuccess", "");
    }

    /**
     * 渠道无视频时 隐藏按钮
     */
    public void disableADBbutton() {
        Log.e(TAG, "渠道无激励视频 隐藏按钮");
        UnityPlayer.UnitySendMessage(objname, "DisableADBbutton", "");
    }

    /**
     * 渠道不支持分享，屏蔽分享按钮
     */
    public void disableShare() {
        Log.e(TAG, "渠道不支持分享，屏蔽分享按钮");
        UnityPlayer.UnitySendMessage(objname, "DisableShare", "");
    }

    /**
     * 渠道没有退出窗口，回调
     */
    public void exitWindows() {
        Log.e(TAG, "渠道无退出窗口 游戏使用自己的退出窗口 ");
        UnityPlayer.UnitySendMessage(objname, "ExitWindows", "");
    }

    public void onResume(Context context) {
        Log.e(TAG, "onResume");
        DCAgent.onResume(context);
    }

    public void onPause(Context context) {
        Log.e(TAG, "onPause");
        DCAgent.onPause(context);
    }

    public static String getChannelFromMeta(Context context) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first matching entry counts; the loop stops there.
                if (entryName.startsWith("META-INF/channel_")) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // On a read failure ret stays "" and the default below is returned.
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // META-INF/channel_abc splits into META-INF/channel and abc, giving abc.
        // META-INF/channel_a_b gives a_b, because the substring keeps later underscores. An empty
        // ret, or META-INF/channel_ alone, yields one part, since split drops trailing empty
        // strings, so the default is used.
        String[] split = ret.split("_");
        if (split.length >= 2) {

            return ret.substring(split[0].length() + 1);

        }
        return "ACMEGAMES";
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that happen once.
     */
    private static class ADManagerHolder {
        private static final SuperADManager sInstance = new SuperADManager();
    }
}
