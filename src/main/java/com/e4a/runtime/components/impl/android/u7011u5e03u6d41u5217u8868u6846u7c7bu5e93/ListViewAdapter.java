/*
 * Builds the rows of the waterfall list from a list of string maps. For a new row, getView
 * assembles a view tree in code: an image on top, a coloured title bar with spacer, icon and
 * title, all inside a RelativeLayout that overlays an avatar at the bottom left; the holder of
 * those views is stored as the row's tag and fetched again when a row is recycled. Every call then
 * fills the row from the map at that position: three images go through the owner's imageLoader
 * when it and its options are both set, otherwise through owner.getDrawable, and the title text,
 * size and colour come from the owner.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.example.staggeredgridviewdemo.views.ScaleImageView;

import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

class ListViewAdapter extends BaseAdapter {
	/**
	 * Supplies colours, text size, pixel conversion and image loading for every row.
	 */
	final u7011u5e03u6d41u5217u8868u6846Impl owner;
	private Context context;
	/**
	 * Stored as given, so later changes to the caller's list show up once the adapter is notified.
	 */
	private List<Map<String, String>> listItems;

	public ListViewAdapter(u7011u5e03u6d41u5217u8868u6846Impl owner, Context context, List listItems) {
		super();
		this.owner = owner;
		this.context = context;
		this.listItems = listItems;
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable id is exposed; the data is read only from listItems inside
		// getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		if (listItems.size() == 0) {
			return null;
		} else {
			// A view is built only when there is nothing to recycle; a recycled view must carry a
			// ListItemView tag from this adapter.
			if (convertView == null) {
				listItemView = new ListItemView(this);
				LinearLayout Root1 = new LinearLayout(context) ;
				Root1.setOrientation(LinearLayout.VERTICAL);
				Root1.setVerticalGravity(Gravity.CENTER_VERTICAL);

				LinearLayout.LayoutParams 图片LayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				listItemView.图片 = new ScaleImageView(context) ;
				Root1.addView(listItemView.图片, 图片LayoutParams);
				LinearLayout Root2 = new LinearLayout(context) ;
				// Read once when the row is built; a recycled row keeps the title bar colour it
				// was built with.
				Root2.setBackgroundColor(owner.TitleBackColor);
				Root2.setOrientation(LinearLayout.HORIZONTAL);
				Root2.setVerticalGravity(Gravity.CENTER_VERTICAL);
				Root2.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
				LinearLayout.LayoutParams Root2LayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				LinearLayout.LayoutParams 空白LayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				// With weight 2 and the icon and title unweighted, the spacer takes the bar's
				// leftover width, which puts the icon and title at the right end.
				空白LayoutParams.weight = 2 ;

				listItemView.空白 = new TextView(context) ;
				listItemView.空白.setText(NPStringFog.decode(""));
				Root2.addView(listItemView.空白, 空白LayoutParams);

				LinearLayout.LayoutParams 图标LayoutParams = new LinearLayout.LayoutParams(
						owner.取相对像素(25),
						owner.取相对像素(25));
				listItemView.图标 = new ImageView(context) ;
				listItemView.图标.setScaleType(ScaleType.FIT_XY);
				Root2.addView(listItemView.图标, 图标LayoutParams);

				LinearLayout.LayoutParams 标题LayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				listItemView.标题 = new TextView(context) ;
				listItemView.标题.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				listItemView.标题.setPadding(owner.取相对像素(2), owner.取相对像素(10), owner.取相对像素(2), owner.取相对像素(10));
				Root2.addView(listItemView.标题, 标题LayoutParams);

				Root1.addView(Root2, Root2LayoutParams);

				RelativeLayout Root3 = new RelativeLayout(context) ;

				RelativeLayout.LayoutParams Root3LayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				Root3LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				Root3LayoutParams.setMargins(owner.取相对像素(2), owner.取相对像素(5), owner.取相对像素(2), owner.取相对像素(5));

				// Root1 fills Root3 inside small margins; Root4, added later, is drawn over
				// Root1's lower left corner.
				Root3.addView(Root1, Root3LayoutParams);

				// 头像层叠在左下角
				LinearLayout Root4 = new LinearLayout(context) ;

				// The avatar box is 40 wide by 60 tall: the 40 by 40 avatar on top and a weight-1
				// spacer taking the remaining 20.
				RelativeLayout.LayoutParams Root4LayoutParams = new RelativeLayout.LayoutParams(
						owner.取相对像素(40),
						owner.取相对像素(60));

				Root4LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				Root4LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				Root4LayoutParams.setMargins(owner.取相对像素(10), owner.取相对像素(2), owner.取相对像素(2), owner.取相对像素(10));

				Root4.setOrientation(LinearLayout.VERTICAL);
				Root4.setVerticalGravity(Gravity.CENTER_VERTICAL);
				Root4.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout.LayoutParams 头像LayoutParams = new LinearLayout.LayoutParams(
						owner.取相对像素(40),
						owner.取相对像素(40));
				listItemView.头像 = new ImageView(context) ;
				listItemView.头像.setScaleType(ScaleType.FIT_XY);
				listItemView.头像.setPadding(owner.取相对像素(2), owner.取相对像素(2), owner.取相对像素(2), owner.取相对像素(2));
				Root4.addView(listItemView.头像, 头像LayoutParams);

				LinearLayout.LayoutParams 空白LayoutParams2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				空白LayoutParams2.weight = 1 ;
				listItemView.空白2 = new TextView(context) ;
				listItemView.空白2.setText(NPStringFog.decode(""));
				Root4.addView(listItemView.空白2, 空白LayoutParams2);

				Root3.addView(Root4, Root4LayoutParams);

				convertView = Root3;

				// The holder is saved as the tag so a recycled row can reuse its views in the
				// branch below.
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			// Each field is read under a key from NPStringFog.decode; a missing key gives null,
			// which is passed on to the loader or getDrawable.
			String 图片 = listItems.get(position).get(NPStringFog.decode(""));
			// Both owner.options and owner.imageLoader must be non-null to use the loader; if
			// either is null, every image in the row falls back to owner.getDrawable.
			if ((owner.options != null) && (owner.imageLoader != null)) {
				owner.imageLoader.displayImage(图片, listItemView.图片, owner.options);
			} else {
				listItemView.图片.setImageDrawable(owner.getDrawable(图片));
			}
			// The white background shows through the avatar's 2-unit padding as a border.
			listItemView.头像.setBackgroundColor(Color.WHITE);
			String 头像 = listItems.get(position).get(NPStringFog.decode(""));
			if ((owner.options != null) && (owner.imageLoader != null)) {
				owner.imageLoader.displayImage(头像, listItemView.头像, owner.options);
			} else {
				listItemView.头像.setImageDrawable(owner.getDrawable(头像));
			}
			String 图标 = listItems.get(position).get(NPStringFog.decode(""));
			if ((owner.options != null) && (owner.imageLoader != null)) {
				owner.imageLoader.displayImage(图标, listItemView.图标, owner.options);
			} else {
				// Unlike the other two, the icon's fallback is set as its background, so it is
				// stretched to the view's bounds like any background.
				listItemView.图标.setBackgroundDrawable(owner.getDrawable(图标));
			}

			listItemView.标题.setText(listItems.get(position).get(NPStringFog.decode("")));
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the converted TitletextSize is taken as raw
			// pixels.
			listItemView.标题.setTextSize(0,u5e94u7528u64cdu4f5c.转换字体大小(owner.TitletextSize));
			listItemView.标题.setTextColor(owner.TitletextColor);

		}
		return convertView;
	}

}
