/*
 * Makes InvoiceContract.Model resolve to InvoiceModel wherever the invoice component needs the
 * contract's model.
 */
package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.InvoiceContract;
import com.zennolor.mall.project.login.mvp.model.InvoiceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InvoiceModule {
    @Binds
    abstract InvoiceContract.Model bindInvoiceModel(InvoiceModel model);

}
