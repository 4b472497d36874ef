/*
 * Plays a looping intro video from a raw resource on the bound SurfaceView. It keeps the playback
 * position across pauses and surface loss so the video resumes where it stopped. It also inflates
 * the main layout once ahead of time, and 6 seconds after init it calls the activity's
 * initFragment. The activity's lifecycle calls are expected to forward to onPause, onResum,
 * onRestar and distroy. Playback starts only from onResum, and only once the surface exists.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.TimeUtils;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.GuideNewBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuide;
import cn.jalvirex.dalletra3g.ui.activity.LeboChooseActivity;

import java.util.Date;

public class GuideModel extends BaseViewModel{

    private Uri mUri;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;

    /**
     * Set by the holder callback; onResum plays only while true, and onRestar re-registers the
     * callback while false.
     */
    private boolean isSurfaceCreated=false;
    /**
     * Playback position in milliseconds, saved on pause or surface loss and passed to seekTo when
     * Play restarts.
     */
    private int curIndex=0;
    /**
     * Kept in a field so the main layout is inflated at most once per instance.
     */
    View preLoadMainHome=null;
    public ObservableField<String> copyRight;


    public GuideModel(ViewDataBinding binding) {
        super(binding);
    }

    private void initPlayerObj() {
        // Builds an android.resource URI from the package name and the raw video id.
        Uri parse = Uri.parse("android.resource://" + mContext.getPackageName() + "/"+R.raw.introduc);

        mUri = parse;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//播放音频流类型
        // Needs surfaceView set first, which is why init assigns it before calling initPlayerObj.
        CreateSurface();
    }

    private void CreateSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                isSurfaceCreated=true;
                // Attaching the display here means a surface recreated after onRestar shows the
                // video again.
                mediaPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Saves the position before stop, because a stopped player cannot resume and Play
                // must reset and prepare it again from curIndex.
                isSurfaceCreated=false;
                if(mediaPlayer.isPlaying()){
                    curIndex = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                }
            }
        });
    }

    @Override
    public void init() {
        ((GuideNewBinding) mBinding).setViewModel(this);
        surfaceView = ((GuideNewBinding) mBinding).videoView;
        //预加载主页面
        preLoadResource();
        copyRight = new ObservableField<>();
        String format = String.format(mContext.getString(R.string.guide_copy_right), TimeUtils.format(new Date()));
        copyRight.set(format);

        initPlayerObj();

        // Waits 6 seconds after init before handing over to the activity's initFragment.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermision();
            }
        },6*1000);

    }


    /**
     * Resets the player so it can be reused from any state, then prepares it asynchronously.
     * onPrepared seeks to the saved position and starts. Any exception during setup is only
     * logged, so playback then does not start.
     */
    private void Play(final int currentPosition, Uri uri) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mBaseActivity, uri);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.setLooping(true);//设置为循环播放
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Logger.log("onPrepared");
                    mediaPlayer.seekTo(currentPosition);
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer player, int arg1, int arg2) {
                    Logger.log("onError");
                    return false;
                }
            });
        } catch (Exception e) {
            Logger.log("line:210--GuidVideoActivity--Play--error");
        }
    }

    private void ReleasePlayer() {
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            // Setting the field to null lets onPause detect a released player and skip it.
            mediaPlayer = null;
        }
    }

    /**
     * Registers a fresh holder callback only when the surface is gone.
     */
    public void onRestar() {
        if(isSurfaceCreated==false){
            CreateSurface();
        }
    }

    public void onPause() {
        // Saves the position only while the video is playing, so pausing twice keeps the first
        // value.
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
            curIndex = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    public void distroy() {
        ReleasePlayer();
    }

    public void onResum() {
        // The 10 ms delay posts the check after pending work; if the surface does not exist yet,
        // this call plays nothing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSurfaceCreated){
                    Play(curIndex, mUri);
                }
            }
        },10);
    }

    public void onStop() {

    }


    public void preLoadResource() {
        // Inflates the main layout only on the first call; later calls reuse the held view.
        if (preLoadMainHome==null) {
            preLoadMainHome = View.inflate(mBaseActivity, R.layout.activity_dalletra, null);
        }
    }


    public void requestPermision() {
        ((ActivityGuide)mBaseActivity).initFragment();
    }

    public void startDalletraContrl(){
        // Navigates only while the activity is not finishing, but the transition override runs in
        // either case.
        if (!((ActivityGuide)mBaseActivity).isFinishing()) {
            mBaseActivity.navigate(LeboChooseActivity.class);
        }
        mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set,R.anim.slide_out_from_left_set);
    }
}
