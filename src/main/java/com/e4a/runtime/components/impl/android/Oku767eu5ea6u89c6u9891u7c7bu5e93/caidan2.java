/*
 * Adapts a list of maps to plain text rows: the count and items come straight from the list, the
 * id is the position, and each row shows the value stored under the key that NPStringFog.decode
 * returns.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

/**
 * 剧集列表适配器: 每一行显示 getData2 所建的一项的标题
 */
class caidan2 extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;

    caidan2(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a TextView. String.valueOf turns a
        // missing key into the text "null" instead of throwing.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setPadding(16, 16, 16, 16);
        text.setText(String.valueOf(list.get(position).get(NPStringFog.decode(""))));
        return text;
    }
}
