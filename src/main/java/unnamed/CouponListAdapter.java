/*
 * Feeds the coupon list and picks a row layout from each entry's type and id. Types 1 and 3 with
 * id 0 use the plain coupon row, and type 2 with id 0 uses the simple row. Any non-zero id uses
 * the detail row with use and refund buttons. Each layout has its own holder class stored as the
 * view's tag, and a recycled view is reused only when its tag is that class. The buttons get fresh
 * listeners on each bind, and these call MyCouponActivity with the coupon's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.MyCouponActivity;
import cn.zhui.client3715326.R;

import java.util.ArrayList;

/**
 * 优惠券列表的适配器
 * 
 */
public final class CouponListAdapter extends BaseAdapter {
	
	/**
	 * 关联的Activity
	 */
	final MyCouponActivity activity;

	/**
	 * 优惠券列表
	 */
	private ArrayList coupons;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 渲染器
	 */
	private LayoutInflater inflater;

	/**
	 * 优惠券列表适配器的构造函数
	 * @param activity 当前优惠券列表活动Activity
	 * @param context 上下文环境
	 * @param list 优惠券列表
	 */
    public CouponListAdapter(final MyCouponActivity activity, final Context context,
            final ArrayList list) {
    	// The list is held, not copied, so later changes to it show once the adapter is told the
    	// data changed.
    	this.activity = activity;
        this.coupons = list;
        this.context = context;
        // The inflater comes from the given context, which also supplies the date strings and
        // icons below.
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 获取列表的项目个数
     * @return int 列表项目个数
     */
    public final int getCount() {
        // Count is the list size, so an empty list yields no rows.
        return coupons.size();
    }

    /**
     * 获取列表制定索引的项目
     * @param index 索引
     * @return Object 项目
     */
    public final Object getItem(final int index) {
        // Returns the raw list element, which getView treats as an OrderItemEntry.
        return coupons.get(index);
    }

    /**
     * 获取项目索引ID
     * @param index 索引
     * @return long 项目索引ID
     */
    public final long getItemId(final int index) {
        return index;
    }

    /**
     * 获取项目的试图显示
     * @param index 索引
     * @param convertView 赋值的试图
     * @param parent 父试图
     * @return View 试图渲染结果
     */
    public final View getView(final int index, final View convertView,
    		final ViewGroup parent) {
    	// Every element is cast to OrderItemEntry, so the list must hold nothing else.
    	OrderItemEntry coupon = (OrderItemEntry) coupons.get(index);
        View view = convertView;
        // Type 1 or 3 goes to the first block and type 2 to the second. Inside each, id 0 selects
        // the lighter row and any other id selects the detail row. Example: type 3 with id 57 gets
        // coupon_list_item_2 with the coupon_icon_2 image.
        switch (coupon.type) {
            case 1:
            case 3:
                if (coupon.id == 0) {
                    CouponViewHolder vh = null;
                    // A view inflated for another layout carries another holder class, so it is
                    // dropped and a new row is inflated; for example, a simple row's tag fails
                    // this instanceof check.
                    if (view == null || view.getTag() == null
                            || !(view.getTag() instanceof CouponViewHolder)) {
                        vh = new CouponViewHolder(activity);
                        view = inflater.inflate(R.layout.coupon_list_item,
                                null);
                        vh.icon = (ImageView) view
                                .findViewById(R.id.coupon_icon_label);
                        vh.title = (TextView) view.findViewById(R.id.big_title);
                        vh.amount = (TextView)
                            	view.findViewById(R.id.coupon_amount);
                        // Plain rows put status into note; note is the layout's status id.
                        vh.note = (TextView) view.findViewById(R.id.status);
                        vh.date = (TextView) view.findViewById(R.id.date);
                        // The holder is stored as the tag, so a later bind of this row skips the
                        // findViewById calls.
                        view.setTag(vh);
                    } else {
                        vh = (CouponViewHolder) view.getTag();
                    }
                    
                    // The title is written on every bind, so a recycled row does not keep an old
                    // title.
                    vh.title.setText(coupon.title);
                    
                    if (coupon.amount != null) {
                        vh.amount.setText(coupon.amount.getText());
                    }
                    // The status line is formatted through the coupon_status string with the
                    // status text. With no status it is set to GONE, so it takes no space.
                    if (coupon.status != null) {
                    	vh.note.setVisibility(View.VISIBLE);
                    	vh.note.setText(String.format(activity.getResources()
                    			.getString(R.string.coupon_status),
                                coupon.status.text));
                    } else {
                    	vh.note.setVisibility(View.GONE);
                    }
                    // The date text is the coupon_date label, then start and end with each hyphen
                    // turned into a dot, joined by one hyphen. Without a range, the label is
                    // followed by coupon_date_forever.
                    if (coupon.hasDateRange) {
                        vh.date.setText(context.getResources().getString(
                                R.string.coupon_date)
                                + coupon.startDate.replace("-", ".") + "-"
                                + coupon.endDate.replace("-", "."));
                    } else {
                        vh.date.setText(context.getResources().getString(
                                R.string.coupon_date)
                                + context.getResources().getString(
                                        R.string.coupon_date_forever));
                    }
                    // Type 1 uses coupon_icon and type 3 uses coupon_icon_2; the outer case lets
                    // no other type reach here.
                    if (coupon.type == 1) {
                        vh.icon.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.coupon_icon));
                    } else if (coupon.type == 3) {
                        vh.icon.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.coupon_icon_2));
                    }
                } else {
                    // Detail rows share one layout across all three types, so a detail holder from
                    // a type 2 row may be reused here.
                    CouponDetailViewHolder vh = null;
                    if (view == null || view.getTag() == null
                            || !(view.getTag() instanceof CouponDetailViewHolder)) {
                        vh = new CouponDetailViewHolder(activity);
                        view = inflater.inflate(
                                R.layout.coupon_list_item_2, null);
                        vh.icon = (ImageView) view
                                .findViewById(R.id.coupon_icon_label);
                        vh.title = (TextView) view.findViewById(R.id.big_title);
                        vh.amount = (TextView)
                            	view.findViewById(R.id.coupon_amount);
                        // In the detail layout the status id holds points, and coupon status goes
                        // in coupon_status instead.
                        vh.points = (TextView)
                            	view.findViewById(R.id.status);
                        vh.code = (TextView)
                            	view.findViewById(R.id.coupon_code);
                        vh.useButton = (TextView)
                            	view.findViewById(R.id.coupon_use_button);
                        vh.refundButton = (TextView)
                        		view.findViewById(R.id.coupon_refund_button);
                        vh.status = (TextView)
                        		view.findViewById(R.id.coupon_status);
                        view.setTag(vh);
                    } else {
                        vh = (CouponDetailViewHolder) view.getTag();
                    }
                    vh.title.setText(coupon.title);
                    if (coupon.type == 1) {
                    	vh.icon.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.coupon_icon));
                    } else if (coupon.type == 3) {
                    	vh.icon.setImageDrawable(context.getResources()
                    			.getDrawable(R.drawable.coupon_icon_2));
                    }
                    // A recycled type 2 detail row has its amount hidden, so it is shown again.
                    vh.amount.setVisibility(View.VISIBLE);
                    if (coupon.amount != null) {
                        vh.amount.setText(coupon.amount.getText());
                    }
                    // Points and point date fill the point_with_date format string in that order.
                    vh.points.setText(String.format(activity.getResources()
                			.getString(R.string.point_with_date), coupon.points,
                               coupon.pointDate));
                    // A missing or empty code clears the text a recycled row may still show.
                    if (coupon.code != null && !coupon.code.equals("")) {
                        vh.code.setText(coupon.code);
                    } else {
                        vh.code.setText("");
                    }
                    if (coupon.status != null) {
                    	vh.status.setVisibility(View.VISIBLE);
                    	vh.status.setText(String.format(activity.getResources()
                    			.getString(R.string.coupon_status),
                                coupon.status.text));
                    } else {
                    	vh.status.setVisibility(View.GONE);
                    }
                    // The listeners are replaced on each bind, so a recycled row's buttons act on
                    // the coupon now shown, not the one it held before.
                    vh.useButton.setOnClickListener(
                    		new CouponUseClickListener(this, coupon));
                    vh.refundButton.setOnClickListener(
                    		new CouponRefundClickListener(this, coupon));
                }
                break;
            case 2:
                // Type 2 with id 0 gets the simple row: title, date and the sub_title_flag icon,
                // with no amount or buttons.
                if (coupon.id == 0) {
                    SimpleCouponViewHolder vh = null;
                    if (view == null || view.getTag() == null
                            || !(view.getTag() instanceof SimpleCouponViewHolder)) {
                        vh = new SimpleCouponViewHolder(activity);
                        view = inflater.inflate(
                                R.layout.coupon_list_item_3, null);
                        vh.icon = (ImageView) view
                                .findViewById(R.id.coupon_icon_label);
                        vh.title = (TextView)
                        		view.findViewById(R.id.big_title);
                        vh.date = (TextView) view.findViewById(R.id.date);
                        view.setTag(vh);
                    } else {
                        vh = (SimpleCouponViewHolder) view.getTag();
                    }                    
                    vh.title.setText(coupon.title);
                    // The icon is fixed for type 2, unlike types 1 and 3, which pick it by type.
                    vh.icon.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.sub_title_flag));
                    if (coupon.hasDateRange) {
                        vh.date.setText(context.getResources().getString(
                                R.string.coupon_date)
                                + coupon.startDate.replace("-", ".") + "-"
                                + coupon.endDate.replace("-", "."));
                    } else {
                        vh.date.setText(context.getResources().getString(
                                R.string.coupon_date)
                                + context.getResources().getString(
                                        R.string.coupon_date_forever));
                    }
                } else {
                	// Uses the same detail layout and holder as the type 1 and 3 detail rows,
                	// bound here in a reduced form.
                	CouponDetailViewHolder vh = null;
                    if (view == null || view.getTag() == null
                            || !(view.getTag() instanceof CouponDetailViewHolder)) {
                        vh = new CouponDetailViewHolder(activity);
                        view = inflater.inflate(
                                R.layout.coupon_list_item_2, null);
                        vh.icon = (ImageView) view
                                .findViewById(R.id.coupon_icon_label);
                        vh.title = (TextView) view.findViewById(R.id.big_title);
                        vh.amount = (TextView)
                            	view.findViewById(R.id.coupon_amount);
                        vh.points = (TextView)
                            	view.findViewById(R.id.status);
                        vh.code = (TextView)
                            	view.findViewById(R.id.coupon_code);
                        vh.useButton = (TextView)
                            	view.findViewById(R.id.coupon_use_button);
                        vh.refundButton = (TextView)
                            view.findViewById(R.id.coupon_refund_button);
                        vh.status = (TextView)
                        		view.findViewById(R.id.coupon_status);
                        view.setTag(vh);
                    } else {
                        vh = (CouponDetailViewHolder) view.getTag();
                    }
                    // Type 2 detail rows hide both status and amount. The amount text is still set
                    // below, so it is ready if the row is reused for type 1 or 3, which make it
                    // visible again.
                    vh.status.setVisibility(View.GONE);
                    vh.amount.setVisibility(View.GONE);
                    vh.title.setText(coupon.title);
                    vh.icon.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.sub_title_flag));
                    if (coupon.amount != null) {
                        vh.amount.setText(coupon.amount.getText());
                    }
                    vh.points.setText(String.format(activity.getResources()
                            .getString(R.string.point_with_date), coupon.points,
                               coupon.pointDate));
                    if (coupon.code != null && !coupon.code.equals("")) {
                        vh.code.setText(coupon.code);
                    } else {
                        vh.code.setText("");
                    }
                    // Type 2 buttons use the Other listener classes, which call the same useCoupon
                    // and refundCoupon with the coupon id.
                    vh.useButton.setOnClickListener(
                    		new CouponUseOtherClickListener(this, coupon));
                    vh.refundButton.setOnClickListener(
                    		new CouponRefundOtherClickListener(this, coupon));
                }
                break;
            // Any other type binds nothing, and the view is returned as it was passed in.
            default:
                break;
        }
        return view;
    }
}
