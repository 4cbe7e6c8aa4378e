/*
 * Lets the user type a category name and pick its icon from named groups. The group names from
 * CategoryDefaults fill a vertical RecyclerView, and each row holds a grid whose IconGridAdapter
 * loads that group's icons. The current choice lives in three fragment fields shared by every
 * grid; clicking an icon updates them and the preview, then refreshes the outer adapter so every
 * row rebinds and only the matching group and position are drawn as selected. The host activity
 * reads the result through getName and getIconName.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.db.CategoryDefaults;
import com.fennovo.jizhang.db.CategoryIconMapper;
import com.fennovo.jizhang.db.bean.CategoryIcon;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.ATMostGridView;
import com.fennovo.sound.SoundManager;

import java.util.List;

public class CategoryAddFragment extends BaseAppJizhangFragment {

    SkinThemeCateIconView previewIcon;

    RecyclerView groupList;
    EditText nameEdit;
    GroupAdapter groupAdapter;


    /**
     * These three fields together describe the selection and must change together; the initial
     * values pick position 0 of group "娱乐" with this icon name.
     */
    String selectedIconName = "cc_entertainmente_game";
    String selectedGroup = "娱乐";
    int selectedPosition = 0;


    /**
     * Returns the raw text with no trimming, so it can be empty.
     */
    public String getName() {
        return nameEdit.getText().toString();
    }

    public String getIconName() {
        return selectedIconName;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created here, after onViewCreated has already found groupList and given
        // it a layout manager.
        groupAdapter = new GroupAdapter(getContext());
        groupList.setAdapter(groupAdapter);
        groupAdapter.setGroups(CategoryDefaults.getCategoryNames());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_add, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewIcon = ((SkinThemeCateIconView) view.findViewById(R.id.thumbImageView));
        previewIcon.setSelected(true);
        nameEdit = ((EditText) view.findViewById(R.id.name_edit));
        groupList = ((RecyclerView) view.findViewById(R.id.group_list));
        // Returning false leaves the touch to the RecyclerView, so scrolling still works after
        // KeyboardUtil.hideKeyboard is called with the name field.
        groupList.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideKeyboard(nameEdit);
            return false;
        });
        groupList.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * Outer list with one row per group name; each row owns an inner icon grid.
     */
    class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {

        LayoutInflater inflater;

        List<String> groups;

        GroupAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setGroups is called, so the list can be laid out before any
            // data is set.
            return groups == null ? 0 : groups.size();
        }

        @Override
        public void onBindViewHolder(GroupHolder holder, int position) {
            holder.bindGroup(groups.get(position));
        }

        @Override
        public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupHolder(inflater.inflate(R.layout.item_category_group, parent, false));

        }

        public void setGroups(List<String> groups) {
            this.groups = groups;
            notifyDataSetChanged();
        }

        class GroupHolder extends RecyclerView.ViewHolder {

            TextView titleView;

            ATMostGridView gridView;
            IconGridAdapter iconAdapter;


            /**
             * Each holder creates one IconGridAdapter and keeps it for its lifetime; rebinding
             * only reloads it with another group.
             */
            public GroupHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.alphaTextView);
                gridView = (ATMostGridView) itemView.findViewById(R.id.mostGridView);
                iconAdapter = new IconGridAdapter(GroupAdapter.this, itemView.getContext());
                gridView.setAdapter(iconAdapter);
            }

            /**
             * Resetting the adapter and reloading the icons lets a recycled row show the new
             * group's icons and fresh selection states instead of the previous group's.
             */
            public void bindGroup(String item) {
                String group = item;
                titleView.setText(group);
                gridView.setAdapter(iconAdapter);
                iconAdapter.loadIcons(group);
            }
        }


    }




    /**
     * Grid adapter for one group's icons; it reads and writes the fragment's selection fields, and
     * holds the outer adapter so a click can redraw every group.
     */
    class IconGridAdapter extends BaseAdapter {


        GroupAdapter groupAdapter;
        LayoutInflater inflater;
        List<CategoryIcon> icons;
        String group;

        public IconGridAdapter(GroupAdapter groupAdapter, Context context) {

            this.groupAdapter = groupAdapter;

            inflater = LayoutInflater.from(context);
        }

        /**
         * Replaces this grid's icon list and remembers its group, which getView compares against
         * selectedGroup.
         */
        public void loadIcons(String group) {
            this.group = group;
            this.icons = CategoryDefaults.getIconsForCategory(group);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return icons == null ? 0 : icons.size();
        }

        @Override
        public Object getItem(int position) {
            return icons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The click listener is attached only when a view is first inflated; because views are
            // reused, it reads the position from the holder tag at click time instead of capturing
            // it.
            IconHolder iconHolder = null;
            if (convertView == null) {
                iconHolder = new IconHolder();
                convertView = inflater.inflate(R.layout.item_add_category_icon, null, false);
                iconHolder.iconView = ((SkinThemeCateIconView) convertView.findViewById(R.id.thumbImageView));
                convertView.setTag(iconHolder);
                convertView.setOnClickListener(v -> {
                    SoundManager.playSoundIfEnabled(0, getActivity());
                    SoundManager.playSoundIfEnabled(5, getActivity());
                    // Group, position and icon name are all updated before the redraw, so the
                    // selection test in getView sees a consistent choice.
                    selectedGroup = group;
                    int clickedPosition = ((IconHolder) v.getTag()).position;
                    selectedPosition = clickedPosition;
                    selectedIconName = icons.get(clickedPosition).name;
                    // The preview shows the first resource that getCcIcons returns for the chosen
                    // name.
                    previewIcon.setStrokeImageResource(CategoryIconMapper.instance.getCcIcons(selectedIconName)[0]);
                    previewIcon.setSelected(true);
                    // Refreshing the outer adapter rebinds every group row, which clears the
                    // highlight left on an icon in another group.
                    groupAdapter.notifyDataSetChanged();
                });
            } else {
                iconHolder = (IconHolder) convertView.getTag();
            }

            CategoryIcon icon = icons.get(position);
            // Both group and position must match: with selectedGroup "娱乐" and selectedPosition 0,
            // only the first icon of "娱乐" is selected, and position 0 of any other group is not.
            boolean isSelected = this.group.equals(selectedGroup) && selectedPosition == position;

            iconHolder.position = position;
            iconHolder.iconView.setStrokeImageResource(icon.getResIdNew()[0]);
            iconHolder.iconView.setSelected(isSelected);

            return convertView;
        }

        /**
         * Caches the icon view and the position it is currently bound to.
         */
        class IconHolder {
            SkinThemeCateIconView iconView;
            int position;
        }
    }



}
