/*
 * Shows a bottom-anchored dialog offering camera, album or cancel, and reports the choice to an
 * OnEndListener. The dialog is built on the first show and reused afterwards. Each button first
 * dismisses it, then camera calls onPhotoEnd and album calls onAlbumEnd. destroy drops the dialog
 * and listener references, so the next show builds a new dialog.
 */
package com.zennolor.mall.project.home.mvp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zennolor.mall.R;

public class PhotoDialog implements View.OnClickListener{

    public interface OnEndListener {
        void onPhotoEnd();
        void onAlbumEnd();
    }
    ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
    private OnEndListener onEndistener;
    private Activity context;

    public PhotoDialog(OnEndListener onEndistener,Activity context){
        this.onEndistener = onEndistener;
        this.context=context;
    }
    private Dialog selectPhotoDialog;
    /**
     * The activity passed here, not the one from the constructor, inflates and owns the dialog,
     * and only on the first call; later calls reuse that dialog even when given another activity.
     */
    public void show(Activity context){
        if(selectPhotoDialog==null){
            View view = View.inflate(context,R.layout.select_photo_container,null);
            view.findViewById(R.id.btn_photo).setOnClickListener(this);
            view.findViewById(R.id.btn_album).setOnClickListener(this);
            view.findViewById(R.id.btn_cancle).setOnClickListener(this);
            selectPhotoDialog=new Dialog(context);
            selectPhotoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            selectPhotoDialog.setContentView(view);
            Window window = selectPhotoDialog.getWindow();

            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.view_animation);
            // A transparent window background replaces the default dialog frame, so only the
            // inflated layout is visible.
            window.setBackgroundDrawable(dw);
            selectPhotoDialog.setCanceledOnTouchOutside(true);
        }
        selectPhotoDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_photo:
                dismiss();
                onEndistener.onPhotoEnd();
                break;
            case R.id.btn_album:
                dismiss();
                onEndistener.onAlbumEnd();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }

    }

    public void destroy(){
        selectPhotoDialog=null;
        onEndistener=null;
    }

    /**
     * Does nothing if show has never run or destroy has cleared the dialog.
     */
    public void dismiss(){
        if(selectPhotoDialog!=null){
            selectPhotoDialog.dismiss();
        }
    }
}
