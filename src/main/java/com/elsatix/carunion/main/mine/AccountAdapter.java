/*
 * Builds the fixed three-row list on the account screen: a row of shortcut buttons, a row of
 * order-status buttons, and a grid of account entries. getItemViewType maps each position to one
 * of three view types, and onCreateViewHolder inflates the data-binding layout for that type.
 * Every click inside a row is forwarded to one method on the shared AccountViewModel. The
 * listeners are attached once, when a row is created, and no row shows per-position data, so
 * binding does no work. The rows keep no state of their own; the view model passed to the
 * constructor is all they share.
 */
package com.elsatix.carunion.main.mine;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.HomeItemBottomAdFragBinding;
import com.elsatix.carunion.databinding.ItemAccountFragBinding;
import com.elsatix.carunion.databinding.ItemAccountGridFragBinding;
import com.elsatix.carunion.databinding.ItemAccountOrderFragBinding;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = AccountAdapter.class.getSimpleName();
    /**
     * 顶部按钮布局
     */
    private static final int VIEW_TYPE_TOP = 0;
    /**
     * 订单布局
     */
    private static final int VIEW_TYPE_ORDER = 1;
    /**
     * 底部布局
     */
    private static final int VIEW_TYPE_BOTTOM = 2;
    /**
     * Must equal the number of positions getItemViewType tells apart (0, 1, 2). If it is raised
     * without adding a new case, the extra positions fall back to the top button layout.
     */
    private static final int ITEM_COUNT = 3;

    private static final int CAROUSEL_TIME = 5000; //定时时间
    private AccountFragment accountFragment;
    private AccountViewModel viewModel;
    /**
     * The view model kept here receives every click raised by the three rows.
     */
    public AccountAdapter(AccountFragment accountFragment,
                          AccountViewModel viewModel) {
        this.accountFragment = accountFragment;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every viewType reaching this switch comes from getItemViewType, so these three cases
        // cover each holder the adapter is asked to create.
        switch (viewType) {
            case VIEW_TYPE_TOP:
                viewHolder = onCreateTopButtonViewHolder(parent);
                break;
            case VIEW_TYPE_ORDER:
                viewHolder = onCreateOrderViewHolder(parent);
                break;
            case VIEW_TYPE_BOTTOM:
                viewHolder = onCreateAccountGridViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top row has no case because its listeners were set in onCreateTopButtonViewHolder
        // and it carries no per-position content.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ORDER:
                bindOrderViewHolder(holder, position);
                break;

            case VIEW_TYPE_BOTTOM:
                bindAccountGridViewHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the top type, so position 0, and any position other than 1 or 2, gets the
        // button row. For example, position 1 gives VIEW_TYPE_ORDER and position 2 gives
        // VIEW_TYPE_BOTTOM.
        int result = VIEW_TYPE_TOP;
        switch (position) {
            case 1:
                result = VIEW_TYPE_ORDER;
                break;
            case 2:
                result = VIEW_TYPE_BOTTOM;
                break;
        }
        return result;
    }

    private TopButtonViewHolder onCreateTopButtonViewHolder(ViewGroup parent) {
        // Inflated with attachToParent set to false because RecyclerView attaches the item view to
        // the list itself.
        ItemAccountFragBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()), R.layout.item_account_top,
                parent, false);
        TopButtonViewHolder viewHolder = new TopButtonViewHolder(binding.getRoot());
        // Listeners are set here, once per holder, rather than in onBindViewHolder, so recycling a
        // row never registers them again. They only forward to the view model and do not depend on
        // the position.
        binding.tvAccountCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickCart();
            }
        });
        binding.tvAccountFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickFavorite();
            }
        });
        binding.tvAccountFootprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickFootPrint();
            }
        });
        return viewHolder;
    }

    private OrderViewHolder onCreateOrderViewHolder(ViewGroup parent) {
        ItemAccountOrderFragBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()), R.layout.item_account_order,
                parent, false);
        // Each of the four order-status buttons (pay, receive, write, return) maps to its own view
        // model method.
        binding.tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickToPayOrder();
            }
        });
        binding.tvToReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickToReceiveOrder();
            }
        });
        binding.tvToWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickToWriteOrder();
            }
        });
        binding.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickToReturn();
            }
        });
        return new OrderViewHolder(binding.getRoot());
    }

    private void bindOrderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    private AccountGridViewHolder onCreateAccountGridViewHolder(ViewGroup parent) {
        ItemAccountGridFragBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()), R.layout.item_account_grid,
                parent, false);
        // Six grid entries, each forwarding to one view model method. The view names and handler
        // names do not always match: tvMineVipIntegration calls onPresent and tvFireActivity calls
        // onRequirement.
        binding.tvMineCarport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickCarport();
            }
        });
        binding.tvMineVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onClickVip();
            }
        });
        binding.tvMineVipIntegration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onPresent();
            }
        });
        binding.tvFireActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onRequirement();
            }
        });
        binding.tvServiceCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onServiceCenter();
            }
        });
        binding.tvMineIdeaCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onIdeaCallback();
            }
        });
        return new AccountGridViewHolder(binding.getRoot());
    }

    private void bindAccountGridViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Uses Glide with the binding root's context to load list entries into the two image views of
     * a bottom-ad binding. An empty list returns before any load starts. Otherwise entry 0 goes to
     * ivLeftBottom and entry 1 goes to ivRightBottom.
     */
    private void loadBottomImage(HomeItemBottomAdFragBinding homeItemBottomAdFragBinding, List<String> imageList) {
        if (imageList.size() == 0) {
            return;
        }
        Glide.with(homeItemBottomAdFragBinding.getRoot().getContext()).load(imageList.get(0)).into(homeItemBottomAdFragBinding.ivLeftBottom);
        Glide.with(homeItemBottomAdFragBinding.getRoot().getContext()).load(imageList.get(1)).into(homeItemBottomAdFragBinding.ivRightBottom);
    }


    /**
     * The holders keep no view references because every interaction is wired through listeners
     * when the row is created.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        public OrderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AccountGridViewHolder extends RecyclerView.ViewHolder {

        public AccountGridViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class TopButtonViewHolder extends RecyclerView.ViewHolder {

        public TopButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

}
