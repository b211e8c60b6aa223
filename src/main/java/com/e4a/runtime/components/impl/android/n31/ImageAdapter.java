/*
 * Feeds the table's GridView one TextView per cell. Each cell is a map in the list it shares with
 * the owner, holding text, font size, text color and background color. Every bind reads the
 * owner's suolve and justification again, which is why the owner calls notifyDataSetChanged after
 * changing them or the list.
 */
package com.e4a.runtime.components.impl.android.n31;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.List;
import java.util.Map;

/*表格所用适配器*/
class ImageAdapter extends BaseAdapter {
    /**
     * Read on every getView for the suolve and justification settings.
     */
    final TableComponentImpl owner;
    private Context context;
    /**
     * This is the same list object the owner adds to, removes from and clears; the constructor
     * stores the reference it receives.
     */
    private List<Map<String, Object>> listItems;

    public ImageAdapter(TableComponentImpl owner, Context cxt, List listItems) {
        super();
        this.owner = owner;
        this.context = cxt;
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt;
            // When the list is empty getCount is zero, so the grid normally asks for no views and
            // this null return is not used.
            if (listItems.size() == 0) {
                return null;
            } else {

                // The TextView is stored as the layout's tag, so a recycled convertView skips
                // building the layout and only rebinds; the tag must stay a TextView for the cast
                // below.
                if (convertView == null) {
                    LinearLayout SunLinear = new LinearLayout(context);
                    SunLinear.setOrientation(LinearLayout.VERTICAL);
                    LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    linearParams.gravity = Gravity.CENTER;
                    linearParams.setMargins(1, 1, 1, 1);

                    txt = new TextView(context);
                    txt.setLayoutParams(linearParams);
                    SunLinear.addView(txt, linearParams);
                    convertView = SunLinear;
                    convertView.setTag(txt);

                } else {
                    txt = (TextView) convertView.getTag();
                }

                // When suolve is true the text is kept to one line and ellipsized; when false,
                // ellipsize is set to null so text can wrap.
                txt.setSingleLine(owner.suolve);//单线
                txt.setEllipsize(owner.suolve ? TextUtils.TruncateAt.valueOf(obfuse.NPStringFog.decode("")) : null);//收缩
                //对齐
                switch (owner.justification) {
                    case 3:
                        txt.setGravity(Gravity.LEFT | Gravity.TOP);
                        break;
                    case 4:
                        txt.setGravity(Gravity.LEFT | Gravity.CENTER);
                        break;
                    case 5:
                        txt.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        break;
                    case 6:
                        txt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        break;
                    case 7:
                        txt.setGravity(Gravity.CENTER);
                        break;
                    case 8:
                        txt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        break;
                    case 9:
                        txt.setGravity(Gravity.RIGHT | Gravity.TOP);
                        break;
                    case 10:
                        txt.setGravity(Gravity.RIGHT | Gravity.CENTER);
                        break;
                    case 11:
                        txt.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        break;
                    default:
                        txt.setGravity(Gravity.CENTER);
                        break;
                }

                // Each field is read through toString, so every key must be present: a missing one
                // gives NullPointerException, and non-numeric size or color text gives
                // NumberFormatException.
                txt.setText(listItems.get(position).get(obfuse.NPStringFog.decode("")).toString());//文字
                // In adaptive mode the stored size is converted and applied in raw pixels;
                // otherwise setTextSize(float) treats it as sp.
                if (u5e94u7528u64cdu4f5c.是否自适应()) {
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(Integer.parseInt(listItems.get(position).get(obfuse.NPStringFog.decode("")).toString())));
                } else {
                    txt.setTextSize(Integer.parseInt(listItems.get(position).get(obfuse.NPStringFog.decode("")).toString()));//字号
                }
                // Colors are stored as ints and read back by parseInt, so negative ARGB values
                // round-trip; opaque white 0xFFFFFFFF is stored and parsed as -1.
                txt.setTextColor(Integer.parseInt(listItems.get(position).get(obfuse.NPStringFog.decode("")).toString()));//文字颜色
                txt.setBackgroundColor(Integer.parseInt(listItems.get(position).get(obfuse.NPStringFog.decode("")).toString()));//背景颜色

            }
            return convertView;
        }

    }
