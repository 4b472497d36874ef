// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment), which Maven Central does not serve.
// The app calls none of its fragment-stack members, so it is the support Fragment it is built on.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Base fragment of the Fragmentation library: a support Fragment.
 */
public class SupportFragment extends Fragment {
}
