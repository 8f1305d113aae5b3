/*
 * Declares Retrofit endpoints for face-auth logging, QR code info, user lookup by token, real-name
 * authentication and face authentication. Each path is resolved against the Retrofit base URL, and
 * each call yields an RxJava Observable of ObjBean<String>.
 */
package com.baidu.idl.face.platform.ui;

import me.goldze.mvvmhabit.base.bean.ObjBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FaceAuthApi {
    @POST("logService/log/faceAuthBackInfo")   // faceAuthBackInfo
    io.reactivex.Observable<ObjBean<String>> faceAuthBackInfo(@Body RequestBody body);

    @POST("scanService/scan/addQrCodeInfo")
    io.reactivex.Observable<ObjBean<String>> addQrCodeInfo(@Body RequestBody body);

    @GET("userService/user/getUserByToken")
    io.reactivex.Observable<ObjBean<String>> getUserByToken();


    @Headers("Content-Type: application/json")
    @PUT("userService/user/realNameAuthentication")
    io.reactivex.Observable<ObjBean<String>> realNameAuthentication(@Body RequestBody body);

    /**
     * Here keySign travels as a query parameter and the image as a separate multipart part.
     */
    @Multipart
    @POST("contractService/contract/faceAuthentication")
    io.reactivex.Observable<ObjBean<String>> faceAuthentication(@Query("keySign") String par, @Part MultipartBody.Part file);

}
