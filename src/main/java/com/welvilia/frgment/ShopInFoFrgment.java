/*
 * Shows the getShopName, getShopAddress, getShopBanner and getShopKeySeo text of the shop given to
 * the constructor in four text views, filled each time the view is created. The inflated view is
 * cached across view recreation.
 */
package com.welvilia.frgment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Shop;
import com.welvilia.model.param.shopWithBLOBs;

public class ShopInFoFrgment extends Fragment {
    View rootView = null;
    private Shop shop = null;
    private TextView nameView,addressView,keySeoView,bannerView;
    private MyApplication app;


    public ShopInFoFrgment(shopWithBLOBs shop) {
        this.shop = shop;
    }
    /**
     * Uses getView(), so it must run after onCreateView has returned; each call finds the views
     * again and rewrites all four texts.
     */
    private void bindShopInfo(){
        app=(MyApplication) getActivity().getApplicationContext();
        nameView=(TextView)getView().findViewById(R.id.shopInfo_shopName);
        addressView=(TextView)getView().findViewById(R.id.shopInfo_shop_address);
        keySeoView=(TextView)getView().findViewById(R.id.shopInfo_shopKeySeo);
        bannerView=(TextView)getView().findViewById(R.id.shopInfo_shop_banner);
        addressView.setText(shop.getShopAddress());
        bannerView.setText(shop.getShopBanner());
        keySeoView.setText(shop.getShopKeySeo());
        nameView.setText(shop.getShopName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.exchange_shop_info_frgment, null);
        }
        // Detached from any previous parent before reuse, because a view can belong to only one
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding runs on every view creation, not only the first.
        bindShopInfo();
        super.onViewCreated(view, savedInstanceState);
    }
}
