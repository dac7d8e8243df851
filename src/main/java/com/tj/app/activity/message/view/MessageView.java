/*
 * Screen contract for the message list; setLoadMoreState takes the adapter's footer codes 1, 2 and
 * 3, and the presenter calls updateFooter afterwards to redraw the footer.
 */
package com.tj.app.activity.message.view;

import com.tj.app.activity.base.BaseView;
import com.tj.app.activity.message.bean.MessageBean;

import java.util.List;

public interface MessageView extends BaseView {

    void updateFooter();

    void showMessages(List<MessageBean.DataBean> messages);

    void setLoadMoreState(int state);
}
