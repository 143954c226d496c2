/*
 * Hosts four tabs, Home, Classification, Car and Mine, in one container and switches between them
 * by hiding and showing fragments rather than replacing them, so a tab's fragment keeps its views
 * while another is shown. setupActivityComponent has Dagger inject this activity, initView(Bundle)
 * supplies the layout, and initData marks Home selected and puts the fragments in place. initData
 * uses the @BindView fields, so the views must be bound before it runs. A tap on a tab sets
 * clickIndex and calls SelectTab, which commits the fragment change, repaints the tabs through
 * upDateTabView and only then records currentIndex. frags, tags and the tab indices share one
 * order, 0 to 3.
 */
package com.zennolor.mall.project.home.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.project.home.di.component.DaggerMainComponent;
import com.zennolor.mall.project.home.mvp.contract.MainContract;
import com.zennolor.mall.project.home.mvp.presenter.MainPresenter;
import com.zennolor.mall.project.home.mvp.ui.fragment.CarFragment;
import com.zennolor.mall.project.home.mvp.ui.fragment.ClassificationFragment;
import com.zennolor.mall.project.home.mvp.ui.fragment.HomeFragment;
import com.zennolor.mall.project.home.mvp.ui.fragment.MineFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.home_tab)
    LinearLayout home_tab;
    @BindView(R.id.ivClassification)
    ImageView ivClassification;
    @BindView(R.id.tvClassification)
    TextView tvClassification;
    @BindView(R.id.classification_tab)
    LinearLayout classification_tab;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.car_tab)
    LinearLayout car_tab;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.mine_tab)
    LinearLayout mine_tab;


    /**
     * Indexed 0 Home, 1 Classification, 2 Car, 3 Mine, the same order as tags and as the
     * clickIndex values set in onClick.
     */
    private Fragment[] frags;
    /**
     * Each fragment is added under its tag, so initFragment can find it again by that tag after
     * the activity is recreated.
     */
    private String[] tags = {"HomeFragment", "ClassificationFragment", "CarFragment", "MineFragment"};
    /**
     * Index of the fragment now shown; its default of 0 matches the Home fragment that
     * initFragment shows, including after recreation.
     */
    private int currentIndex;
    /**
     * Index of the last tapped tab, read by SelectTab and upDateTabView.
     */
    private int clickIndex;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus this view, then injects this
        // activity's injected members.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout id; every @BindView id above must exist in it or
        // binding fails.
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Selects Home's icon and text directly, without going through upDateTabView, to match the
        // fragment initFragment shows.
        initView();
        initFragment();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * 具体操作：
     * 创建一个数组,里面是tab对应的fragment
     * 把第一个fragment添加到布局容器中并显示
     */
    private void initFragment() {
        // Only frags[0] is added here. The other three are added the first time their tab is
        // chosen in SelectTab. After a rotation or a restore, the tabs the manager brings back are
        // used in place of new ones, hidden, and Home is shown.
        frags = new Fragment[]{
                new HomeFragment(),
                new ClassificationFragment(),
                new CarFragment(),
                new MineFragment()
        };

        // One transaction hides each restored fragment, adds Home if it is not already added and
        // shows it. For example, after a rotation with Home and Mine restored, both are hidden,
        // Home is not added again and show(frags[0]) makes it visible, so Mine stays hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tags.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tags[i]);
            if (restored != null) {
                frags[i] = restored;
                transaction.hide(restored);
            }
        }
        // A restored Home is already added; adding it a second time would make the fragment
        // manager throw an IllegalStateException.
        if (!frags[0].isAdded()) {
            transaction.add(R.id.main_fragment_container, frags[0], tags[0]);
        }
        // commitAllowingStateLoss lets the commit run even after the state has been saved, at the
        // cost that this change may be missing from that saved state.
        transaction.show(frags[0])
                .commitAllowingStateLoss();
    }

    private void initView() {
        ivHome.setSelected(true);
        tvHome.setSelected(true);
    }

    @OnClick({R.id.home_tab, R.id.classification_tab, R.id.car_tab, R.id.mine_tab})
    public void onClick(View view) {
        // Each tab container maps to its index in frags; any other id is ignored.
        switch (view.getId()) {
            case R.id.home_tab:
                clickIndex = 0;
                SelectTab();
                break;
            case R.id.classification_tab:
                clickIndex = 1;
                SelectTab();
                break;
            case R.id.car_tab:
                clickIndex = 2;
                SelectTab();
                break;
            case R.id.mine_tab:
                clickIndex = 3;
                SelectTab();
                break;
            default:
                break;
        }
    }


    /**
     * Example: on Home (currentIndex 0), tapping Mine sets clickIndex to 3, hides frags[0], adds
     * frags[3] under tag MineFragment the first time only, shows it, repaints the tabs and sets
     * currentIndex to 3. A second tap on Mine returns at once.
     */
    private void SelectTab() {
        //如果选择的就是当前的不用理,直接返回
        if (currentIndex == clickIndex) return;

        //开启事务处理FragmentManager
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //隐藏当前正在显示的Fragment
        transaction.hide(frags[currentIndex]);
        //如果点击那个Tab没有被添加过,那么添加进来
        if (!frags[clickIndex].isAdded()) {
            transaction.add(R.id.main_fragment_container, frags[clickIndex], tags[clickIndex]);
        }
        //显示并且提交事务
        transaction.show(frags[clickIndex]).commitAllowingStateLoss();
        //更新Tab显示
        upDateTabView();
        //记录住当前Tab的index
        currentIndex = clickIndex;
    }


    /**
     * 刷新当前的显示选项，所有选项先设置为不被选择，当前点击的设置为被选择状态。
     * currentIndex会在外层改成新值
     */
    private void upDateTabView() {
        //先把所有点击效果初始化
        ivHome.setSelected(false);
        tvHome.setSelected(false);
        ivClassification.setSelected(false);
        tvClassification.setSelected(false);
        ivCar.setSelected(false);
        tvCar.setSelected(false);
        ivMine.setSelected(false);
        tvMine.setSelected(false);
        //再根据点击的Index设置被点击的效果
        switch (clickIndex) {
            case 0:
                ivHome.setSelected(true);
                tvHome.setSelected(true);
                break;
            case 1:
                ivClassification.setSelected(true);
                tvClassification.setSelected(true);
                break;
            case 2:
                ivCar.setSelected(true);
                tvCar.setSelected(true);
                break;
            case 3:
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            default:
                break;
        }
    }

}
