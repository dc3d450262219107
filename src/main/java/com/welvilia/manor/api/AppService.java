/*
 * Declares the HTTP endpoints the client calls, as a Retrofit interface whose implementation
 * Retrofit builds at run time from the annotations. Each method posts a form-encoded body to a
 * path relative to the endpoint the adapter is configured with. Each returns nothing; the result
 * arrives later through the callback passed as the last argument, typed with the class the
 * response body is converted into. Apart from getOrderDetail, every method sends the same five
 * form fields, signature, appid, timestamp, lol and message. So callers build those values the
 * same way for each request, and only the path and result type change.
 */
package com.welvilia.manor.api;

import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.manor.callback.base.OrderDetailCallBack;
import com.welvilia.model.OrderDetail;
import com.welvilia.model.param.AdService;
import com.welvilia.model.param.AnswerServer;
import com.welvilia.model.param.AreaService;
import com.welvilia.model.param.Code;
import com.welvilia.model.param.CommentService;
import com.welvilia.model.param.CommodityService;
import com.welvilia.model.param.CommoditySortedService;
import com.welvilia.model.param.CommodityTypeService;
import com.welvilia.model.param.CorderService;
import com.welvilia.model.param.CouponServer;
import com.welvilia.model.param.CouponUse;
import com.welvilia.model.param.EnginerServer;
import com.welvilia.model.param.EnginerService;
import com.welvilia.model.param.MemberService;
import com.welvilia.model.param.OrderServer;
import com.welvilia.model.param.ReplayService;
import com.welvilia.model.param.RoadService;
import com.welvilia.model.param.ShopListService;
import com.welvilia.model.param.ShopServer;
import com.welvilia.model.param.SmsService;
import com.welvilia.model.param.VersionService;
import com.welvilia.model.param.commodityRespon;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Every method returns void, so Retrofit runs each call asynchronously and reports success or
 * failure only through the callback. Retrofit requires that callback to be the last parameter, so
 * new methods must keep it there. getOrderDetail differs from the rest: it sends just orderSn and
 * takes an OrderDetailCallBack.
 */
public interface AppService {

	/**
	 * 获取订单详情
	 * 
	 * @param orderSn
	 *            订单号
	 */
	@FormUrlEncoded
	@POST("/order/getOrderDetail.do")
	void getOrderDetail(@Field("orderSn") String orderSn,
			OrderDetailCallBack<OrderDetail> callBack);

	/**
	 * Here lol is the first parameter, unlike the other methods. The server sees fields by their
	 * annotation names, but Java binds arguments by position, so callers must follow this method's
	 * own order. Swapping it with another method's order silently sends values under the wrong
	 * field names.
	 */
	@FormUrlEncoded
	@POST("/client/version/getVersion.do")
	void getVersion(@Field("lol") String lol,
					@Field("signature") String signature,
					@Field("appid") String appid,
					@Field("timestamp") String timestamp,
					@Field("message") String message, BaseCallback<VersionService>
			callBack);

	/**
	 * The ad list is converted into AdService. Retrofit form URL encodes each field value, so
	 * callers pass plain strings. A field given as null is left out of the body rather than sent
	 * empty.
	 */
	@FormUrlEncoded
	@POST("/client/app/getAd.do")
	void getAd(@Field("signature") String signature,
			   @Field("appid") String appid,
			   @Field("timestamp") String timestamp,
			   @Field("lol") String lol,
			   @Field("message") String message,
			   BaseCallback<AdService> callBack);

	/**
	 * getCity returns its result as AreaService. Its parameter order (signature, appid, timestamp,
	 * lol, message) is the one most methods below follow.
	 */
	@FormUrlEncoded
	@POST("/client/app/getCity.do")
	void getCity(@Field("signature") String signature, @Field("appid") String appid,
				 @Field("timestamp") String timestamp, @Field("lol") String lol,
				 @Field("message") String message, BaseCallback<AreaService> callBack);

	/**
	 * login and resetPwd both convert their replies into MemberService, so code handling a member
	 * reply can serve both calls.
	 */
	@FormUrlEncoded
	@POST("/client/appMember/login.do")
	void login(@Field("signature") String signature, @Field("appid") String appid,
			   @Field("timestamp") String timestamp, @Field("lol") String lol,
			   @Field("message") String message, BaseCallback<MemberService>
			callBack);

	/**
	 * Shops near a position come back as ShopListService. getShopByRoad below returns ShopServer
	 * instead, so the two shop lists are not interchangeable types.
	 */
	@FormUrlEncoded
	@POST("/client/shop/getShopByDistance.do")
	void getShopByDistance(@Field("signature") String signature, @Field
	("appid") String appid,@Field("timestamp") String timestamp, @Field
									   ("lol") String lol, @Field("message") String message,
			BaseCallback<ShopListService>
					callBack);

	/**
	 * Commodities for one shop arrive as CommodityService. The distance-based commodity call
	 * returns CommoditySortedService, and the single-commodity lookup returns commodityRespon.
	 */
	@FormUrlEncoded
	@POST("/client/commodity/getCommodityByShop.do")
	void getCommodityByShop(@Field("signature") String signature, @Field
	("appid") String appid,@Field("timestamp") String timestamp, @Field
									   ("lol") String lol, @Field("message") String message,
			BaseCallback<CommodityService> callBack);


	//发送短信接口
	@FormUrlEncoded
	@POST("/client/app/getSms.do")
	void getSms(@Field("signature") String signature,
			   @Field("appid") String appid,
			   @Field("timestamp") String timestamp,
			   @Field("lol") String lol,
			   @Field("message") String message, BaseCallback<SmsService>
					callBack);

	/**
	 * register, addAnswer and addComment all share Code as their result type instead of each
	 * having its own reply class.
	 */
	@FormUrlEncoded
	@POST("/client/appMember/register.do")
	void register(@Field("signature") String signature, @Field("appid") String appid,
			   @Field("timestamp") String timestamp, @Field("lol") String lol,
			   @Field("message") String message, BaseCallback<Code>
					callBack);

	//获取个人订单表
	@FormUrlEncoded
	@POST("/client/order/getOrderByUser.do")
	void getOrderByUser(@Field("signature") String signature, @Field("appid") String appid,
			   @Field("timestamp") String timestamp, @Field("lol") String lol,
			   @Field("message") String message, BaseCallback<OrderServer>
					callBack);
	// 获取服务商品订单距离
	@FormUrlEncoded
	@POST("/client/commodity/getCommodityByDistance.do")
	void getCommodityByDistance(@Field("signature") String signature,
								@Field("appid") String appid,
								@Field("timestamp") String timestamp,
								@Field("lol") String lol,
								@Field("message") String message,
								BaseCallback<CommoditySortedService> callBack);

	// 获取个人订单详情
	@FormUrlEncoded
	@POST("/client/order/getOrderByDetail.do")
	void getOrderByDetail(@Field("signature") String signature,
								@Field("appid") String appid,
								@Field("timestamp") String timestamp,
								@Field("lol") String lol,
								@Field("message") String message,
								BaseCallback<CorderService> callBack);

	// 根据商铺获取评论
	@FormUrlEncoded
	@POST("/client/comment/getCommentByShop.do")
	void getCommentByShop(@Field("signature") String signature,
						  @Field("appid") String appid,
						  @Field("timestamp") String timestamp,
						  @Field("lol") String lol,
						  @Field("message") String message,
						  BaseCallback<CommentService> callBack);

	// 根据路况获取商铺
	@FormUrlEncoded
	@POST("/client/shop/getShopByRoad.do")
	void getShopByRoad(@Field("signature") String signature,
			  @Field("appid") String appid,
			  @Field("timestamp") String timestamp,
			  @Field("lol") String lol,
			  @Field("message") String message,
			  BaseCallback<ShopServer> callBack);

	/**
	 * Posts to the enginer path and returns EnginerServer. getEnginerByDistance returns the
	 * differently named EnginerService, so the two callbacks must not be mixed up.
	 */
	@FormUrlEncoded
	@POST("/client/enginer/getShow.do")
	void getShow(@Field("signature") String signature, @Field("appid") String appid,
			   @Field("timestamp") String timestamp, @Field("lol") String lol,
			   @Field("message") String message, BaseCallback<EnginerServer>
					callBack);

	/**
	 * Adds a question or answer and gets back only a Code, the same result type as register.
	 */
	@FormUrlEncoded
	@POST("/client/answer/addAnswer.do")
	void addAnswer(@Field("signature") String signature, @Field("appid") String appid,
						@Field("timestamp") String timestamp, @Field("lol") String lol,
						@Field("message") String message, BaseCallback<Code>
								   callBack);

	/**
	 * Adds a comment, again with a Code reply. Comments are read back through getCommentByShop and
	 * getCommentByCommodity, which both return CommentService.
	 */
	@FormUrlEncoded
	@POST("/client/comment/addComment.do")
	void addComment(@Field("signature") String signature, @Field("appid") String appid,
				   @Field("timestamp") String timestamp, @Field("lol") String lol,
				   @Field("message") String message, BaseCallback<Code>
						   callBack);
	// 获取技师列表
	@FormUrlEncoded
	@POST("/client/enginer/getEnginerByDistance.do")
	void getEnginerByDistance(@Field("signature") String signature,
							  @Field("appid") String appid,
							  @Field("timestamp") String timestamp,
							  @Field("lol") String lol,
							  @Field("message") String message,
							  BaseCallback<EnginerService> callBack);

	// 获取提问列表
	@FormUrlEncoded
	@POST("/client/answer/getListByAnswer.do")
	void getListByAnswer(@Field("signature") String signature,
						  @Field("appid") String appid,
						  @Field("timestamp") String timestamp,
						  @Field("lol") String lol,
						  @Field("message") String message,
						  BaseCallback<AnswerServer> callBack);

	// 获取回复列表
	@FormUrlEncoded
	@POST("/client/answer/getReplay.do")
	void getReplay(@Field("signature") String signature,
						 @Field("appid") String appid,
						 @Field("timestamp") String timestamp,
						 @Field("lol") String lol,
						 @Field("message") String message,
						 BaseCallback<ReplayService> callBack);

	/**
	 * Shares the login path prefix /client/appMember and its MemberService result type.
	 */
	@FormUrlEncoded
	@POST("/client/appMember/resetPwd.do")
	void resetPwd(@Field("signature") String signature,
				   @Field("appid") String appid,
				   @Field("timestamp") String timestamp,
				   @Field("lol") String lol,
				   @Field("message") String message,
				   BaseCallback<MemberService> callBack);


	/**
	 * Coupons held by the member come back as CouponServer, while getCouponByMemUse below returns
	 * CouponUse. The two coupon calls therefore need different callback types.
	 */
	@FormUrlEncoded
	@POST("/client/coupon/getCouponByMem.do")
	void getCouponByMem(@Field("signature") String signature,@Field("appid") String appid,
						@Field("timestamp") String timestamp,@Field("lol") String lol,
						@Field("message") String message,BaseCallback<CouponServer> callBack);

	// 获取优惠记录表
	@FormUrlEncoded
	@POST("/client/coupon/getCouponByMemUse.do")
	void getCouponByMemUse(@Field("signature") String signature,@Field("appid") String appid,
						   @Field("timestamp") String timestamp,@Field("lol") String lol,
						   @Field("message") String message,BaseCallback<CouponUse> callBack);

	// 获取分局信息
	@FormUrlEncoded
	@POST("/client/road/getListByRoad.do")
	void getListByRoad(@Field("signature") String signature,@Field("appid") String appid,
					   @Field("timestamp") String timestamp,@Field("lol") String lol,
					   @Field("message") String message,BaseCallback<RoadService> callBack);

	// 获取商铺商品子类型
	@FormUrlEncoded
	@POST("/client/commodity/getCommodityChildType.do")
	void getCommodityChildType(@Field("signature") String signature,@Field("appid") String appid,
							   @Field("timestamp") String timestamp,@Field("lol") String lol,
							   @Field("message") String message,BaseCallback<CommodityTypeService> callBack);

	// 根据商品ID获取商品信息
	@FormUrlEncoded
	@POST("/client/commodity/getCommodityById.do")
	void getCommodityById(@Field("signature") String signature,@Field("appid") String appid,
						  @Field("timestamp") String timestamp,@Field("lol") String lol,
						  @Field("message") String message,BaseCallback<commodityRespon> callBack);

	// 根据商品ID获取评论
	@FormUrlEncoded
	@POST("/client/comment/getCommentByCommodity.do")
	void getCommentByCommodity(@Field("signature") String signature,@Field("appid") String appid,
							   @Field("timestamp") String timestamp,@Field("lol") String lol,
							   @Field("message") String message,BaseCallback<CommentService> callBack);
}
