package nl.galtetro.provincie.utrecht;

/**
 * Told by NavigationDrawerFragment which drawer position was selected.
 */
public interface OnItemSelectedListener {

	void onItemSelected(int position);
}
