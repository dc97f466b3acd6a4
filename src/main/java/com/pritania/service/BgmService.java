/*
 * Plays one looping background track in response to start requests. onCreate starts a dedicated
 * HandlerThread and binds ServiceHandler to its Looper. onStartCommand wraps each Intent and its
 * startId in a Message and queues it, so play and pause requests run one at a time, in arrival
 * order, off the main thread. The MediaPlayer is built on the first play request and reused after
 * that; onDestroy stops the looper and releases the player.
 */
package com.pritania.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.pritania.R;

public class BgmService extends Service {
    private volatile ServiceHandler mServiceHandler;
    private volatile Looper mServiceLooper;
    /**
     * Null until the first play action; after that it is touched by the handler thread and by the
     * release in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Matched by exact string equality in handleMessage; an Intent with any other action is
     * ignored.
     */
    public static final String ACTION_MUSIC_PLAY = "com.jack..action.ACTION_MUSIC_PLAY";
    public static final String ACTION_MUSIC_PAUSE = "com.jack..action.ACTION_MUSIC_PAUSE";

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("BgmServiceHandlerThread");
        thread.start();
        // 获取HandlerThread中的Looper，构造Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 对于每一个启动请求，发送一个消息交给后台线程处理
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 退出HandlerThread的Looper
        mServiceLooper.quit();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    // 处理startService()请求的Handler
    private final class ServiceHandler extends Handler {
        private ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            // A null Intent or one without an action does nothing.
            if (intent != null && intent.getAction() != null) {
                if (ACTION_MUSIC_PLAY.equals(intent.getAction())) {
                    // Only the first play builds the player; later play requests resume the same
                    // player from where pause stopped it.
                    if (mediaPlayer == null) {
                        // 新建MediaPlayer
                        mediaPlayer = MediaPlayer.create(BgmService.this, R.raw.barroom_ballet);
                        // 设置循环播放
                        mediaPlayer.setLooping(true);
                    }
                    mediaPlayer.start();
                } else if (ACTION_MUSIC_PAUSE.equals(intent.getAction())) {
                    // A pause that arrives before any play finds no player and is a no-op.
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                }

            }
        }


    }


}
