/*
 * Shows the dynamics of one topic as plain text rows in a ListView built in code. The title is "#"
 * plus the "name" extra. initDo fetches the topic's blogs for the "id" extra once and turns each
 * dynamic into a "nickname：description" row. A failed request shows its message as a toast and
 * leaves the list empty.
 */
package com.talderix.swtchat.module.blogs;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baseutils.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import java.util.ArrayList;
import java.util.List;

import blog.BlogPage;
import net.ResultCallback;
import repository.BlogApi;
import utils.ToastUtil;

/**
 * 话题：标题为话题名（"name"），列出该话题（"id"）的动态
 */
public class TopicActivity extends BaseActivity {
    public ListView listView;

    @Override
    public int getContentViewId() {
        // 0 names no layout resource; the screen's view comes from getContentView.
        return 0;
    }

    @Override
    public View getContentView() {
        listView = new ListView(this);
        return listView;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("#" + getIntent().getStringExtra("name"));
    }

    @Override
    public void initDo() {
        // Passes 0 as the second argument. Each success replaces the adapter with one built from
        // this page's list.
        BlogApi.getTopicBlogs(getIntent().getStringExtra("id"), 0).subscribe(new ResultCallback<BlogPage>() {
            @Override
            public void onSafeNext(BlogPage page) {
                List<String> rows = new ArrayList<>();
                for (DynamicModel model : page.list) {
                    rows.add(model.getNickname() + "：" + model.getDescription());
                }
                listView.setAdapter(new ArrayAdapter<>(TopicActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
