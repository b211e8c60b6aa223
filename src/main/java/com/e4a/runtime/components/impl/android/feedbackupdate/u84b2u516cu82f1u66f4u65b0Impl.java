/*
 * Wraps the Pgyer SDK for an app component: it registers crash reporting, opens the feedback
 * dialog or activity, arms shake-to-feedback, styles the feedback UI and checks for updates.
 * 摇一摇方式打开反馈 only stores the shake settings, and onResume applies them; the constructor hooks
 * onResume into the main activity, so new settings take effect on the next resume. 检查更新2 fills the
 * update fields from the SDK callback and forwards them through 是否有更新 as a component event.
 */
package com.e4a.runtime.components.impl.android.feedbackupdate;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.pgyersdk.activity.FeedbackActivity;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.feedback.PgyFeedback;
import com.pgyersdk.feedback.PgyFeedbackShakeManager;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.views.PgyerDialog;

import obfuse.NPStringFog;

/**
 * 内置蒲公英 支持反馈与应用内更新功能
 */
public class u84b2u516cu82f1u66f4u65b0Impl extends ComponentImpl implements u84b2u516cu82f1u66f4u65b0,
    mainActivity.OnResumeListener
{
    /**
     * Shake settings read by onResume; 950 and 1 stay in use until 摇一摇方式打开反馈 replaces them.
     */
    private boolean 是否开启该功能 = false;// 预先定义为false
    private int 灵敏度 = 950;
    private int 弹出方式 = 1;
    private boolean 是否打开沉浸模式 = false;
    /**
     * Latest update result; it keeps its initial values until onUpdateAvailable fills it, and it
     * is kept across later checks.
     */
    private boolean 是否有新版本更新 = false;
    private String 下载链接 = NPStringFog.decode("");
    private String 版本号 = NPStringFog.decode("");
    private String 版本名称=  NPStringFog.decode("");
    private String 更新信息 = NPStringFog.decode("");

    public u84b2u516cu82f1u66f4u65b0Impl(ComponentContainer container){
        super(container);
        mainActivity.getContext().addOnResumeListener(this);
    }

    @Override
    public void onResume()
    {
        if (是否开启该功能){
            PgyFeedbackShakeManager.setShakingThreshold(灵敏度);
            // Only modes 1 and 2 register the shake listener, and any other value leaves shaking
            // unregistered; mode 2 also sets the immersive bar for the feedback activity before
            // registering.
            switch( 弹出方式) {
                case 1:
                    PgyFeedbackShakeManager.register(mainActivity.getContext());
                    break;
                case 2:
                    FeedbackActivity.setBarImmersive(是否打开沉浸模式);
                    PgyFeedbackShakeManager.register(mainActivity.getContext(),false);
                    break;
            }
        }
    }

    @Override
    public void 初始化() {
        // 注册crash上报模块
         PgyCrashManager.register(mainActivity.getContext());
    }


    @Override
    public void 打开反馈(int 打开方式, boolean 沉浸模式)
    {
        // Values other than 1 and 2 open nothing.
        switch (打开方式){
            case 1:
                PgyFeedback.getInstance().showDialog(mainActivity.getContext());
                break;
            case 2:
                FeedbackActivity.setBarImmersive(沉浸模式);
                PgyFeedback
                        .getInstance()
                        .showActivity(mainActivity.getContext());
                break;
        }
    }

    @Override
    public void 摇一摇方式打开反馈(boolean 是否开启该功能, int 灵敏度, int 弹出方式, boolean 是否打开沉浸模式)
    {
        this.是否开启该功能 = 是否开启该功能;
        this.灵敏度 = 灵敏度;
        this.弹出方式 = 弹出方式;
        this.是否打开沉浸模式 = 是否打开沉浸模式;
    }

    @Override// 事件
    public void 是否有更新(boolean 是否有新版本更新, String 下载链接, String 版本号, String 版本名称, String 更新信息)
    {
        // Passes the five values, in this order, to the event handlers of this component.
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 是否有新版本更新, 下载链接, 版本号,版本名称,更新信息);
    }

    @Override
    public void 检查更新1()
    {
        PgyUpdateManager.register(mainActivity.getContext());
    }

    @Override
    public void 检查更新2()
    {
        PgyUpdateManager.register(mainActivity.getContext(), new UpdateManagerListener()
        {
            @Override
            public void onNoUpdateAvailable()
            {
                // Reports whatever the fields hold, which is either the initial values or the ones
                // an earlier onUpdateAvailable stored.
                是否有更新(是否有新版本更新,下载链接,版本号,版本名称,更新信息);
            }

            @Override
            public void onUpdateAvailable(final String result)
            {
                final AppBean appBean = getAppBeanFromString(result);

                // The fields are set before the event so they match what handlers receive, and a
                // later onNoUpdateAvailable will report them again.
                是否有新版本更新 = true;
                下载链接 = appBean.getDownloadURL();
                版本号  = appBean.getVersionCode();
                版本名称 = appBean.getVersionName();
                更新信息 = appBean.getReleaseNote();

                是否有更新(是否有新版本更新,下载链接,版本号,版本名称,更新信息);

                // 发现新版本时弹出下载对话框

                new AlertDialog.Builder(mainActivity.getContext()).setTitle(NPStringFog.decode("")).setMessage(NPStringFog.decode("")).setNegativeButton(NPStringFog.decode(""),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Uses the download URL of the captured appBean, which must be
                                // final to be used inside this inner class.
                                UpdateManagerListener.startDownloadTask(mainActivity.getContext(), appBean.getDownloadURL());
                            }
                        }).show();
            }
        });
    }

    @Override
    public void 设置反馈对话框样式(String 标题背景色, String 标题文字颜色)
    {
        // These are static setters on SDK classes, so the colours apply to every instance of this
        // component.
        PgyerDialog.setDialogTitleBackgroundColor(标题背景色);
        PgyerDialog.setDialogTitleTextColor(标题文字颜色);
    }

    @Override
    public void 设置反馈窗口样式(String 标题背景色, String 标题按钮点击颜色, String 滑动条背景色)
    {
        FeedbackActivity.setBarBackgroundColor(标题背景色); // 标题背景色
        FeedbackActivity.setBarButtonPressedColor(标题按钮点击颜色); // 标题按钮点击栏的颜色 (长按颜色)
        FeedbackActivity.setColorPickerBackgroundColor(滑动条背景色); // 背景颜色滑动条背景色
    }
}
