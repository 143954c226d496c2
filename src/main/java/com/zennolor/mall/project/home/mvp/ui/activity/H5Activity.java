/*
 * Hosts the page in a BridgeWebView and serves as the view half of H5Presenter. initData has the
 * presenter request permissions and then load the home URL. getPicFromCamera and getPicFromAlbm
 * open the system camera or album, and onActivityResult turns the answer into a Bitmap and passes
 * it back to the presenter. The remaining methods switch the web view, the network notice and the
 * progress bar on and off.
 */
package com.zennolor.mall.project.home.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zennolor.mall.R;
import com.zennolor.mall.net.Api;
import com.zennolor.mall.project.home.di.component.DaggerH5Component;
import com.zennolor.mall.project.home.mvp.contract.H5Contract;
import com.zennolor.mall.project.home.mvp.presenter.H5Presenter;

import java.io.IOException;

import javax.inject.Inject;

/**
 * The H5 home page in a bridge web view, with loading, content and network-error states. A picture
 * taken with the camera or picked from the album goes to H5Presenter.UploadPhotoCallBack.
 */
public class H5Activity extends BaseActivity<H5Presenter> implements H5Contract.View {

    /**
     * These request codes tell the two picture sources apart in onActivityResult, so they must
     * stay distinct.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.tv_network)
    TextView tv_network;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Supplied by the H5 component and handed out to the presenter through getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter and mRxPermissions stay null until this inject call has run.
        DaggerH5Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Permissions are requested before the page starts to load. Both calls go through the
        // presenter with the same web view.
        mPresenter.requestPermission();
        mPresenter.loadData(Api.HOME_URL, webView);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history and leaves the activity only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getPicFromCamera() {
        // The camera is started with no output uri, so the picture comes back only inside the
        // result intent.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void getPicFromAlbm() {
        // Picking from the external images table lets the user choose one existing picture, which
        // comes back as a content uri.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    /**
     * The camera answers with its thumbnail in the "data" extra, the album with the picture's uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent returns here, and the presenter is not
        // called.
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // This is null when the camera sends no such extra, and the null check below then
            // skips the upload.
            bitmap = data.getParcelableExtra("data");
        } else if (requestCode == REQUEST_ALBUM) {
            try {
                // Decodes the full-size image on the main thread. An unreadable uri ends in the
                // catch with bitmap still null.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any other request code leaves bitmap null, so only the two picture sources reach the
        // presenter.
        if (bitmap != null) {
            mPresenter.UploadPhotoCallBack(bitmap);
        }
    }

    @Override
    public Activity getActivity() {
        // Exposes this activity through the contract, so the presenter needs no cast.
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showContent() {
        webView.setVisibility(View.VISIBLE);
        tv_network.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // Hides both the page and the network notice; the progress bar is not touched.
        webView.setVisibility(View.GONE);
        tv_network.setVisibility(View.GONE);
    }

    @Override
    public void showNetwork() {
        // Swaps the page for the network notice.
        webView.setVisibility(View.GONE);
        tv_network.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The progress bar is independent of the content states, so it can show over any of them.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
