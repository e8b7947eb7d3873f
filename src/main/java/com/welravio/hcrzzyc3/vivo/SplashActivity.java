/*
 * Launch screen that gates the game behind consent, login and a splash ad. It shows the consent
 * dialog until agreement is stored, then initialises analytics and the vivo SDKs and logs the
 * player in. A successful login fetches the splash ad. Each ad ending (failure, skip, time over,
 * or a null view) leads to startMain. Declining consent finishes the activity, and a cancelled
 * login offers a retry or an exit. splashAdView and adView are shared by the ad callbacks so the
 * shown ad can be removed before leaving.
 */
package com.welravio.hcrzzyc3.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private ViewGroup splashAdView;
    /**
     * The ad view currently attached to splashAdView, or null when no ad is shown; the skip and
     * time-over handlers clear it.
     */
    private View adView;
    /**
     * Kept so onDestroy can release the ad.
     */
    private UnifiedVivoSplashAd mVivoSplashAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        splashAdView = findViewById(R.id.splash_layout);
        // The flag is written only when the player agrees. A decline finishes the activity, so the
        // dialog shows again on the next launch.
        if (!SdCard.getBoolean(this, "agreement")) {
            PrivateService privateService = new PrivateService(SplashActivity.this, new TermsofServiceListener() {
                @Override
                public void onAgree() {
                    SdCard.putBoolean(SplashActivity.this, "agreement",true);
                    // SDK setup waits for agreement in both cases: on the first agreement here,
                    // and on later launches through the else branch.
                    UserLogin();
                }

                @Override
                public void onCancel() {
                    SplashActivity.this.finish();
                }
            });
            privateService.showPrivate();

        } else {
            UserLogin();
        }
    }
    /**
     * Runs the setup in a fixed order: analytics first, then the privacy notice to the union SDK,
     * then the ad SDK, then login. The callback registered last drives every later step.
     */
    private void UserLogin(){
        // 友盟
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","VIVO",UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // vivo
        // 获取已同意隐私声明
        VivoUnionSDK.onPrivacyAgreed(this.getApplicationContext());
        // 初始化vivo广告SDK
        VivoAdManager.getInstance().init(this.getApplication(), "YOUR_VIVO_MEDIA_ID");
        //登录
        VivoUnionSDK.login(this);
        // Only this callback moves the flow on. Without it the activity would stay on the splash
        // layout after login.
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String vivoid, String nickname, String authtoken) {
                // A successful login is the only path to the splash ad, and from there to
                // MainActivity.
                fetchSplashAD();
                Log.w(TAG, "onVivoAccountLogin: 登录成功");
            }

            @Override
            public void onVivoAccountLogout(int i) {
                // A logout asks for login again at once, so the game cannot continue without an
                // account.
                VivoUnionSDK.login(SplashActivity.this);
                Log.w(TAG, "onVivoAccountLogout: 退出登录");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                // The dialog is not cancellable, so the player must choose between retrying the
                // login and quitting.
                new AlertDialog.Builder(SplashActivity.this).setTitle("提示")
                        .setMessage("您必须登录账号，才能继续游戏")
                        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VivoUnionSDK.login(SplashActivity.this);
                            }
                        }).setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                System.exit(0);
                            }
                        }).setCancelable(false).show();
                Log.w(TAG, "onVivoAccountLoginCancel: 取消登录");
            }
    });
    }

    /**
     * finish() takes the splash off the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void startMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    private void fetchSplashAD() {
        Log.w(TAG, "fetchSplashAD: 开屏广告==========");
        AdParams.Builder builder=new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(2);
        mVivoSplashAd =new UnifiedVivoSplashAd(this,new UnifiedVivoSplashAdListener(){
            @Override
            public void onAdFailed(@NonNull VivoAdError adError) {
                Log.w(TAG,"onAdFailed: splashAd is Fail ===" + adError.getMsg() + "==code ===" + adError.getCode());
                startMain();
            }

            @Override
            public void onAdReady(@NonNull View view) {
                Log.w(TAG,"onAdReady: ============="+view);
                // view is annotated @NonNull, but a null view still falls through to startMain, so
                // a missing view goes straight to the game.
                if (view!=null){
                    Log.w(TAG, "onAdReady: 开屏广告准备好了");
                    splashAdView.setVisibility(View.VISIBLE);
                    // removeAllViews clears anything left in the container before the new ad is
                    // added.
                    splashAdView.removeAllViews();
                    splashAdView.addView(view);
                    adView = view;
                }else {
                    startMain();
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdSkip() {
                Log.w(TAG, "onAdSkip: ===========");
                // Skip and time-over share the same teardown. If an ad was shown it is hidden and
                // detached, and then the game starts either way.
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                    splashAdView.removeView(adView);
                    splashAdView.setVisibility(View.GONE);
                    adView = null;
                }
                startMain();
            }

            @Override
            public void onAdTimeOver() {
                Log.w(TAG, "onAdTimeOver: ===========");
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                    splashAdView.removeView(adView);
                    splashAdView.setVisibility(View.GONE);
                    adView = null;
                }
                startMain();
            }
        },builder.build());
        mVivoSplashAd.loadAd();
    }

    //取消back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing back keeps the player on this screen while the splash steps run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is created only after login, so it may still be null when the activity is
        // destroyed.
        if (null != mVivoSplashAd) {
            mVivoSplashAd.destroy();
        }
    }



}
