/*
 * App-wide constants: a base domain, web page addresses, relative endpoint paths used by
 * ApiService, the WeChat app id read by WxShareUtils, and a numeric SMS delay.
 */
package com.zennolor.mall.net;

public interface Api {
    String APP_DOMAIN = "https://api.mall.example/apiserver/";

    String SERVICE_CLAUSE_URL = "https://app.mall.example/app/privacy.html";
    String USER_AGREEMENT_URL = "https://app.mall.example/app/agreement.html";//用户协议
    String HOME_URL = "https://app.mall.example/app.html";//主页

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * its host root.
     */
    String POST_IAMGE_URL = "system/param/get.do";//获取图片地址
    String POST_CODE = "basic/validate/sendValidationCode.do";//获取验证码
    String POST_REGISTER = "member/account/create.do";//注册
    String POST_LOGIN = "member/account/login.do";//登录
    String POST_SET_PASSWORD = "member/account/mobile/reset/password.do";//设置密码



    String CHECK_CODE = "basic/validate/checkImgCode.do";//校验验证码
    String POST_EMAIL = "member/account/info/find.do";//邮箱
    String POST_ACCOUNT = "member/account/validate/account.do";//mobile

    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    String VERIFICATION_CODE = "basic/validate/getImgCode.do";//验证码

    String SLIDING_VALIDATION_IMAGE = "creator/releasePage/detail";//	滑动验证图片

    int SMS_DELAY_TIME = 60;

}
