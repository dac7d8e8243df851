/*
 * Reserve-screen view: receives orders, sets the footer state (1 failed, 2 loading, 3 all loaded)
 * and redraws the list.
 */
package com.tj.app.activity.mangerReserve.view;

import com.tj.app.activity.base.BaseView;
import com.tj.app.activity.mangerReserve.bean.MangerReserveBean;

import java.util.List;

public interface ReserveView extends BaseView {

    void showReserves(List<MangerReserveBean.DataBean> reserves);

    void setLoadState(int loadmore);

    void refreshList();
}
