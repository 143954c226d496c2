/*
 * Starts a WeChat app payment through the open SDK and routes the result to a caller's callback.
 * init creates one shared instance registered with an app id, and getInstance returns it, or null
 * before init. doPay stores the parameters and callback, checks WeChat support and that every pay
 * field is filled, then sends a PayReq. The SDK's response has to be passed to onResp later, which
 * maps the error code to one callback method and then drops the callback.
 */
package com.zennolor.mall.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zennolor.mall.net.bean.WeCathDataBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {
    /**
     * Codes given to onError are 1 when WeChat is missing or too old, 2 for an empty pay field and
     * 3 for a failed payment.
     */
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;
    public static final int NO_OR_LOW_WX = 1;

    public interface WXPayResultCallBack{
        void onSuccess(BaseResp msg);
        void onError(int code,BaseResp msg);
        void onCancel(BaseResp msg);
    }

    private WeCathDataBean mPayParam;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    public WXPay(Context context,String appId){
        mWXApi= WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    private static WXPay mWXPay;
    /**
     * Only the first call creates the instance, so a later appId is ignored.
     */
    public static void init(Context context,String appId){
        if(mWXPay==null){
            mWXPay=new WXPay(context,appId);
        }
    }

    public static WXPay getInstance(){
        return mWXPay;
    }

    public IWXAPI getWXApi(){
        return mWXApi;
    }

    /**
     * 调用支付接口，唤醒微信支付
     */
    public void doPay(WeCathDataBean payParam,WXPayResultCallBack wxPayResultCallBack){
        // The callback is kept in a field because the result arrives later through onResp, not as
        // a return from sendReq.
        mPayParam=payParam;
        mCallback=wxPayResultCallBack;

        if(!check()){
            if(mCallback!=null){
                mCallback.onError(NO_OR_LOW_WX,null);
            }
            return;
        }
        // A null bean or any one of the seven fields being null or empty stops the payment with
        // ERROR_PAY_PARAM before anything is sent.
        if(mPayParam==null
                ||TextUtils.isEmpty(mPayParam.getAppId())
                ||TextUtils.isEmpty(mPayParam.getPartnerid())
                ||TextUtils.isEmpty(mPayParam.getPrepayid())
                ||TextUtils.isEmpty(mPayParam.getPackagevalue())
                ||TextUtils.isEmpty(mPayParam.getNoncestr())
                ||TextUtils.isEmpty(mPayParam.getTimestamp())
                ||TextUtils.isEmpty(mPayParam.getSign())){
            if(mCallback!=null){
                mCallback.onError(ERROR_PAY_PARAM,null);
            }
            return;
        }
        //第一步，把调用转成微信自己能识别的
        PayReq req=new PayReq();

        //第二步，把获取预支付信息返回的各种值转换到req里面
        req.appId=mPayParam.getAppId();
        req.partnerId=mPayParam.getPartnerid();
        req.prepayId=mPayParam.getPrepayid();
        req.packageValue=mPayParam.getPackagevalue();
        req.nonceStr=mPayParam.getNoncestr();
        req.timeStamp=mPayParam.getTimestamp();
        req.sign=mPayParam.getSign();

        Log.i("======req",new Gson().toJson(req));
        //第三步，调用sendReq唤醒微信发起支付
        mWXApi.sendReq(req);
    }

    /**
     * Codes other than success, common error and user cancel reach no callback, yet the callback
     * is still cleared, so each doPay gets at most one answer.
     */
    public void onResp(int errCode,BaseResp baseResp){
        Log.i("==========",errCode+"");
        if(mCallback==null){
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {// 成功。
            mCallback.onSuccess(baseResp);
        } else if (errCode == BaseResp.ErrCode.ERR_COMM) {// 错误。
            mCallback.onError(ERROR_PAY,baseResp);
        } else  if(errCode == BaseResp.ErrCode.ERR_USER_CANCEL){// 用户取消。
            mCallback.onCancel(baseResp);
        }
        mCallback=null;
    }

    private boolean check(){
        // True only when WeChat is installed and its supported API level is at least PAY_SUPPORTED_SDK_INT.
        return !(!mWXApi.isWXAppInstalled()||mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT);
    }
}
