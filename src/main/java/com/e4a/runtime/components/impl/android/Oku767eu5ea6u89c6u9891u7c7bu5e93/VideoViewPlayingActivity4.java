/*
 * Runs a full-screen player that plays the list of addresses passed in the launching intent
 * through a BVideoView, one episode at a time. Starting playback is queued as EVENT_PLAY on a
 * background handler, which waits on SYNC_Playing until the player callbacks mark the status idle,
 * then sets the path, seeks and starts; onPrepared, onCompletion and onError then drive the
 * status, the progress ticks and moving on to the next episode. Each episode's position is stored
 * in SharedPreferences under its title and restored into mLastPos before it plays. Touch drags on
 * the screen seek, change window brightness or change music volume, and a tap toggles the control
 * bar, which yinchangHandler hides after 3 seconds. The static handlers fanhui, fanhui3 and
 * fanhui4 carry result codes and button presses back to the caller and must be set before the
 * activity starts.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

import org.json.JSONObject;

public class VideoViewPlayingActivity4 extends Activity implements BVideoView.OnPreparedListener,
        BVideoView.OnCompletionListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener,
        BVideoView.OnPlayingBufferCacheListener {
    private final String TAG = NPStringFog.decode("");
    /**
     * Receives result codes: 1 when the user closes, 2 when the last episode finishes, 3 when the
     * intent has no addresses, 4 when the last episode fails. It starts as null and is
     * dereferenced without a check.
     */
    public static Handler fanhui = null;
    /**
     * Receives a message whose what is the current episode index when the second overlay button is
     * pressed.
     */
    public static Handler fanhui3 = null;
    /**
     * Receives a message whose what is the current episode index when the third overlay button is
     * pressed.
     */
    public static Handler fanhui4 = null;
    /**
     * These four flags are read once in initUI to show or hide the third, second and first buttons
     * and the progress layout, so they must be set before launch.
     */
    static boolean 下载可视 = true;
    static boolean 收藏可视 = true;
    static boolean 截图可视 = true;
    static boolean 进度可视 = true;
    Dialog MyDialog;
    int biaoqian;
    String dangqiancvid;
    String mVideoSource = null;
    /**
     * Holds the titles array; its length drives the episode list rows and the checks in the return
     * handler and initUI.
     */
    private String[] bofangliebiao = null;//播放列表
    /**
     * Index of the current episode into the parallel arrays dizhiStrings, biaotiStrings and
     * cookies.
     */
    int dangqixuhao;
    int bujv;
    /**
     * Playback phase flag: 2 for normal play (onCreate, onPrepared), 3 while a restart or switch
     * is under way (bofangshipin, bofang, onPause), 1 when closing. onCompletion reads it to
     * decide whether to advance, finish or do nothing.
     */
    int dangqian;
    int liangduzhi = 0;
    int qiehuanshichangdu;
    long firClick;//记录第一次按下的时间
    long secClick;//记录第二次按下的时间
    /**
     * Counts back presses for the two-press exit in onKeyDown; reset after every second press.
     */
    int count;

    private ImageButton mPlaybtn = null;
    private ImageButton mPrebtn = null;
    private ImageButton mForwardbtn = null;
    private LinearLayout mController = null;
    private SeekBar mProgress = null;
    private TextView mDuration = null;
    private TextView mCurrPostion = null;
    private TextView caidan = null;
    private TextView jvqingcaidan = null;
    private ListView candanlie = null;
    private ListView jvqingcandanlie = null;
    private TextView xiazaiTextView = null;
    String strUA = NPStringFog.decode("");
    String scheme = NPStringFog.decode("");
    /**
     * Position the next EVENT_PLAY seeks to; the event handler clears it to 0 after seeking.
     */
    int mLastPos = 0;// 暂时保存播放进度

    /**
     * Written from the player callbacks and from the event handler thread; every change to idle is
     * made inside SYNC_Playing followed by notify, so a waiting EVENT_PLAY wakes.
     */
    PLAYER_STATUS mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;// 播放器状态
    BVideoView mVV = null;
    /**
     * Monitor the event handler waits on until the player reports idle.
     */
    final Object SYNC_Playing = new Object();

    private String lujing;
    private static final String POWER_LOCK = "";
    private PowerManager.WakeLock mWakeLock = null;
    private boolean mIsHwDecode = false;

    /**
     * The only message code VideoViewPlayingActivity4EventHandler acts on.
     */
    static final int EVENT_PLAY = 0;
    /**
     * Self-reposting tick that refreshes the time labels and seek bar once per second.
     */
    private final int UI_EVENT_UPDATE_CURRPOSITION = 1;

    private HandlerThread mHandlerThread;
    private VideoViewPlayingActivity4EventHandler mEventHandler;
    private long mTouchTime;
    float anxiazuobiaox;
    float anxiazuobiaoy;
    int dangqianyinliang;
    int dangqianliangdu;
    int zuidayinliang;
    int dangqianshituodong;
    int dangqianshichang;
    int zongshichang;
    float huadongzongzuobiao;
    AudioManager mAudioManager;
    Window window;
    WindowManager.LayoutParams lp;
    /**
     * Gesture mode for the current touch: 1 undecided after down, 2 horizontal seek, 3 brightness,
     * 4 volume.
     */
    int dongzuo;
    /**
     * Screen size in pixels from qupingmushichun; scales gesture distances and sets panel widths.
     */
    int height;
    int width;
    int currentVolume;//调动中的声音大小

    AudioManager audioManager;

    private LinearLayout liebiaoLayout;
    private LinearLayout jvqingLayout;
    private caidan2 liebiao2;
    ProgressBar jindu;
    TextView jindutext;
    TextView jindutishitext;
    String wangluotupianString;
    String xiayijiString;
    String shangyijiString;
    String zhuanjiString;
    RelativeLayout ef;
    String lishijilu;
    String renwuid;
    String xiayijibiaoti;
    JSONObject jsonObject;
    Button shouchangButton;
    Button shouchangButton2;
    Button shouchangButton3;
    Button shouchangButton4;

    TextView textbiaoti;
    String[] fzbiaotizu;
    String[] fzvidzu;
    String[] shipinyuan;
    String[] shipinyuan2;

    // play type
    int shipinbiaoji;

    final int youkushipinbiaoji = 1;
    final int hunantvshipinbiaoji = 2;
    final int pptvshipinbiaoji = 3;

    /**
     * PLAYER_IDLE means nothing is playing; the event handler sets PLAYER_PREPARING after start
     * and onPrepared sets PLAYER_PREPARED.
     */
    enum PLAYER_STATUS {
        PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED,
    }

    /**
     * Restarts playback of mVideoSource: stops the player if it is not idle, sets dangqian to 3 so
     * a completion callback from the stop neither advances nor finishes, then queues EVENT_PLAY
     * for the background thread.
     */
    @SuppressWarnings("unused")
    private void bofangshipin() {
        if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
            try {
                mVV.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dangqian = 3;
        mEventHandler.sendEmptyMessage(EVENT_PLAY);

    }

    /**
     * Reads three string arrays from the extras (addresses, titles, header strings) and plays from
     * index 0, restoring the saved position for its title. Screen size is read before initUI
     * because initUI sizes the panels from it, and the handler thread is built here because
     * onResume, which follows, calls bofangshipin and needs mEventHandler.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        shipinbiaoji = 0;
        PowerManager pm = (PowerManager) getSystemService(NPStringFog.decode(""));
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, NPStringFog.decode(""));
        mIsHwDecode = getIntent().getBooleanExtra(NPStringFog.decode(""), false);

        getIntent().getData();
        try {
            // A missing extras bundle or a wrong type throws here; the catch nulls the arrays so
            // the no-content branch below runs.
            dizhiStrings = (String[]) getIntent().getExtras().get(NPStringFog.decode(""));
            biaotiStrings = (String[]) getIntent().getExtras().get(NPStringFog.decode(""));
            cookies = (String[]) getIntent().getExtras().get(NPStringFog.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
            dizhiStrings = null;
            biaotiStrings = null;
        }

        // Assumes the titles and header arrays are at least as long as the address array, since
        // all three are indexed with the same value.
        if (null != dizhiStrings) {
            bofangliebiao = biaotiStrings;
            // Last valid index, e.g. five titles give zongsu 4; onError and onCompletion compare
            // dangqixuhao with it to detect the last episode.
            zongsu = bofangliebiao.length - 1;

            dangqixuhao = 0;
            mVideoSource = dizhiStrings[dangqixuhao];// 要播放的地址
            biaoqian = 0;

            dangqiancvid = biaotiStrings[dangqixuhao];//0号
            strUA = cookies[dangqixuhao];
            mLastPos = set读取设置2(dangqiancvid);
        } else {
            // 如果没有播放地址关闭窗口
            Message message3 = new Message();
            message3.what = 3;// 无可播放内容
            fanhui.sendMessage(message3);
            finish();
            return;
        }
        qiehuanshichangdu = 0;

        mAudioManager = (AudioManager) getSystemService(NPStringFog.decode(""));

        qupingmushichun();

        // Marks normal play before the first start so the first completion can advance the list.
        dangqian = 2;
        initUI();

        // Background priority thread so the blocking wait in EVENT_PLAY never stalls the UI
        // thread.
        mHandlerThread = new HandlerThread(NPStringFog.decode(""),
                Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mEventHandler = new VideoViewPlayingActivity4EventHandler(this, mHandlerThread.getLooper());
    }

    /**
     * Stops the progress tick and the player thread; quitting the looper drops any EVENT_PLAY
     * still queued.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }

    }

    /**
     * Marks the player idle and wakes any waiting EVENT_PLAY, then on the handler either moves to
     * the next episode or, on the last one, reports code 4 and finishes. Returning true tells the
     * player the error was handled.
     */
    @Override
    public boolean onError(int what, int extra) {
        Log.v(NPStringFog.decode(""), "");
        synchronized (SYNC_Playing) {
            mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
            SYNC_Playing.notify();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Not the last episode, so the error skips ahead rather than ending the activity.
                if (dangqixuhao < zongsu) {
                    Toast.makeText(VideoViewPlayingActivity4.this, NPStringFog.decode(""), 1500).show(); // 信息提示
                    xiayiji();
                } else {
                    Message message2 = new Message();
                    message2.what = 4;// 播放完成失败
                    fanhui.sendMessage(message2);

                    Toast.makeText(VideoViewPlayingActivity4.this, NPStringFog.decode(""), 1500).show();
                    finish();
                }
            }
        });
        // Stops the progress tick so it does not read a player that has failed.
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);

        return true;
    }

    /**
     * Code 701 shows the buffering spinner and 702 hides it, both routed through jinduquanHandler
     * so the views change on the UI thread; other codes are ignored.
     */
    @Override
    public boolean onInfo(int what, int extra) {
        switch (what) {
            case 701: // 开始缓冲

                jinduquanHandler.sendEmptyMessageDelayed(1, 0);

                break;
            case 702: // 缓冲结束

                jinduquanHandler.sendEmptyMessageDelayed(2, 0);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Wires the play, panel, previous, next and seek bar controls. It runs from initUI after every
     * view is found; mVV is assigned afterwards, which is fine because the listeners only touch it
     * when they fire.
     */
    private void registerCallbackForControl() {
        mPlaybtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves the position before pausing so a later restart through onResume picks up
                // from there.
                if (mVV.isPlaying()) {
                    mPlaybtn.setImageResource(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
                    set保存进度();// 保存播放进度
                    mVV.pause();

                } else {
                    mPlaybtn.setImageResource(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
                    mVV.resume();// 继续播放器
                }
            }
        });

        // Opening the episode panel cancels the auto-hide so it stays up; closing it re-arms the 3
        // second hide.
        jvqingcaidan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (jvqingLayout.getVisibility() == View.GONE) {
                    yinchangHandler.removeMessages(1);

                    jvqingLayout.setVisibility(View.VISIBLE);
                } else {
                    yinchangHandler.removeMessages(1);
                    yinchangHandler.sendEmptyMessageDelayed(1, 3000);
                    jvqingLayout.setVisibility(View.GONE);

                }

            }
        });

        // Same toggle as the episode panel, applied to the other list panel.
        caidan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (liebiaoLayout.getVisibility() == View.GONE) {
                    yinchangHandler.removeMessages(1);

                    liebiaoLayout.setVisibility(View.VISIBLE);
                } else {
                    yinchangHandler.removeMessages(1);
                    yinchangHandler.sendEmptyMessageDelayed(1, 3000);
                    liebiaoLayout.setVisibility(View.GONE);

                }

            }
        });

        mPrebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only steps back when there is an earlier episode.
                if (dangqixuhao > 0) {
                    bofang(dangqixuhao - 1);
                }

            }
        });
        mForwardbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only steps forward while a later address exists.
                if (dangqixuhao < dizhiStrings.length - 1) {
                    bofang(dangqixuhao + 1);
                }

            }
        });

        // While the thumb is dragged the tick and the auto-hide are stopped so the tick cannot
        // move the thumb back; on release the player seeks and both are restarted.
        SeekBar.OnSeekBarChangeListener osbc = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateTextViewWithTimeFormat(mCurrPostion, progress); // 仅放时间的空间
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
                yinchangHandler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = seekBar.getProgress();
                mVV.seekTo(pos);
                Log.v(NPStringFog.decode(""), NPStringFog.decode("") + pos);
                mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);
                yinchangHandler.sendEmptyMessageDelayed(1, 3000);
            }
        };
        mProgress.setOnSeekBarChangeListener(osbc);

    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5;
     * player positions are passed straight in and treated as seconds.
     */
    private void updateTextViewWithTimeFormat(TextView view, int second) {
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        view.setText(String.format(NPStringFog.decode(""), hh, mm, ss));
    }

    /**
     * Same split, but returns the short minutes and seconds form when hours are zero, e.g. 125
     * gives 2 and 5; used for the drag preview.
     */
    private String updateTextViewWithTimeFormat2(int second) {
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp = null;

        if (0 != hh) {
            strTemp = String.format(NPStringFog.decode(""), hh, mm, ss);
        } else {
            strTemp = String.format(NPStringFog.decode(""), mm, ss);
        }
        return strTemp;
    }

    /**
     * Created on the UI thread; each tick reads position and duration, updates the labels and bar,
     * and reposts itself after 1000 ms until onError, onCompletion, onDestroy or a seek drag
     * removes it.
     */
    Handler mUIHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case UI_EVENT_UPDATE_CURRPOSITION:
                    int currPosition = mVV.getCurrentPosition();
                    int duration = mVV.getDuration();


                    // Exact equality means the hint only appears on a tick that lands exactly 10
                    // before the end.
                    if ((duration - currPosition == 10) && (xiayijibiaoti != null) && (xiayijibiaoti.length() > 2)) {
                        Toast.makeText(VideoViewPlayingActivity4.this, NPStringFog.decode("") + xiayijibiaoti,
                                1000)
                                .show(); // 信息提示
                    }
                    updateTextViewWithTimeFormat(mCurrPostion, currPosition); // 仅放时间的空间
                    updateTextViewWithTimeFormat(mDuration, duration); // 放总时间的空间
                    // The maximum is reset on every tick because the duration is only known once
                    // the source is prepared.
                    mProgress.setMax(duration);
                    // The thumb only follows playback while playing, so a paused video keeps its
                    // thumb still.
                    if (mVV.isPlaying()) {
                        mProgress.setProgress(currPosition);
                    } // 进度条的变化
                    mUIHandler.sendEmptyMessageDelayed(UI_EVENT_UPDATE_CURRPOSITION, 1000);// 循环调用更新进度的方法
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clamps the value to 0..100 and maps it onto this window's brightness, e.g. 55 becomes 0.55;
     * the system setting is left alone.
     */
    public void setBrightness(int brightness) {

        if (brightness < 0) {
            brightness = 0;
        }
        if (brightness > 100) {
            brightness = 100;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = (float) brightness / 100;// 0.0f-1.0f
        getWindow().setAttributes(lp);
        dangqianliangdu = brightness;

    }

    /**
     * Tracks whether the control bar is meant to be visible; a tap flips it through
     * updateControlBar.
     */
    private boolean barShow = true;

    /**
     * Showing re-arms the 3 second auto-hide; hiding cancels it and also closes both list panels.
     */
    public void updateControlBar(boolean show) {
        if (show) {
            yinchangHandler.removeMessages(1);
            yinchangHandler.sendEmptyMessageDelayed(1, 3000);
            mController.setVisibility(View.VISIBLE);
        } else {
            yinchangHandler.removeMessages(1);
            liebiaoLayout.setVisibility(View.GONE);
            jvqingLayout.setVisibility(View.GONE);
            mController.setVisibility(View.INVISIBLE);
        }
        barShow = show;
    }

    /**
     * Volume at touch down scaled by 6, and the brightness baseline in 0..100 that a brightness
     * drag starts from.
     */
    int anxiayinliang = 0;
    int dangqianliandu = 0;

    /**
     * Touch down records the baselines, move decides the gesture once and previews it, and up
     * applies a seek, keeps the new brightness or toggles the bar. Always returns true so the
     * whole touch sequence is delivered here.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchTime = System.currentTimeMillis();

                // Duration and position are taken at touch down so the seek preview is measured
                // from where the drag began.
                zongshichang = mVV.getDuration();
                try {
                    dangqianshichang = mVV.getCurrentPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                    dangqianshichang = 0;
                }
                dongzuo = 1;
                anxiazuobiaox = x;
                anxiazuobiaoy = y;

                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Scaling by 6 matches zuidayinliang and gives finer steps for the
                // percent-of-height mapping below, e.g. stream volume 10 becomes 60.
                anxiayinliang = currentVolume * 6;
                float f = 0.0f;
                try {
                    f = android.provider.Settings.System.getInt(this.getContentResolver(), NPStringFog.decode("")) / 255.0f;
                } catch (Settings.SettingNotFoundException e2) {
                    e2.printStackTrace();
                }
                huadongzongzuobiao = y;
                break;
            case MotionEvent.ACTION_UP:
                jindutishitext.setVisibility(View.INVISIBLE);

                // The default branch covers mode 1, a touch that never moved far enough to pick a
                // gesture, and treats it as a tap.
                switch (dongzuo) {
                    default:
                        updateControlBar(!barShow);
                        break;
                    case 2:
                        // The seek is applied only on release; the move phase only previews the
                        // target.
                        mVV.seekTo(dangqianshituodong);

                        break;
                    case 3:
                        // Keeps the brightness reached so the next brightness drag starts from it.
                        dangqianliandu = dangqianliangdu;

                        break;
                    case 4:

                        break;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                //移动点计算
                float huadong_x = Math.abs(x - anxiazuobiaox);
                float huadong_y = Math.abs(y - anxiazuobiaoy);
                // Classification happens only while the mode is 1, so a drag keeps its first mode.
                // Brightness needs the touch to start in the left quarter and volume in the right
                // quarter, e.g. with width 1080 below 270 or above 810; a vertical drag in the
                // middle stays mode 1 and counts as a tap.
                if (dongzuo == 1) {
                    if ((huadong_x > 50) && (huadong_y < 50)) {//为快进、退操作
                        dongzuo = 2;
                    }
                    if ((huadong_x < 50) && (huadong_y > 50) && (anxiazuobiaox < (width * 0.25))) {//为亮度操作
                        dongzuo = 3;
                    }

                    if ((huadong_x < 50) && (huadong_y > 50) && (anxiazuobiaox > (width * 0.75))) {//为声音操作
                        dongzuo = 4;
                    }
                }

                switch (dongzuo) {
                    case 1:

                        break;
                    case 2:
                        // A drag across the whole width moves 30% of the duration, e.g. duration
                        // 3000, width 1000 and a 500 pixel drag right add 450; the result is
                        // clamped to 0..duration.
                        dangqianshituodong = (int) (dangqianshichang + ((float) ((x - anxiazuobiaox) / width) * zongshichang * 0.3));
                        if (dangqianshituodong < 0) {
                            dangqianshituodong = 0;
                        }
                        if (dangqianshituodong > zongshichang) {
                            dangqianshituodong = zongshichang;
                        }

                        jindutishitext.setVisibility(View.VISIBLE);
                        String dangqianshijiansString = updateTextViewWithTimeFormat2(dangqianshituodong);
                        String zongshijiansString = updateTextViewWithTimeFormat2(zongshichang);
                        jindutishitext.setText(dangqianshijiansString + NPStringFog.decode("") + zongshijiansString);
                        break;
                    case 3:
                        // Converts vertical travel into percent of screen height; dragging up
                        // raises the value, e.g. height 1000 and 200 pixels up give -20, so
                        // brightness rises by 20 from the baseline, clamped to 7..100.
                        float changduxy = ((y - huadongzongzuobiao) * 100) / height;
                        dangqianliangdu = dangqianliandu - (int) changduxy;
                        if (dangqianliangdu > 100) {
                            dangqianliangdu = 100;
                        }
                        if (dangqianliangdu < 7) {
                            dangqianliangdu = 7;
                        }
                        jindutishitext.setVisibility(View.VISIBLE);
                        // Rescales 7..100 to 0..100 for display, e.g. 54 gives 47*100/93 = 50.
                        int jindutishiint = ((dangqianliangdu - 7) * 100) / 93;
                        jindutishitext.setText(NPStringFog.decode("") + jindutishiint + NPStringFog.decode(""));
                        setBrightness((dangqianliangdu));
                        break;
                    case 4:
                        // Uses the same percent of height on the volume scaled by 6, clamped to
                        // 0..zuidayinliang. E.g. a stream maximum of 15 gives 90, so 45 shows 50
                        // and sets stream volume 45/6 = 7.
                        float changduxy2 = ((y - huadongzongzuobiao) * 100) / height;
                        dangqianyinliang = anxiayinliang - (int) changduxy2;
                        if (dangqianyinliang > zuidayinliang) {
                            dangqianyinliang = zuidayinliang;
                        }
                        if (dangqianyinliang < 0) {
                            dangqianyinliang = 0;
                        }
                        jindutishitext.setVisibility(View.VISIBLE);

                        int jindutishiint2 = ((dangqianyinliang) * 100) / zuidayinliang;
                        jindutishitext.setText(NPStringFog.decode("") + jindutishiint2 + NPStringFog.decode(""));

                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, dangqianyinliang / 6, 0);

                        break;
                }
                break;
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    int fenduanshichang[];

    // 设置列表信息
    private List<Map<String, Object>> getData(String[] fuliao2) {
        // Builds one row per element numbered from 1, using only the array length, not the element
        // values.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 1; i < fuliao2.length + 1; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(NPStringFog.decode(""), NPStringFog.decode("") + i + NPStringFog.decode(""));

            list.add(map);
        }
        return list;
    }

    /**
     * Builds one row per title, with a flag on the row of the current episode so the list can mark
     * it; an empty array yields no rows.
     */
    private List<Map<String, Object>> getData2(String[] fuliao2) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < fuliao2.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(NPStringFog.decode(""), fuliao2[i]);
            if (dangqixuhao == i) {
                map.put(NPStringFog.decode(""), "");
            } else {
                map.put(NPStringFog.decode(""), "");
            }
            if (biaoqian > 0) {
            }

            // Previous and next visibility depend only on the current index, so repeating this for
            // every row gives the same result.
            if (dangqixuhao > 0) {
                mPrebtn.setVisibility(View.VISIBLE);
            } else {
                mPrebtn.setVisibility(View.GONE);
            }
            if (dangqixuhao < dizhiStrings.length - 1) {
                mForwardbtn.setVisibility(View.VISIBLE);
            } else {
                mForwardbtn.setVisibility(View.GONE);
            }

            list.add(map);
        }
        return list;
    }

    /**
     * Advances to the next episode when one exists; on the last episode it does nothing.
     */
    protected void xiayiji() {

        if (dangqixuhao < dizhiStrings.length - 1) {
            bofang(dangqixuhao + 1);
        }

    }

    /**
     * Switches to the given episode; the caller must pass an index within the arrays, since none
     * is checked. The saved position is loaded before bofangshipin because EVENT_PLAY reads
     * mLastPos, and the list is rebuilt afterwards so the current-row flag moves.
     */
    public void bofang(int youwu) {

        dangqixuhao = youwu;// 手动选剧集
        mVideoSource = dizhiStrings[dangqixuhao];

        strUA = cookies[dangqixuhao];

        dangqian = 3;

        zhezhibiaoti(youwu);
        dangqiancvid = biaotiStrings[dangqixuhao];
        mLastPos = set读取设置2(dangqiancvid);
        bofangshipin();
        list = getData2(bofangliebiao);
        liebiao2 = new caidan2(VideoViewPlayingActivity4.this, list);
        jvqingcandanlie.setAdapter(liebiao2);

    }

    /**
     * If a source is prepared, stores its position both in mLastPos and in preferences and stops
     * it with dangqian set to 3, so the stop does not end the activity and onResume can resume at
     * that point. A source still preparing is not saved.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerStatus == PLAYER_STATUS.PLAYER_PREPARED) {//如果在播放中
            dangqian = 3;
            mLastPos = mVV.getCurrentPosition();

            set保存进度();
            mVV.stopPlayback();
        }
        if (null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * Holds the wake lock while visible to keep the screen on, and restarts playback whenever a
     * title was set; this also starts the first play after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.v(NPStringFog.decode(""), "");
        if (null != mWakeLock && (!mWakeLock.isHeld())) {
            mWakeLock.acquire();
        }

        if (textbiaoti.getText().toString().length() > 0) {
            bofangshipin();
        }
    }

    /**
     * Handler used by onError to run its follow-up on the thread this handler was created on.
     */
    private static Handler handler = new Handler();

    /**
     * Marks idle, wakes any waiting EVENT_PLAY and stops the tick. In normal play a middle episode
     * advances, and the last one stores 0, reports code 2 and finishes when xiayijiString is empty
     * or shorter than 2. With dangqian at 3 nothing further happens, so stops made for a switch or
     * pause do not close the player.
     */
    @Override
    public void onCompletion() {
        Log.v(NPStringFog.decode(""), "");

        synchronized (SYNC_Playing) {
            mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
            SYNC_Playing.notify();
        }
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);

        if ((dangqixuhao < zongsu) && (dangqian == 2)) {
            xiayiji();
        } else if ((dangqixuhao == zongsu) && (dangqian == 2)) {
            if ((xiayijiString == null) || (xiayijiString.length() < 2)) {
                set保存设置2(dangqiancvid, 0);// 保存播放完毕时间
                Message message2 = new Message();
                message2.what = 2;// 播放完成
                fanhui.sendMessage(message2);
                finish();
            }

        } else if (dangqian != 3) {// 非杀掉不为重新启动
            dangqian = 1; // 表示不是重新启动
            finish();
        }
    }

    /**
     * Marks the source prepared, starts the progress tick, arms the 3 second auto-hide, returns to
     * normal play and hides the buffering spinner.
     */
    public void onPrepared() {
        Log.v(NPStringFog.decode(""), "");
        mPlayerStatus = PLAYER_STATUS.PLAYER_PREPARED;
        mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);
        yinchangHandler.removeMessages(1);
        yinchangHandler.sendEmptyMessageDelayed(1, 3000);
        dangqian = 2;
        jinduquanHandler.sendEmptyMessageDelayed(2, 0);
    }

    /**
     * Any message hides the bar and both panels; only code 1 is ever posted or removed, always
     * with a 3000 ms delay.
     */
    Handler yinchangHandler = new Handler() {
        public void handleMessage(Message msg) {
            liebiaoLayout.setVisibility(View.GONE);
            jvqingLayout.setVisibility(View.GONE);
            mController.setVisibility(View.INVISIBLE);
            barShow = false;
        }
    };
    /**
     * Parallel arrays from the intent, all indexed by dangqixuhao: addresses, titles and header
     * strings.
     */
    String[] dizhiStrings = null;
    String[] biaotiStrings = null;
    String cookies[] = null;

    /**
     * Shows the title from the given list row; failures such as a null list or a bad index are
     * caught and leave the title unchanged.
     */
    private void zhezhibiaoti(int xuhao) {
        try {
            textbiaoti.setText((String) list.get(xuhao).get(NPStringFog.decode("")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first back press shows a hint and records the time; a second within 2000 ms saves the
     * position, stops, reports code 1 and finishes. Either way the second press resets the
     * counter, so a slow second press only starts a new pair. Returning true keeps the system from
     * closing the activity itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            count++;
            if (count == 1) {
                firClick = System.currentTimeMillis();

                Toast.makeText(this, NPStringFog.decode(""), 1500).show();

            } else if (count == 2) {
                secClick = System.currentTimeMillis();
                /**判断两次点击的间隔，如果小于2000，则认为是双击事件*/
                if (secClick - firClick < 2000) {
                    dangqian = 1;
                    try {
                        int dangqianshijian = mVV.getCurrentPosition();
                        // 1.达到最后保存0，否则保存当前时间
                        if (dangqianshijian > mVV.getDuration() - 10) {
                            set保存设置2(dangqiancvid, 0);// 保存
                        } else {
                            set保存设置2(dangqiancvid, dangqianshijian);// 保存播放进度
                        }
                        if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
                            mVV.stopPlayback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Message message2 = new Message();
                    message2.what = 1;// 用户关闭
                    fanhui.sendMessage(message2);
                    finish();
                }
                count = 0;
                firClick = 0;
                secClick = 0;
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0)) {// 菜单键
            updateControlBar(true);
            if (jvqingLayout.getVisibility() == View.GONE) {
                yinchangHandler.removeMessages(1);

                jvqingLayout.setVisibility(View.VISIBLE);
            } else {
                yinchangHandler.removeMessages(1);
                yinchangHandler.sendEmptyMessageDelayed(1, 3000);
                jvqingLayout.setVisibility(View.GONE);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * init 初始化播放器播放界面
     */
    private void initUI() {

        ((LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), "")))
                .getBackground().setAlpha(180);
        ((LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), "")))
                .getBackground().setAlpha(180);
        // initUI relies on width having been set by qupingmushichun and on bofangliebiao being
        // filled, since both are used below.
        jindu = (ProgressBar) findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        jindutext = (TextView) findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        // 设置返回
        xiazaiTextView = (TextView) findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        xiazaiTextView.setText(NPStringFog.decode(""));

        // Same save, stop and close sequence as the double back press, reporting code 1.
        xiazaiTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (bofangliebiao.length > 0) {
                    dangqian = 1;
                    try {
                        int dangqianshijian = mVV.getCurrentPosition();
                        // 1.达到最后保存0，否则保存当前时间
                        if (dangqianshijian > mVV.getDuration() - 10) {
                            set保存设置2(dangqiancvid, 0);// 保存
                        } else {
                            set保存设置2(dangqiancvid, dangqianshijian);// 保存播放进度
                        }
                        if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
                            mVV.stopPlayback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Message message2 = new Message();
                    message2.what = 1;// 用户关闭
                    fanhui.sendMessage(message2);
                    finish();
                }
            }
        });
        // One rounded drawable is set as background on three buttons; it is the same object, so
        // the alpha set on each applies to all of them.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        Bitmap yuanBitmap = getRoundedCornerBitmap(sourceBitmap);
        BitmapDrawable bd = new BitmapDrawable(yuanBitmap);

        shouchangButton = (Button) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        shouchangButton.setBackgroundDrawable(bd);
        shouchangButton.getBackground().setAlpha(180);
        shouchangButton.setText(NPStringFog.decode(""));// 截图
        shouchangButton.setVisibility(View.VISIBLE);

        shouchangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jietu();
            }
        });
        // 设置收藏
        shouchangButton2 = (Button) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        shouchangButton2.setBackgroundDrawable(bd);
        shouchangButton2.getBackground().setAlpha(180);

        shouchangButton2.setText(NPStringFog.decode(""));
        shouchangButton2.setVisibility(View.VISIBLE);

        shouchangButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the current episode index to the caller; nothing else happens here.
                Message message3 = new Message();
                message3.what = dangqixuhao;// 放入播放序号
                fanhui3.sendMessage(message3);
            }
        });
        // 设置下载
        shouchangButton3 = (Button) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        shouchangButton3.setBackgroundDrawable(bd);
        shouchangButton3.getBackground().setAlpha(180);
        shouchangButton3.setText(NPStringFog.decode(""));
        shouchangButton3.setVisibility(View.VISIBLE);

        shouchangButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message3 = new Message();
                message3.what = dangqixuhao;// 放入播放序号
                fanhui4.sendMessage(message3);
            }
        });
        shouchangButton4 = (Button) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        shouchangButton4.setVisibility(View.INVISIBLE);

        jvqingLayout = (LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        jvqingLayout.getBackground().setAlpha(180);
        // 剧情

        jvqingcandanlie = (ListView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        jvqingcaidan = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        // The episode panel takes a third of the screen width.
        jvqingLayout.getLayoutParams().width = width / 3;

        // Row positions equal episode indexes because the rows are built from the titles in order.
        jvqingcandanlie.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int xuhao, long id) {

                bofang(xuhao);
            }

        });

        ef = (RelativeLayout) findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        mPlaybtn = (ImageButton) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        mPrebtn = (ImageButton) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        mForwardbtn = (ImageButton) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        mController = (LinearLayout) this
                .findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        // Hidden at first; getData2 below sets both arrow buttons from the current index.
        mPrebtn.setVisibility(View.GONE);
        mProgress = (SeekBar) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        mDuration = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        mCurrPostion = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        if (bofangliebiao.length > 1) {

            jvqingcaidan.setText(NPStringFog.decode(""));
        }

        // The list must exist before zhezhibiaoti(0) below reads its first row.
        list = getData2(bofangliebiao);
        liebiao2 = new caidan2(VideoViewPlayingActivity4.this, list);
        jvqingcandanlie.setAdapter(liebiao2);
        caidan = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        caidan.setText(NPStringFog.decode(""));
        candanlie = (ListView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        liebiaoLayout = (LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        liebiaoLayout.getBackground().setAlpha(180);
        jindutishitext = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        // This panel takes a fifth of the screen width and starts hidden.
        liebiaoLayout.getLayoutParams().width = width / 5;
        liebiaoLayout.setVisibility(View.GONE);
        textbiaoti = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        // Needs textbiaoti and the list already in place; with an empty title onResume would not
        // start playback.
        zhezhibiaoti(0);
        audioManager = ( AudioManager ) getSystemService(NPStringFog.decode(""));
        zuidayinliang = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scaled by 6 to match anxiayinliang and dangqianyinliang.
        zuidayinliang = zuidayinliang * 6;

        LinearLayout shezhijindu = (LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));

        if (下载可视) {
            shouchangButton3.setVisibility(View.VISIBLE);
        } else {
            shouchangButton3.setVisibility(View.GONE);
        }
        if (收藏可视) {
            shouchangButton2.setVisibility(View.VISIBLE);
        } else {
            shouchangButton2.setVisibility(View.GONE);
        }
        if (截图可视) {
            shouchangButton.setVisibility(View.VISIBLE);
        } else {
            shouchangButton.setVisibility(View.GONE);
        }

        if (进度可视) {
            shezhijindu.setVisibility(View.VISIBLE);
        } else {
            shezhijindu.setVisibility(View.GONE);
        }

        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        dangqianyinliang =  currentVolume * 6;
        int brightness = 0;
        float f = currentVolume * 6;
        try {
            // The system brightness is 0..255 and is converted to the 0..100 baseline, e.g. 128
            // gives 0.50 and 50.
            brightness = android.provider.Settings.System.getInt(this.getContentResolver(), NPStringFog.decode(""));
            f = brightness / 255.0f;
        } catch (Settings.SettingNotFoundException e2) {
            e2.printStackTrace();
        }
        dangqianliangdu = (int) (f * 100);
        dangqianliandu = (int) (f * 100);
        // Registered before mVV is found; the listeners only use mVV when they fire, after initUI
        // has finished.
        registerCallbackForControl();//监听控制按钮
        mVV = (BVideoView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(NPStringFog.decode(""), ""));
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnPlayingBufferCacheListener(this);
        // 硬解码为0，软解码为1
        mVV.setDecodeMode(mIsHwDecode ? 0 : 1);

    }

    /**
     * Index of the last title, set in onCreate.
     */
    int zongsu;

    private caidan liebiao1;
    List<Map<String, Object>> list;
    List<Map<String, Object>> listrenwuid;

    /**
     * 以较短边为准裁出圆形位图
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {

        // The output keeps the source size and stays transparent outside a centred square whose
        // side is the shorter edge, e.g. 200x300 gives side 200 and rect 0,50,200,250. The corner
        // radius side*sqrt(2)/2, about 141 here, is more than half the side, so the rounded square
        // becomes a circle, and SRC_IN keeps source pixels only inside it.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int dx = bitmap.getWidth();
        final int dy = bitmap.getHeight();

        Rect rect = null;
        int side;
        if (dx <= dy) {
            side = dx;
            int a = (dy - dx) / 2;
            rect = new Rect(0, a, dx, a + dx);
        } else {
            side = dy;
            int a = (dx - dy) / 2;
            rect = new Rect(a, 0, a + dy, dy);
        }


        RectF rectF = new RectF(rect);

        // 实例化画笔
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 背景
        canvas.drawARGB(0, 0, 0, 0);
        // 在rect范围内画一个 circle
        canvas.drawRoundRect(rectF, (int) (Math.sqrt(side * side * 2.0) / 2.0),
                (int) (Math.sqrt(side * side * 2.0) / 2.0), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 取交集
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Reads the screen size once at creation; it is not refreshed later.
     */
    private void qupingmushichun() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

    }

    /**
     * Writes the bitmap as PNG; PNG ignores the quality value. A failed create is ignored, and if
     * the stream cannot be opened the method returns without writing.
     */
    public void saveMyBitmap(String filename, Bitmap bitmap) {

        File f = new File(filename);
        try {

            f.createNewFile();

        } catch (IOException e) {
        }

        FileOutputStream fOut = null;

        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建目录
     *
     * @param 路径
     * @return 是否创建成功
     */
    public static boolean 创建目录(String 路径) {

        // Splits the path into pieces and rebuilds it one prefix at a time from the first piece,
        // creating each missing level. The first piece itself is never created, and the result is
        // that of the last mkdir tried, or true if every level already existed.
        boolean 返回 = true;
        String[] strArr = 路径.split(NPStringFog.decode(""));
        String pathTemp = strArr[0];
        if (strArr.length > 0) {

            for (int i = 1; i < strArr.length; i++) {
                pathTemp = pathTemp + NPStringFog.decode("") + strArr[i];
                File newPath = new File(pathTemp);
                if (!newPath.exists()) {
                    返回 = newPath.mkdir();
                }
            }
        } else {
            返回 = false;
        }
        return 返回;
    }

    public static long 取启动时间() {

        // Milliseconds since the epoch, not time since boot.
        return System.currentTimeMillis();

    }


    public static String 取现行日期文本(String 分隔符) {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。

        // Time months count from 0, hence the +1; parts are not zero padded, e.g. day 5 gives 5.
        return String.valueOf(t.year) + 分隔符 + String.valueOf((t.month + 1)) + 分隔符
                + String.valueOf(t.monthDay);

    }


    public static String 取现行时间文本(String 分隔符) {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。

        // Hour, minute and second without zero padding, joined by the given separator.
        return String.valueOf(t.hour) + 分隔符 + String.valueOf(t.minute) + 分隔符
                + String.valueOf(t.second);

    }

    public static boolean 是否为目录(String 路径) {

        // A missing path counts as not a directory.
        boolean 返回;
        File 文件 = new File(路径);
        if (!文件.exists()) {
            返回 = false;
        } else {
            返回 = 文件.isDirectory();
        }
        return 返回;
    }

    /**
     * Makes sure the folder exists, takes a snapshot of the current frame and names it from the
     * current date and time. It only saves and shows the path when the player returns a bitmap.
     */
    public void jietu() {
        String path = NPStringFog.decode("");

        if (!是否为目录(path)) {
            创建目录(path);
        }
        Bitmap abitmap = mVV.takeSnapshot();
        String xushiurl = path + NPStringFog.decode("") + 取现行日期文本(NPStringFog.decode("")) + NPStringFog.decode("") + 取现行时间文本(NPStringFog.decode("")) + NPStringFog.decode("");

        if (abitmap != null) {
            saveMyBitmap(xushiurl, abitmap);
            Toast.makeText(this, NPStringFog.decode("") + xushiurl, 1000).show(); // 信息提示
        }
    }

    /**
     * Stores a string in the same preferences file the position methods use; commit writes it
     * before returning.
     */
    public void set保存设置(String 属性名, String 值) {

        SharedPreferences sharedata = getSharedPreferences(NPStringFog.decode(""), 0);
        SharedPreferences.Editor edit = sharedata.edit();
        edit.putString(属性名, 值);

        edit.commit();
    }

    /**
     * Stores an int; playback positions are saved through this with the episode title as key.
     */
    public void set保存设置2(String 属性名, int 值) {

        SharedPreferences sharedata = getSharedPreferences(NPStringFog.decode(""), 0);
        SharedPreferences.Editor edit = sharedata.edit();
        edit.putInt(属性名, 值);

        edit.commit();

    }
    /**
     * Saves the current position under the current title; errors from the player are caught and
     * ignored.
     */
    public void set保存进度(){
        try {
            set保存设置2(dangqiancvid, mVV.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored string, falls back when it is missing or empty, and also falls back if
     * reading throws.
     */
    public String set读取设置(String 属性名) {
        String 返回;
        try {

            SharedPreferences sharedata = getSharedPreferences(NPStringFog.decode(""), 0);
            String abc = sharedata.getString(属性名, NPStringFog.decode(""));
            if ((abc == null) || abc.equals(NPStringFog.decode(""))) {
                abc = NPStringFog.decode("");

            }
            返回 = abc;
        } catch (Exception e) {
            返回 = NPStringFog.decode("");

        }
        return 返回;
    }

    /**
     * Returns 0 when the key is missing or reading fails, e.g. a non-int value under the key, so
     * playback then starts from the beginning.
     */
    public int set读取设置2(String 属性名) {
        int 返回;
        try {

            SharedPreferences sharedata = getSharedPreferences(NPStringFog.decode(""), 0);
            返回 = sharedata.getInt(属性名, 0);
        } catch (Exception e) {

            返回 = 0;

        }
        return 返回;
    }

    /**
     * Code 1 shows the buffering spinner and text, code 2 hides them; EVENT_PLAY and the player
     * callbacks post here so the views change on the UI thread.
     */
    Handler jinduquanHandler = new Handler() {
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 1:
                    jindu.setVisibility(View.VISIBLE);
                    jindutext.setText(NPStringFog.decode(""));
                    jindutext.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    jindu.setVisibility(View.GONE);
                    jindutext.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * The buffer percent arrives as the message code: 100 hides the spinner and any other value is
     * shown as text.
     */
    Handler jinduquanHandlerzhi = new Handler() {
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 100:
                    jinduquanHandler.sendEmptyMessageDelayed(2, 0);

                    break;
                default:
                    jindutext.setText(msg.what + NPStringFog.decode(""));
                    break;
            }

        }
    };

    @Override
    public void onPlayingBufferCache(int percent) {//百分比 是0-100
        // Forwards the 0..100 buffer percent as the message code to jinduquanHandlerzhi.
        jinduquanHandlerzhi.sendEmptyMessageDelayed(percent, 0);

    }

}
