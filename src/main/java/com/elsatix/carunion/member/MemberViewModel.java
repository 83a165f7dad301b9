/*
 * On construction it requests the VIP overview and turns it into observable strings and a level
 * badge for data binding. The account name comes from the stored user prefs. The badge starts as
 * the first image in imgArray and is replaced only when the request succeeds.
 */
package com.elsatix.carunion.member;

import android.app.Application;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.VipData;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.VipCallback;

public class MemberViewModel extends BaseViewModel {
    /**
     * The VIP level number from the server indexes this array directly. With four entries, levels
     * 0 to 3 each pick a badge, for example level 2 gives the third drawable. Any other value
     * makes the lookup throw ArrayIndexOutOfBoundsException.
     */
    private int[] imgArray = new int[]{R.mipmap.ic_vip_putong, R.mipmap.ic_vip_huangjin,
            R.mipmap.ic_vip_baijin, R.mipmap.ic_vip_zuanshi};
    public final ObservableField<String> totalCredit = new ObservableField<>();
    public final ObservableField<String> signCredit = new ObservableField<>();
    public final ObservableField<String> shoppingCredit = new ObservableField<>();
    public final ObservableField<String> usedCredit = new ObservableField<>();
    public final ObservableField<String> vipLevel = new ObservableField<>();
    public final ObservableField<String> accountName = new ObservableField<>();
    public final ObservableField<Drawable> icMemberImg = new ObservableField<>();

    private DataRepository mDataRepository;

    public MemberViewModel(@NonNull Application application, DataRepository repository) {
        super(application);
        this.mDataRepository = repository;
        getVipOverView();
        accountName.set(mDataRepository.getUserPrefs().getUsername());
        // Gives the view a badge to show before the overview request answers.
        icMemberImg.set(application.getResources().getDrawable(R.mipmap.ic_vip_putong));
    }

    private void getVipOverView() {
        mDataRepository.getDataManager().getVipOverView(new VipCallback() {
            @Override
            public void onSuccess(VipData vipData) {
                icMemberImg.set(getApplication().getResources().getDrawable(imgArray[vipData.getVipLevel().getVipLevel()]));
                // Appending an empty string turns each credit value into its string form for the
                // text fields.
                totalCredit.set(vipData.getCredit().getTotalCredit() + "");
                signCredit.set(vipData.getCredit().getSignCredit() + "");
                shoppingCredit.set(vipData.getCredit().getShoppingCredit() + "");
                usedCredit.set(vipData.getCredit().getUsedCredit() + "");
                vipLevel.set(vipData.getVipLevel().getVipName());
            }

            // On failure every field keeps its earlier value and no message is shown.
            @Override
            public void onFail(String string) {

            }
        });
    }


}
