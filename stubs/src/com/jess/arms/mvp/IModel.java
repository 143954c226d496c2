// Stand-in for MVPArms (me.jessyan:arms), not served: a model, released when its presenter goes.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
