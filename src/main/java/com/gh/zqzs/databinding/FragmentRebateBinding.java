/*
 * Binds a rebate record onto the rebate form and copies two edited fields back into it. setRebate
 * stores the record, raises bit 0 and schedules a rebind. executeBindings then copies the record's
 * fields into the header views and into the nickname and server inputs. Those two inputs are
 * two-way: text watchers installed on a full pass call listeners that write the current text into
 * whichever rebate is set at that moment. The id, contact and note inputs and the submit button
 * are exposed by id and left to the caller.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.GradientTextView;
import com.gh.zqzs.data.Rebate;
import com.gh.zqzs.view.rebate.RebateFragment;

public class FragmentRebateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * Found by id and not bound here, so the caller reads and wires these directly.
     */
    public final Button btnSummit;
    public final EditText etContact;
    public final EditText etId;
    public final EditText etNickname;
    public final EditText etNote;
    public final EditText etServer;
    public final ImageView ivGameIcon;
    private final ScrollView svRoot;
    private final TextView tvType;
    private final GradientTextView tvGameName;
    private final TextView tvDate;
    private final TextView tvPayCount;
    /**
     * Current record. The listeners read this field on every edit, so edits go to the most
     * recently set record.
     */
    private com.gh.zqzs.data.Rebate rebate;
    /**
     * These listeners are created once in the constructor and reused. The watchers installed on a
     * full pass therefore keep reading the live rebate field.
     */
    private InverseBindingListener roleNameListener;
    private InverseBindingListener serverNameListener;

    public FragmentRebateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots. Slots 0–7 are tagged views, and slots 8–11 (id, contact, note, submit)
        // are found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Requires a binding component, because executeBindings fetches RebateBindingAdapter from
        // it.
        this.ensureBindingComponentIsNotNull(RebateFragment.RebateBindingAdapter.class);
        // Copies the nickname text into the rebate's role name. When no rebate is set, the edit is
        // dropped.
        this.roleNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inverse_value = android.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentRebateBinding.this.etNickname);
                Rebate rebate = FragmentRebateBinding.this.rebate;
                if(rebate != null) {
                    rebate.setRoleName(inverse_value);
                }

            }
        };
        // Follows the same pattern for the server input and the rebate's server name. Edits are
        // also dropped while rebate is null.
        this.serverNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inverse_value = android.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentRebateBinding.this.etServer);
                Rebate rebate = FragmentRebateBinding.this.rebate;
                if(rebate != null) {
                    rebate.setServerName(inverse_value);
                }

            }
        };
        this.btnSummit = (Button)bindings[11];
        this.etContact = (EditText)bindings[9];
        this.etId = (EditText)bindings[8];
        this.etNickname = (EditText)bindings[7];
        this.etNickname.setTag(null);
        this.etNote = (EditText)bindings[10];
        this.etServer = (EditText)bindings[6];
        this.etServer.setTag(null);
        this.ivGameIcon = (ImageView)bindings[1];
        this.ivGameIcon.setTag(null);
        this.svRoot = (ScrollView)bindings[0];
        this.svRoot.setTag(null);
        this.tvType = (TextView)bindings[2];
        this.tvType.setTag(null);
        this.tvGameName = (GradientTextView)bindings[3];
        this.tvGameName.setTag(null);
        this.tvDate = (TextView)bindings[4];
        this.tvDate.setTag(null);
        this.tvPayCount = (TextView)bindings[5];
        this.tvPayCount.setTag(null);
        this.setRootTag(root);
        // The listener fields are already assigned at this point, so the full pass scheduled here
        // has them to install.
        this.invalidateAll();
    }

    /**
     * Sets bit 1 alone. rebateFlags includes bit 1, so a full pass rebinds the record and also
     * installs the text watchers.
     */
    public void invalidateAll() {
        synchronized(this){
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Stores the record, raises bit 0, reports property id 5 and schedules a rebind. It does not
     * install the watchers again.
     */
    public void setRebate(com.gh.zqzs.data.Rebate rebate) {
        this.rebate = rebate;
        synchronized(this){
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public com.gh.zqzs.data.Rebate getRebate() {
        return this.rebate;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 belongs to this layout; any other id returns false.
        switch(variableId) {
            case 5:
                this.setRebate((com.gh.zqzs.data.Rebate)variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        com.gh.zqzs.data.Rebate rebate = this.rebate;
        // bit 0: rebate, bit 1: full rebind
        long rebateFlags = dirtyFlags & 3L;
        // These defaults apply when rebate is null: zero for the date and the pay count, and null
        // for the strings.
        long dateTime = 0L;
        long payCount = 0L;
        String roleName = null;
        String icon = null;
        String game = null;
        String type = null;
        String serverName = null;
        String content = null;
        if(rebateFlags != 0L) {
            if(rebate != null) {
                type = rebate.getType();
                dateTime = rebate.getDateTime();
                serverName = rebate.getServerName();
                content = rebate.getContent();
                payCount = rebate.getPayCount();
                icon = rebate.getIcon();
                roleName = rebate.getRoleName();
                game = rebate.getGame();
            }
        }

        if(rebateFlags != 0L) {
            // tvType receives the record's game field and tvGameName receives its content. The
            // type goes only to bindRebateAmount, together with payCount.
            TextViewBindingAdapter.setText(this.etNickname, roleName);
            TextViewBindingAdapter.setText(this.etServer, serverName);
            BindingUtils.loadRoundedImage(this.ivGameIcon, icon);
            TextViewBindingAdapter.setText(this.tvType, game);
            TextViewBindingAdapter.setText(this.tvGameName, content);
            // With no rebate, the date formatter receives 0.
            BindingUtils.setDateChinese(this.tvDate, dateTime);
            this.mBindingComponent.getRebateBindingAdapter().bindRebateAmount(this.tvPayCount, type, payCount);
        }

        // Only a full rebind (bit 1) attaches the watchers. The before, on and after callbacks are
        // null, so only the inverse listener reacts to edits.
        if((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged)null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged)null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged)null;
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, beforeTextChanged, onTextChanged, afterTextChanged, this.roleNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etServer, beforeTextChanged, onTextChanged, afterTextChanged, this.serverNameListener);
        }

    }

    static {
        // These slot numbers must agree with the casts in the constructor, or mapBindings will
        // supply a view of the wrong type.
        sViewsWithIds.put(R.id.et_id, 8);
        sViewsWithIds.put(R.id.et_contact, 9);
        sViewsWithIds.put(R.id.et_note, 10);
        sViewsWithIds.put(R.id.btn_summit, 11);
    }
}
