/*
 * Binds one RecyclerView list that mixes domain accounts, trusted devices, section titles and
 * empty placeholders. The constructor maps each type constant to a layout, and convert dispatches
 * on getItemType to the two binding methods. removeDeviceTitle tidies the shared data list after
 * rows are removed. Child clicks on the update-password, add-domain and delete-device views are
 * registered here, so whoever attaches the child-click listener receives them.
 */
package com.selbelia.cloudshield.activity.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selbelia.cloudshield.bo.AccountListBo;
import com.selbelia.cloudshield.bo.CredibleDeviceBo;
import com.selbelia.cloudshield.ui.R;

import java.util.List;

public class DomainAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity's getItemType must return one of these codes, and each code has a layout
     * registered in the constructor.
     */
    public static final int TYPE_DOMAIN = 1;
    public static final int TYPE_DEVICE = 2;
    public static final int TYPE_DOMAIN_TITLE = 3;
    public static final int TYPE_DEVICE_TITLE = 4;
    public static final int TYPE_EMPTY = 5;

    public DomainAdapter() {
        super();
        addItemType(TYPE_DOMAIN, R.layout.item_domain_list);
        addItemType(TYPE_DEVICE, R.layout.item_credible_device_list);
        addItemType(TYPE_DOMAIN_TITLE, R.layout.item_domain_title);
        addItemType(TYPE_DEVICE_TITLE, R.layout.item_device_title);
        addItemType(TYPE_EMPTY, R.layout.empty_items);

        addChildClickViewIds(R.id.tvItemUpdatePwd,R.id.tv_add_domain,R.id.tv_delete_device);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Only domain and device rows carry data; title and empty rows show their layouts as
        // inflated. An entity reporting TYPE_DOMAIN that is not an AccountListBo throws
        // ClassCastException on this cast.
        switch (multiItemEntity.getItemType()) {
            case TYPE_DOMAIN:
                convertDomain(baseViewHolder, (AccountListBo) multiItemEntity);
                break;
            case TYPE_DEVICE:
                convertDevice(baseViewHolder,(CredibleDeviceBo) multiItemEntity);
                break;
            default:
                break;
        }
    }

    public final void convertDevice(BaseViewHolder holder,CredibleDeviceBo bo) {
        holder.setText(R.id.tv_device_name,bo.getDeviceName());
        holder.setText(R.id.tv_device_sys,"系统：" + bo.getTerminalType());
        holder.setText(R.id.tv_device_logintime,"登录时间：" + bo.getLastLoginTime());
    }

    public final void convertDomain(BaseViewHolder holder, AccountListBo bo) {
        holder.setText(R.id.tvItemDomainName,bo.getDomainDesc() + "：" + bo.getDomain());
        holder.setText(R.id.tvItemUserName,bo.getDomainNo());
    }

    /**
     * Drops the device section title once no device rows remain. For example [domain title,
     * domain, device title] loses its title, while [device title, device] keeps it. An empty list,
     * or one with no title, is left unchanged, and if several titles exist only the last is
     * removed.
     */
    public void removeDeviceTitle(){
        List<MultiItemEntity> items = getData();
        MultiItemEntity ret = null;
        boolean allEmpty = true;
        for (MultiItemEntity item : items){
            int it = item.getItemType();
            if (it == TYPE_DEVICE_TITLE) {
                ret = item;
            }else if (it == TYPE_DEVICE){
                allEmpty = false;
            }
        }
        if (allEmpty && ret != null) {
            remove(ret);
        }
    }
}
