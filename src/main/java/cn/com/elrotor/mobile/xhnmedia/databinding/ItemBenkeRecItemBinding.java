/*
 * Binds one recommended-account item to its avatar and name. setData stores the account, sets the
 * dirty flag and asks for a rebind. The next binding pass runs executeBindings, which writes the
 * name and loads the avatar with Glide, then clears the flag so later passes skip the work until
 * new data arrives.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem;

/**
 * The binding of item_benke_rec_item (what the data binding compiler would make): the variable
 * data (a recommended account) shown as its avatar and name.
 */
public class ItemBenkeRecItemBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView name;
    protected BenKeRecItem mData;
    /**
     * True until the first pass, so a fresh item is bound once even without setData.
     */
    private boolean dirty = true;

    public ItemBenkeRecItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        avatar = root.findViewById(R.id.rec_avatar);
        name = root.findViewById(R.id.rec_name);
        setRootTag(root);
    }

    public void setData(BenKeRecItem data) {
        mData = data;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        // A null account clears the name, and the avatar is only loaded when an account is set.
        name.setText(mData == null ? null : mData.name);
        if (mData != null) {
            Glide.with(avatar).load(mData.avatar).into(avatar);
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        // Marks the item dirty and asks the framework to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
