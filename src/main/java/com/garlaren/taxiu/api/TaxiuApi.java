/*
 * Declares the HTTP interface that the app uses to reach its backend, one abstract method per
 * server action. Retrofit builds the implementation: it joins each relative POST path to the
 * configured base URL, encodes the arguments as form fields or multipart parts, and converts the
 * reply into the declared result type, wrapped in an RxJava 1 Observable. The methods share no
 * client-side state, but some flows depend on call order. For example, the CODE field is meant to
 * be sent after a send-code method has targeted the same PHONE or USER_ID, and a checkout query
 * comes before the matching submit call with the same cart and coupon fields.
 */
package com.garlaren.taxiu.api;

import com.garlaren.taxiu.bean.AddressBean;
import com.garlaren.taxiu.bean.AttentionBean;
import com.garlaren.taxiu.bean.BalanceBillBean;
import com.garlaren.taxiu.bean.BalanceResult;
import com.garlaren.taxiu.bean.BankCardBean;
import com.garlaren.taxiu.bean.BankTypeListBean;
import com.garlaren.taxiu.bean.BannerBean;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.CartCashBean;
import com.garlaren.taxiu.bean.CartConfigBean;
import com.garlaren.taxiu.bean.ClassRoomBean;
import com.garlaren.taxiu.bean.ClassRoomOrderDetailBean;
import com.garlaren.taxiu.bean.ClassRoomResult;
import com.garlaren.taxiu.bean.CommentDetailBean;
import com.garlaren.taxiu.bean.CommentReplyBean;
import com.garlaren.taxiu.bean.CommentResult;
import com.garlaren.taxiu.bean.EarningsResult;
import com.garlaren.taxiu.bean.EvaluateResult;
import com.garlaren.taxiu.bean.ExchangeBean;
import com.garlaren.taxiu.bean.ExchangeHisBean;
import com.garlaren.taxiu.bean.FansBean;
import com.garlaren.taxiu.bean.FansOrderBean;
import com.garlaren.taxiu.bean.FansOrderDetailBean;
import com.garlaren.taxiu.bean.FlashSaleProductBean;
import com.garlaren.taxiu.bean.FlashSaleTimeBean;
import com.garlaren.taxiu.bean.FreeProductBean;
import com.garlaren.taxiu.bean.FreeShareFriendBean;
import com.garlaren.taxiu.bean.GroupBean;
import com.garlaren.taxiu.bean.GroupOrderDetailBean;
import com.garlaren.taxiu.bean.GuessConfigBean;
import com.garlaren.taxiu.bean.HealthDewormBean;
import com.garlaren.taxiu.bean.HealthVaccineBean;
import com.garlaren.taxiu.bean.HomeResultBean;
import com.garlaren.taxiu.bean.IntegralBean;
import com.garlaren.taxiu.bean.LoginBean;
import com.garlaren.taxiu.bean.LogisticsBean;
import com.garlaren.taxiu.bean.MessageBean;
import com.garlaren.taxiu.bean.MineShareConfigBean;
import com.garlaren.taxiu.bean.MoreCommentReplyBean;
import com.garlaren.taxiu.bean.OrderBean;
import com.garlaren.taxiu.bean.OrderDetailBean;
import com.garlaren.taxiu.bean.PayResult;
import com.garlaren.taxiu.bean.PetBean;
import com.garlaren.taxiu.bean.PetBibleBean;
import com.garlaren.taxiu.bean.PetKindListBean;
import com.garlaren.taxiu.bean.PosterPageBean;
import com.garlaren.taxiu.bean.ProductBean;
import com.garlaren.taxiu.bean.ProductBrandBean;
import com.garlaren.taxiu.bean.ProductCategoryChildBean;
import com.garlaren.taxiu.bean.ProductCategoryParentBean;
import com.garlaren.taxiu.bean.ProductDetailBean;
import com.garlaren.taxiu.bean.ProductDetailConfigBean;
import com.garlaren.taxiu.bean.ProductEvaluateBean;
import com.garlaren.taxiu.bean.ProductEvaluateLableBean;
import com.garlaren.taxiu.bean.ProductModelResult;
import com.garlaren.taxiu.bean.ProductParamBean;
import com.garlaren.taxiu.bean.PurchaseProductBean;
import com.garlaren.taxiu.bean.PushListBean;
import com.garlaren.taxiu.bean.QuestionBean;
import com.garlaren.taxiu.bean.RecommendEarningsBean;
import com.garlaren.taxiu.bean.RecommendInfoBean;
import com.garlaren.taxiu.bean.RedPacketBean;
import com.garlaren.taxiu.bean.ReportBean;
import com.garlaren.taxiu.bean.ReturnBean;
import com.garlaren.taxiu.bean.ReturnDetailBean;
import com.garlaren.taxiu.bean.ReturnOrderInfoBean;
import com.garlaren.taxiu.bean.ReturnReasonBean;
import com.garlaren.taxiu.bean.ReturnResult;
import com.garlaren.taxiu.bean.ScreenResult;
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean;
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean;
import com.garlaren.taxiu.bean.ShareFreeRuleBean;
import com.garlaren.taxiu.bean.SignInDayBean;
import com.garlaren.taxiu.bean.SignInInfoBean;
import com.garlaren.taxiu.bean.SignInResuleBean;
import com.garlaren.taxiu.bean.StoreAreaIndexResultBean;
import com.garlaren.taxiu.bean.StoreCategory;
import com.garlaren.taxiu.bean.StoreIndexResultBean;
import com.garlaren.taxiu.bean.StoreSearchHistroyBean;
import com.garlaren.taxiu.bean.StoreSecondIndexResultBean;
import com.garlaren.taxiu.bean.StoreVideoBean;
import com.garlaren.taxiu.bean.StoreVideoDetailBean;
import com.garlaren.taxiu.bean.StoreVideoTabBean;
import com.garlaren.taxiu.bean.TalkBean;
import com.garlaren.taxiu.bean.TalkCommentBean;
import com.garlaren.taxiu.bean.TalkDarenBean;
import com.garlaren.taxiu.bean.TalkDetailBean;
import com.garlaren.taxiu.bean.TaxiuBaseInfo;
import com.garlaren.taxiu.bean.TaxiuBean;
import com.garlaren.taxiu.bean.TaxiuCommentResultBean;
import com.garlaren.taxiu.bean.TaxiuDetailBean;
import com.garlaren.taxiu.bean.TaxiuLableBean;
import com.garlaren.taxiu.bean.TaxiuStoryBean;
import com.garlaren.taxiu.bean.TextBean;
import com.garlaren.taxiu.bean.TopicBean;
import com.garlaren.taxiu.bean.TopicCommentBean;
import com.garlaren.taxiu.bean.TopicDetailBean;
import com.garlaren.taxiu.bean.UpdatePwdBean;
import com.garlaren.taxiu.bean.UploadResultBean;
import com.garlaren.taxiu.bean.UserBean;
import com.garlaren.taxiu.bean.UserHomeBean;
import com.garlaren.taxiu.bean.VersionBean;
import com.garlaren.taxiu.bean.VipHomeBean;
import com.garlaren.taxiu.bean.VipRechargeInfoBean;
import com.garlaren.taxiu.bean.WechatBean;
import com.garlaren.taxiu.bean.WithdrawHintBean;
import com.garlaren.taxiu.bean.av.AvMusicInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface TaxiuApi {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("app_user/sendCode.do")
    public Observable<BaseResult<String>> sendCode(@Field("PHONE") String phone,
                                                   @Field("TYPE") String type);

    /**
     * 发送验证码v2
     *
     * @param phone
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/sendCode2.do")
    public Observable<BaseResult<String>> sendCodeWithId(@Field("PHONE") String phone,
                                                         @Field("TYPE") String type,
                                                         @Field("ANONYMOUS_ID") String chanel_id);

    /**
     * 验证验证码是否正确
     */
    @FormUrlEncoded
    @POST("app_user/verifyCode.do")
    public Observable<BaseResult<LoginBean>> verifyCode(@Field("CODE") String code,
                                                        @Field("PHONE") String phone,
                                                        @Field("ANONYMOUS_ID") String chanel_id);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("app_user/forgetPwd.do")
    public Observable<BaseResult<LoginBean>> resetPassword(@Field("CODE") String code,
                                                           @Field("PHONE") String phone,
                                                           @Field("PASSWORD") String password);

    /**
     * 发送支付密码验证码
     */
    @FormUrlEncoded
    @POST("app_user/sendCodePayPassword.do")
    public Observable<BaseResult<String>> sendPayPasswordCode(@Field("USER_ID") String userId);

    /**
     * 验证支付密码验证码
     */
    @FormUrlEncoded
    @POST("app_user/verifyCodePayPassword.do")
    public Observable<BaseResult<String>> verifyPayPasswordCode(@Field("USER_ID") String userId,
                                                                @Field("CODE") String code);

    /**
     * 重置或设置支付密码
     */
    @FormUrlEncoded
    @POST("app_user/forgetOrSetupPayPassword.do")
    public Observable<BaseResult<String>> resetPayPassword(@Field("USER_ID") String userId,
                                                           @Field("CODE") String code,
                                                           @Field("PAYPASSWORD") String payPassword);

    /**
     * 验证原支付密码
     */
    @FormUrlEncoded
    @POST("app_user/isPayPasswordCorrect.do")
    public Observable<BaseResult<String>> checkPayPassword(@Field("USER_ID") String userId,
                                                           @Field("OLD_PAYPASSWORD") String payPassword);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("app_user/modifyPayPassword.do")
    public Observable<BaseResult<String>> modifyPayPassword(@Field("USER_ID") String userId,
                                                            @Field("OLD_PAYPASSWORD") String oldPayPassword,
                                                            @Field("PAYPASSWORD") String payPassword);

    //-----------------------------------------------帐号模块--------------------------------------------------
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app_user2/register.do")
    public Observable<BaseResult<LoginBean>> registerAccount(@Field("CODE") String code,
                                                             @Field("PHONE") String phone,
                                                             @Field("PASSWORD") String password,
                                                             @Field("HAND_CODE") String handCode,
                                                             @Field("DEVICE_NO") String deviceNo,
                                                             @Field("ORDER_NO") String orderNo,
                                                             @Field("OS") String os,
                                                             @Field("RECOMMEND_CODE") String recommendationCode,
                                                             @Field("ANONYMOUS_ID") String channelId);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app_user/login.do")
    public Observable<BaseResult<LoginBean>> loginUser(@Field("PHONE") String phone,
                                                       @Field("PASSWORD") String password,
                                                       @Field("ANONYMOUS_ID") String anonymousId);

    /**
     * 第三方开户
     */
    @FormUrlEncoded
    @POST("app_user/open.do")
    public Observable<BaseResult<LoginBean>> openAccount(@Field("OPENID") String openId,
                                                         @Field("TYPE") String type,
                                                         @Field("ANONYMOUS_ID") String anonymousId);

    /**
     * 开户绑定手机号
     *
     * @param phone
     * @param code
     * @param type
     * @param openId
     * @param logo
     * @param nickname
     * @param deviceNo
     * @param orderNo     订单号
     * @param handCode    分享码
     * @param os
     * @return
     */
    @FormUrlEncoded
    @POST("app_user2/bind.do")
    public Observable<BaseResult<LoginBean>> bindAccount(@Field("PHONE") String phone,
                                                         @Field("CODE") String code,
                                                         @Field("TYPE") int type,
                                                         @Field("OPENID") String openId,
                                                         @Field("LOGO") String logo,
                                                         @Field("NICKNAME") String nickname,
                                                         @Field("DEVICE_NO") String deviceNo,
                                                         @Field("ORDER_NO") String orderNo,
                                                         @Field("HAND_CODE") String handCode,
                                                         @Field("OS") String os);


    /**
     * 已登录用户绑定手机号
     *
     * @param userId
     * @param phone
     * @param code
     * @param deviceNo
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("app_user2/toBind.do")
    public Observable<BaseResult<LoginBean>> bindPhone(@Field("USER_ID") String userId,
                                                       @Field("PHONE") String phone,
                                                       @Field("CODE") String code,
                                                       @Field("DEVICE_NO") String deviceNo,
                                                       @Field("ORDER_NO") String orderNo);

    /**
     * 发送绑定手机号验证码
     *
     * @param phone
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/bindCode.do")
    Observable<BaseResult<String>> sendBindCode(@Field("PHONE") String phone,
                                                @Field("TYPE") String type);

    /**
     * 跳过绑定手机号
     *
     * @param type
     * @param openId
     * @param logo
     * @param nickname
     * @param deviceNo
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("app_user2/jumpBind.do")
    public Observable<BaseResult<LoginBean>> jumpBindAccount(@Field("TYPE") int type,
                                                             @Field("OPENID") String openId,
                                                             @Field("LOGO") String logo,
                                                             @Field("NICKNAME") String nickname,
                                                             @Field("DEVICE_NO") String deviceNo,
                                                             @Field("ORDER_NO") String orderNo);

    /**
     * 编辑用户信息
     *
     * @param birthday 生日
     * @param sex      性别
     * @param logo
     * @param nickname
     * @param petTime  养宠时长
     * @param tag      标签
     * @param username 用户姓名
     * @param userId   用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/update.do")
    public Observable<BaseResult<UpdatePwdBean>> updateUserInfo(@Field("BIRTHDAY") String birthday,
                                                                @Field("GENDER") int sex,
                                                                @Field("LOGO") String logo,
                                                                @Field("NICKNAME") String nickname,
                                                                @Field("PET_TIME") String petTime,
                                                                @Field("TAG") String tag,
                                                                @Field("USERNAME") String username,
                                                                @Field("USER_ID") String userId);

    /**
     * 更新用户步数
     *
     * @param userId
     * @param stepStr
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/updateStep.do")
    public Observable<BaseResult<LoginBean>> updateUserStep(@Field("USER_ID") String userId,
                                                            @Field("STEP") String stepStr);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("app_user/updatePwd.do")
    public Observable<BaseResult<UpdatePwdBean>> updatePassword(@Field("USER_ID") String userId,
                                                                @Field("NEW_PASSWORD") String newPassword,
                                                                @Field("OLD_PASSWORD") String oldPassword);

    /**
     * 查询用户信息
     */
    @FormUrlEncoded
    @POST("app_user/getInfo.do")
    public Observable<BaseResult<UserBean>> getUserInfo(@Field("USER_ID") String userId);

    /**
     * 查询其他用户信息
     */
    @FormUrlEncoded
    @POST("app_user/other.do")
    public Observable<BaseResult<UserBean>> getOtherUserInfo(@Field("USER_ID") String userId,
                                                             @Field("OTHER_USER_ID") String otherUserId);

    /**
     * 关注/取消关注用户
     */
    @FormUrlEncoded
    @POST("app_user/attention.do")
    public Observable<BaseResult<Integer>> attendUser(@Field("ATTEN_ID") String attenId,
                                                      @Field("USER_ID") String userId);

    /**
     * 查询已关注和互相关注列表
     */
    @FormUrlEncoded
    @POST("app_user/attentionList.do")
    public Observable<BaseResult<List<AttentionBean>>> getAttentionList(@Field("COUNT") int count,
                                                                        @Field("USER_ID") String userId,
                                                                        @Field("PAGE") int page,
                                                                        @Field("TYPE") int type);

    /**
     * 查询好友列表
     */
    @FormUrlEncoded
    @POST("app_user/friendList.do")
    public Observable<BaseResult<List<AttentionBean>>> getFriendList(@Field("COUNT") int count,
                                                                     @Field("USER_ID") String userId,
                                                                     @Field("PAGE") int page);

    /**
     * 查询用户主页
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/home.do")
    public Observable<BaseResult<UserHomeBean>> getUserHome(@Field("USER_ID") String userId);

    /**
     * 查询推广信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/recomInfo.do")
    public Observable<BaseResult<RecommendInfoBean>> getRecommendInfo(@Field("USER_ID") String userId);

    //-----------------------------------------------订单模块--------------------------------------------------
    /**
     * 查询订单详情
     */
    @FormUrlEncoded
    @POST("app_order/getInfo.do")
    public Observable<BaseResult<OrderDetailBean>> getOrderDetail(@Field("USER_ID") String userId,
                                                                  @Field("ORDER_ID") int orderId);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("app_order/delete.do")
    public Observable<BaseResult<OrderDetailBean>> deleteOrder(@Field("USER_ID") String userId,
                                                               @Field("ORDER_ID") int orderId);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("app_order/cancle.do")
    public Observable<BaseResult<OrderDetailBean>> cancelOrder(@Field("USER_ID") String userId,
                                                               @Field("ORDER_ID") int orderId);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("app_order/receive.do")
    public Observable<BaseResult<OrderDetailBean>> receiveOrder(@Field("USER_ID") String userId,
                                                                @Field("ORDER_ID") int orderId);

    /**
     * 再次购买
     */
    @FormUrlEncoded
    @POST("app_order/againBuy.do")
    public Observable<BaseResult<OrderDetailBean>> buyAgain(@Field("USER_ID") String userId,
                                                            @Field("ORDER_ID") int orderId);

    /**
     * 延长收货
     */
    @FormUrlEncoded
    @POST("app_order/extendReceive.do")
    public Observable<BaseResult<OrderDetailBean>> extendOrderReceive(@Field("USER_ID") String userId,
                                                                      @Field("ORDER_ID") int orderId);

    /**
     * 订单物流
     */
    @FormUrlEncoded
    @POST("app_order/getPostList.do")
    public Observable<BaseResult<LogisticsBean>> getOrderLogistics(@Field("USER_ID") String userId,
                                                                   @Field("ORDER_ID") int orderId);

    /**
     * 查询用户订单列表
     */
    @FormUrlEncoded
    @POST("app_order/getList.do")
    public Observable<BaseResult<List<OrderBean>>> getOrderList(@Field("USER_ID") String userId,
                                                                @Field("COUNT") int count,
                                                                @Field("PAGE") int page,
                                                                @Field("TYPE") int type);

    /**
     * 查询售后信息
     */
    @FormUrlEncoded
    @POST("app_refund/info.do")
    public Observable<ReturnResult> getRefundInfo(@Field("USER_ID") String userId);

    /**
     * 获取订单中可申请售后的商品列表
     */
    @FormUrlEncoded
    @POST("app_refund/chooseList.do")
    public Observable<BaseResult<List<ProductBean>>> getRefundableProductList(@Field("USER_ID") String userId, @Field("ORDER_ID") int orderId);

    /**
     * 批量申请售后
     */
    @FormUrlEncoded
    @POST("app_refund/addBatch.do")
    public Observable<BaseResult<String>> addBatchRefund(@Field("USER_ID") String userId,
                                                         @Field("ORDER_ID") int orderId,
                                                         @Field("ORDER_DETAIL_IDS") String ids,
                                                         @Field("CATEGORY") String category,
                                                         @Field("REASON") String reason,
                                                         @Field("CONTENT") String content,
                                                         @Field("PIC") String pic);

    /**
     * 获取退货模块的原因
     *
     * @param userId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_refund/typeList2.do")
    public Observable<BaseResult<List<ReturnReasonBean>>> getReturnReasonList(@Field("USER_ID") String userId,
                                                                              @Field("CATEGORY") int type);

    /**
     * 查询订单详情的详细信息
     *
     * @param userId
     * @param orderId
     * @param orderDetailId
     * @return
     */
    @FormUrlEncoded
    @POST("app_refund/detail.do")
    public Observable<BaseResult<ReturnOrderInfoBean>> getRefundDetail(@Field("USER_ID") String userId,
                                                                       @Field("ORDER_ID") int orderId,
                                                                       @Field("ORDER_DETAIL_ID") int orderDetailId);

    /**
     * 申请售后
     */
    @FormUrlEncoded
    @POST("app_refund/add.do")
    public Observable<BaseResult<String>> addRefund(@Field("USER_ID") String userId,
                                                    @Field("ORDER_ID") int orderId,
                                                    @Field("ORDER_DETAIL_ID") int orderDetailId,
                                                    @Field("APPLY_NUM") int applyNum,
                                                    @Field("CATEGORY") String category,
                                                    @Field("REASON") String reason,
                                                    @Field("CONTENT") String content,
                                                    @Field("PIC") String pic);

    /**
     * 取消售后
     */
    @FormUrlEncoded
    @POST("app_refund/cancle.do")
    public Observable<BaseResult<String>> cancelRefund(@Field("USER_ID") String userId,
                                                       @Field("REFUND_ID") int refundId);

    /**
     * 填写物流信息
     */
    @FormUrlEncoded
    @POST("app_refund/toPost.do")
    public Observable<ReturnResult> postRefundLogistics(@Field("USER_ID") String userId,
                                                        @Field("REFUND_ID") int refundId,
                                                        @Field("POST_NUM") String postNum,
                                                        @Field("POST_COMPANY") String postCompany);

    /**
     * 产品评价
     */
    @FormUrlEncoded
    @POST("app_assess/add.do")
    public Observable<BaseResult<ProductBean>> addProductAssess(@Field("USER_ID") String userId,
                                                                @Field("ORDER_ID") int orderId,
                                                                @Field("ASSESS_JSON") String assessJson,
                                                                @Field("DESC_SCORE") int descScore,
                                                                @Field("SERVICE_SCORE") int serviceScore,
                                                                @Field("WL_SCORE") int wlScore);

    /**
     * 获取待评价的商品列表
     */
    @FormUrlEncoded
    @POST("app_order/assessPro.do")
    public Observable<BaseResult<List<ProductBean>>> getAssessableProducts(@Field("USER_ID") String userId,
                                                                           @Field("ORDER_ID") int orderId);

    /**
     * 获取售后详情
     */
    @FormUrlEncoded
    @POST("app_refund/v2_refundDetail.do")
    public Observable<BaseResult<ReturnDetailBean>> getRefundDetailV2(@Field("USER_ID") String userId,
                                                                      @Field("REFUND_ID") int refundId);

    /**
     * 查询退货退款列表
     */
    @FormUrlEncoded
    @POST("app_refund/v2_getList.do")
    public Observable<BaseResult<List<ReturnBean>>> getReturnList(@Field("USER_ID") String userId,
                                                                  @Field("COUNT") int count,
                                                                  @Field("PAGE") int page,
                                                                  @Field("TYPE") int type);


    //-----------------------------------------------收货地址模块--------------------------------------------------
    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("app_address/add.do")
    public Observable<BaseResult<AddressBean>> addAddress(@Field("ADDRESS") String adddress,
                                                          @Field("CITY") String city,
                                                          @Field("DIST") String dist,
                                                          @Field("PROV") String prov,
                                                          @Field("RECIPIENT") String recipient,
                                                          @Field("STATUS") int status,
                                                          @Field("TEL") Long tel,
                                                          @Field("USER_ID") String userId);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("app_address/update.do")
    public Observable<BaseResult<AddressBean>> updateAddress(@Field("ADDRESS") String adddress,
                                                             @Field("CITY") String city,
                                                             @Field("DIST") String dist,
                                                             @Field("PROV") String prov,
                                                             @Field("RECIPIENT") String recipient,
                                                             @Field("STATUS") int status,
                                                             @Field("TEL") String tel,
                                                             @Field("USER_ID") String userId,
                                                             @Field("ADDRESS_ID") String addressId);

    /**
     * 查询收货地址列表
     */
    @FormUrlEncoded
    @POST("app_address/getList.do")
    public Observable<BaseResult<List<AddressBean>>> getAddressList(@Field("COUNT") int count,
                                                                    @Field("USER_ID") String userId,
                                                                    @Field("PAGE") int page);

    /**
     * 查询收货地址详情
     */
    @FormUrlEncoded
    @POST("app_address/getInfo.do")
    public Observable<BaseResult<AddressBean>> getAddressInfo(@Field("USER_ID") String userId,
                                                              @Field("ADDRESS_ID") String addressId);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("app_address/delete.do")
    public Observable<BaseResult<AddressBean>> deleteAddress(@Field("USER_ID") String userId,
                                                             @Field("ADDRESS_ID") String adressId);


    //----------------------------------------------- 银行卡模块--------------------------------------------------
    /**
     * 新增银行卡
     */
    @FormUrlEncoded
    @POST("app_bank_card/add.do")
    public Observable<BaseResult<List<BankTypeListBean>>> addBankCard(@Field("USER_ID") String userId,
                                                                      @Field("ACCOUNT_NAME") String accountName,
                                                                      @Field("BANK_DEPOSIT") String bandDeposit,
                                                                      @Field("BANK_TYPE_ID") String bankTypeId,
                                                                      @Field("CARD_NUM") String cardNum);

    /**
     * 修改银行卡
     */
    @FormUrlEncoded
    @POST("app_bank_card/update.do")
    public Observable<BaseResult<List<BankTypeListBean>>> updateBankCard(@Field("USER_ID") String userId,
                                                                         @Field("BANK_CARD_ID") String cardId,
                                                                         @Field("ACCOUNT_NAME") String accountName,
                                                                         @Field("BANK_DEPOSIT") String bandDeposit,
                                                                         @Field("BANK_TYPE_ID") String bankTypeId,
                                                                         @Field("CARD_NUM") String cardNum);

    /**
     * 查询银行卡信息
     */
    @FormUrlEncoded
    @POST("app_bank_card/getInfo.do")
    public Observable<BaseResult<BankCardBean>> getBankCardInfo(@Field("USER_ID") String userId,
                                                                @Field("BANK_CARD_ID") String carId);

    /**
     * 查询银行卡列表
     */
    @FormUrlEncoded
    @POST("app_bank_card/getList.do")
    public Observable<BaseResult<List<BankCardBean>>> getBankCardList(@Field("USER_ID") String userId,
                                                                      @Field("COUNT") int count,
                                                                      @Field("PAGE") int page);

    /**
     * 查询银行类型列表
     */
    @FormUrlEncoded
    @POST("app_bank_type/getList.do")
    public Observable<BaseResult<List<BankTypeListBean>>> getBankTypeList(@Field("USER_ID") String userId);

    //----------------------------------------------- 余额模块--------------------------------------------------
    /**
     * 查询余额信息
     */
    @FormUrlEncoded
    @POST("app_balance/balanceInfo.do")
    Observable<BalanceResult> getBalanceInfo(@Field("USER_ID") String userId);

    /**
     * 查询余额明细列表
     */
    @FormUrlEncoded
    @POST("app_balance/getList.do")
    Observable<BaseResult<List<BalanceBillBean>>> getBalanceBillList(@Field("USER_ID") String userId,
                                                                     @Field("COUNT") int count,
                                                                     @Field("PAGE") int page);

    /**
     * 查询提现提示
     */
    @FormUrlEncoded
    @POST("app_balance/balanceTip.do")
    Observable<WithdrawHintBean> getWithdrawHint(@Field("USER_ID") String userId);

    /**
     * 余额提现
     */
    @FormUrlEncoded
    @POST("app_balance/toCashV2.do")
    Observable<WithdrawHintBean> withdrawBalance(@Field("USER_ID") String userId,
                                                 @Field("BANK_CARD_ID") String bankCardId,
                                                 @Field("MONEY") String money,
                                                 @Field("ACCOUNT_NAME") String accountName,
                                                 @Field("KIND") String kind,
                                                 @Field("CARD_NUM") String cardNum);

    //----------------------------------------------- 全局搜索--------------------------------------------------
    /**
     * 搜索Taxiu
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @param keywords
     * @return
     */
    @FormUrlEncoded
    @POST("app_show/getList.do")
    Observable<BaseResult<List<TaxiuBean>>> getTaxiuSearchList(@Field("USER_ID") String userId,
                                                               @Field("COUNT") int count,
                                                               @Field("PAGE") int page,
                                                               @Field("TYPE") int type,
                                                               @Field("KEYWORDS") String keywords);

    /**
     * 搜索话题
     */
    @FormUrlEncoded
    @POST("app_topic/v2_getList.do")
    Observable<BaseResult<List<TopicBean>>> getTopicList(@Field("USER_ID") String userId,
                                                         @Field("COUNT") int count,
                                                         @Field("PAGE") int page,
                                                         @Field("TYPE") int type,
                                                         @Field("KEYWORDS") String keywords,
                                                         @Field("KIND") String kind);

    //----------------------------------------------- Taxiu模块--------------------------------------------------
    /**
     * 获取Taxiu列表
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @param keywords
     * @return
     */
    @FormUrlEncoded
    @POST("app_show/list.do")
    Observable<BaseResult<List<TaxiuBean>>> getTaxiuList(@Field("USER_ID") String userId,
                                                         @Field("COUNT") int count,
                                                         @Field("PAGE") int page,
                                                         @Field("TYPE") int type,
                                                         @Field("KEYWORDS") String keywords);

    /**
     * 发布Taxiu
     */
    @FormUrlEncoded
    @POST("app_show/add.do")
    Observable<BaseResult<TaxiuLableBean>> addTaxiu(@Field("USER_ID") String userId,
                                                    @Field("CONTENT") String content,
                                                    @Field("LOGO") String logo,
                                                    @Field("PIC") String pic,
                                                    @Field("SHOW_TIP_ID") String showTipId,
                                                    @Field("TYPE") String type,
                                                    @Field("URL") String url,
                                                    @Field("WIDTH") String width,
                                                    @Field("HEIGHT") String height);

    /**
     * 查询他人Taxiu列表
     */
    @FormUrlEncoded
    @POST("app_show/other.do")
    Observable<BaseResult<List<TaxiuBean>>> getOtherTaxiuList(@Field("USER_ID") String userId,
                                                              @Field("COUNT") int count,
                                                              @Field("PAGE") int page,
                                                              @Field("OTHER_USER_ID") String otherUserId);

    /**
     * 分享Taxiu
     */
    @FormUrlEncoded
    @POST("app_show/share.do")
    Observable<BaseResult<String>> shareTaxiu(@Field("USER_ID") String userId,
                                              @Field("SHOW_ID") String showId);

    /**
     * 收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("app_show/toCollect.do")
    Observable<BaseResult<TaxiuDetailBean>> collectTaxiu(@Field("USER_ID") String userId,
                                                         @Field("CATEGORY") String category,
                                                         @Field("MODULE_ID") String moduleId);

    /**
     * 点赞/取消点赞
     */
    @FormUrlEncoded
    @POST("app_show/toPraise.do")
    Observable<BaseResult<TaxiuDetailBean>> praiseTaxiu(@Field("USER_ID") String userId,
                                                        @Field("CATEGORY") String category,
                                                        @Field("MODULE_ID") String moduleId);

    /**
     * Posts only USER_ID to app_show/tipList.do and reads the reply as a BaseResult wrapping a
     * list of TaxiuLableBean. This is the same element type that addTaxiu returns. addTaxiu also
     * takes a SHOW_TIP_ID form field, which is where an id chosen from this list can be passed.
     * The key is the only input, so different users may receive different lists, but this method
     * applies no filtering, paging or caching of its own. Each subscription sends a new request.
     */
    @FormUrlEncoded
    @POST("app_show/tipList.do")
    Observable<BaseResult<List<TaxiuLableBean>>> getTaxiuTipList(@Field("USER_ID") String userId);

    /**
     * 发送评论Taxiu
     */
    @FormUrlEncoded
    @POST("app_show/toComment.do")
    Observable<CommentResult<Integer>> commentTaxiu(@Field("USER_ID") String userId,
                                                 @Field("CONTENT") String content,
                                                 @Field("PIC") String pic,
                                                 @Field("SHOW_ID") String showId);

    /**
     * 回复评论Taxiu
     */
    @FormUrlEncoded
    @POST("app_show/toReply.do")
    Observable<BaseResult<Integer>> replyTaxiu(@Field("USER_ID") String userId,
                                            @Field("COMMENT_ID") int commentId,
                                            @Field("CONTENT") String content);

    /**
     * 回复更多评论Taxiu
     */
    @FormUrlEncoded
    @POST("app_show/toReplyMore.do")
    Observable<BaseResult<Integer>> replyMoreTaxiu(@Field("USER_ID") String userId,
                                                @Field("REPLY_ID") String replyId,
                                                @Field("TARGET_ID") int targetId,
                                                @Field("CONTENT") String content);

    /**
     * 查询评论列表
     */
    @FormUrlEncoded
    @POST("app_show/comList.do")
    public Observable<TaxiuCommentResultBean> getTaxiuCommentList(
            @Field("USER_ID") String userId,
            @Field("COUNT") int count,
            @Field("PAGE") int page,
            @Field("SHOW_ID") String showId
    );

    /**
     * 查询回复评论列表
     */
    @FormUrlEncoded
    @POST("app_show/replyList2.do")
    public Observable<BaseResult<List<CommentReplyBean>>> getTaxiuReplyList(
            @Field("USER_ID") String userId,
            @Field("COUNT") int count,
            @Field("PAGE") int page,
            @Field("COMMENT_ID") String commentId
    );

    /**
     * 查询指定评论详情
     */
    @FormUrlEncoded
    @POST("app_show/getComment.do")
    public Observable<BaseResult<CommentDetailBean>> getTaxiuComment(
            @Field("USER_ID") String userId,
            @Field("COMMENT_ID") String commentId
    );

    /**
     * 查询Taxiu详情列表
     */
    @FormUrlEncoded
    @POST("app_show/infoList.do")
    public Observable<BaseResult<List<TaxiuDetailBean>>> getTaxiuDetailList(
            @Field("USER_ID") String userId,
            @Field("COUNT") int count,
            @Field("PAGE") int page,
            @Field("SHOW_ID") int showId
    );

    /**
     * 查询自己Taxiu列表
     */
    @FormUrlEncoded
    @POST("app_show/selfList.do")
    Observable<BaseResult<List<TaxiuBean>>> getSelfTaxiuList(@Field("USER_ID") String userId,
                                                             @Field("COUNT") int count,
                                                             @Field("PAGE") int page,
                                                             @Field("TYPE") int type);

    /**
     * 查询Taxiu首页
     */
    @FormUrlEncoded
    @POST("app_show/v2_home.do")
    Observable<BaseResult<HomeResultBean>> getTaxiuHome(@Field("USER_ID") String userId);

    /**
     * 查询我的收藏话题列表
     */
    @FormUrlEncoded
    @POST("app_collect/topicList.do")
    Observable<BaseResult<List<TopicBean>>> getCollectedTopicList(@Field("USER_ID") String userId,
                                                                  @Field("COUNT") int count,
                                                                  @Field("PAGE") int page);

    /**
     * 查询我的收藏Taxiu列表
     */
    @FormUrlEncoded
    @POST("app_collect/showList.do")
    Observable<BaseResult<List<TaxiuBean>>> getCollectedTaxiuList(@Field("USER_ID") String userId,
                                                                  @Field("COUNT") int count,
                                                                  @Field("PAGE") int page);

    /**
     * 获取话题详情
     *
     * @param userId
     * @param topicId
     * @return
     */
    @FormUrlEncoded
    @POST("app_topic/getInfo.do")
    Observable<BaseResult<TopicDetailBean>> getTopicDetail(@Field("USER_ID") String userId,
                                                           @Field("TOPIC_ID") int topicId);

    /**
     * 获取话题评论列表
     */
    @FormUrlEncoded
    @POST("app_topic/commentList.do")
    Observable<CommentResult<List<TopicCommentBean>>> getTopicCommentList(@Field("USER_ID") String userId,
                                                                          @Field("COUNT") int count,
                                                                          @Field("PAGE") int page,
                                                                          @Field("TYPE") int type,
                                                                          @Field("TOPIC_ID") int topicId);

    /**
     * 评论话题
     */
    @FormUrlEncoded
    @POST("app_topic/toComment.do")
    Observable<BaseResult<TopicCommentBean>> commentTopic(@Field("USER_ID") String userId,
                                                          @Field("CONTENT") String content,
                                                          @Field("PIC") String pic,
                                                          @Field("TOPIC_ID") int topicId);

    /**
     * 查询话题指定评论详情
     */
    @FormUrlEncoded
    @POST("app_topic/getComment.do")
    Observable<BaseResult<CommentDetailBean>> getTopicComment(@Field("USER_ID") String userId,
                                                              @Field("PARTAKE_ID") String partakeId);

    /**
     * 话题回复列表
     */
    @FormUrlEncoded
    @POST("app_topic/replyList.do")
    Observable<BaseResult<List<CommentReplyBean>>> getTopicReplyList(@Field("USER_ID") String userId,
                                                                     @Field("COUNT") int count,
                                                                     @Field("PAGE") int page,
                                                                     @Field("PARTAKE_ID") String partakeId);

    /**
     * 回复话题评论
     */
    @FormUrlEncoded
    @POST("app_topic/toReply.do")
    Observable<BaseResult<MoreCommentReplyBean>> replyTopic(@Field("USER_ID") String userId,
                                                            @Field("PARTAKE_ID") String partakeId,
                                                            @Field("CONTENT") String content);

    /**
     * 回复更多话题评论
     */
    @FormUrlEncoded
    @POST("app_topic/toReplyMore.do")
    Observable<BaseResult<MoreCommentReplyBean>> replyMoreTopic(@Field("USER_ID") String userId,
                                                                @Field("REPLY_ID") String replyId,
                                                                @Field("TARGET_ID") String targetId,
                                                                @Field("CONTENT") String content);

    /**
     * 查询话题更多回复列表
     */
    @FormUrlEncoded
    @POST("app_topic/replyMore.do")
    Observable<BaseResult<MoreCommentReplyBean>> getMoreTopicReplies(@Field("USER_ID") String userId,
                                                                     @Field("REPLY_ID") String replyId);

    /**
     * 分享话题
     */
    @FormUrlEncoded
    @POST("app_topic/share.do")
    Observable<BaseResult<String>> shareTopic(@Field("USER_ID") String userId,
                                              @Field("TOPIC_ID") String topicId);

    /**
     * 用户分享后调用此接口
     */
    @FormUrlEncoded
    @POST("app_user/share.do")
    Observable<BaseResult<String>> shareUser(@Field("USER_ID") String userId);

    /**
     * 上传图片
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("app_pic/uploadPic.do")
    Observable<UploadResultBean> uploadPicture(@PartMap Map<String, RequestBody> map);

    /**
     * 上传视频
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("app_video/uploadVideo.do")
    Observable<UploadResultBean> uploadVideo(@PartMap Map<String, RequestBody> map);

    /**
     * 获取版本信息
     *
     * @param platform 平台
     * @param appCode  当前版本号
     * @return
     */
    @FormUrlEncoded
    @POST("app_version/getInfo.do")
    Observable<BaseResult<VersionBean>> getVersionInfo(@Field("PLATFORM") int platform,
                                                       @Field("VERSION_NO") String appCode);


    /**
     * 查询协议/客服等信息
     */
    @FormUrlEncoded
    @POST("app_text/getInfo.do")
    Observable<BaseResult<TextBean>> getTextInfo(@Field("CATEGORY") int category,
                                                 @Field("USER_ID") String userId);

    /**
     * 查询关于我们
     */
    @FormUrlEncoded
    @POST("app_text/aboutUs.do")
    Observable<BaseResult<TaxiuBaseInfo>> getAboutUs(@Field("USER_ID") String userId);

    //-----------------------------------------------问答模块--------------------------------------------------
    /**
     * 获取自己的问答列表
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/selfList.do")
    Observable<BaseResult<List<TalkBean>>> getSelfTalkList(@Field("USER_ID") String userId,
                                                           @Field("COUNT") int count,
                                                           @Field("PAGE") int page,
                                                           @Field("TYPE") int type);

    /**
     * 发布问答
     *
     * @param userId
     * @param content
     * @param score
     * @param talentIds
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/add.do")
    Observable<BaseResult<TalkBean>> addQuestion(@Field("USER_ID") String userId,
                                                 @Field("CONTENT") String content,
                                                 @Field("SCORE") String score,
                                                 @Field("TALENT_IDS") String talentIds);

    /**
     * 删除自己的问答
     *
     * @param userId
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/delete.do")
    Observable<BaseResult<TalkBean>> deleteQuestion(@Field("USER_ID") String userId,
                                                    @Field("QUESTION_ID") String questionId);

    /**
     * 采纳最佳答案
     *
     * @param userId
     * @param questionId
     * @param answerId
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/setBest.do")
    Observable<BaseResult<TalkBean>> setBestAnswer(@Field("USER_ID") String userId,
                                                   @Field("QUESTION_ID") int questionId,
                                                   @Field("ANSWER_ID") String answerId);

    /**
     * 获取问答列表
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @param keywords
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/getList.do")
    Observable<BaseResult<List<TalkBean>>> getTalkList(@Field("USER_ID") String userId,
                                                       @Field("COUNT") int count,
                                                       @Field("PAGE") int page,
                                                       @Field("TYPE") int type,
                                                       @Field("KEYWORDS") String keywords,
                                                       @Field("CATEGORY") String category);

    /**
     * 查询达人列表
     */
    @FormUrlEncoded
    @POST("app_user/talentList.do")
    Observable<BaseResult<List<TalkDarenBean>>> getDaRenList(@Field("USER_ID") String userId);

    /**
     * 获取问答评论列表
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/commentList.do")
    Observable<CommentResult<List<TalkCommentBean>>> getTalkCommentList(@Field("USER_ID") String userId,
                                                                        @Field("COUNT") int count,
                                                                        @Field("PAGE") int page,
                                                                        @Field("TYPE") int type,
                                                                        @Field("QUESTION_ID") String questionId);

    /**
     * 查询问答详情
     *
     * @param userId
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/getInfo.do")
    Observable<BaseResult<TalkDetailBean>> getTalkDetail(@Field("USER_ID") String userId,
                                                         @Field("QUESTION_ID") String questionId);

    /**
     * 问答评论
     *
     * @param userId
     * @param content
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/toComment.do")
    Observable<BaseResult<TalkCommentBean>> commentTalk(@Field("USER_ID") String userId,
                                                        @Field("CONTENT") String content,
                                                        @Field("QUESTION_ID") String questionId);

    /**
     * 回复问题评论
     *
     * @param userId
     * @param answerId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/toReply.do")
    Observable<BaseResult<MoreCommentReplyBean>> replyQuestionContent(@Field("USER_ID") String userId,
                                                                      @Field("ANSWER_ID") String answerId,
                                                                      @Field("CONTENT") String content);

    /**
     * 回复更多问题评论
     *
     * @param userId
     * @param answerId
     * @param targetId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/toReply.do")
    Observable<BaseResult<MoreCommentReplyBean>> replyQuestion(@Field("USER_ID") String userId,
                                                               @Field("ANSWER_ID") String answerId,
                                                               @Field("TARGET_ID") String targetId,
                                                               @Field("CONTENT") String content);

    /**
     * 查询回复问题评论列表
     *
     * @param userId
     * @param answerId
     * @return
     */
    @FormUrlEncoded
    @POST("app_question/replyMore.do")
    Observable<BaseResult<MoreCommentReplyBean>> getMoreTalkReplies(@Field("USER_ID") String userId,
                                                                    @Field("ANSWER_ID") String answerId);

    /**
     * 查询我的收藏问题列表
     *
     * @param userId
     * @param count
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("app_collect/questionList.do")
    Observable<BaseResult<List<TalkBean>>> getCollectedTalkList(@Field("USER_ID") String userId,
                                                                @Field("COUNT") int count,
                                                                @Field("PAGE") int page);

    /**
     * 分享问题
     *
     * @param userId
     * @param questionId
     * @return
     */
    /**
     * 点赞问题 (TalkPresenter.praiseTalk; no declared method praises a question)
     */
    @FormUrlEncoded
    @POST("app_question/toPraise.do")
    Observable<BaseResult<TalkBean>> talkPraise(@Field("USER_ID") String userId,
                                                @Field("QUESTION_ID") String questionId);

    @FormUrlEncoded
    @POST("app_question/share.do")
    Observable<BaseResult<String>> shareQuestion(@Field("USER_ID") String userId,
                                                 @Field("QUESTION_ID") String questionId);

    //-----------------------------------------------支付模块--------------------------------------------------
    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("app_pay/balance.do")
    Observable<BaseResult<Integer>> payByBalance(@Field("USER_ID") String userId,
                                                 @Field("ORDER_ID") int orderId,
                                                 @Field("PAYPASSWORD") String payPassword);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("app_pay/wechat.do")
    Observable<BaseResult<WechatBean>> payByWechat(@Field("USER_ID") String userId,
                                                   @Field("ORDER_ID") int orderId);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("app_pay/alipay.do")
    Observable<BaseResult<String>> payByAlipay(@Field("USER_ID") String userId,
                                               @Field("ORDER_ID") int orderId);

    /**
     * 余额支付VIP充值订单
     *
     * @param userId
     * @param orderId
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("app_pay/vipBalance.do")
    Observable<BaseResult<Integer>> payVipByBalance(@Field("USER_ID") String userId,
                                                    @Field("ORDER_ID") int orderId,
                                                    @Field("PAYPASSWORD") String pwd);


    //-----------------------------------------------购物车模块--------------------------------------------------
    /**
     * 查询购物车列表
     */
    @FormUrlEncoded
    @POST("app_cart/getList.do")
    Observable<CartConfigBean> getCartList(@Field("USER_ID") String userId);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("app_cart/add.do")
    Observable<BaseResult<Integer>> addToCart(@Field("USER_ID") String userId,
                                              @Field("PRODUCT_ID") String productId,
                                              @Field("FORM_ID") String formId,
                                              @Field("NUM") int num);

    /**
     * 删除购物车商品条目
     */
    @FormUrlEncoded
    @POST("app_cart/delete.do")
    Observable<BaseResult<String>> deleteCartItem(@Field("USER_ID") String userId,
                                                  @Field("CART_ID") int cartId);

    /**
     * 更新购物车商品数量
     */
    @FormUrlEncoded
    @POST("app_cart/update.do")
    Observable<BaseResult<String>> updateCartNum(@Field("USER_ID") String userId,
                                                 @Field("NUM") int num,
                                                 @Field("CART_ID") int cartId);

    /**
     * 查询单品购买结算信息
     *
     * @param userId
     * @param addressId    收货地址
     * @param useCoupon    是否使用赠送优惠券
     * @param exchangeId   兑换优惠券ID
     * @param num          购买数量
     * @param activityId   活动ID
     * @param productId    产品ID
     * @param formId       产品型号
     * @param productTotal 商品总价
     * @param useRedPacket 是否使用红包
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/toTeamCash.do")
    Observable<BaseResult<CartCashBean>> getTeamCashInfo(@Field("USER_ID") String userId,
                                                         @Field("ADDRESS_ID") String addressId,
                                                         @Field("USE_COUPON") int useCoupon,
                                                         @Field("EXCHANGE_ID") int exchangeId,
                                                         @Field("NUM") int num,
                                                         @Field("ACTIVITY_ID") int activityId,
                                                         @Field("PRODUCT_ID") String productId,
                                                         @Field("FORM_ID") String formId,
                                                         @Field("PRODUCT_TOTAL") Double productTotal,
                                                         @Field("USE_RED_PACKET") int useRedPacket);

    /**
     * 活动结算微信支付
     *
     * @param userId
     * @param activityId
     * @param addressId
     * @param invoiceHead
     * @param invoiceNum
     * @param invoiceType
     * @param payWay
     * @param useCoupon
     * @param exchangeId
     * @param num
     * @param productId
     * @param formId
     * @param productTotal
     * @param useRedPacket
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/submitTeam.do")
    Observable<PayResult<WechatBean>> submitTeamOrderByWechat(@Field("USER_ID") String userId,
                                                              @Field("ACTIVITY_ID") int activityId,
                                                              @Field("ADDRESS_ID") String addressId,
                                                              @Field("INVOICE_HEAD") String invoiceHead,
                                                              @Field("INVOICE_NUM") String invoiceNum,
                                                              @Field("INVOICE_TYPE") int invoiceType,
                                                              @Field("PAYWAY") int payWay,
                                                              @Field("USE_COUPON") int useCoupon,
                                                              @Field("EXCHANGE_ID") int exchangeId,
                                                              @Field("NUM") int num,
                                                              @Field("PRODUCT_ID") String productId,
                                                              @Field("FORM_ID") String formId,
                                                              @Field("PRODUCT_TOTAL") Double productTotal,
                                                              @Field("USE_RED_PACKET") int useRedPacket);

    /**
     * 活动结算余额支付
     *
     * @param userId
     * @param activityId
     * @param addressId
     * @param invoiceHead
     * @param invoiceNum
     * @param invoiceType
     * @param payWay
     * @param useCoupon
     * @param exchangeId
     * @param num
     * @param productId
     * @param formId
     * @param productTotal
     * @param payPassword
     * @param useRedPacket
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/submitTeam.do")
    Observable<PayResult<String>> submitTeamOrderByBalance(@Field("USER_ID") String userId,
                                                           @Field("ACTIVITY_ID") int activityId,
                                                           @Field("ADDRESS_ID") String addressId,
                                                           @Field("INVOICE_HEAD") String invoiceHead,
                                                           @Field("INVOICE_NUM") String invoiceNum,
                                                           @Field("INVOICE_TYPE") int invoiceType,
                                                           @Field("PAYWAY") int payWay,
                                                           @Field("USE_COUPON") int useCoupon,
                                                           @Field("EXCHANGE_ID") int exchangeId,
                                                           @Field("NUM") int num,
                                                           @Field("PRODUCT_ID") String productId,
                                                           @Field("FORM_ID") String formId,
                                                           @Field("PRODUCT_TOTAL") Double productTotal,
                                                           @Field("PAYPASSWORD") String payPassword,
                                                           @Field("USE_RED_PACKET") int useRedPacket);

    /**
     * 查询购物车结算信息
     *
     * @param userId
     * @param cartIds
     * @param addressId    收货地址
     * @param useCoupon    是否使用赠送优惠券
     * @param exchangeId   兑换优惠券ID
     * @param isCart       是否购物车
     * @param num          数量
     * @param productId    产品ID
     * @param formId       产品型号
     * @param isGroup      是否拼团
     * @param productTotal 商品金额合计
     * @param useRedPacket 是否使用红包
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/toCash.do")
    Observable<BaseResult<CartCashBean>> getCartCashInfo(@Field("USER_ID") String userId,
                                                         @Field("CART_IDS") String cartIds,
                                                         @Field("ADDRESS_ID") String addressId,
                                                         @Field("USE_COUPON") int useCoupon,
                                                         @Field("EXCHANGE_ID") int exchangeId,
                                                         @Field("IS_CART") int isCart,
                                                         @Field("NUM") int num,
                                                         @Field("PRODUCT_ID") String productId,
                                                         @Field("FORM_ID") String formId,
                                                         @Field("IS_GROUP") int isGroup,
                                                         @Field("PRODUCT_TOTAL") Double productTotal,
                                                         @Field("USE_RED_PACKET") int useRedPacket);

    /**
     * 购物车微信支付
     *
     * @param userId
     * @param cartIds
     * @param addressId
     * @param invoiceHead
     * @param invoiceNum
     * @param invoiceType
     * @param payWay
     * @param useCoupon
     * @param exchangeId
     * @param isCart
     * @param num
     * @param productId
     * @param formId
     * @param productTotal
     * @param useRedPacket
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/submit.do")
    Observable<PayResult<WechatBean>> submitCartByWechat(@Field("USER_ID") String userId,
                                                         @Field("CART_IDS") String cartIds,
                                                         @Field("ADDRESS_ID") String addressId,
                                                         @Field("INVOICE_HEAD") String invoiceHead,
                                                         @Field("INVOICE_NUM") String invoiceNum,
                                                         @Field("INVOICE_TYPE") int invoiceType,
                                                         @Field("PAYWAY") int payWay,
                                                         @Field("USE_COUPON") int useCoupon,
                                                         @Field("EXCHANGE_ID") int exchangeId,
                                                         @Field("IS_CART") int isCart,
                                                         @Field("NUM") int num,
                                                         @Field("PRODUCT_ID") String productId,
                                                         @Field("FORM_ID") String formId,
                                                         @Field("PRODUCT_TOTAL") Double productTotal,
                                                         @Field("USE_RED_PACKET") int useRedPacket);

    /**
     * 购物车余额支付
     *
     * @param userId
     * @param cartIds
     * @param addressId
     * @param invoiceHead
     * @param invoiceNum
     * @param invoiceType
     * @param payWay
     * @param useCoupon
     * @param exchangeId
     * @param isCart
     * @param num
     * @param productId
     * @param formId
     * @param productTotal
     * @param payPassword
     * @param useRedPacket
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/submit.do")
    Observable<PayResult<String>> submitCartByBalance(@Field("USER_ID") String userId,
                                                      @Field("CART_IDS") String cartIds,
                                                      @Field("ADDRESS_ID") String addressId,
                                                      @Field("INVOICE_HEAD") String invoiceHead,
                                                      @Field("INVOICE_NUM") String invoiceNum,
                                                      @Field("INVOICE_TYPE") int invoiceType,
                                                      @Field("PAYWAY") int payWay,
                                                      @Field("USE_COUPON") int useCoupon,
                                                      @Field("EXCHANGE_ID") int exchangeId,
                                                      @Field("IS_CART") int isCart,
                                                      @Field("NUM") int num,
                                                      @Field("PRODUCT_ID") String productId,
                                                      @Field("FORM_ID") String formId,
                                                      @Field("PRODUCT_TOTAL") Double productTotal,
                                                      @Field("PAYPASSWORD") String payPassword,
                                                      @Field("USE_RED_PACKET") int useRedPacket);

    /**
     * 查询购物车可用优惠券
     *
     * @param userId
     * @param cartIds
     * @param isCart
     * @param num
     * @param productID
     * @param formId
     * @return
     */
    @FormUrlEncoded
    @POST("app_cart/couponList.do")
    Observable<BaseResult<List<ExchangeBean>>> getCartCouponList(@Field("USER_ID") String userId,
                                                                 @Field("CART_IDS") String cartIds,
                                                                 @Field("IS_CART") int isCart,
                                                                 @Field("NUM") int num,
                                                                 @Field("PRODUCT_ID") String productID,
                                                                 @Field("FORM_ID") String formId);


    //-----------------------------------------------消息模块--------------------------------------------------
    /**
     * 查询我的消息
     */
    @FormUrlEncoded
    @POST("app_news/getList.do")
    public Observable<BaseResult<List<MessageBean>>> getMessageList(@Field("USER_ID") String userId,
                                                                    @Field("COUNT") int count,
                                                                    @Field("PAGE") int page,
                                                                    @Field("CATEGORY") int category);

    //-----------------------------------------------兑换券模块--------------------------------------------------
    /**
     * 领取商品兑换券
     */
    @FormUrlEncoded
    @POST("app_product/toExchange.do")
    Observable<BaseResult<ExchangeBean>> exchangeProduct(@Field("USER_ID") String userId,
                                                         @Field("COUPON_ID") int couponId);

    /**
     * 积分兑换优惠券
     */
    @FormUrlEncoded
    @POST("app_score/toExchange.do")
    Observable<BaseResult<ExchangeBean>> exchangeScoreCoupon(@Field("COUPON_ID") int couponId,
                                                             @Field("USER_ID") String userId);

    /**
     * 查询商品兑换券
     */
    @FormUrlEncoded
    @POST("app_score/couponInfo.do")
    Observable<BaseResult<ExchangeBean>> getCouponInfo(@Field("COUPON_ID") int couponId,
                                                       @Field("USER_ID") String userId);

    /**
     * 查询兑换券列表
     */
    @FormUrlEncoded
    @POST("app_score/exchangeList.do")
    Observable<BaseResult<List<ExchangeBean>>> getExchangeList(@Field("COUNT") int count,
                                                               @Field("USER_ID") String userId,
                                                               @Field("PAGE") int page);

    /**
     * 查询优惠券领取记录
     */
    @FormUrlEncoded
    @POST("app_score/exchangeHis.do")
    Observable<BaseResult<List<ExchangeHisBean>>> getExchangeHistory(@Field("COUNT") int count,
                                                                     @Field("USER_ID") String userId,
                                                                     @Field("PAGE") int page);

    /**
     * 查询优惠券使用记录
     */
    @FormUrlEncoded
    @POST("app_score/couponList.do")
    Observable<BaseResult<List<ExchangeHisBean>>> getCouponHistoryList(@Field("COUNT") int count,
                                                                       @Field("USER_ID") String userId,
                                                                       @Field("PAGE") int page,
                                                                       @Field("USE_STATUS") int status);

    /**
     * 查询开通VIP可用优惠券
     *
     * @param userId
     * @param orderId
     * @return
     */
    @POST("app_vip/couponList.do")
    @FormUrlEncoded
    public Observable<BaseResult<List<ExchangeHisBean>>> getVipCouponList(@Field("USER_ID") String userId,
                                                                          @Field("ORDER_ID") String orderId);

    //-----------------------------------------------积分模块--------------------------------------------------
    /**
     * 查询积分记录列表
     */
    @FormUrlEncoded
    @POST("app_score/getList.do")
    Observable<BaseResult<List<IntegralBean>>> getIntegralList(@Field("COUNT") int count,
                                                               @Field("USER_ID") String userId,
                                                               @Field("PAGE") int page);

    /**
     * 查询可兑换商品列表
     */
    @FormUrlEncoded
    @POST("app_shop/toGift.do")
    Observable<BaseResult<List<ExchangeHisBean>>> getGiftExchangeList(@Field("USER_ID") String userId);

    //-----------------------------------------------获取商品信息模块--------------------------------------------------
    /**
     * 获取商品推荐列表
     */
    @FormUrlEncoded
    @POST("app_shop/recomList.do")
    public Observable<BaseResult<List<ProductBean>>> getRecommendProductList(@Field("COUNT") int count,
                                                                             @Field("USER_ID") String userId,
                                                                             @Field("PAGE") int page);

    /**
     * 查询新品活动商品列表
     */
    @FormUrlEncoded
    @POST("app_activity/newList.do")
    public Observable<BaseResult<List<ProductBean>>> getNewProductList(@Field("USER_ID") String userId,
                                                                       @Field("COUNT") int count,
                                                                       @Field("PAGE") int page);

    /**
     * 查询猜你喜欢商品列表
     *
     * @param category
     * @param area      区域ID
     * @param count
     * @param userId
     * @param page
     * @param module_id 模块ID
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("app_shop/likeList.do")
    Observable<GuessConfigBean> getLikeProductList(@Field("CATEGORY") int category,
                                                   @Field("AREA_ID") int area,
                                                   @Field("COUNT") int count,
                                                   @Field("USER_ID") String userId,
                                                   @Field("PAGE") int page,
                                                   @Field("MODULE_ID") int module_id,
                                                   @Field("STATUS") int status);

    /**
     * 查询商城分区首页信息
     */
    @FormUrlEncoded
    @POST("app_shop/area.do")
    Observable<BaseResult<StoreAreaIndexResultBean>> getStoreArea(
            @Field("USER_ID") String userId,
            @Field("SHOP_TYPE_ID") int categoryId
    );

    /**
     * 查询商品列表
     *
     * @param userId
     * @param count
     * @param page
     * @param brand       品牌
     * @param composite   综合排序
     * @param keywords    关键字
     * @param maxPrice    最高价格
     * @param minPrice    最低价格
     * @param priceSort   价格排序
     * @param sales       销量排序
     * @param apply       宠物成长期
     * @param size        宠物体型
     * @param petType     宠物种类
     * @param netContent  净含量
     * @param taste       口味
     * @param country     国别
     * @param thingType   适用物品类型
     * @param areaTypeId  地区类别ID
     * @param shopTypeId  商品类型id
     * @param areaId      区域id
     * @return
     */
    @FormUrlEncoded
    @POST("app_shop/productAll.do")
    public Observable<GuessConfigBean> getProductList(@Field("USER_ID") String userId,
                                                      @Field("COUNT") int count,
                                                      @Field("PAGE") int page,
                                                      @Field("BRAND") String brand,
                                                      @Field("COMPOSITE") int composite,
                                                      @Field("KEYWORDS") String keywords,
                                                      @Field("MAX_PRICE") String maxPrice,
                                                      @Field("MIN_PRICE") String minPrice,
                                                      @Field("PRICE_SORT") int priceSort,
                                                      @Field("SALES") int sales,
                                                      @Field("APPLY") String apply,
                                                      @Field("SIZE") String size,
                                                      @Field("PET_TYPE") String petType,
                                                      @Field("NET_CONTENT") String netContent,
                                                      @Field("TASTE") String taste,
                                                      @Field("COUNTRY") String country,
                                                      @Field("THING_TYPE") String thingType,
                                                      @Field("AREA_TYPE_ID") int areaTypeId,
                                                      @Field("SHOP_TYPE_ID") int shopTypeId,
                                                      @Field("AREA_ID") int areaId);

    /**
     * 清空商品浏览记录
     */
    @FormUrlEncoded
    @POST("app_product/clearHis.do")
    public Observable<BaseResult<ProductDetailBean>> clearProductHistory(@Field("USER_ID") String userId);

    /**
     * 商品收藏列表
     */
    @FormUrlEncoded
    @POST("app_collect/proList.do")
    public Observable<BaseResult<List<ProductBean>>> getCollectedProductList(@Field("USER_ID") String userId,
                                                                             @Field("COUNT") int count,
                                                                             @Field("PAGE") int page);

    /**
     * 获取商品详情配置信息
     *
     * @param userId
     * @param productId
     * @param formId
     * @return
     */
    @FormUrlEncoded
    @POST("app_product/getInfo.do")
    public Observable<ProductDetailConfigBean> getProductInfo(@Field("USER_ID") String userId,
                                                              @Field("PRODUCT_ID") String productId,
                                                              @Field("FORM_ID") String formId);

    /**
     * 查询商品规格列表
     */
    @FormUrlEncoded
    @POST("app_product/formList.do")
    public Observable<ProductModelResult> getProductFormList(@Field("USER_ID") String userId,
                                                             @Field("PRODUCT_ID") String productId,
                                                             @Field("FORM_ID") String formId,
                                                             @Field("ACTIVITY_ID") int activityId);

    /**
     * 查询商品全部规格列表
     */
    @FormUrlEncoded
    @POST("app_product/formList.do")
    Observable<ProductModelResult> getProductModelList(@Field("USER_ID") String userId,
                                                       @Field("PRODUCT_ID") String productId);

    /**
     * 获取商品参数
     */
    @FormUrlEncoded
    @POST("app_product/proParam.do")
    public Observable<BaseResult<List<ProductParamBean>>> getProductParams(@Field("USER_ID") String userId,
                                                                           @Field("PRODUCT_ID") String productId,
                                                                           @Field("FORM_ID") String formId);

    /**
     * 查询商品评价列表
     */
    @FormUrlEncoded
    @POST("app_assess/getList.do")
    public Observable<EvaluateResult<List<ProductEvaluateBean>>> getProductEvaluateList(@Field("USER_ID") String userId,
                                                                                        @Field("PRODUCT_ID") String productId,
                                                                                        @Field("FORM_ID") String formId,
                                                                                        @Field("TYPE") int type,
                                                                                        @Field("PAGE") int page,
                                                                                        @Field("COUNT") int size);

    /**
     * 查询商品评价标签
     */
    @FormUrlEncoded
    @POST("app_assess/assessFilter.do")
    public Observable<BaseResult<List<ProductEvaluateLableBean>>> getAssessFilterLabels(@Field("USER_ID") String userId,
                                                                                        @Field("PRODUCT_ID") String productId,
                                                                                        @Field("FORM_ID") String formId);

    /**
     * 商品分享后调用此接口
     */
    @FormUrlEncoded
    @POST("app_product/share.do")
    Observable<BaseResult<String>> shareProduct(@Field("USER_ID") String userId,
                                                @Field("PRODUCT_ID") String productId,
                                                @Field("FORM_ID") String formId);

    /**
     * 商品收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("app_product/toCollect.do")
    public Observable<BaseResult<ExchangeBean>> collectProduct(@Field("USER_ID") String userId,
                                                               @Field("PRODUCT_ID") String productId,
                                                               @Field("FORM_ID") String formId);

    /**
     * 获取商品组别信息
     *
     * @param userId
     * @param categoryId 类别ID
     * @return
     */
    @FormUrlEncoded
    @POST("app_shop_type/getList.do")
    public Observable<BaseResult<List<ProductCategoryParentBean>>> getProductCategoryList(@Field("USER_ID") String userId,
                                                                                          @Field("CATEGORY") int categoryId);

    /**
     * 获取二级分类标签
     */
    @FormUrlEncoded
    @POST("app_shop/shopType2.do")
    Observable<BaseResult<ProductCategoryChildBean>> getStoreSubCategory(@Field("USER_ID") String userId,
                                                                         @Field("TYPE_ID") String categoryId);

    /**
     * 查询商品筛选条件
     */
    @FormUrlEncoded
    @POST("app_shop/proFilter.do")
    public Observable<ScreenResult> getProductFilter(@Field("USER_ID") String userId,
                                                     @Field("KEYWORDS") String keywords,
                                                     @Field("AREA_ID") int areaID,
                                                     @Field("TYPE_ID") int categoryId);

    /**
     * 获取品牌列表
     */
    @FormUrlEncoded
    @POST("app_brand/getList.do")
    Observable<BaseResult<List<ProductBrandBean>>> getBrandList(@Field("USER_ID") String userId,
                                                                @Field("TYPE") int category);

    /**
     * 获取优选活动商品
     */
    @FormUrlEncoded
    @POST("app_activity/bestPrefer.do")
    Observable<BaseResult<FlashSaleProductBean>> getBestPreferFlashSale(@Field("USER_ID") String userId);

    /**
     * 获取抢购时段集合
     */
    @FormUrlEncoded
    @POST("app_activity/rushTime.do")
    Observable<BaseResult<List<FlashSaleTimeBean>>> getRushTimeList(@Field("USER_ID") String userId);

    /**
     * 获取秒杀商品列表
     */
    @FormUrlEncoded
    @POST("app_activity/getList.do")
    Observable<BaseResult<List<FlashSaleProductBean>>> getFlashSaleList(@Field("USER_ID") String userId,
                                                                         @Field("COUNT") int count,
                                                                         @Field("PAGE") int page,
                                                                         @Field("TYPE") int type);

    /**
     * 提醒商品上架
     */
    @FormUrlEncoded
    @POST("app_activity/toRemind.do")
    Observable<BaseResult<FlashSaleProductBean>> remindFlashSale(@Field("USER_ID") String userId,
                                                                 @Field("PRODUCT_ID") String productId,
                                                                 @Field("FORM_ID") String formId);

    /**
     * 获取拼团商品列表
     *
     * @param userId
     * @param count
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("app_team/getList.do")
    Observable<BaseResult<List<PurchaseProductBean>>> getPurchaseProductList(@Field("USER_ID") String userId,
                                                                             @Field("COUNT") int count,
                                                                             @Field("PAGE") int page);

    /**
     * 查询会员可购买商品列表
     *
     * @param userId
     * @param page
     * @param count
     * @return
     */
    @FormUrlEncoded
    @POST("app_product/vipProductList.do")
    Observable<BaseResult<List<ProductBean>>> getVipProductList(@Field("USER_ID") String userId,
                                                                @Field("PAGE") int page,
                                                                @Field("COUNT") int count);

    /**
     * 查询自己的免费分享商品列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_product_hand/selfList.do")
    Observable<BaseResult<List<FreeProductBean>>> getSelfFreeProductList(@Field("USER_ID") String userId);

    /**
     * 查询免费分享商品规则
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_product_hand/getRule.do")
    Observable<ShareFreeRuleBean> getFreeShareRule(@Field("USER_ID") String userId);

    /**
     * 查询拼团订单详情
     *
     * @param userId
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("app_team/getInfo.do")
    Observable<BaseResult<GroupOrderDetailBean>> getGroupOrderDetail(@Field("USER_ID") String userId,
                                                                     @Field("ORDER_ID") int orderId);

    /**
     * 查询商品的兑换券列表
     *
     * @param userId
     * @param productId
     * @param formId
     * @return
     */
    @FormUrlEncoded
    @POST("app_product/couponList.do")
    Observable<BaseResult<List<ExchangeBean>>> getProductCouponList(@Field("USER_ID") String userId,
                                                                    @Field("PRODUCT_ID") String productId,
                                                                    @Field("FORM_ID") String formId);

    /**
     * 查询特邀兑换券商品列表
     *
     * @param userId
     * @param count
     * @param page
     * @param exchangeId
     * @return
     */
    @FormUrlEncoded
    @POST("app_product/couponProductList.do")
    Observable<BaseResult<List<ProductBean>>> getCouponProductList(@Field("USER_ID") String userId,
                                                                   @Field("COUNT") int count,
                                                                   @Field("PAGE") int page,
                                                                   @Field("EXCHANGE_ID") int exchangeId);

    /**
     * 查询拼团自己列表/拼团分享列表
     *
     * @param userId
     * @param page
     * @param count
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_team/selfList.do")
    Observable<BaseResult<List<GroupBean>>> getSelfGroupList(@Field("USER_ID") String userId,
                                                             @Field("PAGE") int page,
                                                             @Field("COUNT") int count,
                                                             @Field("TYPE") int type);

    /**
     * 查询兑换记录详情
     *
     * @param userId
     * @param exchangeId
     * @return
     */
    @FormUrlEncoded
    @POST("app_score/exchangeInfo.do")
    public Observable<BaseResult<ExchangeHisBean>> getExchangeInfo(@Field("EXCHANGE_ID") int exchangeId,
                                                                   @Field("USER_ID") String userId);

    /**
     * 请求商品搜索历史
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_product/searchHis.do")
    Observable<StoreSearchHistroyBean> getSearchHistory(@Field("USER_ID") String userId);

    /**
     * 请求问题列表
     *
     * @param count
     * @param userId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("app_text/questionList.do")
    Observable<BaseResult<List<QuestionBean>>> getQuestionList(@Field("COUNT") int count,
                                                               @Field("USER_ID") String userId,
                                                               @Field("PAGE") int page);

    /**
     * 查询故事列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_story/getList.do")
    Observable<BaseResult<List<TaxiuStoryBean>>> getStoryList(@Field("USER_ID") String userId,
                                                              @Field("COUNT") int count,
                                                              @Field("PAGE") int page,
                                                              @Field("KEYWORDS") String keywords);

    /**
     * 查询屏蔽列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_blacklist/getList.do")
    Observable<BaseResult<List<UserBean>>> getBlacklist(@Field("USER_ID") String userId,
                                                        @Field("COUNT") int count,
                                                        @Field("PAGE") int page);

    /**
     * 获取举报类型列表
     *
     * @param userI
     * @param category
     * @return
     */
    @FormUrlEncoded
    @POST("app_report/typeList.do")
    public Observable<BaseResult<List<ReportBean>>> getReportTypeList(@Field("USER_ID") String userI,
                                                                      @Field("CATEGORY") int category);

    /**
     * 添加投诉
     *
     * @param userId
     * @param category 举报类别
     * @param content  内容
     * @param data     关联数据
     * @param typeId   举报类别id
     * @return
     */
    @FormUrlEncoded
    @POST("app_report/add.do")
    public Observable<BaseResult<ReportBean>> addReport(@Field("USER_ID") String userId,
                                                        @Field("CATEGORY") int category,
                                                        @Field("CONTENT") String content,
                                                        @Field("MODULE_ID") String data,
                                                        @Field("TYPE_ID") int typeId);

    /**
     * 投诉别人
     *
     * @param userId
     * @param typeId
     * @param blackId
     * @return
     */
    @FormUrlEncoded
    @POST("app_blacklist/report.do")
    public Observable<BaseResult<ReportBean>> reportBlacklistUser(@Field("USER_ID") String userId,
                                                                  @Field("TYPE_ID") int typeId,
                                                                  @Field("BLACK_ID") String blackId);

    /**
     * 添加到屏蔽列表
     *
     * @param userId
     * @param blackId
     * @return
     */
    @FormUrlEncoded
    @POST("app_blacklist/toBlack.do")
    public Observable<BaseResult<UserBean>> addToBlacklist(@Field("USER_ID") String userId,
                                                           @Field("BLACK_ID") String blackId);

    /**
     * 查询启动广告页
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_advertising_page/getAdvertisingPage.do")
    Observable<BaseResult<List<PosterPageBean>>> getPosterPageList(@Field("USER_ID") String userId);

    /**
     * 查询推广收益列表
     *
     * @param userId
     * @param count
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("app_commend_income/getList.do")
    Observable<EarningsResult<List<RecommendEarningsBean>>> getRecommendEarningsList(@Field("USER_ID") String userId,
                                                                                     @Field("COUNT") int count,
                                                                                     @Field("PAGE") int page);

    /**
     * 查询验证积分
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_user/validScore.do")
    Observable<EarningsResult<String>> validateScore(@Field("USER_ID") String userId);

    /**
     * 查询推送列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_push/getList.do")
    Observable<BaseResult<List<PushListBean>>> getPushList(@Field("USER_ID") String userId);

    /**
     * 屏蔽/显示推送
     *
     * @param userId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_push/update.do")
    Observable<BaseResult<String>> updatePushSetting(@Field("USER_ID") String userId,
                                                     @Field("TYPE_ID") int type);

    /**
     * 查询在线音频列表
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_music/getList.do")
    Observable<BaseResult<List<AvMusicInfo>>> getMusicList(@Field("USER_ID") String userId,
                                                           @Field("COUNT") int count,
                                                           @Field("PAGE") int page,
                                                           @Field("TYPE") int type);

    /**
     * 查询在线视频列表
     *
     * @param userId
     * @param category
     * @param count
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app_tide_video/getList.do")
    Observable<BaseResult<List<StoreVideoBean>>> getStoreVideoList(@Field("USER_ID") String userId,
                                                                   @Field("CATEGORY") int category,
                                                                   @Field("COUNT") int count,
                                                                   @Field("PAGE") int page,
                                                                   @Field("SHOP_TYPE_ID") int type);

    /**
     * 查询今日推荐视频
     *
     * @param userId
     * @param category
     * @return
     */
    @FormUrlEncoded
    @POST("app_tide_video/todayRecom.do")
    Observable<BaseResult<StoreVideoBean>> getTodayRecommendVideo(@Field("USER_ID") String userId,
                                                                  @Field("CATEGORY") int category);

    /**
     * 查询在线视频顶部分类栏目
     *
     * @param userId
     * @param category
     * @return
     */
    @FormUrlEncoded
    @POST("app_tide_video/videoGroup.do")
    Observable<BaseResult<List<StoreVideoTabBean>>> getStoreVideoGroups(@Field("USER_ID") String userId,
                                                                        @Field("CATEGORY") int category);

    /**
     * 查询宠书列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet_treasure/getList.do")
    Observable<BaseResult<List<PetBibleBean>>> getPetBibleList(@Field("USER_ID") String userId);

    /**
     * 分享视频
     *
     * @param userId
     * @param videoId
     * @return
     */
    @FormUrlEncoded
    @POST("app_tide_video/share.do")
    Observable<BaseResult<String>> shareStoreVideo(@Field("USER_ID") String userId,
                                                   @Field("VIDEO_ID") int videoId);

    /**
     * 查询在线视频详情
     *
     * @param videoId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_tide_video/getInfo.do")
    Observable<BaseResult<StoreVideoDetailBean>> getStoreVideoDetail(@Field("VIDEO_ID") String videoId,
                                                                     @Field("USER_ID") String userId);

    /**
     * 查询退货商品列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_refund/detailList.do")
    Observable<BaseResult<ReturnOrderInfoBean>> getReturnProductList(
            @Field("USER_ID") String userId,
            @Field("ORDER_ID") int orderId,
            @Field("ORDER_DETAIL_IDS") String orderDetailIds
    );

    //----------------------------------------宠物模块---------------------------------------------------------
    /**
     * 添加宠物
     *
     * @param birthday  生日
     * @param gender    性别
     * @param logo      图片地址
     * @param nickname  昵称
     * @param petTypeId 宠物种类id
     * @param status    绝育状态
     * @param userId    用户id
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet/add.do")
    Observable<BaseResult<PetBean>> addPet(@Field("BIRTHDAY") String birthday,
                                           @Field("GENDER") int gender,
                                           @Field("LOGO") String logo,
                                           @Field("NICKNAME") String nickname,
                                           @Field("PET_TYPE_ID") int petTypeId,
                                           @Field("STATUS") int status,
                                           @Field("USER_ID") String userId);

    /**
     * 查询宠物列表
     *
     * @param count
     * @param page
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet/getList.do")
    Observable<BaseResult<List<PetBean>>> getPetList(@Field("COUNT") int count,
                                                     @Field("PAGE") int page,
                                                     @Field("USER_ID") String userId);

    /**
     * 获取宠物信息
     *
     * @param petId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet/getInfo.do")
    Observable<BaseResult<PetBean>> getPetInfo(@Field("PET_ID") int petId,
                                               @Field("USER_ID") String userId);

    /**
     * 查询宠物类别列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet/typeList.do")
    Observable<BaseResult<List<PetKindListBean>>> getPetTypeList(@Field("USER_ID") String userId,
                                                                 @Field("CATEGORY") String category);

    /**
     * 更新宠物信息
     *
     * @param birthday  生日
     * @param gender    性别
     * @param logo      图片地址
     * @param nickname
     * @param petTypeId 宠物种类id
     * @param status    绝育状态
     * @param petId
     * @param userId    用户id
     * @param category
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet/update.do")
    Observable<BaseResult<PetBean>> updatePet(@Field("BIRTHDAY") String birthday,
                                              @Field("GENDER") int gender,
                                              @Field("LOGO") String logo,
                                              @Field("NICKNAME") String nickname,
                                              @Field("PET_TYPE_ID") int petTypeId,
                                              @Field("STATUS") int status,
                                              @Field("PET_ID") int petId,
                                              @Field("USER_ID") String userId,
                                              @Field("CATEGORY") int category);

    /**
     * 删除宠物数据
     *
     * @param petId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_pet/delete.do")
    Observable<BaseResult<PetBean>> deletePet(@Field("PET_ID") int petId,
                                              @Field("USER_ID") String userId);

    /**
     * 保存宠物驱虫/体检记录
     */
    @FormUrlEncoded
    @POST("app_health/dewormingAndPhysical.do")
    Observable<BaseResult<HealthDewormBean>> updateHealthDeworm(@Field("USER_ID") String userId,
                                                                @Field("PET_ID") String petId,
                                                                @Field("KIND") String kind,
                                                                @Field("FIRST_TIME") String firstTime,
                                                                @Field("IS_REMIND") String isRemind,
                                                                @Field("UP_TIME") String upTime,
                                                                @Field("IS_CHECK") String isCheck);

    /**
     * 保存宠物疫苗记录
     */
    @FormUrlEncoded
    @POST("app_health/vaccination.do")
    Observable<BaseResult<HealthVaccineBean>> updateHealthVaccine(@Field("USER_ID") String userId,
                                                                  @Field("PET_ID") String petId,
                                                                  @Field("FIRST_TIME") String firstTime,
                                                                  @Field("FIRST_STATUS") String firstStatus,
                                                                  @Field("SECOND_TIME") String secondTime,
                                                                  @Field("SECOND_STATUS") String secondStatus,
                                                                  @Field("THREE_TIME") String threeTime,
                                                                  @Field("THREE_STATUS") String threeStatus,
                                                                  @Field("FOUR_TIME") String fourTime,
                                                                  @Field("FOUR_STATUS") String fourStatus,
                                                                  @Field("IS_REMIND") String isRemind,
                                                                  @Field("UP_TIME") String upTime,
                                                                  @Field("IS_CHECK") String isCheck);

    //----------------------------------------签到模块---------------------------------------------------------
    /**
     * 查询签到信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_sign/getInfo.do")
    Observable<BaseResult<SignInInfoBean>> getSignInInfo(@Field("USER_ID") String userId);

    /**
     * 查询每日签到列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_sign/getList.do")
    Observable<BaseResult<List<SignInDayBean>>> getSignInDayList(@Field("USER_ID") String userId);

    /**
     * 提交签到结果
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app_sign/add.do")
    Observable<BaseResult<SignInResuleBean>> signIn(@Field("USER_ID") String userId);

    /**
     * 查询Banner列表
     */
    @FormUrlEncoded
    @POST("app_banner/bannerList.do")
    public Observable<BaseResult<List<BannerBean>>> getBannerList(@Field("USER_ID") String userId,
                                                                  @Field("TYPE") int type);

    /**
     * 统计分享次数
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("app_banner/shareCount.do")
    public Observable<BaseResult<String>> countBannerShare(@Field("URL") String url);

    /**
     * 查询分享信息
     *
     * @param userId
     * @param category
     * @param activityType
     * @return
     */
    @FormUrlEncoded
    @POST("app_banner/getShare.do")
    Observable<BaseResult<String>> getBannerShare(@Field("USER_ID") String userId,
                                                  @Field("CATEGORY") String category,
                                                  @Field("ACTIVITY_TYPE") String activityType);

    //-------------------------------------------------课堂模块-----------------------------------------------------
    /**
     * 查询课堂列表
     */
    @FormUrlEncoded
    @POST("app_class_room/getList.do")
    Observable<BaseResult<List<ClassRoomBean>>> getClassRoomList(@Field("USER_ID") String userId,
                                                                 @Field("COUNT") int count,
                                                                 @Field("PAGE") int page,
                                                                 @Field("KEYWORDS") String keywords);

    /**
     * 查询课堂详情
     */
    @FormUrlEncoded
    @POST("app_class_room/getInfo.do")
    Observable<BaseResult<ClassRoomBean>> getClassRoomDetail(@Field("USER_ID") String userId,
                                                             @Field("CLASS_ROOM_ID") int classRoomId);

    /**
     * Posts USER_ID, CLASS_ROOM_ID and PAYWAY to app_class_room/buy.do and reads the data part of
     * ClassRoomResult as a String. Two other methods here post to the same path with the same
     * three fields. The choice between them only decides how the reply is deserialized, because
     * the server sees an identical form. The PAYWAY integer is sent exactly as given, so the
     * caller must pick the method whose result type fits what the server returns for that payment
     * way. A mismatch causes a conversion error rather than a different request.
     */
    @FormUrlEncoded
    @POST("app_class_room/buy.do")
    Observable<ClassRoomResult<String>> buyClassRoomByBalance(@Field("USER_ID") String userId,
                                                              @Field("CLASS_ROOM_ID") int classRoomId, @Field("PAYWAY") int payWay);

    /**
     * Sends the same three form fields to the same buy.do path as the balance variant, but
     * declares the data as WechatBean. The JSON converter therefore builds a WechatBean from the
     * data part of the reply. The caller passes the PAYWAY value that makes the server return that
     * object, and then hands the bean to the payment step that uses it. If the server returns a
     * plain string for the given PAYWAY, conversion fails and the Observable ends with an error
     * instead of emitting. No PAYPASSWORD field exists in this signature, so none is sent.
     */
    @FormUrlEncoded
    @POST("app_class_room/buy.do")
    Observable<ClassRoomResult<WechatBean>> buyClassRoomByWechat(@Field("USER_ID") String userId,
                                                                 @Field("CLASS_ROOM_ID") int classRoomId, @Field("PAYWAY") int payWay);

    /**
     * Third declaration bound to app_class_room/buy.do, with the same USER_ID, CLASS_ROOM_ID and
     * PAYWAY fields as the other two. Its data type is String, so at the HTTP and conversion level
     * it behaves exactly like buyClassRoomByBalance. It is kept as a separate entry point that
     * callers can use when the reply data is a plain string. The two methods can be swapped
     * without changing what the server receives. Because classRoomId is a primitive int, a value
     * of 0 is still sent as the text "0".
     */
    @FormUrlEncoded
    @POST("app_class_room/buy.do")
    Observable<ClassRoomResult<String>> buyClassRoom(@Field("USER_ID") String userId,
                                                     @Field("CLASS_ROOM_ID") int classRoomId, @Field("PAYWAY") int payWay);

    /**
     * 查询我的课程列表
     */
    @FormUrlEncoded
    @POST("app_class_room/orderList.do")

    Observable<BaseResult<List<ClassRoomBean>>> getClassRoomOrderList(@Field("USER_ID") String userId,
                                                                      @Field("COUNT") int count,
                                                                      @Field("PAGE") int page);

    /**
     * 查询我的课程详情
     */
    @FormUrlEncoded
    @POST("app_class_room/orderInfo.do")
    Observable<BaseResult<ClassRoomOrderDetailBean>> getClassRoomOrderDetail(@Field("USER_ID") String userId,
                                                                             @Field("ORDER_NO") String orderNo);

    /**
     * 分享课程
     */
    @FormUrlEncoded
    @POST("app_class_room/share.do")
    Observable<BaseResult<String>> shareClassRoom(@Field("USER_ID") String userId,
                                                  @Field("CLASS_ROOM_ID") int classRoomId);

    /**
     * 查询我的课程收藏
     */
    @FormUrlEncoded
    @POST("app_collect/classList.do")
    Observable<BaseResult<List<ClassRoomBean>>> getCollectedClassList(@Field("USER_ID") String userId,
                                                                      @Field("COUNT") int count,
                                                                      @Field("PAGE") int page);

    //-------------------------------------------------订单拼团-----------------------------------------------------
    /**
     * 查询粉丝订单明细列表
     *
     * @param userId
     * @param count
     * @param page
     * @param type
     * @param fansId
     * @param fansType
     * @return
     */
    @FormUrlEncoded
    @POST("app_group/getFansOrderDetail.do")
    Observable<BaseResult<List<FansOrderDetailBean>>> getFansOrderDetailList(@Field("USER_ID") String userId,
                                                                             @Field("COUNT") int count,
                                                                             @Field("PAGE") int page,
                                                                             @Field("TYPE") int type,
                                                                             @Field("FANS_ID") String fansId,
                                                                             @Field("FANS_TYPE") String fansType);

    /**
     * 查询订单拼团列表
     *
     * @param userId
     * @param count
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("app_group/orderList.do")
    Observable<BaseResult<List<FansOrderBean>>> getFansOrderList(@Field("USER_ID") String userId,
                                                                 @Field("COUNT") int count,
                                                                 @Field("PAGE") int page,
                                                                 @Field("TYPE") int type
    );


    /**
     * Paged query to app_group/getFans.do that returns a list of FansBean inside BaseResult. COUNT
     * is the page size and PAGE is the page index. Both are ints, so they are always sent, even
     * when zero. TYPE is also an int, and the server uses it to choose which fan list to return.
     * The client sends it unchanged and does not check its range. An empty page comes back as
     * whatever the server puts in data, which may be an empty list or null depending on the
     * converter. Callers paging until a short page must handle both cases.
     */
    @FormUrlEncoded
    @POST("app_group/getFans.do")
    Observable<BaseResult<List<FansBean>>> getFansList(@Field("USER_ID") String userId,
                                                       @Field("COUNT") int count,
                                                       @Field("PAGE") int page,
                                                       @Field("TYPE") int type);

    //-------------------------------------------------免费分享-----------------------------------------------------
    /**
     * 查询我的免费商品拼团分享详情
     */
    @FormUrlEncoded
    @POST("app_product_hand/getInfo.do")
    Observable<BaseResult<ShareFreeDetailMineBean>> getFreeShareDetail(@Field("USER_ID") String userId,
                                                                       @Field("ORDER_ID") int orderId);

    /**
     * 查询免费商品详情
     */
    @FormUrlEncoded
    @POST("app_product_hand/proInfo.do")
    Observable<BaseResult<ShareFreeProductDetailBean>> getFreeProductInfo(@Field("USER_ID") String userId,
                                                                          @Field("PRODUCT_ID") String productId);

    /**
     * Posts USER_ID and an int ORDER_ID to app_product_hand/userList.do and expects a list of
     * FreeShareFriendBean. It takes the same ORDER_ID as getFreeShareDetail in this section, so a
     * detail screen can load the order and its list of friends with the same id. Unlike most list
     * calls in this interface, it sends no COUNT or PAGE. Whatever list the server returns arrives
     * in one response, and the client has no way to ask for more pages. Each subscription repeats
     * the request.
     */
    @FormUrlEncoded
    @POST("app_product_hand/userList.do")
    Observable<BaseResult<List<FreeShareFriendBean>>> getFreeShareFriendList(@Field("USER_ID") String userId,
                                                                             @Field("ORDER_ID") int orderId);

    /**
     * 查询免费商品列表
     */
    @FormUrlEncoded
    @POST("app_product_hand/getList.do")
    Observable<BaseResult<List<ProductBean>>> getFreeProductList(@Field("USER_ID") String userId,
                                                                 @Field("PAGE") int page,
                                                                 @Field("COUNT") int count);

    /**
     * 查询免费分享推荐列表
     */
    @FormUrlEncoded
    @POST("app_product_hand/recomList.do")
    Observable<MineShareConfigBean> getFreeShareRecommendList(@Field("COUNT") int count,
                                                              @Field("USER_ID") String userId,
                                                              @Field("PAGE") int page);

    /**
     * 申请免费商品
     */
    @FormUrlEncoded
    @POST("app_product_hand/add.do")
    Observable<BaseResult<Integer>> applyFreeProduct(@Field("USER_ID") String userId,
                                                     @Field("FORM_ID") String formId,
                                                     @Field("ADDRESS_ID") String addressId);

    /**
     * 提交分享助力
     */
    @FormUrlEncoded
    @POST("app_share_hand/add.do")
    Observable<BaseResult<String>> addShareHand(@Field("USER_ID") String userId,
                                                @Field("ORDER_NO") String orderNo);

    //-------------------------------------------------会员模块-----------------------------------------------------
    /**
     * 查询会员充值信息
     */
    @FormUrlEncoded
    @POST("app_vip/home.do")
    Observable<BaseResult<VipRechargeInfoBean>> getVipRechargeInfo(@Field("USER_ID") String userId);

    /**
     * Posts to app_vip/open.do with USER_ID, CATEGORY, PAYWAY, PRICE, RULE_ID and PAYPASSWORD, and
     * reads the data part of ClassRoomResult as a String. PRICE is declared as a String, so it is
     * sent exactly as formatted by the caller and no numeric conversion happens on the client.
     * RULE_ID and PAYWAY are ints and are always present. PAYPASSWORD is a String, so a null value
     * drops the field from the body, while an empty string still sends it with no value.
     */
    @FormUrlEncoded
    @POST("app_vip/open.do")
    Observable<ClassRoomResult<String>> openVipByBalance(@Field("USER_ID") String userId,
                                                         @Field("CATEGORY") String category,
                                                         @Field("PAYWAY") int payWay,
                                                         @Field("PRICE") String price,
                                                         @Field("RULE_ID") int ruleId,
                                                         @Field("PAYPASSWORD") String payPassword);

    /**
     * Same path and six fields as openVipByBalance; only the declared data type changes, to
     * WechatBean. The server decides what to return based on the posted PAYWAY, and this method
     * lets that reply be parsed as a WechatBean object. A caller that has no password for this
     * payment way can pass null, and Retrofit then leaves the PAYPASSWORD key out entirely rather
     * than posting an empty value. If the reply data is not an object that fits WechatBean, the
     * Observable reports a conversion error instead of emitting.
     */
    @FormUrlEncoded
    @POST("app_vip/open.do")
    Observable<ClassRoomResult<WechatBean>> openVipByWechat(@Field("USER_ID") String userId,
                                                            @Field("CATEGORY") String category,
                                                            @Field("PAYWAY") int payWay,
                                                            @Field("PRICE") String price,
                                                            @Field("RULE_ID") int ruleId,
                                                            @Field("PAYPASSWORD") String payPassword);

    /**
     * Posts only USER_ID to app_vip/getInfo.do and parses a VipHomeBean. The related
     * getVipRechargeInfo uses a different path, app_vip/home.do, and returns VipRechargeInfoBean,
     * so the two are separate requests with separate result types. The parameter name is written
     * with an underscore, but only the "USER_ID" in the annotation decides the form key. Each
     * subscription sends the request again, and no result is cached on the client.
     */
    @FormUrlEncoded
    @POST("app_vip/getInfo.do")
    Observable<BaseResult<VipHomeBean>> getVipInfo(@Field("USER_ID") String user_id);

    //-------------------------------------------------红包-----------------------------------------------------
    @FormUrlEncoded
    @POST("app_red_packet/getList.do")
    Observable<BaseResult<List<RedPacketBean>>> getRedPacketList(@Field("COUNT") int count,
                                                                 @Field("USER_ID") String userId,
                                                                 @Field("PAGE") int page);

    //-------------------------------------------------商城模型API--------------------------------------------------
    @FormUrlEncoded
    @POST("app_shop/v2_home.do")
    public Observable<BaseResult<StoreIndexResultBean>> getStoreHome(@Field("USER_ID") String userId,
                                                                     @Field("CATEGORY") int category,
                                                                     @Field("MODULE_ID") int moduleId,
                                                                     @Field("STATUS") int status);

    /**
     * Posts USER_ID plus two ints, CATEGORY and AREA_ID, to app_shop/typeArea.do and reads a
     * StoreSecondIndexResultBean. Both ints are primitives and are always sent, so the server
     * cannot tell a zero meaning "none" from a real id of 0 unless it treats 0 specially. Callers
     * must pass the same CATEGORY numbering used by the other store calls, such as getStoreHome
     * and getStoreCategoryList. The method does no validation, so any out-of-range value reaches
     * the server as typed.
     */
    @FormUrlEncoded
    @POST("app_shop/typeArea.do")
    public Observable<BaseResult<StoreSecondIndexResultBean>> getStoreSecondIndex2(@Field("USER_ID") String userId,
                                                                                   @Field("CATEGORY") int category,
                                                                                   @Field("AREA_ID") int areaId);

    /**
     * Posts only USER_ID to app_shop/getGift.do and parses the reply into StoreIndexResultBean.
     * This is the same type that getStoreHome returns, so rendering code written for the home
     * result can be reused on this reply. The bean fields that the gift path does not fill are
     * left at the converter's defaults, which are null for objects and zero for numbers, so
     * readers must check them. Each subscription sends a fresh request, and no caching happens
     * here.
     */
    @FormUrlEncoded
    @POST("app_shop/getGift.do")
    public Observable<BaseResult<StoreIndexResultBean>> getStoreGift(@Field("USER_ID") String userId);

    /**
     * Posts USER_ID and an int CATEGORY to app_shop/v2_typeList.do. Unlike most methods, it
     * declares StoreCategory as the whole body type rather than wrapping it in BaseResult. The
     * converter therefore maps the top-level JSON straight onto StoreCategory. Any status or
     * message fields must be read from that class, not from a shared BaseResult shape. A server
     * error that still comes with a 2xx reply reaches the subscriber as a normal StoreCategory
     * item, not as an onError call.
     */
    @FormUrlEncoded
    @POST("app_shop/v2_typeList.do")
    public Observable<StoreCategory> getStoreCategoryList(@Field("USER_ID") String userId,
                                                          @Field("CATEGORY") int category);


    /**
     * Paged query to app_activity/pullList.do that returns a list of ProductBean inside
     * BaseResult. It sends COUNT as the page size, PAGE as the page index, and a CATEGORY int, and
     * all three are always sent because they are primitives. With COUNT 10, for example, the
     * caller asks for PAGE 1, 2 and so on, and stops when fewer than 10 items come back. Any
     * paging base, starting at 0 or 1, is set by the server, and this interface passes the numbers
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("app_activity/pullList.do")
    public Observable<BaseResult<List<ProductBean>>> getPullProductList(@Field("USER_ID") String userId,
                                                                        @Field("COUNT") int count,
                                                                        @Field("PAGE") int page,
                                                                        @Field("CATEGORY") int category);
}
