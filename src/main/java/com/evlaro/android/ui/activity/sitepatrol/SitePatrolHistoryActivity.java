/*
 * Shows the patrol records fetched from the server and lets the user open one for playback, delete
 * one, or delete them all. Every network call runs as a blocking request on a single background
 * thread, and results or errors are posted back to the UI thread. Each load fills both the adapter
 * and currentSessions, which is the copy that clear-all reads ids from. A successful delete does
 * not edit the list locally; it triggers a fresh load from the server.
 */
package com.evlaro.android.ui.activity.sitepatrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.databinding.ActivitySitePatrolHistoryBinding;
import com.evlaro.android.sitepatrol.model.RemotePatrolHistoryBean;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.sitepatrol.SitePatrolSessionAdapter;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.TokenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SitePatrolHistoryActivity extends BaseBindingActivity<ActivitySitePatrolHistoryBinding> {

    private SitePatrolSessionAdapter adapter;
    /**
     * A single worker thread, so loads and deletes queued from this screen run one at a time in
     * submission order; it is shut down in onDestroy.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final ApiService apiService = RetrofitUtil.getService(ApiService.class);
    /**
     * Snapshot of the last loaded rows, replaced on the UI thread after each load; clear-all
     * builds its id list from this rather than from the adapter.
     */
    private final List<RemotePatrolHistoryBean.HistoryItem> currentSessions = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SitePatrolHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ActivitySitePatrolHistoryBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_site_patrol_history);
    }

    @Override
    public String returnTitle() {
        return "巡逻历史";
    }

    @Override
    public void initView() {
        // Tapping a row opens playback for that session id, while the delete action first asks for
        // confirmation.
        adapter = new SitePatrolSessionAdapter();
        adapter.setListener(new SitePatrolSessionAdapter.Listener() {
            @Override
            public void onClick(String sessionId) {
                SitePatrolPlaybackActivity.startActivity(SitePatrolHistoryActivity.this, sessionId);
            }

            @Override
            public void onDelete(String sessionId) {
                showDeleteDialog(sessionId);
            }
        });
        mBinding.rvSessions.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSessions.setAdapter(adapter);

        mBinding.btnClearAll.setOnClickListener(v -> showClearAllDialog());
    }

    @Override
    public void initData() {
        loadSessions();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onDestroy() {
        // Interrupts a request in flight and discards queued tasks when the screen goes away.
        ioExecutor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Only page 1 with a page size of 200 is requested; nothing here fetches later pages.
     */
    private void loadSessions() {
        ioExecutor.execute(() -> {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("pageNum", "1");
                params.put("pageSize", "200");

                BaseBean<RemotePatrolHistoryBean.HistoryPageBody> response =
                        apiService.getDynamicIslandTrackList(TokenManager.addTokens(params)).blockingFirst();

                // A null response, body or list all become an empty result, which shows the empty
                // state rather than an error.
                List<RemotePatrolHistoryBean.HistoryItem> resultList = new ArrayList<>();
                if (response != null && response.getBody() != null && response.getBody().getList() != null) {
                    resultList.addAll(response.getBody().getList());
                }

                // List and view changes happen on the UI thread; an empty result hides the list
                // and the clear-all button together and shows the placeholder, and a non-empty one
                // does the reverse.
                runOnUiThread(() -> {
                    currentSessions.clear();
                    currentSessions.addAll(resultList);
                    adapter.setData(resultList);
                    boolean empty = resultList.isEmpty();
                    mBinding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mBinding.rvSessions.setVisibility(empty ? View.GONE : View.VISIBLE);
                    mBinding.btnClearAll.setVisibility(empty ? View.GONE : View.VISIBLE);
                });
            } catch (Exception e) {
                // Any failure, including an interrupted blocking call, only shows a toast, and the
                // previous list stays on screen.
                runOnUiThread(() -> ToastUtils.show("历史列表加载失败"));
            }
        });
    }

    private void showDeleteDialog(String sessionId) {
        new AlertDialog.Builder(this)
                .setTitle("删除记录")
                .setMessage("确认删除该次巡逻记录吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("删除", (dialog, which) -> {
                    dialog.dismiss();
                    // The delete runs on the worker thread, and on success the list is reloaded so
                    // it matches what the server now holds.
                    ioExecutor.execute(() -> {
                        try {
                            HashMap<String, String> p = new HashMap<>();
                            p.put("sessionIds", sessionId);
                            apiService.deleteDynamicIslandTrack(TokenManager.addTokens(p)).blockingFirst();
                            runOnUiThread(this::loadSessions);
                        } catch (Exception e) {
                            runOnUiThread(() -> ToastUtils.show("删除失败"));
                        }
                    });
                })
                .show();
    }

    private void showClearAllDialog() {
        // Checked on the UI thread before any dialog opens, so an empty list only shows a toast.
        if (currentSessions.isEmpty()) {
            ToastUtils.show("暂无可删除的巡逻记录");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("清空历史")
                .setMessage("确认清空全部巡逻记录吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("清空", (dialog, which) -> {
                    dialog.dismiss();
                    ioExecutor.execute(() -> {
                        try {
                            // Join all non-empty session ids into a comma-separated list
                            StringBuilder ids = new StringBuilder();
                            // Null items and blank ids are skipped, and a comma goes only between
                            // kept ids; for example, ids "a", null, "b" produce "a,b".
                            for (RemotePatrolHistoryBean.HistoryItem s : currentSessions) {
                                if (s == null || s.getSessionId() == null || s.getSessionId().isEmpty()) {
                                    continue;
                                }
                                if (ids.length() > 0) {
                                    ids.append(",");
                                }
                                ids.append(s.getSessionId());
                            }
                            // If no row had a usable id, no request is sent and the same
                            // empty-records toast is shown.
                            if (ids.length() == 0) {
                                runOnUiThread(() -> ToastUtils.show("暂无可删除的巡逻记录"));
                                return;
                            }
                            HashMap<String, String> p = new HashMap<>();
                            // All ids go in one request under the same sessionIds key used for
                            // single deletes.
                            p.put("sessionIds", ids.toString());
                            apiService.deleteDynamicIslandTrack(TokenManager.addTokens(p)).blockingFirst();
                            runOnUiThread(this::loadSessions);
                        } catch (Exception e) {
                            runOnUiThread(() -> ToastUtils.show("清空失败"));
                        }
                    });
                })
                .show();
    }
}
