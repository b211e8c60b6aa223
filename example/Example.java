/*
 * Drives several components end to end under Robolectric: it builds a host activity, installs a
 * listener that prints each event it is handed, then creates each component against that host,
 * calls a few of its methods and prints the results. Between steps it calls idle, which runs the
 * main looper's queued tasks and sleeps briefly, so work posted during a step, such as a layout
 * pass or an incoming datagram, runs before the next check. The listener must be set before any
 * component fires an event, and the host must exist before any component is created.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.feedbackupdate.u84b2u516cu82f1u66f4u65b0Impl;
import com.e4a.runtime.components.impl.android.n31.TableComponentImpl;
import com.e4a.runtime.components.impl.android.n51.u6570u636eu62a5Impl;
import com.e4a.runtime.components.impl.android.soundpool.u97f3u6548u64adu653eu5668Impl;
import com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93.u7011u5e03u6d41u5217u8868u6846Impl;
import com.e4a.runtime.events.EventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/** The example: plays the host under Robolectric, creates each component and prints what it gives back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Runs the main looper's pending tasks 50 times with a 10 ms sleep between, about half a
     * second in all, so work that other threads post to the main thread in that time also gets
     * run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        // Installed before any component exists, so an event from any step below is printed with
        // its sender's class name and arguments.
        EventDispatcher.setListener((component, name, args) -> System.out.println(
                "  event from " + component.getClass().getSimpleName() + ": " + Arrays.toString(args)));
        // setup() takes the activity through its creation and resume callbacks, so the components
        // get a started activity as their host.
        mainActivity host = Robolectric.buildActivity(mainActivity.class).setup().get();

        System.out.println("数据报 (UDP datagram):");
        u6570u636eu62a5Impl udp = new u6570u636eu62a5Impl(host);
        // Binding port 0 lets the system pick a free loopback port; the probe is closed at once so
        // the component can listen on that port number.
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        udp.开始监听(port);
        idle();
        try (DatagramSocket peer = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.out.println("  sending 3 bytes from port " + peer.getLocalPort() + " to " + port);
            // The idle after sending gives the component time to receive the three bytes; any
            // event that results is printed by the listener set above.
            peer.send(new DatagramPacket(new byte[]{1, 2, 3}, 3, InetAddress.getLoopbackAddress(), port));
            idle();
        }
        udp.停止监听();

        System.out.println("音效播放器 (sound player):");
        u97f3u6548u64adu653eu5668Impl sound = new u97f3u6548u64adu653eu5668Impl(host);
        sound.初始化播放器(4);
        System.out.println("  载入音效(\"/sdcard/a.ogg\") = " + sound.载入音效("/sdcard/a.ogg"));
        System.out.println("  载入音效(\"\") = " + sound.载入音效(""));

        System.out.println("表格 (table):");
        TableComponentImpl table = new TableComponentImpl(host);
        table.缩略内容(false);
        table.添加单元格("a", 14, 0xff000000, 0xffffffff);
        table.添加单元格("b", 14, 0xff000000, 0xffffffff);
        table.列数(2);
        idle();
        System.out.println("  取单元格数() = " + table.取单元格数() + ", 列数() = " + table.列数());
        // Child index 1 is passed as the clicked view, with position 1 and id 0.
        View cell = ((ViewGroup) table.getView()).getChildAt(1);
        ((android.widget.GridView) table.getView()).performItemClick(cell, 1, 0);

        System.out.println("瀑布流列表框 (waterfall list):");
        u7011u5e03u6d41u5217u8868u6846Impl list = new u7011u5e03u6d41u5217u8868u6846Impl(host);
        list.初始化下载引擎(0, 0, 0);
        list.添加项目("", "", "", "first");
        list.添加项目("", "", "", "second");
        list.添加项目("", "", "", "third");
        idle();
        System.out.println("  取项目数() = " + list.取项目数());
        ((ViewGroup) list.getView()).getChildAt(2).performClick();

        System.out.println("蒲公英更新 (feedback and update):");
        u84b2u516cu82f1u66f4u65b0Impl feedback = new u84b2u516cu82f1u66f4u65b0Impl(host);
        feedback.初始化();
        feedback.打开反馈(1, false);
        // ShadowDialog.getLatestDialog returns the most recently created dialog; the cast throws
        // ClassCastException if it is not an AlertDialog.
        System.out.println("  feedback dialog showing: "
                + android.app.AlertDialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing());
        // The idle afterwards lets work started by 检查更新2 run before the test ends.
        feedback.检查更新2();
        idle();
    }
}
