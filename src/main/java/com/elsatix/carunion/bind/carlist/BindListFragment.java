/*
 * Shows one of three pick lists, chosen by the launching intent's action, and returns the picked
 * item to the caller. Brands use the indexed list with a direct click listener. The other two
 * kinds hide that list, show a plain one, and learn of a pick through an event on the shared view
 * model, which their rows receive as action handler. Every path ends the same way: the picked
 * object goes into the launching intent under LIST_BRAND_OBJ, the result code names its kind, and
 * the activity finishes.
 */
package com.elsatix.carunion.bind.carlist;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingAdapter;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.bean.mh.MHCarBrand;
import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.databinding.BindListFragBinding;
import com.elsatix.carunion.databinding.ItemBindAudiFragBinding;
import com.elsatix.carunion.databinding.ItemBindModelFragBinding;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BindListFragment extends BaseDataBindingFragment<BindListFragBinding, BindListViewModel> {

    public static final String TAG = BindListFragment.class.getSimpleName();
    private BindListAdapter bindListAdapter;
    private AudiListAdapter audiListAdapter;
    private ModelListAdapter modelListAdapter;

    /**
     * All three kinds return their pick under this one key, so the caller tells them apart by the
     * result codes below.
     */
    public static final String LIST_BRAND_OBJ = "list_brand_obj";
    public static final int CODE_BRAND = 1;
    public static final int CODE_AUDI = 2;
    public static final int CODE_MODEL = 3;


    public BindListFragment() {
    }

    /**
     * The argument bundle is empty; the fragment takes its data from the activity's intent, not
     * from arguments.
     */
    public static BindListFragment newInstance() {
        BindListFragment bindListFragment = new BindListFragment();
        Bundle args = new Bundle();
        bindListFragment.setArguments(args);
        return bindListFragment;
    }

    /**
     * The row adapters below get this same object as their action handler.
     */
    @Override
    protected BindListViewModel getViewModel() {
        return BindListActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setBackButton();
        getList();
    }

    /**
     * The list always comes from the "select_list_data" extra; only its element type changes with
     * the action. An action matching none of the three leaves both lists without an adapter.
     */
    private void getList() {
        //获取传递过来的品牌数据
        Intent intent = getActivity().getIntent();
        String action = intent.getAction();

        if (action.equals("action_brand")) {
            List<MHCarBrand> mhCarBrands = intent.getParcelableArrayListExtra("select_list_data");
            setupBrandAdapter(mhCarBrands);
        }else if (action.equals("action_audi")) {
            List<MHCarAudi> mhCarAudis = intent.getParcelableArrayListExtra("select_list_data");
            setUpAudiAdapter(mhCarAudis);
        }else if (action.equals("action_model")) {
            List<MHCarModel> mhCarModels = intent.getParcelableArrayListExtra("select_list_data");
            setUpModelAdapter(mhCarModels);
        }

    }

    private void setupBrandAdapter(List<MHCarBrand> mhCarBrands) {
        // The brand path leaves view visibility as the layout sets it, unlike the other two paths,
        // which swap the lists.
        mViewDataBinding.ilBrandCar.setLayoutManager(new LinearLayoutManager(getContext()));
        bindListAdapter = new BindListAdapter(this, mViewModel);
        bindListAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<MHCarBrand>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, MHCarBrand entity) {
                // Reusing the launching intent means the result also still carries the original
                // action and list extra next to the picked entity.
                Intent intent = getActivity().getIntent();
                intent.putExtra(LIST_BRAND_OBJ, entity);
                getActivity().setResult(CODE_BRAND, intent);
                getActivity().finish();
            }
        });
        mViewDataBinding.ilBrandCar.setAdapter(bindListAdapter);
        bindListAdapter.setDatas(mhCarBrands);
        mViewDataBinding.ilBrandCar.setOverlayStyle_Center();
    }

    private void setUpAudiAdapter(List<MHCarAudi> mhCarAudis) {
        // Hiding the indexed list and showing the plain one is what turns the shared layout into
        // the non-brand view.
        mViewDataBinding.ilBrandCar.setVisibility(View.GONE);
        mViewDataBinding.rvBind.setVisibility(View.VISIBLE);
        mViewDataBinding.rvBind.setLayoutManager(new LinearLayoutManager(getContext()));
        audiListAdapter = new AudiListAdapter(mhCarAudis, mViewModel);
        mViewDataBinding.rvBind.setAdapter(audiListAdapter);
        // The fragment is the lifecycle owner of this observer; a pick arrives when selectAudi is
        // called on the view model.
        mViewModel.getSelectAudiEvent().observe(this, new Observer<MHCarAudi>() {
            @Override
            public void onChanged(@Nullable MHCarAudi mhCarAudi) {
                Intent intent = getActivity().getIntent();
                intent.putExtra(LIST_BRAND_OBJ, mhCarAudi);
                getActivity().setResult(CODE_AUDI, intent);
                getActivity().finish();
            }
        });
    }

    private void setUpModelAdapter(List<MHCarModel> mhCarModels) {
        mViewDataBinding.ilBrandCar.setVisibility(View.GONE);
        mViewDataBinding.rvBind.setVisibility(View.VISIBLE);
        mViewDataBinding.rvBind.setLayoutManager(new LinearLayoutManager(getContext()));
        modelListAdapter = new ModelListAdapter(mhCarModels, mViewModel);
        mViewDataBinding.rvBind.setAdapter(modelListAdapter);
        // Same flow as the audi path, but the pick comes from selectModel and returns with
        // CODE_MODEL.
        mViewModel.getSelectModelEvent().observe(this, new Observer<MHCarModel>() {
            @Override
            public void onChanged(@Nullable MHCarModel mhCarModel) {
                Intent intent = getActivity().getIntent();
                intent.putExtra(LIST_BRAND_OBJ, mhCarModel);
                getActivity().setResult(CODE_MODEL, intent);
                getActivity().finish();
            }
        });
    }


    /**
     * Binds each model and the view model into the row's data-binding variables, passing
     * item_bind_model as the row layout to the base class.
     */
    static class ModelListAdapter extends BaseDataBindingAdapter<ItemBindModelFragBinding, MHCarModel> {
        private BindListViewModel mActionHandler;

        public ModelListAdapter(List<MHCarModel> items, BindListViewModel bindlistViewModel) {
            super(R.layout.item_bind_model, items);
            mActionHandler = bindlistViewModel;
        }

        @Override
        protected void setVariable(ItemBindModelFragBinding viewDataBinding, MHCarModel item, int pos) {
            viewDataBinding.setMhCarModel(item);
            viewDataBinding.setViewModel(mActionHandler);
        }

    }

    /**
     * Mirrors ModelListAdapter for audi entries, using the item_bind_audi layout and its binding
     * variables.
     */
    static class AudiListAdapter extends BaseDataBindingAdapter<ItemBindAudiFragBinding, MHCarAudi> {
        private BindListViewModel mActionHandler;

        public AudiListAdapter(List<MHCarAudi> items, BindListViewModel bindlistViewModel) {
            super(R.layout.item_bind_audi, items);
            mActionHandler = bindlistViewModel;
        }

        @Override
        protected void setVariable(ItemBindAudiFragBinding viewDataBinding, MHCarAudi item, int pos) {
            viewDataBinding.setMhCarAudi(item);
            viewDataBinding.setViewModel(mActionHandler);

        }

    }


}
