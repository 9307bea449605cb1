/*
 * Holds one supply row as ParseDate fills it: id, title and content, each null until set. The list
 * shows the title; the detail page shows title and content.
 */
package pts.zsbg.namespace_2275.model;

/**
 * 
 * @ClassName: NewTradeListItemBean
 * @Description: 供应列表项
 *
 */
public class NewTradeListItemBean {

	private String id = null;
	private String title = null;
	private String content = null;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
