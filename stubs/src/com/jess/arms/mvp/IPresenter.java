// Stand-in for MVPArms (me.jessyan:arms), not served: a presenter, released when its view goes.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
