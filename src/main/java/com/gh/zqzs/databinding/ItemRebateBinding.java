/*
 * Binds one Rebate record to a list row showing the icon, game name, type label, date range, pay
 * amount, server and role, submit time, exception text and the order button's state. setRebate
 * stores the record, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads every field from the record at once. It hands the button, type label and
 * date range to the ItemRebateBindAdapter taken from the binding component, and the rest to
 * BindingUtils or plain setText.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.GradientTextView;
import com.gh.zqzs.data.Rebate;
import com.gh.zqzs.view.rebate.RebateListAdapter;

public class ItemRebateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 14 are the containers and the ImageView ivNoPass, all found by id. They are not
     * tag-cleared and receive no bound values here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rebate_container, 10);
        sViewsWithIds.put(R.id.rl_submit_date, 11);
        sViewsWithIds.put(R.id.rl_submit_status, 12);
        sViewsWithIds.put(R.id.rl_exception_reason, 13);
        sViewsWithIds.put(R.id.iv_no_pass, 14);
    }

    public final Button btnOrderRebate;
    public final RelativeLayout rlExceptionReason;
    public final LinearLayout rebateContainer;
    public final ImageView ivNoPass;
    public final RelativeLayout rlSubmitDate;
    public final RelativeLayout rlSubmitStatus;
    private final FrameLayout frame;
    private final ImageView gameIcon;
    private final TextView gameName;
    private final GradientTextView typeLabel;
    private final TextView timeText;
    private final TextView payCountText;
    private final TextView serverRoleText;
    private final TextView submitTimeText;
    private final TextView exceptionText;
    private Rebate mRebate;
    private long mDirtyFlags = -1;

    public ItemRebateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: 0 is the frame, 1 to 9 carry bound values, and 10 to 14 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Throws at construction when no DataBindingComponent was supplied, instead of failing at
        // the first getItemRebateBindAdapter call in executeBindings.
        ensureBindingComponentIsNotNull(RebateListAdapter.ItemRebateBindAdapter.class);
        this.btnOrderRebate = (Button) bindings[9];
        this.btnOrderRebate.setTag(null);
        this.rebateContainer = (LinearLayout) bindings[10];
        this.ivNoPass = (ImageView) bindings[14];
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.gameIcon = (ImageView) bindings[1];
        this.gameIcon.setTag(null);
        this.gameName = (TextView) bindings[2];
        this.gameName.setTag(null);
        this.typeLabel = (GradientTextView) bindings[3];
        this.typeLabel.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.payCountText = (TextView) bindings[5];
        this.payCountText.setTag(null);
        this.serverRoleText = (TextView) bindings[6];
        this.serverRoleText.setTag(null);
        this.submitTimeText = (TextView) bindings[7];
        this.submitTimeText.setTag(null);
        this.exceptionText = (TextView) bindings[8];
        this.exceptionText.setTag(null);
        this.rlExceptionReason = (RelativeLayout) bindings[13];
        this.rlSubmitDate = (RelativeLayout) bindings[11];
        this.rlSubmitStatus = (RelativeLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops bit 0x1, which does no harm since both bits are checked with the
            // same 0x3 mask.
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

    public void setRebate(Rebate rebate) {
        this.mRebate = rebate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Change id 5, which setVariable maps back to setRebate.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Rebate getRebate() {
        return mRebate;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setRebate((Rebate) variable);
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
        Rebate rebate = mRebate;
        // The long locals start at 0 and stay 0 when rebate is null, so the date and price helpers
        // are still called, with 0.
        long dateTimeRebateGetDateTime = 0;
        String rebateGetRoleName = null;
        long submitTimeRebateGetSubmitTime = 0;
        String serverRole = null;
        String statusRebateGetStatus = null;
        String gameRebateGetIcon = null;
        String gameNameRebateGetGame = null;
        long timeStartTimeRebateGetStartTime = 0;
        long timeEndTimeRebateGetEndTime = 0;
        long payCountRebateGetPayCount = 0;
        String rebateServerNameJavaLangStringRebateGetRoleName = null;
        String typeRebateGetType = null;
        String exceptionRebateGetException = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null rebate every string stays null and every long stays 0, and the views are
            // still written with those values.
            if (rebate != null) {
                // read rebate.type
                typeRebateGetType = rebate.getType();
                // read rebate.exception
                exceptionRebateGetException = rebate.getException();
                // read rebate.dateTime
                dateTimeRebateGetDateTime = rebate.getDateTime();
                // read rebate.serverName
                rebateServerNameJavaLangStringRebateGetRoleName = rebate.getServerName();
                // read rebate.payCount
                payCountRebateGetPayCount = rebate.getPayCount();
                // read rebate.submitTime
                submitTimeRebateGetSubmitTime = rebate.getSubmitTime();
                // read rebate.status
                statusRebateGetStatus = rebate.getStatus();
                // read rebate.endTime
                timeEndTimeRebateGetEndTime = rebate.getEndTime();
                // read rebate.icon
                gameRebateGetIcon = rebate.getIcon();
                // read rebate.roleName
                rebateGetRoleName = rebate.getRoleName();
                // read rebate.game
                gameNameRebateGetGame = rebate.getGame();
                // read rebate.startTime
                timeStartTimeRebateGetStartTime = rebate.getStartTime();
            }

            // read (rebate.serverName + " ") + (rebate.roleName)
            serverRole = rebateServerNameJavaLangStringRebateGetRoleName + " " + rebateGetRoleName;
        }
        // serverRole is built by string concatenation, so a null serverName or roleName shows as
        // the text null. With serverName S1 and roleName Mage the row reads S1 Mage.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter sets the order button from the status. The type goes both to the label
            // and to bindDateRange, which also receives dateTime, startTime and endTime.
            mBindingComponent.getItemRebateBindAdapter().bindButtonStatus(this.btnOrderRebate, statusRebateGetStatus);
            BindingUtils.loadRoundedImage(this.gameIcon, gameRebateGetIcon);
            TextViewBindingAdapter.setText(this.gameName, gameNameRebateGetGame);
            mBindingComponent.getItemRebateBindAdapter().bindTypeLabel(this.typeLabel, typeRebateGetType);
            mBindingComponent.getItemRebateBindAdapter().bindDateRange(this.timeText, typeRebateGetType, dateTimeRebateGetDateTime, timeStartTimeRebateGetStartTime, timeEndTimeRebateGetEndTime);
            // payCount is formatted by setPriceText and submitTime by setDateChinese, so those
            // formats live in BindingUtils, not here.
            BindingUtils.setPriceText(this.payCountText, payCountRebateGetPayCount);
            TextViewBindingAdapter.setText(this.serverRoleText, serverRole);
            BindingUtils.setDateChinese(this.submitTimeText, submitTimeRebateGetSubmitTime);
            TextViewBindingAdapter.setText(this.exceptionText, exceptionRebateGetException);
        }
    }

}
