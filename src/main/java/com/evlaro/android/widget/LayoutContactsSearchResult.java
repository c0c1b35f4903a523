/*
 * One titled section of contact search results: a header plus a non-scrolling list built from the
 * given items. The title and divider come from the first item's remarks value. A tap on an item
 * either reports the person to the callback or opens the member detail screen.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.SearchResultBean;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.adapter.ContactsSearchResultAdapter;

import java.util.List;

/**
 * 搜索结果布局
 */
public class LayoutContactsSearchResult extends LinearLayout {
    private OnPersonClickListener onPersonClickListener;
    private TextView tvTitle;
    private RecyclerView rvContent;
    private View viewLine;
    private boolean isForward;
    private boolean fromWPS;

    /**
     * Only this constructor inflates and fills the layout; the attribute constructors leave every
     * view field null.
     */
    public LayoutContactsSearchResult(Context context, List<SearchResultBean> list,boolean isForward,boolean fromWPS,OnPersonClickListener onPersonClickListener) {
        super(context);
        this.isForward=isForward;
        this.fromWPS=fromWPS;
        this.onPersonClickListener=onPersonClickListener;
        initView(context);
        initData(context,list);
    }

    public LayoutContactsSearchResult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutContactsSearchResult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_contacts_search_resule,this );
        tvTitle=findViewById(R.id.tvLayoutTitle);
        rvContent=findViewById(R.id.rvLayoutContent);
        viewLine=findViewById(R.id.view_line);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list scrolls with its outer container rather than on its
        // own.
        rvContent.setNestedScrollingEnabled(false);
    }

    private void initData(Context context,List<SearchResultBean> list) {
        // An empty or null list leaves the inflated header with its layout defaults and sets no
        // adapter.
        if (list==null || list.size()==0)
            return;
        // The section is titled from the first item only, so a mixed list takes its first item's
        // group: 1 for company colleagues with no divider, 2 for friends, 3 for external contacts;
        // any other value keeps the layout's title.
        String remark_type=list.get(0).getUser().getRemarks();
        if ("1".equals(remark_type)){
            tvTitle.setText("公司同事");
            viewLine.setVisibility(View.GONE);
        }else if ("2".equals(remark_type)){
            tvTitle.setText("我的好友");
            viewLine.setVisibility(View.VISIBLE);

        }else if ("3".equals(remark_type)){
            tvTitle.setText("外部联系人");
            viewLine.setVisibility(View.VISIBLE);

        }
        ContactsSearchResultAdapter contactsSearchResultAdapter=new ContactsSearchResultAdapter(list);
        rvContent.setAdapter(contactsSearchResultAdapter);
        rvContent.setNestedScrollingEnabled(false);

        contactsSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With fromWPS the person's id, name and photo go to the callback, which is skipped if
            // null; otherwise the detail activity opens with the id under the userId extra,
            // started from the constructor's context.
            if (fromWPS){
                if (onPersonClickListener!=null)
                     onPersonClickListener.onPersonClick(((SearchResultBean)adapter.getItem(position)).getUser().getId(),((SearchResultBean)adapter.getItem(position)).getUser().getName(),((SearchResultBean)adapter.getItem(position)).getUser().getPhoto());
            }else {
                Intent intent= new Intent();
                intent.putExtra("userId",((SearchResultBean)adapter.getItem(position)).getUser().getId());
                intent.setClass(getContext(), DepartmentMemberDetailActivity.class);
                context.startActivity(intent);

            }
        });

    }
    public interface  OnPersonClickListener{
        void onPersonClick(String personID,String name,String photo);
    }

}
