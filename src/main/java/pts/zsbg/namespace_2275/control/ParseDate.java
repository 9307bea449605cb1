/*
 * Turns JSON array text from the portal into bean lists, one method per item type. Every parser
 * walks items(), which yields the array's objects in order, and copies fields with optString. With
 * optString a missing key becomes an empty string, and numbers and booleans become their text, so
 * for example 7 becomes "7". The beans are therefore filled even when the portal omits a field.
 */
package pts.zsbg.namespace_2275.control;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pts.zsbg.namespace_2275.model.MerchantListItemBean;
import pts.zsbg.namespace_2275.model.MoreIndexItemBean;
import pts.zsbg.namespace_2275.model.NewTobuyListItemBean;
import pts.zsbg.namespace_2275.model.NewTradeListItemBean;
import pts.zsbg.namespace_2275.model.NewsListItemBean;

/**
 * 解析门户返回的JSON数组；不是JSON数组的内容得到空列表
 */
public class ParseDate {

	/**
	 * Each parser returns a new list, in the array's order, that the caller owns. An empty array
	 * gives an empty list.
	 */
	public List<NewsListItemBean> parseNewsListItemBeans(String data) {
		List<NewsListItemBean> list = new ArrayList<NewsListItemBean>();
		for (JSONObject item : items(data)) {
			NewsListItemBean bean = new NewsListItemBean();
			bean.setId(item.optString("id"));
			bean.setTitle(item.optString("title"));
			bean.setContent(item.optString("content"));
			list.add(bean);
		}
		return list;
	}

	public List<NewTradeListItemBean> parseNewTradeListItem(String data) {
		List<NewTradeListItemBean> list = new ArrayList<NewTradeListItemBean>();
		for (JSONObject item : items(data)) {
			NewTradeListItemBean bean = new NewTradeListItemBean();
			bean.setId(item.optString("id"));
			bean.setTitle(item.optString("title"));
			bean.setContent(item.optString("content"));
			list.add(bean);
		}
		return list;
	}

	public List<NewTobuyListItemBean> parseNewTobuyListItem(String data) {
		List<NewTobuyListItemBean> list = new ArrayList<NewTobuyListItemBean>();
		for (JSONObject item : items(data)) {
			NewTobuyListItemBean bean = new NewTobuyListItemBean();
			bean.setId(item.optString("id"));
			bean.setTitle(item.optString("title"));
			bean.setContent(item.optString("content"));
			list.add(bean);
		}
		return list;
	}

	public List<MerchantListItemBean> parseMerchantListItem(String data) {
		List<MerchantListItemBean> list = new ArrayList<MerchantListItemBean>();
		for (JSONObject item : items(data)) {
			MerchantListItemBean bean = new MerchantListItemBean();
			bean.setId(item.optString("id"));
			bean.setTitle(item.optString("title"));
			bean.setContent(item.optString("content"));
			list.add(bean);
		}
		return list;
	}

	/** 首页分类 */
	public List<MoreIndexItemBean> parseMoreIndexItem(String data) {
		List<MoreIndexItemBean> list = new ArrayList<MoreIndexItemBean>();
		for (JSONObject item : items(data)) {
			MoreIndexItemBean bean = new MoreIndexItemBean();
			bean.setTitle(item.optString("title"));
			list.add(bean);
		}
		return list;
	}

	/**
	 * All-or-nothing: any JSONException clears what was already collected. That covers text that
	 * is not an array and an element that is not an object. For example [{"title":"a"},5] gives an
	 * empty list, because getJSONObject(1) throws after the first object was added.
	 */
	private List<JSONObject> items(String data) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		try {
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				items.add(array.getJSONObject(i));
			}
		} catch (JSONException e) {
			items.clear();
		}
		return items;
	}
}
