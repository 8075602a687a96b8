/*
 * Single-method callback with no arguments, invoked through onTick.
 */
package gallalix;

public interface SimpleCallback
{
	public void onTick();
}
