/*
 * Carries one order's data as a mutable, serializable bean whose private fields are reached only
 * through getter and setter pairs. There is no logic beyond what the setters do on input. Each
 * String setter trims its argument and passes null through unchanged, while the BigDecimal,
 * Integer and Boolean setters store the value exactly as given. No field is derived from another,
 * so prices, states and times agree only if the caller sets them consistently. OrderAndShop
 * extends this class with shop fields.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable so instances can be written to Java object streams; every field type
 * used here (String, BigDecimal, Integer, Boolean, int) is itself serializable.
 */
public class Order implements Serializable {
	/**
	 * Times are plain Strings with no parsing or format check, so any text is accepted after
	 * trimming.
	 */
	private String orderCommentTime;

	private String orderDiscountNo;

	/**
	 * Money amounts are BigDecimal and keep the caller's scale, so 5.0 and 5.00 are stored as
	 * different scales.
	 */
	private BigDecimal orderDiscountPrice;

	private String orderField1;

	private String orderFinishTime;

	private String orderFirld2;

	private BigDecimal orderFreightPrice;

	private String orderGroupNo;
	
	/**
	 * Wrapper fields like this Integer start as null, which lets a caller tell an unset value from
	 * zero.
	 */
	private Integer orderGroupNum;

	private String orderId;

	private String orderInsideNo;

	private String orderInvoice;

	private String orderMessage;

	private String orderName;

	private String orderNo;

	private String orderOutNo;

	private String orderPayMessage;

	private String orderPayTime;

	private String orderPayType;

	private String orderPaytypeId;

	private String orderPaytypeCode;

	private String orderPaytypeName;

	private String orderPhone;

	private Integer orderUsePoint;

	/**
	 * Boolean wrappers have three states: null when never set, plus true and false.
	 */
	private Boolean orderRefundState;

	private Boolean orderReturnState;

	private Boolean orderSellComment;

	private String orderSellTime;

	private String orderShopId;

	/**
	 * Unlike the wrapper fields, orderState is a primitive int, so a new Order reports 0 rather
	 * than null and its setter cannot take null.
	 */
	private int orderState;

	private BigDecimal orderTcomPrice;

	private String orderTime;

	private Boolean orderType;

	private String orderVoucherId;

	private String orderVoucherNo;

	private Integer orderVoucher;

	private BigDecimal orderPrice;
	
	private Integer orderPoint;
	
    private Boolean orderCommentState;
    
    private BigDecimal orderRefundMoney;
    
    private Boolean orderFromType;
    
    public Boolean getOrderCommentState() {
		return orderCommentState;
	}

	public void setOrderCommentState(Boolean orderCommentState) {
		this.orderCommentState = orderCommentState;
	}

	public String getOrderCommentTime() {
		return orderCommentTime;
	}

	public void setOrderCommentTime(String orderCommentTime) {
		// Trims leading and trailing whitespace but keeps null as null; for example "  12:00 " is
		// stored as "12:00", and an all-blank "   " becomes the empty string rather than null.
		this.orderCommentTime = orderCommentTime == null ? null : orderCommentTime.trim();
	}

	public String getOrderDiscountNo() {
		return orderDiscountNo;
	}

	public void setOrderDiscountNo(String orderDiscountNo) {
		this.orderDiscountNo = orderDiscountNo == null ? null : orderDiscountNo.trim();
	}

	public BigDecimal getOrderDiscountPrice() {
		return orderDiscountPrice;
	}

	public void setOrderDiscountPrice(BigDecimal orderDiscountPrice) {
		// No copy or rounding is done and the same instance is stored; BigDecimal is immutable, so
		// sharing it cannot change the stored amount.
		this.orderDiscountPrice = orderDiscountPrice;
	}

	public String getOrderField1() {
		return orderField1;
	}

	public void setOrderField1(String orderField1) {
		this.orderField1 = orderField1 == null ? null : orderField1.trim();
	}

	public String getOrderFinishTime() {
		return orderFinishTime;
	}

	public void setOrderFinishTime(String orderFinishTime) {
		this.orderFinishTime = orderFinishTime == null ? null : orderFinishTime.trim();
	}

	public String getOrderFirld2() {
		return orderFirld2;
	}

	public void setOrderFirld2(String orderFirld2) {
		// Trims like the other String setters; the property keeps the spelling orderFirld2 in its
		// field, getter and setter.
		this.orderFirld2 = orderFirld2 == null ? null : orderFirld2.trim();
	}

	public BigDecimal getOrderFreightPrice() {
		return orderFreightPrice;
	}

	public void setOrderFreightPrice(BigDecimal orderFreightPrice) {
		this.orderFreightPrice = orderFreightPrice;
	}

	public String getOrderGroupNo() {
		return orderGroupNo;
	}

	public void setOrderGroupNo(String orderGroupNo) {
		this.orderGroupNo = orderGroupNo == null ? null : orderGroupNo.trim();
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		// The identifier is trimmed too, so surrounding spaces never reach the stored orderId.
		this.orderId = orderId == null ? null : orderId.trim();
	}

	public String getOrderInsideNo() {
		return orderInsideNo;
	}

	public void setOrderInsideNo(String orderInsideNo) {
		this.orderInsideNo = orderInsideNo == null ? null : orderInsideNo.trim();
	}

	public String getOrderInvoice() {
		return orderInvoice;
	}

	public void setOrderInvoice(String orderInvoice) {
		this.orderInvoice = orderInvoice == null ? null : orderInvoice.trim();
	}

	public String getOrderMessage() {
		return orderMessage;
	}

	public void setOrderMessage(String orderMessage) {
		this.orderMessage = orderMessage == null ? null : orderMessage.trim();
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName == null ? null : orderName.trim();
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo == null ? null : orderNo.trim();
	}

	public String getOrderOutNo() {
		return orderOutNo;
	}

	public void setOrderOutNo(String orderOutNo) {
		this.orderOutNo = orderOutNo == null ? null : orderOutNo.trim();
	}

	public String getOrderPayMessage() {
		return orderPayMessage;
	}

	public void setOrderPayMessage(String orderPayMessage) {
		this.orderPayMessage = orderPayMessage == null ? null : orderPayMessage.trim();
	}

	public String getOrderPayTime() {
		return orderPayTime;
	}

	public void setOrderPayTime(String orderPayTime) {
		this.orderPayTime = orderPayTime == null ? null : orderPayTime.trim();
	}

	public String getOrderPayType() {
		return orderPayType;
	}

	public void setOrderPayType(String orderPayType) {
		this.orderPayType = orderPayType == null ? null : orderPayType.trim();
	}

	public String getOrderPaytypeId() {
		return orderPaytypeId;
	}

	public void setOrderPaytypeId(String orderPaytypeId) {
		this.orderPaytypeId = orderPaytypeId == null ? null : orderPaytypeId.trim();
	}

	public String getOrderPaytypeCode() {
		return orderPaytypeCode;
	}

	public void setOrderPaytypeCode(String orderPaytypeCode) {
		this.orderPaytypeCode = orderPaytypeCode == null ? null : orderPaytypeCode.trim();
	}

	public String getOrderPaytypeName() {
		return orderPaytypeName;
	}

	public void setOrderPaytypeName(String orderPaytypeName) {
		this.orderPaytypeName = orderPaytypeName == null ? null : orderPaytypeName.trim();
	}

	public String getOrderPhone() {
		return orderPhone;
	}

	public void setOrderPhone(String orderPhone) {
		// Only outer whitespace is removed; spaces or dashes inside the number are kept.
		this.orderPhone = orderPhone == null ? null : orderPhone.trim();
	}

	public Integer getOrderUsePoint() {
		return orderUsePoint;
	}

	public void setOrderUsePoint(Integer orderUsePoint) {
		// Stores null as given, so getOrderUsePoint may return null, and unboxing that result into
		// an int throws NullPointerException.
		this.orderUsePoint = orderUsePoint;
	}

	public Boolean getOrderRefundState() {
		return orderRefundState;
	}

	public void setOrderRefundState(Boolean orderRefundState) {
		this.orderRefundState = orderRefundState;
	}

	public Boolean getOrderReturnState() {
		return orderReturnState;
	}

	public void setOrderReturnState(Boolean orderReturnState) {
		this.orderReturnState = orderReturnState;
	}

	public Boolean getOrderSellComment() {
		return orderSellComment;
	}

	public void setOrderSellComment(Boolean orderSellComment) {
		this.orderSellComment = orderSellComment;
	}

	public String getOrderSellTime() {
		return orderSellTime;
	}

	public void setOrderSellTime(String orderSellTime) {
		this.orderSellTime = orderSellTime == null ? null : orderSellTime.trim();
	}

	public String getOrderShopId() {
		return orderShopId;
	}

	public void setOrderShopId(String orderShopId) {
		this.orderShopId = orderShopId == null ? null : orderShopId.trim();
	}

	/**
	 * Returns the primitive directly, so callers never see null here.
	 */
	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		// Any int is accepted; the class places no limit on which state values are valid.
		this.orderState = orderState;
	}

	public BigDecimal getOrderTcomPrice() {
		return orderTcomPrice;
	}

	public void setOrderTcomPrice(BigDecimal orderTcomPrice) {
		this.orderTcomPrice = orderTcomPrice;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime == null ? null : orderTime.trim();
	}

	public Boolean getOrderType() {
		return orderType;
	}

	public void setOrderType(Boolean orderType) {
		this.orderType = orderType;
	}

	public String getOrderVoucherId() {
		return orderVoucherId;
	}

	public void setOrderVoucherId(String orderVoucherId) {
		this.orderVoucherId = orderVoucherId == null ? null : orderVoucherId.trim();
	}

	public String getOrderVoucherNo() {
		return orderVoucherNo;
	}

	public void setOrderVoucherNo(String orderVoucherNo) {
		this.orderVoucherNo = orderVoucherNo == null ? null : orderVoucherNo.trim();
	}

	public Integer getOrderVoucher() {
		return orderVoucher;
	}

	public void setOrderVoucher(Integer orderVoucher) {
		this.orderVoucher = orderVoucher;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		// orderPrice is set on its own and is not computed from orderDiscountPrice,
		// orderFreightPrice or any other field.
		this.orderPrice = orderPrice;
	}

	public Integer getOrderPoint() {
		return orderPoint;
	}

	public void setOrderPoint(Integer orderPoint) {
		this.orderPoint = orderPoint;
	}

	public Integer getOrderGroupNum() {
		return orderGroupNum;
	}

	public void setOrderGroupNum(Integer orderGroupNum) {
		// orderGroupNum is stored independently of orderGroupNo; nothing here keeps the two
		// consistent.
		this.orderGroupNum = orderGroupNum;
	}

	public BigDecimal getOrderRefundMoney() {
		return orderRefundMoney;
	}

	public void setOrderRefundMoney(BigDecimal orderRefundMoney) {
		// The refund amount is not compared with orderPrice or any other field.
		this.orderRefundMoney = orderRefundMoney;
	}

	public Boolean getOrderFromType() {
		return orderFromType;
	}

	public void setOrderFromType(Boolean orderFromType) {
		// A Boolean here, while OrderParam holds orderFromType as an int; these classes do no
		// conversion between the two.
		this.orderFromType = orderFromType;
	}
}
