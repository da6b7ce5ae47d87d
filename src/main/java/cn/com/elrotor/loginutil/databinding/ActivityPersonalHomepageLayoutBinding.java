/*
 * Holds the views of the personal home page layout. The constructor finds each one by id under the
 * root, and the binding has no variables or observed fields. Every binding hook is left empty or
 * answers no, so the binding only gives typed access to the views.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.loginutil.R;

/**
 * Binding of layout activity_personal_homepage_layout, which binds no variables; its views are
 * looked up by id.
 */
public class ActivityPersonalHomepageLayoutBinding extends ViewDataBinding {
    public final View backButton;
    public final View userManageButton;
    public final ViewPager viewPager;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView regionText;
    public final TextView signatureText;

    public ActivityPersonalHomepageLayoutBinding(DataBindingComponent component, View root) {
        // A local field count of 0 means no observable field is ever tracked, so onFieldChange is
        // never needed.
        super(component, root, 0);
        // findViewById gives null for an id the inflated layout lacks, and that null stays in the
        // final field.
        backButton = root.findViewById(R.id.back_button);
        userManageButton = root.findViewById(R.id.user_manage_button);
        viewPager = root.findViewById(R.id.view_pager);
        avatarImage = root.findViewById(R.id.avatar_image);
        nicknameText = root.findViewById(R.id.nickname_text);
        regionText = root.findViewById(R.id.region_text);
        signatureText = root.findViewById(R.id.signature_text);
        // Stores this binding as the root's tag, so the data binding runtime can find it again
        // from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * With nothing to bind, there is never pending work, and executePendingBindings has nothing to
     * do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * False tells the caller that no variable with that id exists here.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
