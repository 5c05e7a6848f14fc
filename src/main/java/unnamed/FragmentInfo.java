/*
 * Groups a fragment's tag, class and argument bundle. The mutable fragment field stays null until
 * a caller assigns an instance.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;

public final class FragmentInfo {
	public Fragment fragment;
	public final String tag;
	public final Class<?> fragmentClass;
	public final Bundle arguments;
	
	public FragmentInfo (String tag, Class<?> fragmentClass, Bundle arguments) {
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.arguments = arguments;
	}
}
