/*
 * Single callback for search results, taking an integer key and mode string.
 */
package pts.zsbg.namespace_2275.porter;

public interface SearchChangeToListener {

	void searchResultChangeTo(int key, String mode);
	
}
