/*
 * Adapter for a fixed menu built from ActionItem objects, each row showing an icon and a label.
 * getView reuses a row only when its tag is a MenuItemHolder, then picks the row's content by
 * menuType. Four special types get fixed icons, labels and their own click listeners. Any other
 * item gets an icon chosen from its actionId and title, or a remote icon, plus a
 * MenuItemClickListener. The listeners keep a reference to this adapter to reach menuBar and
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * <p>Title: MenuAdapter</p>
 * <p>Description: 菜单项适配器类。</p>
 * <p>该菜单适配器不是数据适配器，而是用于显示固定主菜单及模块菜单的适配器。</p>
 */
public final class MenuAdapter extends BaseAdapter {

    /**
     * Package-visible so that click listeners such as MenuHomeClickListener and
     * MenuBarClickListener can reach the menu bar.
     */
    final BaseMenuBar menuBar;

    /**
     * 当前Activity。
     */
    Activity activity;

    /**
     * 数据项列表
     */
    private ArrayList items;

    /**
     * 标题
     */
    String title;

    private LayoutInflater inflater;

    public MenuAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String title) {
        super();
        menuBar = bar;
        this.activity = activity;
        this.items = items;
        this.title = title;
        // The inflater is fetched once from the activity and reused by getView for every new row.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Items are cast to ActionItem, so the list must hold only ActionItem or null. A null
        // entry skips all binding and returns convertView as it was passed in.
        ActionItem actionItem = (ActionItem) this.items.get(position);
        if (actionItem != null) {
            MenuItemHolder holder;
            int icon = 0;
            // A convertView with a missing or foreign tag is not reused. A fresh row is inflated
            // instead, and its icon and label views are cached in a new MenuItemHolder stored as
            // the tag.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof MenuItemHolder)) {
                holder = new MenuItemHolder(this);
                convertView = inflater.inflate(2130903111, null);
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.menu_item_icon);
                holder.label = (TextView) convertView
                        .findViewById(R.id.menu_item_label);
                convertView.setTag(holder);
            } else {
                holder = (MenuItemHolder) convertView.getTag();
            }
            // Types 100, 101, 102 and 105 each set a fixed background, a label from a string
            // resource and a dedicated click listener. The listener is set again on every bind
            // because rows are recycled.
            switch (actionItem.menuType) { //特殊按钮处理
                case 100:
                    holder.icon.setBackgroundResource(2130837617);
                    holder.label.setText(menuBar.getResources().getString(2131165266));
                    convertView.setOnClickListener(new MenuHomeClickListener(this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(2130837619);
                    holder.label.setText(menuBar.getResources().getString(2131165242));
                    convertView.setOnClickListener(new MenuOption101ClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(2130837622);
                    holder.label.setText(menuBar.getResources().getString(2131165241));
                    convertView.setOnClickListener(new MenuBarClickListener(this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(2130837625);
                    holder.label.setText(menuBar.getResources().getString(2131165342));
                    convertView.setOnClickListener(new MenuOption105ClickListener(this));
                    break;
                default:
                    // 按动作类型和标题选择内置图标
                    try {
                        // The checks below run in order and the first match wins, so an actionId
                        // 500 item whose title contains two of the strings gets the icon of the
                        // earlier check. Each branch assigns icon only as its last step, so an
                        // exception thrown while matching is caught after the chain with icon
                        // still 0.
                        Context context = activity;
                        int zid = actionItem.zid;
                        int actionId = actionItem.actionId;
                        String itemTitle = actionItem.title;
                        if (actionId == 401) {
                            icon = 2130837612;
                        } else if (zid == 5 && actionId == 1 && itemTitle.indexOf(context.getString(2131165239)) != -1) {
                            icon = 2130837601;
                        } else if (actionId == 500 && itemTitle.indexOf(context.getString(2131165324)) != -1) {
                            icon = 2130837630;
                        } else if (actionId == 500 && itemTitle.indexOf(context.getString(2131165240)) != -1) {
                            icon = 2130837615;
                        } else if (actionId == 800) {
                            icon = 2130837613;
                        } else if (actionId == 500 && itemTitle.indexOf(context.getString(2131165325)) != -1) {
                            icon = 2130837624;
                        } else if (actionId == 500 && itemTitle.indexOf(context.getString(2131165227)) != -1) {
                            icon = 2130837623;
                        } else if (actionId == 500 && itemTitle.indexOf(context.getString(2131165230)) != -1) {
                            icon = 2130837616;
                        } else if (itemTitle.indexOf(context.getString(2131165231)) == -1
                                && itemTitle.indexOf(context.getString(2131165232)) == -1) {
                            if (itemTitle.indexOf(context.getString(2131165233)) != -1) {
                                icon = 2130837620;
                            } else if (itemTitle.indexOf(context.getString(2131165234)) != -1) {
                                icon = 2130837632;
                            } else if (itemTitle.indexOf(context.getString(2131165235)) != -1) {
                                icon = 2130837631;
                            } else if (actionId == 500) {
                                icon = 2130837634;
                            } else {
                                icon = 0;
                            }
                        } else {
                            icon = 2130837610;
                        }
                    } catch (Exception e) {
                    }
                    // With no built-in icon, the background a recycled row set is cleared.
                    if (icon != 0) {
                        holder.icon.setBackgroundResource(icon);
                    } else {
                        holder.icon.setBackgroundResource(0);
                        if (!actionItem.iconUrl.equals("")) { //自定义图标
                            // Example: "a/32x32/b.png" becomes "a/64x64/b.png" and is written back
                            // into the item, so a later bind finds no "32x32" and leaves it
                            // unchanged. The image is then requested at 128 by 128 into the icon
                            // view.
                            actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
                            BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionItem.iconUrl, holder.icon, null, 128, 128, null, 0);
                        }
                    }
                    // An empty title clears the label a recycled row last showed.
                    if (!actionItem.title.equals("")) {
                        holder.label.setText(actionItem.title);
                    } else {
                        holder.label.setText("");
                    }
                    // A new listener bound to this item replaces the one the recycled row carried.
                    convertView.setOnClickListener(new MenuItemClickListener(this, actionItem));
                    break;
            }
        }
        return convertView;
    }

}
