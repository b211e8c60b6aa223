/*
 * Exposes a table component as a GridView whose cells are maps kept in listItems and drawn by
 * ImageAdapter. createView builds the grid, the list and the adapter, so the cell methods need it
 * to have run first. Most setters change listItems or a display field and then call
 * notifyDataSetChanged so visible cells rebind. Item clicks, long presses and horizontal flings
 * become named events sent through EventDispatcher with one int argument.
 */
package com.e4a.runtime.components.impl.android.n31;

import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableComponentImpl extends ViewComponent implements TableComponent
        , AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private int TitletextColor = Color.WHITE;
    private ImageAdapter imageAdapter;
    private List<Map<String, Object>> listItems;
    private GestureDetector mGestureDetector;
    /**
     * Starts at 3 columns and is applied to the grid in createView and again whenever 列数 sets it.
     */
    private int numColumns = 3;//列数
    boolean suolve = true;//缩略
    /**
     * Returned from onItemLongClick: true consumes the long press, so a context menu on the grid
     * only shows after 绑定弹出菜单 sets this to false.
     */
    private boolean popupMenuBlocked = true;//不弹出菜单
    /**
     * Alignment code read by ImageAdapter; 7 centers the text.
     */
    int justification = 7;//对齐方式

        @Override
     public int 取单元格字体大小(int Index) {
            // The size was stored as an Integer and is parsed back from its text; an Index outside
            // 0..size-1 throws IndexOutOfBoundsException.
            return Integer.parseInt(listItems.get(Index).get(obfuse.NPStringFog.decode("")).toString());
        }
    @Override
     public int 取单元格字体颜色(int Index) {
            return Integer.parseInt(listItems.get(Index).get(obfuse.NPStringFog.decode("")).toString());
        }
    @Override
     public int 取单元格数() {
            return listItems.size();
        }
    @Override
     public String 取单元格文本(int Index) {
            return listItems.get(Index).get(obfuse.NPStringFog.decode("")).toString();
        }
    @Override
     public int 取单元格背景颜色(int Index) {
            return Integer.parseInt(listItems.get(Index).get(obfuse.NPStringFog.decode("")).toString());
        }
    @Override
     public int 对齐方式() {
            return justification;
        }
    @Override
     public void 对齐方式(int Value) {
            justification = Value;
            // imageAdapter is created in createView, so this setter needs the view to exist first.
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public void 插入单元格(int Index, String cellText, int textSize, int textColor,
                     int backgroundColor) {
            // The four keys must match the ones ImageAdapter and the getters read; size and colors
            // are stored as Integer objects.
            Map<String, Object> item = new HashMap<String, Object>();
            item.put(obfuse.NPStringFog.decode(""), cellText);// 加入文字
            item.put(obfuse.NPStringFog.decode(""), textSize);// 加入字号
            item.put(obfuse.NPStringFog.decode(""), textColor);// 加入文字颜色
            item.put(obfuse.NPStringFog.decode(""), backgroundColor);// 加入背景颜色
            // Index may be 0..size; inserting at 1 into three cells moves old cells 1 and 2 to 2
            // and 3, and an Index outside that range throws IndexOutOfBoundsException.
            listItems.add(Index, item);
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public void 添加单元格(String cellText, int textSize, int textColor,
                     int backgroundColor) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put(obfuse.NPStringFog.decode(""), cellText);// 加入文字
            item.put(obfuse.NPStringFog.decode(""), textSize);// 加入字号
            item.put(obfuse.NPStringFog.decode(""), textColor);// 加入文字颜色
            item.put(obfuse.NPStringFog.decode(""), backgroundColor);// 加入背景颜色
            listItems.add(item);

            imageAdapter.notifyDataSetChanged();

        }
    @Override
     public void 清空表格() {
            listItems.clear();
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public void 监听触摸手势() {
            GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    try {

                        // Start minus end, so a positive x means a leftward swipe; raw x 300 to
                        // 100 gives x = 200 and direction 4.
                        int x = (int) (e1.getRawX() - e2.getRawX());
                        int y = (int) (e1.getRawY() - e2.getRawY());
                        // Only flings more horizontal than vertical raise the event; equal or
                        // vertical distances fall through and return false.
                        if (Math.abs(x) > Math.abs(y)) {
                            int zx = 4;
                            if (x > 0) {// 向左滑动
                                zx = 4;
                            } else {// 向右滑动
                                zx = 5;
                            }
                            TableComponentImpl.this.触摸手势(zx);
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return false;
                }
            };
            mGestureDetector = new GestureDetector(listener);

            ((GridView) getView()).setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });

        }
    @Override
     public void 绑定弹出菜单() {
            u5e94u7528u64cdu4f5c.注册弹出菜单((GridView) (getView()));
            // Long presses now return false, so the menu registered above can open.
            popupMenuBlocked = false;
        }
    @Override
     public void 缩略内容(boolean newsuolve) {
            suolve = newsuolve;
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public boolean 缩略内容() {
            return suolve;
        }
    @Override
     public void 置单元格字体大小(int Index, int Size) {
            listItems.get(Index).put(obfuse.NPStringFog.decode(""), Size);
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public void 置单元格字体颜色(int Index, int Color) {
            listItems.get(Index).put(obfuse.NPStringFog.decode(""), Color);
            imageAdapter.notifyDataSetChanged();

        }
    @Override
     public void 置单元格文本(int Index, String nText) {
            listItems.get(Index).put(obfuse.NPStringFog.decode(""), nText);
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public void 置单元格背景颜色(int Index, int Color) {
            listItems.get(Index).put(obfuse.NPStringFog.decode(""), Color);
            imageAdapter.notifyDataSetChanged();
        }
    @Override
     public void 置现行选中项(int Item) {
            GridView peg = (GridView) getView();
            // Only moves the grid's selection; it raises no click event.
            peg.setSelection(Item);
        }
    @Override
    public void 触摸手势(int Direction) {
        // 事件分发
        String 名字 = obfuse.NPStringFog.decode("");// 事件名
        Object[] 传递的参数值 = new Object[1];// 参数个数

        传递的参数值[0/*参数位置*/] = Direction;// 参数

        // The one argument is the direction code, 4 for left and 5 for right when called from the
        // fling listener.
        com.e4a.runtime.events.EventDispatcher.dispatchEvent(this, 名字, 传递的参数值);

    }
    @Override
    public void 列数(int lieshu) {
        numColumns = lieshu;
        GridView peg = (GridView) getView();
        // The new column count takes effect on the next layout; cell data is not rebound.
        peg.setNumColumns(numColumns);
        peg.invalidate();
    }

    @Override
    public int 列数() {
        return numColumns;
    }

    @Override
    public void 删除单元格(int xiabiao) {
        // The argument is an int, so List.remove(int) drops the cell at that index and shifts
        // later cells down by one.
        listItems.remove(xiabiao);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void 单元格被单击(int Index) {
        // 事件分发
        String 名字 = obfuse.NPStringFog.decode("");// 事件名
        Object[] 传递的参数值 = new Object[1];// 参数个数

        传递的参数值[0/*参数位置*/] = Index;// 参数

        com.e4a.runtime.events.EventDispatcher.dispatchEvent(this, 名字, 传递的参数值);

    }

    @Override
    public void 单元格被长按(int Index) {
        // 事件分发
        String 名字 = obfuse.NPStringFog.decode("");// 事件名
        Object[] 传递的参数值 = new Object[1];// 参数个数

        传递的参数值[0/*参数位置*/] = Index;// 参数

        com.e4a.runtime.events.EventDispatcher.dispatchEvent(this, 名字, 传递的参数值);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        // The grid position is the index into listItems, because the adapter maps cells one to
        // one.
        单元格被单击(position);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        单元格被长按(position);

        // true consumes the press, which stops a context menu from showing.
        return popupMenuBlocked;

    }

    public TableComponentImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        GridView gv = new GridView(mainActivity.getContext());
        gv.setFocusable(true);//获得焦点
        gv.setNumColumns(numColumns);
        gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gv.setGravity(Gravity.CENTER);

        gv.setHorizontalSpacing(0);
        gv.setVerticalSpacing(0);

        // The list and adapter are created here, so cell methods called before the view exists
        // throw NullPointerException.
        listItems = new ArrayList<Map<String, Object>>();
        imageAdapter = new ImageAdapter(this, mainActivity.getContext(), listItems);
        gv.setAdapter(imageAdapter);
        gv.setOnItemClickListener(this);
        gv.setOnItemLongClickListener(this);
        // A transparent cache color hint keeps the grid from painting a solid color behind cells
        // while scrolling.
        gv.setCacheColorHint(0x00000000);

        return gv;
    }
}
