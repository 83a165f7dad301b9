/*
 * Shows a bottom dialog where the user picks one variant of a goods item from its sibling products
 * and sets a quantity, all kept in the GoodsDetailViewModel of the host GoodsDetailActivity. The
 * SKU list reports attribute and variant choices back through OnSkuListener, which updates the
 * header text, image and submit button. The minus and plus buttons, the keyboard Done action and
 * submit each write the quantity into the chosen variant with setSum and push it back through
 * refeshSelectGoods. setData must run before any of these handlers, since it sets the variant they
 * write to.
 */
package com.elsatix.carunion.goods.sku;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.databinding.DialogProductFragBinding;
import com.elsatix.carunion.goods.GoodsDetailActivity;
import com.elsatix.carunion.goods.GoodsDetailViewModel;
import com.elsatix.carunion.widget.view.OnSkuListener;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.titlebar.utils.AppUtils;
import com.wuhenzhizao.titlebar.utils.KeyboardConflictCompat;

import java.util.List;

public class ProductSkuDialog extends Dialog {

    private Context context;

    private DialogProductFragBinding binding;
    private GoodsDetailViewModel viewModel;
    private List<Goods> goodsList;
    /**
     * Cleared when an attribute is deselected and set again when a full variant is chosen, so null
     * means the current choice is incomplete.
     */
    private Goods selectedGoods;

    /**
     * The view model's goods, whose brother products make up the variant list; the plus button and
     * Done action do nothing while it is null.
     */
    private Goods goods;
    /**
     * The variant that quantity changes are written to; unlike selectedGoods it is never cleared
     * on deselection, so it keeps the last complete variant.
     */
    private Goods selectGoods;
    private String priceFormat;
    private String stockQuantityFormat;

    private Callback callback;
    public ProductSkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public ProductSkuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent because the dialog window becomes the parent through
        // setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_product_sku, null, false);
        setContentView(binding.getRoot());

        // The cast throws ClassCastException unless the dialog is built with a GoodsDetailActivity
        // as its context, since the view model is taken from that activity.
        viewModel = GoodsDetailActivity.obtainViewModel((GoodsDetailActivity)context);

        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = binding.etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(val)) {
                    // Integer.parseInt throws NumberFormatException for text that isn't an
                    // integer.
                    int quantity = Integer.parseInt(val);
                    // Keeps the quantity at least 1: a field showing 2 becomes 1, and a field
                    // showing 1 is left as it is.
                    if (quantity > 1) {
                        val = String.valueOf(quantity - 1);
                        binding.etSkuQuantityInput.setText(val);
                        // Moves the cursor to the end of the new text, since setText would
                        // otherwise place it at the start.
                        binding.etSkuQuantityInput.setSelection(val.length());
                        updateQuantityOperator(quantity - 1);
                        selectGoods.setSum(quantity - 1);
                        viewModel.refeshSelectGoods(selectGoods);
                    }
                }
            }
        });
        binding.btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = binding.etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(val)) {
                    if (goods != null) {
                        // No upper limit is applied here: a field showing 3 becomes 4.
                        int quantity = Integer.parseInt(val);
                        val = String.valueOf(quantity + 1);
                        binding.etSkuQuantityInput.setText(val);
                        binding.etSkuQuantityInput.setSelection(val.length());
                        updateQuantityOperator(quantity + 1);
                        selectGoods.setSum(quantity + 1);
                        viewModel.refeshSelectGoods(selectGoods);
                    }
                }
            }
        });
        binding.etSkuQuantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key commits a typed quantity, and returning false lets the
                // editor's default Done handling still run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (goods != null) {
                        String val = binding.etSkuQuantityInput.getText().toString();
                        if (!TextUtils.isEmpty(val)) {
                            int quantity = Integer.parseInt(val);
                            binding.etSkuQuantityInput.setSelection(val.length());
                            updateQuantityOperator(quantity);
                            selectGoods.setSum(quantity);
                            viewModel.refeshSelectGoods(selectGoods);
                        }
                    }
                }
                return false;
            }
        });

        binding.scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute unselectedAttribute) {
                // Only selectedGoods is cleared, so later quantity changes still go to the last
                // complete variant, while submit stays disabled until a variant is chosen again.
                selectedGoods = null;
                String firstUnselectedAttributeName = binding.scrollSkuList.getFirstUnelectedAttributeName();
                binding.tvSkuInfo.setText("请选择：" + firstUnselectedAttributeName);
                binding.btnSubmit.setEnabled(false);
                String quantity = binding.etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(quantity)) {
                    updateQuantityOperator(Integer.valueOf(quantity));
                } else {
                    updateQuantityOperator(0);
                }
            }

            @Override
            public void onSelect(SkuAttribute selectAttribute) {
                String firstUnselectedAttributeName = binding.scrollSkuList.getFirstUnelectedAttributeName();
                binding.tvSkuInfo.setText("请选择：" + firstUnselectedAttributeName);
            }

            @Override
            public void onGoodsSelected(Goods goods) {
                selectedGoods = goods;
                selectGoods = goods;
                // The image URL is the view model's head URL followed by the variant's first photo
                // path, so the photo array must have at least one entry.
                Glide.with(getContext()).load(viewModel.getHeadUrl() + goods.getPhotoArray()[0]).into(binding.ivSkuLogo);
                viewModel.refeshSelectGoods(goods);

                binding.tvSkuInfo.setText("已选：" + goods.getSimpleName());

                binding.btnSubmit.setEnabled(true);
                String quantity = binding.etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(quantity)) {
                    updateQuantityOperator(Integer.valueOf(quantity));
                } else {
                    updateQuantityOperator(0);
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = binding.etSkuQuantityInput.getText().toString();
                // An empty quantity field keeps the dialog open. The host takes the chosen variant
                // and its quantity from the shared view model.
                if (!TextUtils.isEmpty(quantity)) {
                    int sum = Integer.parseInt(quantity);
                    selectGoods.setSum(sum);
                    viewModel.refeshSelectGoods(selectGoods);
                    dismiss();
                }
            }
        });
    }

    /**
     * The goods parameter is the variant shown first; this.goods comes from the view model
     * instead, and the final quantity update reads the sum from the parameter.
     */
    public void setData(Goods goods, Callback callback) {
        selectGoods = goods;
        this.goods = viewModel.getGoods();
        this.goodsList = viewModel.getGoods().getBrotherProducts();
        this.callback = callback;
        Glide.with(getContext()).load(viewModel.getHeadUrl() + selectGoods.getPhotoArray()[0]).into(binding.ivSkuLogo);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);
        // With a single brother product there is nothing to choose, so that product is taken as
        // selected and the header shows its name.
        if(goodsList.size() == 1) {
            this.selectedGoods = goodsList.get(0);
            updateSkuData(true);
        } else {
            updateSkuData(false);
        }

        updateQuantityOperator(goods.getSum());
    }


    private void updateSkuData(boolean selected) {
        if (selected) {
            binding.tvSkuInfo.setText("已选：" + selectedGoods.getName());
        }
        // The list is built from the full goods and then the current variant is marked, so
        // setGoodsList has to come before setSelectedGoods.
        binding.scrollSkuList.setGoodsList(goods);

        binding.scrollSkuList.setSelectedGoods(selectGoods);
    }

    /**
     * The enabled state depends only on whether selectGoods is set: all three controls are enabled
     * together or disabled together.
     */
    private void updateQuantityOperator(int newQuantity) {
        if (selectGoods == null) {
            binding.btnSkuQuantityMinus.setEnabled(false);
            binding.btnSkuQuantityPlus.setEnabled(false);
            binding.etSkuQuantityInput.setEnabled(false);
        } else {
            binding.btnSkuQuantityMinus.setEnabled(true);
            binding.btnSkuQuantityPlus.setEnabled(true);
            binding.etSkuQuantityInput.setEnabled(true);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setting up the window here, once it is attached, gives a full-size, unpadded window
        // anchored to the bottom, which pans when the keyboard opens so the quantity field stays
        // visible.
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        KeyboardConflictCompat.assistWindow(getWindow());

        AppUtils.transparencyBar(getWindow());
    }



    public interface Callback {
        void onAdded(Sku sku, int quantity);
    }

}
