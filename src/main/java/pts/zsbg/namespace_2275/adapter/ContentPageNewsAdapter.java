/*
 * Shows the news list in Android's built-in one-line row layout, using each item's title as the
 * row text.
 */
package pts.zsbg.namespace_2275.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import pts.zsbg.namespace_2275.model.NewsListItemBean;

/**
 * 资讯列表的适配器，每行显示一项的标题
 */
public class ContentPageNewsAdapter extends ArrayAdapter<NewsListItemBean> {

	public ContentPageNewsAdapter(Context context, List<NewsListItemBean> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super inflates or recycles simple_list_item_1, whose root is a TextView, so the cast
		// holds. The toString text it set is then replaced by the title.
		TextView textView = (TextView) super.getView(position, convertView, parent);
		textView.setText(getItem(position).getTitle());
		return textView;
	}
}
