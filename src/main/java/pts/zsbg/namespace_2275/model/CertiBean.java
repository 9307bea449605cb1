/*
 * Plain data holder for an id, a web app name and two record strings, plus a certification string.
 * The certification value is static, so every instance shares it: setting it through any instance
 * changes what the static getter returns for all.
 */
package pts.zsbg.namespace_2275.model;

/**
 * 
 * @ClassName: CertiBean
 * @Description: 设置读取认证信息
 *
 */
public class CertiBean {

	//证书认证信息需要的参数
	private int id;
	private String webappname = null;
	/**
	 * Static, unlike the other fields. The instance setter writes to this single class-wide value.
	 */
	private static String certification = null;
	private String recordpeople = null;
	private String recordof = null;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getWebappname() {
		return webappname;
	}
	public void setWebappname(String webappname) {
		this.webappname = webappname;
	}
	public static String getCertification() {
		return certification;
	}
	public void setCertification(String certification) {
		CertiBean.certification = certification;
	}
	public String getRecordpeople() {
		return recordpeople;
	}
	public void setRecordpeople(String recordpeople) {
		this.recordpeople = recordpeople;
	}
	public String getRecordof() {
		return recordof;
	}
	public void setRecordof(String recordof) {
		this.recordof = recordof;
	}
}
