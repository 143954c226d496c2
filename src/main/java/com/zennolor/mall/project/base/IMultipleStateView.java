/*
 * Declares the calls a screen uses to switch between content, loading, empty, error and no-network
 * states.
 */
package com.zennolor.mall.project.base;

import com.jess.arms.mvp.IView;

/**
 * 显示各种状态view
 **/
public interface IMultipleStateView extends IView {

    /**
     * 显示无网络异常页面
     */
    void showNetErrorView();

    /**
     * 显示出错页面
     */
    void showErrorView();

    void showContentView();

    void showProgressView();

    void showEmptyView();

}
