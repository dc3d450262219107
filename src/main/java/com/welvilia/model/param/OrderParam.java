/*
 * Collects the inputs of order requests: member, shop, voucher, order and commodity identifiers,
 * an array of ids, paging values, contact details and a point count. Setters store values as
 * given, with no trimming or checks, unlike Order.
 */
package com.welvilia.model.param;

public class OrderParam {
    private String orderMemId;//订单会员
    /**
     * An int here, while Order.orderFromType is a Boolean; no conversion between the two is done
     * in these classes.
     */
    private int orderFromType;//来源方式
    private String orderVoucherId;//优惠券
    private String orderShopId;//拂取门店id
    private String orderId;
    /**
     * The array reference is stored and returned as is, so later changes the caller makes to the
     * array show through getIds.
     */
    private String[]ids;
    /**
     * The primitive paging fields default to 0 when not set, and nothing here checks that page or
     * pageSize is positive.
     */
    private int pageSize;
    private int page;
    private String orderName;
    private String orderPhone;
    private String commodityId;
    private String corderSn;
    /**
     * point is a primitive int that defaults to 0, so an unset value cannot be told apart from
     * zero.
     */
    private int point;


    public String getCommodityId() {
        return commodityId;
    }

    public String getCorderSn() {
        return corderSn;
    }

    public String[] getIds() {
        return ids;
    }

    public int getOrderFromType() {
        return orderFromType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMemId() {
        return orderMemId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public String getOrderShopId() {
        return orderShopId;
    }

    public String getOrderVoucherId() {
        return orderVoucherId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPoint() {
        return point;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCorderSn(String corderSn) {
        this.corderSn = corderSn;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public void setOrderFromType(int orderFromType) {
        this.orderFromType = orderFromType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMemId(String orderMemId) {
        this.orderMemId = orderMemId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public void setOrderShopId(String orderShopId) {
        this.orderShopId = orderShopId;
    }

    public void setOrderVoucherId(String orderVoucherId) {
        this.orderVoucherId = orderVoucherId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
