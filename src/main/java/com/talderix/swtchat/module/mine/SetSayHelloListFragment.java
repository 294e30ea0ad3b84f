/*
 * A list screen for one category of greeting entries (text, audio or image, picked by the "type"
 * bundle argument) that lets the user refresh, add, delete, play and preview them. Work goes to
 * SetSayHelloPresenter, and results come back through the SayHelloView callbacks, which update the
 * adapter, stop the refresh spinner and dismiss the loading dialog. Adding depends on the type:
 * text goes through a dialog into addSayHello, audio through AddAudioWordActivity with request
 * code 1000, and images through a gallery pick, presenter.uploadImage and onImageUploaded. One
 * shared MediaPlayer, plus playingPosition, audioPath, currentAudioView and lastAudioView, tracks
 * which row is playing; visibility and lifecycle changes stop it.
 */
package com.talderix.swtchat.module.mine;

import util.AppStateUtils;
import utils.DimenUtil;
import utils.PermissionUtils;
import utils.PictureNavigator;
import utils.PictureUtils;
import utils.ToastUtil;

import loading.LoadingDialog;

import views.SayHelloView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.pagerfragment.BasePagerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.netease.nim.uikit.rabbit.common_words.AddAudioWordActivity;
import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.SetSayHelloAddTextDialog;
import com.talderix.swtchat.dialog.SetSayHelloDeleteDialog;
import com.talderix.swtchat.module.dynamic.SpaceItemDecoration;
import com.talderix.swtchat.module.face.RealVerifyAct;
import com.talderix.swtchat.module.mine.adapter.SetSayHelloAdapter;
import com.talderix.swtchat.mvp.presenter.SetSayHelloPresenter;

import base.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.live.UserProfile;

import api.ApiService;
import net.ApiClient;

//打招呼列表
public class SetSayHelloListFragment extends BasePagerFragment implements SayHelloView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * These three views are assigned by SetSayHelloListFragment_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.tv_add_hint)
    public TextView tvDddHint;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Expected to be "text", "audio" or "img". The add button, onAddSuccess and onActivityResult
     * all compare against it; any other value makes the add button do nothing and leaves the hint
     * on the text label.
     */
    public String type;//类型
    /**
     * Guards the one-time list setup, so a repeated initView call does not add a second item
     * decoration or listeners.
     */
    public boolean viewInitialized;
    public SetSayHelloPresenter presenter;
    public SetSayHelloAdapter adapter;

    public UserProfile verifyInfo;

    public MediaPlayer mediaPlayer;
    /**
     * Adapter position, without headers, of the row last started by a tap; -1 until a row is
     * played.
     */
    public int playingPosition = -1;
    public View currentAudioView;
    /**
     * Starts true, so an onResume that runs before any onHiddenChanged resets the player instead
     * of calling onHiddenChanged(false).
     */
    public boolean isHiddenState = true;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_say_hello_list;
    }

    @Override
    public void initView() {
        // The presenter, profile snapshot and loading dialog are rebuilt on every call because
        // they sit before the guard below.
        presenter = new SetSayHelloPresenter(this);
        verifyInfo = ApiService.getUserProfile();
        loadingDialog = new LoadingDialog(getContext());
        if (viewInitialized) {
            return;
        }
        viewInitialized = true;
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.addItemDecoration(new SpaceItemDecoration(DimenUtil.dp2px(6), DimenUtil.dp2px(10)));
        adapter = new SetSayHelloAdapter();
        // Binding the adapter to the RecyclerView lets getViewByPosition find a row's play icon
        // later in onItemChildClick.
        adapter.bindToRecyclerView(rv_list);
        rv_list.setAdapter(adapter);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setOnRefreshListener(this);
        // No paging: the whole list comes from a single loadSayHelloList call in onRefresh.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        rv_list.setNestedScrollingEnabled(false);
        // Picks the label for the hint; for example, type "audio" formats the hint with the audio
        // label, and null or an unknown type keeps the text label.
        String textType = "文字";
        if ("text".equals(type))
            textType = "文字";
        if ("audio".equals(type))
            textType = "语音";
        if ("img".equals(type))
            textType = "图片";
        tvDddHint.setHint(getString(R.string.set_say_hello_add_hint, textType));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initDo() {

    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // Assumes a non-null bundle; initView reads type to build the hint.
        type = bundle.getString("type");
    }

    public SetSayHelloAddTextDialog addTextDialog;

    @OnClick(R.id.btn_add)
    public void click(View view) {
        if ("text".equals(type)) {//添加文字
            if (getActivity() == null) return;
            if (addTextDialog == null)
                addTextDialog = new SetSayHelloAddTextDialog();
            // The callback is set on every click because the dialog instance is kept and reused
            // across clicks.
            addTextDialog.setCallback(this::addTextSayHello);
            showDialogFragment(getActivity(), addTextDialog);
        }
        if ("audio".equals(type)) {//添加语音
            if (getActivity() == null) return;
            // The entry created there comes back in onActivityResult under request code 1000.
            startActivityForResult(new Intent(getActivity(), AddAudioWordActivity.class).putExtra(AddAudioWordActivity.ACTION_ADD_AUDIO, "auto_set_say_hello"), 1000);
        }
        if ("img".equals(type)) {//添加图片
            if (getActivity() == null) return;
            // Verify status decides the flow: no profile or status 0 opens RealVerifyAct, 1 opens
            // the gallery once permissions are granted, 2 shows a waiting toast, and any other
            // nonzero value does nothing.
            if (verifyInfo != null && verifyInfo.getVerifyStatus() != 0) {
                if (verifyInfo.getVerifyStatus() == 1)
                    PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onRequestSuccess() {
                            // Opens the gallery for a single image; onActivityResult case 1 reads
                            // the pick with PictureSelector.
                            PictureUtils.openGallery(SetSayHelloListFragment.this, SelectMimeType.ofImage(), 1, 1, true, false, false, null);
                        }

                        @Override
                        public void onRequestFail(String permissions) {
                            ToastUtil.showToast(String.format("请同意%s，用于访问本地相册图片功能", permissions));
                        }
                    }, PermissionUtils.createPermissionList());
                if (verifyInfo.getVerifyStatus() == 2)
                    ToastUtil.showToast("等待真人认证通过后，才可以使用语音功能");
            } else
                startActivity(new Intent(getActivity(), RealVerifyAct.class));
        }
    }

    private void addTextSayHello(String text) {
        // The loading dialog is shown only while the host activity is alive. The new row is
        // inserted later by onAddSuccess, not here.
        if (loadingDialog != null && !loadingDialog.isShowing() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
            loadingDialog.show();
        if (presenter != null)
            presenter.addSayHello(text, "text", null, 0);
    }

    /**
     * The spinner is turned off again by onDataLoaded or onLoadFinished.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);
        if (presenter != null)
            presenter.loadSayHelloList(type);
    }

    @Override
    public void onDataLoaded(List<SetSayHelloInfo> data) {
        if (rv_list != null && rv_list.getVisibility() == View.GONE)
            rv_list.setVisibility(View.VISIBLE);
        if (adapter != null) {
            // Replaces the whole list rather than merging it with the current rows.
            adapter.setNewData(data);
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The type parameter shadows the field, so this.type is the screen's category. Both must
     * match, so a text result on the image screen inserts nothing, and an "audio" result inserts
     * nothing here at all. New rows go to the top with status "0" and no reload.
     */
    @Override
    public void onAddSuccess(String content, String type, String url, long audioLength) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if ("text".equals(type) && "text".equals(this.type)) {
            if (addTextDialog != null && addTextDialog.isVisible())
                addTextDialog.dismiss();
            SetSayHelloInfo info = new SetSayHelloInfo();
            info.content = content;
            info.type = type;
            info.status = "0";
            adapter.addData(0, info);
        }
        if ("img".equals(type) && "img".equals(this.type)) {
            SetSayHelloInfo info = new SetSayHelloInfo();
            info.type = type;
            info.status = "0";
            info.path = url;
            adapter.addData(0, info);
        }
    }

    @Override
    public void onImageUploaded(String imageUrl, File file) {
        // The second step of an image add. The file size is passed as the last argument of
        // addSayHello, where text adds pass 0.
        if (presenter != null && file != null && !TextUtils.isEmpty(imageUrl))
            presenter.addSayHello(null, "img", imageUrl, file.length());
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SetSayHelloInfo info = (SetSayHelloInfo) adapter.getItem(position);
        // A null item covers positions no longer in the data; rapid repeat taps are dropped.
        if (info == null || AppStateUtils.isFastClick())
            return;
        int id = view.getId();
        if (id == R.id.btn_delete) {
            if (deleteDialog == null)
                deleteDialog = new SetSayHelloDeleteDialog();
            // The callback is replaced on every tap so that doOkAction uses this row's id and
            // position.
            deleteDialog.setCallback(new SetSayHelloDeleteDialog.DeleteCallback() {
                @Override
                public void doCancelAction() {
                    deleteDialog.dismiss();
                }

                @Override
                public void doOkAction() {
                    if (loadingDialog != null && !loadingDialog.isShowing() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
                        loadingDialog.show();
                    if (presenter != null)
                        presenter.deleteSayHello(info.id, position);
                }
            });
            showDialogFragment(getActivity(), deleteDialog);
        } else if (id == R.id.audio_ll) {
            // A tap on the entry already playing restarts it from the beginning rather than
            // toggling it off. The path tells whether the row still holds that entry.
            if (playingPosition == position && TextUtils.equals(audioPath, info.path)) {
                playAudio(currentAudioView, info.path);
                return;
            }
            // When switching rows, the previous row's animation is stopped and the player is reset
            // before the new row's play icon is looked up.
            resetAudioPlayer(lastAudioView, audioPath);
            lastAudioView = null;
            // The position excludes headers while getViewByPosition does not; with one header,
            // item 2 is found at 3. The lookup returns null for an off-screen row, and playAudio
            // then plays with no animation.
            currentAudioView = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_audio_play);
            playAudio(currentAudioView, info.path);
            // The state is recorded after playAudio so that the next tap on this row takes the
            // restart branch above.
            playingPosition = position;
            audioPath = info.path;
            lastAudioView = currentAudioView;
        } else if (id == R.id.iv_image) {
            ArrayList<LocalMedia> previewList = new ArrayList<>();
            // Previews only this row's image, as a one-item list starting at index 0.
            LocalMedia media = new LocalMedia();
            media.setPath(info.path);
            previewList.add(media);
            PictureNavigator.previewPicture(getActivity(), 0, previewList, false);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onRealVisible(boolean visible, boolean isFromUser) {
        // Only a visibility change made by the user and becoming visible reloads; every other
        // change stops playback.
        if (isFromUser && visible) {
            onRefresh();
        } else {
            resetAudioPlayer(currentAudioView, audioPath);
        }
    }

    public LoadingDialog loadingDialog;

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        // The player is reset before it is released because resetAudioPlayer reuses it. Once it is
        // null, later reset calls only stop the animation.
        resetAudioPlayer(currentAudioView, audioPath);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (addTextDialog != null && addTextDialog.isVisible())
            addTextDialog.dismiss();
        if (deleteDialog != null && deleteDialog.isVisible())
            deleteDialog.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public SetSayHelloDeleteDialog deleteDialog;
    public String audioPath;
    public View lastAudioView;
    /**
     * Playback is synchronous: prepare() blocks the calling thread until the source is ready. A
     * source that cannot be played shows a toast and starts no animation.
     */
    public void playAudio(View view, String path) {
        // An empty path shows a "file not found" toast and leaves the player and view untouched.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast("文件不存在");
            return;
        }

        // 重置之前的播放状态
        resetAudioPlayer(view, path);

        // 初始化 MediaPlayer
        if (mediaPlayer != null) {
            // Each play builds a fresh player, so the previous source and completion listener are
            // dropped with the old one.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The listener captures this call's view and path, so the row that finishes stops its own
        // animation even if the fields have moved on.
        mediaPlayer.setOnCompletionListener(mp -> {
            resetAudioPlayer(view, path); // 使用当前 View 重置状态
        });

        try {
            mediaPlayer.setDataSource(ApiClient.toServer(path));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("播放失败");
            // On failure the row keeps its static icon because the animation background is never
            // set.
            return;
        }

        // 启动动画
        if (view != null) {
            // The animation background must be set first; startAudioAnimation acts only on an
            // AnimationDrawable background.
            view.setBackgroundResource(R.drawable.auto_set_say_hello_audio_animation);
        }
        startAudioAnimation(view);
    }

    /**
     * 重置播放器和对应 View 的状态
     */
    public void resetAudioPlayer(View view, String path) {
        // Rather than leaving the player idle, it is stopped, reset, prepared again on the given
        // path and rewound, so it is ready to play. The completion listener is removed and not
        // re-added. An IOException is only logged, and the animation is stopped either way.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(null); // 移除监听器
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(ApiClient.toServer(path));
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 重置当前 View 的动画
        stopAudioAnimation(view);
    }

    /**
     * 获取已存在的本地文件路径
     *
     * @param voicePath 语音路径（URL 或本地路径）
     * @return 有效本地路径，无则返回 null
     */
    public String getLocalAudioFile(String voicePath) {
        // Returns null without a context or with an empty path.
        if (getContext() == null || TextUtils.isEmpty(voicePath)) {
            return null;
        }
        // Keeps the text after the last "/": for example "a/b/c.aac" becomes "c.aac". With no "/",
        // lastIndexOf gives -1 and the whole string is used.
        String fileName = voicePath.substring(voicePath.lastIndexOf("/") + 1);// 提取文件名
        // The file is looked for in the app's external Music directory under that name.
        File localFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName);
        if (!localFile.exists()) {
            return null;
        }
        return localFile.getAbsolutePath();
    }

    /**
     * 开始波形动画
     */
    public final void startAudioAnimation(View view) {
        // Views whose background is not an AnimationDrawable, such as the static icon, are left
        // alone.
        if (view != null && view.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getBackground()).start();
        }
    }

    /**
     * 停止波形动画
     */
    public final void stopAudioAnimation(View view) {
        if (view != null && view.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getBackground()).stop();
            // The static icon replaces the animation, so the next start needs playAudio to set the
            // animation background again.
            view.setBackgroundResource(R.drawable.ic_set_say_hello_audio_3);
        }
    }

    @Override
    public void onDeleteSuccess(int position) {
        if (deleteDialog != null && deleteDialog.isVisible())
            deleteDialog.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Ignores a position outside the current data; for example, position 3 when only 3 rows
        // remain.
        if (position < 0 || adapter == null || adapter.getData().size() <= position)
            return;
        // Playback is stopped before the row is removed, while the old row views are still in
        // place.
        resetAudioPlayer(lastAudioView, audioPath);
        adapter.remove(position);
    }

    @Override
    public void onLoadFinished(String msg) {
        if (rv_list != null && rv_list.getVisibility() == View.GONE)
            rv_list.setVisibility(View.VISIBLE);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    if (mediaList != null && !mediaList.isEmpty() && mediaList.get(0) != null && presenter != null) {
                        String path = mediaList.get(0).getPath();
                        // A content Uri is turned into a file path. An empty result stops here,
                        // and only an existing regular file is uploaded.
                        if (PictureMimeType.isContent(path)) {
                            path = PictureFileUtils.getPath(App.getContext(), Uri.parse(path));
                        }
                        if (TextUtils.isEmpty(path)) return;
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            presenter.uploadImage(file);
                        }
                    }
                    break;
                case 1000:
                    // The audio entry is inserted only if it is typed "audio" and this screen is
                    // the audio one.
                    SetSayHelloInfo info = (SetSayHelloInfo) data.getSerializableExtra("extra_result_audio");
                    if (info != null && "audio".equals(info.type) && "audio".equals(this.type))
                        adapter.addData(0, info);
                    break;
            }
        }
    }

    public void showDialogFragment(FragmentActivity activity, DialogFragment fragment) {
        if (activity == null || fragment == null)
            return;
        // The dialog instances are reused, so a fragment that is still added is removed first;
        // showing an already added fragment throws IllegalStateException.
        if (fragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Showing is skipped while the activity is finishing or destroyed. The tag is the dialog's
        // simple class name.
        if (!activity.isDestroyed() && !activity.isFinishing())
            fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded for onResume, which calls back into this method only when the fragment is not
        // hidden.
        isHiddenState = hidden;
        if (hidden) {
            resetAudioPlayer(currentAudioView, audioPath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHiddenState)
            onHiddenChanged(false);
        else
            resetAudioPlayer(currentAudioView, audioPath);
    }
}
