/*
 * Fills list rows from a caller-supplied list of CommoditySorted entries with shop name, address,
 * price, struck-through old price, commodity name, sale count, shop image and distance. getView
 * inflates a row only when none is offered for reuse, keeps its child views in a ViewHolder stored
 * as the view tag, and rebinds every field on each call. The distance comes from the shop's
 * coordinates and the latitude and longitude held on MyApplication, rounded to two decimals. The
 * image is loaded through FinalBitmap from a URL built on the "image.host" config value.
 */
package com.welvilia.adapter;

import com.welvilia.manor.api.Configs;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.CommoditySorted;
import com.welvilia.util.LatLonUtil;
import com.welvilia.manor.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 服务列表，连同商铺信息和距离一起显示
 */
public class Adapter_ListView_ServicesSortedByType extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so clear() also empties the caller's list.
     */
    private List<CommoditySorted> mList;
    private FinalBitmap finalBitmap; // 获取图片工具类
    private MyApplication myApplication;

    public Adapter_ListView_ServicesSortedByType(Context context, List<CommoditySorted> list) {
        this.mContext = context;
        this.mList = list;
        finalBitmap = FinalBitmap.create(context); // 初始化FinalBitmap
        // getView reads the user's position from this object on every bind. The cast throws
        // ClassCastException unless the app's Application class is MyApplication.
        myApplication = (MyApplication) context.getApplicationContext();
    }

    public void clear(){
        this.mList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // No row to recycle: inflate one and cache its child views in a holder kept as the tag, so
        // reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_sorted, null);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_sorted_shop_name);
            holder.shopAddressView = (TextView) convertView.findViewById(R.id.tv_sorted_address);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_sorted_price);
            holder.commodityNameView = (TextView) convertView.findViewById(R.id.tv_sorted_commodity);
            holder.shopImageView = (ImageView) convertView.findViewById(R.id.iv_sorted_shop);
            holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_sorted_old_price);
            holder.saleNumView = (TextView) convertView.findViewById(R.id.tv_sale_num);
            holder.distanceButton = (Button) convertView.findViewById(R.id.btn_distance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //计算distance：
        Double distanceTemp = LatLonUtil.distance(mList.get(position).getShopLat(), myApplication.latitude, mList.get(position).getShopLon(), myApplication.longitude);
        // LatLonUtil.distance takes shop latitude, user latitude, shop longitude and user
        // longitude, in that order. The result must be finite, since new BigDecimal(double)
        // rejects NaN and infinity.
        BigDecimal bigDecimal = new BigDecimal(distanceTemp);
        // Rounds half up to two decimals, e.g. 1.23456 becomes 1.23. doubleValue drops trailing
        // zeros, so 1.2 shows as "1.2km", not "1.20km".
        double distance = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        holder.shopNameView.setText((mList.get(position).getShopName()));
        holder.shopAddressView.setText(mList.get(position).getShopAddress());
        holder.priceView.setText((mList.get(position).getCommodityPrice()) + "元");
        holder.oldPriceView.setText(mList.get(position).getCommodityOldPrice() + "元");
        // setFlags replaces the paint's flags with strike-through alone. It runs on every bind, so
        // recycled rows keep it.
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 划掉原价
        holder.commodityNameView.setText(mList.get(position).getCommodityName());
        holder.saleNumView.setText(mList.get(position).getCommoditySaleNum() + "单");
        // URL is the configured host, a fixed upload path, then the shop's image name.
        finalBitmap.display(holder.shopImageView, Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/" + mList.get(position).getShopImage());
        holder.distanceButton.setText(String.valueOf(distance) + "km");

        return convertView;
    }

    public static class ViewHolder {

        public ViewHolder(Adapter_ListView_ServicesSortedByType adapter)
        {
            super();
            this.adapter = adapter;
        }
        TextView shopNameView;//商铺名称
        TextView shopAddressView;//商铺地址
        TextView priceView;//商品价格
        TextView commodityNameView;//商品名称
        TextView oldPriceView;//商品原价
        TextView saleNumView;//销售数量
        ImageView shopImageView;//商铺图片
        Button distanceButton;//距离
        final Adapter_ListView_ServicesSortedByType adapter;


    }
}
