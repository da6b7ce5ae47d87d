/*
 * Binds the personal page's header to one account. setMedia stores the account and marks the
 * binding dirty. executeBindings then runs in the framework's binding pass after requestRebind,
 * copies the name and intro into the text views and loads the avatar with Glide. The dirty flag
 * stops repeated passes from rebinding unchanged data.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem;

/**
 * The binding of activity_ben_ke_personal (what the data binding compiler would make): the
 * variable media (the account) shown in the header as avatar, name and introduction.
 */
public class ActivityBenKePersonalBinding extends ViewDataBinding {
    public final FrameLayout contentLayout;
    public final ImageView avatar;
    public final TextView name;
    public final TextView intro;
    protected BenKeRecItem mMedia;
    /**
     * Starts true, so the first binding pass fills the header even before setMedia is called.
     */
    private boolean dirty = true;

    public ActivityBenKePersonalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        contentLayout = root.findViewById(R.id.contentLayout);
        avatar = root.findViewById(R.id.media_avatar);
        name = root.findViewById(R.id.media_name);
        intro = root.findViewById(R.id.media_intro);
        // Tags the root view with this binding so it can be found from that view later.
        setRootTag(root);
    }

    public void setMedia(BenKeRecItem media) {
        mMedia = media;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        // With no account set, the texts are cleared and the avatar is left untouched, because it
        // is only loaded when an account is present.
        name.setText(mMedia == null ? null : mMedia.name);
        intro.setText(mMedia == null ? null : mMedia.intro);
        if (mMedia != null) {
            Glide.with(avatar).load(mMedia.avatar).into(avatar);
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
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
