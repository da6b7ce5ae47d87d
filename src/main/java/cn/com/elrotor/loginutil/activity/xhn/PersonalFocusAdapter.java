/*
 * Binds each followed account to a row of personal_focus_item_layout, filling the name, the
 * description and the avatar. The avatar load passes the same head icon for both of its fallback
 * image arguments.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.PersonalFollowData;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalFocusAdapter extends BaseQuickAdapter<PersonalFollowData, BaseViewHolder> {

    /**
     * Not used for the rows; the rows come from the list given to the constructor.
     */
    public List<PersonalFollowData> followList = new ArrayList<>();

    public PersonalFocusAdapter(@Nullable List<PersonalFollowData> data) {
        // BaseQuickAdapter keeps the given list itself, so edits the caller makes to that list
        // show after notifyDataSetChanged.
        super(R.layout.personal_focus_item_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, PersonalFollowData bean) {
        TextView titleText = holder.itemView.findViewById(R.id.tv_name);
        titleText.setText(bean.getAccount_name());

        TextView descriptionText = holder.itemView.findViewById(R.id.tv_desc);
        descriptionText.setText(bean.getDesc());

        CommonTools.loadImage(mContext, bean.getAvatar(), holder.itemView.findViewById(R.id.im_avatar), R.mipmap.icon_user_head_personal, R.mipmap.icon_user_head_personal);
    }

}
