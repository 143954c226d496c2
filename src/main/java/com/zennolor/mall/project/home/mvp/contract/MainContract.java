/*
 * Groups the empty View and Model interfaces shared by the main activity's MVP pieces.
 */
package com.zennolor.mall.project.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainContract {
    interface View extends IView {
    }
    interface Model extends IModel {

    }
}
