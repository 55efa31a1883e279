package com.braberia.word.pay.api

import com.braberia.word.pay.eneity.DetectionResult
import com.braberia.word.pay.eneity.Result
import com.braberia.word.pay.eneity.SignUpResult
import com.braberia.word.pay.eneity.UserResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    /**
     * 账号是否存在 手机号/邮箱/账号
     * @param account 手机号/邮箱/账号
     */
    @FormUrlEncoded
    @POST("users/accountExists")
    suspend fun accountExists(@Field("account") account: String): DetectionResult

    /**
     * 注册
     * @param type 注册类型
     * @param user_name 用户名
     * @param phone 手机号
     * @param confirm_phone 确认手机号
     * @param password 密码
     * @param confirm_password 确认密码
     */
    @FormUrlEncoded
    @POST("users/signUp")
    suspend fun signUp(
        @Field("type") type: Int = 2,
        @Field("user_name") user_name: String,
        @Field("phone") phone: String,
        @Field("confirm_phone") confirm_phone: String,
        @Field("password") password: String,
        @Field("confirm_password") confirm_password:String,
    ):SignUpResult

    /**
     * 注册
     * @param phone 手机号
     * @param password 密码
     * @param user_name 用户名
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("users/signUp")
    suspend fun signUpByCode(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("user_name") user_name: String,
        @Field("code") code: Int,
    ):SignUpResult

    /**
     * 登录
     * @param account 手机号/邮箱/账号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("users/signIn")
    suspend fun signIn(
        @Field("account") account: String,
        @Field("password") password: String,
    ):SignUpResult

    /**
     * 验证码登录
     * @param account 手机号/邮箱
     * @param type 验证码类型
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("users/signIn")
    suspend fun signInByCode(
        @Field("account") account: String,
        @Field("type") type:Int,
        @Field("code") code: Int,
    ):SignUpResult

    /**
     * 更新用户信息
     * @param token
     * @param nick_name
     * @param desc
     * @param head_url
     * @param gender
     */
    @PATCH("users/editUserInfo")
    suspend fun editUserInfo(
        @Header("token") token:String,
        @Query("nick_name") nick_name:String,
        @Query("desc") desc:String,
        @Query("head_url") head_url:String,
        @Query("gender") gender:Int,
    ):UserResult

    /**
     * 获取用户信息
     * @param token
     */
    @GET("users/getUserInfo")
    suspend fun getUserInfo(@Header("token") token:String
    ):UserResult

    /**
     * 发送验证码
     * @param phone
     */
    @FormUrlEncoded
    @POST("sendCode")
    suspend fun sendCode(@Field("phone") phone: String ):Result

    /**
     * 重置密码
     * @param phone
     * @param password
     * @param code
     */
    @FormUrlEncoded
    @PATCH("users/resetPassword")
    suspend fun resetPassword(@Query("phone") phone:String,
                              @Field("password") password:String,
                              @Query("code") code:Int,
    ):Result

    /**
     * 激活手机号
     * @param token
     * @param phone
     * @param code
     */
    @PATCH("users/activePhone")
    suspend fun activePhone(
        @Header("token") token:String,
        @Query("phone") phone:String,
                              @Query("code") code:Int
    ):Result

    /**
     * 修改绑定手机--第一步验证
     * @param phone
     * @param code
     */
    @FormUrlEncoded
    @POST("users/editVerifiedPhone")
    suspend fun editVerifiedPhone(
        @Header("token") token:String,
        @Field("phone") phone:String,
        @Field("code") code:Int
    ):Result

    /**
     * 修改绑定手机---第二步验证
     * @param phone
     * @param code
     */
    @PATCH("users/editPhone")
    suspend fun editPhone(
        @Header("token") token:String,
        @Query("phone") phone:String,
                            @Query("code") code:Int
    ):Result

    /**
     * 修改密码
     * @param token
     * @param password
     * @param code
     */
    @FormUrlEncoded
    @PATCH("users/editPassword")
    suspend fun editPassword(
        @Header("token") token:String,
        @Field("password") password:String,
                               @Query("code") code:Int,

    ):Result

    /**
     * 移除手机号
     * @param token
     * @param userId
     * @param phone
     * @param password
     * @param code
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "users/{user_id}", hasBody = true)
    suspend fun removePhone(
        @Header("token") token:String,
        @Path("user_id") userId:String,
                            @Query("phone") phone:String,
                            @Field("password") password:String,

                            @Query("code") code:String,

        ):Result
}
