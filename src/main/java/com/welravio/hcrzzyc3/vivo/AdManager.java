/*
 * Drives vivo ad SDK placements for a Cocos2d-x game: a banner added at the bottom centre of the
 * game's FrameLayout, a floating icon, a rewarded video, and a native ad shown in a dialog. One
 * eagerly built instance keeps the loaded ad objects between calls, so each load method must run
 * before its show method (loadVideoAD before showRewardVideo, UnifiedFloatIcon before
 * showUnifiedFloatIcon). Reward outcomes go back to the game through
 * SDKWrapper.isRewardVideoSuccess. The banner and the native ad share one isShowing flag.
 * showNativeAd picks a dialog layout from the response's material mode, and each layout method
 * reads the shared mNativeResponse field set just before it runs.
 */
package com.welravio.hcrzzyc3.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AdManager {
    private static final String TAG = "AdManager";

    /**
     * Created when the class loads, so the gameView initializer below reads SDKWrapper at that
     * moment; SDKWrapper must already hold its game view before getInstance is first called.
     */
    private static AdManager adManager = new AdManager();
    private AdManager() {
    }
    public static AdManager getInstance() {
        return adManager;
    }
    private Context context;
    private UnifiedVivoBannerAd bannerAd;
    /**
     * The last banner view attached, kept so removeBanner can detach it from gameView.
     */
    private View bannerView;
    private Cocos2dxActivity activity;
    private UnifiedVivoInterstitialAd interstitialAd;
    private boolean interstitialReady;
    /**
     * Overwritten by each successful native load, then read by every show layout method, setButton
     * and renderAdLogoAndTag instead of being passed as a parameter.
     */
    private NativeResponse mNativeResponse;

    /**
     * The stored context is the one the reward-video failure Toasts use, so call this before
     * loadVideoAD or showRewardVideo can trigger those callbacks.
     */
    public void initContext(final Context context, final Cocos2dxActivity activity) {
        this.context = context;
        this.activity = activity;
    }


    /**
     * Taken once when the singleton is constructed; each banner view is added to and removed from
     * this container.
     */
    private FrameLayout gameView=SDKWrapper.getInstance().getGameView();
    /**
     * Shared by banner and native ad: set when a banner shows or a native load starts, and cleared
     * on banner failure, in removeBanner, and on each native close or empty-load path.
     */
    private boolean isShowing=false;
    /**
     * Each call builds a new banner on the UI thread, replacing the bannerAd reference, and starts
     * loading; placing the view happens only in onAdReady.
     */
    public void showBanner(final Activity activity) {
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdParams.Builder builder=new AdParams.Builder(Commons.BANNERAD);
                    // Passes a 45-second refresh interval to the SDK.
                    builder.setRefreshIntervalSeconds(45);
                    bannerAd=new UnifiedVivoBannerAd(activity, builder.build(), new UnifiedVivoBannerAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.w(TAG, "onAdShow: banner广告展示" );
                            // From here on, any later onAdReady is ignored and showNativeAd
                            // returns early, until removeBanner or a failure clears the flag.
                            isShowing=true;
                        }

                        @Override
                        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                            Log.w(TAG, "onAdFailed: banner:出现错误"+vivoAdError.getCode()+vivoAdError.getMsg() );
                            // A failed banner clears the shared flag, which also lets showNativeAd
                            // proceed.
                            isShowing=false;
                        }

                        @Override
                        public void onAdReady(@NonNull View view) {
                            // While a banner is shown, or a native ad is loading or visible, a
                            // ready view is dropped instead of being stacked on the one already
                            // attached.
                            if (isShowing){
                                return;
                            }
                            bannerView=view;
                            // Removing first keeps addView from throwing when this same view is
                            // already a child of gameView; removing a view that is not a child
                            // does nothing.
                            gameView.removeView(bannerView);
                            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            layoutParams.gravity= Gravity.CENTER|Gravity.BOTTOM;
                            gameView.addView(bannerView,layoutParams);
                            Log.w(TAG, "onAdReady: banner广告准备好了" );
                        }

                        @Override
                        public void onAdClick() {
                            Log.w(TAG, "onAdClick: banner广告点击" );
                        }

                        @Override
                        public void onAdClose() {
                            // Closing the banner detaches and destroys it and clears isShowing, so
                            // a later showBanner can attach again.
                            removeBanner();
                        }
                    });
                    bannerAd.loadAd();
                }
            });

    }
    /**
     * Safe to call repeatedly, because each step checks for null. It resets isShowing, so a later
     * banner attaches again and a native ad is no longer blocked.
     */
    public void removeBanner() {
        isShowing=false;
        if (bannerView != null) {
            gameView.removeView(bannerView);
            Log.w(TAG, "removeBanner: remove bannerview ------->");
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        Log.w(TAG, "removeBanner: banner AD is close --------");
    }

    private UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    /**
     * Creates the icon ad and starts loading; the listener ignores every callback, so even a
     * failed load leaves a non-null field for showUnifiedFloatIcon.
     */
    public void UnifiedFloatIcon(Activity activity){
        Log.w(TAG, "UnifiedFloatIcon: 开始加载悬浮广告" );
        AdParams adParams=new AdParams.Builder(Commons.ICON).build();
        unifiedVivoFloaticonAd=new UnifiedVivoFloatIconAd(activity,adParams,new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdShow() {

            }
        });
        unifiedVivoFloaticonAd.loadAd();
    }
    /**
     * Does nothing until UnifiedFloatIcon has created the ad; the two position values go to the
     * SDK unchanged.
     */
    public void showUnifiedFloatIcon(Activity activity){
        if (unifiedVivoFloaticonAd!=null){
            Log.w(TAG, "showUnifiedFloatIcon: 悬浮广告展示" );
            unifiedVivoFloaticonAd.showAd(activity,680,0);
        }
    }
    /**
     * Destroys the current icon ad if one was created; with a null field only the log line runs.
     */
    public void hideunifiedVivoFloaticonAd() {
        Log.w(TAG, "hideunifiedVivoFloaticonAd: 悬浮广告销毁" );
        if (unifiedVivoFloaticonAd!=null){
            unifiedVivoFloaticonAd.destroy();
        }
    }

    private UnifiedVivoRewardVideoAd mVivoVideoAd;//激励视频广告实例
    /**
     * Replaces any earlier reward ad with a fresh instance wired to the shared listener and media
     * listener, then starts loading; showRewardVideo relies on the non-null field this leaves.
     */
    public void loadVideoAD(Activity activity) {//加载广告的代码
        AdParams.Builder builder=new AdParams.Builder(Commons.VIDEO);
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), unifiedVivoRewardVideoAdListener);
        mVivoVideoAd.setMediaListener(mediaListener);
        mVivoVideoAd.loadAd();
    }
    /**
     * Each close or failure reports false and nulls mVivoVideoAd, so the next showRewardVideo
     * takes its reload path; true reaches SDKWrapper only from onVideoCompletion.
     */
    private UnifiedVivoRewardVideoAdListener unifiedVivoRewardVideoAdListener=new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdShow() {

        }

        @Override
        public void onRewardVerify() {

        }

        @Override
        public void onAdClose() {
            Log.w(TAG, "onAdClose: 视频广告被关闭了");
            // This false is sent on every close, whether or not onVideoCompletion already sent
            // true.
            SDKWrapper.getInstance().isRewardVideoSuccess(false);
            mVivoVideoAd = null;
        }


        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.w(TAG, "onAdFailed: 视频广告加载失败" + vivoAdError.getMsg() + "code==" + vivoAdError.getCode());
            // Uses the context stored by initContext.
            Toast.makeText(context, "视频还没有准备好", Toast.LENGTH_SHORT).show();
            SDKWrapper.getInstance().isRewardVideoSuccess(false);
            mVivoVideoAd = null;
        }

        @Override
        public void onAdReady() {

        }

        @Override
        public void onAdClick() {

        }
    };

    private MediaListener mediaListener=new MediaListener() {
        @Override
        public void onVideoCompletion() {
            // The only path that reports true; onRewardVerify is empty, so the reward depends on
            // playback completing.
            SDKWrapper.getInstance().isRewardVideoSuccess(true);
            Log.w(TAG, "onVideoCompletion: 视频广告播放完成");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.w(TAG, "onVideoError: 视频广告出现问题" + vivoAdError.getMsg());
            Toast.makeText(context, "视频广告异常~", Toast.LENGTH_SHORT).show();
            SDKWrapper.getInstance().isRewardVideoSuccess(false);
            mVivoVideoAd = null;
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }
    };
    /**
     * Shows the cached ad; when none is held it tells the player, reports false at once and starts
     * a load, so the caller has to call again once loading is done.
     */
    public void showRewardVideo(Activity activity){
            if (mVivoVideoAd != null) {
                mVivoVideoAd.showAd(activity);
            } else {
                Toast.makeText(activity, "视频还没有准备好", Toast.LENGTH_SHORT).show();
                SDKWrapper.getInstance().isRewardVideoSuccess(false);
                // Nothing shows this ad when it finishes loading; it only waits in mVivoVideoAd
                // for the next call.
                loadVideoAD(activity);
            }
    }
    /**
     * Guarded by the isShowing flag it shares with the banner. The close button, the video dialog's
     * dismissal, an empty list and onNoAD clear the flag; until then later calls return early.
     */
    public void showNativeAd(Activity activity){
        if (isShowing){
            Log.w(TAG, "showNativeAd: native ad is showing or loading" );
            return;
        }
        // Set before the request, so a second call while loading returns early and a banner that
        // becomes ready meanwhile is not attached.
        isShowing=true;
        NativeAdParams.Builder builder=new NativeAdParams.Builder(Commons.INTER);
        VivoNativeAd vivoNativeAd=new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                // Only the first response is used; a null list, an empty list or a null first
                // entry clears the flag so the next call can retry.
                if (list!=null&&list.size()>0&&list.get(0)!=null){
                    mNativeResponse=list.get(0);
                    // The mode picks the layout: 4 goes to showVideo, -1 to showNoneImageAd, 1 to
                    // showMultiImageAd, 2 to showLargeImageAd, and any other value to
                    // showTinyImageAd; for example mode 3 fails all four checks and gets the
                    // tiny-image dialog.
                    int mode=mNativeResponse.getMaterialMode();
                    Log.w(TAG, "onADLoaded: mode:"+mode );
                    if (mode==4){
                        showVideo(activity);
                    }else {
                        if (mode==-1){
                            showNoneImageAd(activity);
                        }else {
                            if (mode==1){
                                showMultiImageAd(activity);
                            }else {
                                if (mode == 2){
                                    showLargeImageAd(activity);
                                }else showTinyImageAd(activity);
                            }
                        }
                    }
                }else {
                    Log.w(TAG, "onADLoaded: ad list is null" );
                    isShowing=false;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.w(TAG, "onNoAD: "+adError );
                // With no ad to show, clearing the flag lets the next showNativeAd load again.
                isShowing=false;
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.w(TAG, "onClick: ");
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {

            }
        });
        vivoNativeAd.loadAd();
    }
    private void showVideo(Activity activity) {
        // This dialog has no close button; back dismisses it and that resets isShowing.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.VideoDialogTheme).create();
        // Any dismissal clears isShowing, unlike the image dialogs, which clear it only from their
        // close image.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isShowing=false;
            }
        });

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_stream_video, null);

        VivoNativeAdContainer adContainer = view.findViewById(R.id.adContainer);
        NativeVideoView nativeVideoView = view.findViewById(R.id.nvv_video);
        Button button = view.findViewById(R.id.btn_install);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        tvTitle.setText(mNativeResponse.getTitle());

        renderAdLogoAndTag(activity, view);

        mNativeResponse.registerView(adContainer, button, nativeVideoView);

        dialog.setView(view);
        dialog.show();
        // start runs after dialog.show, so the video view is already in the dialog's window; the
        // listener set next only logs.
        nativeVideoView.start();
        nativeVideoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.w(TAG, "onVideoError: "+vivoAdError.getCode()+vivoAdError.getMsg() );
            }

            @Override
            public void onVideoCached() {

            }
        });
    }

    /**
     * Icon, title and description dialog; the close image clears isShowing before dismissing.
     */
    private void showNoneImageAd(Activity activity) {

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_stream_no_image, null);
        VivoNativeAdContainer adContainer = view.findViewById(R.id.adContainer);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        ImageView closeImg = view.findViewById(R.id.native_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing=false;
                dialog.dismiss();
            }
        });
        tvTitle.setText(mNativeResponse.getTitle());
        tvDesc.setText(mNativeResponse.getDesc());
        Glide.with(activity).load(mNativeResponse.getIconUrl()).into(ivIcon);

        renderAdLogoAndTag(activity, view);

        // Passing nulls registers only the container, with no button or video view.
        mNativeResponse.registerView(adContainer, null, null);
        dialog.setView(view);
        dialog.show();
        // Set after show, this stops back and outside taps from dismissing; a dialog without a
        // dismiss listener closed that way would leave isShowing true.
        dialog.setCancelable(false);

    }

    /**
     * Same flow as showNoneImageAd but with one image; getImgUrl must hold at least one URL or
     * get(0) throws.
     */
    private void showTinyImageAd(Activity activity) {

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_stream_tiny_image, null);
        VivoNativeAdContainer adContainer = view.findViewById(R.id.adContainer);
        dialog.setView(view);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView closeImg = view.findViewById(R.id.native_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing=false;
                dialog.dismiss();
            }
        });
        Glide.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
        tvTitle.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(activity, view);

        mNativeResponse.registerView(adContainer, null, null);
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * The image is sized and loaded only after the first layout pass, once ivImage has a measured
     * width to scale from.
     */
    private void showLargeImageAd(Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_stream_large_image, null);

        ImageView ivImage = view.findViewById(R.id.iv_image);
        VivoNativeAdContainer adContainer = view.findViewById(R.id.adContainer);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        LinearLayout llAppInfo = view.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = view.findViewById(R.id.tv_app_title);
        Button button = view.findViewById(R.id.btn_install);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView closeImg = view.findViewById(R.id.native_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing=false;
                dialog.dismiss();
            }
        });
        //可以通过getImgDimensions()方法获取  宽*高 信息

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //此回调中为增加删除了component后再次进行的measure 相应得到的回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing itself first makes the sizing run once; later layouts, including
                    // the one its own setLayoutParams causes, do not run it again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int nativeWidth = mNativeResponse.getImgDimensions()[0];
                int nativeHeight = mNativeResponse.getImgDimensions()[1];

                //按图片宽高比, 根据控件实际宽度计算图片高度
                int imgHeight = Math.round(((float) ivImage.getMeasuredWidth()) / nativeWidth * nativeHeight);

                // The cast requires ivImage to sit directly in a RelativeLayout in
                // layout_stream_large_image.
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                imgParams.height = imgHeight;
                ivImage.setLayoutParams(imgParams);
                // Loading waits until the height above is set.
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
            }
        });
        //设置ICON 标签
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Glide.with(activity).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }

        //针对单图文广告，没有应用信息
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(mNativeResponse.getTitle());
        } else {
            // App ads show their title inside the app info row, so the standalone title is hidden.
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());

            //针对官网跳转类广告
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {

                button.setVisibility(View.GONE);
            } else {
                //显示下载指引
                setButton(activity, button);

            }
        }

        renderAdLogoAndTag(activity, view);

        // The install button is registered even when it was hidden for an RPK ad.
        mNativeResponse.registerView(adContainer, button);
        dialog.setView(view);
        dialog.show();
        // As in the other image dialogs, only the close image can dismiss it.
        dialog.setCancelable(false);
    }

    /**
     * Three-image form of showLargeImageAd: the layout callback sizes three equal slots from the
     * row width, and getImgUrl must hold at least three URLs.
     */
    private void showMultiImageAd(Activity activity) {

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_stream_multi_image, null);

        LinearLayout llMultiImage = view.findViewById(R.id.ll_multi_image);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivImage1 = view.findViewById(R.id.iv_image1);
        ImageView ivImage2 = view.findViewById(R.id.iv_image2);
        VivoNativeAdContainer adContainer = view.findViewById(R.id.adContainer);
        LinearLayout llAppInfo = view.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = view.findViewById(R.id.tv_app_title);
        Button button = view.findViewById(R.id.btn_install);
        ImageView closeImg = view.findViewById(R.id.native_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing=false;
                dialog.dismiss();
            }
        });
        //可以通过getImgDimensions()方法获取  宽*高 信息

        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //此回调中为增加删除了component后再次进行的measure 相应得到的回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int nativeWidth = mNativeResponse.getImgDimensions()[0];
                int nativeHeight = mNativeResponse.getImgDimensions()[1];

                int space = dp2px(activity, 2);
                // Example at density 1.0: space is 2, so a row 602 px wide gives (602 - 2) / 3 =
                // 200; a 300x200 image then gives round(200 / 300 * 200) = 133. Integer division
                // drops any remainder.
                int imgWidth = (llMultiImage.getMeasuredWidth() - space) / 3;
                int imgHeight = Math.round(((float) imgWidth) / nativeWidth * nativeHeight);
                LinearLayout.LayoutParams lpl = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                lpl.width = imgWidth;
                lpl.height = imgHeight;
                ivImage.setLayoutParams(lpl);

                LinearLayout.LayoutParams lpl1 = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                lpl1.width = imgWidth;
                lpl1.height = imgHeight;
                ivImage1.setLayoutParams(lpl1);

                LinearLayout.LayoutParams lpl2 = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                lpl2.width = imgWidth;
                lpl2.height = imgHeight;
                ivImage2.setLayoutParams(lpl2);

                Glide.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(1)).into(ivImage1);
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(2)).into(ivImage2);
            }
        };

        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        //针对单图文广告, 没有应用信息
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            // No standalone title is set in this layout; the title shows only in the app info row,
            // which website ads hide.
            tvAppTitle.setText(mNativeResponse.getTitle());

            //针对官网跳转类广告
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {

                button.setVisibility(View.GONE);
            } else {
                //显示下载指引
                setButton(activity, button);

            }
        }
        renderAdLogoAndTag(activity, view);

        mNativeResponse.registerView(adContainer, button);
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);

    }

    /**
     * Only the background changes; any status other than 0 or 1, negative values included, takes
     * the detail drawable.
     */
    private void setButton(Activity activity, Button button) {
        switch (mNativeResponse.getAPPStatus()) {//根据app的下载情况，去判定按钮背景色
            case 0://新的app
                button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;

            case 1://已安装
                button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;

            default://其他状态
                button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;

        }
    }

    /**
     * Scales by display density and truncates; for example 2 dp at density 2.75 gives 5.5, cast to
     * 5.
     */
    private int dp2px(Activity activity, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, activity.getResources().getDisplayMetrics());
    }

    /**
     * Shows either the mark image or a text label, never both: a non-empty mark URL wins,
     * otherwise the text is getAdMarkText, then getAdTag, then the literal fallback. Every layout
     * passed in must contain both mark views.
     */
    private void renderAdLogoAndTag(Activity activity, View view) {

        ImageView ivAdMark = view.findViewById(R.id.iv_ad_mark_logo);
        TextView tvAdMark = view.findViewById(R.id.tv_ad_mark_text);

        if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            ivAdMark.setVisibility(View.VISIBLE);
            tvAdMark.setVisibility(View.GONE);
            Glide.with(activity).load(mNativeResponse.getAdMarkUrl()).into(ivAdMark);
        } else {
            String markText = "广告";
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                markText = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                markText = mNativeResponse.getAdTag();
            }
            tvAdMark.setVisibility(View.VISIBLE);
            ivAdMark.setVisibility(View.GONE);
            tvAdMark.setText(markText);
        }

    }
}
