/*
 * Screen contract for the shop detail page and its order submission.
 */
package com.tj.app.activity.detail.view;

import com.tj.app.activity.base.BaseView;
import com.tj.app.activity.detail.bean.DetailBean;

public interface DetailView extends BaseView {
    void showDetail(DetailBean.DataBean detail);
    void showMessage(String message);
    void onSubmitted();
}
