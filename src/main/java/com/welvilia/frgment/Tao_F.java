/*
 * Shows four navigation entries and a list of technicians fetched from the server. On each view
 * creation, initViews wires the entries to this fragment's onClick, shows a progress dialog and
 * calls loadTechnicians. Its signed request returns technicians, which showTechnicians turns into
 * tappable rows that open TechnicianDetailActivity. Two entries open LoginActivity instead of
 * their own screen when the user is not logged in.
 */
package com.welvilia.frgment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.FindTechnicianActivity;
import com.welvilia.manor.activity.IAskActivity;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.MyAskActivity;
import com.welvilia.manor.activity.MyTechnicianOrderActivity;
import com.welvilia.manor.activity.TechnicianDetailActivity;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Enginer;
import com.welvilia.model.param.EnginerServer;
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

public class Tao_F extends Fragment implements View.OnClickListener {
    /**
     * Set in showTechnicians to the scroll container that rows are added to.
     */
    private LinearLayout container;
    MyApplication app;
    private FinalBitmap imageLoader;
    private void loadTechnicians() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SignatureUtil signatureUtil = new SignatureUtil();
        String secretKey = signatureUtil.getSignKey(Global.accountId);
        long timestamp = System.currentTimeMillis();
        // Gson serializes a String as a JSON string, so before encryption the plain text is "11"
        // with its double quotes, four characters.
        String requestParam=new Gson().toJson("11");
        requestParam=Des3.encrypt(requestParam);
        // Same scheme as loadServices: the MD5 digest is of the encrypted text and is signed
        // together with account id, per-account key and timestamp.
        String requestParamDigest = signatureUtil.digest(requestParam,"MD5");
        String signature = signatureUtil.sign(Global.accountId,secretKey,requestParamDigest,timestamp);
        ApiServices.getAppService().getShow(signature, Global.accountId, String.valueOf(timestamp), requestParamDigest, requestParam, new BaseCallback<EnginerServer>(getActivity()){
            @Override
            public void success(EnginerServer enginerServer, Response response) {
                // With no view, everything below is skipped, including the dialog dismissal and
                // the super call, since showTechnicians needs the view.
                if(getView()==null)
                    return;
                if(enginerServer.getCode().equals("200")){
                    // A non-empty list is drawn, an empty one only shows a notice, and a code
                    // other than "200" shows a different notice.
                    if(enginerServer.getDate().size()>0)
                        showTechnicians(getView(), enginerServer.getDate());
                    if(enginerServer.getDate().size()==0)
                        Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(getActivity(), "网络访问异常", Toast.LENGTH_SHORT).show();
                // Dismissed for every response code, and also in failure below.
                if(app.progressDialog.isShowing())
                    app.progressDialog.dismiss();
                super.success(enginerServer, response);
            }

            @Override
            public void failure(RetrofitError error) {
                if(app.progressDialog.isShowing())
                    app.progressDialog.dismiss();
                super.failure(error);
            }
        });
    }

    /**
     * app must be set before loadTechnicians, since its callbacks read app.progressDialog; crypto
     * exceptions while building the request are caught and only printed.
     */
    private void initViews(View rootView){
        LinearLayout myAskLayout=(LinearLayout)rootView.findViewById(R.id.technician_myAsk_layout);
        LinearLayout myOrderLayout=(LinearLayout)rootView.findViewById(R.id.technician_myOrder_layout);
        TextView findTechnicianView=(TextView)rootView.findViewById(R.id.technician_findtechnician);
        TextView iAskView=(TextView)rootView.findViewById(R.id.technician_i_ask);
        // All four entries share this fragment's onClick, which tells them apart by view id.
        iAskView.setOnClickListener(this);
        findTechnicianView.setOnClickListener(this);
        myAskLayout.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        app=(MyApplication) getActivity().getApplicationContext();
        try {
            app.showProgressDialog(getActivity(),R.layout.progress_dialog);
            loadTechnicians();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one item_technician row per technician and inserts it at index i of the container,
     * so rows keep server order and sit ahead of any children the container already has.
     */
    final void showTechnicians(View rootView, List<Enginer> enginers) {
        imageLoader=FinalBitmap.create(getActivity());
        container = (LinearLayout) rootView.findViewById(R.id.technician_scroll_container);
        for (int i = 0; i < enginers.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_technician, null);
            // Rows get ids 0 to n-1; each has its own click listener, so these ids never reach
            // this fragment's onClick.
            view.setId(i);
            // A final local, so the anonymous listener below captures this row's technician.
            final Enginer enginer=enginers.get(i);
            view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent();
                                            intent.putExtra("enginer",enginer);
                                            intent.setClass(getActivity(), TechnicianDetailActivity.class);
                                            startActivity(intent);
                                        }
                                    }
            );
            ImageView imageView = (ImageView) view.findViewById(R.id.technician_image);
            TextView nameView = (TextView) view.findViewById(R.id.technician_name);
            TextView skillView = (TextView) view.findViewById(R.id.technician_skill);
            imageLoader.display(imageView,enginers.get(i).getEnginerImage());
            nameView.setText(enginers.get(i).getEnginerName());
            skillView.setText("主修:"+enginers.get(i).getEnginerSkill());
            container.addView(view, i);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four ids wired in initViews reach here; any other id falls to default and does
        // nothing.
        int viewId = v.getId();
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.technician_findtechnician:
                intent.setClass(getActivity(), FindTechnicianActivity.class);
                startActivity(intent);
                break;
            case R.id.technician_myAsk_layout:
                // When the user is not logged in, LoginActivity opens instead of MyAskActivity.
                if(app.isLogin()) {
                    intent.setClass(getActivity(), MyAskActivity.class);
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.technician_i_ask:
                // When the user is not logged in, LoginActivity opens instead of IAskActivity.
                if(app.isLogin()) {
                    intent.setClass(getActivity(), IAskActivity.class);
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Opens MyTechnicianOrderActivity with no login check, unlike the two ask entries.
            case R.id.technician_myOrder_layout:
                intent.setClass(getActivity(), MyTechnicianOrderActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new tree is inflated on every call, so each recreation starts with an empty container.
        View rootView=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_technician, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews, and with it a new request and progress dialog, runs on every view creation.
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

}
