/*
 * Shows the services a given shop offers as a sectioned, checkable list and reports the user's
 * selection to the hosting activity. When the view is first created, initViews shows a progress
 * dialog and loadServices sends a signed, encrypted request for the shop's commodities. The
 * callback regroups the returned items under five header rows and attaches the adapter. The
 * adapter draws headers and priced items with two layouts and keeps the checked commodities in its
 * own list, passing that list to the FragmentListener on every check change. Tapping a non-header
 * row opens ServiceActivity with that commodity.
 */
package com.welvilia.frgment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.ServiceActivity;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Commodity;
import com.welvilia.model.param.CommodityParam;
import com.welvilia.model.param.CommodityService;
import com.welvilia.model.param.Shop;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.myView.MyListView;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceFrgment extends Fragment {
    /**
     * Kept across view recreation, so onCreateView returns the same inflated tree, with its
     * already filled list, again.
     */
    View rootView = null;
    MyListView listView = null;
    /**
     * Flattened rows in display order, header rows included; the item click handler and the
     * adapter index into this same list object, so their positions line up.
     */
    List<Commodity> commodities = new ArrayList<Commodity>();
    private Shop shop = null;
    /**
     * Created on the first successful response and null until then.
     */
    ServiceFrgment.Adapter_MyListView_Service adapter;
    /**
     * Set in onAttach from the host activity; the adapter's check handler calls it.
     */
    ServiceFrgment.FragmentListener listener;
    MyApplication app;

    /**
     * Implemented by the host activity to receive the current checked commodities.
     */
    public interface FragmentListener {
        void onCommoditiesChanged(List<Commodity> commodities);
    }

    /**
     * Keeps the shop whose services are loaded; only Shop's getters are used on it afterwards.
     */
    public ServiceFrgment(shopWithBLOBs shop) {
        this.shop = shop;
    }

    /**
     * The param JSON holds only the shop id and is encrypted with Des3.encrypt; the MD5 digest is
     * taken of the encrypted text, not the plain JSON; the signature combines account id, the
     * per-account key, that digest and the timestamp. Timestamp, digest and encrypted param are
     * sent next to the signature. Any crypto exception propagates to initViews, which only prints
     * it.
     */
    private void loadServices() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SignatureUtil signatureUtil = new SignatureUtil();
        String secretKey = signatureUtil.getSignKey(Global.accountId);
        // Captured once, so the signed timestamp and the sent timestamp are the same value.
        long timestamp = System.currentTimeMillis();
        CommodityParam commodityPram = new CommodityParam();
        commodityPram.setCommodityShopId(shop.getShopId());
        String requestParam = new Gson().toJson(commodityPram);
        requestParam = Des3.encrypt(requestParam);
        String requestParamDigest = signatureUtil.digest(requestParam, "MD5");
        String signature = signatureUtil.sign(Global.accountId, secretKey, requestParamDigest, timestamp);
        // The timestamp is sent as its decimal string, e.g. 1234 becomes "1234".
        ApiServices.getAppService().getCommodityByShop(signature, Global.accountId, String.valueOf(timestamp), requestParamDigest, requestParam, new BaseCallback<CommodityService>(getActivity()) {

            @Override
            public void success(CommodityService commodityService, Response response) {
                // Only code "200" fills the list; "213" shows a notice, and any other code does
                // neither, though the dialog is still dismissed below.
                if (commodityService.getCode().equals("200")) {
                    // An empty result adds no header rows at all, leaving the list empty.
                    if (commodityService.getDate().size() > 0) {
                        // Category header rows are marked with the type id "#"
                        Commodity washCar=new Commodity();
                        washCar.setCommodityTypeId("#");
                        washCar.setCommodityName("洗车");
                        Commodity support=new Commodity();
                        support.setCommodityTypeId("#");
                        support.setCommodityName("保养");
                        Commodity maintainance=new Commodity();
                        maintainance.setCommodityTypeId("#");
                        maintainance.setCommodityName("维修");
                        Commodity clean=new Commodity();
                        clean.setCommodityTypeId("#");
                        clean.setCommodityName("美容");
                        Commodity set=new Commodity();
                        set.setCommodityTypeId("#");
                        set.setCommodityName("套餐");
                        // Each section is built by scanning the whole result once, in the fixed
                        // type order 1, 3, 2, 5, 4, and each header comes before its items, which
                        // keep server order. For example, items typed [3, 1, 1] become header, 1,
                        // 1, header, 3, followed by the other three headers with nothing under
                        // them. Items with any other type id are left out.
                        commodities.add(washCar);
                        for(int i=0;i<commodityService.getDate().size();i++){
                            // equals is called on the item's type id, so every returned item must
                            // carry a non-null type id.
                            if(commodityService.getDate().get(i).getCommodityTypeId().equals("1"))
                                commodities.add(commodityService.getDate().get(i));
                        }
                        commodities.add(support);
                        for(int j=0;j<commodityService.getDate().size();j++){
                            if(commodityService.getDate().get(j).getCommodityTypeId().equals("3"))
                                commodities.add(commodityService.getDate().get(j));
                        }
                        commodities.add(maintainance);
                        for(int z=0;z<commodityService.getDate().size();z++){
                            if(commodityService.getDate().get(z).getCommodityTypeId().equals("2"))
                                commodities.add(commodityService.getDate().get(z));
                        }
                        commodities.add(set);
                        for(int qq=0;qq<commodityService.getDate().size();qq++){
                            if(commodityService.getDate().get(qq).getCommodityTypeId().equals("5"))
                                commodities.add(commodityService.getDate().get(qq));
                        }
                        commodities.add(clean);
                        for(int s=0;s<commodityService.getDate().size();s++){
                            if(commodityService.getDate().get(s).getCommodityTypeId().equals("4"))
                                commodities.add(commodityService.getDate().get(s));
                        }
                    }
                    // The adapter holds the commodities list by reference, so it is created only
                    // once.
                    if (adapter == null) {
                        adapter = new ServiceFrgment.Adapter_MyListView_Service(commodities, getActivity());
                        listView.setAdapter(adapter);
                    }
                } else if (commodityService.getCode().equals("213")) {
                    Toast.makeText(getActivity(), "这个商家尚未上架服务项目", Toast.LENGTH_SHORT).show();
                }
                // Dismissed here whatever the code, and also in failure below, so the dialog
                // opened in initViews is closed on both paths.
                if (app.progressDialog.isShowing())
                    app.progressDialog.dismiss();
                // The base callback runs after the local handling.
                super.success(commodityService, response);
            }

            @Override
            public void failure(RetrofitError error) {
                if (app.progressDialog.isShowing())
                    app.progressDialog.dismiss();
                super.failure(error);
            }
        });
    }
    /**
     * Runs only once per fragment instance because of the guard in onViewCreated. app must be
     * assigned before loadServices, because both callbacks use app.progressDialog.
     */
    private void initViews(View rootView){
        listView=(MyListView)rootView.findViewById(R.id.shop_service_listview);
         app=(MyApplication) getActivity().getApplicationContext();
        try {
            app.showProgressDialog(getActivity(),R.layout.progress_dialog);
            // An exception thrown while the request is being built stops it from being sent and is
            // only printed.
            loadServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows carry "#" and do nothing when tapped; only real commodities open the
                // detail screen.
                if(!commodities.get(position).getCommodityTypeId().equals("#")) {
                    Intent intent = new Intent();
                    // The whole Commodity object goes into the "date" extra.
                    intent.putExtra("date", commodities.get(position));
                    intent.setClass(getActivity(), ServiceActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement FragmentListener; otherwise this cast throws ClassCastException
        // when the fragment attaches.
        listener = (ServiceFrgment.FragmentListener)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls reuse the tree together with its populated list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.exchange_shop_service_frgment, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so the cached tree is removed from its previous
        // container before it is returned for attaching again.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // listView is set in initViews, so this guard makes the load run only on the first view
        // creation.
        if (listView == null)
            initViews(rootView);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Rows mix headers and commodities; items collects the checked commodities separately from the
     * rows.
     */
    class Adapter_MyListView_Service extends BaseAdapter {
        /**
         * commodities is assigned in the constructor to the fragment's list; items starts empty
         * and lives as long as the adapter.
         */
        List<Commodity> commodities,items= new ArrayList<Commodity>();
        private Context context;

        public Adapter_MyListView_Service(List commodities, Context context) {
            super();
            this.commodities = commodities;
            this.context = context;
        }

        @Override
        public int getCount() {
            return commodities.size();
        }

        @Override
        public Object getItem(int position) {
            return commodities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's position doubles as its id.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make the list recycle header views only for header rows and item
            // views only for item rows, so a convertView always matches the layout chosen in
            // getView.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 for "#" header rows and 0 for commodities; this must agree with the branch in
            // getView.
            return commodities.get(position).getCommodityTypeId().equals("#") ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            if(commodities.get(position).getCommodityTypeId().equals("#")) {
                // A recycled convertView already carries its ViewHolder as its tag, so the
                // findViewById lookups happen only on first inflation.
                if (convertView == null) {
                    // Header layout; its holder looks up the same ids as item rows, but only
                    // nameView is set for headers below.
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_service_header_item, null);
                    holder = new ViewHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.shop_service_header_name);
                    holder.priceView = (TextView) convertView.findViewById(R.id.item_shop_service_price);
                    holder.oldPriceView = (TextView) convertView.findViewById(R.id.item_shop_service_old_price);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_shop_service_checkbox);
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();
            }else {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_service_item, null);
                    holder = new ViewHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.shop_service_header_name);
                    holder.priceView = (TextView) convertView.findViewById(R.id.item_shop_service_price);
                    holder.oldPriceView = (TextView) convertView.findViewById(R.id.item_shop_service_old_price);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_shop_service_checkbox);
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();
            }
            if(commodities.get(position).getCommodityTypeId().equals("#")){
                holder.nameView.setText(commodities.get(position).getCommodityName());
            }else {
                holder.nameView.setText(commodities.get(position).getCommodityName());
                holder.priceView.setText(commodities.get(position).getCommodityPrice().toString() + "元");
                // The old listener is cleared before setChecked, so restoring a recycled
                // checkbox's state does not fire the previous row's listener and change items.
                holder.checkBox.setOnCheckedChangeListener(null);
                // Checked state comes from items, not from the view, so it survives scrolling and
                // recycling; membership is decided by Commodity.equals.
                holder.checkBox.setChecked(items.contains(commodities.get(position)));
                // A new listener bound to this position replaces the one removed above.
                holder.checkBox.setOnCheckedChangeListener(new singleClick(position, holder));
                holder.oldPriceView.setText(commodities.get(position).getCommodityOldPrice().toString() + "元");
                // Strike-through marks the old price shown next to the current one.
                holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            return convertView;
        }

        /**
         * Captures its row's commodity when the row is bound and updates items on each check
         * change.
         */
        class singleClick implements OnCheckedChangeListener {
            Commodity commodity = null;
            int position = 0;
            ViewHolder holder;

            public singleClick(int position, ViewHolder holder) {
                this.position = position;
                this.holder = holder;
                commodity = commodities.get(position);
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The listener gets the adapter's own items list, not a copy, after every add
                    // or remove.
                    items.add(commodity);
                    listener.onCommoditiesChanged(items);
                } else {
                    // remove(Object) drops the first element equal to the commodity; if none is
                    // present, items is unchanged but the listener is still notified.
                    items.remove(commodity);
                    listener.onCommoditiesChanged(items);
                }
            }
        }
        /**
         * Per-view cache of child views, stored as the view's tag.
         */
        class ViewHolder {
            TextView nameView;
            TextView priceView;
            TextView oldPriceView;
            CheckBox checkBox;
        }
    }
}
