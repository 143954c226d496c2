/*
 * Retrofit declaration of the account, validation and image endpoints, each returning an RxJava
 * Observable that performs the request when subscribed. POST calls serialise a parameter bean as
 * the request body, and the two GET calls send query parameters. Most responses are wrapped in
 * BaseResp, left raw where no typed payload is read. slidingvalidation returns its own bean, which
 * carries separate code and msg fields.
 */
package com.zennolor.mall.net.api;

import com.zennolor.mall.net.Api;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.CheckEmailParameterBean;
import com.zennolor.mall.net.bean.CheckPhoneParameterBean;
import com.zennolor.mall.net.bean.ImageUrlBean;
import com.zennolor.mall.net.bean.ImageUrlParameterBean;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.RegisterParameterBean;
import com.zennolor.mall.net.bean.SetPasswordParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;
import com.zennolor.mall.net.bean.VerofocationBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST(Api.POST_REGISTER)
    Observable<BaseResp<RegisterBean>> register(@Body RegisterParameterBean bean);

    @POST(Api.POST_IAMGE_URL)
    Observable<BaseResp<ImageUrlBean>> imageurl(@Body ImageUrlParameterBean bean);

    @POST(Api.POST_CODE)
    Observable<BaseResp> phonecode(@Body PhoneCodeParameterBean bean);

    /**
     * login shares RegisterBean with register, so both calls yield the same token-bearing payload.
     */
    @POST(Api.POST_LOGIN)
    Observable<BaseResp<RegisterBean>> login(@Body LoginParameterBean bean);

    @POST(Api.POST_SET_PASSWORD)
    Observable<BaseResp> setpassword(@Body SetPasswordParameterBean bean);


    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET(Api.CHECK_CODE)
    Observable<BaseResp> checkcode(@Query("imgCode") String imgCode, @Query("token") String token);

    @POST(Api.POST_EMAIL)
    Observable<BaseResp> checkEmail(@Body CheckEmailParameterBean bean);

    @POST(Api.POST_ACCOUNT)
    Observable<BaseResp> checkAccount(@Body CheckPhoneParameterBean bean);

    @GET(Api.VERIFICATION_CODE)
    Observable<BaseResp<VerofocationBean>> verificationcode(@Query("type") String type);

    @POST(Api.SLIDING_VALIDATION_IMAGE)
    Observable<SlidingvalidationBean> slidingvalidation(@Body SlidingvalidationParameterBean bean);

}
