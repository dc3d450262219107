/*
 * Shows the child service categories under a parent category chosen by the caller, and opens a
 * sorted service list for the category the user taps. initViews reads the parent id from the
 * intent, wires the back button and the list clicks, shows the shared loading dialog and calls
 * loadTypes. loadTypes sends an encrypted, signed request, and handleTypes fills the list from the
 * reply. The types field is set only by a successful reply and backs both the adapter and the
 * click handler. The application's loading dialog is dismissed on both the success and the failure
 * path.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.adapter.Adapter_GridView_service;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.CommodityParam;
import com.welvilia.model.param.CommodityType;
import com.welvilia.model.param.CommodityTypeService;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommodityTypeActivity extends Activity {
    MyApplication app;
    ListView typeListView;
    String parentId;
    /**
     * Null until a reply with code "200" and a non-empty list arrives. The click handler indexes
     * it by position, so it must hold the same list the adapter shows.
     */
    List<CommodityType> types = null;
    Adapter_GridView_service adapter;

    private void initViews(){
        app = (MyApplication)getApplicationContext();

        // The caller must pass the parent category id under "id", because a missing extra makes
        // the equals call below throw. Only the ids "4", "6" and "1" set a title; any other id
        // keeps the layout's default text.
        parentId =  getIntent().getStringExtra("id");
        if(parentId.equals("4")){
            ((TextView)findViewById(R.id.commodityTypeTitle)).setText("保养维修");

        }else if(parentId.equals("6")){
            ((TextView)findViewById(R.id.commodityTypeTitle)).setText("车辆美容");

        }else if(parentId.equals("1")){
            ((TextView)findViewById(R.id.commodityTypeTitle)).setText("洗车分类");

        }
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        typeListView = (ListView)findViewById(R.id.typeListView);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The next screen receives the parent id under "type_id", plus the name and id of
                // the tapped child type.
                intent.putExtra("type_id", parentId);
                intent.putExtra("CommoditytypeName",types.get(position).getCommoditytypeName());
                intent.putExtra("CommoditytypeId",types.get(position).getCommoditytypeId());
                intent.setClass(CommodityTypeActivity.this,ServicesSortedListActivity.class);
                CommodityTypeActivity.this.startActivity(intent);
            }
        });

        // The dialog is shown before the request is built. Exceptions from encryption or signing
        // are caught here and not reported, and the dialog then stays on screen.
        try {
            app.showLoadingDialog(CommodityTypeActivity.this, R.layout.waiting_dialog);
            loadTypes();
        }catch (Exception e){
        }
    }

    // Sends the encrypted and signed request for the child types of parentId
    private void loadTypes() throws UnsupportedEncodingException,InvalidAlgorithmParameterException,InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The request is built in a fixed order. The parameter object is serialized to JSON and
        // the JSON is encrypted with Des3. Then the MD5 digest of the encrypted text is taken, and
        // the signature covers the account id, the sign key, that digest and the timestamp. The
        // same timestamp is sent in string form along with the digest and the content.
        SignatureUtil signatureUtil = new SignatureUtil();
        String signKey = signatureUtil.getSignKey(Global.accountId);
        long timestamp = System.currentTimeMillis();
        CommodityParam commodityParam = new CommodityParam();
        commodityParam.setCommoditytypeParentId(parentId);
        Gson gson = new Gson();
        String json = gson.toJson(commodityParam);
        String content = Des3.encrypt(json);
        String digestString = signatureUtil.digest(content,"MD5");
        String sign = signatureUtil.sign(Global.accountId,signKey,digestString,timestamp);
        ApiServices.getAppService().getCommodityChildType(sign, Global.accountId, String.valueOf(timestamp), digestString, content, new BaseCallback(CommodityTypeActivity.this) {
            @Override
            public void success(Object o, Response response) {
                // The reply is cast to CommodityTypeService, so the API call must deliver that
                // type. Local handling runs before BaseCallback's own success logic.
                handleTypes((CommodityTypeService)o,response);
                super.success(o, response);
            }
            @Override
            public void failure(RetrofitError error) {
                if (app.loadingDialog.isShowing()) {
                    app.loadingDialog.dismiss();
                    Toast.makeText(CommodityTypeActivity.this,"获取分类失败，请稍候重新尝试",Toast.LENGTH_SHORT).show();
                }
                super.failure(error);
            }
        });
    }

    private void handleTypes(CommodityTypeService commodityTypeService, Response response) {

        // A "200" reply with an empty list leaves the previous types and adapter untouched and
        // shows no message. Any other code shows the no-category toast.
        if(commodityTypeService.getCode().equals("200")) {
            if (commodityTypeService.getDate().size()>0) {
                types = commodityTypeService.getDate();
                adapter = new Adapter_GridView_service(CommodityTypeActivity.this,types);
                typeListView.setAdapter(adapter);
            }
        }else{
            Toast.makeText(CommodityTypeActivity.this,"暂时没有该分类",Toast.LENGTH_SHORT).show();
        }
        if (app.loadingDialog.isShowing()){
            app.loadingDialog.dismiss();}
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_type);
        initViews();
    }
}
