/*
 * Shows the consent alert, whose text holds two clickable document titles. Each title opens its
 * document in a WebView dialog stacked over the alert. The caller supplies the activity and a
 * TermsofServiceListener. The agree button calls onAgree and the decline button calls onCancel,
 * and both buttons also dismiss the alert. Document dialogs close on their own and leave the alert
 * waiting for a choice.
 */
package com.welravio.hcrzzyc3.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PrivateService {

    /**
     * A null activity makes showPrivate do nothing, and makes a document request call onCancel
     * instead of opening anything.
     */
    private Activity activity = null;
    private TermsofServiceListener listener;

    public PrivateService(Activity activity, TermsofServiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds a dialog from priv_alert_web, sets up its WebView, loads url and shows it on top of
     * the consent alert, which stays open underneath.
     */
    private void showPrivWebContent(final String url) {
        if (activity == null) {
            listener.onCancel();
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.CustomerTheme);
        LayoutInflater mInflater = activity.getLayoutInflater();
        View view = mInflater.inflate(R.layout.priv_alert_web, null);
        final WebView privWeb = view.findViewById(R.id.priv_web);

        WebSettings privSettings = privWeb.getSettings();
        privSettings.setJavaScriptEnabled(true);
        privSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        privSettings.setDomStorageEnabled(true);
        privSettings.setDatabaseEnabled(true);
        privSettings.setUseWideViewPort(true);
        privSettings.setLoadWithOverviewMode(true);

        // 接受https和http混合的内容
        privSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Navigation starts here, before the WebViewClient and WebChromeClient below are attached.
        privWeb.loadUrl(url);
        privWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前进程内打开一个新页面
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel() aborts loading any page that has a certificate error, and the log entry
                // carries no detail about the error.
                sslErrorHandler.cancel();
                Log.w("WEBVIEW", "onReceivedSslError: ");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.w("WEBVIEW", "onPageStarted: " + url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                Log.w("WEBVIEW", "onPageFinished: " + url);
            }
        });
        privWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A page alert appears as a native one-button dialog. The JS call is confirmed at
                // once, so the script resumes without waiting for the button.
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                result.confirm();
                return true;
            }
        });

        TextView buttonView = view.findViewById(R.id.sure);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the document dialog; the consent alert beneath keeps waiting for
                // agree or decline.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        dialog.show();
    }

    /**
     * Builds and shows the consent alert. With no activity it returns silently, so neither
     * listener method fires.
     */
    public void showPrivate() {
        if (activity == null) {
            return;
        }

        final AlertDialog alertPrivate = new AlertDialog.Builder(activity).create();

        String text = "欢迎您进入《火柴人战争遗产3》，我们非常重视您的个人信息和隐私保护。为更好地保障您的个人权益，请您仔细阅读我们的《用户服务协议》和《隐私保护指引》。通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。\n点击\"同意\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。";
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The span bounds come from indexOf on the fixed text: a title found at index i covers i
        // up to i plus its length. If a title is removed from the text, indexOf returns -1 and
        // setSpan throws.
        int index = text.indexOf("《用户服务协议》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showPrivWebContent("https://view.officeapps.live.com/op/embed.aspx?src=https://files.example/source/privacy/示例公司用户服务协议.docx");
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set here. Because super.updateDrawState is not called, the
                // link also does not get the default underline.
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        }, index, index + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same search is done for the second title. index can be reused because the first span
        // is already attached.
        index = text.indexOf("《隐私保护指引》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showPrivWebContent("https://view.officeapps.live.com/op/embed.aspx?src=https://files.example/source/privacy/示例公司隐私政策.docx");
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        }, index, index + "《隐私保护指引》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ViewGroup vg = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.priv_alert, null);

        TextView title = vg.findViewById(R.id.pri_alert_dialog_message);
        final TextView textYes = vg.findViewById(R.id.pri_alert_dialog_yes);
        TextView textPri = vg.findViewById(R.id.pri_alert_dialog_pri);

        title.setText(style);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        textYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree notifies the listener before dismissing, while decline dismisses first.
                // Either way the alert is gone once the handler returns.
                listener.onAgree();
                alertPrivate.dismiss();
            }
        });

        textPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPrivate.dismiss();
                listener.onCancel();
            }
        });

        // Not cancellable, so the back key and outside taps cannot close the alert without a
        // choice.
        alertPrivate.setCancelable(false);
        alertPrivate.show();
        // The content view is set after show(), because an AlertDialog installs its own layout
        // when it is first shown and would replace a view set earlier.
        alertPrivate.setContentView(vg);
    }
}
