package com.elsatix.carunion.msg;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingAdapter;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.NotificationMsg;
import com.elsatix.carunion.databinding.ItemNotificationFragBinding;
import com.elsatix.carunion.databinding.MessageListBinding;
import com.elsatix.carunion.utils.DateUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageFragment extends BaseDataBindingFragment<MessageListBinding, MessageViewModel> {

    public static final String TAG = MessageFragment.class.getSimpleName();

    private MessageAdapter messageAdapter;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MessageViewModel getViewModel() {
        return MessageActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setBackButton();
        setTitle(R.string.title_message);
        setupMessageAdapter();
        setupRefreshLayout();
        // Registers the observers that stop the refresh and load-more spinners. Without them, both
        // indicators keep spinning.
        setupNotifyListAction();
        registerToast();
    }


    private void setupMessageAdapter() {
        mViewDataBinding.rlMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the view model's own list instance. Clears and appends made in the
        // view model show up after notifyDataSetChanged. Assigning a new list to notifications
        // would leave the adapter on the old one.
        messageAdapter = new MessageAdapter(mViewModel.notifications, mViewModel);
        mViewDataBinding.rlMsgList.setAdapter(messageAdapter);
    }

    private void setupRefreshLayout() {
        mViewDataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewDataBinding.refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mViewModel.refresh();
                // Clears the no-more-data state set by finishLoadmoreWithNoMoreData, so load-more
                // works again after a refresh.
                mViewDataBinding.refreshLayout.resetNoMoreData();
            }
        });
        mViewDataBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mViewModel.getMessageList();
            }
        });
    }

    private void setupNotifyListAction() {
        mViewModel.getNotifyListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Fires after both success and failure, so both spinners are always closed here.
                // Calling both finish methods is harmless whichever gesture started the load.
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
                mViewDataBinding.refreshLayout.finishLoadmore();
                mViewDataBinding.refreshLayout.finishRefresh();
            }
        });
        mViewModel.getNotificationPageLoadFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Fires when a page comes back with fewer than pageSize items, or past the last
                // page. Load-more stays disabled until the next refresh.
                mViewDataBinding.refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
    }


    static class MessageAdapter extends BaseDataBindingAdapter<ItemNotificationFragBinding, NotificationMsg> {
        private MessageViewModel mActionHandler;

        public MessageAdapter(List<NotificationMsg> items, MessageViewModel messageViewModel) {
            super(R.layout.item_notification_list, items);
            mActionHandler = messageViewModel;
        }

        @Override
        protected void setVariable(ItemNotificationFragBinding viewDataBinding, NotificationMsg item, int pos) {
            viewDataBinding.setNotification(item);
            viewDataBinding.tvTime.setText(DateUtil.formatLongTime(item.getTime()));
        }
    }
}
