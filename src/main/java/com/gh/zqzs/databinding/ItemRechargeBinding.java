/*
 * Binds one Recharge record to a row showing the game icon, game name, server name, creation time
 * and an amount line. setRecharge stores the record, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the flags under the instance lock. If either
 * bit is set, it reads the record's fields, appends a string resource to the paid amount and
 * writes all five views.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.data.Recharge;

public class ItemRechargeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView detailText;
    public final TextView createTimeText;
    public final TextView gameName;
    public final ImageView icon;
    public final TextView serverName;
    public final RelativeLayout root;
    private long mDirtyFlags = -1;
    private Recharge mRecharge;

    public ItemRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at 0, icon 1, gameName 2, serverName 3, createTimeText 4 and detailText
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.detailText = (TextView) bindings[5];
        this.detailText.setTag(null);
        this.createTimeText = (TextView) bindings[4];
        this.createTimeText.setTag(null);
        this.gameName = (TextView) bindings[2];
        this.gameName.setTag(null);
        this.serverName = (TextView) bindings[3];
        this.serverName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 also drops bit 0x1; the single 0x3 mask in executeBindings treats both
            // bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setRecharge(Recharge recharge) {
        this.mRecharge = recharge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Change id 6 matches the case in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Recharge getRecharge() {
        return mRecharge;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                setRecharge((Recharge) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when recharge is null, and setDateTime then receives 0.
        long createTime = 0;
        Recharge recharge = mRecharge;
        String rechargeRealPay = null;
        String rechargeGetGame = null;
        String rechargeRealPayJavaLangStringView0 = null;
        String gameIcon = null;
        String serverNameName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null recharge leaves every string null, and the views are still rewritten with
            // those nulls.
            if (recharge != null) {
                // read recharge.game
                rechargeGetGame = recharge.getGame();
                // read recharge.realPay
                rechargeRealPay = recharge.getRealPay();
                // read recharge.icon
                gameIcon = recharge.getIcon();
                // read recharge.serverName
                serverNameName = recharge.getServerName();
                // read recharge.createTime
                createTime = recharge.getCreateTime();
            }

            // read (recharge.realPay) + string resource suffix
            rechargeRealPayJavaLangStringView0 = rechargeRealPay + this.detailText.getResources().getString(R.string.recharge_amount_unit);
        }
        // The amount text is realPay followed by the recharge_amount_unit string read from
        // detailText's resources. With realPay 30 the line is 30 followed by that text; string
        // concatenation turns a null realPay into the text null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadRoundedImage(this.icon, gameIcon);
            TextViewBindingAdapter.setText(this.detailText, rechargeRealPayJavaLangStringView0);
            // createTime is a long that setDateTime turns into display text.
            BindingUtils.setDateTime(this.createTimeText, createTime);
            TextViewBindingAdapter.setText(this.gameName, rechargeGetGame);
            TextViewBindingAdapter.setText(this.serverName, serverNameName);
        }
    }
}
