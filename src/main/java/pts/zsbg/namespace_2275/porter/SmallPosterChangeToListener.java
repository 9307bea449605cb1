/*
 * Single callback taking a mode string and integer key, in that order.
 */
package pts.zsbg.namespace_2275.porter;

public interface SmallPosterChangeToListener {

	void smallPosterChangeTo(String mode, int key);
	
}
