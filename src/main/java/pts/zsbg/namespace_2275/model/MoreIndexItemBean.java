/*
 * Holds one home category title, parsed by ParseDate and kept in HomeView.list_moreindexItem.
 */
package pts.zsbg.namespace_2275.model;

/**
 * 
 * @ClassName: MoreIndexItemBean
 * @Description: 首页分类
 *
 */
public class MoreIndexItemBean {

	private String title = null;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
