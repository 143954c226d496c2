/*
 * Declares the View and Model interfaces of the home fragment's MVP pieces; the View adds
 * showNetwork, showEmpty and an Activity getter, the Model nothing.
 */
package com.zennolor.mall.project.home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface HomeFragmentContract {
    interface View extends IView {
        void showNetwork();
        void showEmpty();
        Activity getActivity();
    }
    interface Model extends IModel {

    }
}
