/*
 * Declares six void callbacks; only changeTo takes arguments, an integer key and mode string.
 */
package pts.zsbg.namespace_2275.porter;

public interface CompanyChangeListener {

	void remoteLoadMap();
	
	void changeTo(int key, String mode);
	
	void returnCompanyProduce();
	
	void returnCompanyDetail();
	
	void returnTradeProdetail();
	
	void returnCompanyTobuy();
	
}
