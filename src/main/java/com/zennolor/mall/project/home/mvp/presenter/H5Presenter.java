/*
 * Sets up a BridgeWebView, loads a page and registers JS bridge handlers through which the page
 * can ask for login, saved location, a photo, a WeChat share, or a WeChat or Alipay payment. Each
 * answer is sent back through the CallBackFunction that the handler received. Login and photo
 * requests park their callback in the shared picture field until an event-bus token or a bitmap
 * arrives. Alipay parks its callback in payCallBack until mHandler gets the result from a worker
 * thread. The inner client drives the view's loading, content and network-error states and sends
 * some URLs to native screens.
 */
package com.zennolor.mall.project.home.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.zennolor.mall.app.callback.CallBackPicture;
import com.zennolor.mall.app.callback.PayCallBack;
import com.zennolor.mall.app.utils.ImageBitmapUtil;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.app.utils.WxShareUtils;
import com.zennolor.mall.net.bean.AliPayBean;
import com.zennolor.mall.net.bean.WeCathDataBean;
import com.zennolor.mall.net.bean.WeCathPayBean;
import com.zennolor.mall.net.bean.WeCathShareBean;
import com.zennolor.mall.pay.AuthResult;
import com.zennolor.mall.pay.PayResult;
import com.zennolor.mall.pay.WXPay;
import com.zennolor.mall.project.home.mvp.contract.H5Contract;
import com.zennolor.mall.project.home.mvp.dialog.PhotoDialog;
import com.zennolor.mall.project.login.mvp.ui.activity.InvoiceActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.ServiceActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class H5Presenter extends BasePresenter<H5Contract.Model, H5Contract.View> {
    /**
     * Passed to every loadUrl call in loadData, but no method here adds entries, so the first load
     * sends no extra headers.
     */
    private Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Login and photo flows share this one slot, so starting either flow replaces the other's
     * pending callback, and the next token or bitmap goes to whichever flow started last.
     */
    private CallBackPicture picture;//上传图片及登录回调
    /**
     * Set by pay() and read by mHandler once the Alipay result arrives; a second pay() before the
     * first result arrives replaces it.
     */
    private PayCallBack payCallBack;


    @Inject
    public H5Presenter(H5Contract.Model model, H5Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * Field-injected after the constructor runs; onDestroy sets this and the next three fields to
     * null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Configures settings and clients, starts loading url, then registers six named handlers that
     * the page calls by name, each answering through the CallBackFunction it receives.
     */
    public void loadData(String url, final BridgeWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持JavaScript
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // The marker is appended with no separator, so a user agent ending in "Safari/537.36"
        // becomes "Safari/537.36APP-ANDROID", which lets the page tell it runs inside the app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "APP-ANDROID");
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // This is the inner WebViewClient below, a BridgeWebViewClient subclass, not
        // android.webkit.WebViewClient; the bridge handlers depend on it.
        webView.setWebViewClient(new WebViewClient(webView));
        // Progress updates are received but ignored; loading state is driven by the page callbacks
        // of the inner client instead.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        webView.loadUrl(url, extraHeaders);

        // The request data is ignored; the reply {"token": ...} is only sent after LoginActivity
        // finishes and eventFinish delivers the token.
        webView.registerHandler("getLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //登录跳转
                StartLogin(new CallBackPicture() {
                    @Override
                    public void onCallBack(String data) {
                        // The reply is sent even when put fails, in which case the page gets {}
                        // after the toast.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                        }
                        function.onCallBack(jsonObject.toString());
                    }
                });
            }
        });

        // Answers right away from four values saved in shared preferences; Android's
        // JSONObject.put drops a key whose value is null, so a missing entry is left out of the
        // reply.
        webView.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("province", DataHelper.getStringSF(mRootView.getActivity(), "PROVINCE"));
                    jsonObject.put("city", DataHelper.getStringSF(mRootView.getActivity(), "CITY"));
                    jsonObject.put("district", DataHelper.getStringSF(mRootView.getActivity(), "DISTRICT"));
                    jsonObject.put("address", DataHelper.getStringSF(mRootView.getActivity(), "ADDRESS"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                }
                Log.i("生成的json串为:", jsonObject.toString());
                function.onCallBack(jsonObject.toString());
            }
        });

        // Asks for camera permission and shows the picker; the reply waits until
        // UploadPhotoCallBack supplies the picture.
        webView.registerHandler("UploadPhoto", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UploadPhoto(new CallBackPicture() {
                    @Override
                    public void onCallBack(String data) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Prefixing the base64 text turns it into a data URL the page can use
                            // as an image source directly.
                            jsonObject.put("imageBase", "data:image/jpg;base64," + data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                        }
                        // The base64 payload is long, so it is logged through i() below in pieces.
                        i("======上传的json串为:", jsonObject.toString());//长字符串，分段打印
                        function.onCallBack(jsonObject.toString());
                    }
                });
            }
        });

        // Never calls function, so the page gets no reply; Gson returns null for an empty payload,
        // which leads to the toast, while malformed JSON throws JsonSyntaxException.
        webView.registerHandler("getShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("分享参数:", data);
                WeCathShareBean share = new Gson().fromJson(data, WeCathShareBean.class);
                if (share != null) {
                    ShareType(share);
                } else {
                    ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                }
            }
        });

        // Copies the page's prepay fields into the bean the WeChat SDK needs, adding a fixed app
        // id and the fixed package value "Sign=WXPay".
        webView.registerHandler("getWeChatPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("微信支付参数:", data);
                WeCathPayBean bean = new Gson().fromJson(data, WeCathPayBean.class);
                if (bean != null) {
                    WeCathDataBean weCathDataBean = new WeCathDataBean();
                    weCathDataBean.setAppId("YOUR_WECHAT_APP_ID");//微信ID
                    weCathDataBean.setPackagevalue("Sign=WXPay");
                    weCathDataBean.setNoncestr(bean.getNoncestr());
                    weCathDataBean.setPrepayid(bean.getPrepayid());
                    weCathDataBean.setSign(bean.getSign());
                    weCathDataBean.setTimestamp(bean.getTimestamp());
                    weCathDataBean.setPartnerid(bean.getPartnerid());
                    if (weCathDataBean != null) {
                        doWXPay(weCathDataBean, function);
                    }
                } else {
                    ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                }
            }
        });

        // Payment starts only when orderInfo is non-empty; the reply arrives later through
        // mHandler, after the blocking Alipay call on its worker thread returns.
        webView.registerHandler("getAliPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("支付宝支付参数:", data);
                AliPayBean bean = new Gson().fromJson(data, AliPayBean.class);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getOrderInfo())) {
                        pay(bean.getOrderInfo(), new PayCallBack() {
                            @Override
                            public void onCallBack(String data) {
                                function.onCallBack(data);//支付宝支付结果异步的，根据支付结果弹出toast
                            }
                        });
                    } else {
                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                    }
                } else {
                    ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                }
            }
        });
    }

    // 分享
    public void ShareType(WeCathShareBean share) {
        Log.i("分享标题:", String.valueOf(share.getSharetitle()));
        Log.i("分享链接:", String.valueOf(share.getShareurl()));
        Log.i("分享缩略图:", String.valueOf(share.getShareiconurl()));
        // String.valueOf lets a number or a string type match the cases; a null type becomes
        // "null" and falls to default.
        switch (String.valueOf(share.getSharetype())) {
            case "1":
                if (!TextUtils.isEmpty(share.getSharetitle()) && !TextUtils.isEmpty(share.getShareurl())
                        && !TextUtils.isEmpty(share.getSharecontent()) && !TextUtils.isEmpty(share.getShareiconurl())) {
                    WxShareUtils.shareWeb(mRootView.getActivity(), share.getShareurl(), share.getSharetitle(),
                            share.getSharecontent(), share.getShareiconurl(), false);
                } else {
                    ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "分享参数不能为空");
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(share.getSharetitle()) && !TextUtils.isEmpty(share.getShareurl())
                        && !TextUtils.isEmpty(share.getSharecontent()) && !TextUtils.isEmpty(share.getShareiconurl())) {
                    WxShareUtils.shareWeb(mRootView.getActivity(), share.getShareurl(), share.getSharetitle(),
                            share.getSharecontent(), share.getShareiconurl(), true);
                } else {
                    ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "分享参数不能为空");
                }
                break;

            default:
                break;
        }

    }

    /**
     * 调起微信支付
     */
    private void doWXPay(WeCathDataBean bean, final CallBackFunction callBackFunction) {
        // Initialises WXPay with the app id on every call, before doPay.
        WXPay.init(mRootView.getActivity(), "YOUR_WECHAT_APP_ID");
        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "正在调起支付...");
        WXPay.getInstance().doPay(bean, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess(BaseResp response) {
                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "支付成功");
                JSONObject jsonObject = new JSONObject();
                try {
                    // The value under baseResp is a string holding Gson's JSON of the response, so
                    // the page gets JSON inside a string and must parse it a second time.
                    jsonObject.put("baseResp", new Gson().toJson(response));
                } catch (JSONException e) {
                }

                Log.i("======微信支付的json串为:", jsonObject.toString());
                callBackFunction.onCallBack(jsonObject.toString());
            }

            @Override
            public void onError(int error_code, BaseResp response) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("baseResp", new Gson().toJson(response));
                } catch (JSONException e) {
                }

                // Error codes other than these three get neither a toast nor a reply.
                switch (error_code) {
                    case WXPay.NO_OR_LOW_WX:

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "未安装微信或微信版本过低");
                        callBackFunction.onCallBack(jsonObject.toString());

                        break;
                    case WXPay.ERROR_PAY_PARAM:

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "参数错误");
                        callBackFunction.onCallBack(jsonObject.toString());

                        break;
                    case WXPay.ERROR_PAY:

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "支付失败");
                        callBackFunction.onCallBack(jsonObject.toString());

                        break;
                }
            }

            @Override
            public void onCancel(BaseResp response) {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("baseResp", new Gson().toJson(response));
                } catch (JSONException e) {
                }
                // Unlike the other outcomes, the reply is sent before the toast is shown.
                callBackFunction.onCallBack(jsonObject.toString());

                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "支付取消");
            }
        });

    }


    // 支付宝回调消息类型
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Used as Message.what values on mHandler; pay() posts SDK_PAY_FLAG.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "支付成功");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("resultInfo", resultInfo);
                        } catch (JSONException e) {

                        }
                        payCallBack.onCallBack(jsonObject.toString());
                    } else if (TextUtils.equals(resultStatus, "6001")) {

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "支付取消");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("resultInfo", resultInfo);
                        } catch (JSONException e) {

                        }
                        payCallBack.onCallBack(jsonObject.toString());
                    } else {
                        // 其他resultStatus视为支付失败

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "支付失败");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("resultInfo", resultInfo);
                        } catch (JSONException e) {

                        }
                        payCallBack.onCallBack(jsonObject.toString());
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "授权成功");

                    } else {

                        ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "授权失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 调起支付宝支付
     *
     * @param orderInfo
     */
    public void pay(final String orderInfo, final PayCallBack payCallBack) {
        this.payCallBack = payCallBack;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mRootView.getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Built lazily on the first camera grant and reused afterwards.
     */
    private PhotoDialog photoDialog;//获取图片dialog

    /**
     * Extends BridgeWebViewClient so that each override can call super and keep the JS bridge
     * working.
     */
    class WebViewClient extends BridgeWebViewClient {

        public WebViewClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * 证书错误时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading of any page whose certificate fails validation instead of
            // continuing.
            handler.cancel();
        }

        /**
         * 页面加载完成
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Calling super first lets BridgeWebViewClient do its own page-finished work before
            // the view state changes.
            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            // 读取Cookie
            Log.i("Cookies======", "Cookies = " + cookie);
            mRootView.hideLoading();
            // loadError is cleared in onPageStarted and set in onReceivedError, so a failed load
            // hides the spinner but keeps the network-error view rather than showing content.
            if (!loadError) {
                mRootView.showContent();
            }
        }

        /**
         * 页面开始加载
         *
         * @param view
         * @param url
         * @param facIcon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            mRootView.showLoading();
            // Clears the flag left by a previous failed load, so a successful reload can show
            // content again.
            loadError = false;

        }

        /**
         * 页面加载失败
         *
         * @param view
         * @param errorCode
         * @param description
         * @param failingUrl
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mRootView.hideLoading();
            loadError = true;
            // Blanks the document so the WebView's own error page is hidden behind the native
            // network-error view.
            view.loadUrl("javascript:document.body.innerHTML=\"\""); // 清空页面内容，显示本地网络异常界面
            mRootView.showNetwork();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: opens the dialer, which places no call by itself, and mailto: opens a mail
            // composer; returning true keeps the WebView from loading these URLs.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                mRootView.getActivity().startActivity(intent);
                return true;
            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                mRootView.getActivity().startActivity(intent);
                return true;
            } else if (url.contains("nnfp.jss.com.cn")) {//拦截URL
                Intent intent = new Intent();
                intent.setClass(mRootView.getActivity(), InvoiceActivity.class);
                intent.putExtra("URL", url);
                ArmsUtils.startActivity(intent);
                return true;
            } else if (url.contains("chat-service.example")) {//拦截URL
                Intent intent = new Intent();
                intent.setClass(mRootView.getActivity(), ServiceActivity.class);
                intent.putExtra("URL", url);
                ArmsUtils.startActivity(intent);
                return true;

            }
            // Any other URL is left to BridgeWebViewClient to decide.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 是否加载失败
     */
    private boolean loadError = false;

    /**
     * 启动登录
     */
    private void StartLogin(CallBackPicture picture) {
        // The token reaches this callback only through eventFinish, once login posts the "token"
        // event.
        this.picture = picture;
        ArmsUtils.startActivity(LoginActivity.class);
    }

    /**
     * 响应登录回调
     */
    @Subscriber(tag = "token")
    private void eventFinish(Intent intent) {
        // Receives the Intent posted on the "token" tag and passes its token extra to the current
        // callback in picture.
        String token = intent.getStringExtra("token");
        picture.onCallBack(token);
    }

    /**
     * H5点击头像
     */
    private void UploadPhoto(CallBackPicture picture) {
        // Saves the callback first, because the bitmap arrives later through UploadPhotoCallBack.
        this.picture = picture;
        HeadPermission();
    }

    /**
     * H5回调本地图片
     */
    public void UploadPhotoCallBack(Bitmap bitmap) {
        // Converts the chosen bitmap to base64 text; the UploadPhoto handler then adds the
        // data-URL prefix before replying to the page.
        String imgBase = ImageBitmapUtil.bitmapToBase64(bitmap);//图片转Base64
        Log.i("======imgBase:", imgBase);
        picture.onCallBack(imgBase);
    }

    /**
     * 获取权限
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.ACCESS_COARSE_LOCATION,//粗略定位
            Manifest.permission.ACCESS_FINE_LOCATION,//精确定位
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * All three outcome callbacks are empty, so the result only changes the system's grant state;
     * the permission array holds location, phone-call, camera and storage permissions.
     */
    public void requestPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, mRootView.getRxPermissions(), mErrorHandler, PERMISSIONS_STORAGE);
    }

    /*******************************
     * 获取头像 **********************
     ********************************/
    public void HeadPermission() {
        // Only the camera permission is requested. On a grant the dialog sends the camera choice
        // to getPicFromCamera and the album choice to getPicFromAlbm; on a refusal a toast
        // appears; after a never-ask-again refusal nothing happens.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (photoDialog == null) {
                    photoDialog = new PhotoDialog(new PhotoDialog.OnEndListener() {
                        @Override
                        public void onPhotoEnd() {
                            mRootView.getPicFromCamera();
                        }

                        @Override
                        public void onAlbumEnd() {
                            mRootView.getPicFromAlbm();
                        }
                    }, mRootView.getActivity());
                }
                photoDialog.show(mRootView.getActivity());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ArmsUtils.makeText(mRootView.getActivity(), "授权失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.CAMERA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references so the presenter stops holding them once its screen is
        // gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mRootView.hideLoading();
    }

    // 长字符串分段打印
    public static void i(String tag, String msg) {
        // Each chunk is 2001 minus the tag length, so the tag must be shorter than 2001
        // characters. For a 16-character tag, a 5000-character message logs 1985, 1985 and then
        // the remaining 1030 after the loop.
        final int STRING_LENGTH = 2001 - tag.length();
        while (msg.length() > STRING_LENGTH) {
            Log.i(tag, msg.substring(0, STRING_LENGTH));
            msg = msg.substring(STRING_LENGTH);
        }
        Log.i(tag, msg);
    }

}
