package com.talderix.swtchat.module.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baseutils.baselibs.pagerfragment.BasePagerFragment;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.home.adapter.HomListAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.live.AdItem;
import feed.HomeItem;
import io.reactivex.Observable;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;
import tools.DeviceUtil;
import utils.ToastUtil;

/**
 * The home tab: the image banner, the hot users and the users of the search, from the app server,
 * in two columns; greeting a user on a card goes to the server and marks the user greeted.
 */
public class HomeFragment extends BasePagerFragment implements HomeListener {

    /** The list that the search's users come from: the cards show them as source 1. */
    private static final int SOURCE = 1;

    public HomListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // getView() is null until the fragment's view exists, so this must run after the view is
        // created.
        RecyclerView list = getView().findViewById(R.id.rv_home);
        // Two columns, and cards of different heights stay in their own columns.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The list starts empty. initDo fills it once all three requests answer.
        adapter = new HomListAdapter(new ArrayList<>());
        adapter.setListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public void initDo() {
        ApiService api = ApiClient.service(ApiService.class);
        // zip emits one list only after the banner, the hot users and the search have each
        // answered. If any of them fails, the whole call fails, onError shows the message and the
        // adapter keeps what it had.
        Observable.zip(UploadCall.data(ApiClient.service(UserService.class).getBanner(SOURCE)),
                UploadCall.data(api.getTopSearch(0, String.valueOf(SOURCE), 10)),
                UploadCall.data(api.searchUsers(String.valueOf(SOURCE), 0, 0, 0f, 0f, 0, 0, 20)),
                (banner, hot, users) -> {
                    List<HomeItem> items = new ArrayList<>();
                    // A missing or empty banner list adds no banner item, so the users move up.
                    if (banner.getList() != null && !banner.getList().isEmpty()) {
                        items.add(HomeItem.banner(banner.getList()));
                    }
                    // Only the normal layout set has the hot-user banner (the adapter's VIP and not-vivo check).
                    if (!hot.isEmpty() && !(adapter.useLargeLayout && !"vivo".equalsIgnoreCase(DeviceUtil.getManufacturer()))) {
                        items.add(HomeItem.hot(hot));
                    }
                    // The order of the cards is the banner, then the hot users, then the search's
                    // users.
                    for (AdItem user : users.data) {
                        items.add(HomeItem.user(user, SOURCE));
                    }
                    return items;
                }).subscribe(new ResultCallback<List<HomeItem>>() {
                    @Override
                    public void onSafeNext(List<HomeItem> items) {
                        // This replaces the whole list. It does not append.
                        adapter.setNewData(items);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /** The greeting carries the time; the sign is left out. */
    @Override
    public void onGreet(int position, String userId) {
        // The time is in whole seconds, cut down by integer division: 12,345,678 ms is sent as
        // 12,345.
        UploadCall.data(ApiClient.service(ApiService.class).accostUser(userId, String.valueOf(System.currentTimeMillis() / 1000), null))
                .subscribe(new ResultCallback<Object>() {
                    @Override
                    public void onSafeNext(Object data) {
                        // The card is marked only after the server accepts the greeting. On an
                        // error it stays unmarked and can be greeted again.
                        adapter.markGreeted(userId);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /** The adapter opens the chat or the banner's link itself: nothing more to do here. */
    @Override
    public void onChatClicked() {
    }
}
