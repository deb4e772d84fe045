/*
 * Host callbacks for fragment progress dialogs and permission changes.
 */
package ins.learnerguru.in.activity.listeners;

public interface FragmentListener {

	void showFragmentProgressDialog(String message);

	void onPermissionChanged();

	void hideFragmentProgressDialog();
}
