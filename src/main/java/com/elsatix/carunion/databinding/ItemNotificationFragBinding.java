/*
 * Binds one notification list row by copying a NotificationMsg's sub-type and specific content
 * into two text views, and also exposes the row's time view to callers. setNotification, directly
 * or through setVariable, stores the message, sets bit 0x1 in mDirtyFlags and asks the base class
 * to rebind. executeBindings later reads and clears the flags under the object's lock and rewrites
 * the texts only when a relevant bit is set. The static inflate and bind methods build an instance
 * from the item_notification_list layout, and bind first checks the root view's tag.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.NotificationMsg;
import com.elsatix.carunion.utils.DateUtil;

public class ItemNotificationFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that are found by id rather than by binding tag to their slot in the bindings
     * array; here only tv_time, at slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 means the notification changed and 0x4 means a full refresh was
     * requested by invalidateAll; starting at -1 sets every bit until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private DateUtil mDateUtil;
    @Nullable
    private NotificationMsg mNotification;
    @NonNull
    public final TextView tvTime;
    @NonNull
    private final TextView subTypeText;
    @NonNull
    private final TextView specificText;

    public ItemNotificationFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array: slot 0 is the root, tagged views go to the index in their tag, and
        // tv_time goes to slot 3 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed to find the view during mapping, so it is cleared afterwards.
        rootLayout.setTag(null);
        this.subTypeText = (TextView) bindings[1];
        this.subTypeText.setTag(null);
        this.specificText = (TextView) bindings[2];
        this.specificText.setTag(null);
        this.tvTime = (TextView) bindings[3];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Guarantees a first executeBindings pass that fills the texts even if no notification is
        // ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x5 mask in executeBindings (0x4 & 0x5 = 0x4), so
                // both texts are rewritten, to null when no notification is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id other than notification or dateUtil, so
     * the caller can tell that the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.notification == variableId) {
            setNotification((NotificationMsg) variable);
        }
        else if (BR.dateUtil == variableId) {
            setDateUtil((DateUtil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable NotificationMsg Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        // Schedules executeBindings instead of touching the views now, so several setter calls
        // collapse into one update.
        super.requestRebind();
    }
    @Nullable
    public NotificationMsg getNotification() {
        return mNotification;
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    public void setDateUtil(@Nullable DateUtil dateUtil) {
        this.mDateUtil = dateUtil;
    }
    @Nullable
    public DateUtil getDateUtil() {
        return mDateUtil;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means a setter that runs during this
        // pass sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationSpecificContent = null;
        NotificationMsg notification = mNotification;
        java.lang.String notificationSubTypeContent = null;

        // The mask 0x5 combines the notification bit 0x1 with the refresh bit 0x4; for example,
        // flags of 0x1 after setNotification or 0x4 after invalidateAll both give a non-zero
        // result.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null notification both strings stay null, which clears both texts.
                if (notification != null) {
                    // read notification.specificContent
                    notificationSpecificContent = notification.getSpecificContent();
                    // read notification.subTypeContent
                    notificationSubTypeContent = notification.getSubTypeContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.subTypeText, notificationSubTypeContent);
            TextViewBindingAdapter.setText(this.specificText, notificationSpecificContent);
        }
    }
    @NonNull
    public static ItemNotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNotificationFragBinding>inflate(inflater, R.layout.item_notification_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNotificationFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_notification_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNotificationFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_notification_list carries this tag; any other view throws
        // here rather than being cast slot by slot into the wrong widget types.
        if (!"layout/item_notification_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationFragBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 3);
    }
}
