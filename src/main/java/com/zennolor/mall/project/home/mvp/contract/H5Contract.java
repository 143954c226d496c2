/*
 * Defines the H5 screen's contract: the view exposes its activity and RxPermissions, starts camera
 * or album picking, and switches between content, empty and network states, while the model adds
 * nothing.
 */
package com.zennolor.mall.project.home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface H5Contract {

    interface View extends IView {

        Activity getActivity();

        void getPicFromCamera();
        void getPicFromAlbm();

        RxPermissions getRxPermissions();

        void showContent();

        void showEmpty();

        void showNetwork();
    }

    interface Model extends IModel {
    }
}
