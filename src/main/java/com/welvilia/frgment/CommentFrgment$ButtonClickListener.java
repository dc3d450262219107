package com.welvilia.frgment;

import android.view.View;

class CommentFrgment$ButtonClickListener implements View.OnClickListener {
 final CommentFrgment frgment;

 CommentFrgment$ButtonClickListener(CommentFrgment frgment) {
   this.frgment = frgment;
 }

 @Override
 public void onClick(View v) {
   this.frgment.loadMoreButton.setText("数据加载中");
   CommentFrgment commentFrgment = this.frgment;
   commentFrgment.page = (1 + commentFrgment.page);
   try {
     this.frgment.loadComments();
   } catch (Exception e) {
   }
 }
}
