/*
 * The list is its own scroll listener and also a response listener, so a page listener can pass it
 * straight to RequestManager.send. loading is set when a page is asked for and cleared when any
 * reply reaches setData. loaded turns true after the first successful page. pageNo and hasNext
 * decide whether scrolling to the end asks for more. reload empties the rows before asking;
 * refresh keeps them until the reply replaces them.
 */
package com.draneza.joydraw.ui.custom.list;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页加载的列表：refresh/reload 要第1页，滚到底且还有下一页时要下一页。
 * 接口返回报文 {resultSign, resultObj:{pageNo, hasNext, ..., result:[...]}} 交给 setData，
 * 列表项按 ListType 解析并由它的适配器显示。
 */
public class ListViewCallback extends ListView implements AbsListView.OnScrollListener, com.draneza.joydraw.net.http.ResponseListener {

	private final ListType type;
	private final BaseListAdapter adapter;
	private OnGetPageListener pageListener;
	private View.OnClickListener itemViewListener;
	private int pageNo;
	private boolean hasNext;
	private boolean loading;
	private boolean loaded;

	public ListViewCallback(Context context, ListType type) {
		super(context);
		this.type = type;
		adapter = type.newAdapter();
		// Gives the adapter's rows access to the click listener set through
		// setOnViewInItemClickListener.
		adapter.listenerProvider = this;
		setAdapter(adapter);
		setOnScrollListener(this);
	}

	public static TextView createEmptyView(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	public ListType getType() {
		return type;
	}

	/**
	 * 第1页已到
	 */
	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * 已显示过数据且没有在加载的列表，回到页面时重新加载
	 */
	public boolean needsReload() {
		return loaded && !loading;
	}

	/**
	 * 重新要第1页，到达前仍显示旧数据
	 */
	public void refresh() {
		requestPage(1);
	}

	/**
	 * 清空后重新要第1页
	 */
	public void reload() {
		// Resetting loaded makes isLoaded and needsReload return false until page 1 arrives.
		adapter.items.clear();
		adapter.notifyDataSetChanged();
		loaded = false;
		requestPage(1);
	}

	public void setOnGetPageListener(OnGetPageListener listener) {
		pageListener = listener;
	}

	public void setOnViewInItemClickListener(View.OnClickListener listener) {
		itemViewListener = listener;
	}

	public View.OnClickListener getListener() {
		return itemViewListener;
	}

	private void requestPage(int page) {
		// loading is set even when no page listener exists; it then stays true until setData runs,
		// which blocks scroll requests.
		loading = true;
		if (pageListener != null)
			pageListener.onPageLoad(this, page);
	}

	/**
	 * 第1页替换列表，其后各页接在后面；失败的报文只结束加载
	 */
	public void setData(String json) {
		// loading is cleared first, so a failed or unreadable reply still ends the load and lets
		// scrolling ask again.
		loading = false;
		try {
			JSONObject reply = new JSONObject(json);
			JSONObject page = reply.optJSONObject("resultObj");
			if (!reply.optBoolean("resultSign") || page == null)
				return;
			// A missing pageNo counts as page 1, and a page number of 0 or below also replaces the
			// list.
			int no = page.optInt("pageNo", 1);
			if (no <= 1)
				adapter.items.clear();
			JSONArray result = page.optJSONArray("result");
			for (int i = 0; result != null && i < result.length(); i++) {
				JsonParsable item = type.newItem();
				// If an element is not an object, getJSONObject throws. Rows added before it stay,
				// but the pageNo, hasNext and loaded updates and the adapter notify are skipped.
				item.parse(result.getJSONObject(i));
				adapter.items.add(item);
			}
			pageNo = no;
			// Without hasNext, more pages exist while pageNo is below totalPages: page 2 of 3
			// gives true. A missing totalPages counts as 0, which gives false.
			hasNext = page.optBoolean("hasNext", no < page.optInt("totalPages"));
			loaded = true;
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			Log.e("ListViewCallback", type + ": " + e.getMessage());
		}
	}

	/**
	 * 接口返回报文
	 */
	public boolean onResponse(String response) {
		setData(response);
		// Returns false whether or not the reply succeeded.
		return false;
	}

	public Context getReceiverContext() {
		// The list's own context goes to the HTTP client with each request.
		return getContext();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Asks for the next page once the last row is visible: with rows 10 to 19 visible out of
		// 20, 10 + 10 >= 20. The loading check stops repeat requests while scrolling continues.
		if (loaded && hasNext && !loading && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount)
			requestPage(pageNo + 1);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
