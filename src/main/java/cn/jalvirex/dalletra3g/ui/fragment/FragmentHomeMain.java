/*
 * Creates fragments with empty arguments and sets no layout id, so DefaultFragment's onCreateView
 * sees 0 and takes its fallback path.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;

public class FragmentHomeMain extends DefaultFragment {
    public static FragmentHomeMain newInstance() {
        Bundle args = new Bundle();
        FragmentHomeMain fragment = new FragmentHomeMain();
        fragment.setArguments(args);

        return fragment;
    }
}
