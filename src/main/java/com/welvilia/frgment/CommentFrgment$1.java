package com.welvilia.frgment;

import android.app.Activity;
import android.view.View;

import com.welvilia.adapter.Adapter_ListView_Comment;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.CommentService;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentFrgment$1 extends BaseCallback<CommentService> {

 final CommentFrgment frgment;

 CommentFrgment$1(CommentFrgment frgment, Activity activity)
 {
   super(activity);
   this.frgment = frgment;
 }

 public void handleResponse(CommentService service, Response response)
 {
   if (this.frgment.app.progressDialog.isShowing()) {
     this.frgment.app.progressDialog.dismiss();
   }
   if (service.getCode().equals("200")) {
     if (service.getDate().getList().size() > 0) {
       this.frgment.comments.addAll(service.getDate().getList());
       this.frgment.loadMoreButton.setText("加载更多评论");
       this.frgment.adapter = new Adapter_ListView_Comment(this.frgment.getActivity(), this.frgment.comments);
       this.frgment.listView.setAdapter(this.frgment.adapter);
     }
     if (!service.getDate().getHasNextPage()) {
       this.frgment.footerView.setVisibility(View.GONE);
     }
   } else if (this.frgment.app.progressDialog.isShowing()) {
     this.frgment.app.progressDialog.dismiss();
   }
   super.success(service, response);
 }

 @Override
 public void failure(RetrofitError error)
 {
   // 这一页没有取到，下次加载更多时再取它
   this.frgment.page--;
   this.frgment.loadMoreButton.setText("加载更多评论");
   if (this.frgment.app.progressDialog.isShowing()) {
     this.frgment.app.progressDialog.dismiss();
   }
   super.failure(error);
 }

 @Override
 public void success(CommentService service, Response response)
 {
   handleResponse(service, response);
 }
}
