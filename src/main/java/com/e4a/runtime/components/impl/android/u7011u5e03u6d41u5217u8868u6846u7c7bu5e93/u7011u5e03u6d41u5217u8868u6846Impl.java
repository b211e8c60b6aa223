/*
 * Backs a multi-column list component. createView builds a MultiColumnListView whose
 * ListViewAdapter is fed from listItems, a list of string maps with one map per item. Item methods
 * add, read, change or remove those maps by index, then call notifyDataSetChanged so the view
 * refreshes. Style setters update fields and notify the adapter the same way. Clicks and long
 * presses from the view are forwarded as component events carrying the item position. createView
 * must run before any item method, because it creates listItems and adapter; 初始化下载引擎 sets up the
 * shared ImageLoader and its display options.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public class u7011u5e03u6d41u5217u8868u6846Impl extends ViewComponent implements u7011u5e03u6d41u5217u8868u6846 , PLA_AdapterView.OnItemClickListener,PLA_AdapterView.OnItemLongClickListener{

    private ListViewAdapter adapter;
    /**
     * One map per item, keyed by fixed field names; the list index is the index taken by the
     * getters, setters and 删除项目.
     */
    private List<Map<String, String>> listItems;
    ImageLoader imageLoader ;
    float TitletextSize = 9;
    int TitletextColor = android.graphics.Color.BLACK;
    /**
     * Opaque ARGB colour, since the alpha byte is 0xff.
     */
    int TitleBackColor = 0xffDFF8F2;
    DisplayImageOptions options;
    /**
     * Returned from onItemLongClick; it stays true until 绑定弹出菜单 sets it to false.
     */
    private boolean 不弹出菜单 = true;
	private int 总列数 = 2;
    private int 屏幕宽 =  u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度();

    public u7011u5e03u6d41u5217u8868u6846Impl(ComponentContainer container) {
        super(container);
    }

    /**
     * Loads a Drawable from a file path or an asset path, returning null when nothing could be
     * loaded.
     */
    final Drawable getDrawable(String imagePath) {
        Drawable back = null;
        // An IOException, such as one from a missing asset, is swallowed and leaves null; a null
        // imagePath is not caught and throws NullPointerException at length().
        try {
            // An empty path returns null without touching the file system or the assets.
            if (imagePath.length() > 0) {
                // Paths with this prefix are read from the file system, where a missing file
                // yields null; all other paths are opened from the app's assets.
                if (imagePath.startsWith(NPStringFog.decode(""))) {
                    File mFile = new File(imagePath);
                    if (mFile.exists()) {
                        back = Drawable.createFromPath(imagePath);
                    }
                } else {
                    InputStream jpg = mainActivity.getContext().getResources().getAssets().open(imagePath);
                    back = Drawable.createFromStream(jpg, imagePath);
                    jpg.close();
                }
            }
        } catch (IOException e) {
        }

        return back;
    }

	/**
	 * Converts a size in dp to pixels, rounding half up: at density 2.75, 2 becomes
	 * 2*2.75+0.5=6.0, giving 6.
	 */
	final int 取相对像素(int 像素) {
		return (int) (像素 * mainActivity.getContext().getResources()
				.getDisplayMetrics().density + 0.5f);
	}

    @Override
    protected View createView() {
		MultiColumnListView listView1 = new MultiColumnListView(
				mainActivity.getContext());
		// Starts with two columns; 置列数 repeats this init call with the new count and the same 2 dp
		// spacing arguments.
		listView1.init(2, 2, 取相对像素(2), 取相对像素(2));
		listView1.setFocusable(true);

        // listItems and adapter are assigned only here, so item methods called earlier throw
        // NullPointerException.
        listItems = new ArrayList<Map<String, String>>();

        adapter = new ListViewAdapter(this, mainActivity.getContext(), listItems);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(this);
        listView1.setOnItemLongClickListener(this);
        return listView1;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        表项被单击(position);
    }

    @Override
    public boolean onItemLongClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        表项被长按(position);
        // True consumes the long press; after 绑定弹出菜单 it returns false, leaving the press
        // unconsumed.
        return 不弹出菜单;
    }
    
    // 通过代码为组件填充数据

    @Override
    public void 初始化下载引擎(int 缺省显示项目, int 空项目显示项目, int 未知显示项目) {
        ImageLoaderConfiguration builder = new ImageLoaderConfiguration.Builder(
                u4e0au4e0bu6587u64cdu4f5c.取全局上下文())
                .threadPriority(Thread.MAX_PRIORITY).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();

        // init configures the process-wide singleton, and imageLoader then holds a reference to
        // that same instance.
        ImageLoader.getInstance().init(builder);
        imageLoader = ImageLoader.getInstance();

        // The three arguments are drawable resource ids, shown while loading, for an empty URI and
        // on failure. RGB_565 stores 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                //缺省显示项目
                .showImageOnLoading(缺省显示项目)
                //空项目显示项目
                .showImageForEmptyUri(空项目显示项目)
                //未知显示项目
                .showImageOnFail(未知显示项目)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    @Override
    public void 删除项目(int 要删除的项目) {
        // Uses remove(int), so this removes by position; later items shift down one index. An
        // index out of range throws IndexOutOfBoundsException.
        listItems.remove(要删除的项目);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String 取项目图标(int 要读取的项目) {
        // Returns null when the item's map holds no value under this key.
        return (String) listItems.get(要读取的项目).get(NPStringFog.decode(""));
    }

    @Override
    public String 取项目图片(int 要读取的项目) {
        return (String) listItems.get(要读取的项目).get(NPStringFog.decode(""));
    }

    @Override
    public String 取项目头像(int 要读取的项目) {
        return (String) listItems.get(要读取的项目).get(NPStringFog.decode(""));
    }

    @Override
    public int 取项目数() {
        return listItems.size();
    }

    @Override
    public String 取项目标记(int 要读取的项目) {
        return (String) listItems.get(要读取的项目).get(NPStringFog.decode(""));
    }

    @Override
    public String 取项目标题(int 要读取的项目) {
        return (String) listItems.get(要读取的项目).get(NPStringFog.decode(""));
    }

    @Override
    public void 添加项目(String 图标, String 图片, String 头像, String 标记) {
        // 添加项目
        Map<String, String> map = new HashMap<String, String>();
        map.put(NPStringFog.decode(""), 图标);
        map.put(NPStringFog.decode(""), 图片);
        map.put(NPStringFog.decode(""), 头像);
        map.put(NPStringFog.decode(""), 标记);

        // The item is appended at the end, so its index equals the count from 取项目数() before the
        // call.
        listItems.add(map);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void 清空项目() {
        listItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void 绑定弹出菜单() {
        // Registers the view for the popup menu, then clears the flag so long presses go on to
        // that menu.
        u5e94u7528u64cdu4f5c.注册弹出菜单((MultiColumnListView)getView());
        不弹出菜单 = false;  /* 验证存在返回值，并等于真即消耗 */
    }
    
	@Override
	public void 置列数(int n) {
        ((MultiColumnListView)getView()).init(n, n, 取相对像素(2), 取相对像素(2));
	    // The new column count is also stored in 总列数 before the adapter is refreshed.
	    总列数 = n;
        adapter.notifyDataSetChanged();
    }

    // 重写组件属性值

	@Override
	public void 置字体风格(float f, int n) {
        TitletextSize = f;
        TitletextColor = n;
        // Only stores the values; rows pick them up through the adapter refresh.
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 置标题背景色(int n) {
        TitleBackColor = n;
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 置现行选中项(int n) {
        ((MultiColumnListView)getView()).setSelection(n);
	}

	@Override
	public void 置项目图标(int n, String s) {
        // put replaces any existing value for the key; an out-of-range n throws from get before
        // anything changes.
        listItems.get(n).put(NPStringFog.decode(""), s);
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目图片(int n, String s) {
        listItems.get(n).put(NPStringFog.decode(""), s);
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目头像(int n, String s) {
        listItems.get(n).put(NPStringFog.decode(""), s);
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标记(int n, String s) {
        listItems.get(n).put(NPStringFog.decode(""), s);
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标题(int n, String s) {
        listItems.get(n).put(NPStringFog.decode(""), s);
        adapter.notifyDataSetChanged();
	}

	@Override
	public void 表项被单击(final int index) {
		// Raises the component event with the clicked position, which is the same index used by
		// listItems.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), index);
	}

	@Override
	public void 表项被长按(final int index) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), index);
	}

}
