/*
 * Supplies the rows of the city list, each showing one CityItem's name in a single label. getView
 * reuses a recycled row when its tag is already a CategoryItemHolder, so the layout is inflated
 * and searched once per row view rather than once per bind. The adapter reads the caller's list
 * itself, so the owner can change that list and then notify.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter
{
    private WeShopAroundView aroundView;
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position)
    {
        return (CityItem)items.get(position);
    }

    public AroundCategoryAdapter(WeShopAroundView around, BaseActivity activity, ArrayList items)
    {
        aroundView = around;
        // The caller's list reference replaces the field's initial empty list, so the adapter and
        // the caller read the same list.
        this.items = items;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CategoryItemHolder holder;
        // A row is rebuilt when there is no view to reuse or its tag is some other type, so the
        // cast in the else branch only ever sees a CategoryItemHolder.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CategoryItemHolder))
        {
            convertView = inflater.inflate(2130903173, null);
            holder = new CategoryItemHolder(aroundView);
            holder.label = (TextView)convertView.findViewById(2131362286);
            convertView.setTag(holder);
        } else
        {
            holder = (CategoryItemHolder)convertView.getTag();
        }
        CityItem categoryInfo = (CityItem)items.get(position);
        // A null entry leaves the label untouched, so a reused row keeps the earlier row's text.
        if(categoryInfo != null)
        {
            holder.label.setText(categoryInfo.name);
        }
        return convertView;
    }
}
